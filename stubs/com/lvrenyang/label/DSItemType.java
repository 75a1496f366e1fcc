// Stand-in for the lvrenyang label library (not served): kinds of label item.
package com.lvrenyang.label;

public enum DSItemType {
    BARCODE, BITMAP
}
