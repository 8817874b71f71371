// Stand-in for OkGo's StringCallback (com.lzy.okgo): the body as a string.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(Response response) throws Throwable {
        return new StringConvert().convertResponse(response);
    }
}
