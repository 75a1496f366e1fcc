package com.velrador.app.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that does not take over gestures that move sideways.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;
    private int mTouchSlop;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Both constructors read the touch slop, so a small sideways jitter does not hand the gesture
     * to the children.
     */
    public MySwipeRefreshLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // MotionEvent.obtain makes a copy that is never recycled; only its x value is
                // kept.
                mPrevX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // horizontal drags are left to the children
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
