/*
 * Shows one after-sale request. onCreate fetches its details using the intent's "id" extra; a
 * successful response is stored in data, and setView lays out the page for its status. setView
 * also starts a one-second timer that redraws a time-left text, and fills a five-step progress
 * grid. For statuses 3 and 4 it chains two more requests to name the courier. Clicks copy numbers,
 * call the store, cancel, delete or reorder; cancel and delete set the shared
 * AksApplication.refresh flag and finish, and onResume refetches whenever that flag is set.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.SaleAfterStatusAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.AfterSaleDetailModel;
import com.garberex.aks.models.CancelRefundModel;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.DeleteOrderModel;
import com.garberex.aks.models.LogistiModel;
import com.garberex.aks.models.RefundStatusModel;
import com.garberex.aks.models.logisModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleAfterDetailsActivity extends BaseActivity {

    /**
     * Time-left text, written both by setView and by each timer tick; case 2 of setView hides it.
     */
    TextView tvSadetailsDjs;
    RecyclerView rcvSadetailsStatus;
    LinearLayout llSadetailsDesc;
    ImageView imgSadetailsReason;
    TextView tvSadetailsName;
    TextView tvSadetailsNum;
    TextView tvSadetailsReason;
    TextView tvSadetailsMoney;
    TextView tvSadetailsTime;
    TextView tvSadetailsNumber;
    TextView btvSadetailsCopy;
    TextView tvSadetailsTel;
    LinearLayout bllSadetailsCall;
    ImageView bimgSadetailsBack;
    TextView itvSadetailsCancel;
    TextView itvSadetailsDel;
    TextView itvSadetailsAgain;
    LinearLayout llSadetailsState;
    ImageView imgSadetailsRefund;
    TextView tvSadetailsDesc;
    TextView tvSadetailsMtime;
    LinearLayout llSadetailsRefund;
    TextView tvRefundDesc;
    TextView tvRefundSunprice;
    TextView tvRefundPath;
    TextView tvRefundPrice;
    LinearLayout llSadetailsMrefund;
    TextView tvSadetailsMdesc;
    TextView itvAsorderLoag;
    TextView tvLogisDesc;
    TextView tvLogisName;
    TextView tvLogisNumber;
    TextView tvLogisCopy;
    LinearLayout llLogisLogis;
    TextView tvLogisAddcopy;
    TextView tvLogisAddname;
    TextView tvLogisAddtel;
    TextView tvLogisAddaddress;
    LinearLayout llLogisAddress;
    /**
     * Backing list for the progress grid. setView clears it and refills it with five steps on
     * every load, so reloads never add duplicate steps.
     */
    private ArrayList<RefundStatusModel> list = new ArrayList<>();
    private SaleAfterStatusAdapter adapter;
    /**
     * Store phone copied from data in setView. It stays null until the first successful load, and
     * the call branch treats null the same as empty.
     */
    private String tel;
    /**
     * Latest detail record. It is null until afterSaleDetails succeeds and is replaced on each
     * reload, so the listeners set in setView read the newest one at click time.
     */
    private AfterSaleDetailModel.DataBean data;
    /**
     * Ticks every 1000 ms; the first argument only bounds how long it keeps ticking. onTick reads
     * data, so the timer is started only from setView, after data has been assigned.
     */
    private CountDownTimer timer = new CountDownTimer(1601193599, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is ignored. The remaining time is recomputed each tick as the
            // creation time in ms, plus one day (86,400,000 ms), minus
            // DateUtils.getTimeSpanTolong(), matching setView's own calculation. The 1000L keeps
            // the multiply in long arithmetic.
            long cur = data.getCreate_at() * 1000L + 24 * 60 * 60 * 1000
                    - DateUtils.getTimeSpanTolong();
            // Once cur reaches zero or below, the text is no longer updated and keeps its last
            // value.
            if (cur > 0) {
                // Splits cur into hours, minutes and seconds. Example: cur = 3,725,000 gives hour
                // 1, minute (3,725,000 − 3,600,000) / 60,000 = 2, and second (125,000 − 120,000) /
                // 1000 = 5, shown as 还剩01:02:05.
                long hour = cur / (60 * 60 * 1000);
                long minute = (cur - hour * 60 * 60 * 1000)
                        / (60 * 1000);
                long second = (cur - hour * 60 * 60 * 1000
                        - minute * 60 * 1000) / 1000;
                long day = hour / 24;
                String djs = "";

                if (cur % (60 * 60 * 1000) < 1) {
                } else if (cur % (60 * 60 * 1000) == 1) {
                } else {
                }
                // hour % 24 drops whole days, so 25 hours would be shown as 01; values below 10
                // get a leading zero.
                if (hour % 24 < 10) {
                    djs = "还剩0" + (hour % 24) + ":";
                } else {
                    djs = "还剩" + (hour % 24) + ":";
                }
                // Minutes and seconds are zero-padded the same way: minute 7 gives "07:".
                if (minute < 10) {
                    djs = djs + "0" + minute + ":";
                } else {
                    djs = djs + minute + ":";
                }
                if (second < 10) {
                    djs = djs + "0" + second;
                } else {
                    djs = djs + second;
                }
                tvSadetailsDjs.setText(djs);
            }
        }

        // Nothing happens when the countdown ends; the text stays as the last tick left it.
        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife.bind run before rcvSadetailsStatus is used just
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after_details);
        ButterKnife.bind(this);
        setStatusBar();
        adapter = new SaleAfterStatusAdapter(mContext, list);
        // Five columns, so the five steps that setView adds fit in one row.
        rcvSadetailsStatus.setLayoutManager(new GridLayoutManager(mContext, 5));
        rcvSadetailsStatus.setAdapter(adapter);
        // An intent without an "id" extra sends 0 to the server.
        afterSaleDetails(getIntent().getIntExtra("id", 0));
    }

    private Intent callIntent;

    /**
     * Click entry point wired up by the view binder. The copy and delete branches read data, so
     * they do nothing until afterSaleDetails has succeeded; the again button is hidden till then.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bimg_sadetails_back:
                finish();
                break;
            case R.id.bll_sadetails_call:
                // tel is null before the first load and may be empty from the server; either case
                // shows the toast instead of the dialog.
                if (StringUtil.isEmpty(tel)) {
                    showToast("商家未留联系电话");
                    return;
                } else {
                    new HintDialog(mContext).setTitle("提示")
                            .setContent("确认拨打电话：" + tel)
                            .setGoonText("拨打")
                            .setOnOkClickListener(context -> {
                                // Runs only after the user confirms in the dialog; callPhone then
                                // handles the permission check.
                                callPhone(tel);
                            }).setCanselShow().show();
                }
                break;
            case R.id.btv_sadetails_copy:
                if (data == null) {
                    return;
                }
                ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the after-sale number as plain text with no label.
                ClipData clip = ClipData.newPlainText(null, data.getAfter_sale_no());
                copy.setPrimaryClip(clip);
                showToast("复制成功！");
                break;
            case R.id.itv_sadetails_cancel:
                new HintDialog(mContext).setTitle("提示")
                        .setContent("确认撤销申请吗？")
                        .setGoonText("确定")
                        .setOnOkClickListener(context -> {
                            // The cancel request uses the intent's id rather than data's id, so it
                            // can be sent even before the details have loaded.
                            cancelRefund(getIntent().getIntExtra("id", 0));
                        }).setCanselShow().show();
                break;
            case R.id.itv_sadetails_del:
                if (data == null) {
                    return;
                }
                new HintDialog(mContext).setTitle("提示")
                        .setContent("确认删除吗？")
                        .setGoonText("确定")
                        .setOnOkClickListener(context -> {
                            // Delete uses the loaded record's id, which is why this branch waits
                            // for data.
                            deleteOrder(data.getId());
                        }).setCanselShow().show();
                break;
            case R.id.itv_sadetails_again:
                // Only the goods id is passed on; getDmDetail picks which detail page to open from
                // the server's answer.
                getDmDetail(data.getGoods_id());
                break;
        }
    }

    private void getDmDetail(int goods_id) {
        // Fetches product details for the signed-in user and opens the matching page.
        // loadingDialog is dismissed on both success and failure.
        NetConfig.create(API.class).getProductDetail(goods_id, AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponDetailsModel>() {
                    @Override
                    public void responseSuccess(CouponDetailsModel data) {
                        loadingDialog.dismiss();
                        if (data.getStatus() == 1) {
                            // A status-1 response with no data opens nothing and shows no message.
                            if (data.getData() != null) {
                                int service_id = data.getData().getService_id();
                                Bundle bundle = new Bundle();
                                bundle.putInt("goods_id", goods_id);
                                // Example: service_id 26 opens PinDetailsActivity with goods_id in
                                // the bundle. Any id other than 25 or 26 falls through to
                                // ProductDetailsActivity.
                                if (service_id == 25) {//优惠券 25
                                    toNextPage(PromotionDetailsActivity.class, bundle);
                                } else if (service_id == 26) {//拼团  26
                                    toNextPage(PinDetailsActivity.class, bundle);
                                } else {//商品
                                    toNextPage(ProductDetailsActivity.class, bundle);
                                }
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                        showToast("获取商品详情失败！");
                    }
                });
    }


    /**
     * Deletes the after-sale record. On success it raises the refresh flag so screens checking
     * AksApplication.refresh reload, then closes this one. A failed call only dismisses the dialog
     * and shows nothing.
     */
    private void deleteOrder(int id) {
        NetConfig.create(API.class).delete(AksApplication.getUserInfo().getUser_id(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DeleteOrderModel>() {
                    @Override
                    public void responseSuccess(DeleteOrderModel data) {
                        loadingDialog.dismiss();
                        if (data.getStatus() == 1) {
                            showToast("删除成功！");
                            // Set before finish, so the flag is already up when an earlier screen
                            // resumes.
                            AksApplication.refresh = true;
                            finish();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //直接拨打电话
    private void callPhone(String phone) {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission. The runtime check is
        // only made from M upward; below that, startActivity is called without checking.
        callIntent = new Intent(Intent.ACTION_CALL);
        // This local Uri shadows the field data only inside callPhone.
        Uri data = Uri.parse("tel:" + phone);
        callIntent.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int c = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            // Request code 1001 is what onRequestPermissionsResult matches. The call then starts
            // from the callIntent field kept here.
            if (c != PackageManager.PERMISSION_GRANTED) {
                // 没有获取到打电话的权限
                // 申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            } else {
                startActivity(callIntent);
            }
        } else {
            startActivity(callIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read but not cleared here, so every resume reloads the record for as long as
        // the flag stays true.
        if (AksApplication.refresh) {
            afterSaleDetails(getIntent().getIntExtra("id", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks before teardown, so onTick no longer writes to tvSadetailsDjs once the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. A denied or empty result leaves the call unplaced and
        // shows no message.
        if (requestCode == 1001) {
            // 申请授权的结果通过grantResults得到
            if (verifyPermissions(grantResults)) {
                startActivity(callIntent);
            }
        }
    }

    /**
     * 验证权限是否通过
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true only if every result up to the first value above 1 is granted. An empty
        // array returns false.
        if (grantResults.length == 0) {
            return false;
        }
        // Example: {0, 0} returns true; {0, -1} returns false at the second entry; {5, -1} stops
        // at 5 and returns true.
        for (int result : grantResults) {
            // 遇到大于1的结果值时停止检查
            if (result > 1) {
                break;
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void afterSaleDetails(int id) {
        // Loads the record for the current user and the given id. Only a status-1 response stores
        // it and redraws; other statuses show the server message. A failed call is silent and
        // leaves the old data and views as they were.
        NetConfig.create(API.class).afterSaleDetails(AksApplication.getUserInfo().getUser_id(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AfterSaleDetailModel>() {
                    @Override
                    public void responseSuccess(AfterSaleDetailModel data) {
                        if (data.getStatus() == 1) {
                            SaleAfterDetailsActivity.this.data = data.getData();
                            setView();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                    }
                });
    }

    private void setView() {
        // Each case changes only the views it names, so a view can keep its state from an earlier
        // status when the page reloads. The code after the switch then fills the fields shared by
        // all statuses.
        int status = data.getStatus();
        switch (status) {
            case 1://等待商家同意
                llSadetailsState.setVisibility(View.VISIBLE);
                tvSadetailsMdesc.setText("等待商家处理");
                llSadetailsRefund.setVisibility(View.GONE);
                llSadetailsDesc.setVisibility(View.VISIBLE);
                llLogisLogis.setVisibility(View.GONE);
                tvLogisDesc.setText("待商家收货确认无误，并确认退款");
                tvLogisNumber.setText(data.getExpress_num() + "");
                llSadetailsMrefund.setVisibility(View.GONE);
                // Case 1 hides cancel here, but the status == 1 block at the end of setView shows
                // it again, so cancel ends up visible.
                itvSadetailsCancel.setVisibility(View.GONE);
                break;
            case 2://商家已同意售后申请
                llSadetailsState.setVisibility(View.VISIBLE);
                tvSadetailsMdesc.setText("商家已同意售后申请,请寄回商品");
                tvSadetailsDjs.setVisibility(View.GONE);
                llSadetailsRefund.setVisibility(View.GONE);
                llSadetailsDesc.setVisibility(View.GONE);
                llLogisAddress.setVisibility(View.VISIBLE);
                llLogisLogis.setVisibility(View.GONE);
                llSadetailsMrefund.setVisibility(View.GONE);
                llLogisLogis.setVisibility(View.GONE);
                itvSadetailsCancel.setVisibility(View.GONE);
                itvSadetailsDel.setVisibility(View.GONE);
                itvAsorderLoag.setVisibility(View.VISIBLE);
                itvSadetailsAgain.setVisibility(View.VISIBLE);
                // This listener reads the field data when clicked, so after a reload it opens the
                // logistics page with the newest record's id.
                itvAsorderLoag.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getId());
                    toNextPage(LogisIInActivity.class, bundle);
                });
                // Return address for the item. The copy listener below captures it, so a later
                // click copies this same address.
                AfterSaleDetailModel.DataBean.OrderDetailInfoBean orderDetailInfo = data.getOrderDetailInfo();
                tvLogisAddname.setText(orderDetailInfo.getReceive_contact_name() + "");
                tvLogisAddtel.setText(orderDetailInfo.getReceive_mobile() + "");
                tvLogisAddaddress.setText(orderDetailInfo.getReceive_province() + orderDetailInfo.getReceive_city() + orderDetailInfo.getReceive_area() + orderDetailInfo.getReceive_address());
                tvLogisAddcopy.setOnClickListener(view -> {
                    if (orderDetailInfo != null) {
                        ClipboardManager copy1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the name, a space, then the mobile number and the
                        // address parts joined with no separators.
                        ClipData clip1 = ClipData.newPlainText(null, orderDetailInfo.getReceive_contact_name() + " " + orderDetailInfo.getReceive_mobile() +
                                orderDetailInfo.getReceive_province() +
                                orderDetailInfo.getReceive_city() +
                                orderDetailInfo.getReceive_area() +
                                orderDetailInfo.getReceive_address());
                        copy1.setPrimaryClip(clip1);
                        showToast("复制成功！");
                    }
                });
                break;
            // Statuses 3 and 4 share one layout: the return shipment number is shown and its
            // courier name is looked up.
            case 3:
            case 4:
                llSadetailsState.setVisibility(View.VISIBLE);
                tvSadetailsMdesc.setText("商品已退回，等待商家退款");
                llSadetailsRefund.setVisibility(View.GONE);
                llSadetailsDesc.setVisibility(View.GONE);
                llLogisLogis.setVisibility(View.VISIBLE);
                tvLogisDesc.setText("待商家收货确认无误，并确认退款");
                tvLogisNumber.setText(data.getExpress_num() + "");
                llSadetailsMrefund.setVisibility(View.GONE);
                itvSadetailsCancel.setVisibility(View.GONE);
                itvSadetailsDel.setVisibility(View.GONE);
                itvAsorderLoag.setVisibility(View.GONE);
                itvSadetailsAgain.setVisibility(View.GONE);
                tvLogisCopy.setOnClickListener(view -> {
                    // A null express number skips the copy; an empty one is still copied.
                    if (data.getExpress_num() == null) {
                        return;
                    }
                    ClipboardManager copy1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip1 = ClipData.newPlainText(null, data.getExpress_num());
                    copy1.setPrimaryClip(clip1);
                    showToast("复制成功！");
                });
                //获取物流信息
                getExpressInfo(data.getExpress_id(), data.getExpress_num());
                break;
            case 5: {//退款成功
                llSadetailsState.setVisibility(View.GONE);
                llSadetailsRefund.setVisibility(View.VISIBLE);
                imgSadetailsRefund.setImageResource(R.mipmap.sale_after_succeed);
                tvSadetailsDesc.setText("退款成功");
                // The first operate record's create_at is shown as the refund time. An empty list
                // leaves the time text unchanged.
                List<AfterSaleDetailModel.DataBean.OperateRecordBean> records = data.getOperateRecord();
                if (records.size() > 0) {
                    int create_at = records.get(0).getCreate_at();
                    tvSadetailsMtime.setText(DateUtils.onDateKmAdapterToString(create_at + "") + "");
                }
                llSadetailsDesc.setVisibility(View.GONE);
                llLogisLogis.setVisibility(View.GONE);
                llSadetailsMrefund.setVisibility(View.VISIBLE);
                tvRefundDesc.setText("交易支持退款");
                tvRefundSunprice.setText("￥" + data.getRefund_money());
                // type 1 selects the first payment-channel label; any other value shows the
                // second.
                tvRefundPath.setText(data.getType() == 1 ? "微信" : "支付宝");
                tvRefundPrice.setText("￥" + data.getRefund_money());
                itvSadetailsCancel.setVisibility(View.GONE);
                itvSadetailsDel.setVisibility(View.VISIBLE);
                itvAsorderLoag.setVisibility(View.GONE);
                itvSadetailsAgain.setVisibility(View.GONE);
                break;
            }
            case 6: {//退款失败
                llSadetailsState.setVisibility(View.GONE);
                llSadetailsRefund.setVisibility(View.VISIBLE);
                imgSadetailsRefund.setImageResource(R.mipmap.sale_after_deault);
                llLogisLogis.setVisibility(View.GONE);
                tvSadetailsDesc.setText("退款失败");
                llSadetailsMrefund.setVisibility(View.GONE);
                // The again button is relabelled and its listener replaced. For a failed refund it
                // then opens RefundActivity with this order's id, name, image and amount, instead
                // of the product page.
                itvSadetailsAgain.setText("再次申请");
                itvSadetailsAgain.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", data.getBanner_img());
                    bundle.putString("title", "申请退款");
                    bundle.putInt("id", data.getOrder_id());
                    bundle.putString("name", data.getGoods_name());
                    bundle.putString("price", data.getRefund_money());
                    toNextPage(RefundActivity.class, bundle);
                });
                itvSadetailsCancel.setVisibility(View.GONE);
                itvSadetailsDel.setVisibility(View.VISIBLE);
                itvAsorderLoag.setVisibility(View.GONE);
                itvSadetailsAgain.setVisibility(View.VISIBLE);
                // As in case 5, the first record's time is shown, and only when at least one
                // record exists.
                List<AfterSaleDetailModel.DataBean.OperateRecordBean> records = data.getOperateRecord();
                if (records.size() > 0) {
                    int create_at = records.get(0).getCreate_at();
                    tvSadetailsMtime.setText(DateUtils.onDateKmAdapterToString(create_at + "") + "");
                }
                break;
            }

        }
        // Same time-left calculation as onTick, done once here so the text appears before the
        // first tick; timer.start() then keeps it current. For status 2 the view was hidden above,
        // so the text is set but not shown.
        long createTime = data.getCreate_at();
        // createTime is a long, so createTime * 1000 is computed in long arithmetic.
        long cur = createTime * 1000 + 24 * 60 * 60 * 1000
                - DateUtils.getTimeSpanTolong();
        if (cur > 0) {
            long hour = cur / (60 * 60 * 1000);
            long minute = (cur - hour * 60 * 60 * 1000)
                    / (60 * 1000);
            long second = (cur - hour * 60 * 60 * 1000
                    - minute * 60 * 1000) / 1000;
            long day = hour / 24;
            String djs = "";

            if (cur % (60 * 60 * 1000) < 1) {
            } else if (cur % (60 * 60 * 1000) == 1) {
            } else {
            }
            if (hour % 24 < 10) {
                djs = "还剩0" + (hour % 24) + ":";
            } else {
                djs = "还剩" + (hour % 24) + ":";
            }
            if (minute < 10) {
                djs = djs + "0" + minute + ":";
            } else {
                djs = djs + minute + ":";
            }
            if (second < 10) {
                djs = djs + "0" + second;
            } else {
                djs = djs + second;
            }
            timer.start();
            tvSadetailsDjs.setText(djs);
        }

        // The fields below show the record itself. Appending "" turns non-string values into text,
        // and a null value becomes the text null.
        GlideUtil.GlidRoundImg(data.getBanner_img(), imgSadetailsReason);
        tvSadetailsName.setText(data.getGoods_name());
        tvSadetailsNum.setText("x" + data.getNumber());
        tvSadetailsReason.setText(data.getReason() + "");
        tvSadetailsMoney.setText(data.getRefund_money() + "");
        tvSadetailsTime.setText(DateUtils.onDateKmAdapterToString(createTime + "") + "");
        tvSadetailsNumber.setText(data.getAfter_sale_no() + "");
        tvSadetailsTel.setText(data.getStore_mobile() + "");
        // Saved for the call branch of onViewClicked, which reads it when the button is tapped.
        tel = data.getStore_mobile();
        // Rebuilds the five fixed steps from scratch, each starting at status 0.
        list.clear();
        list.add(new RefundStatusModel(0, "提交成功"));
        list.add(new RefundStatusModel(0, "商家处理"));
        list.add(new RefundStatusModel(0, "寄回商品"));
        list.add(new RefundStatusModel(0, "商家退款"));
        list.add(new RefundStatusModel(0, "退款成功"));
        // Marks one step 1 for each operate record, in order, then marks the step after the last
        // record 2. Example: three records give 1, 1, 1, 2, 0; five records mark all five 1 and no
        // step gets 2.
        List<AfterSaleDetailModel.DataBean.OperateRecordBean> lists = data.getOperateRecord();
        for (int i = 0; i < lists.size(); i++) {
            list.get(i).setStatus(1);
        }
        if (lists.size() < 5)
            list.get(lists.size()).setStatus(2);
        // updataList receives the same list object the adapter was created with in onCreate.
        adapter.updataList(list);
        // Runs after the switch and the step list, so for status 1 it overrides case 1's button
        // settings: cancel shown, delete and again hidden.
        if (status == 1) {
            itvSadetailsCancel.setVisibility(View.VISIBLE);
            itvSadetailsDel.setVisibility(View.GONE);
            itvSadetailsAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Requests tracking for the return shipment. From a successful response only the courier code
     * com is used, and it is passed on to getCommonList. Failures and non-1 statuses are silent.
     */
    private void getExpressInfo(int express_id, String express_num) {
        NetConfig.create(API.class).getExpressInfo(express_id, express_num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<logisModel>() {
                    @Override
                    public void responseSuccess(logisModel data) {
                        if (data.getStatus() == 1) {
                            logisModel.DataBeanX dataBeanX = data.getData();
                            if (dataBeanX != null) {
                                // The value returned by this call is not used.
                                dataBeanX.getData();
                                String com = dataBeanX.getCom();
                                getCommonList(com);
                            }
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                    }
                });
    }

    /**
     * Fetches the courier list and shows, in tvLogisName, the company whose code equals com. With
     * no match the name stays unchanged; with several matches the last one wins.
     */
    private void getCommonList(String com) {
        NetConfig.create(API.class).getCommonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<LogistiModel>() {
                    @Override
                    public void responseSuccess(LogistiModel data) {
                        if (data.getStatus() == 1) {
                            if (data.getData() != null) {
                                List<LogistiModel.DataBean> data1 = data.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    if (com.equals(data1.get(i).getCode())) {
                                        tvLogisName.setText(data1.get(i).getCompany() + "");
                                    }
                                }
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                    }
                });
    }

    /**
     * Cancels the pending refund by id. On success it raises the refresh flag and closes, like
     * deleteOrder; a non-1 status shows the server message and a failed call is silent.
     */
    private void cancelRefund(int id) {
        NetConfig.create(API.class).cancelRefund(AksApplication.getUserInfo().getUser_id(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CancelRefundModel>() {
                    @Override
                    public void responseSuccess(CancelRefundModel data) {
                        if (data.getStatus() == 1) {
                            showToast("取消成功！");
                            AksApplication.refresh = true;
                            finish();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                    }
                });
    }
}
