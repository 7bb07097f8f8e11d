/*
 * Checks the privacy dialog shown on first start. Its title is the app name and its message the
 * opt-in text, and the screen is locked to portrait while it shows. Its link view opens a VIEW
 * intent for the policy page. The positive button closes it and hands orientation back to the
 * user.
 */
package com.oblelix.arabic.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void dialogAtStartLinksToThePolicyAndIsDismissed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Showing a DialogFragment is a posted fragment transaction; idling lets the dialog be
        // created and shown.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.optin_message), shadowOf(dialog).getMessage().toString());
        // The orientation lock is expected while the dialog is up, and is released only by the
        // positive button at the end.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        dialog.findViewById(R.id.link_tv).performClick();
        // Robolectric records started intents instead of launching them, so the link's intent is
        // read back here.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://abc", link.getDataString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // SCREEN_ORIENTATION_USER confirms the lock was lifted as part of dismissal, not merely
        // left in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
    }
}
