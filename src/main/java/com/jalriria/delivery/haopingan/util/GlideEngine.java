/*
 * Adapts Glide to the EasyPhotos ImageEngine interface through one lazily created shared instance.
 * Photos and animated GIFs load into views with a cross-fade, a GIF can also be shown as a still
 * bitmap, and getCacheBitmap fetches a bitmap synchronously.
 */
package com.jalriria.delivery.haopingan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Glide加载引擎, 实现ImageEngine
 */
public class GlideEngine implements ImageEngine {
    /**
     * A private constructor, so getInstance is the only way to get an engine.
     */
    private GlideEngine() {
    }

    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (null == instance) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating an engine.
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String gifUri, ImageView imageView) {
        // asBitmap decodes a single still frame, so the GIF does not animate.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String uri, int maxWidth, int maxHeight) throws Exception {
        // get() blocks until the load finishes and throws if it fails, and Glide rejects it on the
        // main thread. submit limits the decode to maxWidth by maxHeight.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(maxWidth, maxHeight)
                .get();
    }


}
