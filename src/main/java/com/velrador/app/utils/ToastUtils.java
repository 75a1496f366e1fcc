/*
 * Builds a rounded white-text TextView in code and shows it as the toast's view.
 */
package com.velrador.app.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts in a rounded box: green for a success message, dark grey otherwise.
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg, boolean success) {
        // One value, 12 dp in pixels, serves as both the inner padding and the corner radius; at
        // density 2 that is 24 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(success ? 0xE0388E3C : 0xE0333333);
        bg.setCornerRadius(pad);
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad, pad, pad, pad);
        text.setBackground(bg);
        // makeText's own text view is replaced by setView, so the message shown is the one set on
        // text.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setView(text);
        toast.show();
    }
}
