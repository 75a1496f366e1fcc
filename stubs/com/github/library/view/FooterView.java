// Stand-in for the BaseRecyclerAdapter library (not served): the list's last row, loading or "no more".
package com.github.library.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Shows a spinner while loading, or {@link #mTextView} once there is no more data. */
public class FooterView extends LinearLayout {

    public TextView mTextView;
    private final ProgressBar mProgressBar;

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mTextView = new TextView(context);
        addView(mProgressBar);
        addView(mTextView);
    }

    /** Switches between the spinner and the text. */
    public void setNoMore(boolean noMore) {
        mProgressBar.setVisibility(noMore ? View.GONE : View.VISIBLE);
        mTextView.setVisibility(noMore ? View.VISIBLE : View.GONE);
    }
}
