/*
 * Sends the meeting-room detail and reserve requests for a view and returns each parsed reply
 * through backData. Each reply is tagged with the same method string, so the view can tell the
 * replies apart. Each call copies the caller's parameters into the inherited map and adds the
 * common parameters for the method. It then posts the result of getNewMd5Parameters to the shared
 * rest router and empties the map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MeetingRoomDetilBean;
import com.garsatra.www.model.bean.MeetingRoomDetilReserver;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MeetingRoomDetilPresenter extends BasePresenter {
    private final BaseView baseView;

    public MeetingRoomDetilPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, String method) {
        // o must be a HashMap of request parameters; any other type fails this cast with
        // ClassCastException.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // method is matched with method.equals, so a null method throws here; a string matching
        // neither branch sends no request.
        if (method.equals("api/meeting/detail")) {
            OkGo.<NewLzyResponse<MeetingRoomDetilBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MeetingRoomDetilBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MeetingRoomDetilBean>> response) {
                            // Unlike most presenters here, the whole response wrapper goes to the
                            // view, not its data field, so the view receives a NewLzyResponse
                            // holding a MeetingRoomDetilBean.
                            baseView.backData(response.body(), method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MeetingRoomDetilBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if (method.equals("api/meeting/reserve")){
            OkGo.<NewLzyResponse<MeetingRoomDetilReserver>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MeetingRoomDetilReserver>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MeetingRoomDetilReserver>> response) {
                            baseView.backData(response.body(), method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MeetingRoomDetilReserver>> response) {
                            super.onError(response);
                        }
                    });
        }

        // Runs right after the request is queued, not inside a callback, so the map is emptied on
        // every call, whether or not a branch matched.
        map.clear();
    }
}
