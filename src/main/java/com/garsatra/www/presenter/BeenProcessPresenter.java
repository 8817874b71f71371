/*
 * Sends every initData call as one post through OkGo, whatever the method, and returns only the
 * data field of the parsed BeenProcessBean response to the view. No onError override is given, so
 * failures are handled by NewJsonCallback's own onError and the view gets no callback.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.BeenProcessBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class BeenProcessPresenter extends BasePresenter {private final BaseView baseView;

    public BeenProcessPresenter(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object params, String method) {

        // params must be a HashMap<String,String>; any other type throws ClassCastException before
        // a request is built.
        map.putAll((HashMap<String, String>) params);
        //公共参数
        putCommonParams(method);
        OkGo.<NewLzyResponse<BeenProcessBean>>post("https://www.app.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),
                        true)
                .execute(new NewJsonCallback<NewLzyResponse<BeenProcessBean>>() {
                    @Override
                    public void onSuccess(Response<NewLzyResponse<BeenProcessBean>> response) {
                        if (response!=null){
                            // Only the data field is passed on, so the view never sees the
                            // response code or message.
                            baseView.backData(response.body().data, method);
                        }

                    }
                });

        // Clears the map once the request is queued, leaving it empty for the next call.
        map.clear();
    }
}
