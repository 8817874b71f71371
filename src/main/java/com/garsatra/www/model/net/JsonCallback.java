/*
 * OkGo callback that turns an HTTP response into the envelope type named by its subclass and shows
 * toasts for network errors. convertResponse reads that type from the subclass's generic
 * superclass and parses the body with Convert. It returns the result only for a successful status;
 * every other outcome throws IllegalStateException with a message.
 */
package com.garsatra.www.model.net;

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

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Exception {
        // Needs a concrete subclass such as new JsonCallback<BaseResponse<User>>(){}. That gives
        // type BaseResponse<User>, rawType BaseResponse and typeArgument User. A non-generic
        // argument such as String throws on the next line.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // A Void payload is parsed as SimpleResponse and converted with toLzyResponse.
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse;
            try {
                simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            } finally {
                response.close();
            }
            return (T) simpleResponse.toLzyResponse();
        }

        if (rawType == BaseResponse.class) {
            BaseResponse baseResponse;
            try {
                baseResponse = Convert.fromJson(jsonReader,type);
            } finally {
                response.close();
            }
            String  status = baseResponse.status;
            // Only status 1 returns the parsed envelope. Statuses 403 and -1 throw with the
            // server's msg, while -2, -5 and any other status throw fixed messages.
            if(status.equals("1")){
                return (T) baseResponse;
            }else if(status.equals("403")){
                throw new IllegalStateException(baseResponse.msg);
            }else if(status.equals("-1")){
                throw new IllegalStateException(baseResponse.msg);
            }else if(status.equals("-2")){
                throw new IllegalStateException("参数为空");
            }else if(status.equals("-5")){
                throw new IllegalStateException("权限不足");
            }else {
                throw new IllegalStateException("服务器异常");
            }

        } else {
            // Any envelope class other than BaseResponse is rejected after the response is closed.
            response.close();
            throw new IllegalStateException("服务器链接超时!");
        }

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        if (throwable != null) {
            throwable.printStackTrace();
        }
        // Only these four exception types produce a toast. Other errors, including the
        // IllegalStateException from convertResponse, get only the base class's handling and the
        // stack trace here.
        if (throwable instanceof UnknownHostException){
            ToastUtils.show("网络连接失败,请链接网络!");
        }else if (throwable instanceof SocketTimeoutException){
            ToastUtils.show("网络请求超时!");
        }else if (throwable instanceof HttpException){
            ToastUtils.show("服务器链接超时!");
        }
        else if (throwable instanceof ConnectException){
            ToastUtils.show("服务器链接超时!");
        }

    }
}
