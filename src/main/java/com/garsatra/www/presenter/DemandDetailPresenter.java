/*
 * Reads and updates a demand's details. Both branches post the inherited parameter map, signed
 * with getNewMd5Parameters, and hand the response data to the view under the same apiName, which
 * is how the view tells the two replies apart. "api/function/detail" yields a DemandDetailBean,
 * and "api/function/update" yields a list of QuaryAllServiceBean.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.DemandDetailBean;
import com.garsatra.www.model.bean.QuaryAllServiceBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class DemandDetailPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;

    public DemandDetailPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel=new AddressBookModel();
    }

    @Override
    public void initData(Object data, final String apiName) {
        // data must be a HashMap of String to String. Its entries join the map, and then
        // putCommonParams runs with the apiName.
        map.putAll((HashMap<String, String>) data);
        putCommonParams(apiName);

        if("api/function/detail".equals(apiName)){
            OkGo.<NewLzyResponse<DemandDetailBean>>post("https://app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<DemandDetailBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<DemandDetailBean>> response) {

                            // The data goes to the view whatever the response code says.
                            baseView.backData(response.body().data, apiName);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<DemandDetailBean>> response) {
                            // Only the base handler runs here; the view is not called.
                            super.onError(response);
                        }
                    });

        }else if ("api/function/update".equals(apiName)){
            OkGo.<NewLzyResponse<List<QuaryAllServiceBean>>>post("https://app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QuaryAllServiceBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            // The update reply is forwarded in the same way, with no code check.
                            baseView.backData(response.body().data, apiName);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<QuaryAllServiceBean>>> response) {
                            super.onError(response);
                        }
                    });
        }

        // Cleared on every path, including an unmatched apiName, so the next call's entries do not
        // mix with these.
        map.clear();
    }

}
