/*
 * Result callbacks keyed by UrlType. Since UrlType and ErrorCode declare no constants, callers can
 * only pass null for them.
 */
package com.garsatra.www.view;

/**
 * @description 网络回调处理
 */
public interface ErrorListener {
    /** 错误回调，urlType为接口类型，errorCode为接口code **/
    void onError(UrlType urlType, ErrorCode errorCode);

    void onSuccess(UrlType urlType, String message);
}
