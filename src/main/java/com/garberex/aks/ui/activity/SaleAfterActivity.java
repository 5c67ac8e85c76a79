/*
 * Shows the signed-in user's after-sale records in a pull-to-refresh list and routes list actions
 * to other screens or server calls. Every reload follows the same order: reset pageno, clear
 * safterList, then call getSaleAfter, which appends the server's records to that list and hands it
 * to the adapter. Clearing first is what keeps records from appearing twice. Refresh, onResume, a
 * successful delete and a successful cancel all take this path, and item buttons read safterList
 * by position, so the list must match what the adapter shows.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.SAfterOrderAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.CancelRefundModel;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.DeleteOrderModel;
import com.garberex.aks.models.SaleAfterModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleAfterActivity extends BaseActivity {

    TitleBar tbSafterTitle;
    XRecyclerView rcvSafterOrders;
    LinearLayout llWwlOrder;

    /**
     * Shared with the adapter, which receives this same list in its constructor and in each
     * updataList call.
     */
    ArrayList<SaleAfterModel.DataBean> safterList=new ArrayList<>();
    private SAfterOrderAdapter adapter;
    private int pageno=1;
    private Boolean loadMore=false;
    /**
     * True until the first successful getSaleAfter response; onResume reloads only after it turns
     * false, so the resume right after onCreate does not fetch a second time.
     */
    private Boolean first=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after);
        ButterKnife.bind(SaleAfterActivity.this);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        tbSafterTitle.setLeftTitle("售后列表");

        adapter=new SAfterOrderAdapter(mContext,safterList);
        rcvSafterOrders.setLayoutManager(new LinearLayoutManager(mContext));
        rcvSafterOrders.setRefreshProgressStyle(22);
        rcvSafterOrders.setLoadingMoreProgressStyle(7);
        rcvSafterOrders.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcvSafterOrders.getDefaultFootView().setLoadingHint("正在加载..");
        rcvSafterOrders.getDefaultFootView().setNoMoreHint("已加载全部");
        rcvSafterOrders.setAdapter(adapter);
        rcvSafterOrders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and empties the list 800 ms after the pull, then starts the
                // reload and stops the refresh header; the records arrive later in getSaleAfter's
                // response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno=1;
                        if (safterList.size()>0){
                            safterList.clear();
                        }
                        getSaleAfter();
                        if (rcvSafterOrders!=null){
                            rcvSafterOrders.refreshComplete();
                        }
                    }
                },800);
            }

            @Override
            public void onLoadMore() {
                // With loadMore false the footer switches to its no-more hint and no request is
                // made; otherwise the page number is advanced 800 ms later before fetching.
                if (!loadMore){
                    if (rcvSafterOrders!=null){
                        rcvSafterOrders.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    }

                }else if (loadMore){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getSaleAfter();
                            if (rcvSafterOrders!=null){
                                rcvSafterOrders.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    },800);
                }

            }
        });
        // Initial load; onResume will not repeat it because first is still true.
        getSaleAfter();

        // Each listener gets an adapter position and reads the matching record from safterList.
        adapter.setOnCancelClickListener(position -> {
            //取消售后
            cancelRefund(safterList.get(position).getId());
        });
        adapter.setOnItemClickListener(position -> {
            //售后详情
            int id = safterList.get(position).getId();
            Bundle bundle=new Bundle();
            bundle.putInt("id",id);
            toNextPage(SaleAfterDetailsActivity.class,bundle);
        });
        adapter.setOnAgainClickListener(position -> {
            //根据service_id跳转对应的商品详情
            getDmDetail(safterList.get(position).getGoods_id());
        });
        // Deletion happens only after the user confirms in the dialog; the position is read again
        // when OK is pressed.
        adapter.setOnDelClickListener(position -> {
            //删除订单
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确认删除吗？")
                    .setGoonText("确定")
                    .setOnOkClickListener(context -> {
                        deleteOrder(safterList.get(position).getId());
                    })
                    .setCanselShow()
                    .show();
        });
        adapter.setOnLogisClickListener(position -> {
            //物流界面
            Bundle bundle=new Bundle();
            bundle.putInt("id",safterList.get(position).getId());
            toNextPage(LogisIInActivity.class,bundle);
        });
    }

    /**
     * Looks up the product's service_id and opens the matching detail screen with goods_id in the
     * bundle. For example, 26 opens PinDetailsActivity, while 0 or any value other than 25 and 26
     * opens ProductDetailsActivity. A status other than 1 shows the server message, and a status
     * of 1 with no data opens nothing.
     */
    private void getDmDetail(int goods_id) {
        NetConfig.create(API.class)
                .getProductDetail(goods_id,AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus()==1){
                            if (model.getData()!=null){
                                int service_id = model.getData().getService_id();
                                Bundle bundle=new Bundle();
                                bundle.putInt("goods_id",goods_id);
                                if (service_id==25){
                                    //促销商品
                                    toNextPage(PromotionDetailsActivity.class,bundle);
                                }else if (service_id==26){
                                    //拼团
                                    toNextPage(PinDetailsActivity.class,bundle);
                                }else {
                                    //普通商品
                                    toNextPage(ProductDetailsActivity.class,bundle);
                                }
                            }
                        }else {
                            showToast(model.getMsg());
                        }
                    }

                    // On a failed request the loading dialog is closed and a fixed error toast is
                    // shown.
                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        showToast("获取商品详情失败！");
                    }
                });
    }

    /**
     * Reloads the list on each return to this screen once the first load has succeeded. When
     * AksApplication.refresh is set, it is cleared and the list reloaded with first set back to
     * true, which also keeps the second block from loading again in the same call. For example,
     * refresh true gives one fetch, refresh false after a loaded list gives one fetch, and the
     * resume right after onCreate gives none.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AksApplication.refresh){
            AksApplication.refresh=false;
            first=true;
            pageno=1;
            // The adapter is handed the emptied list at once so old rows are not shown while the
            // request runs.
            if (safterList.size()>0){
                safterList.clear();
                adapter.updataList(safterList);
            }
            getSaleAfter();
        }
        if (!first){
            pageno=1;
            if (safterList.size()>0){
                safterList.clear();
                adapter.updataList(safterList);
            }
            getSaleAfter();
        }
    }

    /**
     * Deletes the order with this id for the current user; on status 1 the whole list is reloaded
     * from page 1, otherwise the server message is shown. Failure only closes the loading dialog.
     */
    private void deleteOrder(int order_id) {
        NetConfig.create(API.class)
                .delete(AksApplication.getUserInfo().getUser_id(),order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DeleteOrderModel>() {
                    @Override
                    public void responseSuccess(DeleteOrderModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus()==1){
                            showToast("删除成功！");
                            pageno=1;
                            if (safterList.size()>0){
                                safterList.clear();
                            }
                            getSaleAfter();
                        }else {
                            showToast(model.getMsg());
                        }

                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches all after-sale records for the current user and appends them to safterList, so
     * callers clear the list first. A non-empty list shows the RecyclerView and hides llWwlOrder,
     * an empty one does the reverse. first becomes false after any successful response, whatever
     * its status; a failure leaves everything unchanged.
     */
    private void getSaleAfter() {
        NetConfig.create(API.class)
                .getSaleAfter(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<SaleAfterModel>() {
                    @Override
                    public void responseSuccess(SaleAfterModel model) {
                        if (model.getStatus()==1){
                            List<SaleAfterModel.DataBean> data=model.getData();
                            safterList.addAll(data);
                            if (safterList.size()>0){
                                rcvSafterOrders.setVisibility(View.VISIBLE);
                                llWwlOrder.setVisibility(View.GONE);
                            }else {
                                rcvSafterOrders.setVisibility(View.GONE);
                                llWwlOrder.setVisibility(View.VISIBLE);
                            }
                            adapter.updataList(safterList);
                        }else {
                            showToast(model.getMsg());
                        }
                        first=false;
                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }

    /**
     * Cancels the after-sale request with this id; on status 1 it reloads the list from page 1
     * like deleteOrder, otherwise it shows the server message. Failure is ignored.
     */
    private void cancelRefund(int id) {
        NetConfig.create(API.class)
                .cancelRefund(AksApplication.getUserInfo().getUser_id(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CancelRefundModel>() {
                    @Override
                    public void responseSuccess(CancelRefundModel model) {
                        if (model.getStatus()==1){
                            showToast("取消成功！");
                            pageno=1;
                            if (safterList.size()>0){
                                safterList.clear();
                            }
                            getSaleAfter();
                        }else {
                            showToast(model.getMsg());
                        }

                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }
}
