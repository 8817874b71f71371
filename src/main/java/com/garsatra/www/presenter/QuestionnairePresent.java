/*
 * Posts the caller's signed params for any method name and forwards a list of ReprotRedBean to the
 * view, but only when the reply's code field is "0000". Replies with any other code are dropped
 * without reaching the view. Errors go to NewJsonCallback's onError.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class QuestionnairePresent extends BasePresenter {

    private final BaseView baseView;

    public QuestionnairePresent(BaseView basView) {
        this.baseView = basView;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<List<ReprotRedBean>>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<List<ReprotRedBean>>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                        // A reply with code "0000" passes its list to backData; the same reply
                        // with code "1001" calls nothing, so the view gets no reply at all.
                        if (response != null&&response.body().code.equals("0000")) {
                            baseView.backData(response.body().data, method);
                        }
                    }
                    @Override
                    public void onError(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                        super.onError(response);
                    }
                });
        // Emptied after the request is started so the next call sends only its own keys.
        map.clear();
    }
}
