/*
 * Limits typed numbers to an upper bound and decimals to two fractional digits. setRegion stores
 * the bounds, max first, and setTextWatcher attaches the watcher that enforces them on every
 * change. Text without a dot is parsed as an int and text with a dot as a double; a value above
 * max is replaced by max with the caret at the end. A decimal within range but with more than two
 * digits after the dot is replaced by what DkWYUtils.getTwoNumStr returns for it.
 */
package com.velrador.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import com.velrador.app.utils.DkWYUtils;

/**
 *  设置EditText允许输入的数字的区间
 */
public class RegionNumberEditText extends EditText {

    private Context context;
    /**
     * Both bounds are 0 until setRegion runs.
     */
    private int min;
    private int max;
    //设置输入的取值范围
    public void setRegion(int max,int min){
         this.max=max;
         this.min=min;

    }
    public RegionNumberEditText(Context context) {
        super(context);
        this.context=context;
    }
    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }
    //text发生变化时触发的事件
    public void setTextWatcher(){
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A bound of -1 on either side turns checking off.
                if (start < 0 || min == -1 || max == -1){
                    return;
                }

                try {
                    if (".".equals(s)){
                        return;
                    }
                    // Whole-number path: empty text makes parseInt throw NumberFormatException,
                    // and the text is left alone.
                    if(!s.toString().contains(".")){
                        int value = Integer.parseInt(s.toString());
                        if (value > max){
                            String str = String.valueOf(max);
                            setText(str);
                            setSelection(str.length());
                        }else if (value < min){
                            String str = String.valueOf(min);
                        }
                    }
                    else{
                        double value=Double.parseDouble(s.toString());
                        // With max 100, typing 100.5 gives a value above max, so the text becomes
                        // 100.
                        if (value > max){
                            String str = String.valueOf(max);
                            setText(str);
                            setSelection(str.length());
                        }else if (value < min){
                            String str = String.valueOf(min);
                        }else{
                            //小数点后输入的位数
                            String[]parts=s.toString().split("\\.");
                            Log.i("TAG=====", "length=" + parts.length);
                            if(parts.length>1){
                                char[] charArray = parts[1].toCharArray();
                                if(charArray.length>2){
                                    String twoNumStr = DkWYUtils.getTwoNumStr(value);
                                    // setText runs this watcher again on the rewritten text.
                                    setText(twoNumStr);
                                    setSelection(twoNumStr.length());
                                }
                            }
                        }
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
