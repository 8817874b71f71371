/*
 * Creates or cancels an order and reports the result to the view by method string. Both share one
 * posting path: the caller's HashMap is merged into the inherited map, the common parameters are
 * added, and the set is signed by Utils and posted with OkGo. The map is cleared after dispatch.
 * Creation yields CreateOrderBean data and cancellation yields NewCommonBean data. Cancellation is
 * the only branch here that also calls the view on error.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.PersonalInformationModel;
import com.garsatra.www.model.bean.CreateOrderBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class OrderPaymentPresenter extends BasePresenter {

    private final BaseView baseView;

    PersonalInformationModel personalInformationModel;

    public OrderPaymentPresenter(BaseView baseView) {
        this.baseView = baseView;
        personalInformationModel = new PersonalInformationModel();
    }

    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        if ("api/order/create".equals(method)){
            OkGo.<NewLzyResponse<CreateOrderBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<CreateOrderBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<CreateOrderBean>> response) {
                            // Only the data of the CreateOrderBean reply is passed on.
                            baseView.backData(response.body().data,method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<CreateOrderBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if("api/order/cancel".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // Data goes to the view only when the body is present; a reply with no
                            // body produces no call.
                            if(response.body()!=null){
                                baseView.backData(response.body().data,method);
                            }

                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            // On error the whole body, not its data, is passed before the handling
                            // in NewJsonCallback runs, so for this method backData can receive
                            // either NewCommonBean data or a NewLzyResponse.
                            baseView.backData(response.body(),method);
                            super.onError(response);
                        }
                    });
        }
        // Clears after dispatch; parameters were read when the request was built.
        map.clear();
    }
}
