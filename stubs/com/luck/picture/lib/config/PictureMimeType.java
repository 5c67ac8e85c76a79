// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x, not served by any
// registry with a usable dependency closure). Only the media type the app uses.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
