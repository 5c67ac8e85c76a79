/*
 * Shows a static screen from activity_weichat_qun; its only behavior is a back image that closes
 * the activity.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;

public class WeichatQunActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weichat_qun);
        // Unlike the other screens here, it does not call setStatusBarDarkTheme.
        setStatusBar();

        initView();
    }

    private void initView() {
        findViewById(R.id.img_qun_back).setOnClickListener(view -> finish());
    }
}
