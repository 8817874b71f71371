/*
 * Fetches and updates a function order's detail. initData merges the caller's HashMap with common
 * parameters into the shared map and posts them signed to the router endpoint. A reply to
 * api/function/detail yields a FunctionOrderDetilBean, and a reply to api/function/update yields a
 * List of QuaryAllServiceBean; both reach the view through backData with the method name. Errors
 * go only to the base callback, and the map is cleared once the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.FunctionOrderModel;
import com.garsatra.www.model.bean.FunctionOrderDetilBean;
import com.garsatra.www.model.bean.QuaryAllServiceBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;

public class FunctionOrderDetilPresenter extends BasePresenter {

    private final BaseView baseView;
    FunctionOrderModel functionOrderModel;

    public FunctionOrderDetilPresenter(BaseView baseView) {
        this.baseView = baseView;
        functionOrderModel = new FunctionOrderModel();
    }

    @Override
    public void initData(Object o, final String method) {
        HashMap hashMap = (HashMap) o;
        map.putAll(hashMap);
        // Called after putAll, so if it writes a key the caller also sent, its value is the one
        // posted.
        putCommonParams(method);
        if ("api/function/detail".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<FunctionOrderDetilBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<FunctionOrderDetilBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<FunctionOrderDetilBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/function/update".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QuaryAllServiceBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Reached whether or not a branch matched; an unknown method only empties the map.
        map.clear();

    }
}
