// Stand-in for the TakePhoto library (not served): crop settings, accepted and ignored (no cropping).
package com.jph.takephoto.model;

/** Crop settings; the stand-in does not crop. */
public class CropOptions {

    public static class Builder {

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
