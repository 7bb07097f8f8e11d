// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: told when a shown ad closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
