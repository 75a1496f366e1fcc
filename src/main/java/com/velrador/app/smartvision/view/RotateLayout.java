package com.velrador.app.smartvision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the VIN scanner's focus marker; the screen is fixed in portrait, so nothing rotates.
 */
public class RotateLayout extends FrameLayout {

    /**
     * Inflation from layout XML goes through this constructor; it adds no behaviour.
     */
    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
