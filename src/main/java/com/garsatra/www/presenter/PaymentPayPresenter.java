/*
 * Routes two payment calls through the same signed POST to the rest router and picks the reply
 * type by method name. "m/order/payOrder" decodes a WeChatBean reply and passes only its data to
 * the view. "m/order/payquery" decodes a NewCommonBean reply and passes the whole envelope. Any
 * other method sends nothing, but its params are still merged and the map is still cleared.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPayPresenter extends BasePresenter {
    private final BaseView baseView;
    public PaymentPayPresenter(BaseView baseView) {
        this.baseView=baseView;
    }
    @Override
    public void initData(Object params, final String method) {
        // params must be a HashMap of String to Serializable; the raw cast throws
        // ClassCastException for any other type.
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        // Comparing from the constant side tolerates a null method here, but a null method then
        // reaches method.equals in the next branch and throws a NullPointerException.
        if ("m/order/payOrder".equals(method)) {
            OkGo.<NewLzyResponse<WeChatBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<WeChatBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<WeChatBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<WeChatBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if (method.equals("m/order/payquery")) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // When the body is null the view is not called at all, so the screen
                            // gets no reply for that query.
                            if(response.body()!=null){
                                baseView.backData(response.body(), method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Runs for every method, including names matched by neither branch, so unsent params are
        // discarded too.
        map.clear();
    }
}
