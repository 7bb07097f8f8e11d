// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a loaded native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
