// Stand-in for the lvrenyang label library (not served): barcode symbologies of a barcode item.
package com.lvrenyang.label;

public enum DSBarcodeType {
    Code128;

    public int getIntValue() {
        return ordinal();
    }

    public static DSBarcodeType valueOf(int value) {
        return values()[value];
    }
}
