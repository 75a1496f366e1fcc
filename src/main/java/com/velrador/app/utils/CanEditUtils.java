/*
 * Toggles a TextView between an editable look, with the ic_next icon on its right and click and
 * focus enabled, and a read-only look with no icon and both disabled.
 */
package com.velrador.app.utils;

import android.widget.TextView;

import com.velrador.app.R;

public class CanEditUtils {

    public static void setCanEdit(boolean yesOrNo, TextView tvCanEdit) {
        if (yesOrNo) {
            tvCanEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_next,0);//设置左上右下四个位置的图片（0，取消该位置图片）
            tvCanEdit.setClickable(true);
            tvCanEdit.setFocusable(true);
        } else {
            tvCanEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);//设置左上右下四个位置的图片（0，取消该位置图片）
            tvCanEdit.setClickable(false);
            tvCanEdit.setFocusable(false);
        }
    }
}
