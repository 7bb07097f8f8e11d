/*
 * Fragment for the second tab, built the same way as Tab1Apple but with its own static list of
 * twenty-one tone entries backed by the islamic1 to islamic21 raw sounds. It does not create a
 * player: it calls stop on MediaPlayerClass's shared player in onCreateView and onPause, so that
 * field must already hold one. Its visibility handler acts only when a sound is playing, and only
 * in that case resets the adapter's playTapCount[0].
 */
package com.oblelix.arabic.ringtones.Tabs_rajdhani;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class Tab2Music extends Fragment {

    /**
     * These statics are separate from Tab1Apple's, so each tab keeps its own list, adapter and
     * recycler view; a new onCreateView replaces them.
     */
    public static RecyclerView recyclerView;
    public static CustomAdapter customAdapter;
    public static List<Animal> animalList = new ArrayList<>();
    Animal animalModel;


    public Tab2Music() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab2animal, container, false);


        init();

        AddData();

        // Stops any sound left playing when this tab's view is built; this throws if no player has
        // been placed in the shared field yet.
        MediaPlayerClass.mediaPlayer.stop();

        recyclerView = view.findViewById(R.id.recycleView2);

        // Passes 2 as the third argument where Tab1Apple passes 1.
        customAdapter = new CustomAdapter(animalList, getActivity(), 2);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Uses the same 1000 ms add and remove animations and vertical divider as the first tab.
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
     * Refills the shared static list in place, clearing it first so that re-creating the view
     * keeps exactly twenty-one entries. Position n holds TONE n+1 backed by islamic n+1; for
     * example, position 20 is TONE 21 with islamic21.
     */
    private void AddData() {

        if (animalList.size() > 0) {
            animalList.clear();
        }

        animalModel = new Animal();
        animalModel.setName("TONE 1");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic1);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 2");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic2);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 3");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic3);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 4");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic4);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 5");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic5);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 6");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic6);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 7");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic7);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 8");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic8);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 9");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic9);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 10");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic10);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 11");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic11);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 12");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic12);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 13");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic13);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 14");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic14);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 15");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic15);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 16");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic16);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 17");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic17);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 18");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic18);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 19");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic19);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 20");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic20);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 21");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.islamic21);
        animalList.add(animalModel);


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Unlike Tab1Apple, the stop and the playTapCount reset happen only when the player
        // reports that it is playing; if nothing is playing, the counter keeps its value.
        // Exceptions from the player calls are caught and ignored, so a failure also skips the
        // reset.
        if (isVisible() && isVisibleToUser) {

            try {
                if (MediaPlayerClass.mediaPlayer.isPlaying()) {
                    MediaPlayerClass.mediaPlayer.stop();

                    if (MediaPlayerClass.mediaPlayer != null) {
                        MediaPlayerClass.mediaPlayer.pause();

                    }
                    CustomAdapter.playTapCount[0] = 0;
                }
            } catch (Exception ignored) {
            }
        }

    }



    /**
     * Stops the shared player whenever this fragment pauses, for example when the activity leaves
     * the foreground, so a tone from either tab does not keep playing. Like onCreateView, it
     * assumes the field is non-null.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerClass.mediaPlayer.stop();


    }
}
