/*
 * Row holder for RecyclerView adapters, offering setters that address a child view by id. findView
 * looks each id up once and keeps the view in a SparseArray, so later binds of the recycled row
 * skip findViewById. Images load with Glide, either through GlideUtil helpers or with local
 * RequestOptions. Rounded images use GlideRoundTransform with RADIUS, and top-only rounding uses
 * the nested RoundTopTransform.
 */
package com.garberex.aks.adapter.base;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.garberex.aks.utils.GlideRoundTransform;
import com.garberex.aks.utils.GlideUtil;

import java.io.File;
import java.security.MessageDigest;

/**
 * Row holder with helpers that set a child view by id; found views are cached. Network images
 * load through Glide (GlideUtil), rounded corners are 6dp.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Corner radius in dp. roundOptions hands it to GlideRoundTransform unchanged, while
     * setRoundTopImageResource converts it to pixels first.
     */
    private static final int RADIUS = 6;
    /**
     * Views cached by id for the lifetime of this holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        // SparseArray returns null both for an unseen id and for a stored null, so an id absent
        // from the row is looked up again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }

    /**
     * color as "#RRGGBB"
     */
    public void setTextColor(int viewId, String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        setTextColor(viewId, Color.parseColor(color));
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) findView(viewId)).setTextColor(color);
    }

    /**
     * 删除线
     */
    public void setLine(int viewId) {
        TextView textView = (TextView) findView(viewId);
        // OR adds the strike-through flag and keeps every flag the text already had.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

    public void setBackground(int viewId, Drawable drawable) {
        findView(viewId).setBackground(drawable);
    }

    public void setViewOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
    }

    public void setImageResource(int viewId, String url) {
        GlideUtil.GlidImg(url, (ImageView) findView(viewId));
    }

    /**
     * A picture picked on this device, by file path.
     */
    public void setImageResourcePublish(int viewId, String path) {
        ImageView imageView = (ImageView) findView(viewId);
        // The file is center-cropped to fill the view.
        Glide.with(imageView.getContext()).load(new File(path)).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public void setRoundImageResource(int viewId, String url) {
        GlideUtil.GlidRoundImg(url, (ImageView) findView(viewId));
    }

    public void setRoundImageResource(int viewId, int resId) {
        ImageView imageView = (ImageView) findView(viewId);
        Glide.with(imageView.getContext()).load(resId).apply(roundOptions(imageView)).into(imageView);
    }

    /**
     * resId shows while url loads and instead of it when url is null or fails.
     */
    public void setRoundImageResource(int viewId, String url, int resId) {
        ImageView imageView = (ImageView) findView(viewId);
        Glide.with(imageView.getContext()).load(url)
                .apply(roundOptions(imageView).placeholder(resId).error(resId)).into(imageView);
    }

    /**
     * Only the two top corners are rounded.
     */
    public void setRoundTopImageResource(int viewId, String url) {
        ImageView imageView = (ImageView) findView(viewId);
        // Converted from dp to pixels because the transform draws in bitmap pixels. For example,
        // density 3 gives 18 px.
        float radius = RADIUS * imageView.getResources().getDisplayMetrics().density;
        // The shared cache options are cloned, so adding this transform leaves them unchanged for
        // other loads.
        Glide.with(imageView.getContext()).load(url)
                .apply(GlideUtil.getCacheOptions().clone().transform(new RoundTopTransform(radius))).into(imageView);
    }

    public void setCircleImageResource(int viewId, String url) {
        GlideUtil.GlidCirlceImg(url, (ImageView) findView(viewId));
    }

    private static RequestOptions roundOptions(ImageView imageView) {
        return new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), RADIUS));
    }

    private static class RoundTopTransform extends BitmapTransformation {
        private final float radius;

        RoundTopTransform(float radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping first makes the bitmap match the target size, so the rounded corners land
            // on the view's edges.
            Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                    new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
            // The shader paints source pixels only inside the path, which gives the rounded top
            // corners.
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Putting the radius in the cache key keeps results of different radii apart. CHARSET
            // comes from Glide's Key.
            messageDigest.update(("RoundTopTransform" + radius).getBytes(CHARSET));
        }
    }
}
