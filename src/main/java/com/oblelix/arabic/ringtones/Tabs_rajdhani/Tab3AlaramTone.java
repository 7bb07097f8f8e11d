/*
 * Builds a list screen of fifteen tones, each pairing a shared music icon with one raw sound, and
 * shows it in a vertical RecyclerView through CustomAdapter. onCreateView inflates the layout,
 * refills the static list with AddData, then wires up the layout manager, a slowed item animator,
 * a divider and the adapter, in that order. The list, adapter and RecyclerView are static, so
 * every instance of the fragment shares them and other classes can reach them. When the tab
 * becomes visible, setUserVisibleHint stops any sound still playing in the shared MediaPlayerClass
 * player and resets the adapter's tap counter.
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

public class Tab3AlaramTone extends Fragment {

    /**
     * Static, so all instances share one list; AddData empties it first so that each onCreateView
     * leaves exactly 15 entries instead of adding 15 more per call.
     */
    public static ArrayList<Animal> animalList= new ArrayList<>();

    /**
     * Replaced with a new adapter and RecyclerView every time onCreateView runs, so these static
     * references point at the most recently created view.
     */
    public static CustomAdapter customAdapter;
    public static RecyclerView recyclerView;

    /**
     * Scratch reference reused by AddData; each entry gets a fresh Animal, so the list never holds
     * the same object twice.
     */
    Animal animalModel;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab3f_animal, container, false);

        init();

        // The list must be filled before the adapter is built below, since the adapter is handed
        // this same list object.
        AddData();

        recyclerView = view.findViewById(R.id.recycleView3);
        customAdapter = new CustomAdapter(animalList,getActivity(),3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setAdapter(customAdapter);
        return view;
    }

    /**
     * Rebuilds the list from scratch: it clears any entries from an earlier call, then appends
     * TONE 1 to TONE 15 in order, each with the music drawable and the raw sound of the same
     * number, so TONE 3 gets the third sound resource.
     */
    private void AddData(){

        if(animalList.size()>0) {
            animalList.clear();
        }

        animalModel = new Animal();
        animalModel.setName("TONE 1");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone1);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 2");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone2);
        animalList.add(animalModel);



        animalModel = new Animal();
        animalModel.setName("TONE 3");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone3);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 4");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone4);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 5");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone5);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 6");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone6);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 7");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone7);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 8");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone8);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 9");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone9);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 10");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone10);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 11");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone11);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 12");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone12);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 13");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone13);
        animalList.add(animalModel);


        animalModel = new Animal();
        animalModel.setName("TONE 14");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone14);
        animalList.add(animalModel);

        animalModel = new Animal();
        animalModel.setName("TONE 15");
        animalModel.setImageResource(R.drawable.music);
        animalModel.setSoundResource(R.raw.iphone15);
        animalList.add(animalModel);


    }

    /**
     * Runs when the visibility hint changes; playback is stopped only when the fragment is both
     * shown and now visible to the user, so a tone started elsewhere ends when this tab comes into
     * view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {

            try {
                // Only a playing tone is stopped, and the tap counter at index 0 is reset to 0
                // together with the stop. Any exception from the player calls is caught and
                // ignored.
                if (MediaPlayerClass.mediaPlayer.isPlaying()) {
                    MediaPlayerClass.mediaPlayer.stop();
                    if (MediaPlayerClass.mediaPlayer != null) {
                        MediaPlayerClass.mediaPlayer.pause();

                    }
                    CustomAdapter.playTapCount[0]=0;

                }
            } catch (Exception e) {

            }
        }

    }

    private void init() {


    }


}
