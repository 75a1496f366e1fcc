// Stand-in for the BaseRecyclerAdapter library (not served): item click callback.
package com.github.library.listener;

import android.view.View;

/** Called with the tapped item view and its adapter position. */
public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);
}
