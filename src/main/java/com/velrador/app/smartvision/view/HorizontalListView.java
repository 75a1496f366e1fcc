package com.velrador.app.smartvision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal row for the VIN scanner's template choices; the screen only binds it.
 */
public class HorizontalListView extends LinearLayout {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this overrides any orientation given in the layout.
        setOrientation(HORIZONTAL);
    }
}
