/*
 * Hosts a cloud web page opened with a user token from the intent, and lets that page ask the app
 * to open the phone dialer. initdata creates the WebView. Only when the token is non-empty does
 * initViews attach it, turn on JavaScript, storage and geolocation, and load a login URL built
 * from the token and the "method" extra. The login URL's host becomes cloudHost, and each page
 * start updates currentUrl. isCloudUrl compares the two to decide both geolocation grants and
 * whether the JavaScript bridge acts. The WebChromeClient drives a custom progress bar that fades
 * out once loading nears completion.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.NoTitleActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.helin.loadinglayout.LoadingLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCloudWebviewActivity<MainPresenter> extends NoTitleActivity {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.webprogress)
    WebProgressBarView progressBarView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    private LinearLayout.LayoutParams mLayoutParams;
    WebView mWebView;
    /**
     * True while the progress bar's finishing run is in flight, so later progress callbacks at 80
     * or above do not restart it.
     */
    boolean isContinue = false;
    String token;
    /**
     * Host of the login URL, set once in initViews; while it is null, isCloudUrl rejects every
     * URL.
     */
    private String cloudHost;
    /**
     * Written in onPageStarted on the UI thread and read in JsInterface.call, which WebView runs
     * on a background thread, so it is volatile to keep the latest URL visible there.
     */
    private volatile String currentUrl;
    @Override
    protected void initdata() {
        // Built from the application context and attached to llContent only in initViews;
        // onDestroy destroys it even if it was never attached.
        mWebView = new WebView(getApplicationContext());
        //头部画面
        secondary_message_title.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        token = getIntent().getStringExtra("token");
        // An empty or missing token shows the loading layout's empty state with a "no permission"
        // title and loads no page.
        if (TextUtils.isEmpty(token)) {
            mLoadingLayout.showEmpty();
            mLoadingLayout.setViewText(R.id.title, "暂无权限");
        } else {
            initViews();
        }
    }

    private void initViews() {
        // Marshmallow+ Permission APIs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both coarse and fine location under request code 1, but only when coarse
            // location is not yet granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }

        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        llContent.addView(mWebView, mLayoutParams);

        final WebSettings settings = mWebView.getSettings();
        //允许js执行
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //启用数据库
        settings.setDatabaseEnabled(true);

        String dir = getApplicationContext().getDir("databas", Context.MODE_PRIVATE).getPath();
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);

        //设置与JS交互的权限
        mWebView.addJavascriptInterface(new JsInterface(this), "appBridge");


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recording every started URL, redirects included, lets the bridge check the page
                // now loading rather than the first one.
                currentUrl = url;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

                if (View.GONE == progressBarView.getVisibility()) {
                    progressBarView.setVisibility(View.VISIBLE);
                }

                // Below 80 the bar follows the reported value. The first callback at 80 or above
                // starts a 1000 ms finishing run instead. For example, 40 sets the bar to 40, 85
                // starts the run, and a following 100 returns early because isContinue is set.
                if (i >= 80) {
                    if (isContinue) {
                        return;
                    }
                    isContinue = true;

                    progressBarView.setCurProgress(1000L, new WebProgressBarView.EventEndListener() {
                        @Override
                        public void onEndEvent() {
                            // Reset before hiding so the next page load can start its own
                            // finishing run; the fade starts only if the bar is still visible.
                            isContinue = false;
                            if (progressBarView.getVisibility() == View.VISIBLE)
                                hideProgress();
                        }
                    });

                } else {
                    progressBarView.setNormalProgress(i);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean allow = isCloudUrl(origin);
                callback.invoke( origin, allow, allow);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null)
                    secondary_message_title.tv1.setText(title);
            }
        });

        String url = "https://cloud.example/users/login?access_token=" + token + "&menu=" + getIntent().getStringExtra("method") + "&openId=*";
        cloudHost = Uri.parse(url).getHost();
        mWebView.loadUrl(url);
    }

    private boolean isCloudUrl(String url) {
        if (url == null || cloudHost == null) return false;
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && cloudHost.equalsIgnoreCase(uri.getHost());
    }

    //隐藏进度条
    @Override
    public void hideProgress() {
        // Fades the bar from opaque to transparent over one second and sets it to GONE at the end;
        // onProgressChanged shows it again on the next load.
        AnimationSet animationSet = getDismissAnim(this);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressBarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        progressBarView.startAnimation(animationSet);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history and finishes the activity only when no history
        // is left; returning true stops the event from reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public void backData(Object msg, String methed) {

    }

    @Override
    public int getView() {
        return R.layout.activity_busines_webview;
    }

    //js调用android打电话
    class JsInterface {
        private Activity context;

        public JsInterface(Activity context) {
            this.context = context;
        }

        private void callPhone(String command) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + command));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * Opens the dialer only after CALL_PHONE is granted; if the permission is denied, nothing
         * happens.
         */
        public void getPermission(final String command) {
            RxPermissions rxPermissions = new RxPermissions(context);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                callPhone(command);
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void call(String funcName, String args) {
            // A request is dropped unless the page now loading is an https URL on the login host.
            if (!isCloudUrl(currentUrl)) {
                return;
            }
            switch (funcName) {
                case "callPhone":
                    try {
                        // args must be a JSON object with a "phone" string. Without that key
                        // nothing happens, and malformed JSON is only printed as a stack trace.
                        JSONObject jsonObject = new JSONObject(args);
                        if (jsonObject.has("phone")) {
                            String phoneNumber = jsonObject.getString("phone");
                            getPermission(phoneNumber);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


    }
}
