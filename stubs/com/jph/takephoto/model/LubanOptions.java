// Stand-in for the TakePhoto library (not served): Luban compression limits, accepted and ignored.
package com.jph.takephoto.model;

/** Max width, height and size; the stand-in does not compress. */
public class LubanOptions {

    public static class Builder {

        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions();
        }
    }
}
