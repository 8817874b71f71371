/*
 * Fetches complaint history for whatever apiName is given. The caller's HashMap is merged into the
 * inherited map, putCommonParams runs, and the map is signed and posted. The ComplanintHistoryBean
 * data is returned to the view under that apiName, and the map is cleared once the request is set
 * up.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ComplanintHistoryBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ComplanintHistoryPresent extends BasePresenter {
    private final BaseView baseView;

    public ComplanintHistoryPresent(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object data, final String apiName) {
        map.putAll((HashMap<String, String>) data);
        putCommonParams(apiName);
        OkGo.<NewLzyResponse<ComplanintHistoryBean>>post("https://app.example:8995/openapi/router/rest?").
                params(Utils.getInstance().getNewMd5Parameters(map),true)
                .execute(new NewJsonCallback<NewLzyResponse<ComplanintHistoryBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<ComplanintHistoryBean>> response) {
                        // A null response is skipped; otherwise the data is forwarded without
                        // checking the response code.
                        if (response==null)return;
                        baseView.backData(response.body().data, apiName);
                    }
                });
        map.clear();
    }
}
