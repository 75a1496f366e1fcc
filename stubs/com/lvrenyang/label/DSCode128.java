// Stand-in for the lvrenyang label library (not served): Code 128 encoder, handing on to ZXing.
package com.lvrenyang.label;

import com.google.zxing.oned.Code128Writer;

public class DSCode128 {
    /** Bar pattern of the text, one entry per module, true for a bar. */
    public boolean[] Encode(String text) {
        return new Code128Writer().encode(text);
    }
}
