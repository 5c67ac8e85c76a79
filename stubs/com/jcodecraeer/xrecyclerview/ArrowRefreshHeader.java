// Stand-in for com.jcodecraeer.xrecyclerview.ArrowRefreshHeader (XRecyclerView 1.5.x, not served by
// any registry). Shows the refresh state and, when enabled, the time of the last finished refresh.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This header is a plain TextView. The library's header is a layout with an arrow and a progress
 * indicator.
 */
public class ArrowRefreshHeader extends TextView {

    private boolean timeVisible;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeVisible = show;
    }

    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            setText("正在刷新...");
        } else {
            String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
            setText(timeVisible ? "刷新完成 " + time : "刷新完成");
        }
    }
}
