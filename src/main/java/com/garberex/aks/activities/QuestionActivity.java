/*
 * Shows a help page. The title extra goes into tvQuestion, and the url extra is loaded into a
 * WebView with JavaScript enabled. A progress bar follows the load, shown when a page starts and
 * hidden when it finishes. The back key first steps back through the WebView's history before
 * leaving the screen.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityQuestionBinding;

public class QuestionActivity extends BaseActivity {
    private ActivityQuestionBinding binding;
    private WebView webView;
    private ContentLoadingProgressBar progressBar;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question);
        binding.setTitle("帮助中心");
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        binding.tvQuestion.setText(extras.getString("title"));
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        load(extras.getString("url"));
    }

    /**
     * With a null url nothing is loaded and no clients are attached.
     */
    private void load(String url) {
        this.url = url;
        if (url != null) {
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                // Page titles are ignored, so the header keeps the title set in onCreate.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Feeds the 0 to 100 load progress into the bar.
                    progressBar.setProgress(newProgress);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.show();
                }

                // Returning the default result lets the WebView follow links itself instead of
                // handing them to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL certificate error cancels that load, so such a page is not shown.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    progressBar.hide();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history; otherwise the Activity handles it
        // and closes as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
