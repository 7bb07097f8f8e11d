/*
 * Checks InterstitialMaster's ad flow against ad classes whose load and dismissal answers are
 * posted to the main looper. Starting the activity keeps a native ad. Back shows the loaded
 * interstitial, finishes only after it is dismissed, and then loads a new one. Back before any ad
 * has loaded finishes at once. An empty ad unit id takes the failure path. InterstitialMaster's
 * fields are static, so setUp clears them before each test.
 */
package com.oblelix.arabic.ringtones.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.oblelix.arabic.ringtones.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // a new app process: no ad loaded yet
        InterstitialMaster.isAlreadyLoaded = false;
        InterstitialMaster.mInterstitialAd = null;
        InterstitialMaster.mNativeAd = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeAdIsKeptAfterStart() {
        Robolectric.setupActivity(MainActivity.class);
        // Load answers are posted, so the native ad only arrives once the main looper is idled.
        idle();

        assertNotNull(InterstitialMaster.mNativeAd);
    }

    @Test
    public void backShowsTheInterstitialThenFinishesAndRequestsTheNext() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        InterstitialAd shown = InterstitialMaster.mInterstitialAd;
        assertNotNull(shown);

        activity.onBackPressed();
        // Dismissal is posted too, so right after back the activity must not be finishing yet.
        assertFalse(activity.isFinishing());
        idle();

        assertTrue(activity.isFinishing());
        assertTrue(InterstitialMaster.isAlreadyLoaded);
        // A different object shows that a new interstitial was requested and loaded after the
        // first was dismissed.
        assertNotSame(shown, InterstitialMaster.mInterstitialAd);
    }

    @Test
    public void backBeforeTheAdHasLoadedFinishesAtOnce() {
        // started, its ad request still unanswered
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Without idling, the posted load answer has not run, so no interstitial is held.
        assertNull(InterstitialMaster.mInterstitialAd);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAdUnitIdTakesTheFailurePath() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // Cleared so the request below starts from the not-loaded state left by a fresh process.
        InterstitialMaster.isAlreadyLoaded = false;
        boolean[] told = {false};
        // An empty ad unit id makes InterstitialAd.load report onAdFailedToLoad, which must reach
        // the given callback and leave isAlreadyLoaded false.
        InterstitialMaster.request_interstitial(activity, "", () -> told[0] = true);
        idle();
        assertTrue(told[0]);
        assertFalse(InterstitialMaster.isAlreadyLoaded);

        boolean[] acted = {false};
        // With no loaded ad after the failure, the action must run at once, with no looper idling.
        InterstitialMaster.show_interstitial(activity, () -> acted[0] = true);
        assertTrue(acted[0]);
    }
}
