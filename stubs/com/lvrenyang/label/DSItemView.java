// Stand-in for the lvrenyang label library (not served): base view of a label item placed in millimetres.
package com.lvrenyang.label;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A label item in a FrameLayout. Position and size are in mm; the view is laid out at
 * mm / 25.4 * dpi dots, times scale pixels per dot. Subclasses set FrameLayout.LayoutParams first.
 */
public abstract class DSItemView extends View {
    protected DSItemType itemType;
    protected String itemName;
    protected double mmx, mmy, mmw, mmh;
    protected double dpiw, dpih, scale;

    protected DSItemView(Context context, DSItemType type) {
        super(context);
        itemType = type;
    }

    public abstract DSItemData getViewData();

    /** The item as printer command bytes. */
    protected abstract byte[] cmdBytes();

    public void setItemDpi(double dpiw, double dpih) {
        this.dpiw = dpiw;
        this.dpih = dpih;
        place();
    }

    public void setItemPosition(double mmx, double mmy) {
        this.mmx = mmx;
        this.mmy = mmy;
        place();
    }

    public void setItemScale(double scale) {
        this.scale = scale;
        place();
    }

    public void setItemSize(double mmw, double mmh) {
        this.mmw = mmw;
        this.mmh = mmh;
        place();
    }

    public double getItemDpiW() {
        return dpiw;
    }

    public double getItemDpiH() {
        return dpih;
    }

    public double getItemScale() {
        return scale;
    }

    public double getItemPositionMmx() {
        return mmx;
    }

    public double getItemPositionMmy() {
        return mmy;
    }

    private void place() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = (int) (mmx / 25.4 * dpiw * scale);
        params.topMargin = (int) (mmy / 25.4 * dpih * scale);
        params.width = (int) (mmw / 25.4 * dpiw * scale);
        params.height = (int) (mmh / 25.4 * dpih * scale);
        setLayoutParams(params);
    }
}
