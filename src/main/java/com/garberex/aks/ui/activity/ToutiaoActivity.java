/*
 * Shows a paged list of news items from the getnotice call in an XRecyclerView and opens a detail
 * screen for a tapped item. The fields pageno, toutiaoList and loadMore are shared by the
 * pull-to-refresh listener, the load-more listener and getToutiao. A listener sets pageno,
 * getToutiao requests that page, and its success callback fills toutiaoList and sets loadMore from
 * the page size. The adapter is built over the same toutiaoList object, so changes to it reach the
 * screen after notifyDataSetChanged.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ToutiaoAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ToutiaoModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 头条列表
 */
public class ToutiaoActivity extends BaseActivity {

    private TitleBar title_toutiao;
    private XRecyclerView rcv_toutiao;
    private ToutiaoAdapter adapter;
    /**
     * The next page to fetch, starting at 1. Refresh resets it to 1, load-more raises it by one,
     * and a failed request lowers it again but never below 1.
     */
    private int pageno = 1;
    /**
     * The one list the adapter shows. It is only cleared and added to, never replaced, because the
     * adapter holds this same reference.
     */
    private ArrayList<ToutiaoModel.DataBean> toutiaoList=new ArrayList<>();
    /**
     * Whether another page may exist: true after a page of exactly 10 items, false after a shorter
     * one. It starts true so that the first load-more is allowed.
     */
    private Boolean loadMore=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toutiao);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        initView();
    }

    private void initView() {
        title_toutiao=findViewById(R.id.title_toutiao);
        rcv_toutiao=findViewById(R.id.rcv_toutiao);

        title_toutiao.setLeftTitle("魔方头条");

        adapter=new ToutiaoAdapter(mContext,toutiaoList);
        rcv_toutiao.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_toutiao.setRefreshProgressStyle(22);
        rcv_toutiao.setLoadingMoreProgressStyle(7);
        rcv_toutiao.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcv_toutiao.getDefaultFootView().setLoadingHint("正在加载..");
        rcv_toutiao.getDefaultFootView().setNoMoreHint("已加载全部");
        rcv_toutiao.setAdapter(adapter);

        rcv_toutiao.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh work is posted through a Handler to run 800 ms later instead of
                // running at once.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override

                    public void run() {

                        pageno=1;
                        // The list is cleared only when page 1 comes back, so a failed refresh
                        // keeps it.
                        getToutiao();
                        if (rcv_toutiao != null) {
                            rcv_toutiao.refreshComplete();

                        }
                    }
                };
                handler.postDelayed(runnable, 800);

            }

            @Override
            public void onLoadMore() {

                // Once a short page has been seen, load-more only shows the no-more footer and
                // sends no request.
                if (!loadMore){
                    if (rcv_toutiao!=null){
                        rcv_toutiao.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }

                if (loadMore){
                    // Like refresh, the next-page request is delayed by 800 ms through a Handler.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The page number goes up before the request, and a failed request
                            // takes it back.
                            pageno++;
                            getToutiao();

                            if (rcv_toutiao != null) {
                                rcv_toutiao.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 800);
                }
            }
        });

        // i is the position ToutiaoAdapter passes in, and it is looked up directly in toutiaoList,
        // so it must be an index of that list.
        adapter.setOnItemClickListener(i -> {
            ToutiaoModel.DataBean dataBean = toutiaoList.get(i);
          String title =  dataBean.getTitle();
          // create_time is concatenated onto an empty string so that DateUtils receives its text
          // form. The formatted result is sent as time.
          String time = DateUtils.onDateKmAdapterToString(""+dataBean.getCreate_time());

          String img =dataBean.getImg();
          String content = dataBean.getContent();

          // The four keys are the ones ToutiaoDetailsActivity reads back with getStringExtra.
          Bundle bundle = new Bundle();
          bundle.putString("title",title);
          bundle.putString("time",time);
          bundle.putString("img",img);
          bundle.putString("content",content);
          toNextPage(ToutiaoDetailsActivity.class,bundle);

        });

        // First load, for page 1, when the screen opens.
        getToutiao();

    }

    /**
     * Fetches page pageno with a page size of 10; page 1 replaces toutiaoList and later pages are
     * appended. The results arrive on the main thread.
     */
    private void getToutiao() {
        NetConfig.create(API.class)
                .getnotice( 10,pageno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ToutiaoModel>() {
                    @Override
                    public void responseSuccess(ToutiaoModel toutiaoModel) {

                      loadingDialog.dismiss();
                      // A status other than 1 shows the server message and leaves the list, pageno
                      // and loadMore unchanged.
                      if (toutiaoModel.getStatus()==1){
                          if (toutiaoModel.getData()!=null){
                              List<ToutiaoModel.DataBean> dataBeans = toutiaoModel.getData();
                              // Page 1 replaces the list; later pages are appended.
                              if (pageno==1 && toutiaoList.size()>0){
                                  toutiaoList.clear();
                              }
                              for (int i = 0; i < dataBeans.size(); i++) {
                                  toutiaoList.add(dataBeans.get(i));
                              }
                              // Example: a page of 10 items keeps loadMore true, while a page of 4
                              // sets it false and stops further load-more. When the last page
                              // happens to be full, one more empty request is needed before
                              // loadMore turns false.
                              if (dataBeans.size()==10){
                                  loadMore=true;
                              }else {
                                  loadMore=false;

                              }


                          }

                          // Runs after any status of 1, even when getData() is null.
                          adapter.notifyDataSetChanged();

                      }else {
                          showToast(toutiaoModel.getMsg());
                      }
                    }

                    @Override
                    public void failure(int errorType) {
                        loadingDialog.dismiss();
                        // Example: a failed request for page 3 sets pageno back to 2, so the next
                        // load-more asks for page 3 again. On page 1 it stays 1.
                        if (pageno>1){
                            pageno--;
                        }
                    }
                });

    }
}
