/*
 * Fetches a list of MobileOfficeRequestBean items for a view. The caller's parameters and the
 * common ones are posted to the shared rest router, and the reply's data list goes to the view
 * through backData. Every call sends the same request, whatever the method string.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MobileOfficeRequestBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class MobileOfficeRequestPresenter extends BasePresenter {
    private final BaseView baseView;

    public MobileOfficeRequestPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, String method) {
        // o must be a HashMap of request parameters. The inherited map is emptied and its entries
        // are copied into it before putCommonParams runs.
        map.clear();
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // The map is not cleared after this request, so its entries stay in place until the next
        // call clears it at the top of initData.
        OkGo.<NewLzyResponse<List<MobileOfficeRequestBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<List<MobileOfficeRequestBean>>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<MobileOfficeRequestBean>>> response) {
                        // Only the data field reaches the view; the reply's code is not checked.
                        baseView.backData(response.body().data, method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<MobileOfficeRequestBean>>> response) {
                        super.onError(response);
                    }

                });
    }
}
