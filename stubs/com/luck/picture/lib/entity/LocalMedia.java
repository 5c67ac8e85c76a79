// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x, not served by any
// registry with a usable dependency closure). One picked file, by its local path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The stand-in does not recompress, so the compressed file is the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
