/*
 * Clamps typed whole numbers to an upper bound. setRegion switches the field to numeric input and
 * stores the bounds, max first. setTextWatcher then attaches a watcher that parses the text on
 * every change and replaces any value above max with max, putting the caret at the end.
 */
package com.velrador.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class RegionNumberDecimalEditText extends EditText {


    public RegionNumberDecimalEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegionNumberDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private Context context;
    /**
     * Both bounds start at 0 until setRegion is called, so with no region set, any positive number
     * is turned into 0 once the watcher is attached.
     */
    private int min;
    private int max;


    //设置允许输入的取值范围
    public void setRegion(int max, int min) {
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.max = max;
        this.min = min;
    }

    //text发生变化时触发的事件
    public void setTextWatcher() {
        // Each call attaches a further watcher.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int value;
                // A bound of -1 on either side turns the check off.
                if (start < 0 || min == -1 || max == -1) {
                    return;
                }

                try {
                    // Empty text or digits beyond int range throw NumberFormatException and are
                    // left as typed. With max 100, typing 150 becomes 100; the setText call
                    // re-enters this watcher, where 100 is no longer above max, so it stops.
                    value = Integer.parseInt(s.toString());
                    if (value > max) {
                        String str = String.valueOf(max);
                        setText(str);
                        setSelection(str.length());
                    } else if (value < min) {
                        String str = String.valueOf(min);
                    }
                } catch (NumberFormatException e) {
                    // non-numeric input is left as it is
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
