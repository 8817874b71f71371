/*
 * getData copies the caller's parameter map into the inherited params, then starts the inherited
 * loader under the given method.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

/**
 * Posts the password-reset parameters through the older request path.
 */
public class ForgetPasswordModel extends BaseLoadData implements BaseModel {

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        // The object must be a HashMap of strings; anything else fails the cast.
        params.putAll((HashMap<String, String>) object);
        loadNetData(baseLoadDataCallBack, method);
    }
}
