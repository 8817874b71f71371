/*
 * Sends two door-access requests for a view and hands the decoded data back through
 * BaseView.backData, tagged with the method string so the view can tell replies apart. initData
 * copies the caller's HashMap into the inherited map, adds common parameters for the method, picks
 * the request by exact method string, and then clears the map. Each reply arrives later through
 * OkGo's asynchronous callback.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.AccessControlBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class AccessControlPresenter extends BasePresenter {

    private final BaseView baseView;
    private String TAG = this.getClass().getCanonicalName();

    public AccessControlPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        // The argument must be a HashMap<String, String>; any other type fails this cast with a
        // ClassCastException before a request is made.
        map.putAll((HashMap<String, String>) o);
        putCommonParams(method);
        // A method string that matches neither branch sends nothing, yet the map is still filled
        // and then cleared below.
        if ("api/door/queryRoomLists".equals(method)) {
            OkGo.<NewLzyResponse<AccessControlBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<AccessControlBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<AccessControlBean>> response) {
                            // Only the data payload, an AccessControlBean here, reaches the view;
                            // the wrapper's other fields are dropped.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<AccessControlBean>> response) {
                            // On error only NewJsonCallback's default handling runs, and the view
                            // gets no backData call.
                            super.onError(response);
                        }
                    });
        } else if ("api/door/addEmpRoomList".equals(method)) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clearing happens right after the request is queued, not after the reply, so the next
        // initData call starts from an empty map.
        map.clear();
    }
}
