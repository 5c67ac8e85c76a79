/*
 * Shows a web page in an embedded WebView, using the "url" and "title" extras from the launching
 * intent. A progress bar is shown when each page starts, tracks load progress and is hidden when
 * the page finishes. If the intent carries no title, the loaded page's own title, with spaces
 * removed, becomes the header after each page finishes. The back action steps through the
 * WebView's history before it closes the activity.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity {
    private WebView webView;
    private ContentLoadingProgressBar progressBar;
    private ActivityWebBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // The title extra may be absent here; onPageFinished then fills the header from the page
        // itself.
        binding.setTitle(bundle.getString("title"));
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        load(bundle.getString("url"));
    }

    /**
     * Keeps the url in the field and loads it only when it is non-null, so a missing "url" extra
     * leaves the WebView blank and sets up no clients.
     */
    private void load(String url) {
        this.url = url;
        if (url != null) {
            webView.loadUrl(url);
            //启用js
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // newProgress runs from 0 to 100 and goes straight to the bar.
                    progressBar.setProgress(newProgress);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL certificate error cancels the load, so such pages never display.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This checks the original intent extra, not the current header, so with no
                    // title extra every finished page rewrites the header; e.g. "My Page" becomes
                    // "MyPage".
                    if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        binding.setTitle(view.getTitle().replace(" ", ""));
                    }
                    progressBar.hide();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理按键-返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode,event);//退出H5界面
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
