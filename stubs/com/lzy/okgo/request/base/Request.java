// Stand-in for OkGo's request base (com.lzy.okgo): builds the form, runs it on OkHttp, converts and delivers.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        params.put(map, isReplace);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public okhttp3.Call getRawCall() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) form.add(e.getKey(), v == null ? "" : v);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(new ProgressRequestBody<T>(form.build())).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** Runs the call synchronously through the converter; a failure comes back as an error Response. */
    public Call<T> adapt() {
        return () -> {
            okhttp3.Call call = getRawCall();
            try {
                okhttp3.Response raw = call.execute();
                if (raw.code() == 404 || raw.code() >= 500) {
                    raw.close();
                    return Response.error(HttpException.NET_ERROR());
                }
                return Response.success(converter.convertResponse(raw));
            } catch (Throwable t) {
                return Response.error(t);
            }
        };
    }

    /** Sends the request off the main thread, converts with the callback, and reports on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        // The call is sent without the onStart callback, cache mode or retries that OkGo's request
        // applies around it.
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<T> r;
                if (raw.code() == 404 || raw.code() >= 500) {
                    raw.close();
                    r = Response.error(HttpException.NET_ERROR());
                } else {
                    try {
                        r = Response.success(callback.convertResponse(raw));
                    } catch (Throwable t) {
                        r = Response.error(t);
                    }
                }
                deliver(callback, r);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> r) {
        OkGo.getInstance().runOnMain(() -> {
            if (r.isSuccessful()) callback.onSuccess(r);
            else callback.onError(r);
            callback.onFinish();
        });
    }
}
