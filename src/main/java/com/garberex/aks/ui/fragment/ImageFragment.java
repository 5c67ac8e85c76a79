/*
 * Displays the URL passed in the "image" argument in a zoomable web view. onCreateView relies on
 * webview being bound once super.onCreateView returns. It then sets cache, viewport and zoom
 * options and loads the URL at a 39% initial scale. initWebView holds a second setup that, once
 * installed, handles page transitions: while a new page loads, a snapshot of the old page stays on
 * top, and then the snapshot slides out while the web view slides in. strings keeps only the
 * current URL.
 */
package com.garberex.aks.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.widegtes.SupportZoomWebView;

import java.util.ArrayList;

public class ImageFragment extends BaseFragment {

    SupportZoomWebView webview;
    private String image;
    /**
     * Holds just the URL currently loaded: it is cleared before each add.
     */
    ArrayList<String> strings = new ArrayList<>();
    /**
     * Snapshot overlay of the previous page; non-null only from the first progress event below 100
     * in a navigation until the out animation ends.
     */
    private ImageView iamgeView;
    private LinearLayout root;
    /**
     * Selects the back-direction animations for the next completed load; reset to false once the
     * snapshot is removed.
     */
    private boolean isGoBack = false;
    /**
     * Suppresses the transition until the first link navigation; shouldOverrideUrlLoading clears
     * it, so the initial load shows no snapshot or animation.
     */
    private boolean isFirst = true;
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_image, null);
        webview = (SupportZoomWebView) view.findViewById(R.id.webview);
        root = (LinearLayout) view.findViewById(R.id.ll_root);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // webview is used right after this, so it must already be set when the base view is built.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPage(view);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setDefaultTextEncodingName("utf-8");//编码
        webview.getSettings().setAppCacheEnabled(true);
        // Serves cached content when present, even if stale, and uses the network only when
        // nothing is cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setUseWideViewPort(true);//把页面调为适应手机屏幕尺寸的大小状态。自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);//把页面调为适应手机屏幕尺寸的大小状态。自适应屏幕
        // Throws if the fragment was created without arguments; a missing "image" key yields null,
        // which is still added to strings and passed to loadUrl.
        image = getArguments().getString("image");
        if (strings.size() > 0) {
            strings.clear();
        }
        strings.add(image);
        webview.getSettings().setBuiltInZoomControls(true);//设置是否支持缩放
        // The initial scale is a percentage, so 39 opens the page at 39% of its size.
        webview.setInitialScale(39);//设置默认缩放大小
        webview.loadUrl(image);
        return view;
    }

    private void initPage(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getArguments().getString("image");
    }

    private void initoperation() {
        initWebView();

        image = getArguments().getString("image");
        if (strings.size() > 0) {
            strings.clear();
        }
        strings.add(image);
        webview.loadUrl(image);

    }

    private void initWebView() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Before the first link click, every progress event is ignored.
                if (isFirst) {
                    return;
                }
                // Hidden on every progress event below 100, so the snapshot is what the user sees
                // during loading.
                view.setVisibility(View.GONE);
                if (newProgress == 100) {
                    view.setVisibility(View.VISIBLE);
                    if (iamgeView != null) {
                        iamgeView.setVisibility(View.GONE);
                    }
                    // Default forward pair, replaced by the back pair when isGoBack is set.
                    Animation animationin = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_in_go);
                    Animation animationout = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_out_go);
                    if (isGoBack) {
                        animationin = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_in_back);
                        animationout = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_out_back);
                    }
                    // fillAfter keeps each view in its final animated position instead of snapping
                    // back.
                    animationin.setFillAfter(true);
                    animationin.setDetachWallpaper(true);
                    animationout.setFillAfter(true);
                    animationout.setDetachWallpaper(true);
                    if (iamgeView != null) {
                        iamgeView.startAnimation(animationout);
                    }
                    view.startAnimation(animationin);
                    animationout.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removing and nulling the overlay lets the next navigation take a
                            // fresh snapshot.
                            if (iamgeView != null) {
                                root.removeView(iamgeView);
                                iamgeView = null;
                                isGoBack = false;
                            }
                        }
                    });
                } else {
                    // One snapshot per navigation: later progress events below 100 reuse the
                    // existing overlay.
                    if (iamgeView == null) {
                        iamgeView = new ImageView(getActivity());
                        // The drawing cache still shows the old page at this point. If it is null,
                        // an empty ImageView is added anyway, so the removal path above is the
                        // same in both cases.
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = view.getDrawingCache();
                        if (bitmap != null) {
                            Bitmap overlay = Bitmap.createBitmap(bitmap);
                            iamgeView.setImageBitmap(overlay);
                        }
                        root.addView(iamgeView);
                    }


                }
            }
        });

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link navigation marks the first load as done, which enables the transition
                // for this load and later ones; returning super keeps the default handling.
                isFirst = false;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        WebSettings webSettings = webview.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(true);//使用缓存
        // In this setup, loads follow normal cache rules, unlike the cache-first mode set in
        // onCreateView.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否允许url访问文件
        webSettings.setAllowFileAccess(true);

        //设置是否使用数据库
        webSettings.setDatabaseEnabled(true);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //清理缓存
        webview.clearCache(true);
        //清空历史记录
        webview.clearHistory();
        webview.getSettings().setUseWideViewPort(true);//把页面调为适应手机屏幕尺寸的大小状态。自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);//把页面调为适应手机屏幕尺寸的大小状态。自适应屏幕
    }
}
