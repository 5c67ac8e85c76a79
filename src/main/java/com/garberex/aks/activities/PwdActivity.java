/*
 * Runs one phone-and-password form for several flows picked by the "type" extra: 0 registers a new
 * account, 1 resets a forgotten password, and 3 binds a phone number to a qq or wx third-party
 * login. initView sets labels and the code mode, the get-code button asks the server for an SMS
 * code and starts a 60-second countdown, and the confirm button validates the inputs, shows
 * loadingDialog and calls the matching network method. A bind that succeeds goes on to
 * getUserInfo, which stores the user and then either finishes or shows RegisterDialog, whose
 * dismissal finishes the page through onDismiss. Form values are captured into fields at confirm
 * time and read later by the async callbacks, and the static AksApplication money values decide
 * whether the reward dialog appears.
 */
package com.garberex.aks.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityPwdBinding;
import com.garberex.aks.dialogs.RegisterDialog;
import com.garberex.aks.models.AppsetModel;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.models.VerifyCodeModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.ShowContentActivity;
import com.garberex.aks.utils.PreferenceHelper;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 忘记，注册，绑定电话号码等密码设置页面
 */
public class PwdActivity extends BaseActivity implements View.OnClickListener, RegisterDialog.OnDialogDissmiss {


    /**
     * Assigned in onCreate before initView runs, and read by initView, the timer callbacks and
     * onClick.
     */
    private ActivityPwdBinding binding;
    /**
     * Read from the intent extras. Values 0, 1 and 3 get their own setup in initView and their own
     * request in onClick.
     */
    private int type = 0;
    private String phoneNum;
    private String verifyCode;
    private String pwdOne;
    private String pwdTwo;
    /**
     * Sent as the second argument of the verify-code request. initView sets it to 1 only for type
     * 1 and to 0 for types 0 and 3.
     */
    private int isVerifyCode = 0;
    /**
     * Created in initView with this activity as its dismiss listener, so closing it ends up in
     * onDismiss, which sets the result and finishes.
     */
    private RegisterDialog registerDialog;

    /**
     * Counts down 60 000 ms in 1 000 ms steps. It is started only after the server confirms that a
     * code was sent, and it is cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, so 59 400 ms remaining shows as 59.
            binding.btnGetVerifycode.setText(millisUntilFinished / 1000 + "S后重发");
            binding.btnGetVerifycode.setTextColor(getResources().getColor(R.color.text_color_999));
            // Disabled during the countdown so the user cannot send another code request until
            // onFinish.
            binding.btnGetVerifycode.setEnabled(false);
            binding.btnGetVerifycode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Puts back the original label and accent color and enables the button again, so a new
            // code can be requested.
            binding.btnGetVerifycode.setText("获取验证码");
            binding.btnGetVerifycode.setTextColor(getResources().getColor(R.color.text_color_f4485d));
            binding.btnGetVerifycode.setEnabled(true);
            binding.btnGetVerifycode.setClickable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView and every click handler read views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pwd);
        initView();


    }

    private void initView() {
        // getExtras() must return a Bundle, so the starting intent has to carry extras. A missing
        // "type" key falls back to 0, which is registration.
        type = getIntent().getExtras().getInt("type", 0);

        registerDialog = new RegisterDialog();
        // The dialog is only shown after a successful register or user fetch, and onDismiss turns
        // its closing into the page result.
        registerDialog.setOnDialogDissmiss(this);

        if (type == 0) {
            binding.tvTitle.setText("注册新账号");
            binding.tvOtherLoginIntro.setVisibility(View.GONE);
            binding.btnConfirm.setText("注册");
            isVerifyCode = 0;
            // An empty minTxMoney means the app settings were never loaded. They are fetched again
            // behind the loading dialog, and getAppsetInfo closes that dialog.
            if (StringUtil.isEmpty(AksApplication.minTxMoney)) {            //以防程序异常
                loadingDialog.show(getSupportFragmentManager());            //如果app data数据没请求到，则重新请求
                getAppsetInfo();
            }
            // Checked right away using the registerMoney value already held. A refetch started
            // just above finishes later and does not update this banner.
            if(Float.parseFloat(AksApplication.registerMoney)>0) {          //由后台判断是否显示红包页面
                binding.imgHb.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTitle.setText("欢迎新朋友!");
                binding.tvTips.setText("注册成功送" + AksApplication.registerMoney+"元红包!");
            }
        } else if (type == 1) {
            binding.tvTitle.setText("找回密码");
            binding.tvOtherLoginIntro.setVisibility(View.GONE);
            // Type 1 hides the rule row, and type 3 also hides it below. Only registration shows
            // the agreement link.
            binding.lyRule.setVisibility(View.GONE);
            binding.btnConfirm.setText("确定");
            isVerifyCode = 1;
        } else if (type == 3) {

            // Unlike types 0 and 1, this branch leaves tvOtherLoginIntro visible.
            binding.tvTitle.setText("绑定手机号");
            binding.lyRule.setVisibility(View.GONE);
            binding.btnConfirm.setText("确定");
            isVerifyCode = 0;
            if(Float.parseFloat(AksApplication.registerMoney)>0) {          //由后台判断是否显示红包页面
                binding.imgHb.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTitle.setText("欢迎新朋友!");
                binding.tvTips.setText("绑定手机号送" + AksApplication.registerMoney+"元红包!");
            }

            // Same guard as in the register branch: reload app settings when the minimum
            // withdrawal value is missing.
            if (StringUtil.isEmpty(AksApplication.minTxMoney)) {            //以防程序异常,再重新请求一次数据
                loadingDialog.show(getSupportFragmentManager());            //如果app data数据没请求到，则重新请求
                getAppsetInfo();
            }
        }
        // Listeners are attached whatever the type. onClick switches on the view id, so one
        // handler serves all three buttons.
        binding.btnGetVerifycode.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnRule.setOnClickListener(this);

    }

    /**
     * 获取app data数据，有了最小提现金额，注册送钱数额（可能没有）
     */
    private void getAppsetInfo() {
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // callbacks can touch views and dialogs.
        NetConfig.create(API.class).appSet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AppsetModel>>() {

                    @Override
                    public void responseSuccess(BaseModel<AppsetModel> model) {
                        // The loading dialog is dismissed on success; a refused response
                        // shows its message and also closes the dialog.
                        if (model.isSuccess()) {
                            loadingDialog.dismiss();
                            // Writes the shared static values. registerMoney is read again after
                            // register or getUserInfo succeeds to decide whether to show
                            // RegisterDialog.
                            AksApplication.minTxMoney = model.getData().getMin_tixian_money();
                            AksApplication.registerMoney = model.getData().getUser_register_money();
                        } else {
                            showToast(model.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // On failure the dialog is closed and the static values keep what they had
                        // before.
                        loadingDialog.dismiss();
                    }
                });

    }

    private void getVerifyCode() {
        // Reads the field directly instead of using the value captured at confirm, so the code
        // goes to whatever number is typed at the moment of the tap.
        phoneNum = binding.tvPhone.getText().toString();
        if (StringUtil.isEmpty(phoneNum)) {
            showToast("手机号码不能为空");
            return;
        }
        // An empty number and an invalid number get different messages. The empty check comes
        // first.
        if (!StringUtil.isPhoneNumValid(phoneNum)) {
            showToast("请输入正确的手机号码");
            return;
        }

        NetConfig.create(API.class).getVerifyCode(phoneNum, isVerifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<VerifyCodeModel>>() {

                    @Override
                    public void responseSuccess(BaseModel<VerifyCodeModel> model) {
                        if (model.isSuccess()) {
                            showToast("验证码已发送，请注意查收");
                            // The countdown starts only when the server accepts. A refused
                            // response shows its message and leaves the button enabled.
                            timer.start();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // One handler serves three buttons, chosen by view id: get code, confirm and the agreement
        // link.
        switch (v.getId()) {
            case R.id.btn_get_verifycode:
                getVerifyCode();
                break;
            case R.id.btn_confirm:
                // All four inputs are stored in fields here, because the request methods and their
                // later callbacks read phoneNum, verifyCode and pwdOne from these fields.
                phoneNum = binding.tvPhone.getText().toString();
                verifyCode = binding.tvCode.getText().toString();
                pwdOne = binding.tvPwdOne.getText().toString();
                pwdTwo = binding.tvPwdTwo.getText().toString();
                // Checks run in this order: empty phone, bad phone, empty code, empty password,
                // bad length, mismatch. The first one that fails shows its toast and returns
                // before any dialog or request.
                if (StringUtil.isEmpty(phoneNum)) {
                    showToast("手机号码不能为空");
                    return;
                }

                if (!StringUtil.isPhoneNumValid(phoneNum)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (StringUtil.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }

                if (StringUtil.isEmpty(pwdOne) || StringUtil.isEmpty(pwdTwo)) {
                    showToast("请输入密码");
                    return;
                }

                // Both entries are length-checked, and the message gives the accepted range as 6
                // to 18 characters.
                if (StringUtil.isPasswordLengthInvalid(pwdOne) || StringUtil.isPasswordLengthInvalid(pwdTwo)) {
                    showToast("密码长度必须大于等于6位小于等于18位");
                    return;
                }

                // Compared only after both pass the length rule. For example, "abc123" and
                // "abc124" get here and are rejected as different.
                if (!pwdOne.equals(pwdTwo)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                // Shown once for whichever request follows. Each request's callbacks close it on
                // failure, and on success it is closed either there or in the chained getUserInfo.
                loadingDialog.show(getSupportFragmentManager());     //这里统一使用对话框，因为下面三个方法均有请求网络
                if (type == 0) {
                    register();
                } else if (type == 1) {
                    resetPwd();
                } else if (type == 3) {
                    // An "account_type" of 1 picks the qq binding. Any other value, including 0
                    // when the key is missing, picks the wx binding.
                    if (getIntent().getExtras().getInt("account_type") == 1) {
                        bindQqPhoneNum();
                    } else {
                        bindWxPhoneNum();
                    }
                }
                break;
            case R.id.btn_rule:
                // Opens the content page with the agreement bundle built by ruleBundle.
                toNextPage(ShowContentActivity.class, ruleBundle());
                break;
        }

    }

    /**
     * 用户协议: the title and content passed to ShowContentActivity, which displays the agreement
     * text (also opened from the login and About pages).
     */
    public static Bundle ruleBundle() {
        // Static, so other pages can build the same bundle without an instance.
        // ShowContentActivity reads the "title" and "content" keys.
        Bundle bundle = new Bundle();
        bundle.putString("title", "千麦用户协议");
        bundle.putString("content", "\n" +
                        "1.1 本《千麦用户服务协议》（以下简称《协议》）是服务使用人（以下简称“用户”）与样板软件企业（以下简称“本公司”或者“我们”）之间关于用户下载、安装、使用软件（ 包括但不限于PC版及移动电话、PAD版等各种无线手持终端版本的“千麦”软件）；注册、使用、管理千麦帐号；以及使用本公司提供的相关服务所订立的协议。\n" +
                        "\n" +
                        "1.2 “千麦”软件由样板软件企业研发，并同意按照本协议的规定及其不时发布的操作规则提供基于互联网以及移动网的相关服务（以下称“网络服务”） 。为获得网络服务，用户应认真阅读、充分理解本《协议》中各条款，特别涉及免除或者限制本公司责任的免责条款，对用户的权利限制的条款、约定争议解决方式、司法管辖、法律适用的条款。请您审慎阅读并选择勾选接受或不接受本《协议》（无民事行为能力人、限制民事行为能力人应在法定监护人陪同下阅读）。除非您接受本《协议》所有条款，否则您无权下载、安装或使用本软件及其相关服务。您的下载、安装、使用、帐号获取和登录等行为将视为对本《协议》的接受，并同意接受本《协议》各项条款的约束。\n" +
                        "\n" +
                        "1.3 用户注册成功后，本公司将给予每个用户一个用户帐号，该帐号归本公司所有，用户完成申请注册手续后，获得帐号的使用权。帐号使用权仅属于初始申请注册人，禁止赠与、借用、租用、转让或售卖。用户承担帐号与密码的保管责任，并就其帐号及密码项下之一切活动负全部责任。\n" +
                        "\n" +
                        "2.知识产权声明\n" +
                        "\n" +
                        "2.1 本“千麦”软件是由本公司开发。“千麦”软件的一切版权、商标权、专利权、商业秘密等知识产权，以及相关的所有信息内容，包括但不限于：文字表述及其组合、图标、图饰、图表、色彩、界面设计、版面框架、有关数据、印刷材料、或电子文档等均受中华人民共和国著作权法、商标法、专利法、反不正当竞争法和相应的国际条约以及其他知识产权法律法规的保护，除涉及第三方授权的软件或技术外，本公司享有上述知识产权。\n" +
                        "\n" +
                        "2.2 未经本公司书面同意，用户不得为任何营利性或非营利性的目的自行实施、利用、转让或许可任何三方实施、利用、转让上述知识产权，本公司保留追究上述未经许可行为的权利。\n" +
                        "\n" +
                        "3.授权范围\n" +
                        "\n" +
                        "3.1 用户可以为非商业目的在单一台终端设备上安装、使用、显示、运行“千麦”软件。用户不得为商业运营目的安装、使用、运行“千麦”软件，不可以对本软件或者本软件运行过程中释放到任何计算机终端内存中的数据及本软件运行过程中客户端与服务器端的交互数据进行复制、更改、修改、挂接运行或创作任何衍生作品，形式包括但不限于使用插件、外挂或非经授权的第三方工具/服务接入本软件和相关系统。\n" +
                        "\n" +
                        "3.2 用户不得未经本公司书面许可，将“千麦”软件安装在未经本公司明示许可的其他终端设备上，包括但不限于机顶盒、无线上网机、游戏机、电视机等。\n" +
                        "\n" +
                        "3.3 保留权利：未明示授权的其他一切权利仍归本公司所有，用户使用其他权利时须另外取得本公司的书面同意。\n" +
                        "\n" +
                        "4.服务内容\n" +
                        "\n" +
                        "4.1 “千麦”服务的具体内容由本公司根据实际情况提供，主要包括自媒体社区内容发布、分享、社区活动运营、即时聊天、网上商城、商品/服务信息发布、商品/服务信息搜索、用户在线下单、支付服务，供应商开通商铺，供应商商品/服务信息发布、供应商搜索、查询、供应商使用市场服务等。\n" +
                        "\n" +
                        "4.2 用户理解，本公司仅提供相关的网络服务，除此之外与相关网络服务有关的设备（如个人电脑、手机、其他与接入互联网或移动网有关的装置）及第三方收取的相关费用（如为接入互联网而支付的电话费及上网费、为使用移动网而支付的手机费）均应由用户自行负担。\n" +
                        "\n" +
                        "5.服务变更、中断或终止\n" +
                        "\n" +
                        "5.1 鉴于网络服务的特殊性，用户同意本公司有权随时变更、中断或终止部分或全部的网络服务（包括收费网络服务及免费网络服务）。如变更、中断或终止的网络服务属于免费网络服务，本公司无需通知用户，也无需对任何用户或任何第三方承担任何责任；如变更、中断或终止的网络服务属于收费网络服务，本公司应当在变更、中断或终止之前事先通知用户，并应向受影响的用户提供等值的替代性的收费网络服务，如用户不愿意接受替代性的收费网络服务，就该用户已经向本公司支付的服务费，本公司应当按照该用户实际使用相应收费网络服务的情况扣除相应服务费之后将剩余的服务费退还给该用户。\n" +
                        "\n" +
                        "5.2 用户理解，本公司需要定期或不定期地对提供网络服务的平台（如互联网网站、移动网络等）或相关的设备进行检修或者维护，如因此类情况而造成收费网络服务在合理时间内的中断，本公司无需为此承担任何责任，且除特殊情况外应当事先进行通告。\n" +
                        "\n" +
                        "5.3 如发生下列任何一种情形，本公司有权随时中断或终止向用户提供本协议项下的网络服务【该网络服务包括但不限于收费及免费网络服务（其中包括基于广告模式的免费网络服务）】而无需对用户或任何第三方承担任何责任：\n" +
                        "\n" +
                        "5.3.1 用户提供的个人资料不真实；\n" +
                        "\n" +
                        "5.3.2 用户违反本协议中规定的使用规则；\n" +
                        "\n" +
                        "5.3.3 用户在使用收费网络服务时未按规定向本公司支付相应的服务费；\n" +
                        "\n" +
                        "5.4 用户注册的免费帐号昵称和姓名如存在违反法律法规或国家政策要求，或侵犯任何第三方合法权益的情况，本公司有权禁止用户继续使用该帐号、昵称。\n" +
                        "\n" +
                        "6.使用规则\n" +
                        "\n" +
                        "6.1 用户不应将其帐号、密码转让或出借予他人使用。如用户发现其帐号遭他人非法使用，应立即通知本公司。因黑客行为或用户的保管疏忽导致帐号、密码遭他人非法使用，本公司不承担任何责任。\n" +
                        "\n" +
                        "6.2 用户同意本公司有权在提供网络服务过程中以各种方式投放各种商业性广告或其他任何类型的商业信息，并且，用户同意接受本公司通过电子邮件或其他方式向用户发送产品促销或其他相关商业信息。\n" +
                        "\n" +
                        "6.3 用户在使用“千麦”服务过程中，必须遵循以下原则：\n" +
                        "\n" +
                        "6.3.1 遵守中国有关的法律和法规；\n" +
                        "\n" +
                        "6.3.2 遵守所有与网络服务有关的网络协议、规定和程序；\n" +
                        "\n" +
                        "6.3.3 不得为任何非法目的而使用网络服务系统；\n" +
                        "\n" +
                        "6.3.4 不得以任何形式使用“千麦”服务侵犯本公司的商业利益，包括并不限于发布非经本公司许可的商业广告；\n" +
                        "\n" +
                        "6.3.5 不得利用“千麦”网络服务系统进行任何可能对互联网或移动网正常运转造成不利影响的行为；\n" +
                        "\n" +
                        "6.3.6 不得利用本产品提供的网络服务上传、展示或传播任何虚假的、骚扰性的、中伤他人的、辱骂性的、恐吓性的、庸俗淫秽的或其他任何非法的信息资料；\n" +
                        "\n" +
                        "6.3.7 不得侵犯其他任何第三方的专利权、著作权、商标权、名誉权或其他任何合法权益；\n" +
                        "\n" +
                        "6.3.8 不得利用“千麦”服务系统进行任何不利于本公司的行为。\n" +
                        "\n" +
                        "本公司针对某些特定的“千麦”网络服务的使用通过各种方式（包括但不限于网页公告、电子邮件、短信提醒等）作出的任何声明、通知、警示等内容视为本协议的一部分，用户如使用该网络服务，视为用户同意该等声明、通知、警示的内容。\n" +
                        "\n" +
                        "6.4 本公司有权对用户使用“千麦”网络服务【该网络服务包括但不限于收费及免费网络服务（其中包括基于广告模式的免费网络服务）】的情况进行审查和监督(包括但不限于对用户存储在本公司的内容进行审核)，如用户在使用网络服务时违反任何上述规定，本公司有权要求用户改正或直接采取一切必要的措施（包括但不限于更改或删除用户张贴的内容等、暂停或终止用户使用网络服务的权利）以减轻用户不当行为造成的影响。因用户自身行为需向第三人承担责任的，由用户自行承担，与本公司无关。\n" +
                        "\n" +
                        "7.“千麦”管理规定\n" +
                        "\n" +
                        "7.1 用户注册“千麦”账号，注册内容、接单的各种信息，应当为信息的真实性负责。同时用户应当使用真实身份信息，不得以虚假、冒用的居民身份信息、企业注册信息、组织机构代码信息进行注册。\n" +
                        "\n" +
                        "7.2 用户使用本软件期间，需诚信经营，不允许诈骗行为。\n" +
                        "\n" +
                        "7.3 “千麦”将建立健全用户信息安全管理制度、落实技术安全防控措施。本公司将对用户使用“千麦”网络服务过程中涉及的用户隐私内容加以保护。\n" +
                        "\n" +
                        "8.隐私保护\n" +
                        "\n" +
                        "8.1 保护用户隐私是本公司的一项基本政策，本公司保证不对外公开或向第三方提供单个用户的注册资料及用户在使用网络服务时存储在“千麦”的非公开内容，但下列情况除外：\n" +
                        "\n" +
                        "8.1.1 事先获得用户的明确授权；\n" +
                        "\n" +
                        "8.1.2 根据有关的法律法规要求；\n" +
                        "\n" +
                        "8.1.3 按照相关政府主管部门的要求；\n" +
                        "\n" +
                        "8.1.4 为维护社会公众的利益；\n" +
                        "\n" +
                        "8.1.5 为维护本公司的合法权益。\n" +
                        "\n" +
                        "8.2 “千麦”可能会与第三方合作向用户提供相关的网络服务，在此情况下，如该第三方同意承担与本公司同等的保护用户隐私的责任，则本公司有权将用户的注册资料等提供给该第三方。\n" +
                        "\n" +
                        "8.3 在不透露单个用户隐私资料的前提下，本公司有权对整个用户数据库进行分析并对用户数据库进行商业上的应用。\n" +
                        "\n" +
                        "9.免责声明\n" +
                        "\n" +
                        "9.1 用户明确同意其使用本公司网络服务所存在的风险将完全由其自己承担；因其使用本公司网络服务而产生的一切后果也由其自己承担，本公司对用户不承担任何责任。\n" +
                        "\n" +
                        "9.2 本公司对网络服务不作任何类型的担保，包括但不限于网络服务的及时性、安全性、准确性，对在任何情况下因使用或不能使用本网络服务所产生的直接、间接、偶然、特殊及后续的损害及风险，本公司不承担任何责任。\n" +
                        "\n" +
                        "9.3 对于不可抗力、计算机病毒、黑客攻击、系统不稳定、用户所在位置、用户关机以及其他任何网络、技术、通信线路等原因造成的服务中断或不能满足用户要求的风险，由用户自行承担，本公司不承担任何责任。\n" +
                        "\n" +
                        "9.4 用户同意，对于本公司向用户提供的下列产品或者服务的质量缺陷本身及其引发的任何损失，本公司无需承担任何责任：\n" +
                        "\n" +
                        "9.4.1 本公司向用户免费提供的各项网络服务；\n" +
                        "\n" +
                        "9.4.2 本公司向用户赠送的任何产品或者服务；\n" +
                        "\n" +
                        "9.4.3 本公司向收费网络服务用户附赠的各种产品或者服务。\n" +
                        "\n" +
                        "10.违约赔偿\n" +
                        "\n" +
                        "10.1 如因本公司违反有关法律、法规或本协议项下的任何条款而给用户造成损失，本公司同意承担由此造成的损害赔偿责任。\n" +
                        "\n" +
                        "10.2 用户同意保障和维护本公司及其他用户的利益，如因用户违反有关法律、法规或本协议项下的任何条款而给本公司或任何其他第三人造成损失，用户同意承担由此造成的损害赔偿责任。\n" +
                        "\n" +
                        "11.协议修改\n" +
                        "\n" +
                        "11.1 本公司有权随时修改本协议的任何条款，一旦本协议的内容发生变动，本公司将会直接在本公司网站上公布修改之后的协议内容，该公布行为视为本公司已经通知用户修改内容。同时本公司也可通过其他适当方式向用户提示修改内容。\n" +
                        "\n" +
                        "11.2 如果不同意本公司对本协议相关条款所做的修改，用户应当停止使用网络服务。如果用户继续使用网络服务，则视为用户接受本公司对本协议相关条款所做的修改。\n" +
                        "\n" +
                        "12.通知送达\n" +
                        "\n" +
                        "12.1 本协议项下本公司对于用户所有的通知均可通过网页公告、电子邮件、手机短信或常规的信件传送等方式进行；该等通知于发送之日视为已送达收件人。\n" +
                        "\n" +
                        "12.2 用户对于本公司的通知应当通过本公司对外正式公布的通信地址、传真号码、电子邮件地址等联系信息进行送达。该等通知以本公司实际收到日为送达日。\n" +
                        "\n" +
                        "13.法律管辖\n" +
                        "\n" +
                        "13.1 本协议的订立、执行和解释及争议的解决均应适用中国法律并受中国法院管辖。\n" +
                        "\n" +
                        "13.2 如双方就本协议内容或其执行发生任何争议，双方应尽量友好协商解决；协商不成时，任何一方均可向本公司所在地的人民法院提起诉讼。\n" +
                        "\n" +
                        "14.其他规定\n" +
                        "\n" +
                        "14.1 本协议构成双方对本协议之约定事项及其他有关事宜的完整协议，除本协议规定的之外，未赋予本协议各方其他权利。\n" +
                        "\n" +
                        "14.2 如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且有约束力。\n" +
                        "\n" +
                        "14.3 本协议中的标题仅为方便而设，在解释本协议时应被忽略。\n" +
                        "\n");
        // A new Bundle is built on every call, so callers do not share one.
        return bundle;
    }

    /*
                    绑定手机号，需要把第三方登录获取的参数带过来
                 */
    private void bindQqPhoneNum() {
        // The qq uuid, name and image URL come from the intent extras, and the phone, code and
        // password come from the fields captured at confirm. On success the returned token and
        // user id are passed to getUserInfo, and loadingDialog stays open until that call ends.
        NetConfig.create(API.class).qqBindingMobile(getIntent().getExtras().getString("qq_uuid"),
                getIntent().getExtras().getString("qq_name"),
                getIntent().getExtras().getString("imgUrl"),
                phoneNum,
                verifyCode,
                pwdOne
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {

                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        // Success does not close the dialog here. getUserInfo closes it, so the
                        // spinner covers both requests.
                        if (model.isSuccess()) {
                            getUserInfo(model.getData().getToken(), model.getData().getUser_id());
                        } else {
                            showToast(model.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();

                    }
                });
    }



    private void bindWxPhoneNum() {
        // Same chain as bindQqPhoneNum, but with the "wx_uuid" and "wx_num" extras and the wx
        // binding endpoint.
        NetConfig.create(API.class).wxBindingMobile(getIntent().getExtras().getString("wx_uuid"),
                getIntent().getExtras().getString("wx_num"),
                getIntent().getExtras().getString("imgUrl"),
                phoneNum,
                verifyCode,
                pwdOne
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {

                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        if (model.isSuccess()) {
                            // Hands the token and user id from the bind response to getUserInfo,
                            // which stores the user and finishes the page.
                            getUserInfo(model.getData().getToken(), model.getData().getUser_id());
                        } else {
                            showToast(model.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the full profile for the given token and user id, saves it both in preferences and
     * in the application object, and then ends the bind flow.
     */
    private void getUserInfo(String token, int userId) {
        NetConfig.create(API.class).getUserInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {

                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        if (model.isSuccess()) {
                            loadingDialog.dismiss();
                            // Saved in preferences and in memory, so both copies hold the same
                            // profile.
                            PreferenceHelper.saveUserInfo(model.getData());
                            AksApplication.setUserInfo(model.getData());
                            // With a positive reward amount the page stays open and shows the
                            // dialog, and finishing waits for onDismiss. For example, "5.0" shows
                            // the dialog and "0" finishes right away.
                            if(Float.parseFloat(AksApplication.registerMoney)>0){
                                //红包对话框关闭后在onDismiss中结束页面
                                registerDialog.show(getSupportFragmentManager(),"");
                            }else {
                                setResult(RESULT_OK);         //让上一个Activity知道自己已经登录完成了
                                finish();
                            }


                        } else {
                            showToast(model.getMsg());
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 忘记密码，重置
     */
    private void resetPwd() {
        // Arguments are passed as phone, password, code. The register call below uses the same
        // order.
        NetConfig.create(API.class).forgetPwd(phoneNum, pwdOne, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {

                    @Override
                    public void responseSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            showToast("重置成功");
                            // The caller gets the phone and the new password back as the "phone"
                            // and "pwd" extras, together with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("phone", phoneNum);
                            intent.putExtra("pwd", pwdOne);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                        // Runs in both branches, so the dialog closes whether the reset was
                        // accepted or refused, even after finish has been called.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 注册新账号
     */
    private void register() {
        // Registration sends no third-party data, only the captured phone, first password and
        // code.
        NetConfig.create(API.class).register(phoneNum, pwdOne, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {

                    @Override
                    public void responseSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            showToast("注册成功");
                            // When a reward is configured, setting the result and finishing are
                            // left to onDismiss. Its type-0 branch shows the success toast again
                            // and returns the same phone and password extras.
                            if(Float.parseFloat(AksApplication.registerMoney)>0){
                                registerDialog.show(getSupportFragmentManager(),"");
                            }else{
                                Intent intent = new Intent();
                                intent.putExtra("phone",phoneNum);
                                intent.putExtra("pwd",pwdOne);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        } else {
                            showToast(model.getMsg());
                        }
                        // Closed in both branches. This dialog and RegisterDialog are separate, so
                        // the reward dialog stays on screen.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching binding after the activity is
        // destroyed.
        timer.cancel();
    }

    @Override
    public void onDismiss() {
        // Type 0 reaches here only from register and returns the credentials. The other branch
        // serves type 3, whose user was already stored by getUserInfo, so it returns a plain
        // RESULT_OK.
        if (type == 0) {
            showToast("注册成功");
            Intent intent = new Intent();
            intent.putExtra("phone", phoneNum);
            intent.putExtra("pwd", pwdOne);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // getUserInfo has already closed this dialog on success, and the call is repeated here
            // before finishing.
            loadingDialog.dismiss();
            setResult(RESULT_OK);         //让上一个Activity知道自己已经登录完成了
            finish();
        }
    }
}
