/*
 * Drives a TextView as a countdown label: each tick shows the remaining whole seconds with the
 * first two characters red and keeps clicks off. Finishing puts back the retry text and makes the
 * view clickable and focusable again.
 */
package com.velrador.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 计时器设置
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        //第一个参数为总的倒计时时长，第二个参数为countDownInterval（两次onTick的时间间隔）
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        //重新给Button设置文字
        mTextView.setText("重新获取");
        //设置可点击
        mTextView.setClickable(true);
        mTextView.setFocusable(true);
    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59秒 and the last sub-second tick
        // shows 0秒.
        mTextView.setText(millisUntilFinished / 1000 + "秒");
        //将前两个字符标红
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());     //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Indices 0 to 2 colour two characters: for 59秒 both digits, for 5秒 the digit and the
        // suffix; the text is always at least two characters.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }
}
