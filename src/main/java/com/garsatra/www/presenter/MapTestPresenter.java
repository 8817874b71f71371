/*
 * Serves three requests: a map list, a menu list and an account-switch login. Each is posted with
 * the same parameter flow and identified to the view by the method string. The two list calls
 * forward only the data part, and only when the code is "0000". The login call forwards the full
 * body on success and also on error, so the view sees every login outcome, code included.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.MapTestModel;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.MapTestBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class MapTestPresenter extends BasePresenter {
    private final BaseView baseView;
    MapTestModel mapTestModel;

    public MapTestPresenter(BaseView baseView) {
        this.baseView = baseView;
        mapTestModel = new MapTestModel();
    }

    @Override
    public void initData(Object object, final String method) {
        // Caller entries go in before putCommonParams runs, so if putCommonParams writes a key the
        // caller also set, the common value is the one sent.
        map.putAll((HashMap) object);

        putCommonParams(method);
        if ("api/main/map".equals(method)) {
            OkGo.<NewLzyResponse<List<MapTestBean>>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<MapTestBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<MapTestBean>>> response) {
                            // A reply whose code is not "0000" is dropped without notice, as is
                            // any error, so the view gets no callback in those cases.
                            if (response != null && response.body().code.equals("0000")) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<MapTestBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/menu/list".equals(method)) {
            OkGo.<NewLzyResponse<List<HomeMenuBean>>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<HomeMenuBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<HomeMenuBean>>> response) {
                            // Uses the same filter as the map call: only "0000" replies reach the
                            // view, with the menu list as data.
                            if (response != null && response.body().code.equals("0000")) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<HomeMenuBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/acc/vipLogin".equals(method)) {  //切换账号登录
            OkGo.<NewLzyResponse<EnterpriseEmployeeLoginBean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<EnterpriseEmployeeLoginBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<EnterpriseEmployeeLoginBean>> response) {
                            if (response != null) {
                                // Any non-null reply is forwarded whole, failure codes included,
                                // so the view decides success from the body's code.
                                baseView.backData(response.body(), method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<EnterpriseEmployeeLoginBean>> response) {
                            super.onError(response);
                            // Runs after the base error handling and sends the error response's
                            // body under the same method key, so the view's handler for this
                            // method receives both success and error bodies.
                            baseView.backData(response.body(), method);
                        }
                    });
        }


        // Cleared after the request is built, ready for the next call.
        map.clear();
    }
}
