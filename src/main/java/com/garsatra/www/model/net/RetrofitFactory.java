/*
 * Lazily builds one shared RetrofitService. Its client adds a TokenInterceptor, and its callbacks
 * are posted to the main handler.
 */
package com.garsatra.www.model.net;

import com.garsatra.www.MyApplication;
import com.garsatra.www.view.utils.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * The Retrofit service of the older requests; replies are delivered on the main thread.
 */
public class RetrofitFactory {
    private static RetrofitService service;

    /**
     * synchronized, so two first callers cannot each build a service; every later call returns the
     * cached instance.
     */
    public static synchronized RetrofitService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(MyApplication.httpClient().addInterceptor(new TokenInterceptor()).build())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Runs each Retrofit callback on the thread of the main handler rather
                            // than on the one that finished the call.
                            MyApplication.getmMainHandler().post(command);
                        }
                    })
                    .build().create(RetrofitService.class);
        }
        return service;
    }
}
