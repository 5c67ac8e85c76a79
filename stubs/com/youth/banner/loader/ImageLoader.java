// Stand-in for com.youth.banner.loader.ImageLoader (youth banner 1.4.x, not served by any registry in
// a matching version). Base for loaders whose banner pages are plain ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
