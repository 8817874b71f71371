/*
 * Generic result callback whose success and failure values share the same type T.
 */
package com.garsatra.www.presenter;

public interface CallBack<T> {
    void onSuccess(T response);
    void onFail(T msg);
}
