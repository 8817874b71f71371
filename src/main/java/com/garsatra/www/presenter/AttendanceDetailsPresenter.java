/*
 * Fragment presenter that requests attendance page data. initData merges the caller's parameters
 * into the inherited map and adds the common parameters. It posts through OkGo only when the
 * method is api/ets/getAttIndex. The parsed response reaches the view only when its code is
 * "0000". The map is cleared once the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class AttendanceDetailsPresenter extends BaseFragmentPresenter {private final BaseView baseView;
    public AttendanceDetailsPresenter(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object params, String method) {
        // params must be a HashMap<String,String>; anything else throws ClassCastException. Caller
        // keys go in first, so putCommonParams overwrites any caller key with the same name.
        map.putAll((HashMap<String, String>) params);
        //公共参数
        putCommonParams(method);
        if ("api/ets/getAttIndex".equals(method)){
            OkGo.<NewLzyResponse<GetAttendancePageDataBean>>post("https://www.app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),
                            true)
                    .execute(new NewJsonCallback<NewLzyResponse<GetAttendancePageDataBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            if (response == null){
                                return;
                            }
                            // Bodies with any other code are dropped, and the view receives no
                            // callback at all for them.
                            if (response.body().code.equals("0000")) {
                                baseView.backData(response.body(), method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // This runs as soon as execute returns, not when the response arrives, so the next
        // initData call starts without this call's keys.
        map.clear();
    }
}
