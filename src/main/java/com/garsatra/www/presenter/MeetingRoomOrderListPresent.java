/*
 * Loads the user's meeting-room booking list and cancels a booking, posting each request to the
 * shared rest router. Only the data field of the reply goes to the view, tagged with the method
 * string. Parameters flow from the caller's HashMap into the inherited map and gain the common
 * parameters. They then go through getNewMd5Parameters, and the map is cleared once the request is
 * queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MeetingRoomOrderListBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MeetingRoomOrderListPresent extends BasePresenter {
    private final BaseView baseView;

    public MeetingRoomOrderListPresent(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // A method other than these two sends no request but still clears the map below.
        if (method.equals("api/meeting/mylist")) {
            OkGo.<NewLzyResponse<MeetingRoomOrderListBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MeetingRoomOrderListBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MeetingRoomOrderListBean>> response) {
                            // Only response.body().data reaches the view; the reply's code is not
                            // checked, so the view gets whatever data the server sent.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MeetingRoomOrderListBean>> response) {
                            super.onError(response);
                        }

                    });
        } else if (method.equals("api/meeting/cancel")) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // For a cancel the view receives a NewCommonBean under the same method
                            // tag.
                            baseView.backData(response.body().data, method);

                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clearing here keeps this call's entries out of the next one, since the map is shared
        // across calls.
        map.clear();
    }
}
