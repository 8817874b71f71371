/*
 * Sends one of two signed POST requests to the shared REST router, chosen by the method string,
 * and hands the parsed reply back to the view tagged with that same method name. initData merges
 * the caller's parameters into the inherited map, adds the common parameters for the method, and
 * signs the map with getNewMd5Parameters. It then sends the request and clears the map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.QuaryAllServiceBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class UploadDemandPresenter extends BasePresenter {

    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public UploadDemandPresenter(BaseView mview) {
        this.baseView = mview;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object object, String method) {
        // The object must be a HashMap<String, String>; any other type makes this cast throw
        // ClassCastException before any request is built.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        // Only the type-list and add routes send a request; any other method string sends nothing,
        // reaches no view callback and just clears the map.
        if ("api/function/typelist".equals(method)){
            //接口服务地址
            OkGo.<NewLzyResponse<List<QuaryAllServiceBean>>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QuaryAllServiceBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            // Only the data part of the reply envelope reaches the view, here a
                            // list, and the method tag lets one backData tell this reply from the
                            // add reply.
                            baseView.backData(response.body().data,method);
                        }
                        @Override
                        public void onError(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            super.onError(response);
                        }
                    });
         } else if ("api/function/add".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data,method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clearing happens as soon as the request is queued, not when its reply arrives, so each
        // initData call starts from an empty map.
        map.clear();
    }
}
