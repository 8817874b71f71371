/*
 * Loads the function list for a fragment. initData merges the caller's and the common parameters;
 * for api/function/list it posts them signed and passes the parsed List of ServiceCompanyBean with
 * the method name to the view.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ServiceCompanyBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseFragmentView;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;

public class FunctionFragmenterPresenter extends BaseFragmentPresenter {

    private final BaseView baseView;

    /**
     * Accepts a BaseFragmentView but stores it as BaseView, since only backData is called on it.
     */
    public FunctionFragmenterPresenter(BaseFragmentView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String method) {
        HashMap hashmap = (HashMap) object;
        map.putAll(hashmap);
        putCommonParams(method);
        // equals is called on method itself, so a null method throws here, after the parameters
        // were merged and before map is cleared.
        if (method.equals("api/function/list")) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<ServiceCompanyBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<ServiceCompanyBean>>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<ServiceCompanyBean>>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Any method other than api/function/list sends nothing but still empties the map.
        map.clear();
    }

}
