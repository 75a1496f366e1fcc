/*
 * Shows a prompt dialog as soon as a subclass is constructed, using the dialog_prompt layout in
 * the loading_dialog style. The OK view dismisses the dialog and then calls the subclass's
 * OnclikOK, while the tv_over view only dismisses it; outside touches do not close it. The first
 * constructor fills in title and content, and the second shows a title-only variant with its
 * divider line visible.
 */
package com.velrador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrador.app.R;

public abstract class DialogHelper {
    /**
     * Created and shown in each constructor and dismissed by both buttons.
     */
    Dialog myDialog;

    public abstract void OnclikOK();
    public DialogHelper(Context context, String title, String content, boolean isViewtitle){
        myDialog=new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.dialog_prompt);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        TextView txtcontent=(TextView) myDialog.getWindow().findViewById(R.id.tv_content);
        TextView tvtitle=(TextView) myDialog.getWindow().findViewById(R.id.tv_title);
        // With isViewtitle false the title is removed from the layout, though its text is still
        // set.
        if (!isViewtitle){
            tvtitle.setVisibility(View.GONE);
        }
        tvtitle.setText(title);
        txtcontent.setText(content);
        myDialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed by the time OnclikOK runs.
                myDialog.dismiss();
                OnclikOK();
            }

        });
        myDialog.getWindow().findViewById(R.id.tv_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }
    public DialogHelper(Context context, String title){
        myDialog=new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.dialog_prompt);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        TextView tvOver=(TextView) myDialog.findViewById(R.id.tv_over);
        TextView txtcontent = (TextView) myDialog.getWindow().findViewById(R.id.tv_content);
        TextView tvtitle=(TextView) myDialog.getWindow().findViewById(R.id.tv_title);
        tvtitle.setText(title);
        myDialog.findViewById(R.id.viewline).setVisibility(View.VISIBLE);
        // The content view is hidden twice; the later INVISIBLE call wins, so it keeps its space
        // in the layout while showing nothing.
        txtcontent.setVisibility(View.GONE);
        tvOver.setVisibility(View.VISIBLE);
        tvtitle.setVisibility(View.VISIBLE);
        txtcontent.setVisibility(View.INVISIBLE);
        myDialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                OnclikOK();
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
