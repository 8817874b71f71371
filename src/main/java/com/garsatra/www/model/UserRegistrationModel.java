/*
 * Sends a registration request through the inherited loader: getData merges the caller's string
 * map into params and calls loadNetData with the method name and callback.
 */
package com.garsatra.www.model;

import android.util.Log;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

public class UserRegistrationModel extends BaseLoadData implements BaseModel {

    public final String TAG = this.getClass().getSimpleName();

    public UserRegistrationModel() {

    }

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        HashMap<String, String> map = (HashMap<String, String>) object;
        Log.d(TAG, "getData:");
        // Logs only the key names, and does so before the merge, so no values reach the log.
        Log.d("alex", "hm " + map.keySet());
        params.putAll(map);
        loadNetData(baseLoadDataCallBack, method);
    }


}
