/*
 * Handles three requests: the message list, marking a message as read, and the existquest problem
 * check. Each is a post to the shared rest router built from the caller's parameters plus the
 * common ones. Unlike most presenters here, each success callback forwards data to the view only
 * when the reply carries code "0000". Any other code reaches no view method, so the view gets no
 * signal for it. A method matching none of the three strings sends nothing and only clears the
 * map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.NotificationMessageBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MessagePresenter extends BasePresenter {
    private final BaseView baseView;

    public MessagePresenter(BaseView baseView) {
        this.baseView = baseView;

    }

    @Override
    public void initData(Object o, String method) {
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // Comparing constant-first means a null method yields false here instead of throwing.
        if ("api/msg/list".equals(method)){
            OkGo.<NewLzyResponse<NotificationMessageBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NotificationMessageBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NotificationMessageBean>> response) {
                            // Both the response and its code are checked: a reply with code "0000"
                            // passes its NotificationMessageBean to the view, and any other code
                            // is ignored.
                            if (response !=null && response.body().code.equals("0000")){
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NotificationMessageBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if("api/msg/read".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // A read reply carries a NewCommonBean, and the same "0000" gate
                            // applies.
                            if (response !=null && response.body().code.equals("0000")){
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/problems/existquest".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // The existquest reply is also a NewCommonBean; its own method tag
                            // lets the view tell it apart from a read reply.
                            if (response !=null && response.body().code.equals("0000")){
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Runs after the request is queued and for unmatched methods too, so the map starts empty
        // on the next call.
        map.clear();
    }
}
