/*
 * Loads one day's attendance detail as TheDayCardDetailBean and hands its data to the view.
 * initData merges the caller's HashMap and the common params into the inherited map. It posts only
 * for the accDayAtt method and clears the map afterwards.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.TheDayCardDetailBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class TheDayCardDetailPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public TheDayCardDetailPresenter(BaseView view) {
        this.baseView = view;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        // Other methods get no request and no callback, though the map is still filled and
        // cleared.
        if ("api/ets/accDayAtt".equals(method)){
            OkGo.<NewLzyResponse<TheDayCardDetailBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<TheDayCardDetailBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<TheDayCardDetailBean>> response) {
                    if (response != null) {
                        // The data goes to the view with no check of the body's code.
                        baseView.backData(response.body().data, method);
                    }
                }

                @Override
                public void onError(Response<NewLzyResponse<TheDayCardDetailBean>> response) {
                    super.onError(response);
                }
            });
        }
        map.clear();
    }
}
