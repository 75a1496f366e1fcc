// Stand-in for the TakePhoto library (not served): compression limits.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

/** Max size in bytes and max pixel side; keeping the raw image is accepted and ignored. */
public class CompressConfig {

    private int mMaxSize;
    private int mMaxPixel;

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.mMaxSize = options.getMaxSize();
        config.mMaxPixel = Math.max(options.getMaxWidth(), options.getMaxHeight());
        return config;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public int getMaxPixel() {
        return mMaxPixel;
    }

    public void enableReserveRaw(boolean reserveRaw) {
    }

    public static class Builder {

        private final CompressConfig mConfig = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            mConfig.mMaxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            mConfig.mMaxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
