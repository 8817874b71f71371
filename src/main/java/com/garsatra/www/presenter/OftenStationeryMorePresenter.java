/*
 * Fetches the stationery type list and returns its data, a list of OftenStationeryMoreBean, to the
 * view. Parameters are merged and the common ones added before the method is checked. For any
 * other method the prepared parameters are cleared without being sent.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.OftenStationeryMoreBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class OftenStationeryMorePresenter extends BasePresenter{


    private final BaseView baseView;

    public OftenStationeryMorePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // equals is called on method itself, so a null method throws a NullPointerException here.
        if (method.equals("api/business/typelist")){
            OkGo.<NewLzyResponse<List<OftenStationeryMoreBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<OftenStationeryMoreBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<OftenStationeryMoreBean>>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        // Errors stay with NewJsonCallback; the view receives no call.
                        @Override
                        public void onError(Response<NewLzyResponse<List<OftenStationeryMoreBean>>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clears after dispatch; the request already holds the signed parameters.
        map.clear();
    }
}
