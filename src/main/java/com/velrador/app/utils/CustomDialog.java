/*
 * Builds a confirm dialog in code: a rounded white box with a title above a row of two equal-width
 * buttons, cancel on the left and confirm on the right. The caller sets the title and gives each
 * button its text and listener. A button with no listener does nothing when tapped, and clicks do
 * not close the dialog, so each listener must call dismiss.
 */
package com.velrador.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrador.app.R;

/**
 * A confirm dialog: a title over a cancel and a confirm button. The listeners dismiss it
 * themselves.
 */
public class CustomDialog extends Dialog {
    private final TextView title;
    private final TextView cancel;
    private final TextView confirm;

    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }

    public interface onCancelOnclickListener {
        void onCancelClick();
    }

    public CustomDialog(Context context) {
        super(context, R.style.loading_dialog);
        // All sizes come from 16dp. At density 2, for example, pad is 32px, the minimum width is
        // 512px and the corner radius is 16px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(pad * 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        title = text(context, pad);
        title.setTextSize(17);
        root.addView(title);
        LinearLayout buttons = new LinearLayout(context);
        cancel = text(context, pad);
        confirm = text(context, pad);
        confirm.setTextColor(0xFF1E88E5);
        // A width of 0 with weight 1 on each button splits the row evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Shared look for the title and both buttons: centred text, pad on every side, dark grey
     * colour.
     */
    private static TextView text(Context context, int pad) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF333333);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Calling this again replaces both the text and the listener. The listener runs on every
     * click, repeated taps included.
     */
    public void setConfirmOnclickListener(String text, final onConfirmOnclickListener listener) {
        confirm.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClick();
            }
        });
    }

    /**
     * Works like the confirm setter: the text and listener replace any earlier ones, and the
     * dialog stays open unless the listener closes it.
     */
    public void setCancelOnclickListener(String text, final onCancelOnclickListener listener) {
        cancel.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick();
            }
        });
    }
}
