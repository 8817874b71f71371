/*
 * Handles two password-recovery requests, addVerification and lookPWD, each replying with a
 * NewCommonBean whose data goes to the view. Both merge the caller's HashMap into the inherited
 * map, add the common parameters, and post the signed set with OkGo. The map is cleared once the
 * request has been dispatched. Errors are left to NewJsonCallback, so the view hears only about
 * successful replies.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class PasswordForgetPersenter extends BasePresenter {

    private final BaseView baseView;

    public PasswordForgetPersenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        // Merged before the method check, so for an unmatched method the final clear discards the
        // prepared parameters.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        if("api/sms/addVerification".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // Both steps deliver NewCommonBean data, so the view separates them
                            // only by method.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/acc/lookPWD".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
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
        // Clears after dispatch, so each call must supply its full parameter set.
        map.clear();
    }
}
