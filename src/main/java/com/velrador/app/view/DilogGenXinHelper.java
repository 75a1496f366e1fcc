/*
 * Shows an update prompt as soon as a subclass is constructed, putting the given version into the
 * title question and the update notes into the body. Only btn_ok has a listener: it passes the
 * captured urlstr to OnclikOK and then dismisses. Outside touches do not close the dialog.
 */
package com.velrador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrador.app.R;

public abstract class DilogGenXinHelper {
    Dialog myDialog;

    public DilogGenXinHelper(Context context,String version,String updataInfo,final String urlstr){
        myDialog=new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.lib_update_app_dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        TextView  tv_title= (TextView) myDialog.getWindow().findViewById(R.id.tv_title);
        tv_title.setText("是否升级到"+version+"版本？");
        TextView txtcontent=(TextView) myDialog.getWindow().findViewById(R.id.tv_update_info);
        txtcontent.setText(updataInfo);
        myDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclikOK(urlstr);

                myDialog.dismiss();

            }

        });

    }
    public abstract void OnclikOK(String urlstr);
}
