package com.velrador.app.smartvision.ocr;

/**
 * Developer licence code that VIN parsing is given. No key is shipped: the code is empty, so the
 * parser refuses it and year, brand and model stay for the user to type.
 */
public class Devcode {

    /**
     * A static final String with a constant value is compiled into every class that reads it.
     */
    public static final String devcode = "";
}
