/*
 * Loads survey questions and submits answers through the shared router endpoint, choosing the
 * response type from the method name. Both replies reach the view as the full response body. No
 * code filtering happens here, so the view sees the status code and must check it itself.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MakeProblemBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MakeProblemPresent extends BasePresenter {
    private final BaseView baseView;

    public MakeProblemPresent(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String method) {
        // The cast is unchecked; a non-HashMap argument fails with ClassCastException before any
        // request.
        map.putAll((HashMap<String, Object>) object);
        putCommonParams(method);

        if ("api/problems/queryproblems".equals(method)) {   //查询试题
            OkGo.<NewLzyResponse<MakeProblemBean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MakeProblemBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MakeProblemBean>> response) {
                            // The method string is passed back so the view can route the question
                            // bean and the answer-submit result to different handlers.
                            baseView.backData(response.body(), method);
                        }

                    });
        } else if ("api/answer/createanswer".equals(method)) {   //提交答案
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body(), method);
                        }

                    });
        }


        // Cleared even when the method matched neither branch and no request was sent.
        map.clear();

    }
}
