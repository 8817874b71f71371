/*
 * Merges the caller's string parameters into the inherited params and starts loadNetData with the
 * given method and callback.
 */
package com.garsatra.www.model;

import android.util.Log;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

/**
 * 通用网络请求数据
 */

public class MobileOfficeRequestDetailModle extends BaseLoadData implements BaseModel {


    @Override
    public void getData(CallBack callBack, Object object, String method) {
        // The object must be a HashMap<String, String>; any other type throws ClassCastException.
        HashMap<String, String> map = (HashMap<String, String>) object;
        Log.d(TAG, "getData:");
        params.putAll(map);
        Log.d("alex", "hm " + map);
        loadNetData(callBack, method);
    }
}
