package com.garsatra.www.model;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

/**
 * Loads the home index through the older request path; the reply string goes to the callback.
 */
public class HomeFragmentModel extends BaseLoadData implements BaseModel {

    @Override
    public void getData(CallBack callBack, Object object, String method) {
        params.putAll((HashMap<String, String>) object);
        loadNetData(callBack, method);
    }
}
