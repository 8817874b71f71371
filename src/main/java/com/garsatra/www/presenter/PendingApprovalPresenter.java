/*
 * Posts the caller's signed params to the rest router for whatever method is given and passes the
 * decoded PendingApprovalBean, without its envelope, to the view. No method check is made, so
 * every call sends a request.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.PendingApprovalBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

public class PendingApprovalPresenter extends BasePresenter {
    private final BaseView baseView;
    public PendingApprovalPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object params,final String method) {
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        // No onError override is supplied, so failures are left to NewJsonCallback's own onError.
        OkGo.<NewLzyResponse<PendingApprovalBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<PendingApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<PendingApprovalBean>> response) {
                        if(response!=null) {
                            baseView.backData(response.body().data, method);
                        }
                    }
                });
        // Cleared right after the request is started so the next call begins with only its own
        // params plus the common fields.
        map.clear();
    }
}
