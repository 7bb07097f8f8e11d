/*
 * Holds one app-wide MediaPlayer in a static field and plays a raw sound resource through it. Each
 * play call first stops, resets and releases whatever player is already in the field, so a new
 * sound replaces the previous one instead of overlapping it.
 */
package com.oblelix.arabic.ringtones.MediaPlayer_rajdhani;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

public class MediaPlayerClass extends AppCompatActivity {

    public static MediaPlayer mediaPlayer;

    public static void play(final int sound, Context mContext) {


//         Stop and release all media player resources

        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }


        mediaPlayer = MediaPlayer.create(mContext, sound);

        mediaPlayer.start();
    }
}
