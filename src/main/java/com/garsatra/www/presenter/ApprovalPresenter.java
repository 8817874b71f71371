/*
 * Fetches a list of ReprotRedBean entries for a view. It fills the inherited map, adds common
 * parameters, posts, and clears the map. On reply it passes the data list to BaseView.backData.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class ApprovalPresenter extends BasePresenter {
    private final BaseView baseView;

    public ApprovalPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String, String>) o);
        putCommonParams(method);
        // method is not checked, so every call is decoded as a list of ReprotRedBean.
        OkGo.<NewLzyResponse<List<ReprotRedBean>>>post("https://service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<List<ReprotRedBean>>>() {
                    @Override
                    public void onSuccess(final Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                        // Data reaches the view only when the body's code is exactly "0000". For
                        // any other code, as for an error, there is no backData call and the view
                        // hears nothing.
                        if (response != null && response.body().code.equals("0000")) {
                            baseView.backData(response.body().data, method);
                        }
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                        super.onError(response);
                    }

                });
        // Cleared right after the request is queued, before the reply.
        map.clear();
    }
}
