package com.garsatra.www.model;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.Map;

/**
 * Sends the caller's parameters through the inherited network loader; the reply is the raw JSON.
 * Values are sent as text (callers put the int operator id).
 */
public class EnterpriseHomePageModel extends BaseLoadData implements BaseModel {

    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {
        for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) {
            params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        loadNetData(baseLoadDataCallBack, method);
    }
}
