/*
 * Loads a day's attendance statistics for a fragment. Only the "api/ets/getDayAtt" name sends a
 * request. It posts the signed inherited map and gives the DailyStatisticalFragmentBean data to
 * the fragment view under that apiName.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.HomeFragmentModel;
import com.garsatra.www.model.bean.DailyStatisticalFragmentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseFragmentView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class DailyStatisticalFragmentPresenter extends BaseFragmentPresenter {
    private BaseFragmentView baseFragmentView;
    private final HomeFragmentModel homeFragmentModel;

    public DailyStatisticalFragmentPresenter(BaseFragmentView baseFragmentView) {
        this.baseFragmentView = baseFragmentView;
        homeFragmentModel = new HomeFragmentModel();
    }

    @Override
    public void initData(Object data, final String apiName) {
        // The map is merged and passed to putCommonParams before the apiName check. It is cleared
        // at the end even when no request is sent.
        map.putAll((HashMap<String, String>) data);
        putCommonParams(apiName);

        if("api/ets/getDayAtt".equals(apiName)){
            OkGo.<NewLzyResponse<DailyStatisticalFragmentBean>> post("https://app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<DailyStatisticalFragmentBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<DailyStatisticalFragmentBean>> response) {
                            // Null responses are dropped, and the data is forwarded without
                            // checking the code.
                            if (response==null)return;
                            baseFragmentView.backData(response.body().data, apiName);
                        }
                        @Override
                        public void onError(Response<NewLzyResponse<DailyStatisticalFragmentBean>> response) {
                            // Only the base handler runs, so an error never reaches the fragment
                            // view.
                            super.onError(response);
                        }
                    });
        }

        map.clear();
    }

}
