/*
 * Shows a swipeable screen of three tone lists under a tab bar, a privacy dialog on first start,
 * and starts loading ads. onCreate joins a ViewPager to a TabLayout through an inline
 * FragmentPagerAdapter. That adapter builds a new fragment for each position and reads its title
 * from the same index. The interstitial requested here is what onBackPressed shows through
 * InterstitialMaster before finishing, and the loaded native ad is stored in a static field on
 * that class.
 */
package com.oblelix.arabic.ringtones;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.tabs.TabLayout;
import com.oblelix.arabic.ringtones.PrivacyPolicy_rajdhani.privacyPolicy;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab1Apple;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab2Music;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab3AlaramTone;
import com.oblelix.arabic.ringtones.ads.InterstitialMaster;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 pick their own fragments; any other position falls through to
                // Tab3AlaramTone, which with getCount of 3 can only be position 2.
                if (position == 0) {
                    return new Tab1Apple();
                } else if (position == 1) {
                    return new Tab2Music();
                }
                return new Tab3AlaramTone();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The array must hold getCount() entries in page order; a position outside 0..2
                // throws ArrayIndexOutOfBoundsException.
                return new String[]{"Arabic", "Islamic", "iPhone"}[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The bundle is null only on a fresh start. After recreation the fragment manager restores
        // a dialog fragment that was already showing, so showing it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            privacyPolicy.newInstance(getString(R.string.app_name)).show(getSupportFragmentManager(), "privacyPolicy");
        }

        // The completion callback here does nothing; the load result is used later through
        // InterstitialMaster's state when back is pressed.
        InterstitialMaster.request_interstitial(this, getString(R.string.intrestitial_ad), () -> {
        });
        AdsUtiis.loadNativeAd(this, 1, getString(R.string.native_advance), NativeAdOptions.ADCHOICES_TOP_RIGHT,
                nativeAd -> InterstitialMaster.mNativeAd = nativeAd);
    }

    @Override
    public void onBackPressed() {
        // finish is handed over as the action to run after the ad, so the activity closes once the
        // ad is dismissed, or at once when no ad has loaded.
        InterstitialMaster.show_interstitial(this, this::finish);
    }
}
