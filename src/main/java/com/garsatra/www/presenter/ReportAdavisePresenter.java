/*
 * Posts the caller's params plus the common params to the router endpoint and returns the decoded
 * NewCommonBean data to the view. The inherited map is filled, passed through getNewMd5Parameters,
 * posted, and then cleared for the next call.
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

public class ReportAdavisePresenter extends BasePresenter {
    private final BaseView baseView;

    public ReportAdavisePresenter(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
            @Override
            public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                if (response != null) {
                    // The data part goes to the view whatever code the body carries, tagged with
                    // the method so one view can tell its calls apart.
                    baseView.backData(response.body().data, method);
                }
            }
        });
        map.clear();
    }
}
