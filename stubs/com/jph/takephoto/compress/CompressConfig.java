// Stand-in for the TakePhoto library (not served): compression limits, accepted and ignored.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

/** Compression settings; the stand-in does not compress. */
public class CompressConfig {

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig();
    }

    public void enableReserveRaw(boolean reserveRaw) {
    }

    public static class Builder {

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
