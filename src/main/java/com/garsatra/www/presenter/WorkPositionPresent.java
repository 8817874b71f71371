/*
 * Fetches the full list of work places from a second REST endpoint, signed with getMd5Parameters,
 * and reads the reply as a raw string. On success the string is cached in SpUtil under
 * ALL_PLACES_BEAN, parsed with Gson into AllWorkPlacesBean and passed to the view. On failure the
 * exception type picks a toast. Every method string sends this same request.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.AllWorkPlacesBean;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class WorkPositionPresent extends BasePresenter {

    private final BaseView baseView ;
    public WorkPositionPresent(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object object, final String method) {
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        OkGo.<String>post("https://www.backend.example:6448/sell/rest?")
                .params(Utils.getInstance().getMd5Parameters(map),true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // data stays null if caching or parsing throws, and the view still gets
                        // backData with null, so it has to handle a null result.
                        AllWorkPlacesBean data = null;
                        try {
                            // The raw body is cached before it is parsed, so even a body that Gson
                            // rejects is already stored under this key.
                            SpUtil.getInstance().putString("ALL_PLACES_BEAN",response.body());
                            data = new Gson().fromJson(response.body(), AllWorkPlacesBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        baseView.hideProgress();
                        baseView.backData(data, method);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        Throwable e = response.getException();
                        if (e != null){
                            e.printStackTrace();
                        }
                        // Each exception matches one branch. An unresolved host shows no toast, a
                        // socket timeout shows the request-timeout message, and everything else
                        // gets the same server-connection message. That includes HttpException,
                        // ConnectException and a null exception.
                        if (e instanceof UnknownHostException){
                            // no toast when the host cannot be resolved
                        } else if (e instanceof SocketTimeoutException){
                            ToastUtils.show("网络请求超时!");
                        }
                        else if (e instanceof HttpException){
                            ToastUtils.show("服务器链接超时!");
                        }
                        else if (e instanceof ConnectException){
                            ToastUtils.show("服务器链接超时!");
                        } else {
                            ToastUtils.show("服务器链接超时!");
                        }
                        // Hiding the progress on both paths means the indicator never stays up
                        // after this request ends.
                        baseView.hideProgress();
                        super.onError(response);
                    }
                });
        // Runs once the request is queued, not after it completes, so the next call starts with an
        // empty map.
        map.clear();
    }
}
