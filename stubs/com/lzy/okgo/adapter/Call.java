// Stand-in for OkGo's adapter Call (com.lzy.okgo): a synchronous call.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {
    Response<T> execute() throws Exception;
}
