// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (XRecyclerView 1.5.x, JCenter only, not
// served by any registry). A RecyclerView with pull-to-refresh and load-more callbacks. The refresh
// header and the load-more footer keep their state but are not added to the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    private final ArrowRefreshHeader mRefreshHeader;
    private final LoadingMoreFooter mFootView;
    private LoadingListener mLoadingListener;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean isRefreshing;
    // Finger position of the current gesture that started with the list at its top, else -1.
    private float mDownY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** The stand-in draws no progress animation, so the style is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws no progress animation, so the style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView;
    }

    public void refreshComplete() {
        isRefreshing = false;
        mRefreshHeader.setRefreshing(false);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /** A downward drag of at least 100dp that starts with the list at its top asks for a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Only the press and release points are compared, so nothing follows the finger
                // during the pull; the library moves its header with the drag. For example, at
                // density 3 a refresh needs a drag of at least 300 px.
                float pulled = ev.getRawY() - mDownY;
                if (mDownY >= 0 && pulled >= 100 * getResources().getDisplayMetrics().density
                        && !isRefreshing && mLoadingListener != null) {
                    isRefreshing = true;
                    mRefreshHeader.setRefreshing(true);
                    mLoadingListener.onRefresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The stub also checks for more while scrolling down, so onLoadMore can fire before a
        // fling stops. The library checks only when scrolling goes idle.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /** Asks for the next page once the last item is on screen, unless loading, refreshing or no more. */
    private void checkLoadMore() {
        LayoutManager manager = getLayoutManager();
        if (mLoadingListener == null || isLoadingData || isNoMore || isRefreshing
                || manager == null || manager.getChildCount() == 0) {
            return;
        }
        int last = -1;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        if (last >= manager.getItemCount() - 1) {
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
