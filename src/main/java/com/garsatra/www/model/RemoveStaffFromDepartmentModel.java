/*
 * Sends a request through the inherited loader: the caller's string map is merged into params,
 * then loadNetData gets the method name and callback.
 */
package com.garsatra.www.model;

import android.util.Log;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

/**
 * 移除部门员工
 */

public class RemoveStaffFromDepartmentModel extends BaseLoadData implements BaseModel {


    public RemoveStaffFromDepartmentModel() {

    }

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        // The cast is unchecked, so a map holding non-String values still passes here.
        HashMap<String, String> map = (HashMap<String, String>) object;
        Log.d(TAG, "getData:");
        params.putAll(map);
        Log.d("alex", "hm " + map);
        loadNetData(baseLoadDataCallBack, method);

    }


}
