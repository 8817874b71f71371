/*
 * Posts the caller's signed params for any method name and forwards the decoded
 * QuestionnaireListBean data to the view. There is no method switch, so every call sends a
 * request. Errors are left to NewJsonCallback because onError is not overridden.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.QuestionnaireListBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

public class QuestionnaireListPresent extends BasePresenter {
    private final BaseView baseView;
    public QuestionnaireListPresent(BaseView baseView) {
        this.baseView=baseView;
    }
    @Override
    public void initData(Object params,final String method) {
        // params must be a HashMap; the raw cast fails with ClassCastException for anything else.
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<QuestionnaireListBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<QuestionnaireListBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<QuestionnaireListBean>> response) {
                        baseView.backData(response.body().data, method);

                    }
                });
        // Cleared as soon as the request is started; the callback does not read the map, so this
        // does not affect the reply.
        map.clear();
    }
}
