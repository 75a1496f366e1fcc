/*
 * Implementations supply what the same and different choices do. openPopupWindow inflates the
 * given layout, fills in the last battery's model and CCA, and shows it at the bottom while the
 * activity window is dimmed to half alpha. Every close restores full alpha through the dismiss
 * listener, and a choice dismisses the popup before its callback runs.
 */
package com.velrador.app.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrador.app.R;

/**
 * Bottom popup showing the last battery (brand and model, CCA and standard) and asking whether the
 * new one is the same battery or a different one.
 */
public abstract class PickerUtils {
    private PopupWindow popupWindow;

    public abstract void onSameClick();

    public abstract void onDifferentClick();

    /**
     * Opens the popup layout res (ids tv_battery_model, tv_battery_cca, tv_same, tv_different,
     * tv_cancel) at the bottom of the activity, dimming it while open.
     */
    public void openPopupWindow(final Activity activity, View anchor, int res, String model, String cca) {
        // A second open while the popup is showing is ignored, so repeated taps do not stack
        // popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(res, null);
        ((TextView) view.findViewById(R.id.tv_battery_model)).setText(model);
        ((TextView) view.findViewById(R.id.tv_battery_cca)).setText(cca);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it; focusable lets the back key close it too.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whether by a choice, cancel, back or an outside tap, so the
                // dimming is always undone.
                setBackgroundAlpha(activity, 1f);
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the window is bright again before the callback acts;
                // tv_cancel matches neither branch and only closes.
                popupWindow.dismiss();
                if (v.getId() == R.id.tv_same) {
                    onSameClick();
                } else if (v.getId() == R.id.tv_different) {
                    onDifferentClick();
                }
            }
        };
        view.findViewById(R.id.tv_same).setOnClickListener(listener);
        view.findViewById(R.id.tv_different).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
