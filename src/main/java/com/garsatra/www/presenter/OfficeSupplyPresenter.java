/*
 * Posts a request for whatever method it is given and expects a list of GoodsInformationBean back,
 * whose data part goes to the view. The caller's HashMap and the common parameters fill the
 * inherited map. The map is then signed, sent with OkGo, and cleared right after dispatch.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.GoodsInformationBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class OfficeSupplyPresenter extends BasePresenter {

    private final BaseView baseView;

    public OfficeSupplyPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        // There is no branch on method, so the reply is always parsed as a goods list.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        OkGo.<NewLzyResponse<List<GoodsInformationBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<List<GoodsInformationBean>>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<GoodsInformationBean>>> response) {
                        baseView.backData(response.body().data,method);
                    }

                    // Errors stay with NewJsonCallback; the view is not called.
                    @Override
                    public void onError(Response<NewLzyResponse<List<GoodsInformationBean>>> response) {
                        super.onError(response);
                    }
                });
        map.clear();
    }
}
