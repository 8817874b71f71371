/*
 * Posts a single request, whatever the action, whose reply is parsed as BusinessShopEntity, and
 * returns the data to the view with the action. The caller's map is merged into the inherited map
 * and putCommonParams is given the action. The map is cleared once the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.BusinessShopEntity;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class BusinessSupplierPresenter extends BasePresenter {

    private final BaseView baseView;
    public BusinessSupplierPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String action) {
        // object must be a HashMap<String, String>; any other type fails the cast.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(action);
        PostRequest<NewLzyResponse<BusinessShopEntity>> params = OkGo.<NewLzyResponse<BusinessShopEntity>>post("https://www.server.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),true);
        params.execute(new NewJsonCallback<NewLzyResponse<BusinessShopEntity>>() {
            @Override
            public void onSuccess(Response<NewLzyResponse<BusinessShopEntity>> response) {
                // Every action's reply is parsed as BusinessShopEntity, because no branch checks
                // the action.
                baseView.backData(response.body().data,action);
            }
            @Override
            public void onError(Response<NewLzyResponse<BusinessShopEntity>> response) {
                super.onError(response);
            }
        });
        map.clear();
    }
}
