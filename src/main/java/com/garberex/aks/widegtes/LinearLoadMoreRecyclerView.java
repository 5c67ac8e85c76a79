/*
 * Wraps a BaseAdapter in a LoadMoreAdater that adds an optional header and a footer, and asks a
 * ListDataListener for the next page when the list is scrolled down near its end. The flags set by
 * setLoadMore and setLoadHead decide which LoadMoreAdater is built, so they must be set before
 * setAdapter. The isLoad flag blocks further requests while a page is loading; the caller clears
 * it through setType(Finish) or setLoad(false) when data arrives.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.adapters.LoadMoreAdater;
import com.garberex.aks.databinding.FooterViewBinding;
import com.garberex.aks.listeners.ListDataListener;

/**
 * recycleview
 * 加载更多
 */

public class LinearLoadMoreRecyclerView extends RecyclerView{

    private LoadMoreAdater loadMoreAdater;

    private FooterViewBinding footerViewBinding;
    private BaseAdapter adapter;
    private View headView;
    private ListDataListener listDataListener;
    //添加加载更多，头
    private boolean isLoadHead=false;
    public  LinearLoadMoreRecyclerView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // The footer is inflated once with no parent and reused as the load-more row by every
        // adapter built in setAdapter.
        footerViewBinding=DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.footer_view,null,false);
    }

    /**
     * Starts true, so no load request is made until setLoadMore or setLoad(false) clears it.
     */
    private boolean isLoad=true;

    public void setLoadMoreListener(ListDataListener listDataListener){
        this.listDataListener=listDataListener;
    }

    //是加载更多判断
    private boolean isLoadMore=false;

    //设置加载更多
    public void setLoadMore(boolean isLoadMore){
        this.isLoadMore=isLoadMore;
        // Enabling or disabling load-more also clears isLoad, making the next downward scroll near
        // the end able to trigger loadMore.
        isLoad=false;
    }

    public void setLoadHead(boolean isLoadHead,View headView){
        this.isLoadHead=isLoadHead;
        this.headView=headView;
    }

    /**
     * Reads isLoadHead, isLoadMore and headView as they are now; changing them later does not
     * rebuild the wrapper.
     */
    public void setAdapter(BaseAdapter adapt){
        this.adapter=adapt;
        //设置是否加载更多
        if(isLoadHead&&!isLoadMore){
            loadMoreAdater=new LoadMoreAdater(headView,adapt,true);
        }else if(isLoadMore&&!isLoadHead){
            loadMoreAdater=new LoadMoreAdater(footerViewBinding.getRoot(),adapt,false);
        }else if(isLoadHead&&isLoadMore){
            loadMoreAdater=new LoadMoreAdater(headView,footerViewBinding.getRoot(),adapt);
        }else{
            loadMoreAdater=new LoadMoreAdater(adapter);
        }
        loadMoreAdater.setLoadMore(isLoadMore);
        loadMoreAdater.setLoadHead(isLoadHead);
        this.setAdapter(loadMoreAdater);
    }

    //数据刷新
    public void notifyDataChanged(){
        loadMoreAdater.notifyDataSetChanged();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        try{
            // Requires a LinearLayoutManager; a different or missing manager throws, which the
            // catch below prints and ignores.
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
            //获取最后一个完全可见position
            int lastVisibleItemPosition =  layoutManager.findLastCompletelyVisibleItemPosition();

            //未向下滚动时不处理
            if(dy <= 0) {
                return ;
            }
            if(isLoad){
                return;
            }
            //当需要加载更多时，lastVisibleItemPosition改变后，当前不立马重置会调用多次加载新数据函数

            if (lastVisibleItemPosition>=  layoutManager.getItemCount()-2&&!isLoad&&listDataListener!=null) {
                isLoad=true;
                // 设置正在加载更多
                //当前lastVisibleItemPosition值达到回调临界值执行回调
                listDataListener.loadMore();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载状态类型
     */
    public enum LodaType{
        LOADING,
        Finish,
        MAX
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    public void setLoad(boolean isLoad){
        this.isLoad=isLoad;
    }

    /**
     * Changes only the flag, not headView, and takes effect only at the next setAdapter call.
     */
    public void setLoadHead(boolean isLoad){
        this.isLoadHead=isLoad;
    }

    public boolean isLoad(){
        return isLoad;
    }

    public void setType(LodaType type){
        switch (type){
            case LOADING:
                footerViewBinding.progressBar.setVisibility(VISIBLE);
                footerViewBinding.tips.setText("正在加载更多");
                break;
            // Finish is the only state that clears isLoad, letting the next scroll load another
            // page.
            case Finish:
                footerViewBinding.progressBar.setVisibility(GONE);
                footerViewBinding.tips.setText("加载完成");
                isLoad=false;
                break;
            // MAX leaves isLoad as it is, so after a request no more loads fire unless
            // setLoad(false) or setLoadMore is called.
            case MAX:
                footerViewBinding.progressBar.setVisibility(GONE);
                footerViewBinding.tips.setText("没有更多了");
                break;
        }
    }
}
