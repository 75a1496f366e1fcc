// Stand-in for the lvrenyang label library (not served): the saved fields of a bitmap item.
package com.lvrenyang.label;

public class DSItemBitmapData extends DSItemData {
    public int nWidthScale, nHeightScale, nDirection;
    public double mmImgWidth, mmImgHeight;
    /** The bitmap as Base64 text. */
    public String mBitmap;
}
