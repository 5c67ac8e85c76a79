/*
 * Shows one news item whose title, time, image and content arrive as intent string extras under
 * the keys ToutiaoActivity puts in its Bundle; nothing is fetched here.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

/**
 * 头条详情
 */
public class ToutiaoDetailsActivity extends BaseActivity {


    private TitleBar title_toutiaoD;
    private TextView tv_toutiaoD_title;
    private TextView tv_toutiaoD_time;
    private ImageView img_toutiaoD_con;
    private TextView tv_toutiaoD_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toutiao_details);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        initView();
    }

    private void initView() {
        title_toutiaoD=findViewById(R.id.title_toutiaoD);
        tv_toutiaoD_title = findViewById(R.id.tv_toutiaoD_title);
        tv_toutiaoD_time = findViewById(R.id.tv_toutiaoD_time);
        img_toutiaoD_con = findViewById(R.id.img_toutiaoD_con);
        tv_toutiaoD_content=findViewById(R.id.tv_toutiaoD_content);

        title_toutiaoD.setLeftText("魔方头条");

        // Each value is read once here; the screen does not change afterwards.
        String title = getIntent().getStringExtra("title");
        String  time = getIntent().getStringExtra("time");
        String img = getIntent().getStringExtra("img");
        String content = getIntent().getStringExtra("content");

        tv_toutiaoD_title.setText(title);
        tv_toutiaoD_time.setText(time);
        tv_toutiaoD_content.setText(content);

        // When no image string was passed, the image view is set to GONE, so it takes no space and
        // the content sits right under the time. Otherwise the view is made visible and GlideUtil
        // loads the image into it.
        if (StringUtil.isEmpty(img)){
            img_toutiaoD_con.setVisibility(View.GONE);
        }else {
            img_toutiaoD_con.setVisibility(View.VISIBLE);
        GlideUtil.GlidImg(img,img_toutiaoD_con);
        }

    }
}
