/*
 * Callback told that an interstitial load has finished, whether it loaded or failed.
 */
package com.oblelix.arabic.ringtones.ads;

public interface InterstitialLoadedListenerMaster {

    void onInterstitialLoaded();
}
