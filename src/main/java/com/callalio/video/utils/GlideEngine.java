/*
 * Adapts Glide to the album picker's image engine, loading each given uri into its view.
 */
package com.callalio.video.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads the album picker's images with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap makes a GIF show as a single still image instead of animating.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }
}
