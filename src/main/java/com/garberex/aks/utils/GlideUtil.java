/*
 * Loads images into ImageViews through Glide, pairing each load with one of several preset
 * RequestOptions. The presets are built lazily on first use and kept in static fields, so later
 * calls reuse the same objects. The rounded-corner preset is also rebuilt whenever the requested
 * rate differs from the one cached in roundRate. All presets use the same drawable as placeholder
 * and on error, and differ in disk caching, cropping and transformation.
 */
package com.garberex.aks.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;

public class GlideUtil {
    private static RequestOptions gifOption;
    private static RequestOptions options;
    private static RequestOptions circleOptions;
    private static RequestOptions cacheOption;
    private static RequestOptions roundOptions;
    // 圆角选项缓存所对应的圆角大小
    private static float roundRate;

    public static void GlidCirlceImg(String imgUrl,  ImageView mImg2) {

        // Glide.with on the view's context ties the request to that context's lifecycle.
        Glide.with(mImg2.getContext())
                .load(imgUrl)
                .apply(getCircleOptions())
                .into(mImg2);
    }
    public static void GlidRoundImg(String imgUrl, ImageView iv) {
        // Uses a default corner rate of 6 when none is given.
        GlidRoundImg(imgUrl, iv, 6);
    }
    public static void GlidRoundImg(String imgUrl, ImageView iv,float rate) {
        Glide.with(iv.getContext())
                .load(imgUrl)
                .apply(getRounOptions(rate))
                .into(iv);
    }
    public static void GlidImg(String imgUrl1, ImageView mImg1) {
        Glide.with(mImg1.getContext())
                .load(imgUrl1)
                .apply(getOptions())
                .into(mImg1);

    }
    public static void GlidImgCatch(String imgUrl1, ImageView mImg1) {
        Glide.with(mImg1.getContext())
                .load(imgUrl1)
                .apply(getCacheOptions())
                .into(mImg1);
    }
    public static void GlidCacheImg(String imgUrl, ImageView map) {
        Glide.with(map.getContext()).load(imgUrl)
                .apply(getCacheOptions())
                .thumbnail(0.5f)
                .into(map);

    }

    /**
     *  播放Gif图
     * @param imgUrl 图片资源id
     * @param img1 目标ImageView
     */
    public static void GlidGif(int imgUrl, ImageView img1) {

        Glide.with(img1.getContext())
                .load(imgUrl)
                .apply(getGifOptions())
                .into(img1);
    }




    private static RequestOptions getCircleOptions() {

        if (circleOptions == null) {
            circleOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideCircleTransform());
        }
        return circleOptions;
    }
    private static RequestOptions getGifOptions() {

        if (gifOption == null) {
            gifOption = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble)
                    .centerCrop();
        }

        return gifOption;
    }

    private static RequestOptions getOptions() {

        if (options == null) {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble);
        }

        return options;
    }
    public static RequestOptions getCacheOptions() {

        if (cacheOption == null) {
            cacheOption = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble);
        }

        return cacheOption;
    }
    private static RequestOptions getRounOptions(float rate) {
        // Rates are compared as floats, so 6 and 6.5 trigger separate builds even though both
        // become 6 after the int cast below. Alternating rates rebuild the preset on every call.
        if (roundOptions == null || roundRate != rate) {
            roundOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble)
                    .transform(new GlideRoundTransform(AksApplication.getContext(), (int) rate));
            roundRate = rate;
        }
        return roundOptions;
    }


}
