/*
 * Posts one request for whatever method it is given and hands the whole response body, status code
 * included, back to the view under that method name. Unlike presenters that filter on the code, it
 * forwards every non-null reply.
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

public class JoinPresenter extends BasePresenter {
    private final BaseView baseView;

    public JoinPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String method) {
        map.putAll((HashMap) object);
        putCommonParams(method);

        OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                        if (response != null)
                            baseView.backData(response.body(), method);
                    }
                });
        // The map was already turned into request parameters and passed to params above, so
        // clearing here leaves the shared map empty for the next call.
        map.clear();

    }
}
