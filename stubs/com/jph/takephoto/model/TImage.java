// Stand-in for the TakePhoto library (not served): one picked image.
package com.jph.takephoto.model;

/** The picked image file. */
public class TImage {

    private final String mOriginalPath;

    public TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }
}
