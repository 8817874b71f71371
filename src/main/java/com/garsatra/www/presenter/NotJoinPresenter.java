/*
 * Posts one request for whatever method string it is given and passes the data of the
 * NewCommonBean reply to the view. The caller's HashMap is merged into the inherited map together
 * with the common parameters, signed by Utils, and sent with OkGo. The map is cleared straight
 * after dispatch.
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

public class NotJoinPresenter extends BasePresenter {

    private final BaseView baseView;

    public NotJoinPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        // There is no method check: every call sends a request, so method alone selects the server
        // action.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                        baseView.backData(response.body().data, method);
                    }

                    // Errors go only to the handling in NewJsonCallback; the view gets no backData
                    // call.
                    @Override
                    public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                        super.onError(response);
                    }
                });
        map.clear();
    }
}
