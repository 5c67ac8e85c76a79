/*
 * Shows a product's details tab: the view is inflated from fragment_product_details, then
 * onCreateView binds the widgets through initPage and fills them from the fragment arguments. The
 * arguments supply a description, an image list handed to LinearImgLayout, a date and a rule text,
 * and the integer yhq decides whether the rule block is shown at all. Three fixed explanatory
 * texts are built once in initPage with their first four characters in bold. initPage must run
 * before the arguments are applied, since it is what assigns every widget field used there.
 */
package com.garberex.aks.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.widegtes.LinearImgLayout;

import java.util.ArrayList;

//商品详情
public class ProductDetailsFragment extends BaseFragment {
    private TextView tv_pdetails_desc;
    private LinearImgLayout ling_pdetails_desc;
    private LinearLayout ll_pdetails_rule;
    private TextView tv_pdetails_date;
    private TextView tv_pdetails_rule;
    private TextView tv_pdetails_share;
    private TextView tv_pdetails_fx;
    private TextView tv_pdetails_bfx;


    @Override
    protected View initView() {
        // Inflated with a null parent, so no layout params from a container are applied at
        // inflation time.
        View view = View.inflate(mContext, R.layout.fragment_product_details, null);


        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPage binds from the view returned by the base class, so the widget fields are set
        // only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);

        Bundle data = getArguments();
        String desc = data.getString("desc");
        ArrayList<String> imgs = data.getStringArrayList("imgs");
        // time and rule fall back to the literal given here when the argument key is absent; desc
        // and imgs have no fallback and stay null if missing.
        String time = data.getString("time", "无");
        String rule = data.getString("rule", "无");
        // Only yhq equal to 1 shows the rule section; a missing key reads as 0 and, like any other
        // value, hides it with GONE so it takes no layout space.
        if(data.getInt("yhq", 0) == 1){
            ll_pdetails_rule.setVisibility(View.VISIBLE);
        }else{
            ll_pdetails_rule.setVisibility(View.GONE);
        }
        tv_pdetails_desc.setText(desc);
        ling_pdetails_desc.setImgData(imgs);
        tv_pdetails_date.setText(time);
        tv_pdetails_rule.setText(rule);
        return view;
    }

    private void initPage(View view) {
        tv_pdetails_desc = view.findViewById(R.id.tv_pdetails_desc);
        ling_pdetails_desc = view.findViewById(R.id.ling_pdetails_desc);
        ll_pdetails_rule = view.findViewById(R.id.ll_pdetails_rule);
        tv_pdetails_date = view.findViewById(R.id.tv_pdetails_date);
        tv_pdetails_rule = view.findViewById(R.id.tv_pdetails_rule);
        tv_pdetails_share = view.findViewById(R.id.tv_pdetails_share);
        tv_pdetails_fx = view.findViewById(R.id.tv_pdetails_fx);
        tv_pdetails_bfx = view.findViewById(R.id.tv_pdetails_bfx);
        // Each of the three texts is a fixed literal; the span ranges below assume each holds at
        // least four characters.
        SpannableString pdetails_share = new SpannableString("\u8d2d\u4e70\u8fd4\u73b0\uff1a\u4e0b\u5355\u8d2d\u4e70\u8be5\u5546\u54c1\uff0c\u4e0b\u5355\u4eba\u5373\u53ef\u83b7\u5f97\u8d2d\u4e70\u8fd4\u73b0\u3002");
        // Bolds the first four characters: the end index 4 is exclusive, so characters 0 through 3
        // get the style, and the same range is used for the two texts below.
        pdetails_share.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pdetails_share.setText(pdetails_share);
        SpannableString pdetails_fx = new SpannableString("\u5206\u4eab\u7ea2\u5305\uff1a\u70b9\u51fb\u3010\u5206\u4eab\u3011\u6309\u94ae\u8f6c\u53d1\u5230\u670b\u53cb\u6216\u5fae\u4fe1\u7fa4\uff0c\u5f53\u670b\u53cb\u6253\u5f00\u6b64\u94fe\u63a5\uff0c\u65e0\u8bba\u662f\u5426\u4e0b\u5355\u8d2d\u4e70\uff0c\u60a8\u548c\u670b\u53cb\u90fd\u53ef\u83b7\u5f97\u5206\u4eab\u7ea2\u5305\u3002");
        pdetails_fx.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pdetails_fx.setText(pdetails_fx);
        SpannableString pdetails_bfx = new SpannableString("\u63a8\u8350\u8fd4\u5229\uff1a\u70b9\u51fb\u3010\u5206\u4eab\u3011\u6309\u94ae\u8f6c\u53d1\u5230\u60a8\u7684\u670b\u53cb\u6216\u5fae\u4fe1\u7fa4\uff0c\u5f53\u670b\u53cb\u4e0b\u5355\u8d2d\u4e70\u5546\u54c1\uff0c\u60a8\u5373\u53ef\u83b7\u5f97\u4f63\u91d1\u6536\u76ca\uff0c\u670b\u53cb\u83b7\u5f97\u8d2d\u4e70\u8fd4\u73b0\u3002");
        pdetails_bfx.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pdetails_bfx.setText(pdetails_bfx);
    }

}
