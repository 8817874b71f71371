/*
 * Requests one office supply item's detail and hands the OfficeSupplyDetailBean data to the view.
 * Only wjdetail is handled: the caller's HashMap is merged with the common parameters, signed, and
 * posted with OkGo, and the inherited map is cleared within that branch.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.OfficeSupplyDetailBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class OfficeSupplyDetailPresenter extends BasePresenter{
    private final BaseView baseView;
    AddressBookModel addressBookModel;

    public OfficeSupplyDetailPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // Any other method returns without touching the map or the network.
        if("api/business/wjdetail".equals(method)){
            map.putAll((HashMap<String, Object>) o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<OfficeSupplyDetailBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<OfficeSupplyDetailBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<OfficeSupplyDetailBean>> response) {
                            baseView.backData(response.body().data,method);
                        }

                        // On error the view gets no backData call; NewJsonCallback handles it.
                        @Override
                        public void onError(Response<NewLzyResponse<OfficeSupplyDetailBean>> response) {
                            super.onError(response);
                        }
                    });
            map.clear();
        }
    }
}
