/*
 * onDraw draws against a fixed 0-100 scale, using the current progress, the two stroke paints set
 * up in the constructor and an optional text generator. Each setter stores its value and calls
 * invalidate so the ring is redrawn.
 */
package com.velrador.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress of the report screens: a grey ring with an arc from the top, clockwise, covering
 * progress out of 100, and an optional text in the centre.
 */
public class CircleProgress extends View {

    /**
     * Gives the centre text for the current value.
     */
    public interface QMUIProgressBarTextGenerator {
        String generateText(CircleProgress progressBar, int value, int maxValue);
    }

    /**
     * setProgress stores the value as given; the sweep is computed from it against this fixed 100.
     */
    private static final int MAX_VALUE = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private QMUIProgressBarTextGenerator textGenerator;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(5 * density);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(5 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#30C27B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.BLACK);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator textGenerator) {
        this.textGenerator = textGenerator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        // The radius is inset by half the stroke so the ring's outer edge touches the shorter
        // side; e.g. 200 x 160 px at density 2 gives stroke 10, radius 75 and centre (100, 80).
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // -90 degrees is twelve o'clock and a positive sweep runs clockwise; progress 25 sweeps 90
        // degrees, a quarter ring ending at three o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX_VALUE, false, progressPaint);
        if (textGenerator != null) {
            String text = textGenerator.generateText(this, progress, MAX_VALUE);
            // Ascent is negative, so subtracting the average of descent and ascent lowers the
            // baseline until the middle of the text sits at cy.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
