/*
 * Backs a statistics fragment with two calls to the router endpoint, chosen by the method string.
 * The attendance index decodes into GetAttendancePageDataBean, and clock-in decodes into
 * NewCommonBean. The caller's HashMap and the common params go into the inherited map before the
 * branch choice. The map is cleared after it, so a method with no branch sends nothing but still
 * resets the map. Unlike the other presenters, this one extends BaseFragmentPresenter.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class StatisticsFragmentPresenter extends BaseFragmentPresenter {
    private final BaseView baseView;

    public StatisticsFragmentPresenter(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);

        putCommonParams(method);
        // For the attendance index the whole body goes to the view, code included, with no check
        // of that code.
        if ("api/ets/getAttIndex".equals(method)){
            OkGo.<NewLzyResponse<GetAttendancePageDataBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<GetAttendancePageDataBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                    if (response != null){
                        baseView.backData(response.body(), method);
                    }
                }

                @Override
                public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                    super.onError(response);
                }
            });
        }else if ("api/ets/getClockIn".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    if (response != null){
                        // Clock-in data reaches the view only when code is "0000"; for other codes
                        // the view gets no callback at all.
                        if (response.body().code.equals("0000")){
                            baseView.backData(response.body().data, method);
                        }
                    }
                }

                @Override
                public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                    super.onError(response);
                }
            });
        }
        // Runs for every method, including unmatched ones, after any request has been set up.
        map.clear();
    }
}
