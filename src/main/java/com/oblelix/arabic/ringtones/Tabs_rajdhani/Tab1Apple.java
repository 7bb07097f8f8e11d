/*
 * Fragment for the first tab. It fills a static list with twelve tone entries, each pairing a
 * label, a shared image and a raw sound, and shows them in a vertical RecyclerView through
 * CustomAdapter, with dividers and slow add and remove animations. onCreateView also puts a fresh
 * MediaPlayer into MediaPlayerClass's shared static field, which Tab2Music and the visibility
 * handlers of both tabs then dereference. When the tab becomes visible to the user, any sound
 * playing from the shared player is stopped and the adapter's playTapCount[0] is reset.
 */
package com.oblelix.arabic.ringtones.Tabs_rajdhani;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblelix.arabic.ringtones.Adapter_rajdhani.CustomAdapter;
import com.oblelix.arabic.ringtones.MediaPlayer_rajdhani.MediaPlayerClass;
import com.oblelix.arabic.ringtones.Model_rajdhani.Animal;
import com.oblelix.arabic.ringtones.R;
import com.oblelix.arabic.ringtones.RecyclerView_rajdhani.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Tab1Apple extends Fragment {

    Animal animalModel;
    SeekBar simpleSeekBar;
    /**
     * These fields are static, so the recycler view, adapter and list can be reached from other
     * classes; each new onCreateView overwrites them with the latest instances.
     */
    public static RecyclerView recyclerView;
    public static int currentPosition;
    public static CustomAdapter customAdapter;
    /**
     * Created once per process and refilled in place by AddData, so the adapter always holds this
     * same list object.
     */
    public static List<Animal> animalList = new ArrayList<>();




    public Tab1Apple() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.tab1birds, container, false);


        init();

        AddData();

        // Tab2Music.onCreateView and Tab2Music.onPause call stop on this field without a null
        // check, so they depend on a player having been placed here or by MediaPlayerClass.play.
        MediaPlayerClass.mediaPlayer = new MediaPlayer();
        MediaPlayerClass.mediaPlayer.stop();


        recyclerView = view.findViewById(R.id.recycleView1);
        // The third argument is 1 here, where Tab2Music passes 2.
        customAdapter = new CustomAdapter(animalList, getActivity(), 1);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Items fade in and out over 1000 ms each instead of the default duration.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);

        recyclerView.setItemAnimator(animator);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));

        recyclerView.setAdapter(customAdapter);

        return view;
    }

    private void init()
    {

    }




    /**
     * Clears and rebuilds the twelve entries so that repeated onCreateView calls don't append
     * duplicates. List position 0 maps to TONE 1 and arabic1, and position 11 maps to TONE 12 and
     * arabic12.
     */
    public void AddData()
    {
        if (animalList.size() > 0)
        {
            animalList.clear();
        }

        // Adding data to array list

        animalModel = new Animal();
        animalModel.setName("TONE 1");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic1);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 2");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic2);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 3");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic3);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 4");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic4);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 5");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic5);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 6");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic6);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 7");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic7);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 8");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic8);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 9");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic9);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 10");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic10);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 11");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic11);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 12");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.arabic12);
        animalList.add(animalModel);


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view is attached and shown, so calls that arrive before
        // onCreateView do nothing. Once the tab is shown, a playing sound is stopped and the tap
        // counter is reset. Any exception from the player calls is swallowed, and that also skips
        // the reset.
        if (isVisible() && isVisibleToUser) {

            try {
                if (MediaPlayerClass.mediaPlayer.isPlaying()) {
                    MediaPlayerClass.mediaPlayer.stop();

                }

                if (MediaPlayerClass.mediaPlayer != null) {
                    MediaPlayerClass.mediaPlayer.pause();

                }


                CustomAdapter.playTapCount[0] = 0;

            } catch (Exception e) {

            }
        }

    }
}
