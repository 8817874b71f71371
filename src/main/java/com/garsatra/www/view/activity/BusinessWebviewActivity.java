/*
 * Shows a web page whose address arrives in the intent extra "url", with a progress bar that fades
 * out and a title bar that follows the page. initdata sets everything up. It asks for location
 * permission on API 23 and later, creates a WebView in code and inserts it into the bound
 * container, and enables JavaScript, storage and geolocation. It then installs a WebChromeClient
 * that drives the progress bar, asks the user about each site's location request and copies page
 * titles into the title bar. Back navigation, from the title's back icon or the hardware key,
 * walks the WebView history before leaving, and onDestroy destroys the WebView.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.NoTitleActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class BusinessWebviewActivity<MainPresenter> extends NoTitleActivity{


    /**
     * Created in initViews rather than bound from the layout, so it stays null until initdata
     * runs. onDestroy's null check covers the case where it was never created.
     */
    WebView mWebView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    private LinearLayout.LayoutParams mLayoutParams;

    @BindView(R.id.webprogress)
    WebProgressBarView progressBarView;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    /**
     * True while the completion run started at 80% progress is playing. It stops later progress
     * callbacks from restarting that run, and the run's end listener resets it.
     */
    boolean isContinue;


    @Override
    protected void initdata() {
    initViews();
    }

    private void initViews() {

        //申请定位权限

        if (Build.VERSION.SDK_INT >= 23) {
            // Only coarse location is checked, but coarse and fine are requested together under
            // request code 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
        // The WebView is built with the application context. It fills the bound container through
        // MATCH_PARENT layout params.
        mWebView=new WebView(getApplicationContext());
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llContent.addView(mWebView, mLayoutParams);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 database storage API 功能
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        // 开启 Geolocation 定位权限
        mWebSettings.setGeolocationEnabled(true);

        //设置定位的数据库路径
        String dir = getApplicationContext().getDir("databas",MODE_PRIVATE).getPath();
        // Geolocation data is stored in a private app directory obtained from getDir.
        mWebSettings.setGeolocationDatabasePath(dir);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shows the bar again after an earlier fade set it to GONE, for example when a new
                // page starts loading.
                if (View.GONE == progressBarView.getVisibility()){
                    progressBarView.setVisibility(View.VISIBLE);
                }
                // From 80 on, the bar stops tracking real progress and plays a fixed 1000 ms run
                // to the end. For example, callbacks at 85 and 100 start that run only once,
                // because isContinue is already true at 100. Below 80, the bar shows the reported
                // value directly.
                if (newProgress >= 80) {
                    if (isContinue)
                        return;
                    isContinue = true;
                    progressBarView.setCurProgress(1000L, new WebProgressBarView.EventEndListener() {
                        @Override
                        public void onEndEvent() {
                            isContinue = false;
                            // The fade only starts if the bar is still shown, so a bar that is
                            // already hidden is not animated again.
                            if (progressBarView.getVisibility() == View.VISIBLE) {
                                hideProgress();
                            }
                        }
                    });
                } else {
                    progressBarView.setNormalProgress(newProgress);
                }
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the user must pick allow or deny before it
                // closes. Each choice answers the WebView's callback for this origin.
                new AlertDialog.Builder(BusinessWebviewActivity.this)
                        .setTitle(origin)
                        .setMessage("是否允许该网页获取您的位置信息？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The last argument, false, means the decision is not retained, so
                                // the page's next location request shows the dialog again.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String titlex) {
                super.onReceivedTitle(view, titlex);
                // Null titles are ignored, so the title bar keeps its previous text.
                if (titlex != null){
                    secondary_message_title.tv1.setText(titlex);
                }

            }

        });
        // The page is loaded after setWebChromeClient, so the first progress and title callbacks
        // reach the client installed above.
        mWebView.loadUrl(getIntent().getStringExtra("url"));

        secondary_message_title.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back icon behaves like the back key: it steps back in the page history first
                // and falls back to normal back handling.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });

    }

    @Override
    public void hideProgress() {
        // Fades the bar from fully opaque to transparent and sets it to GONE only when the
        // animation ends. The GONE state is what onProgressChanged checks before showing the bar
        // again.
        AnimationSet set = getDismissAnim(this);
        set.setAnimationListener(new Animation.AnimationListener() {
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
        progressBarView.startAnimation(set);
    }


    /**
     * Builds a set holding a single 1000 ms alpha fade. A new set is made on each call, so each
     * hide carries its own listener.
     */
    private AnimationSet getDismissAnim(Context context) {

        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation disAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
        disAlphaAnim.setDuration(1000);
        set.addAnimation(disAlphaAnim);
        return set;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key steps back in page history and consumes the event. With no history, it
            // finishes the activity and still passes the key to the superclass.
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
    public void backData(Object mode, String flag) {

    }

    @Override
    public int getView() {
        return R.layout.activity_busines_webview;
    }

    @Override
    protected BasePresenter initPresent() {
        // Returns null, so this screen has no presenter; backData is accordingly left empty.
        return null;
    }

}
