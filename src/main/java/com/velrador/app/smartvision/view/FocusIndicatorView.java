package com.velrador.app.smartvision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Focus marker laid over the VIN scanner's camera preview; the screen only binds it.
 */
public class FocusIndicatorView extends View {

    /**
     * Inflation from layout XML goes through this two-argument constructor.
     */
    public FocusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
