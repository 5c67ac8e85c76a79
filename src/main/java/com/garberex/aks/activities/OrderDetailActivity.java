/*
 * Shows one order's detail, fetched by the "orderId" extra, and maps the "orderType" extra (1 to
 * 4) to a single bottom action. postPage stores the detail in orderInfo and the binding, and
 * setUpview then labels the bottom control for the type. confirm(View) runs that action: type 1
 * opens PayActivity, type 3 confirms receipt, and type 4 deletes the order or opens
 * CommentActivity depending on is_comment. A delete finishes with RESULT_OK, while a confirmed
 * receipt or a returned comment only updates local state. The contact-shop button dials the
 * order's tel, asking for CALL_PHONE first on API 23 and up.
 */
package com.garberex.aks.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityOrderDetailBinding;
import com.garberex.aks.models.OrderDetailModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOrderDetailBinding binding;
    private int orderId;
    private int type;
    /**
     * Kept in a field so that onRequestPermissionsResult can start the call that was built before
     * the permission prompt.
     */
    private Intent callIntent;
    /**
     * Null until the detail response arrives; confirm and onClick skip the actions that read it
     * while it is null.
     */
    private OrderDetailModel orderInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_order_detail);
        binding.setTitle("订单详情");
        initView();
    }

    private void initView() {
        // Both values come from the launching intent's extras, which the caller must supply; an
        // absent key reads as 0.
        orderId=getIntent().getExtras().getInt("orderId");
        type=getIntent().getExtras().getInt("orderType");
        binding.btnContactShop.setOnClickListener(this);
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        if(AksApplication.getUserInfo()==null) {
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).orderDetail(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<OrderDetailModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<OrderDetailModel> baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {
                            // orderInfo is assigned before setUpview runs, because the type 4
                            // branch there reads is_comment from it.
                            orderInfo=baseModel.getData();
                            binding.setOrderInfo(baseModel.getData());
                            setUpview();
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

    private void setUpview() {
        // Type 1 labels the control for payment and type 3 for confirming receipt; type 2 hides
        // both the label and its container. For type 4, is_comment 1 selects a delete label and
        // any other value selects a comment label, matching the branches in confirm.
        if(type==1) {
            binding.tvBtm.setText("立即支付");
        }else if(type==2) {
            binding.tvBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if(type==3) {
            binding.tvBtm.setText("确认收货");
        }else if(type==4) {
            if(orderInfo.getIs_comment()==1) {
                binding.tvBtm.setText("删除");
            }else {
                binding.tvBtm.setText("评价");
            }
        }
    }

    /**
     * Only types 1 and 4 read orderInfo, so only they wait for the detail to arrive. Type 3 uses
     * just orderId and can proceed before the response comes back.
     */
    public void confirm(View view) {
        Bundle bundle=new Bundle();
        if(orderInfo==null&&(type==1||type==4)) {
            return;
        }
        if(type==1) {
            bundle.putString("payMoney",orderInfo.getPay_money());
            bundle.putString("orderNum",orderInfo.getOrder_no());
            bundle.putInt("service_mode",orderInfo.getService_mode());
            toNextPage(PayActivity.class,bundle);
        }else if(type==2) {
            // Type 2 has no action; a click only hides the controls again.
            binding.tvBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if(type==3) {
            new AlertDialog.Builder(OrderDetailActivity.this).setTitle("温馨提示").setMessage("确认已收货吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    confirmGoods();
                }
            }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }else if(type==4) {
            if(orderInfo.getIs_comment()==1) {
                new AlertDialog.Builder(OrderDetailActivity.this).setTitle("温馨提示").setMessage("确认删除订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteOrder();
                    }
                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }else {
                // The comment screen is started with 1010, so its RESULT_OK updates the label and
                // is_comment in onActivityResult.
                bundle.putInt("orderId",orderId);
                bundle.putString("goodsImg",orderInfo.getProduct_img());
                bundle.putString("goodsName",orderInfo.getProduct_name());
                toNextPage(CommentActivity.class,bundle,1010);
            }
        }
    }

    private void deleteOrder() {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).deleteOrder(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),
                orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {
                            showToast("删除成功");
                            // OrderActivity starts this screen with request code 1010, so this
                            // RESULT_OK makes it reload its list from page 1.
                            setResult(RESULT_OK);
                            finish();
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

    private void confirmGoods() {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).confirmOrder(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),
                orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if(baseModel.isSuccess()) {
                            showToast("收货成功");
                            // Switches to the completed state locally so that the next confirm
                            // follows the type 4 branch. The detail is not fetched again.
                            type=4;
                            binding.tvBtm.setText("删除");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the order as commented locally, so the type 4 branch in confirm now deletes
        // instead of opening the comment screen again.
        if(requestCode==1010&&resultCode==RESULT_OK) {
            binding.tvBtm.setText("删除");
            orderInfo.setIs_comment(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_shop:
                if(orderInfo!=null) {
                    callPhone(orderInfo.getTel());
                }
                break;
            default:
                break;
        }
    }

    private void callPhone(String number) {
        // The number is appended as is to a tel: URI, and the intent is kept so it can still be
        // started after the permission prompt.
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // The runtime check is done on API 23 and up; below that the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The 1001 here matches the check in onRequestPermissionsResult; on this path the
                // call starts only once the grant arrives there.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            }else {
                startActivity(callIntent);
            }
        }else{
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied request, or a cancelled one with empty results, does nothing.
        if(requestCode == 1001 && verifyPermissions(grantResults))
            startActivity(callIntent);
    }

    /**
     * Returns false at the first result between 0 and 1 that is not PERMISSION_GRANTED, such as
     * PERMISSION_DENIED (-1). A value above 1 stops the loop and returns true. An empty array
     * returns false.
     */
    private boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                continue;
            } else if(result > 1){
                break;
            } else {
                return false;
            }
        }
        return true;
    }
}
