/*
 * Fetches a list of meeting rooms. The caller's HashMap is merged into the inherited map with the
 * common parameters and posted to the rest router. The reply's data, a List of MeetingRoomBean,
 * goes to the view through backData.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MeetingRoomBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class MeetingRoomPresent extends BasePresenter {
    private final BaseView baseView;

    public MeetingRoomPresent(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // There is no branch on method here: every call sends this request, whatever the method
        // string, and expects a list in reply.
        OkGo.<NewLzyResponse<List<MeetingRoomBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<List<MeetingRoomBean>>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<MeetingRoomBean>>> response) {
                        baseView.backData(response.body().data, method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<MeetingRoomBean>>> response) {
                        super.onError(response);
                    }

                });
        // Emptied as soon as the request is queued, before any callback runs.
        map.clear();
    }
}
