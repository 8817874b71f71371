/*
 * Forwards a string parameter map to the inherited loader: the map is merged into params, then
 * loadNetData runs with the method name and callback.
 */
package com.garsatra.www.model;

import android.util.Log;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

public class NewAttendanceUnitModel extends BaseLoadData implements BaseModel {
    public NewAttendanceUnitModel() {

    }

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        // Only a HashMap passes this cast, so callers must build one.
        HashMap<String, String> map = (HashMap<String, String>) object;
        Log.d(TAG, "getData:");
        params.putAll(map);
        Log.d("alex", "hm " + map);
        loadNetData(baseLoadDataCallBack, method);
    }
}
