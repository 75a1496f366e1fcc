// Stand-in for the lvrenyang label library (not served): the saved fields of a barcode item.
package com.lvrenyang.label;

public class DSItemBarcodeData extends DSItemData {
    public double mmBarcodeHeight;
    public int nBottomTextHeight, nBottomTextPadding, nUnitWidth, nDirection, nBarcodeType;
    public String mStr;
}
