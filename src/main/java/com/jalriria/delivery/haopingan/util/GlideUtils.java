/*
 * Static helpers that load an image into an ImageView with Glide through the application context
 * BaseApp.sContext, so loads follow the application's lifecycle rather than an activity's. Each
 * helper builds RequestOptions for one style: plain, fixed size, circular, or rounded corners. All
 * but the rounded one share the same placeholder and error image.
 */
package com.jalriria.delivery.haopingan.util;

import android.widget.ImageView;

import com.base.BaseApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalriria.delivery.haopingan.R;

public class GlideUtils {
    /**
     * Both fields are public and not final, so a change made by any caller affects every later
     * load.
     */
    public static int errorImg = R.mipmap.ic_def_img;
    public static int placeholderImg = R.mipmap.ic_def_img;


    /**
     * 加载普通图片
     *
     * @param url
     * @param view
     */
    public static void loadImage(String url, ImageView view) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(BaseApp.sContext)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载普通图片(整形)
     *
     * @param resid
     * @param view
     */
    public static void loadImage(int resid, ImageView view) {
        // Loads a drawable resource by id instead of a URL, with the same crop and fallbacks.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(BaseApp.sContext)
                .load(resid)
                .apply(options)
                .into(view);
    }

    /**
     * 加载指定大小图片
     *
     * @param url
     * @param view
     * @param width
     * @param height
     */
    public static void loadImageSize(String url, ImageView view, int width, int height) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderImg)
                .error(errorImg)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(BaseApp.sContext)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param imageView
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        RequestOptions cropOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(placeholderImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(BaseApp.sContext)
                .load(url)
                .apply(cropOptions).into(imageView);
    }

    /**
     * 加载圆角矩形图片
     *
     * @param url
     * @param view
     */
    public static void loadRectImage(String url, ImageView view) {
        // The corner radius of 10 is in pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // CenterCrop runs before rounding, so the corners are cut on the cropped image. With both
        // disk and memory caching off, every call loads the image again, and no placeholder or
        // error image is set.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).
                diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(BaseApp.sContext).asBitmap().load(url).apply(options).into(view);
    }

}
