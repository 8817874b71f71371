/*
 * Request named by method together with a file path, with no parameter object; the reply comes via
 * CallBack.
 */
package com.garsatra.www.model;

import com.garsatra.www.presenter.CallBack;

public interface BaseImageModel {
    void getData(CallBack callBack, String method, String path);
}
