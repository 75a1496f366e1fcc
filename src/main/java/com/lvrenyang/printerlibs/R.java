package com.lvrenyang.printerlibs;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f090024;

        private string() {}
    }

    private R() {}
}
