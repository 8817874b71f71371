/*
 * Turns an OkGo HTTP response into a typed result. It reads the generic type argument declared on
 * the concrete subclass, parses the body with Convert, and maps the server's status code to either
 * a returned value or an IllegalStateException. Any exception thrown in convertResponse reaches
 * onError, which prints the stack trace and shows a toast chosen by exception type. So the
 * messages thrown for status codes are what the user sees, except an empty message, which shows
 * nothing.
 */
package com.garsatra.www.model.net;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

public abstract class NewJsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Exception {
        // Subclasses must extend this class directly with a concrete argument. For new
        // NewJsonCallback<NewLzyResponse<User>>(){}, type is NewLzyResponse<User>, rawType is
        // NewLzyResponse and typeArgument is User.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // A non-generic T such as String fails here, before the body is read.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // A Void payload is parsed as the simpler SimpleResponse shape and converted, so callers
        // that expect no data still receive a response object.
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse;
            try {
                simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            } finally {
                // Closing in finally releases the connection even when parsing throws.
                response.close();
            }
            return (T) simpleResponse.toLzyResponse();
        }
        if (rawType == NewLzyResponse.class) {
            NewLzyResponse<T> lzyResponse;
            try {
                lzyResponse = Convert.fromJson(jsonReader, type);
            } finally {
                response.close();
            }
            String code = lzyResponse.code;
            // Only these three codes count as success and return the parsed envelope unchanged.
            if(code.equals("0000") ||code.equals("2007") || code.equals("2008")){
                return (T) lzyResponse;
            }
            else if(code.equals("1000") || code.equals("1001") || code.equals("1002") || code.equals("1003") || code.equals("1004")
                    ||code.equals("1005") || code.equals("1006") || code.equals("1007") || code.equals("1008") || code.equals("1009")
                    ||code.equals("1010") || code.equals("1012") || code.equals("1013") || code.equals("1014") || code.equals("1111") ||code.equals("1015")
                    || code.equals("2000") || code.equals("2001") || code.equals("2002") || code.equals("2003") || code.equals("2004")
                    ||code.equals("2005") || code.equals("2006") || code.equals("2013") || code.equals("2014") || code.equals("2015")
                    || code.equals("2016") || code.equals("2017") || code.equals("2018") || code.equals("2019") || code.equals("2020")
                    ||code.equals("2021") || code.equals("2022") || code.equals("2023") || code.equals("2024") || code.equals("2025")
                    || code.equals("2026"))
            {
                // For the listed codes, the server's own message becomes the text that onError
                // shows.
                throw new IllegalStateException(lzyResponse.message);
            }
            else if(code.equals("1011"))
            {
                // An empty message makes onError skip the toast, so code 1011 fails without any
                // visible message.
                throw new IllegalStateException("");
            }
            else {
                // Every other code gets a fixed message instead of the server's.
                throw new IllegalStateException("服务器异常");
            }

        } else {
            // Response types other than NewLzyResponse are not parsed: the body is closed and a
            // fixed error is raised.
            response.close();
            throw new IllegalStateException("服务器链接超时!");
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // The parent handler runs first, and the stack trace is printed even when no toast
        // follows.
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();

        if (exception instanceof UnknownHostException) {
            ToastUtils.show("网络已断开请检查网络!");
        } else if (exception instanceof SocketTimeoutException) {
            ToastUtils.show("网络请求超时!");
        } else if (exception instanceof ConnectException) {
            ToastUtils.show("网络已断开请检查网络!");
        } else if (exception instanceof HttpException) {
            ToastUtils.show("服务器链接超时!");
        } else if (exception instanceof IllegalStateException) {
            // The message comes from the status checks in convertResponse. An empty one, as for
            // code 1011, shows no toast, and exception types not tested above show none either.
            if (!TextUtils.isEmpty(response.getException().getMessage())) {
                ToastUtils.show(response.getException().getMessage());
            }
        }
    }
}
