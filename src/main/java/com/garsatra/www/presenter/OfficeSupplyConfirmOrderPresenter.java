/*
 * Fetches an office supply item's detail and creates an order for it, passing the data of each
 * reply to the view with the method string as a tag. Both requests are built the same way: the
 * caller's HashMap is merged into the inherited map, the common parameters are added, and the
 * signed set is posted with OkGo. The reply type differs by branch: OfficeSupplyDetailBean for the
 * detail and CreateOrderBean for the new order.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.CreateOrderBean;
import com.garsatra.www.model.bean.OfficeSupplyDetailBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class OfficeSupplyConfirmOrderPresenter extends BasePresenter{
    private final BaseView baseView;
    AddressBookModel addressBookModel;

    public OfficeSupplyConfirmOrderPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // Merged before the method check, so o must be a HashMap for any method.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        if ("api/business/wjdetail".equals(method)){
            OkGo.<NewLzyResponse<OfficeSupplyDetailBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<OfficeSupplyDetailBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<OfficeSupplyDetailBean>> response) {
                            // Both the detail and the order replies arrive through backData, so
                            // the view tells them apart only by the method argument.
                            baseView.backData(response.body().data,method);
                        }

                        // Error replies are left to NewJsonCallback; backData is not called.
                        @Override
                        public void onError(Response<NewLzyResponse<OfficeSupplyDetailBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if ("api/order/create".equals(method)){
            OkGo.<NewLzyResponse<CreateOrderBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<CreateOrderBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<CreateOrderBean>> response) {
                            baseView.backData(response.body().data,method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<CreateOrderBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Because the map is cleared after dispatch, the detail and order calls cannot share
        // parameters, and each call must supply its full set.
        map.clear();
    }
}
