/*
 * Serves a statistics fragment with two posts to the shared rest router: the user's monthly
 * attendance (getMyMonthAtt) and the attendance index (getAttIndex). Each call merges the caller's
 * HashMap and the common parameters into the inherited map and sends it through
 * getNewMd5Parameters. The map is cleared once the request is queued. The branches reply
 * differently: the monthly one forwards only the data, while the index one hides progress and
 * forwards the whole response wrapper.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.MyStatisticalFragmentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseFragmentView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MyStatisticalFragmentPresenter extends BaseFragmentPresenter {
    private BaseFragmentView baseFragmentView;

    public MyStatisticalFragmentPresenter(BaseFragmentView baseFragmentView) {
        this.baseFragmentView = baseFragmentView;
    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // A method matching neither branch sends nothing but still clears the map.
        if ("api/ets/getMyMonthAtt".equals(method)) {
            OkGo.<NewLzyResponse<MyStatisticalFragmentBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MyStatisticalFragmentBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MyStatisticalFragmentBean>> response) {
                            if (response!=null){
                                // The view receives a MyStatisticalFragmentBean; progress is not
                                // hidden in this branch.
                                baseFragmentView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MyStatisticalFragmentBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/ets/getAttIndex".equals(method)) {
            OkGo.<NewLzyResponse<GetAttendancePageDataBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<GetAttendancePageDataBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            if (response!=null){
                                // Progress is hidden before backData, so the view's handler runs
                                // with the indicator already gone.
                                baseFragmentView.hideProgress();
                                // The full NewLzyResponse is passed, so the view reads both the
                                // code and the GetAttendancePageDataBean data itself.
                                baseFragmentView.backData(response.body(), method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        map.clear();
    }
}
