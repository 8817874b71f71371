/*
 * Creates a visitor entry with a signed POST to the shared REST router and hands the returned
 * VistorsQrCodeBean to the view under the method name. Only the visitor-add route sends anything.
 * initData merges the caller's map, adds the common parameters, signs and sends the request, then
 * clears the inherited map right after queueing it.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.VistorsQrCodeBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class VistorsQrCodePresenter extends BasePresenter {

    private final BaseView baseView;
    AddressBookModel addressBookModel;

    public VistorsQrCodePresenter(BaseView mview) {
        this.baseView = mview;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object object, String method) {
        // The argument must be a HashMap<String, String>, or this cast throws ClassCastException
        // before the route check.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        if ("api/visi/add".equals(method)) {
            //接口服务地址
            OkGo.<NewLzyResponse<VistorsQrCodeBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<VistorsQrCodeBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<VistorsQrCodeBean>> response) {
                            // Only the data part of the envelope reaches the view; failures go to
                            // NewJsonCallback's own handling and produce no backData call.
                            baseView.backData(response.body().data,method);
                        }
                        @Override
                        public void onError(Response<NewLzyResponse<VistorsQrCodeBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        map.clear();
    }


}
