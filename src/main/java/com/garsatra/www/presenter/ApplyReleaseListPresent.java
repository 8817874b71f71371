/*
 * Loads the user's list of release applications. For method api/allow/mylist it posts the caller's
 * parameters plus common ones and clears the inherited map. Later it passes the whole
 * NewLzyResponse<ReleaseListBean> body to BaseView.backData.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ReleaseListBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ApplyReleaseListPresent extends BasePresenter {
    private final BaseView baseView;
    public ApplyReleaseListPresent(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String,String>) o);
        putCommonParams(method);
        // Any other method sends nothing, but the map is still filled and cleared.
        if (method.equals("api/allow/mylist")){
        OkGo.<NewLzyResponse<ReleaseListBean>>post("https://service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<ReleaseListBean>>() {
                    @Override
                    public void onSuccess(final Response<NewLzyResponse<ReleaseListBean>> response) {
                        // The view receives the wrapper, not just the ReleaseListBean.
                        baseView.backData(response.body(),method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<ReleaseListBean>> response) {
                        // On failure the exception message is shown as a toast when it is present,
                        // then default handling runs; the view gets no backData call.
                        if (response.getException().getMessage() != null) ToastUtils.show(response.getException().getMessage());
                        super.onError(response);
                    }
                });
        }

        // Runs before the reply arrives.
        map.clear();
    }
}
