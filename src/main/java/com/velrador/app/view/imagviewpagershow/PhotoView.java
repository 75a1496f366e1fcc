package com.velrador.app.view.imagviewpagershow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView of the battery photo that zooms with two fingers.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher registers itself as this view's touch listener, so the view holds the only
        // reference to it.
        new PhotoViewAttacher(this);
    }
}
