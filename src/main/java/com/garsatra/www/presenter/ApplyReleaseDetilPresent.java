/*
 * Loads one release application's details and submits updates to it. initData fills the inherited
 * map from the caller's HashMap, adds common parameters, sends either the detail or the update
 * request by method, and then clears the map. Both branches pass the whole NewLzyResponse body to
 * BaseView.backData instead of unwrapping it, so the view receives the wrapper and reads data from
 * it.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ApplyReleaseDetilBean;
import com.garsatra.www.model.bean.StatusBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ApplyReleaseDetilPresent extends BasePresenter {
    private final BaseView baseView;
    public ApplyReleaseDetilPresent(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String,String>) o);
        putCommonParams(method);
        // method is dereferenced here, so it must not be null; any value other than the two
        // handled strings sends no request.
        if (method.equals("api/allow/detail")) {
        OkGo.<NewLzyResponse<ApplyReleaseDetilBean>>post("https://service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<ApplyReleaseDetilBean>>() {
                    @Override
                    public void onSuccess(final Response<NewLzyResponse<ApplyReleaseDetilBean>> response) {
                        // The view gets NewLzyResponse<ApplyReleaseDetilBean>, not just the bean,
                        // so it can read the wrapper's other fields as well.
                        baseView.backData(response.body(), method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<ApplyReleaseDetilBean>> response) {
                        // A failed detail load gets only the default handling: no toast and no
                        // backData call.
                        super.onError(response);
                    }
                });
        }else if (method.equals("api/allow/update")){
            OkGo.<NewLzyResponse<StatusBean>>post("https://service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<StatusBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<StatusBean>> response) {

                            // Here the body carries a StatusBean, passed along with its wrapper.
                            baseView.backData(response.body(), method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<StatusBean>> response) {
                            // On a failed update, the exception message is toasted before the
                            // default handling. getException() is dereferenced without a check;
                            // a missing message is not toasted.
                            String message = response.getException().getMessage();
                            if (message != null) {
                                ToastUtils.show(message);
                            }
                            super.onError(response);
                        }

                    });
        }

        // Cleared right after queuing, before either reply arrives, so the next call starts from
        // an empty map.
        map.clear();
    }
}
