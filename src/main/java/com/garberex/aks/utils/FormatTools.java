/*
 * Both methods end in Bitmap2Bytes, which writes a PNG into memory and returns the bytes.
 * Drawable2Bytes first draws the drawable into a new ARGB_8888 bitmap.
 */
package com.garberex.aks.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Turns images into PNG bytes, e.g. for the thumbData of a WeChat share.
 */
public class FormatTools {
    /**
     * Created eagerly and holds no state, so all callers share one instance.
     */
    private static FormatTools tools = new FormatTools();

    public static FormatTools getInstance() {
        return tools;
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Draws the drawable at its intrinsic size (1px for a side it does not have) into a bitmap;
     * the drawable's bounds are put back afterwards, since it is usually still on screen.
     */
    public byte[] Drawable2Bytes(Drawable drawable) {
        // Drawables with no intrinsic size report -1; the clamp to 1 keeps createBitmap from
        // rejecting the size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return Bitmap2Bytes(bitmap);
    }
}
