/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list filtered by one order status,
 * and handles the actions on each row: delete, pay again, refund or return, confirm receipt, track
 * shipping, view details and buy again. initPage wires the list and row listeners, then reads the
 * status label from the fragment arguments and requests page 1. getOrderList appends each page to
 * orderList and hands the whole list to the adapter. Every action that changes an order resets
 * pageNo to 1, clears orderList and reloads with the saved status. Payment runs rePay, then the
 * Alipay or WeChat request, and reports back through paySucceed/payFailure or the static code that
 * onResume reads.
 */
package com.garberex.aks.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.MyOrderAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.DeleteOrderModel;
import com.garberex.aks.models.MyOrderInfoModel;
import com.garberex.aks.models.RepayOrderModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.CouponOrderDetailsActivity;
import com.garberex.aks.ui.activity.LogisticActivity;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.PingDetailsActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;
import com.garberex.aks.ui.activity.RefundActivity;
import com.garberex.aks.ui.dialog.ChoosePayTypeDialog;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Alipay results arrive through paySucceed and payFailure because initPage registers this fragment
 * with AlipayUtil. WeChat results are not delivered here; onResume polls
 * WXPayEntryActivity.WX_PAY_REQUEST_CODE instead.
 */
public class MyOrderFragment extends BaseFragment implements AliCallBack.PayCallBack {

    private XRecyclerView rcv_my_order_list;
    private LinearLayout ll_wwl_my_order;
    /**
     * One-based page number sent to the server. onLoadMore advances it, a failed request rolls it
     * back, and every full reload sets it to 1 first.
     */
    private int pageNo = 1;
    private MyOrderAdapter adapter;
    private List<MyOrderInfoModel.DataBean> data;
    /**
     * Rows from every page loaded so far. Row listeners look up orders here by the position the
     * adapter reports, so it must hold the same rows in the same order as the adapter's list.
     */
    private ArrayList<MyOrderInfoModel.DataBean> orderList = new ArrayList();
    private AlipayUtil alipayUtil;
    private WxPayUtil wxPayUtil;
    /**
     * Starts true so the first pull-up may request page 2. Each response sets it to whether that
     * page came back full.
     */
    private Boolean LoadMore = true;
    /**
     * 1 means Alipay and 2 means WeChat. The pay dialog sets it before calling rePay, and rePay
     * reads it only when its response arrives.
     */
    private int payType = 0;
    /**
     * Server filter chosen from the arguments: "all" or "1" to "6". Every later reload reuses it,
     * and it stays null if no known label was given.
     */
    private String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_my_order, null);
        // All views, listeners and the first order request are set up before the view is returned
        // to the caller.
        initPage(view);
        return view;
    }

    /**
     * The steps run in order: find the views, create the two payment helpers, attach the adapter
     * and list settings, register the row listeners, then start the first load from the arguments.
     * The listeners read orderList when a row is tapped, not when they are registered.
     */
    private void initPage(View view) {
        rcv_my_order_list = (XRecyclerView) view.findViewById(R.id.rcv_my_order_list);
        ll_wwl_my_order = (LinearLayout) view.findViewById(R.id.ll_wwl_my_order);
        adapter = new MyOrderAdapter(mContext, orderList);
        //--------------------支付--------------------
        alipayUtil = new AlipayUtil(getActivity());
        //注册支付接口的支付回调
        alipayUtil.setPayCallBack(this);
        wxPayUtil = new WxPayUtil(getActivity());
        //-------------------------------------------
        rcv_my_order_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyOrderAdapter(mContext, data);
        rcv_my_order_list.setAdapter(adapter);
        rcv_my_order_list.setRefreshProgressStyle(22);
        rcv_my_order_list.setLoadingMoreProgressStyle(7);
        rcv_my_order_list.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcv_my_order_list.getDefaultFootView().setLoadingHint("正在加载..");
        rcv_my_order_list.getDefaultFootView().setNoMoreHint("已加载全部");
        rcv_my_order_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so run() executes there after one
                // second. The request it starts answers later on the main thread, so
                // refreshComplete stops the header before the new rows arrive.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        if (orderList.size() > 0) {
                            orderList.clear();
                        }
                        getOrderList(status);
                        adapter.notifyDataSetChanged();
                        if (rcv_my_order_list != null) {
                            rcv_my_order_list.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // A short last page ends paging: the footer switches to its no-more hint and no
                // request is made.
                if (!LoadMore) {
                    rcv_my_order_list.setNoMore(true);
                    adapter.notifyDataSetChanged();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The page number is advanced before the request. A failed request
                            // rolls it back, so the next pull asks for the same page again.
                            pageNo = pageNo + 1;
                            // getOrderList appends the new page to orderList, so the page number
                            // advanced above decides which rows are added.
                            getOrderList(status);
                            if (rcv_my_order_list != null) {
                                rcv_my_order_list.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
        adapter.notifyDataSetChanged();
        //删除订单
        adapter.setOnCancelClickListener(position -> {
            // Passes the server id of the tapped row. The list reloads from page 1 only if the
            // server reports success.
            deleteOrder(orderList.get(position).getId());
        });
        // The dialog offers two choices. Each one records payType and then calls rePay with that
        // row's id and its total price as a string.
        adapter.setOnPayClickListener(position -> new ChoosePayTypeDialog(mContext).setOnZfbClickListener(view1 -> {
            int id = orderList.get(position).getId();
            String total_price = orderList.get(position).getTotal_price();
            payType = 1;
            rePay(id, total_price);
        }).setOnWeixinClickListener(view1 -> {
            int id = orderList.get(position).getId();
            String total_price = orderList.get(position).getTotal_price();
            payType = 2;
            rePay(id, total_price);
        }).show());
        //进入订单详情
        adapter.setOnItemClickListener(position -> {
            // The details screen receives only the order id, under the key order_id.
            int id = orderList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putInt("order_id", id);
            toNextPage(CouponOrderDetailsActivity.class, bundle);
        });
        adapter.setOnBackClickListener(position -> {
            // This local status shadows the field. It is the tapped row's own integer status, not
            // the tab filter. Statuses 2 and 3 open RefundActivity with type 1, status 6 opens it
            // with type 2, status 4 confirms receipt, and any other value does nothing.
            int status = orderList.get(position).getStatus();
            switch (status) {
                case 2:
                case 3:
                    //申请退款
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("img", orderList.get(position).getBanner_img());
                    bundle1.putString("title", "申请退款");
                    bundle1.putInt("id", orderList.get(position).getId());
                    bundle1.putInt("type", 1);
                    bundle1.putString("name", orderList.get(position).getGoods_name());
                    bundle1.putString("price", orderList.get(position).getActual_price());
                    toNextPage(RefundActivity.class, bundle1);
                    break;
                case 4:
                    //确认收货
                    confirmGoods(orderList.get(position).getId());
                    break;
                case 6:
                    //申请退货
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("img", orderList.get(position).getBanner_img());
                    bundle2.putString("title", "申请退货");
                    bundle2.putInt("type", 2);
                    bundle2.putInt("id", orderList.get(position).getId());
                    bundle2.putString("name", orderList.get(position).getGoods_name());
                    bundle2.putString("price", orderList.get(position).getActual_price());
                    toNextPage(RefundActivity.class, bundle2);
                    break;
            }
        });
        adapter.setOnAgainClickListener(position -> {
            // The second row button also switches on the row's status. Status 2 opens
            // PingDetailsActivity, 4 opens the logistics screen with the express id and number, 6
            // buys again through getDmDetail, and any other value does nothing.
            int status = orderList.get(position).getStatus();
            switch (status) {
                case 2:
                    Bundle bundle = new Bundle();
                    // Concatenating with an empty string turns the integer record id into the
                    // String this key expects.
                    bundle.putString("bargain_record_id",""+ orderList.get(position).getSales_record_id());
                    toNextPage(PingDetailsActivity.class, bundle);
                    break;
                case 4:
                    //查看物流
                    Bundle bundle1 = new Bundle();
                    int express_id = orderList.get(position).getExpress_id();
                    String express_num = orderList.get(position).getExpress_num();
                    bundle1.putInt("express_id", express_id);
                    bundle1.putString("express_num", express_num);
                    toNextPage(LogisticActivity.class, bundle1);
                    break;
                case 6:
                    //再次购买
                    getDmDetail(orderList.get(position).getGoods_id());
                    break;
            }
        });
        // Without arguments, no request is made and status stays null. With arguments, cateId must
        // be present, because getString would return null and equals would then throw a
        // NullPointerException. Each known label stores its status before requesting, so later
        // reloads use the same filter. An unknown label loads nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String cateId = bundle.getString("cateId");
            if (cateId.equals("全部")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "all";
                getOrderList("all");
            } else if (cateId.equals("待支付")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "1";
                getOrderList("1");
            } else if (cateId.equals("待成单")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "2";
                getOrderList("2");
            } else if (cateId.equals("待发货")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "3";
                getOrderList("3");
            } else if (cateId.equals("待收货")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "4";
                getOrderList("4");
            } else if (cateId.equals("待使用")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "5";
                getOrderList("5");
            } else if (cateId.equals("已完成")) {
                pageNo = 1;
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                status = "6";
                getOrderList("6");
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getDmDetail(int goods_id) {
        // Fetches the product again to choose its detail screen. A service_id of 25 opens
        // PromotionDetailsActivity, 26 opens PinDetailsActivity, and any other value opens
        // ProductDetailsActivity. If the response carries no data, nothing opens. Like the other
        // requests here, it reads the user id without a null check, so a signed-in user is
        // assumed.
        NetConfig.create(API.class)
                .getProductDetail(goods_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel data) {
                        loadingDialog.dismiss();
                        if (data.getStatus() == 1) {
                            if (data.getData() != null) {
                                int service_id = data.getData().getService_id();
                                Bundle bundle = new Bundle();
                                bundle.putInt("goods_id", goods_id);
                                if (service_id == 25) {
                                    toNextPage(PromotionDetailsActivity.class, bundle);
                                } else if (service_id == 26) {
                                    toNextPage(PinDetailsActivity.class, bundle);
                                } else {
                                    toNextPage(ProductDetailsActivity.class, bundle);
                                }
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        showToast("获取商品详情失败！");
                    }
                });
    }

    private void confirmGoods(int id) {
        // The order id comes first here, while deleteOrder passes the user id first; the two API
        // methods take their arguments in different orders.
        NetConfig.create(API.class)
                .confirmGoods(id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DeleteOrderModel>() {
                    @Override
                    public void responseSuccess(DeleteOrderModel data) {
                        loadingDialog.dismiss();
                        // On success, the current filter reloads from page 1, so the list shows
                        // whatever status the server now gives the order.
                        if (data.getStatus() == 1) {
                            showToast(data.getMsg());
                            pageNo = 1;
                            if (orderList.size() > 0) {
                                orderList.clear();
                            }
                            getOrderList(status);
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void deleteOrder(int id) {
        NetConfig.create(API.class)
                .deleteOrder(AksApplication.getUserInfo().getUser_id(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DeleteOrderModel>() {
                    @Override
                    public void responseSuccess(DeleteOrderModel data) {
                        loadingDialog.dismiss();
                        if (data.getStatus() == 1) {
                            showToast(data.getMsg());
                            pageNo = 1;
                            // Clearing before the request is required because getOrderList
                            // appends; without it, page 1 would be added after the old rows.
                            orderList.clear();
                            getOrderList(status);
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void rePay(int id, String total_price) {
        // rePay is the only request here that checks for a missing user. Without one, it sends the
        // user to login and makes no request.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
        } else {
            NetConfig.create(API.class)
                    .rePay(AksApplication.getUserInfo().getUser_id(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<RepayOrderModel>() {
                        @Override
                        public void responseSuccess(RepayOrderModel data) {
                            if (data.getStatus() == 1) {
                                // The server returns an order number for paying again; payType
                                // then picks the provider. If payType is neither 1 nor 2, nothing
                                // happens after this point.
                                String order_no = data.getData().getOrder_no();
                                if (payType == 1) {
                                    toFWZFBPay(order_no, total_price);
                                }
                                if (payType == 2) {
                                    toFWWXPay(order_no, total_price);
                                }
                            } else {
                                loadingDialog.dismiss();
                                showToast(data.getMsg());
                            }
                        }

                        @Override
                        public void failure(int code) {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    private void toFWWXPay(String order_no, String total_price) {
        // The loading dialog is shown here rather than in rePay, so it covers only the provider
        // request.
        loadingDialog.show(getFragmentManager());
        // Float.parseFloat turns "12.50" into 12.5f before the request is built. A non-numeric
        // price throws NumberFormatException, and a null price throws NullPointerException, so no
        // request is sent in either case.
        float price = Float.parseFloat(total_price);
        NetConfig.create(API.class).getPayInfo(order_no, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<WxInfoBean>() {
                    @Override
                    public void responseSuccess(WxInfoBean data) {
                        if (data.getStatus() == 1) {
                            loadingDialog.dismiss();
                            // The code is set to 1 only once the server has returned pay
                            // parameters. A failed request leaves it unchanged, so onResume
                            // reports nothing for it.
                            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
                            wxPayUtil.pay(data.getData().getAppid(),
                                    data.getData().getPartnerid(), data.getData().getPrepayid(),
                                    data.getData().getNoncestr(), "" + data.getData().getTimestamp(),
                                    data.getData().getPackageX(), data.getData().getSign());
                        } else {
                            loadingDialog.dismiss();
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }


    private void toFWZFBPay(String order_no, String total_price) {
        // Mirrors the WeChat path, but success is judged by isSuccess() rather than a status of 1.
        // The Alipay result then arrives through paySucceed or payFailure.
        loadingDialog.show(getFragmentManager());
        float price = Float.parseFloat(total_price);
        NetConfig.create(API.class)
                .getAliPay(order_no, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AliInfoBean>>() {
                    @Override
                    public void responseSuccess(BaseModel<AliInfoBean> data) {
                        if (data.isSuccess()) {
                            loadingDialog.dismiss();
                            alipayUtil.Pay(data.getData().getPayInfo());
                        } else {
                            loadingDialog.dismiss();
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void getOrderList(String status) {
        // Requests 10 orders per page for the given status; the parameter shadows the field with
        // the same name. Callers must clear orderList and set pageNo first if they want a fresh
        // list, because a successful response only appends.
        NetConfig.create(API.class)
                .getOrderList(AksApplication.getUserInfo().getUser_id(), status, pageNo, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<MyOrderInfoModel>() {
                    @Override
                    public void responseSuccess(MyOrderInfoModel data) {
                        loadingDialog.dismiss();
                        if (data.getStatus() == 1) {
                            if (data.getData() != null) {
                                // The field keeps only the latest page, while orderList keeps
                                // every page loaded so far.
                                MyOrderFragment.this.data = data.getData();
                                for (int i = 0; i < MyOrderFragment.this.data.size(); i++) {
                                    orderList.add(MyOrderFragment.this.data.get(i));
                                }
                                Log.e("000000", "responseSuccess: " + orderList.toString());
                                // The empty-state layout and the list swap visibility based on all
                                // rows loaded so far. An empty later page therefore keeps the list
                                // visible.
                                if (orderList.size() > 0) {
                                    ll_wwl_my_order.setVisibility(View.GONE);
                                    rcv_my_order_list.setVisibility(View.VISIBLE);
                                } else {
                                    rcv_my_order_list.setVisibility(View.GONE);
                                    ll_wwl_my_order.setVisibility(View.VISIBLE);
                                }
                                // Only a full page allows more paging. For example, with 23 orders
                                // the pages hold 10, 10 and 3 rows, and the third sets LoadMore to
                                // false. With exactly 20 orders, page 3 returns 0 rows and does
                                // the same.
                                if (MyOrderFragment.this.data.size() == 10) {
                                    LoadMore = true;
                                } else {
                                    LoadMore = false;
                                }
                                // The adapter receives the whole accumulated list, not just the
                                // newest page.
                                adapter.updataList(orderList);
                            } else {
                                // A null data payload shows the empty-state layout without
                                // touching orderList or LoadMore.
                                rcv_my_order_list.setVisibility(View.GONE);
                                ll_wwl_my_order.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-success status only shows the server message; visibility and
                            // LoadMore keep their previous values.
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // Only a page number that was advanced is rolled back; page 1 stays 1.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void paySucceed() {
        // A completed Alipay payment reloads the current filter from page 1, so the paid order
        // shows its new state.
        loadingDialog.dismiss();
        showToast("支付成功");
        pageNo = 1;
        if (orderList.size() > 0) {
            orderList.clear();
        }
        getOrderList(status);
    }

    @Override
    public void payFailure() {
        // A failed Alipay payment leaves the list as it is.
        loadingDialog.dismiss();
        showToast("支付失败");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only after a payment. It relies on WXPayEntryActivity
        // having changed the shared code from the 1 set before paying; a result read here is set
        // back to 1 so it is shown once.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 0) {
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            showToast("支付成功");
            pageNo = 1;
            if (orderList.size() > 0) {
                orderList.clear();
            }
            getOrderList(status);
        }
        // Code 2 shows the cancel message only; any other value causes nothing here.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 2) {
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            showToast("用户取消");
        }
        // The application-wide flag is reset before reloading, so one true value causes only one
        // reload.
        if (AksApplication.refresh){
            AksApplication.refresh = false;
            pageNo = 1;
            if (orderList.size() > 0) {
                orderList.clear();
            }
            getOrderList(status);
        }
    }
}
