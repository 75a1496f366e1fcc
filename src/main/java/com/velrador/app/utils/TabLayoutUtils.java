package com.velrador.app.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout helpers.
 */
public class TabLayoutUtils {

    /**
     * Shortens the indicator: each tab of the strip gets an equal width less a margin of dp on
     * either side, and no padding, so its text keeps the room.
     */
    public static void setIndicatorLength(Context context, TabLayout tabLayout, float dp) {
        // Truncated to whole pixels, e.g. 10 dp at density 3 gives 30 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        // Child 0 of the TabLayout is taken as the strip holding one view per tab.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 shares the strip equally. The indicator spans each tab view,
            // so the margins shorten it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.setPadding(0, 0, 0, 0);
        }
        strip.invalidate();
    }
}
