/*
 * Creates a Retrofit service of the given interface against the app's base URL.
 */
package com.garsatra.www.model.http;

import com.garsatra.www.MyApplication;
import com.garsatra.www.view.utils.Constants;

import retrofit2.Retrofit;

/**
 * Builds Retrofit services on the app's HTTP client.
 */
public class ServiceGenerate {

    public static <S> S createService(Class<S> serviceClass) {
        // Each call builds a new Retrofit and client, with no interceptor, converter or callback
        // executor added here.
        return new Retrofit.Builder().baseUrl(Constants.BASE_URL).client(MyApplication.httpClient().build()).build().create(serviceClass);
    }
}
