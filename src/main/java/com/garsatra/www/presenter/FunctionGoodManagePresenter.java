/*
 * Reads and updates a company's function goods settings. initData merges the caller's HashMap with
 * common parameters, then posts them signed to the router endpoint for one of two methods. A reply
 * to api/company/funinfo is parsed as FunctionGoodsManageBean, and a reply to
 * api/company/funinfoupdate as NewCommonBean. Either way, the data and method name go to backData,
 * and the shared map is cleared after the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.FunctionGoodsManageBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class FunctionGoodManagePresenter extends BasePresenter {

    private final BaseView baseView;

    public FunctionGoodManagePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        // o must be a HashMap; the cast fails for any other type before the map is changed.
        HashMap hashmap = (HashMap) o;
        map.putAll(hashmap);
        putCommonParams(method);

        if ("api/company/funinfo".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            // true makes OkGo replace any value already under the same key; execute returns at
            // once and the callback fires later.
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<FunctionGoodsManageBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<FunctionGoodsManageBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<FunctionGoodsManageBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/company/funinfoupdate".equals(method)) {
            // The update branch sends the same merged parameters; only the reply type differs, so
            // the view has to cast the data by method.
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Reached for unmatched methods too, so those only empty the map and send nothing.
        map.clear();
    }
}
