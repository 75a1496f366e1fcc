// Stand-in for the BaseRecyclerAdapter library (not served): load-more callback.
package com.github.library.listener;

/** Called when the loading row at the end of the list is shown. */
public interface RequestLoadMoreListener {

    void onLoadMoreRequested();
}
