/*
 * Lets the user request a refund or return for one order: the launching Intent supplies the image,
 * name, price, order id, type and title, the user picks a reason from a fixed list, may add up to
 * four photos and a remark, and then submits. Photos go from the gallery picker through
 * onActivityResult into bannerImgs. postImageInfo uploads them and stores the returned URLs in
 * bannerImgsUrl, and postPage joins those URLs into the refund request. While fewer than four
 * photos are present, bannerImgs is kept ending with a "tj" entry, which the grid treats as the
 * add tile.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.AddImageAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ApplyRefundModel;
import com.garberex.aks.models.UploadImagesModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundActivity extends BaseActivity {
    TitleBar tbRefundTitle;
    ImageView imgRefundLogo;
    TextView tvRefundName;
    TextView tvRefundCause;
    LinearLayout bllRefundCause;
    TextView tvRefundPrice;
    EditText etRefundRemark;
    TextView btvRefundSubmit;
    RecyclerView rcvLbImgs;
    LinearLayout llRefundImgs;
    private OptionsPickerView pvNoLinkOptions;
    private List<String> bannerImgs;
    private AddImageAdapter bannerAdapter;
    /**
     * Photo cap. The "tj" tile is not counted, so at most four photos are held, and the tile is
     * present only below that cap.
     */
    private static int MAX_BANNER_IMGS = 4;
    /**
     * Parameters for applyRefund. This is a field, so keys put by an earlier submit stay in it
     * unless they are overwritten.
     */
    HashMap<String, Object> map = new HashMap<>();

    //不联动的多级选项
    private ArrayList<String> food = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);

        //--------------------轮播图片-------------------
        bannerImgs = new ArrayList<>();
        // Seeds the list with the "tj" tile, so the grid opens with a single add tile.
        if (bannerImgs.size() == 0) {
            bannerImgs.add("tj");
        }
        bannerAdapter = new AddImageAdapter(mContext, bannerImgs);
        // Three-column grid with its own vertical scrolling turned off.
        rcvLbImgs.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcvLbImgs.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the "tj" tile opens the picker; tapping a photo does nothing here.
                if (bannerImgs.get(position).equals("tj")) {
                    //获取图片
                    initPictureSelector(MAX_BANNER_IMGS + 1 - bannerImgs.size());
                }
            }
        });
        bannerAdapter.setOnDeletedListener(new AddImageAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(int position) {
                // Index position must match in both lists. bannerImgsUrl only grows when an upload
                // succeeds, so when it is out of step the URLs are dropped and the remaining
                // images are uploaded again.
                boolean inSync = bannerImgsUrl.size() == bannerImgs.size() - (bannerImgs.contains("tj") ? 1 : 0);
                bannerImgs.remove(position);
                if (inSync) {
                    bannerImgsUrl.remove(position);
                } else {
                    bannerImgsUrl.clear();
                    if (bannerImgs.size() > (bannerImgs.contains("tj") ? 1 : 0)) {
                        postImageInfo();
                    }
                }
                // Puts the tile back after a delete from a full list; for example, four photos
                // become three and "tj" is appended.
                if (!bannerImgs.contains("tj") && bannerImgs.size() < MAX_BANNER_IMGS) {
                    bannerImgs.add("tj");
                }
                bannerAdapter.notifyDataSetChanged();
            }
        });
        //------------------轮播图片-----------------------
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 titles the screen as a refund and type 2 as a return; postPage sends the same
        // extra as "type".
        if (type == 1) {
            tbRefundTitle.setLeftTitle("申请退款");
        }
        if (type == 2) {
            tbRefundTitle.setLeftTitle("申请退货");
        }
        // This runs after the type checks, so the title bar ends up showing the "title" extra.
        tbRefundTitle.setLeftTitle(getIntent().getStringExtra("title"));
        //无联动数据
        if (food.size() == 0) {
            food.add("不想要了");
            food.add("订单信息错误");
            food.add("质量问题");
            food.add("少发漏发");
            food.add("配件问题");
        }
        // Opens the reason picker as soon as the screen starts.
        initNoLinkOptionsPicker();
        GlideUtil.GlidRoundImg(getIntent().getStringExtra("img"), imgRefundLogo);
        tvRefundName.setText(getIntent().getStringExtra("name"));
        // The price extra is shown as given, after the yuan sign.
        tvRefundPrice.setText("￥" + getIntent().getStringExtra("price"));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bll_refund_cause:
                initNoLinkOptionsPicker();
                break;
            case R.id.btv_refund_submit:
                // tvRefundCause stays empty until the picker's select callback fills it, so a
                // submit without a chosen reason stops here.
                if (TextUtils.isEmpty(tvRefundCause.getText())) {
                    showToast("请选择退款原因！");
                    return;
                }
                postPage();
                break;
        }
    }

    /**
     * 选择退款原因
     */

    private void initNoLinkOptionsPicker() {//不联动的多级选项

        // Builds a new picker on every call. options1 indexes food; the other two levels go unused
        // because only one list is set.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvRefundCause.setText(food.get(options1));
            }
        })
                .setTextColorCenter(0xFF171918) //设置选中项的颜色
                .setSubmitColor(0xFF666666)//确定按钮文字颜色
                .setTitleBgColor(0xFFffffff)
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setSubCalSize(16)
                .setContentTextSize(18)
                .build();

        pvNoLinkOptions.setPicker(food);
        pvNoLinkOptions.show();
    }

    //提交连接
    private List<String> bannerImgsUrl = new ArrayList<>();

    private void postPage() {
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        // The order id comes from the "id" extra and defaults to 0 when it is absent.
        map.put("order_id", getIntent().getIntExtra("id", 0));
        map.put("reason", tvRefundCause.getText().toString());
        // The remark is sent only when the user has typed one.
        if (!TextUtils.isEmpty(etRefundRemark.getText())) {
            map.put("remark", etRefundRemark.getText().toString());
        }
        // Joins the URLs with commas; for example, ["u1","u2"] becomes "u1,u2". When nothing has
        // been uploaded, no "img" key is added.
        if (bannerImgsUrl.size() > 0) {
            String img = "";
            for (int i = 0; i < bannerImgsUrl.size(); i++) {
                if (i == 0) {
                    img += bannerImgsUrl.get(i);
                } else {
                    img += ",";
                    img += bannerImgsUrl.get(i);
                }
            }
            map.put("img", img);
        }

        // Defaults to 1 here, whereas onCreate defaults to 0 when choosing the title.
        int type = getIntent().getIntExtra("type", 1);
        map.put("type", type);
        NetConfig.create(API.class).applyRefund(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ApplyRefundModel>() {
                    @Override
                    public void responseSuccess(ApplyRefundModel applyRefundModel) {
                        // Status 1 closes every other activity except NewMainActivity and then
                        // opens SaleAfterActivity; any other status shows the server's message and
                        // leaves the user on this screen.
                        if (applyRefundModel.getStatus() == 1) {
                            showToast("提交成功");
                            //关闭其他页面
                            AppManager.finishExcludeActivity(NewMainActivity.class);
                            toNextPage(SaleAfterActivity.class);
                        } else {
                            showToast(applyRefundModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {

                    }
                });
    }


    /**
     * Opens a multi-select image gallery allowing 1 to i picks, with compression for images of 100
     * KB or more; the result returns to onActivityResult under request code 188.
     */
    private void initPictureSelector(int i) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(i)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and other request codes leave the photo list unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Removes the tile so that new paths append after the existing photos, then re-adds it
            // at the end if still under the cap. For example, one photo plus the tile, then two
            // picks, gives three photos and the tile again.
            if (bannerImgs.contains("tj")) {
                bannerImgs.remove("tj");
            }
            for (int i = 0; i < selectList.size(); i++) {
                // Uses the compressed path, because compress(true) was requested.
                bannerImgs.add(selectList.get(i).getCompressPath());
            }
            if (bannerImgs.size() < MAX_BANNER_IMGS) {
                bannerImgs.add("tj");
            }
            // Uploads only when at least one image was chosen.
            if (selectList.size() != 0) {
                postImageInfo();
            }
        }
    }

    private void postImageInfo() {
        // The dialog is dismissed in both the success and the failure callback.
        loadingDialog.show(getSupportFragmentManager());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Sends every image currently in the list, not only the new picks, and the returned URLs
        // replace bannerImgsUrl, so it lists each image once. The form index i counts the "tj"
        // slot position too.
        for (int i = 0; i < bannerImgs.size(); i++) {
            if (!bannerImgs.get(i).contains("tj")) {
                File file = new File(bannerImgs.get(i));
                RequestBody body = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
                // Each file becomes one form part named by its list position, with its own file
                // name.
                builder.addFormDataPart("images[" + i + "]", file.getName(), body);
            }
        }

        List<MultipartBody.Part> imgs = builder.build().parts();
        NetConfig.create(API.class).uploads(imgs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<UploadImagesModel>() {
                    @Override
                    public void responseSuccess(UploadImagesModel uploadImagesModel) {
                        loadingDialog.dismiss();
                        // A successful response with a non-empty image list replaces
                        // bannerImgsUrl. Null data or an empty list keeps the previous URLs.
                        if (uploadImagesModel.getStatus() == 1) {
                            showToast("提交成功");
                            if (uploadImagesModel.getData() != null) {
                                List<String> bannerImgsList = uploadImagesModel.getData().getImages();
                                if (bannerImgsList.size() != 0) {
                                    bannerImgsUrl.clear();
                                    bannerImgsUrl.addAll(bannerImgsList);
                                }
                            }
                        } else {
                            showToast(uploadImagesModel.getMsg());
                        }
                        // Redraws the grid whatever the status, so newly added photos appear even
                        // when the upload is rejected.
                        bannerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
