package com.garsatra.www.model.net;

/**
 * Success carries the payload type the caller names (raw users get Object); failure carries the message.
 */
public interface LoadDataCallBack<T> {

    void onSuccess(T object);
    void onFail(Object object);
}
