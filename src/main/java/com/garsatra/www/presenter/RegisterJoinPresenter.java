/*
 * Sends registration-step requests along two paths chosen by method name.
 * "api/sms/addVerification" is merged with the common fields, signed and posted to the rest
 * router, and its envelope data goes to the view. Names starting with "m." are handed, with the
 * raw params object, to a BaseModel whose String reply is parsed with Gson into a bean picked by
 * the method. Other names send nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.BaseModel;
import com.garsatra.www.model.PhoneIsNoRegisterModel;
import com.garsatra.www.model.UserRegistrationModel;
import com.garsatra.www.model.bean.GetVerificationCodeBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.PhoneIsNotRegisterBean;
import com.garsatra.www.model.bean.UserRegistrationBean;
import com.google.gson.Gson;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Handles the registration step: "api/sms/addVerification" and the older m.* methods.
 */
public class RegisterJoinPresenter extends BasePresenter {
    private final BaseView baseView;
    public RegisterJoinPresenter(BaseView baseView) {
        this.baseView=baseView;
    }
    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap<String, Serializable>) params);
        // The common fields go into the map even for m.* methods, although that path passes params
        // to the model rather than the map.
        putCommonParams(method );
        if ("api/sms/addVerification".equals(method)) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if (method.startsWith("m.")) {
            // The older m.* methods go through their models and answer {status, msg, date}.
            final Class<?> type = "m.acc.exist".equals(method) ? PhoneIsNotRegisterBean.class
                    : "m.acc.register".equals(method) ? UserRegistrationBean.class : GetVerificationCodeBean.class;
            // Chosen alongside the bean type: "m.acc.exist" pairs PhoneIsNoRegisterModel with
            // PhoneIsNotRegisterBean, "m.acc.register" pairs UserRegistrationModel with
            // UserRegistrationBean, and any other m.* name uses UserRegistrationModel with
            // GetVerificationCodeBean.
            BaseModel model = "m.acc.exist".equals(method) ? new PhoneIsNoRegisterModel() : new UserRegistrationModel();
            model.getData(new CallBack<Object>() {
                @Override
                public void onSuccess(Object response) {
                    // The reply must be a JSON String; the cast and the Gson parse use the type
                    // fixed above, which is why type is final for the callback.
                    baseView.backData(new Gson().fromJson((String) response, type), method);
                }

                @Override
                public void onFail(Object msg) {
                    // A failure still reaches the view, as null with the method name, so the view
                    // must handle a null bean.
                    baseView.backData(null, method);
                }
            }, params, method);
        }
        // Also runs for the m.* path, discarding the map filled above without it ever being sent.
        map.clear();
    }
}
