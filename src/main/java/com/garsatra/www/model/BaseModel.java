/*
 * Contract of the network models: a request named by method, its parameters as an untyped object,
 * its reply via CallBack.
 */
package com.garsatra.www.model;

import com.garsatra.www.presenter.CallBack;

public interface BaseModel {
    void getData(CallBack callBack, Object object, String method);
}
