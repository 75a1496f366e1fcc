/*
 * Adds pinch zoom to an ImageView. The attacher sets itself as the view's touch listener and hands
 * every touch event to a ScaleGestureDetector. On each scale step it multiplies the running scale
 * by the gesture's factor, clamps the result to 1..3 and applies it to both axes around the
 * fingers' focus point.
 */
package com.velrador.app.view.imagviewpagershow;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom for an ImageView: scales the view between 1x and 3x around the fingers' focus.
 */
public class PhotoViewAttacher extends ScaleGestureDetector.SimpleOnScaleGestureListener
        implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        detector = new ScaleGestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        // The scale builds up across steps. For example, 2.5 times a factor of 1.5 gives 3.75,
        // which is kept at 3. Shrinking stops at 1, so the view is never drawn smaller than its
        // laid-out size.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
        imageView.setPivotX(d.getFocusX());
        imageView.setPivotY(d.getFocusY());
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        return true;
    }
}
