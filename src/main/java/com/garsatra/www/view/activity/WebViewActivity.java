/*
 * Shows one web page inside a WebView, taking its address from the "webUrl" extra that open() puts
 * on the launch intent. Links clicked in the page are loaded by the activity itself through
 * loadUrl, which posts message 1 to a handler that hides the page behind the progress bar.
 * onPageFinished posts message 0 to swap them back. The handler holds the activity weakly and
 * drops messages once the activity is gone or finishing. The back key walks the WebView history
 * before leaving the screen.
 */
package com.garsatra.www.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garsatra.www.R;

import java.lang.ref.WeakReference;

public class WebViewActivity extends AppCompatActivity {
    private String mWebViewUrl;
    private String mTitle;//标题
    private WebView    webview;
    private ProgressBar progressBar;

    /**
     * Created with the field, so it already exists when initViews installs the clients that post
     * to it.
     */
    private ProgressBarHandler mProgressBarHandler = new ProgressBarHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // Reads the extra written by open(); the page itself is loaded only after initViews has
        // configured the view.
        mWebViewUrl = (String) this.getIntent().getExtras().get("webUrl");
        initViews();
    }

    /**
     * Entry point for other screens: starts this activity with url stored under the same key that
     * onCreate reads.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }


    private void initViews() {

        webview = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, lays the page out at its own viewport width, scaled to fit
        // the screen.
        settings.setUseWideViewPort(true);
        //设置WebView支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Both dialog callbacks defer to the default WebChromeClient behaviour.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                return super.onJsAlert(webView, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return super.onJsConfirm(webView, url, message, result);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Message 0 hides the progress bar and shows the page.
                mProgressBarHandler.sendEmptyMessage(0);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating on its own; the activity loads
                // the same URL in this view, so the progress message is posted first.
                loadUrl(view, url);
                return true;
            }
        });

        // Colour 0 is fully transparent, so the layout behind the view shows until the page
        // paints.
        webview.setBackgroundColor(0);

        // The first load goes straight to the WebView and posts no message, so the progress bar
        // keeps its layout state until onPageFinished.
        webview.loadUrl(mWebViewUrl);
    }

    /**
     * 加载网页
     *
     * @param view
     * @param url
     */
    private void loadUrl(WebView view, String url) {

        // Message 1 shows the progress bar and hides the page until onPageFinished sends message
        // 0.
        mProgressBarHandler.sendEmptyMessage(1);
        view.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back while history exists; otherwise the key goes to the default
        // activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity in memory.
     */
    private static class ProgressBarHandler extends Handler {

        private final WeakReference<WebViewActivity> mActivity;

        public ProgressBarHandler(WebViewActivity activity) {

            mActivity = new WeakReference<WebViewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Stops here when the activity was collected or is finishing, so views of a closing
            // screen are not touched.
            if (mActivity.get() == null || mActivity.get().isFinishing())
                return;
            switch (msg.what) {
                case 0: {
                    // Skips the swap while either view has not yet been looked up.
                    if (mActivity.get().progressBar != null && mActivity.get().webview != null) {

                        mActivity.get().progressBar.setVisibility(View.INVISIBLE);
                        mActivity.get().webview.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 1: {

                    if (mActivity.get().progressBar != null && mActivity.get().webview != null) {
                        mActivity.get().progressBar.setVisibility(View.VISIBLE);
                        mActivity.get().webview.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }

            super.handleMessage(msg);
        }
    }
}
