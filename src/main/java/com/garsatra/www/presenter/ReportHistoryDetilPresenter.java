/*
 * Loads one detail record as a ReportHistoryDetilBean and gives its data to the view. initData
 * fills the inherited map with the caller's params and the common params. It posts only for the
 * detail method, then clears the map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ReportHistoryDetilBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ReportHistoryDetilPresenter extends BasePresenter {
    private final BaseView baseView;

    public ReportHistoryDetilPresenter(BaseView view) {
        this.baseView = view;

    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        // For any other method the map is still filled and cleared, but nothing is posted and the
        // view gets no callback.
        if ("api/maint/detail".equals(method)) {
            OkGo.<NewLzyResponse<ReportHistoryDetilBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<ReportHistoryDetilBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<ReportHistoryDetilBean>> response) {
                    if (response != null) {
                        baseView.backData(response.body().data, method);
                    }
                }
            });
        }
        map.clear();
    }
}
