/*
 * Copies the caller's parameter map into the inherited request parameters, then starts the
 * inherited network load with the given callback and method.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

public class AddressBookModel extends BaseLoadData implements BaseModel {

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        // The parameters are merged before loadNetData runs; an object that is not a HashMap
        // throws ClassCastException here.
        params.putAll((HashMap<String, String>) object);
        loadNetData(baseLoadDataCallBack, method);
    }
}
