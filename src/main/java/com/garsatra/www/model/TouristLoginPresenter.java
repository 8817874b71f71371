/*
 * Sends a tourist login request and passes the parsed EnterpriseEmployeeLoginBean response back to
 * the view. initData merges the caller's map into the inherited ticketmap and adds shared fields
 * through putTicketCommonParams. It signs the map with Utils before the OkGo post, then clears
 * ticketmap so the next call starts empty. The view gets backData with the same method string that
 * started the request.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class TouristLoginPresenter extends BasePresenter {
    TouristLoginModel touristLoginModel;
    private final BaseView baseView;

    public TouristLoginPresenter(BaseView baseView) {
        this.baseView = baseView;
        touristLoginModel = new TouristLoginModel();
    }

    @Override
    public void initData(Object object, String method) {
        // 请求网络数据

        ticketmap.putAll((HashMap<String, String>) object);
        putTicketCommonParams(method);

        ((PostRequest) OkGo.post("https://api.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(ticketmap), true))
                .execute(new NewJsonCallback<NewLzyResponse<EnterpriseEmployeeLoginBean>>() {

                    @Override
                    public void onSuccess(Response<NewLzyResponse<EnterpriseEmployeeLoginBean>> response) {
                        // A null response returns without calling the view.
                        if (response == null) {
                            return;
                        }
                        baseView.backData(response.body(), method);

                    }
                });
        ticketmap.clear();

    }
}
