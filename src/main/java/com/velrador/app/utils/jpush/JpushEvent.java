/*
 * Carries one boolean flag; the push receiver posts it, set true, on EventBus when a notification
 * arrives.
 */
package com.velrador.app.utils.jpush;

public class JpushEvent {
    private boolean isbool;
    public JpushEvent(boolean isbool) {
        this.isbool =isbool;
    }

    public boolean isIsbool() {
        return isbool;
    }

    public void setIsbool(boolean isbool) {
        this.isbool = isbool;
    }
}
