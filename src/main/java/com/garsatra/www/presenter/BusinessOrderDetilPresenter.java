/*
 * Sends the api/order/merdetail or api/order/consume request, chosen by the action string, and
 * hands the reply's data to the view together with that action. The caller's parameter map is
 * merged into the inherited map and putCommonParams is given the action. For both actions, the
 * result of getNewMd5Parameters is posted to the same endpoint; only the parsed response type
 * differs.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.BusinessOrderDetilBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class BusinessOrderDetilPresenter extends BasePresenter {
    private final BaseView baseView;

    public BusinessOrderDetilPresenter(BaseView mBaseView) {
        this.baseView = mBaseView;
    }

    @Override
    public void initData(Object object, final String action) {
        // object must be a HashMap<String, String>. Any other type fails the cast with
        // ClassCastException, and null makes putAll throw.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(action);
        if ("api/order/merdetail".equals(action)) {
            PostRequest<NewLzyResponse<BusinessOrderDetilBean>> params = OkGo.<NewLzyResponse<BusinessOrderDetilBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<BusinessOrderDetilBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<BusinessOrderDetilBean>> response) {
                    // The action is passed back so that one view callback can tell detail replies
                    // apart from consume replies.
                    baseView.backData(response.body().data, action);
                }

                @Override
                public void onError(Response<NewLzyResponse<BusinessOrderDetilBean>> response) {
                    super.onError(response);
                }
            });
        } else if("api/order/consume".equals(action)){
            PostRequest<NewLzyResponse<NewCommonBean>> params = OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.server.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true);
            params.execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    baseView.backData(response.body().data, action);
                }

                @Override
                public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                    super.onError(response);
                }
            });
        }
        // execute only queues the request, so the map is cleared right away rather than when the
        // reply comes. An action that matches neither branch sends nothing but still clears the
        // map.
        map.clear();

    }
}
