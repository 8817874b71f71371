/*
 * Fetches company detail for a fragment. initData merges the caller's HashMap with common
 * parameters and posts them signed to the router endpoint without checking the method name. The
 * parsed CompanyDetailMessageBean data goes to the view with the method.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.CompanyDetailMessageBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class FunctionDetailPresenter extends BaseFragmentPresenter {

    private final BaseView baseView;

    public FunctionDetailPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {

        HashMap hashmap = (HashMap) o;
        map.putAll(hashmap);
        putCommonParams(method);

        // There is no method check, so every call posts, and the reply is always parsed as
        // CompanyDetailMessageBean whatever method was passed.
        PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
        postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<CompanyDetailMessageBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<CompanyDetailMessageBean>> response) {
                        baseView.backData(response.body().data, method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<CompanyDetailMessageBean>> response) {
                        super.onError(response);
                    }
                });
        // Clears the shared map once the request is queued, so the next call starts only from its
        // own parameters.
        map.clear();
    }


}
