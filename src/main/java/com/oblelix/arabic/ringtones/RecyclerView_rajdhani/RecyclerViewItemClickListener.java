/*
 * Callbacks for a tapped or long-pressed list row, given the row's view and its adapter position.
 */
package com.oblelix.arabic.ringtones.RecyclerView_rajdhani;

import android.view.View;

public interface RecyclerViewItemClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);

}
