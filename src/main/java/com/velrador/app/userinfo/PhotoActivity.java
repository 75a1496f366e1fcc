/*
 * Shows one battery photo whose URL comes from the intent, can replace it, and returns the current
 * URL to the caller. When canEdit is true, the right title text opens a camera-or-gallery dialog.
 * Either choice starts the TakePhoto flow through customHelper after 300 ms. takeSuccess hands the
 * first image's path to a handler, which compresses the image, shows a loading dialog and uploads
 * the file under tag 1. A successful upload updates the shown image, and both exit paths return
 * imageUrl with result code 6.
 */
package com.velrador.app.userinfo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.FileBean;
import com.velrador.app.utils.CustomHelper;
import com.velrador.app.utils.GlideImgManager;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PictureUtil;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.view.DialogTakePhoto;
import com.velrador.app.view.TitleBarView;
import com.velrador.app.view.imagviewpagershow.PhotoView;
import com.velrador.app.view.imagviewpagershow.PhotoViewAttacher;

import java.io.File;

/**
 * 电池相册
 */

public class PhotoActivity extends TakePhotoActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.imgview)
    PhotoView imgview;
    private PhotoViewAttacher mAttacher;
    CustomHelper customHelper;

    /**
     * Defaults to false when the extra is absent, which leaves the screen view-only with the
     * replace text hidden.
     */
    private boolean canEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        this.customHelper = new CustomHelper(false, true, true, false, true, true, 5200, 300, 300, true, false, true, getTakePhoto());

        // Null if the extra is missing. It is passed unchanged to the image loader and returned to
        // the caller.
        imageUrl = getIntent().getStringExtra("imageUrl");
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        GlideImgManager.setImagViewModify(this, imageUrl, imgview);

        titlebar.setTitle("电池相册");
        titlebar.getRightText().setText("更换");
        if (canEdit) {
            titlebar.getRightText().setVisibility(View.VISIBLE);
        } else {
            titlebar.getRightText().setVisibility(View.GONE);
        }

        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogTakePhoto.ShowDialog();
            }
        });
        titlebar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, so both the title bar's back image and the system back
                // key return the same result.
                Intent intent = new Intent();
                intent.putExtra("imageUrl", imageUrl);
                setResult(6, intent);
                finish();
            }
        });

    }

    /**
     * Built as a field initializer, before onCreate runs. Its callbacks touch titlebar and
     * customHelper only when the user picks an option, by which time onCreate has assigned both.
     */
    DialogTakePhoto dialogTakePhoto = new DialogTakePhoto(this) {
        @Override
        public void OpenCamera() {
            // Both choices post the start of the photo flow onto the title bar's queue, delayed by
            // 300 ms.
            titlebar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    customHelper.OnTackPcth(getTakePhoto());
                }
            }, 300);

        }

        @Override
        public void ChooseImg() {
            titlebar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    customHelper.OnShow(getTakePhoto(), 1);
                }
            }, 300);
        }
    };
    /**
     * Holds the original URL until an upload succeeds, then the new full URL. This is the value
     * handed back on exit.
     */
    private String imageUrl;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("imageUrl", imageUrl);
        setResult(6, intent);
        super.onBackPressed();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used. An empty image list would throw IndexOutOfBoundsException.
        TImage image = result.getImages().get(0);
        Message mMessage = new Message();
        // A new handler is created for each result. The message is empty and only triggers the
        // work, while the path travels in the handler's field.
        MyHander myHander = new MyHander(image.getOriginalPath());
        myHander.sendMessage(mMessage);
    }

    public class MyHander extends Handler {

        String urlImg;

        public MyHander(String u) {

            this.urlImg = u;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("msg", "输出图路径---" + urlImg);

            // The compressed copy's returned path is what gets uploaded, not the original file.
            String mFile = PictureUtil.compressImage(PhotoActivity.this, urlImg, 50);

            File file = new File(mFile);

            LoadingDialogUtils.showDialog(PhotoActivity.this);

            // Tag 1 is passed, but ShowResponse does not check the tag, because this is the only
            // request on this screen.
            mOkhttpHelper.postFile("https://app.example/v2/api/common/upload", file, 1);

        }
    }

    OkhttpHelper mOkhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String msg, int code) {

            // Only a reply that ResponseUtils accepts is parsed, so a failed upload leaves both
            // imageUrl and the shown image unchanged.
            if (ResponseUtils.isSucceed(PhotoActivity.this, msg)) {

                FileBean fileBean = new Gson().fromJson(msg, FileBean.class);

                // The app-wide data keeps the path exactly as returned. Only imageUrl gets the
                // server prefix, so the loader and the caller receive a full address.
                MyApplication.dataCont.setPicture(fileBean.getFileUrl());
                imageUrl = "http://app.example/v2" + fileBean.getFileUrl();

                GlideImgManager.setImagViewModify(PhotoActivity.this, imageUrl, imgview);

            }
        }

        @Override
        protected void ShowError(String msg, int code) {

        }
    };

}
