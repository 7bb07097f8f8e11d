/*
 * A RecyclerView adapter that lists sound items, each row showing a name, an image, a play button
 * and an options button. Binding a row wires its play button to a shared static player and a
 * static tap counter; every second tap rebuilds the owning tab's adapter, picked by
 * activityNumber. The options button stops playback and opens a multi-choice dialog, and Done
 * calls setTone once for each checked tone type. setTone copies the raw sound resource to a file,
 * registers it with MediaStore and makes it the system default, with separate paths for Android Q
 * and later versus older releases.
 */
package com.oblelix.arabic.ringtones.Adapter_rajdhani;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblelix.arabic.ringtones.MediaPlayer_rajdhani.MediaPlayerClass;
import com.oblelix.arabic.ringtones.Model_rajdhani.Animal;
import com.oblelix.arabic.ringtones.R;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab1Apple;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab2Music;
import com.oblelix.arabic.ringtones.Tabs_rajdhani.Tab3AlaramTone;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements View.OnClickListener {
    private List<Animal> animalList;
    public Context ctx;
    public int activityNumber;
    int oldPostion = 0;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * A one-element static array, so the anonymous click listeners can change it and every adapter
     * instance shares it. The count survives when a tab's adapter is replaced, and it cycles
     * through 0, 1 and 2.
     */
    public static final int playTapCount[] = {0};
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Read once when the adapter is created. Only releases older than Q use it, as the root of the
     * tone directory.
     */
    String exStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Caches the row's views. options and menubtn are both looked up by R.id.menubtn, so they
     * refer to the same button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public ImageButton play, options, menubtn;
        public ImageView display;


        public MyViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.nameTextView);
            play = view.findViewById(R.id.playbtn);
            options = view.findViewById(R.id.menubtn);
            display = view.findViewById(R.id.imageview);
            menubtn = view.findViewById(R.id.menubtn);
        }
    }

    /**
     * Stores the caller's list reference. activityNumber should be 1, 2 or 3, because it decides
     * which tab's static adapter the play handler rebuilds.
     */
    public CustomAdapter(List<Animal> animalList, Context ctx, int activityNumber) {
        this.animalList = animalList;
        this.ctx = ctx;
        this.activityNumber = activityNumber;
        sharedpreferences = ctx.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list, parent, false);
        final MyViewHolder vh = new MyViewHolder(view);
        // Non-recyclable holders are not reused for other positions, so the listeners that capture
        // this holder and its item stay bound to one row.
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final so that the dialog and play listeners created below can capture the item
        // for this position.
        final Animal animal = animalList.get(position);
        holder.nameTextView.setText(animal.getName());
        Glide.with(ctx).load("").apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                holder.display.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


        // Rebinding runs through here whenever a tab's adapter is rebuilt by the play handler, so
        // this stops whatever the shared player is playing and shows the play icon again.
        if (MediaPlayerClass.mediaPlayer.isPlaying()) {
            MediaPlayerClass.mediaPlayer.stop();
            holder.play.setBackgroundResource(R.drawable.play_btn);
        }


        holder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu stops playback first. Any exception from the player is ignored
                // so that the dialog still opens.
                try {
                    if (MediaPlayerClass.mediaPlayer.isPlaying()) {
                        holder.play.setBackgroundResource(R.drawable.play_btn);
                        MediaPlayerClass.mediaPlayer.stop();
                    }

                } catch (Exception ex) {

                }
                final String[] items = {"SET AS RING TUNE", "SET AS MESSAGE TUNE", "SET AS ALARM TUNE"};
                // Tracks the checked indices. Integer.valueOf forces remove(Object) rather than
                // remove(int index): after checking 2 and then unchecking it, remove(2) would try
                // to delete the element at position 2.
                final ArrayList itemsSelected = new ArrayList();

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle("OPTIONS");
                builder.setMultiChoiceItems(items, null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int selectedItemId,
                                                boolean isSelected) {
                                if (isSelected) {
                                    itemsSelected.add(selectedItemId);
                                } else if (itemsSelected.contains(selectedItemId)) {
                                    itemsSelected.remove(Integer.valueOf(selectedItemId));
                                }
                            }
                        })
                        .setPositiveButton("Done!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(ctx, "Successfully set", Toast.LENGTH_SHORT).show();
                                AlertDialog alertDialog = (AlertDialog) dialog;
                                // The checked state is read from the dialog's own list view, not
                                // from itemsSelected. Positions 0, 1 and 2 follow the order of
                                // items, so ringtone, message and alarm can each be set
                                // independently. The toast is shown before setTone runs and
                                // ignores its result.
                                SparseBooleanArray checkedItems = alertDialog.getListView().getCheckedItemPositions();
                                if (checkedItems.get(0)) {
                                    setTone(RingtoneManager.TYPE_RINGTONE, animal.getSoundResource());
                                }
                                if (checkedItems.get(1)) {
                                    setTone(RingtoneManager.TYPE_NOTIFICATION, animal.getSoundResource());
                                }
                                if (checkedItems.get(2)) {
                                    setTone(RingtoneManager.TYPE_ALARM, animal.getSoundResource());
                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                builder.create().show();
            }
        });
        oldPostion = position;

        // Every tap calls play first. Trace: on the first tap the count goes from 0 to 1 and the
        // pause icon shows. On the second tap the count is 1, so the tab's adapter is rebuilt, the
        // count is set to 2 and then immediately reset to 0, which makes the next tap count as a
        // first tap again.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaPlayerClass.play(animal.getSoundResource(), ctx);
                holder.play.setBackgroundResource(R.drawable.pause_btn);
                if (playTapCount[0] == 0) {
                    holder.play.setBackgroundResource(R.drawable.pause_btn);
                    playTapCount[0] = 1;
                } else if (playTapCount[0] == 1) {
                    // The adapter is replaced with a fresh instance over the tab's static list.
                    // Because the adapter is detached and reattached, every row is rebound, and
                    // the stop check in onBindViewHolder takes effect. Scrolling to position - 1
                    // keeps the tapped row in view.
                    if (activityNumber == 1) {
                        Tab1Apple.recyclerView.setAdapter(null);
                        Tab1Apple.customAdapter = new CustomAdapter(Tab1Apple.animalList, ctx, 1);
                        Tab1Apple.customAdapter.notifyDataSetChanged();
                        Tab1Apple.recyclerView.setAdapter(Tab1Apple.customAdapter);
                        Tab1Apple.recyclerView.scrollToPosition(position - 1);
                    } else if (activityNumber == 2) {
                        Tab2Music.recyclerView.setAdapter(null);
                        Tab2Music.customAdapter = new CustomAdapter(Tab2Music.animalList, ctx, 2);

                        Tab2Music.customAdapter.notifyDataSetChanged();
                        Tab2Music.recyclerView.scrollToPosition(position - 1);
                        Tab2Music.recyclerView.setAdapter(Tab2Music.customAdapter);
                    } else if (activityNumber == 3) {
                        Tab3AlaramTone.recyclerView.setAdapter(null);
                        Tab3AlaramTone.customAdapter = new CustomAdapter(Tab3AlaramTone.animalList, ctx, 3);

                        Tab3AlaramTone.customAdapter.notifyDataSetChanged();
                        Tab3AlaramTone.recyclerView.scrollToPosition(position - 1);
                        Tab3AlaramTone.recyclerView.setAdapter(Tab3AlaramTone.customAdapter);
                    }
                    playTapCount[0] = 2;
                }
                // Runs directly after the count is set to 2, so the count never stays above 1 once
                // a tap has been handled.
                if (playTapCount[0] > 1) {
                    playTapCount[0] = 0;
                    holder.play.setBackgroundResource(R.drawable.pause_btn);
                }
                // Registered on whatever player the static field holds after play. When the sound
                // finishes, this row shows the play icon again and the counter resets to 0.
                MediaPlayerClass.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        holder.play.setBackgroundResource(R.drawable.play_btn);
                        playTapCount[0] = 0;
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return animalList.size();
    }

    /**
     * Loads the bounce animation resource and attaches it to the holder's row view.
     */
    public void animate(RecyclerView.ViewHolder viewHolder) {
        //"r.anim.bounce_interpolator" is the name of xml animation.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(ctx, R.anim.bounce_interpolator);
        viewHolder.itemView.setAnimation(bounceAnimation);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * getFileExtensionFromUrl extracts the extension, and the singleton map looks it up. For
     * example, ".../sid/ringtone.mp3" gives "mp3" and then "audio/mpeg". The method returns null
     * when the extension is not known to the map.
     */
    public static String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    // Copies the raw sound resource to a file and registers it as the default tone of the given type.
    private boolean setTone(int type, int sourceResID) {
        String toneDirectory = "";
        byte[] buffer;
        // From Q onward the file goes under the app's external files directory; before Q it goes
        // under the shared external storage root. Both paths end in "/sid/".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toneDirectory = ctx.getExternalFilesDir(null) + "/sid" + "/";
            Log.e("path", toneDirectory);
        } else {

            toneDirectory = exStoragePath + "/sid" + "/";
        }
        InputStream inputStream = ctx.getResources().openRawResource(sourceResID);

        try {
            // The buffer is sized by available() and filled with a single read, so the whole
            // resource is held in memory. An IOException here returns false before anything is
            // written.
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
        } catch (IOException e) {
            return false;
        }

        String toneFileName = "";
        // Each type always maps to the same file name, so setting the same type again overwrites
        // the earlier file. Any type other than ringtone or notification is written as alarm.mp3.
        if (RingtoneManager.TYPE_RINGTONE == type) {
            toneFileName = "ringtone.mp3";
        } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
            toneFileName = "notification.mp3";
        } else {
            toneFileName = "alarm.mp3";
        }
        // Creates the directory when it is missing. The result of mkdirs is not checked; if the
        // directory still does not exist, opening the output stream throws FileNotFoundException
        // and the method returns false.
        boolean exists = (new File(toneDirectory)).exists();
        if (!exists) {
            Log.e("exist", toneDirectory);
            new File(toneDirectory).mkdirs();
        }
        if (exists) {
            Log.e("exist", toneDirectory);

        }

        // A failure while writing the file returns false before any MediaStore row is created or
        // any default tone is changed.
        try {
            FileOutputStream fOut = new FileOutputStream(toneDirectory + toneFileName);
            fOut.write(buffer);
            fOut.flush();
            fOut.close();
            Log.e("catch", "NoException");
        } catch (FileNotFoundException e) {
            Log.e("catch", "FileNotFoundException");
            return false;
        } catch (IOException e) {
            return false;
        }
        File toneFile = new File(toneDirectory, toneFileName);
        ContentValues values = new ContentValues();
        long time = System.currentTimeMillis();

        values.put(MediaStore.MediaColumns.TITLE, toneFileName);
        // DATE_ADDED is stored in seconds. For example, 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, (int) (time / 1000));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Downloads row on the primary external volume is inserted with only its title and
            // date. The returned uri becomes the default for the type, and the MIME type and tone
            // flag are then added through update. Finally the file's bytes are copied into that
            // row.
            Uri uri = ctx.getContentResolver().insert(MediaStore.Downloads.getContentUri("external_primary"), values);
            values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(toneFile.getAbsolutePath()));
            if (RingtoneManager.TYPE_RINGTONE == type) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, uri);
            } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, uri);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            } else if (RingtoneManager.TYPE_ALARM == type) {
                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, uri);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
            }
            ctx.getContentResolver().update(uri, values, null, null);

            // Try-with-resources closes the stream. The method returns true only after the bytes
            // have been written; an IOException while copying, or any exception when opening the
            // stream, gives false.
            try (OutputStream outputStream = ctx.getContentResolver().openOutputStream(uri)) {
                byte[] bytes = new byte[(int) toneFile.length()];
                try {
                    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(toneFile));
                    buf.read(bytes, 0, bytes.length);
                    buf.close();
                    outputStream.write(bytes);
                    outputStream.close();
                    outputStream.flush();
                    return true;
                } catch (IOException e) {
                }
                return false;
            } catch (Exception ex) {
                return false;

            }
        } else {


            // Before Q the row is identified by its file path in DATA. Any existing row with the
            // same path is deleted first, so rewriting the same file name does not leave duplicate
            // rows.
            values.put(MediaStore.MediaColumns.DATA, toneFile.getAbsolutePath());

            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());

            ctx.getContentResolver().delete(
                    contentUri, MediaStore.MediaColumns.DATA + "=\"" + toneFile.getAbsolutePath() + "\"", null);


            // The first insert happens before the tone flag is added to values, so only the second
            // insert below carries IS_RINGTONE, IS_NOTIFICATION or IS_ALARM. The default tone
            // points at the row from this first insert.
            Uri newUri = ctx.getContentResolver().insert(contentUri, values);
            if (RingtoneManager.TYPE_RINGTONE == type) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, newUri);
            } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, newUri);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            } else if (RingtoneManager.TYPE_ALARM == type) {

                RingtoneManager.setActualDefaultRingtoneUri(ctx.getApplicationContext(), type, newUri);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
            }
            Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
            ctx.getContentResolver().insert(audioUri, values);
        }

        // Reached only by the pre-Q branch, once the file has been written; the return values of
        // the MediaStore calls are not checked.
        return true;

    }
}
