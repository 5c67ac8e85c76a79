// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x, not served by any
// registry with a usable dependency closure). Opens the system image picker for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The system picker has no lower bound. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    /** The system picker lays out its own grid. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The stand-in does not crop. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /** The stand-in does not recompress; see LocalMedia.getCompressPath. */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /** The stand-in does not crop. */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** The stand-in does not recompress. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /** Starts the system image picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        // The system picker has no upper limit, so the limit is stored for obtainMultipleResult,
        // which silently drops extra picks. The library's own gallery stops the user at the limit.
        PictureSelector.maxSelectNum = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
