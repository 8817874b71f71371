/*
 * Posts a signed request for whatever apiName it is given. When the response code is "0000", it
 * returns the ReprotRedBean list to the view under that apiName. It does not branch on apiName, so
 * every call is parsed as a list reply.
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

public class ComplaintPresenter extends BasePresenter {
    private final BaseView baseView;

    public ComplaintPresenter(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object data, final String apiName) {
        // The caller's entries join the inherited map before putCommonParams runs, and the merged
        // map is what getNewMd5Parameters signs.
        map.putAll((HashMap<String, String>) data);
        putCommonParams(apiName);

        OkGo.<NewLzyResponse<List<ReprotRedBean>>>post("https://app.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<List<ReprotRedBean>>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<ReprotRedBean>>> response) {

                        // Responses with any other code never reach the view, and onError only
                        // defers to the base callback.
                        if(null!=response&&response.body().code.equals("0000")){
                            baseView.backData(response.body().data,apiName);
                        }
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                        super.onError(response);

                    }
                });
        // Cleared after the request is set up, so these entries do not carry into the next call's
        // putAll.
        map.clear();
    }
}
