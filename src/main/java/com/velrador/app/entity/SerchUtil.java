/*
 * Mutable holder of a boolean flag and two names. Each getter and setter reads or writes one field
 * with no checks, so nulls pass through unchanged.
 */
package com.velrador.app.entity;

public class SerchUtil {

    /**
     * Arguments come as flag, search name, code name, which differs from the order the fields are
     * declared in.
     */
    public SerchUtil(boolean isserch, String serchName, String codeName) {
        this.serchName = serchName;
        this.isserch = isserch;
        this.codeName = codeName;
    }

    private String serchName;
    private String codeName;

    public boolean isIsserch() {
        return isserch;
    }

    public void setIsserch(boolean isserch) {
        this.isserch = isserch;
    }

    private boolean isserch;


    public String getSerchName() {
        return serchName;
    }

    public void setSerchName(String serchName) {
        this.serchName = serchName;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

}
