/*
 * Posts a single request whose reply is parsed as CCMyBean and passes its data to the view with
 * the action. The caller's parameters are merged first, then putCommonParams runs. The map is
 * cleared right after the request is queued, so the next call starts empty.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.CCMyBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * 云商的我
 */
public class CCMyPresenter extends  BasePresenter{

    private final BaseView baseView;
    public CCMyPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String action) {
        // object must be a HashMap<String, String>.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(action);
        PostRequest<NewLzyResponse<CCMyBean>> params = OkGo.<NewLzyResponse<CCMyBean>>post("https://www.server.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),true);
        // Only onSuccess is overridden; errors are left to the callback's own handling.
        params.execute(new NewJsonCallback<NewLzyResponse<CCMyBean>>() {
            @Override
            public void onSuccess(Response<NewLzyResponse<CCMyBean>> response) {
                if (response != null) {
                    baseView.backData(response.body().data, action);
                }
            }

        });
        map.clear();
    }
}
