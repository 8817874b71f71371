/*
 * Fetches a ticket for the "api/user/getticket" method only; any other method name sends nothing.
 * The view gets the ticket data only when the reply code is "0000". Any other code, and any error,
 * leaves the view without a callback.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.NewTicketBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MainPresenter extends BasePresenter {
    private final BaseView baseView;

    public MainPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, final String method) {
        map.putAll((HashMap) object);
        putCommonParams(method);

        if ("api/user/getticket".equals(method)) {
            OkGo.<NewLzyResponse<NewTicketBean>>post("https://www.service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewTicketBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewTicketBean>> response) {
                            // A body with code "0000" forwards its data; a body with code "1001"
                            // is dropped without notice.
                            if (response != null && response.body().code.equals("0000")) {
                                baseView.backData(response.body().data, method);
                            }

                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewTicketBean>> response) {
                            // Error handling is left entirely to NewJsonCallback; nothing is
                            // reported to the view.
                            super.onError(response);
                        }
                    });
        }

        map.clear();

    }
}
