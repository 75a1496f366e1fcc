// Stand-in for the TakePhoto library (not served): the images of one pick or capture.
package com.jph.takephoto.model;

import java.util.ArrayList;

/** Holds the picked images (here always one). */
public class TResult {

    private final ArrayList<TImage> mImages = new ArrayList<>();

    public TResult(TImage image) {
        mImages.add(image);
    }

    public ArrayList<TImage> getImages() {
        return mImages;
    }
}
