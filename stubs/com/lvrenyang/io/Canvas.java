// Stand-in for the lvrenyang printer library (not served): holds the port the label is drawn to.
package com.lvrenyang.io;

import com.lvrenyang.io.base.IO;

public class Canvas {
    public IO IO;

    public void Set(IO io) {
        IO = io;
    }

    public IO GetIO() {
        return IO;
    }
}
