/*
 * Checks the per-row OPTIONS dialog that sets a tone as a system default. The ticked items choose
 * which tone types get set. Done copies the row's raw sound into the media store, flags the entry
 * for those types and makes it their default. Cancel, or Done with nothing ticked, leaves every
 * default unset. Each check reads the system settings and the recorded content resolver statements
 * of a fresh Robolectric environment.
 */
package com.oblelix.arabic.ringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SetToneTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Opens the row's OPTIONS dialog, ticks the items and presses the button. */
    private void setTone(int position, int button, int... items) {
        RecyclerView list = activity.findViewById(R.id.recycleView1);
        // The row's menu button is what opens the OPTIONS dialog, which is then taken as the
        // latest alert dialog.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menubtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OPTIONS", shadowOf(dialog).getTitle().toString());
        for (int item : items) {
            // Items are clicked one by one in the order given; passing none leaves the dialog with
            // nothing ticked.
            shadowOf(dialog).clickOnItem(item);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Uri defaultTone(int type) {
        // Reads the saved default for that type; in a fresh environment it is null until the
        // dialog sets it.
        return RingtoneManager.getActualDefaultRingtoneUri(activity, type);
    }

    /** What the media store holds for the entry: its insert, then its updates. */
    private ContentValues stored(Uri entry) {
        // Inserts are merged first and updates after, so a key written by both ends up with the
        // updated value, as the media store would hold it.
        ContentValues values = new ContentValues();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.getInsertStatements().stream().filter(statement -> statement.getUri().equals(entry))
                .forEach(statement -> values.putAll(statement.getContentValues()));
        resolver.getUpdateStatements().stream().filter(statement -> statement.getUri().equals(entry))
                .forEach(statement -> values.putAll(statement.getContentValues()));
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void doneSetsTheTickedTypes() throws IOException {
        // Row 3 is the fourth row, so its sound is arabic4. Ticking items 0 and 2 must set
        // ringtone and alarm and leave notification unset.
        setTone(3, DialogInterface.BUTTON_POSITIVE, 0, 2);

        assertEquals("Successfully set", ShadowToast.getTextOfLatestToast());
        byte[] tone = read(activity.getResources().openRawResource(R.raw.arabic4));
        // The default ringtone URI must resolve to bytes identical to the raw resource, proving
        // the whole file was copied rather than just registered.
        assertArrayEquals(tone, read(activity.getContentResolver().openInputStream(defaultTone(RingtoneManager.TYPE_RINGTONE))));
        assertArrayEquals(tone, read(activity.getContentResolver().openInputStream(defaultTone(RingtoneManager.TYPE_ALARM))));
        assertNull(defaultTone(RingtoneManager.TYPE_NOTIFICATION));
        ContentValues ringtone = stored(defaultTone(RingtoneManager.TYPE_RINGTONE));
        assertEquals("audio/mpeg", ringtone.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(Boolean.TRUE, ringtone.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(Boolean.TRUE, stored(defaultTone(RingtoneManager.TYPE_ALARM)).getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
    }

    @Test
    public void cancelAndEmptyDoneSetNothing() {
        // Cancel with all three items ticked must set nothing; then a new dialog is opened and
        // Done is pressed with none ticked.
        setTone(0, DialogInterface.BUTTON_NEGATIVE, 0, 1, 2);
        setTone(0, DialogInterface.BUTTON_POSITIVE);

        assertNull(defaultTone(RingtoneManager.TYPE_RINGTONE));
        assertNull(defaultTone(RingtoneManager.TYPE_NOTIFICATION));
        assertNull(defaultTone(RingtoneManager.TYPE_ALARM));
    }
}
