/*
 * Fetches a list of ReprotRedBean items from the shared router endpoint and hands it to the view.
 * initData merges the caller's HashMap into the inherited map and adds the common params for the
 * method. It then posts the map as prepared by getNewMd5Parameters. The map is cleared once the
 * request is set up, so the next call starts empty.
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

public class ReleaseSelectPresenter extends BasePresenter {
    private final BaseView baseView;

    public ReleaseSelectPresenter(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object params, final String method) {
        // params must be a HashMap; any other type fails this cast before a request is built.
        map.putAll((HashMap) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<List<ReprotRedBean>>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<List<ReprotRedBean>>>() {
            @Override
            public void onSuccess(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                if (response != null) {
                    // Only a body whose code is "0000" reaches the view; any other code ends here
                    // with no callback to the view.
                    if (response.body().code.equals("0000")) {
                        baseView.backData(response.body().data, method);
                    }

                }
            }

            @Override
            public void onError(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                super.onError(response);
            }
        });
        map.clear();
    }

}
