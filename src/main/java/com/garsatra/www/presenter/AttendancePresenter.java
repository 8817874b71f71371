/*
 * Requests attendance page data for the api/ets/getAttIndex method and hands the whole response
 * body to the view, whatever code it carries. Any other method sends nothing, but the map is still
 * filled and then cleared.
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

public class AttendancePresenter extends BasePresenter {private final BaseView baseView;
    public AttendancePresenter(BaseView baseView) {
        this.baseView=baseView;
    }
    @Override
    public void initData(Object params, String method) {
        // Caller keys go in before the common parameters, so on any key both define, the common
        // value wins.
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
                            if (response==null){
                                return;
                            }
                            // No code check is made here, so the view receives error bodies too
                            // and has to read the code itself.
                            baseView.backData(response.body(), method);

                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clears the shared map right after the request is queued, so parameters do not leak into
        // the next call.
        map.clear();
    }
}
