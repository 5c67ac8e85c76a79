/*
 * Lets the user write a review for one order whose id, image and name arrive as intent extras.
 * confirm rejects empty text or text containing emoji, posts the review with the cached user id
 * and token, and on success returns RESULT_OK, so a caller that started this screen for a result
 * can tell the review was saved.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityCommentBinding;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentActivity extends BaseActivity {
    private ActivityCommentBinding binding;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_comment);
        binding.setTitle("评价");
        initView();
    }

    private void initView() {
        // getInt yields 0 if "orderId" is missing.
        orderId=getIntent().getExtras().getInt("orderId");
        GlideUtil.GlidImg(getIntent().getExtras().getString("goodsImg"),binding.imgGoods);
        binding.goodsName.setText(getIntent().getExtras().getString("goodsName"));
    }

    public void confirm(View view){
        if (StringUtil.isEmpty(binding.tvContent.getText().toString())){
            showToast("请输入评论内容");
            return;
        }
        // This runs only after the emptiness check, so containsEmoji always gets non-empty text.
        if (StringUtil.containsEmoji(binding.tvContent.getText().toString())){
            showToast("不能输入表情等特殊字符");
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // Arguments are sent in the order user id, token, order id, then the review text.
        NetConfig.create(API.class).commentOrder(AksApplication.getUserInfo().getUser_id(),
                AksApplication.getUserInfo().getToken(),orderId,binding.tvContent.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<BaseModel>() {
            @Override
            public void responseSuccess(BaseModel result) {
                loadingDialog.dismiss();
                if (result.isSuccess()){
                    showToast("评论成功");
                    // RESULT_OK is set only on success; a server-side error or a failure leaves
                    // the result unset.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(result.getMsg());
                }
            }

            @Override
            public void failure(int errorType) {
                // A failure only closes the dialog and keeps the typed text on screen.
                loadingDialog.dismiss();
            }
        });
    }
}
