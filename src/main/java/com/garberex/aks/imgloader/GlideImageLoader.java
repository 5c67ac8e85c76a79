/*
 * Adapts the banner library's ImageLoader by passing each page's path object straight to Glide,
 * using the shared cache options from GlideUtil.
 */
package com.garberex.aks.imgloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garberex.aks.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page's image (a URL) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(GlideUtil.getCacheOptions()).into(imageView);
    }
}
