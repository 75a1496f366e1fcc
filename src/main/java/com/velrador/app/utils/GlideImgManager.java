/*
 * Loads images into ImageViews through Glide, the methods differing mainly in their placeholder
 * and error drawables. The four URL methods turn a relative path into a full address by prefixing
 * a fixed image host when the text lacks "http". The file method and setCompanyLogo load their
 * argument as given.
 */
package com.velrador.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrador.app.R;

import java.io.File;

/**
 * 图片显示
 */

public class GlideImgManager {
    // 设置默认图片
    public static void setImagView(final Context context, final String url, final ImageView imageView) {
        String mUrl = url;
        if (!url.contains("http")) {
            mUrl = "http://img-server.example/v2" + url;
        }
        Glide.with(context).load(mUrl)
                .error(R.mipmap.ic_nixu_logo)
                .placeholder(R.mipmap.ic_nixu_logo)
                .into(imageView);
    }

    public static void setImagViewBG(final Context context, final String url, final ImageView imageView) {
        String mUrl = url;
        if (!url.contains("http")) {
            mUrl = "http://img-server.example/v2" + url;
        }
        // Only an error drawable is set here, unlike setImagView, which also sets a placeholder.
        Glide.with(context).load(mUrl)
                .error(R.mipmap.ic_main_background)
                .into(imageView);
    }

    //设置图片显示为修改图
    public static void setImagViewModify(final Context context, final String url, final ImageView imageView) {
        String mUrl = url;
        if (!url.contains("http")) {
            mUrl = "http://img-server.example/v2" + url;
        }
        // Same host rule as above, with the default picture shown on failure.
        Glide.with(context).load(mUrl)
                .error(R.mipmap.ic_default_pic)
                .into(imageView);
    }

    // 设置默认图片
    public static void setImagViewIcon(final Context context, final String url, final ImageView imageView) {
        String mUrl = url;
        if (!url.contains("http")) {
            // Same prefix rule; the modify logo serves as both placeholder and error image.
            mUrl = "http://img-server.example/v2" + url;
        }
        Glide.with(context).load(mUrl)
                .placeholder(R.mipmap.ic_logo_modify)
                .error(R.mipmap.ic_logo_modify)
                .into(imageView);
    }

    //加载文件
    public static void setImagViewWithFile(final Context context, File file, final ImageView imageView) {
        // A File skips the host rule entirely, and the default picture covers loading and failure.
        Glide.with(context).load(file)
                .error(R.mipmap.ic_default_pic)
                .placeholder(R.mipmap.ic_default_pic)
                .into(imageView);
    }

    /**
     * 图片的加载，限定设置企业 logo
     *
     * @param context 上下文
     * @param url     企业logo图片的url
     * @param view    用来显示图片的imageview控件
     */
    public static void setCompanyLogo(final Context context, final String url, final ImageView view) {
        // No host prefix is added here, so a relative path goes to Glide as is.
        Glide.with(context)
                .load(url)
                .error(R.mipmap.ic_logo_modify)
                .placeholder(R.mipmap.ic_logo_modify)
                .into(view);
    }
}
