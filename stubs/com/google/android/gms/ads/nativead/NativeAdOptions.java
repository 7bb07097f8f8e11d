// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: native ad options,
// which the stand-in ads do not look at.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    public static class Builder {

        /**
         * Ignores the placement here, while the SDK applies it.
         */
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
