// Stand-in for the lvrenyang printer library (not served): label page commands, one text line per call.
package com.lvrenyang.io;

import com.lvrenyang.io.base.IO;

import java.nio.charset.StandardCharsets;

/**
 * Writes each call as a line of this stand-in's own command format, e.g.
 * {@code TEXT 20,80,24,0,"Date:2026-01-01"}, encoded in UTF-8.
 */
public class Label {
    private IO io;

    public void Set(IO io) {
        this.io = io;
    }

    public void PageBegin(int x, int y, int width, int height, int rotate) {
        command("PAGE " + x + "," + y + "," + width + "," + height + "," + rotate);
    }

    public void DrawQRCode(int x, int y, int version, int ecc, int unitWidth, int rotate, byte[] data) {
        command("QRCODE " + x + "," + y + "," + version + "," + ecc + "," + unitWidth + "," + rotate
                + ",\"" + new String(data, StandardCharsets.UTF_8) + "\"");
    }

    public void DrawGBKText(int x, int y, int font, int style, String text) {
        // The text goes out as UTF-8 here; the library sends it GBK-encoded.
        command("TEXT " + x + "," + y + "," + font + "," + style + ",\"" + text + "\"");
    }

    public void PagePrint(int copies) {
        command("PRINT " + copies);
    }

    private void command(String line) {
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        io.Write(bytes, 0, bytes.length);
    }
}
