// Stand-in for the TakePhoto library (not served): one picked image.
package com.jph.takephoto.model;

/** The picked image file, and the smaller copy if compression is on. */
public class TImage {

    private final String mOriginalPath;
    private String mCompressPath;

    public TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }

    public void setCompressPath(String compressPath) {
        mCompressPath = compressPath;
    }
}
