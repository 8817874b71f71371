/*
 * Sends approval-related requests for a view. initData copies the caller's parameter HashMap into
 * the inherited map, adds common parameters for the method, then posts the built parameters to the
 * shared router endpoint. The method string picks the response type, either an approval list bean
 * or an unseen-count bean. It is handed back with the data, so one view can tell the two replies
 * apart.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.IStart1Bean;
import com.garsatra.www.model.bean.QueryApprovalNotSeeNumberBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class IStartPresenter extends BasePresenter {
    private final BaseView baseView;

    public IStartPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String method) {
        // The object must be a HashMap, or the cast throws before any request is made.
        map.putAll((HashMap) object);
        putCommonParams(method);


        if ("api/approve/queryApproveapplylists".equals(method)) {
            OkGo.<NewLzyResponse<IStart1Bean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<IStart1Bean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<IStart1Bean>> response) {
                            // Only the body's data part reaches the view; the response wrapper and
                            // its code are not forwarded.
                            if (response != null)
                                baseView.backData(response.body().data, method);
                        }
                    });
        } else if ("api/approve/queryApproveapplyInfos".equals(method)) {   //审批数量
            OkGo.<NewLzyResponse<QueryApprovalNotSeeNumberBean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<QueryApprovalNotSeeNumberBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<QueryApprovalNotSeeNumberBean>> response) {
                            if (response != null)
                                baseView.backData(response.body().data, method);
                        }
                    });
        }

        // Runs once the request is built, and also for an unrecognized method that sent nothing,
        // so the next call starts from an empty map.
        map.clear();
    }
}
