/*
 * Builds the whole dialog in code: a title, an amount line and a PayPwdEditText whose completion
 * listener the caller passes in. Callers call setType and setMoney and then show. show rewrites
 * the amount text and clears earlier digits every time, so one instance can be shown again and
 * again.
 */
package com.garberex.aks.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.widegtes.PayPwdEditText;

/**
 * Asks for the six-digit pay password over the amount; once six digits are typed they go to the
 * listener. Type 1 is a payment, 0 a withdrawal; both use the one password set as 提现密码.
 */
public class PayDialog extends Dialog {
    private PayPwdEditText pwdEditText;
    private TextView tvMoney;
    private int type;
    /**
     * Starts empty, so if setMoney is never called the amount line ends right after the currency
     * sign.
     */
    private String money = "";

    public PayDialog(Context context, PayPwdEditText.OnTextFinishListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Density converts dp sizes to pixels. For example, 20dp on a density-2 screen gives 40 px
        // of padding.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (24 * dp));
        TextView tvTitle = text(context, 17, "#333333");
        tvTitle.setText("请输入提现密码");
        root.addView(tvTitle);
        tvMoney = text(context, 26, "#F4485D");
        tvMoney.setPadding(0, (int) (12 * dp), 0, (int) (16 * dp));
        root.addView(tvMoney);
        pwdEditText = new PayPwdEditText(context);
        pwdEditText.initStyle(R.drawable.bg_stroke_cdcdcd_coner_3_solid__white, 6, R.color.text_color, 20);
        pwdEditText.setOnTextFinishListener(listener);
        root.addView(pwdEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
        // The content is fixed at 280dp wide, and its height wraps the three rows.
        setContentView(root, new LinearLayout.LayoutParams((int) (280 * dp), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard up while the dialog shows, so digits can be typed without first
        // tapping the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Any value other than 1 gives the withdrawal label. The value is read only in show, so set it
     * before calling show.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Opens with empty boxes and the amount line for the current type.
     */
    @Override
    public void show() {
                tvMoney.setText((type == 1 ? "支付金额 ¥" : "提现金额 ¥") + money);
        pwdEditText.clearText();
        super.show();
    }
}
