/*
 * Sends one signed POST per call to the shared rest router and hands the whole decoded
 * NewCommonBean envelope, not just its data, to the view. initData merges the caller's params into
 * the inherited map and adds the common fields for the method. It then signs the map through Utils
 * and posts it. The method string is passed back with the reply so the view can tell replies
 * apart.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

public class PasswordModifyPersenter extends BasePresenter {
    private final BaseView baseView;
    public PasswordModifyPersenter(BaseView baseView) {
        this.baseView=baseView;
    }
    @Override
    public void initData(Object params, final String method) {
        // params must be a HashMap; any other object fails this cast with a ClassCastException.
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        OkGo.<NewLzyResponse<NewCommonBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                        baseView.backData(response.body(), method);
                    }
                    @Override
                    public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                        // A toast appears only when the exception carries a message, and the base
                        // callback still runs its own error handling afterwards.
                        if (response.getException().getMessage() != null) ToastUtils.show(response.getException().getMessage());
                        super.onError(response);
                    }
                });
        // Cleared as soon as the request is handed to OkGo, so keys from this call do not carry
        // into the next call's putAll.
        map.clear();
    }
}
