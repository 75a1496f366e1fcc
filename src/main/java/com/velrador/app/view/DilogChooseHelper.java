/*
 * Shows a confirmation dialog with title and content from the viewdilog layout as soon as a
 * subclass is constructed. The three-argument constructor offers OK and cancel. The four-argument
 * one hides the cancel view and the viewlinw divider, leaving OK as the only button. OK calls the
 * subclass's OnclikOK before dismissing, and outside touches do not close either variant.
 */
package com.velrador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrador.app.R;

public abstract class DilogChooseHelper {
    Dialog myDialog;

    /**
     * 选择
     */
    public DilogChooseHelper(Context context,String title,String content){
        myDialog=new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.viewdilog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        TextView txttitle=(TextView) myDialog.getWindow().findViewById(R.id.txt_title);
        TextView txtcontent=(TextView) myDialog.getWindow().findViewById(R.id.txt_content);
        txttitle.setText(title);
        txtcontent.setText(content);

        myDialog.getWindow().findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so if it throws, the dialog stays on screen.
                OnclikOK();
                myDialog.dismiss();

            }

        });
        myDialog.getWindow().findViewById(R.id.txt_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

    }
    /**
     * 选择
     */
    public DilogChooseHelper(Context context,String title,String content,boolean isShow){
        myDialog=new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.viewdilog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        // Hides the viewlinw divider; together with the hidden cancel view below, this leaves a
        // single button.
        myDialog.getWindow().findViewById(R.id.viewlinw).setVisibility(View.GONE);
        TextView txttitle=(TextView) myDialog.getWindow().findViewById(R.id.txt_title);
        TextView txtcontent=(TextView) myDialog.getWindow().findViewById(R.id.txt_content);
        TextView txtcancle=(TextView) myDialog.getWindow().findViewById(R.id.txt_over);
        txtcancle.setVisibility(View.GONE);
        txttitle.setText(title);
        txtcontent.setText(content);
        myDialog.getWindow().findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclikOK();
                myDialog.dismiss();
            }

        });
    }
    public abstract void OnclikOK();
}
