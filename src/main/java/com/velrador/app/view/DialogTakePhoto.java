/*
 * Offers a bottom sheet for choosing an image, opening the camera or cancelling. The constructor
 * only stores the activity. Each ShowDialog call inflates the layout and builds and shows a new
 * dialog, pinned to the bottom at full screen width. One shared click listener handles all three
 * buttons by id, dismissing the current dialog before calling ChooseImg or OpenCamera.
 */
package com.velrador.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velrador.app.R;

public abstract class DialogTakePhoto {

    Activity context;
    /**
     * Replaced on every ShowDialog call; the click listener dismisses whichever dialog was built
     * last.
     */
    Dialog mCameraDialog;

    protected DialogTakePhoto(Activity context){
        this.context = context;
    }

    public  void ShowDialog(){
        mCameraDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_take_photo,
                null);
        //初始化视图
        root.findViewById(R.id.btn_choose_img).setOnClickListener(onClickListener);
        root.findViewById(R.id.btn_open_camera).setOnClickListener(onClickListener);
        root.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full display width in pixels, so the sheet spans the screen edge to edge.
        lp.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes unspecified specs, so getMeasuredHeight yields the layout's natural
        // height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    public abstract void ChooseImg();

    public abstract void OpenCamera();

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks from any other id fall through with no effect.
            switch (v.getId()) {
                case R.id.btn_open_camera:
                    mCameraDialog.dismiss();
                    OpenCamera();
                    break;
                case R.id.btn_choose_img:
                    mCameraDialog.dismiss();
                    ChooseImg();
                    break;
                case R.id.btn_cancel:
                    mCameraDialog.dismiss();
                    break;
            }
        }
    };
}
