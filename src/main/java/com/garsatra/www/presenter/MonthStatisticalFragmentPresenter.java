/*
 * Loads monthly attendance statistics for a fragment view. For the getMonthAtt method, the
 * caller's HashMap and the common parameters are posted to the shared rest router. The reply's
 * data, a List of MonthStatisticalFragmentBean, is handed to the fragment through backData. Any
 * other method sends nothing, and the inherited map is cleared once the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.HomeFragmentModel;
import com.garsatra.www.model.bean.MonthStatisticalFragmentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseFragmentView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class MonthStatisticalFragmentPresenter extends BaseFragmentPresenter {
    private BaseFragmentView baseFragmentView;
    private final HomeFragmentModel homeFragmentModel;

    public MonthStatisticalFragmentPresenter(BaseFragmentView baseFragmentView) {
        this.baseFragmentView = baseFragmentView;
        homeFragmentModel = new HomeFragmentModel();
    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        if ("api/ets/getMonthAtt".equals(method)) {
            OkGo.<NewLzyResponse<List<MonthStatisticalFragmentBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<MonthStatisticalFragmentBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<MonthStatisticalFragmentBean>>> response) {
                            // Forwards the data list only when a response object was delivered;
                            // the reply's code is not examined.
                            if (response != null) {
                                baseFragmentView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<MonthStatisticalFragmentBean>>> response) {
                            super.onError(response);
                        }
                    });

        }
        // Runs for matched and unmatched methods alike, so no parameters carry over to the next
        // call.
        map.clear();
    }
}
