/*
 * Shows a titled dialog with a text field as soon as a subclass is constructed. OK hands non-empty
 * text to GetEdt and then dismisses; empty text shows a toast and keeps the dialog open. The
 * tv_over view dismisses without a callback, and the dialog is held only by local variables and
 * its listeners.
 */
package com.velrador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.velrador.app.R;
import com.velrador.app.utils.ToastUtils;

public abstract class DialogWithEditTextHelper {

    public abstract void GetEdt(String str);
    public DialogWithEditTextHelper(Context  context,String title ){
        final Dialog myDialog = new Dialog(context,R.style.loading_dialog);
        Window   window=myDialog.getWindow();
        window.setContentView(R.layout.dialog_prompt_with_edittext);
        EditText et_content=(EditText) myDialog.findViewById(R.id.et_content);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        TextView tvTitle = (TextView) myDialog.getWindow().findViewById(R.id.tv_title);
        tvTitle.setText(title);
        myDialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected; whitespace such as two spaces counts as
                // content and reaches GetEdt unchanged.
                if (!TextUtils.isEmpty(et_content.getText().toString())){
                    GetEdt(et_content.getText().toString());

                    myDialog.dismiss();
                }else  {
                    ToastUtils.showShortToast(context,"请输入内容!",false);
                }

            }
        });
        myDialog.getWindow().findViewById(R.id.tv_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

}
