/*
 * Requests InVateBean data for a view. The caller's HashMap and the common parameters for the
 * method are posted to the shared rest router, and the reply's data goes to the view through
 * backData, tagged with the method. There is no branch on the method string, so every call sends
 * this request.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.InVateBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MyFragmenterPresenter extends BasePresenter {

    private final BaseView baseView;

    public MyFragmenterPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        OkGo.<NewLzyResponse<InVateBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<InVateBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<InVateBean>> response) {
                        // Only the data field is forwarded; the reply's code is not checked.
                        baseView.backData(response.body().data, method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<InVateBean>> response) {
                        super.onError(response);
                    }

                });
        // Cleared right after the request is queued, so the next call starts from an empty map.
        map.clear();
    }
}
