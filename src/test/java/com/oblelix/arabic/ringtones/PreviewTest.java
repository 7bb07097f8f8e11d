/*
 * Exercises tone preview through the play buttons of the lists. Every test goes through the shared
 * static MediaPlayerClass.mediaPlayer: a tap starts it on that row's raw sound and swaps the
 * button to the pause icon. A second tap stops it, and the end of the sound brings back the play
 * icon. Changing tab or pausing the activity also stops playback. Because the player and tap
 * counter are static, setUp resets them so tests don't leak into each other.
 */
package com.oblelix.arabic.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.oblelix.arabic.ringtones.Adapter_rajdhani.CustomAdapter;
import com.oblelix.arabic.ringtones.MediaPlayer_rajdhani.MediaPlayerClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Kept so a test can drive the activity's lifecycle, as tabChangeAndPauseStopPlayback does
     * with pause().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // the phone decodes every sound: one second long
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a new app process: no tap counted yet
        CustomAdapter.playTapCount[0] = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View playButton(int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.playbtn);
    }

    private View tapPlay(int list, int position) {
        View button = playButton(list, position);
        button.performClick();
        // The click's effects may be posted to the main looper; idling runs them before the test
        // inspects the player or icon.
        shadowOf(Looper.getMainLooper()).idle();
        return button;
    }

    private static int shownDrawable(View button) {
        // Icons are compared by the drawable resource the background was inflated from, since
        // Drawable objects have no useful equality.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playButtonPlaysThatTone() {
        View button = tapPlay(R.id.recycleView1, 2);

        assertTrue(MediaPlayerClass.mediaPlayer.isPlaying());
        // Position 2 is the third row, so it plays arabic3; row numbers are zero-based while the
        // raw resource names count from 1.
        assertEquals(DataSource.toDataSource("android.resource://com.oblelix.arabic.ringtones/" + R.raw.arabic3),
                shadowOf(MediaPlayerClass.mediaPlayer).getDataSource());
        assertEquals(R.drawable.pause_btn, shownDrawable(button));
    }

    @Test
    public void secondTapStops() {
        tapPlay(R.id.recycleView1, 0);
        tapPlay(R.id.recycleView1, 0);

        assertFalse(MediaPlayerClass.mediaPlayer.isPlaying());
    }

    @Test
    public void endOfSoundShowsPlayAgain() {
        View button = tapPlay(R.id.recycleView2, 1);

        // 1500 ms passes the one-second length set in setUp, so the player's completion fires
        // within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertFalse(MediaPlayerClass.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_btn, shownDrawable(button));
    }

    @Test
    public void tabChangeAndPauseStopPlayback() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        tapPlay(R.id.recycleView2, 0);
        // Page 1 stays attached as the neighbour of page 0, so the second list can still be tapped
        // below after switching back.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MediaPlayerClass.mediaPlayer.isPlaying());

        tapPlay(R.id.recycleView2, 0);
        assertTrue(MediaPlayerClass.mediaPlayer.isPlaying());
        // pause() runs onPause, which must stop the player without any tap.
        controller.pause();
        assertFalse(MediaPlayerClass.mediaPlayer.isPlaying());
    }
}
