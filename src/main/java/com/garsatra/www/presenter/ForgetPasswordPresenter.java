/*
 * Sends the password-recovery request. initData merges the caller's HashMap and the common
 * parameters into the shared map. When the method is api/acc/lookPWD, it posts them signed to the
 * router endpoint and passes the parsed NewCommonBean data with the method name to the view. Other
 * method names send nothing, and the map is cleared in both cases.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.ForgetPasswordModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter {

    private final BaseView baseView;
    ForgetPasswordModel forgetPasswordModel;

    public ForgetPasswordPresenter(BaseView baseView) {
        this.baseView = baseView;
        forgetPasswordModel = new ForgetPasswordModel();
    }

    @Override
    public void initData(Object o, final String method) {
        HashMap hashMap = (HashMap) o;
        map.putAll(hashMap);
        putCommonParams(method);
        if ("api/acc/lookPWD".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            // The true flag makes OkGo replace any value already held under the same key instead
            // of adding a second one.
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        // Only the base callback's error handling runs; the view is not called
                        // when recovery fails.
                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        map.clear();

    }
}
