/*
 * Pairs a flag with a string, and offers one static, process-wide check for repeated clicks.
 */
package com.velrador.app.utils;

public class Util {
    private boolean isbool;
    private String screenstr;

    public Util(String screenstr) {
        this.screenstr = screenstr;
    }

    public Util(boolean isbool, String screenstr) {
        this.isbool = isbool;
        this.screenstr = screenstr;
    }

    public boolean isIsbool() {
        return isbool;
    }

    public void setIsbool(boolean isbool) {
        this.isbool = isbool;
    }

    public String getScreenstr() {
        return screenstr;
    }

    public void setScreenstr(String screenstr) {
        this.screenstr = screenstr;
    }

    private static long lastClickTime;
    /**
     * Returns true within 2500 ms of the last false result. Only a false result updates
     * lastClickTime, so rapid taps never extend the window.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 2500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
