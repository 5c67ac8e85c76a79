/*
 * Shows the signed-in user's orders as a paged, load-more list filtered by an order type, and lets
 * each row start payment, comment, delete or confirm-receipt actions. initView takes the starting
 * type from the launching intent, wires the adapter and the four filter buttons, and then requests
 * page 1 through postPage. loadMore asks for the next page while pageNum is below the totalPage
 * the server reported. The list in `data` is shared with the adapter, so each clear or append is
 * followed by notifyDataChanged on the list. Delete and confirm first ask in a dialog, and a
 * successful action, or a RESULT_OK from a screen started with request code 1010, reloads from
 * page 1.
 */
package com.garberex.aks.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.OrderAdapter;
import com.garberex.aks.databinding.ActivityOrderBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.OrderModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderActivity extends BaseActivity implements View.OnClickListener, ListDataListener, OrderAdapter.OnOrderBtnClickedListener {
    private ActivityOrderBinding binding;
    private OrderAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; the activity changes it in place so the
     * adapter sees each change without being replaced.
     */
    private List<OrderModel> data;
    /**
     * Order type sent with each list request and passed to the adapter. initView overwrites this
     * default with the "order_type" extra, and the four filter buttons set it to 1, 2, 3 or 4.
     */
    private int type=1;
    /**
     * Page most recently requested. postPage sets it before the request, and the failure handler
     * steps it back so that a failed load-more can be retried.
     */
    private int pageNum;
    /**
     * Page count from the last successful response. It stays 0 until then, so a loadMore before
     * the first page arrives finds 1 < 0 false and shows MAX.
     */
    private int totalPage;
    /**
     * 一页显示数量
     */
    private int onePageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_order);
        binding.setTitle("我的消费");
        initView();
    }

    private void initView() {
        // The launcher must supply extras; if "order_type" is absent, getInt yields 0.
        type=getIntent().getExtras().getInt("order_type");
        data=new ArrayList<>();
        adapter=new OrderAdapter(data,R.layout.item_order, 12);
        adapter.setType(type);
        adapter.setOnOrderBtnClickedListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);
        // Rows whose service_mode is 1 open OrderDetailActivity and all others open
        // OrderXFDetailActivity. Both are started with request code 1010, so a RESULT_OK coming
        // back triggers a reload in onActivityResult.
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle=new Bundle();
                bundle.putInt("orderId", data.get(position).getId());
                bundle.putInt("orderType",type);
                if(data.get(position).getService_mode()==1) {
                    toNextPage(OrderDetailActivity.class,bundle,1010);
                }else{
                    toNextPage(OrderXFDetailActivity.class,bundle,1010);
                }
            }
        });
        binding.btnDfh.setOnClickListener(this);
        binding.btnDsy.setOnClickListener(this);
        binding.btnDzf.setOnClickListener(this);
        binding.btnYwc.setOnClickListener(this);
        // postPage dismisses this dialog on each of its paths: no user, a response, or a failure.
        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }

    /**
     * Requests one page of orders for the current type. With no logged-in user it dismisses the
     * loading dialog, shows a toast and opens LoginActivity without sending anything.
     */
    private void postPage(final int page) {
        if(AksApplication.getUserInfo()==null) {
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // pageNum is set before the call so that loadMore and the failure handler compare against
        // the page in flight.
        this.pageNum=page;
        NetConfig.create(API.class).orderList(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),pageNum,onePageSize,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<OrderModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<OrderModel>> baseModel) {
                        loadingDialog.dismiss();
                        // Finish is set whether or not the server reports success, so the footer
                        // always leaves its loading state.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if(baseModel.isSuccess()) {
                            // Page 1 replaces the list, which covers filter changes and reloads
                            // after actions; later pages append. For example, page 1 returns 10
                            // orders with max_page 3, and a scroll to the end fetches page 2 so
                            // the list grows to 20.
                            if(pageNum==1)
                                data.clear();
                            data.addAll(baseModel.getData().getList());
                            totalPage=baseModel.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        }else{
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        // Rolls back only a load-more page, and only if no newer request has
                        // changed pageNum since. For example, loadMore moves pageNum from 2 to 3
                        // and page 3 fails; pageNum returns to 2, so the next scroll asks for page
                        // 3 again.
                        if(page>1&&pageNum==page) {
                            pageNum=page-1;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each filter button empties and redraws the list before its request, so the old type's
        // rows do not stay visible while the new type loads. type and the adapter type are set to
        // the same value so the request and the row buttons agree.
        switch (view.getId()) {
            case R.id.btn_dzf:
                data.clear();
                binding.list.notifyDataChanged();
                loadingDialog.show(getSupportFragmentManager());
                type=1;
                adapter.setType(1);
                postPage(1);
                break;
            case R.id.btn_dfh:
                data.clear();
                binding.list.notifyDataChanged();
                loadingDialog.show(getSupportFragmentManager());
                type=2;
                adapter.setType(2);
                postPage(1);
                break;
            case R.id.btn_dsy:
                data.clear();
                binding.list.notifyDataChanged();
                loadingDialog.show(getSupportFragmentManager());
                type=3;
                adapter.setType(3);
                postPage(1);
                break;
            case R.id.btn_ywc:
                data.clear();
                binding.list.notifyDataChanged();
                loadingDialog.show(getSupportFragmentManager());
                type=4;
                adapter.setType(4);
                postPage(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used for both detail screens and for the comment screen. On
        // RESULT_OK the list is cleared and reloaded from page 1, without showing the loading
        // dialog.
        if(requestCode==1010&&resultCode==RESULT_OK) {
            this.data.clear();
            binding.list.notifyDataChanged();
            postPage(1);
        }
    }

    @Override
    public void loadMore() {
        if(pageNum<totalPage) {
            pageNum++;
            postPage(pageNum);
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
        }else{
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    @Override
    public void onDeleteClicked(final int position) {
        new AlertDialog.Builder(OrderActivity.this).setTitle("温馨提示").setMessage("确认删除订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteOrder(position);
            }
        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    @Override
    public void onConfirmClicked(final int position) {
        new AlertDialog.Builder(OrderActivity.this).setTitle("温馨提示").setMessage("确认已收货吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                confirmGoods(position);
            }
        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Sends the delete request using the order id read at position when the request is built. On
     * success it reloads page 1, which replaces the whole list rather than removing one row.
     */
    private void deleteOrder(int position) {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).deleteOrder(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),
                data.get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {
                            showToast("删除成功");
                            postPage(1);
                        }else{
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Follows the same flow as deleteOrder, but calls the confirm endpoint and then reloads page 1
     * so the order moves out of the current type's list.
     */
    private void confirmGoods(final int position) {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).confirmOrder(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),
                data.get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {
                            showToast("收货成功");
                            postPage(1);
                        }else{
                            showToast(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onPayClicked(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("payMoney",data.get(position).getPay_money());
        bundle.putString("orderNum",data.get(position).getOrder_no());
        bundle.putInt("service_mode",data.get(position).getService_mode());
        toNextPage(PayActivity.class,bundle);
    }

    @Override
    public void onCommentClicked(int position) {
        Bundle bundle=new Bundle();
        bundle.putInt("orderId", data.get(position).getId());
        bundle.putString("goodsImg", data.get(position).getProduct_img());
        bundle.putString("goodsName", data.get(position).getProduct_name());
        toNextPage(CommentActivity.class,bundle,1010);
    }
}
