/*
 * Holds no state; each call starts a new Glide request tied to the lifecycle of the given context
 * and loads into the given view.
 */
package com.garberex.aks.imgloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garberex.aks.utils.GlideRoundTransform;

/**
 * Glide helpers that take any model Glide accepts (URL string, resource id, ...).
 */
public class GlideImgManager {

    /**
     * Centre-cropped with 6dp rounded corners.
     */
    public static void loadRoundImg(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 6)))
                .into(imageView);
    }
}
