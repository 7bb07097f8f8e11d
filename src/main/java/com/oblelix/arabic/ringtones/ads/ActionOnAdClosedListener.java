/*
 * Callback run once an interstitial is closed, fails to show, or was never loaded.
 */
package com.oblelix.arabic.ringtones.ads;

public interface ActionOnAdClosedListener {

    void ActionAfterAd();
}
