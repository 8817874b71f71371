/*
 * Requests a RePortHistoryBean from the router endpoint with the caller's params plus the common
 * params. It passes the decoded data to the view tagged with the method. The inherited map is
 * cleared after the request is set up.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.RePortHistoryBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ReportHistoryPresenter extends BasePresenter {
    private final BaseView baseView;

    public ReportHistoryPresenter(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<RePortHistoryBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<RePortHistoryBean>>() {
            @Override
            public void onSuccess(Response<NewLzyResponse<RePortHistoryBean>> response) {
                if (response != null) {
                    // No check of the body's code is made here; the data is forwarded as it
                    // arrives.
                    baseView.backData(response.body().data, method);
                }
            }
        });
        map.clear();

    }
}
