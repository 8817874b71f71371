package com.garsatra.www.model.net;

/**
 * Payloads are untyped; their type depends on the parser that was used.
 */
public interface LoadDataCallBack {

    void onSuccess(Object object);
    void onFail(Object object);
}
