/*
 * Fetches a message count for any caller through one lazily created shared instance, so all
 * callers also share the inherited parameter map. Instead of a view, it reports through a callback
 * supplied with each call and passes the full response body. A null callback means the reply is
 * discarded, and errors never reach the callback.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.MessageNumberBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MassageNumPresent extends BasePresenter {

    static MassageNumPresent instance;

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static MassageNumPresent getInstance() {
        if (instance == null) {
            instance = new MassageNumPresent();
        }
        return instance;
    }

    public void getMassageNum(Object object, final String method, final MassageNumCallback callback) {
        map.putAll((HashMap) object);
        putCommonParams(method);


        OkGo.<NewLzyResponse<MessageNumberBean>>post("https://www.service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<MessageNumberBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<MessageNumberBean>> response) {
                        if (null != response && null != callback) {
                            callback.onMassageNumReady(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<MessageNumberBean>> response) {
                        super.onError(response);
                    }
                });
        map.clear();


    }

    /**
     * Receives the whole response wrapper, so the implementer reads the code and the count bean
     * from it.
     */
    public interface MassageNumCallback {
        void onMassageNumReady(NewLzyResponse<MessageNumberBean> number);
    }

    String num;
}
