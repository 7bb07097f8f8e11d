/*
 * Loads and shows one Google Mobile Ads interstitial at a time, keeping the ad, its unit id, the
 * context and the load state in static fields shared across the app. request_interstitial must run
 * first: it records the context and id and starts a load unless an ad is already cached, reporting
 * back on success and on failure alike. show_interstitial displays the cached ad, clears the
 * loaded flag, at once requests the next ad with the stored context and id, and runs the caller's
 * action once the ad is dismissed or fails to show. With no ad cached, the action runs right away.
 */
package com.oblelix.arabic.ringtones.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class InterstitialMaster {

    public static NativeAd mNativeAd;
    /**
     * True only between a successful load and the next show; it gates both a new load request and
     * showing.
     */
    static boolean isAlreadyLoaded=false;
    static Context mContext;
    /**
     * Set on each request and reused by show_interstitial to fetch the next ad.
     */
    static String interstitial_id;
    static String logTag="Ads_";
    static boolean isAdDecided=false;
    static InterstitialAd mInterstitialAd;




    /**
     * Any exception during the request is printed and swallowed, and in that case the listener is
     * not called.
     */
    public static void request_interstitial(Context context, String interstitial_Id, InterstitialLoadedListenerMaster interstitialLoadedListener){
        try {
            mContext=context;
            interstitial_id = interstitial_Id;
            // While a load is still pending this flag is false, so a second call in that time
            // sends another request.
            if (!isAlreadyLoaded) {
                isAdDecided=false;
                Log.d(logTag, "Interstitial Load Request Sent.");
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(mContext, interstitial_id, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The interstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                Log.d(logTag, "Insterstitial Loaded.");
                                isAlreadyLoaded = true;
                                isAdDecided = true;
                                // Both outcomes end by calling the listener, so a caller waiting
                                // on it continues either way; isAlreadyLoaded alone tells whether
                                // an ad can be shown.
                                interstitialLoadedListener.onInterstitialLoaded();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                Log.d(logTag, "Interstitial Failed to Load." + loadAdError.getMessage());
                                mInterstitialAd = null;
                                isAlreadyLoaded = false;
                                isAdDecided = true;
                                interstitialLoadedListener.onInterstitialLoaded();
                            }
                        });
            } else {
                Log.d(logTag, "Interstitial Already Loaded. Request not Sent.");
            }


        }catch (Exception e){e.printStackTrace();}

    }



    public static void show_interstitial(Activity activity, ActionOnAdClosedListener actionOnAdClosedListener){
        try {
            if(isAlreadyLoaded) {
                mInterstitialAd.show(activity);
                Log.d(logTag, "Interstitial Shown.");
                // Cleared before the re-request below, otherwise request_interstitial would see a
                // loaded ad and skip the load.
                isAlreadyLoaded = false;
                request_interstitial(mContext, interstitial_id, new InterstitialLoadedListenerMaster() {
                    @Override
                    public void onInterstitialLoaded() {

                    }
                });

                // Dismissal and show failure both run the caller's action, so the flow after the
                // ad continues either way.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        Log.d(logTag, "Interstitial Closed.");

                        actionOnAdClosedListener.ActionAfterAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d(logTag, "Interstitial Failed to Show.");
                        actionOnAdClosedListener.ActionAfterAd();
                    }

                });
            } else {
                Log.d(logTag, "Interstitial was not Loaded.");
                actionOnAdClosedListener.ActionAfterAd();
            }

        }catch (Exception e){e.printStackTrace();}


    }



}
