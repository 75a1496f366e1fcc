/*
 * Carries the results of a scan, namely recognized strings, saved file paths and a template name,
 * with the two lists stored by reference as given.
 */
package com.velrador.app.bean;

import java.util.ArrayList;

public class CarVinScanBus {
    public ArrayList<String> recogResult;
    public ArrayList<String> savePath;
    public String templateName;

    public CarVinScanBus(ArrayList<String> recogResult, ArrayList<String> savePath, String templateName) {
        this.recogResult = recogResult;
        this.savePath = savePath;
        this.templateName = templateName;
    }
}
