/*
 * Request named by method, untyped parameters, reply via CallBack; same shape as BaseModel.
 */
package com.garsatra.www.model;

import com.garsatra.www.presenter.CallBack;

public interface BaseFragmenterModel {
    void getData(CallBack callBack, Object object, String method);
}
