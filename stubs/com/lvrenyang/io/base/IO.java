// Stand-in for the lvrenyang printer library (not served): a printer port that command bytes go to.
package com.lvrenyang.io.base;

public abstract class IO {
    /** Writes count bytes from offset; returns count, or -1 when the port is not open or fails. */
    public abstract int Write(byte[] buffer, int offset, int count);

    public abstract boolean IsOpened();
}
