/*
 * Builds a Google Mobile Ads native-ad loader for the given ad unit id and AdChoices placement,
 * then requests a batch of native ads, passing each loaded ad to the caller's listener.
 */
package com.oblelix.arabic.ringtones;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** {@link AdsUtiis} is a utility class to load native ads. */
public class AdsUtiis
{
    public static void loadNativeAd(Context context, int ads_count, String ad_id, int ad_choice, NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener )
    {
        AdLoader adLoader = new AdLoader.Builder(context, ad_id)
            .forNativeAd(onNativeAdLoadedListener)
            .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(ad_choice).build())
            .build();
        // Requests ads_count native ads in one call, and the listener is invoked once for each ad
        // that loads.
        adLoader.loadAds(new AdRequest.Builder().build(), ads_count);
    }
}
