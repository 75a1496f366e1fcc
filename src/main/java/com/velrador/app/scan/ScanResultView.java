/*
 * Draws an icon over each barcode found in a camera frame and lets a tap or a call to click pick a
 * detected VIN. Scan results are queued as HmsScanGraphic objects under a lock. Each onDraw clears
 * the shared static resultInfos list and refills it, one screen rectangle per graphic, after
 * mapping the scan rectangle from preview to canvas coordinates. onTouchEvent and click read that
 * list, post a CarVinScanBus event for a valid VIN and finish the host activity.
 */
package com.velrador.app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.ml.scan.HmsScan;
import com.velrador.app.R;
import com.velrador.app.bean.CarVinScanBus;
import com.velrador.app.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanResultView extends View {

    /**
     * Static, so every instance shares it. It holds only what the latest onDraw drew, and taps are
     * tested against it.
     */
    public static List<ResultInfo> resultInfos = new ArrayList<>();

    /**
     * Guards hmsScanGraphics and the preview size, which the draw pass reads while other threads
     * may change them.
     */
    private final Object lock = new Object();
    private Context context;
    protected float previewWidth;
    protected float previewHeight;
    protected float widthScaleFactor = 1.0f;
    protected float heightScaleFactor = 1.0f;

    public ScanResultView(Context context) {
        super(context);
        this.context = context;
    }

    public ScanResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final List<HmsScanGraphic> hmsScanGraphics = new ArrayList<>();

    public void clear() {
        synchronized (lock) {
            hmsScanGraphics.clear();
        }
        postInvalidate();
    }

    /**
     * No redraw is requested here, so a new graphic shows on the next invalidate, for example from
     * clear or setCameraInfo.
     */
    public void add(HmsScanGraphic hmsScanGraphic) {
        synchronized (lock) {
            hmsScanGraphics.add(hmsScanGraphic);
        }
    }


    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero preview size leaves the last scale factors in place, which start at 1.0.
            if ((previewWidth != 0.0f) && (previewHeight != 0.0f)) {
                // For example, a 1080x1920 canvas over a 1920x1080 preview gives widthScaleFactor
                // 0.5625 and heightScaleFactor about 1.778.
                widthScaleFactor = canvas.getWidth() / previewWidth;
                heightScaleFactor = canvas.getHeight() / previewHeight;
            }
            // Cleared before drawing so the list holds only the rectangles drawn in this pass.
            resultInfos.clear();
            for (HmsScanGraphic graphic : hmsScanGraphics) {
                graphic.drawGraphic(canvas);
            }
        }
    }

    public static class ResultInfo {
        public RectF rextX;
        public String content;

        public ResultInfo(RectF rextX, String content) {
            this.rextX = rextX;
            this.content = content;
        }
    }

    private ArrayList<String> list_recogSult = new ArrayList<>();
    private ArrayList<String> savePath = new ArrayList<>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                whichCircle(touchX, touchY);
                break;
            default:
                break;
        }
        // Returns true for every action so the view keeps receiving the gesture up to ACTION_UP.
        return true;
    }

    private void whichCircle(float x, float y) {
        for (int i = 0; i < resultInfos.size(); i++) {
            ResultInfo rect = resultInfos.get(i);
            // The mapping in drawGraphic mirrors x, so right is less than left. This test
            // therefore means right < x < left and top < y < bottom.
            if (x < rect.rextX.left && x > rect.rextX.right && y > rect.rextX.top && y < rect.rextX.bottom) {
                if (!TextUtils.isEmpty(rect.content)) {
                    if (CheckUtils.isLegalVin(rect.content)) {
                        String carVin = "VIN码:" + rect.content;
                        list_recogSult.clear();
                        list_recogSult.add(carVin);
                        EventBus.getDefault().post(new CarVinScanBus(list_recogSult, savePath, "不知道啊"));
                        ((CommonActivity) context).finish();
                    }
                }
            }
        }
    }

    /**
     * Uses only the first rectangle from the last draw and does nothing when none was drawn.
     */
    public void click() {
        if (resultInfos.size() > 0) {
            ResultInfo rect = resultInfos.get(0);
            if (!TextUtils.isEmpty(rect.content) && CheckUtils.isLegalVin(rect.content)) {
                String carVin = "VIN码:" + rect.content;
                list_recogSult.clear();
                list_recogSult.add(carVin);
                EventBus.getDefault().post(new CarVinScanBus(list_recogSult, savePath, "不知道啊"));
                ((CommonActivity) context).finish();
            } else {
                Toast.makeText(context, "onAnalyzeFailed", Toast.LENGTH_LONG).show();
            }
        }
    }

    public interface onViewClick {
        void onClick(float x, float y);
    }

    public static class HmsScanGraphic {
        private static final int TEXT_COLOR = Color.WHITE;

        private final Paint rectPaint;
        private final Paint hmsScanResult;
        private ScanResultView scanResultView;

        private final HmsScan hmsScan;

        private static final float STROKE_WIDTH = 4.0f;
        private static final float TEXT_SIZE = 35.0f;
        private Context context;

        public HmsScanGraphic(Context activity, ScanResultView scanResultView, HmsScan hmsScan) {
            this(activity, scanResultView, hmsScan, TEXT_COLOR);
        }

        public HmsScanGraphic(Context activity, ScanResultView overlay, HmsScan hmsScan, int color) {
            this.context = activity;
            this.scanResultView = overlay;
            this.hmsScan = hmsScan;
            rectPaint = new Paint();
            rectPaint.setColor(color);
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(STROKE_WIDTH);

            hmsScanResult = new Paint();
            hmsScanResult.setColor(TEXT_COLOR);
            hmsScanResult.setTextSize(TEXT_SIZE);
        }

        public void drawGraphic(Canvas canvas) {
            if (hmsScan == null) {
                return;
            }
            RectF origin = new RectF(hmsScan.getBorderRect());
            RectF mappingRectF = new RectF();
            // The scan rectangle is turned a quarter turn: its top and bottom, scaled and mirrored
            // across the canvas width, become x, and its left and right become y. With the scale
            // factors above, left 100, top 200, right 300, bottom 400 map to left 967.5, right
            // 855, top about 177.8, bottom about 533.3.
            mappingRectF.left = canvas.getWidth() - scaleX(origin.top);
            mappingRectF.top = scaleY(origin.left);
            mappingRectF.right = canvas.getWidth() - scaleX(origin.bottom);
            mappingRectF.bottom = scaleY(origin.right);
            //在识别框中心位置绘制图标
            BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_r);
            Bitmap DrawMap = bd.getBitmap();
            // The bitmap's top-left corner goes at the rectangle's midpoint, about (911.25, 355.6)
            // in the example.
            canvas.drawBitmap(DrawMap,
                    mappingRectF.left + (((mappingRectF.right - mappingRectF.left) / 2)),
                    mappingRectF.bottom - ((mappingRectF.bottom - mappingRectF.top) / 2), rectPaint);
            // Recording the mapped rectangle lets touches be tested in screen coordinates,
            // together with the scan's raw value.
            ResultInfo info = new ResultInfo(mappingRectF, hmsScan.originalValue);
            resultInfos.add(info);
        }

        /**
         * Reads the owning view's factors at call time, so the values set in the current onDraw
         * apply.
         */
        public float scaleX(float horizontal) {
            return horizontal * scanResultView.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * scanResultView.heightScaleFactor;
        }
    }

}
