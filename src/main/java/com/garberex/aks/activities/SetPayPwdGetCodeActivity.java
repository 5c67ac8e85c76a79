/*
 * Sends an SMS verification code to the signed-in user's mobile number, then forwards the typed
 * code to SetPayPwdActivity. The send button calls getVerifyCode, and a successful reply sets
 * codeSent and starts the resend countdown. nextWay needs a typed code and a prior successful
 * send, and a RESULT_OK reply to request 1002 closes this screen.
 */
package com.garberex.aks.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivitySetPayPwdGetCodeBinding;
import com.garberex.aks.models.VerifyCodeModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc:  设置提现密码获取短信验证码
 */
public class SetPayPwdGetCodeActivity extends BaseActivity {

    private ActivitySetPayPwdGetCodeBinding binding;
    /**
     * Set only by a successful send and never cleared, so one delivered code unlocks nextWay for
     * the rest of this screen's life.
     */
    private boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pay_pwd_get_code);
        binding.setTitle("设置提现密码");
        initView();

    }

    private void initView() {
        // Indices 3 to 6 become asterisks, so an 11-digit number keeps its first three and last
        // four digits; replace requires at least three characters.
        StringBuilder stringBuilder = new StringBuilder(AksApplication.getUserInfo().getMobile());
        stringBuilder.replace(3, 7, "****");
        binding.phoneNum.setText(stringBuilder.toString());

        binding.btnGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // Both callbacks dismiss the dialog, so it closes on any reply.
        loadingDialog.show(getSupportFragmentManager());
        // Runs on the io scheduler and delivers on the main thread so the callbacks can touch
        // views.
        NetConfig.create(API.class).getVerifyCode(AksApplication.getUserInfo().getMobile(),1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<VerifyCodeModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<VerifyCodeModel> response) {
                        // A failed reply shows the server's message and leaves codeSent and the
                        // button unchanged.
                        if (response.isSuccess()) {
                            codeSent = true;
                            showToast("验证码已发送，请注意查收");
                            timer.start();
                        } else {
                            showToast(response.getMsg());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void failure(int status) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 下一步
     */
    public void nextWay(View view) {
        // Checked before codeSent, so a user missing both sees only the prompt to enter a code.
        if (StringUtil.isEmpty(binding.verifyCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (!codeSent) {
            showToast("请获取验证码");
            return;
        }
        // The server checks the code when the password is set.
        Bundle bundle = new Bundle();
        bundle.putString("code", binding.verifyCode.getText().toString());
        // 1002 must match the request code checked in onActivityResult.
        toNextPage(SetPayPwdActivity.class, bundle, 1002);
    }

    /**
     * 倒计时
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 42300 ms left shows 42.
            binding.btnGetVerifycode.setText(millisUntilFinished / 1000 + "S后重发");
            binding.btnGetVerifycode.setTextColor(getResources().getColor(R.color.line_color_more));
            binding.btnGetVerifycode.setBackgroundResource(R.drawable.bg_stroke_fefefe_coner_4_solide_white);
            binding.btnGetVerifycode.setEnabled(false);
            binding.btnGetVerifycode.setClickable(false);
        }

        @Override
        public void onFinish() {
            binding.btnGetVerifycode.setText("获取验证码");
            binding.btnGetVerifycode.setTextColor(getResources().getColor(R.color.text_color_f4485d));
            binding.btnGetVerifycode.setBackgroundResource(R.drawable.bg_stroke_f4485d_conner_4_solide_white);
            binding.btnGetVerifycode.setEnabled(true);
            binding.btnGetVerifycode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating a destroyed screen's views.
        timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result keeps this screen open for another try.
        if (requestCode == 1002 && resultCode == -1) {
            finish();
        }
    }
}
