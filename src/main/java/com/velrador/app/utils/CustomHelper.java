/*
 * Applies one fixed set of pick, crop and compression choices to a TakePhoto instance. The
 * constructor stores the flags, prepares a temporary JPEG path under external storage and pushes
 * compression and photo options into the given TakePhoto. OnShow and OnTackPcth then start
 * gallery, document or camera picking, building crop options from the same fields. The crop width
 * and height also serve as the compression limits.
 */
package com.velrador.app.utils;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class CustomHelper {
    /***
     * 当前裁剪的参数
     ********/
    boolean b_jianqie = false;
    /**
     * 是否使用自带剪切工具
     ******/
    boolean b_caijiangongju = false;
    /**
     * 裁剪按比例还是按尺寸（true:比例，false:尺寸）
     *******/
    boolean b_kuan_gao = false;

    /*****
     * 当前压缩的参数
     **************************/
    /**
     * 是否使用自带压缩工具（同时启用自带相册）
     ****/
    boolean b_yasuogonju = false;

    /**
     * 是否压缩(ture:压缩，false:不压缩)
     ***/
    boolean b_yasuook = false;

    /***
     * 是否显示压缩缩进度
     *****/
    boolean b_yasuojindu = false;

    /**
     * 选择的图片最大多少（单位:byte）
     **/
    int img_size = 1024000;

    /**
     * 压缩字体是否带自带相册
     **********************/
    boolean b_zidaixiangce = false;

    /*****
     * 是否保存原图
     ********/
    boolean b_baocunyuantu = false;

    /*****
     * 是否从文件中选取图片
     *******/
    boolean b_conwenjina = false;
    /**
     * The name comes from the time the helper is built, so one instance reuses a single output
     * path for every crop or capture through imageUri.
     */
    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
    Uri imageUri;

    /*****
     * 裁剪的尺寸
     ***********/
    int img_kuang = 0;
    int img_gao = 0;

    /***
     * 初始化图片编辑配置
     ********************/
    public CustomHelper(boolean isCrop, boolean crop_type, boolean crop_kuanGao, boolean yasuogongju, boolean yasuofangshi, boolean b_yasuojindu, int img_size, int crop_kuan, int crop_gao, boolean b_zidaixiangce, boolean b_baocunyuantu, boolean b_conwenjina, TakePhoto takePhoto) {
        /*****
         *
         * 创建文件夹，存放压缩图片
         *
         * *************/
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // The parent folder is created first so that this file Uri points into a directory that
        // exists.
        imageUri = Uri.fromFile(file);
        //切换编辑配置
        b_jianqie = isCrop;
        // Every field is set before configCompress and configTakePhotoOption run below, because
        // both read fields rather than parameters. crop_type lands in b_caijiangongju, which
        // getCropOptions passes to setWithOwnCrop inverted.
        b_caijiangongju = crop_type;
        b_kuan_gao = crop_kuanGao;
        b_yasuogonju = yasuogongju;
        b_yasuook = yasuofangshi;
        this.b_yasuojindu = b_yasuojindu;
        this.img_size = img_size;
        // These two values feed both the crop options and the compression limits in
        // configCompress.
        img_kuang = crop_kuan;
        img_gao = crop_gao;
        this.b_zidaixiangce = b_zidaixiangce;
        this.b_baocunyuantu = b_baocunyuantu;
        this.b_conwenjina = b_conwenjina;
        //切换压缩配置
        configCompress(takePhoto);
        //切换拍照配置
        configTakePhotoOption(takePhoto);
    }

    /***
     * 打开相册
     ***********/
    public void OnShow(TakePhoto takePhoto, int count) {
        // A count above 1 takes the multi-pick path, which ignores b_conwenjina and imageUri; a
        // count of 1, 0 or below falls through to single-image picking.
        if (count > 1) {//多选
            if (b_jianqie) {//可以裁剪
                takePhoto.onPickMultipleWithCrop(count, getCropOptions());
            } else {
                takePhoto.onPickMultiple(count);
            }
        } else {
            // Single picks with cropping send the crop result to imageUri; uncropped picks pass no
            // destination.
            if (b_conwenjina) {//从文件中选取
                if (b_jianqie) {//可以裁剪
                    takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions());
                } else {
                    takePhoto.onPickFromDocuments();
                }
            } else {//从相册中选取
                if (b_jianqie) {//可以裁剪
                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                } else {
                    takePhoto.onPickFromGallery();
                }
            }
        }
    }

    /**
     * 打开相机
     ********************************/
    public void OnTackPcth(TakePhoto takePhoto) {
        // Logs the target path and crop flag at error level before each capture.
        Log.e("takePhoto_img", imageUri.getPath() + "----" + b_jianqie);

        // Both branches hand TakePhoto the same imageUri as the capture target.
        if (b_jianqie) {//可以裁剪
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    /**
     * 修改默认图片配置
     *********************/
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Own gallery is switched on only when b_yasuogonju is set; otherwise the builder default
        // stays.
        if (b_yasuogonju) {
            builder.setWithOwnGallery(true);
        }
        //纠正拍照的照片旋转角度
        builder.setCorrectImage(true);
        // Rotation correction is applied for every configuration.
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /***
     * 配置图片压缩
     ************/
    private void configCompress(TakePhoto takePhoto) {
        // With compression off, a null config is passed and progress is forced false, so
        // b_yasuojindu only matters when compressing.
        if (!b_yasuook) {
            takePhoto.onEnableCompress(null, false);
            return;
        }
        /****
         * 有关压缩配置的参数
         ***********************/
        //*b_yasuojindu  true:显示进度加载框    false:不显示进度加载框
        //img_size       最大值
        //img_kuang       宽
        //img_gao          高
        // b_yasuogonju    true:使用自带工具压缩                     false:使用鲁班工具压缩
        // b_baocunyuantu true：保存原图（用户拍照）false:不保存原图（用户拍照）
        int max_size = img_size;
        int max_kuang = img_kuang;
        int max_gao = img_gao;
        CompressConfig config;
        if (b_yasuogonju) {//自带压缩工具
            // The built-in compressor takes a single pixel limit, so the larger side is used: 800
            // by 600 gives 800, and two zero sizes give 0.
            config = new CompressConfig.Builder()
                    .setMaxSize(max_size)
                    .setMaxPixel(max_kuang >= max_gao ? max_kuang : max_gao)
                    .enableReserveRaw(b_baocunyuantu)
                    .create();
        } else {
            // The Luban path keeps width and height apart and sets reserve-raw on the config after
            // ofLuban wraps the options.
            LubanOptions option = new LubanOptions.Builder()
                    .setMaxHeight(max_gao)
                    .setMaxWidth(max_kuang)
                    .setMaxSize(max_size)
                    .create();
            config = CompressConfig.ofLuban(option);
            config.enableReserveRaw(b_baocunyuantu);
        }
        takePhoto.onEnableCompress(config, b_yasuojindu);
    }

    /**
     * Returns null when cropping is off; OnShow and OnTackPcth only call it inside b_jianqie
     * branches, so they never receive that null.
     */
    private CropOptions getCropOptions() {
        /***
         * 部分参数数据
         * ***************/
        //b_caijiangongju   true:表示剪切工具使用自带工具  false:表示剪切工具使用第三方工具
        //b_kuan_gao        true: 具体制定比例 false:具体制定尺寸
        //img_kuang         具体尺寸宽
        //img_gao           具体尺寸高
        int img_xi = img_kuang;
        int img_yi = img_gao;
        boolean isCrop = b_jianqie;
        // Inverted here, so b_caijiangongju true becomes setWithOwnCrop(false).
        boolean iscaijiangongju = !b_caijiangongju;
        if (!isCrop) return null;
        CropOptions.Builder builder = new CropOptions.Builder();
        // Ratio mode sets aspect only, e.g. 1 and 1 for a square; size mode sets output pixels
        // only, e.g. 800 by 600. The two pairs are never both set.
        if (b_kuan_gao) {
            builder.setAspectX(img_xi).setAspectY(img_yi);
        } else {
            builder.setOutputX(img_xi).setOutputY(img_yi);
        }
        builder.setWithOwnCrop(iscaijiangongju);
        //返回对象
        return builder.create();
    }
}
