/*
 * Sets horizontal gaps for a three-column RecyclerView grid and leaves the top and bottom offsets
 * untouched.
 */
package com.garberex.aks.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ImgDereaction extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recycleView, RecyclerView.State state) {
        //获取View所在的列（每行3个）
        int f = recycleView.getChildAdapterPosition(view) % 3;
        // Each item gets 6 dp of combined side offset, so the columns stay equal in width, with 9
        // dp between them and none at the edges. Position 4 gives 4 % 3 = 1, the middle column.
        if (f == 0) {
            rect.left = DensityUtils.dp2px(0);
            rect.right = DensityUtils.dp2px(6);
        } else if (f == 1) {
            rect.left = DensityUtils.dp2px(3);
            rect.right = DensityUtils.dp2px(3);
        } else {
            rect.left = DensityUtils.dp2px(6);
            rect.right = DensityUtils.dp2px(0);
        }
    }

}
