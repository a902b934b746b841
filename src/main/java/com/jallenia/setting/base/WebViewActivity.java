/*
 * Shows a web page in a WebView with a title bar, and the page is chosen by an integer "type"
 * extra. Callers start it through launch() or their own Intent. initView configures the WebView
 * and binds a CloseCallback whose onFinished closes the screen. initData then picks the URL and
 * title from the extras.
 */
package com.jallenia.setting.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseNoModelActivity;
import com.jallenia.mylibrar.R;

import app.binding.WebViewBaseBinding;
import app.ad.callback.Callback;

public class WebViewActivity extends BaseNoModelActivity<WebViewBaseBinding> {

    /**
     * Puts only "type" into the Intent. Type 2 also needs "name" and "url" extras, so a caller
     * wanting type 2 must build its own Intent.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which opens the support page. Any value other than 0, 1
        // or 2 loads nothing and leaves the title unchanged.
        final int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            binding.webView.loadUrl("https://support.qq.com/products/YOUR_PRODUCT_ID");
            binding.titleBar.titleView.setText("客服反馈");
        }
        else if (type == 1){
            binding.webView.loadUrl("https://policy.example/wx/privacy.html");
            binding.titleBar.titleView.setText("隐私政策");
        }
        else if (type == 2){
            // Both values come straight from the extras, and nothing checks them before they are
            // used as the title and URL.
            String title = intent.getStringExtra("name");
            String url = intent.getStringExtra("url");

            binding.webView.loadUrl(url);
            binding.titleBar.titleView.setText(title);
        }
    }

    @Override
    public void initView() {
        WebSettings webSettings = binding.webView.getSettings();
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置不保存密码
        webSettings.setSavePassword(false);
        // 不可访问文件
        webSettings.setAllowFileAccess(false);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 支持缓存
        webSettings.setAppCacheEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 开启DOM存储功能
        webSettings.setDomStorageEnabled(true);
        //使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置WebView打开时的默认缩放比例
        binding.webView.setInitialScale(25);
        //在WebView内部显示网页
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The layout receives this callback, and its onFinished calls finish(), so the layout can
        // close the screen without holding an Activity reference.
        binding.setViewModel(new CloseCallback());
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(false).autoDarkModeEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_web_view;
    }

    /**
     * Declared as an inner, non-static class so that it can call the enclosing activity's
     * finish().
     */
    public class CloseCallback implements Callback {
        @Override
        public void onFinished() {
            finish();
        }
    }
}
