/*
 * Holds one static InterstitialLoadedListenerMaster; setOnInterstitialLoadedMaster must run before
 * onInterstitialLoadedCalled, which forwards to it, and a later set replaces the earlier listener.
 */
package com.oblelix.arabic.ringtones.ads;

public class InterstitialLoadedListenerImplementerMaster {
     static InterstitialLoadedListenerMaster loadedListenerMaster;

    public static void setOnInterstitialLoadedMaster(InterstitialLoadedListenerMaster listenerMaster){
        loadedListenerMaster = listenerMaster;
    }

    static void onInterstitialLoadedCalled(){
        loadedListenerMaster.onInterstitialLoaded();
    }
}
