// Stand-in for the lvrenyang label library (not served): the saved fields common to every label item.
package com.lvrenyang.label;

public class DSItemData {
    public DSItemType itemType;
    public String itemName;
    public double mmx, mmy, mmw, mmh, dpiw, dpih, scale;
}
