/*
 * Draws a circular progress ring: a full grey circle with a coloured arc on top whose sweep is the
 * current angle in degrees. Angle and progress are kept in step both ways. setAngle derives
 * percent and progress from the angle, and setProgress derives percent and angle from the
 * progress. The CALLED_FROM_ANGLE flag stops that second conversion when setProgress is reached
 * from setAngle. The registered listener hears each progress change from either path, and
 * onMeasure fixes the centre and radii that onDraw uses.
 */
package com.velrador.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CustomSecondView extends View {

    public interface OnSeekChangeListener {
        void onProgressChange(CustomSecondView view, int newProgress);
    }

    private OnSeekChangeListener mListener;
    private static final int[] SECTION_COLORS = {Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN};
    private Paint baseRing;
    private Paint colorfulRing;
    private float ringWidth = 20;
    /**
     * Sweep of the coloured arc in degrees, clockwise from the bottom of the ring; 360 corresponds
     * to 100 percent.
     */
    private int angle = 0;
    private float cx;
    private float cy;
    private float ringRadius;
    private float outerRadius;
    private float innerRadius;
    private RectF rect;
    private int maxProgress = 100;
    private int progress;
    /**
     * Set by setAngle just before it calls setProgress, so that setProgress does not convert back
     * to an angle; setProgress clears it afterwards, also when the progress is unchanged.
     */
    private boolean CALLED_FROM_ANGLE = false;
    private int progressPercent;

    public CustomSecondView(Context context) {
        this(context, null);
    }

    public CustomSecondView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomSecondView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseRing = new Paint();
        rect = new RectF();
        colorfulRing = new Paint();
        baseRing.setColor(Color.GRAY);
        colorfulRing.setColor(Color.parseColor("#ff33b5e5"));

        baseRing.setAntiAlias(true);
        colorfulRing.setAntiAlias(true);

        baseRing.setStrokeWidth(ringWidth);
        colorfulRing.setStrokeWidth(ringWidth);

        baseRing.setStyle(Paint.Style.STROKE);
        colorfulRing.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int v_width = getMeasuredWidth();
        int v_height = getMeasuredHeight();

        // The ring is sized to the shorter side so it stays round; for a 300 by 200 view with
        // ringWidth 20 this gives outerRadius 100, ringRadius 90 and innerRadius 80.
        int min_dimension = v_width > v_height ? v_height : v_width;

        // Integer division happens before the float conversion, so an odd width such as 301 puts
        // the centre at 150.
        cx = v_width / 2;
        cy = v_height / 2;
        outerRadius = min_dimension / 2;
        // A stroke is painted centred on its path, so pulling the path in by half the stroke width
        // keeps the outer edge of the ring inside the view.
        ringRadius = outerRadius - ringWidth / 2;
        innerRadius = outerRadius - ringWidth;

        float left = cx - ringRadius;
        float right = cx + ringRadius;
        float top = cy - ringRadius;
        float bottom = cy + ringRadius;
        rect.set(left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        final SweepGradient sweepGradient = new SweepGradient(cx, cy, SECTION_COLORS, null);
        final Matrix gradientMatrix = new Matrix();
        gradientMatrix.setRotate(-90, cx, cy);
        sweepGradient.setLocalMatrix(gradientMatrix);

        canvas.drawCircle(cx, cy, ringRadius, baseRing);
        // Android measures arc angles clockwise from three o'clock, so a start of 90 begins the
        // arc at the bottom of the ring, and it grows clockwise from there.
        canvas.drawArc(rect, 90, angle, false, colorfulRing);
        super.onDraw(canvas);

    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(final int angle) {

        this.angle = angle;

        // For angle 90 this gives percent 25, and with maxProgress 200 a progress of 50; both are
        // rounded to the nearest integer below.
        final float percent = ((float) this.angle / (float) 360) * 100;
        final float progress = (percent / (float) 100) * getMaxProgress();

        setProgressPercent(Math.round(percent));
        // Must be set before setProgress so that call does not turn the progress back into an angle.
        CALLED_FROM_ANGLE = true;
        setProgress(Math.round(progress));
        invalidate();

    }

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public OnSeekChangeListener getSeekBarChangeListener() {
        return mListener;
    }

    public float getRingWidth() {
        return ringWidth;
    }

    public void setRingWidth(final float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(final int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {

        // Equal values skip the update and the listener call, but the flag is still cleared at the
        // end.
        if (this.progress != progress) {
            this.progress = progress;

            if (!CALLED_FROM_ANGLE) {
                // Integer division truncates at each step: progress 33 of 100 gives 33 percent and
                // angle 118, while progress 33 of 200 gives 16 percent and angle 57, so the arc
                // moves in steps of 3.6 degrees.
                final int progressPercent = this.progress * 100 / maxProgress;
                final int angle = progressPercent * 360 / 100;

                this.angle = angle;
                invalidate();
                setProgressPercent(progressPercent);
            }

            // The listener receives the stored progress, whether it came from a direct call or
            // from setAngle.
            if (mListener != null) {
                mListener.onProgressChange(this, getProgress());
            }

        }
        CALLED_FROM_ANGLE = false;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(final int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setRingBackgroundColor(final int color) {
        // Takes effect on the next draw; no redraw is requested here.
        baseRing.setColor(color);
    }

    public void setProgressColor(final int color) {
        colorfulRing.setColor(color);
    }

}
