/*
 * Serves an order detail screen with two router calls chosen by the method string. One loads the
 * detail as SupplyOrderDetailBean, and the other posts a deliver action decoded into
 * NewCommonBean. The caller's HashMap and the common params are merged into the inherited map
 * before branching. The map is cleared after branching, so any other method only fills and resets
 * the map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.SupplyOrderDetailBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SupplyOrderDetailPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public SupplyOrderDetailPresenter(BaseView view) {
        this.baseView = view;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        if ("api/order/wjdetail".equals(method)){
            OkGo.<NewLzyResponse<SupplyOrderDetailBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<SupplyOrderDetailBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<SupplyOrderDetailBean>> response) {
                    // The detail's data is passed on without checking the response or its code.
                    baseView.backData(response.body().data, method);
                }

                @Override
                public void onError(Response<NewLzyResponse<SupplyOrderDetailBean>> response) {
                    super.onError(response);
                }
            });
        }else if ("api/order/deliver".equals(method)){
            // The deliver call posts the same map as the detail call and differs only in the bean
            // the body is decoded into.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    // The view tells this result apart from the detail result by the method
                    // string, since both arrive through backData.
                    baseView.backData(response.body().data, method);
                }

                @Override
                public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                    super.onError(response);
                }
            });
        }
        map.clear();
    }
}
