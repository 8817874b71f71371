/*
 * Loads two order lists. initData merges the caller's HashMap with common parameters and posts
 * them signed to the router endpoint. A reply to api/company/funlist is parsed as
 * FunctionOrderBean and a reply to api/order/merlist as BusinessOrderListBean, each passed with
 * its method name to backData. The shared map is cleared after each call, and other method names
 * send nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.BusinessOrderListBean;
import com.garsatra.www.model.bean.FunctionOrderBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class FunctionOrderPresenter extends BasePresenter {

    private final BaseView baseView;

    public FunctionOrderPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {

        HashMap hashMap = (HashMap) o;
        map.putAll(hashMap);
        putCommonParams(method);
        if ("api/company/funlist".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            // execute queues the request and returns; onSuccess fires later with the parsed
            // envelope, of which only data reaches the view.
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<FunctionOrderBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<FunctionOrderBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<FunctionOrderBean>> response) {
                            // Only the base callback's error handling runs, and the view gets no
                            // backData on failure.
                            super.onError(response);
                        }
                    });
        } else if ("api/order/merlist".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<BusinessOrderListBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<BusinessOrderListBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<BusinessOrderListBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clearing here, not in the callbacks, lets the next initData start empty even while this
        // request is still pending.
        map.clear();

    }
}
