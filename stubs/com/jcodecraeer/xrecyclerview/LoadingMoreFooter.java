// Stand-in for com.jcodecraeer.xrecyclerview.LoadingMoreFooter (XRecyclerView 1.5.x, not served by
// any registry). Shows the loading hint or the no-more hint for the state XRecyclerView sets.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingMoreFooter extends TextView {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    /**
     * Both hints start empty, so the footer shows no text until they are set. The library starts
     * with its own loading and no-more texts.
     */
    private String loadingHint = "";
    private String noMoreHint = "";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setState(int state) {
        setText(state == STATE_NOMORE ? noMoreHint : loadingHint);
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
