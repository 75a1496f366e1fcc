// Stand-in for the TakePhoto library (not served): photo options, accepted and ignored.
package com.jph.takephoto.model;

/** Gallery and rotation options; the stand-in always uses the platform picker as is. */
public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
