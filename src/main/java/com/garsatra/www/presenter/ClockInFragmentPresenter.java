/*
 * Handles two actions: api/ets/getAttIndex, whose reply is parsed as GetAttendancePageDataBean,
 * and api/ets/getClockIn, whose reply is parsed as NewCommonBean. Both merge the caller's map into
 * the inherited map, run putCommonParams with the action and post to the shared endpoint. The map
 * is cleared once the request is queued. Any other action sends nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class ClockInFragmentPresenter extends BaseFragmentPresenter {

    private final BaseView baseView;

    public ClockInFragmentPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String action) {
        map.putAll((HashMap<String, String>) object);
        putCommonParams(action);
        if ("api/ets/getAttIndex".equals(action)) {
            PostRequest<NewLzyResponse<GetAttendancePageDataBean>> params = OkGo.<NewLzyResponse<GetAttendancePageDataBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<GetAttendancePageDataBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                    if (response != null) {
                        // Here the whole response body, not its data field, reaches the view, so
                        // for this action the view receives the NewLzyResponse wrapper.
                        baseView.backData(response.body(),action);
                    }
                }
                @Override
                public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                    super.onError(response);
                }

            });
        }
        else if ("api/ets/getClockIn".equals(action)){
            PostRequest<NewLzyResponse<NewCommonBean>> params = OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    // The view is told only when the body's code equals "0000". Any other code is
                    // dropped here, and the view gets no reply.
                    if (response != null&&response.body().code.equals("0000")) {
                        baseView.backData(response.body().data, action);
                    }
                }
                @Override
                public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                    super.onError(response);
                    // The progress indicator is hidden on error, after the callback's default
                    // handling. On success, hiding it is left to the view.
                    baseView.hideProgress();
                }
            });
        }
        map.clear();
    }

}
