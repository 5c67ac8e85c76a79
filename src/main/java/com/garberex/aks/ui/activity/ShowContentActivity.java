/*
 * Shows a page of text handed over by the caller: the launching intent's "title" extra becomes the
 * title bar's left title, and its "content" extra fills the body text view. Nothing else is loaded
 * or changed afterward.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.ui.title.TitleBar;

public class ShowContentActivity extends BaseActivity {
    private TitleBar tb_content_title;
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_content);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tb_content_title = findViewById(R.id.tb_content_title);
        tv_content = findViewById(R.id.tv_content);
        Intent intent = getIntent();
        // Both extras are read as strings; getStringExtra returns null when one was not supplied.
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        tb_content_title.setLeftTitle(title);
        tv_content.setText(content);
    }
}
