// Stand-in for the TakePhoto library (not served): size limits for the Luban-style compression.
package com.jph.takephoto.model;

/** Max width and height in pixels and max size in bytes. */
public class LubanOptions {

    private int mMaxWidth;
    private int mMaxHeight;
    private int mMaxSize;

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public static class Builder {

        private final LubanOptions mOptions = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            mOptions.mMaxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            mOptions.mMaxHeight = maxHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            mOptions.mMaxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return mOptions;
        }
    }
}
