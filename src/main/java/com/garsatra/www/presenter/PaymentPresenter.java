/*
 * Fetches a list of PaymentBean for the "api/receivables/obligation" method and passes that list,
 * unwrapped from the response envelope, to the view. The caller's params are merged with the
 * common fields, signed through Utils and posted to the rest router. Other method names send no
 * request.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.PaymentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PaymentPresenter extends BasePresenter {
    private final BaseView baseView;

    public PaymentPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        // Only this one method is recognised; for any other name the params are dropped by the
        // clear below without a request being made.
        if("api/receivables/obligation".equals(method)) {
            OkGo.<NewLzyResponse<List<PaymentBean>>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<PaymentBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<PaymentBean>>> response) {
                            // Hands over body().data, so the view receives the List<PaymentBean>
                            // itself, tagged with the method name so it can cast it back.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<PaymentBean>>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Emptying the inherited map here keeps this call's keys out of the next request.
        map.clear();
    }
}
