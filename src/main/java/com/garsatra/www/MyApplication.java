/*
 * Sets up the process-wide services in onCreate. The instance and a main-thread Handler go into
 * static fields, which their getters return as null until onCreate has run. onCreate then starts
 * toasts, the map SDK and logging, and gives OkGo a client from httpClient with OkTokenInterceptor
 * added. The logged-in account is held in a field that is refilled from saved JSON whenever it is
 * empty.
 */
package com.garsatra.www;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.net.OkTokenInterceptor;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Application: starts the libraries and keeps the logged-in account.
 */
public class MyApplication extends Application {
    private static MyApplication app;
    private static Handler mMainHandler;
    private EnterpriseEmployeeLoginBean loginData;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mMainHandler = new Handler(Looper.getMainLooper());
        ToastUtils.init(this);
        com.baidu.mapapi.SDKInitializer.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // OkHttp runs application interceptors in the order they were added, so the server rewrite
        // from httpClient acts before OkTokenInterceptor sees the request.
        OkGo.getInstance().init(this).setOkHttpClient(httpClient().addInterceptor(new OkTokenInterceptor()).build());
    }

    public static MyApplication getApp() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static Handler getmMainHandler() {
        return mMainHandler;
    }

    public void setLoginData(EnterpriseEmployeeLoginBean loginData) {
        this.loginData = loginData;
        // Any change of account, including setting null, drops the dateBean held by Utils.
        Utils.getInstance().dateBean = null;
    }

    /** Falls back to the JSON saved at login, so the account survives a restart of the process. */
    public EnterpriseEmployeeLoginBean getLoginData() {
        if (loginData == null) {
            String json = SharedPreferenceUtil.getInstance().getString(Constants.USER_LOGIN_DATE_BEAN, "");
            // An empty or missing preference leaves the field null, so the next call reads the
            // preference again.
            if (!TextUtils.isEmpty(json)) loginData = new Gson().fromJson(json, EnterpriseEmployeeLoginBean.class);
        }
        return loginData;
    }

    /** Builder of every HTTP client of the app; while system property app.server is set, each request goes to that server. */
    public static OkHttpClient.Builder httpClient() {
        return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                        // With the property unset, the default empty string does not parse and the
                        // request goes out unchanged. When it does parse, only scheme, host and
                        // port are taken from it; the request's path, query, headers and body are
                        // kept. A property without a port gets the scheme's default port from
                        // HttpUrl.
                        HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
                        if (server == null) return chain.proceed(chain.request());
                        HttpUrl url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    }
                });
    }
}
