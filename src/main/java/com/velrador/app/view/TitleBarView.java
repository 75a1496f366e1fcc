/*
 * Builds its children in code: a back TextView on the left, a single-line centred title, and on
 * the right a picture and a text, both GONE until a screen shows them through the getters. The
 * left view and the right picture pair certain icons with a word from word(), set each time the
 * int icon setter runs; the right picture draws that word itself to the left of its image.
 */
package com.velrador.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrador.app.R;

/**
 * Title bar of every screen: back (finishes the screen), title, and a hidden right picture or text.
 */
public class TitleBarView extends RelativeLayout {

    private final TextView leftImage;
    private final TextView middleText;
    private final ImageView rightPic;
    private final TextView rightText;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int pad = dp(12);
        setBackgroundColor(getResources().getColor(R.color.blue));

        // Overrides the int form of the drawable setter so every icon change through it also
        // updates the word; the Drawable form is not covered and leaves the text unchanged.
        leftImage = new TextView(context) {
            @Override
            public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
                super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
                setText(word(left));
            }
        };
        leftImage.setTextColor(Color.WHITE);
        leftImage.setCompoundDrawablePadding(dp(4));
        leftImage.setGravity(Gravity.CENTER_VERTICAL);
        leftImage.setPadding(pad, 0, pad, 0);
        // Goes through the override above, so the back icon arrives with its back word.
        leftImage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_back, 0, 0, 0);
        leftImage.setOnClickListener(new OnClickListener() {
            // The bar's context must be an Activity, or this cast throws ClassCastException on
            // tap.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        addView(leftImage, rule(ALIGN_PARENT_LEFT));

        middleText = new TextView(context);
        middleText.setTextColor(Color.WHITE);
        middleText.setTextSize(18);
        middleText.setSingleLine();
        middleText.setEllipsize(TextUtils.TruncateAt.END);
        // Leaves 88 dp of the screen width on each side of the centred title for the side
        // children; e.g. a 720 px wide screen at density 2 allows 720 - 352 = 368 px.
        middleText.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(176));
        middleText.setGravity(Gravity.CENTER);
        addView(middleText, rule(CENTER_IN_PARENT));

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(leftImage.getTextSize());
        rightPic = new ImageView(context) {
            private String word = "";

            @Override
            public void setImageResource(int resId) {
                super.setImageResource(resId);
                word = word(resId);
                // The left padding reserves room for the word and pushes the image right; e.g. at
                // density 2 with a word 30 px wide: 24 + 30 + 8 = 62 px.
                setPadding(pad + (int) paint.measureText(word) + dp(4), 0, pad, 0);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Drawn at x = pad inside the reserved padding; the baseline formula centres the
                // text vertically because ascent is negative.
                canvas.drawText(word, pad, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
            }
        };
        rightPic.setPadding(pad, 0, pad, 0);
        rightPic.setVisibility(GONE);
        addView(rightPic, rule(ALIGN_PARENT_RIGHT));

        rightText = new TextView(context);
        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setVisibility(GONE);
        // Wrap-content height with a right margin instead of rule(), so this child is not 48 dp
        // high.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = pad;
        addView(rightText, lp);
    }

    public void setTitle(String title) {
        middleText.setText(title);
    }

    public TextView getLeftImage() {
        return leftImage;
    }

    public TextView getMiddleText() {
        return middleText;
    }

    public ImageView getRightPic() {
        return rightPic;
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * The bar itself, whose colour callers change.
     */
    public View getAllBackground() {
        return this;
    }

    /**
     * The word shown beside a placeholder picture of the bar.
     */
    private String word(int picture) {
        // An icon not in this list, or 0 for no icon, gets no word.
        int word = picture == R.mipmap.ic_back ? R.string.back_top : picture == R.mipmap.ic_header ? R.string.lay_me
                : picture == R.mipmap.ic_trend ? R.string.lay_trend : picture == R.mipmap.ic_message ? R.string.lay_messages
                : picture == R.mipmap.ic_search_btn ? R.string.search : picture == R.mipmap.ic_share ? R.string.lay_share : 0;
        return word == 0 ? "" : getResources().getString(word);
    }

    /**
     * Parameters of a 48 dp high, vertically centred child placed by the given rule.
     */
    private LayoutParams rule(int verb) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(verb);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private int dp(int value) {
        // The result is truncated, not rounded: 12 dp at density 2.625 is 31.5, giving 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
