/*
 * Shows one order's details and the actions allowed on it. initView reads orderId and orderType
 * from the launching intent. postPage then fetches the detail through the orderDetail API on an IO
 * thread and delivers it on the main thread. On success the detail is stored in orderInfo and
 * bound to the layout, and setUpview draws a QR code and sets the bottom button from the type.
 * confirm and onClick both read orderInfo and lead to PayActivity, CommentActivity, a delete
 * request, a phone call or MapActivity.
 */
package com.garberex.aks.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityOrderXfdetailBinding;
import com.garberex.aks.models.OrderDetailModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.QRCodeUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderXFDetailActivity extends BaseActivity implements View.OnClickListener{
    private ActivityOrderXfdetailBinding binding;
    /**
     * Taken from the orderId extra; sent with the detail and delete requests, embedded in the QR
     * payload and passed to CommentActivity.
     */
    private int orderId;
    /**
     * setUpview treats every value of 4 or more alike, while confirm acts only on exactly 4; a
     * value below 1 matches no branch in either.
     */
    private int type;//订单类型 1、待支付
    private Bitmap mBitmap;//二维码
    private OrderDetailModel orderInfo;

    /**
     * Held in a field so onRequestPermissionsResult can start the same call after CALL_PHONE is
     * granted.
     */
    private Intent callIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_order_xfdetail);
        binding.setTitle("订单详情");
        initView();
    }

    private void initView() {
        // getExtras() must not be null here; Bundle.getInt returns 0 for a missing key, so an
        // absent orderType leaves the bottom button unchanged.
        orderId=getIntent().getExtras().getInt("orderId");
        type=getIntent().getExtras().getInt("orderType");
        binding.btnNav.setOnClickListener(this);
        binding.btnContactShop.setOnClickListener(this);
        // The loading dialog stays up until the detail request succeeds or fails; both callbacks
        // dismiss it, as does postPage when no user is logged in.
        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        // Without a logged-in user no request is made: the dialog is closed, a toast is shown and
        // LoginActivity opens.
        if (AksApplication.getUserInfo()==null){
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .orderDetail(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<OrderDetailModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<OrderDetailModel> model) {
                        loadingDialog.dismiss();
                        // When the server reports failure only its message is shown; orderInfo
                        // stays null and the layout stays unbound.
                        if (model.isSuccess()){
                            // orderInfo stays null until this point, so clicks on contact or
                            // navigation before the load completes are ignored.
                            orderInfo=model.getData();
                            binding.setOrderInfo(model.getData());
                            setUpview();
                        }else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }
    private void setUpview(){
        // The payload joins a fixed prefix and four order fields with '&'; for store 7, service
        // number S1, order number N9 and orderId 42 it is kuaiYuApp&7&S1&N9&42.
        final String qrParams="kuaiYuApp&"+orderInfo.getStore_id()+"&"+orderInfo.getService_number()+"&"+orderInfo.getOrder_no()+"&"+orderId;
        // Encoded as a 480 by 480 bitmap, kept in mBitmap and shown in the xfQr view.
        mBitmap= QRCodeUtil.createQRCodeBitmap(qrParams,480,480);
        binding.xfQr.setImageBitmap(mBitmap);

        // Type 1 relabels the bottom button; types 2 and 3 hide it and the text block, and type 3
        // also shows the navigation button.
        if (type==1){
            binding.btnBtm.setText("立即支付");
        }else if (type==2){
            binding.btnBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if (type==3){
            binding.btnNav.setVisibility(View.VISIBLE);
            binding.btnBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if (type>=4){
            // For types 4 and up, is_comment equal to 1 labels the button for deletion; any other
            // value labels it for a review.
            if (orderInfo.getIs_comment()==1){
                binding.btnBtm.setText("删除");
            }else {
                binding.btnBtm.setText("评价");
            }
        }
    }

    public void confirm(View view){
        if (orderInfo==null) return;
        Bundle bundle=new Bundle();
        if (type==1){
            // These three keys are the ones PayActivity reads in its initView.
            bundle.putString("payMoney",orderInfo.getPay_money());
            bundle.putString("orderNum",orderInfo.getOrder_no());
            bundle.putInt("service_mode",orderInfo.getService_mode());
            toNextPage(PayActivity.class,bundle);
        }else if (type==2){
            binding.btnBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if (type==3){
            binding.btnBtm.setVisibility(View.GONE);
            binding.lyTv.setVisibility(View.GONE);
        }else if (type==4){
            if (orderInfo.getIs_comment()==1){
                // Deletion asks for confirmation first; only the positive button calls
                // deleteOrder, and the negative one just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确认删除订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteOrder();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }else {
                bundle.putInt("orderId", orderId);
                bundle.putString("goodsImg",orderInfo.getProduct_img());
                bundle.putString("goodsName",orderInfo.getProduct_name());
                // Request code 1010 is matched in onActivityResult, which updates the button once
                // the review comes back with RESULT_OK.
                toNextPage(CommentActivity.class, bundle, 1010);
            }
        }
    }

    /**
     * Sends the delete request with the current user's id and token. On success it sets RESULT_OK
     * for the activity that started this one and closes; on a server error it shows the message
     * and stays open.
     */
    private void deleteOrder() {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .deleteOrder(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()){
                            showToast("删除成功");
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful review the button switches to deletion and is_comment becomes 1, so
        // the next confirm on a type 4 order takes the delete branch without reloading the detail.
        if (requestCode==1010&&resultCode==RESULT_OK){
            binding.btnBtm.setText("删除");
            orderInfo.setIs_comment(1);
        }
    }

    @Override
    public void onClick(View view) {
        if (orderInfo==null) return;
        switch (view.getId()){
            case R.id.btn_contact_shop:
                callPhone(orderInfo.getTel());
                break;
            case R.id.btn_nav:
                Bundle bundle=new Bundle();
                // Latitude and longitude arrive as strings, and Double.parseDouble throws
                // NumberFormatException if either is not numeric. The image address is IMG_BASEURL
                // followed by the store avatar path.
                bundle.putParcelable("latLng",new LatLng(Double.parseDouble(orderInfo.getLat()),Double.parseDouble(orderInfo.getLng())));
                bundle.putString("shopName",orderInfo.getStore_name());
                bundle.putString("shopAddr",orderInfo.getStore_address());
                bundle.putString("img", NetConfig.IMG_BASEURL+orderInfo.getAvatar());
                toNextPage(MapActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds an ACTION_CALL intent for tel: plus the number. It starts the call at once when the
     * permission is held; otherwise it asks for CALL_PHONE with request code 1001 and leaves the
     * start to onRequestPermissionsResult.
     */
    private void callPhone(String phone){
        callIntent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        // The runtime check runs only from API 23; below that the call starts without asking.
        if (Build.VERSION.SDK_INT>=23){
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.CALL_PHONE},1001);
            }else {
                startActivity(callIntent);
            }
        }else {
            startActivity(callIntent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the user denies, nothing further happens and no call is placed.
        if(requestCode == 1001 && verifyPermissions(grantResults)) {
            startActivity(callIntent);
        }
    }
    /**
     * An empty array, as delivered when the request is interrupted, yields false. The scan stops
     * and returns true at the first value above 1; before that, any entry other than
     * PERMISSION_GRANTED returns false. So {0} gives true and {-1}, the denied value, gives false.
     */
    private boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result > 1) break;
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
