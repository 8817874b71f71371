/*
 * Sends one signed POST to the shared REST router for any method string and passes the returned
 * AutomaticMachineGoodsBean data to the view under that method. On failure it shows the
 * exception's message as a toast when there is one. The inherited map is cleared right after the
 * request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.AutomaticMachineGoodsBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ZXingQRCodePresenter extends BasePresenter {
    private final BaseView baseView;

    public ZXingQRCodePresenter(BaseView mview) {
        this.baseView = mview;
    }

    @Override
    public void initData(Object object, String method) {
        // A non-HashMap argument throws ClassCastException here, before the request is built.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        OkGo.<NewLzyResponse<AutomaticMachineGoodsBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<AutomaticMachineGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<AutomaticMachineGoodsBean>> response) {
                        baseView.backData(response.body().data,method);
                    }
                    @Override
                    public void onError(Response<NewLzyResponse<AutomaticMachineGoodsBean>> response) {
                        // The message is shown only when present, so an exception without a
                        // message produces no toast, and the view gets no backData on failure.
                        if (response.getException().getMessage() != null) ToastUtils.show(response.getException().getMessage());
                        super.onError(response);
                    }

                });

        map.clear();
    }
}
