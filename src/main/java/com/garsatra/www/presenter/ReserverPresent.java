/*
 * Handles two contract calls against the sell endpoint, which uses getMd5Parameters and
 * BaseResponse rather than the router endpoint's helpers. Creating a contract number decodes into
 * ReseverCodeBean, and signing decodes into ReseverBean. Both pass the whole Response to the view.
 * On error both show the exception message as a toast. The inherited map is filled before the
 * branch choice and cleared after it.
 */
package com.garsatra.www.presenter;

import com.blankj.utilcode.utils.LogUtils;
import com.garsatra.www.model.bean.ReseverBean;
import com.garsatra.www.model.bean.ReseverCodeBean;
import com.garsatra.www.model.net.BaseResponse;
import com.garsatra.www.model.net.JsonCallback;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 签约且预约单
 */
public class ReserverPresent extends BasePresenter {

    private final BaseView baseView;

    public ReserverPresent(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        // A method matching neither branch still fills and clears the map, but posts nothing.
        if (method.equals("m.contractNo.create")) {
            OkGo.<BaseResponse<ReseverCodeBean>>post("https://www.app-server.example:6448/sell/rest?").params(Utils.getInstance().getMd5Parameters(map), true).execute(new JsonCallback<BaseResponse<ReseverCodeBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ReseverCodeBean>> response) {
                    // The view receives the full Response, not the body's data, so it unwraps the
                    // result itself.
                    baseView.backData(response, method);
                }

                @Override
                public void onError(Response<BaseResponse<ReseverCodeBean>> response) {
                    // The create branch does not call hideProgress on error; the signing branch
                    // below does.
                    ToastUtils.show(response.getException().getMessage());
                    super.onError(response);
                }
            });
        } else  if (method.equals("m.contract.signing")) {
            OkGo.<BaseResponse<ReseverBean>>post("https://www.app-server.example:6448/sell/rest?").params(Utils.getInstance().getMd5Parameters(map), true).execute(new JsonCallback<BaseResponse<ReseverBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ReseverBean>> response) {
                    // This reads date from the body before the view is called, so a body without
                    // date would stop the callback before backData runs.
                    LogUtils.d("1111112"+response.body().date.getPath_word());
                    baseView.backData(response, method);
                }

                @Override
                public void onError(Response<BaseResponse<ReseverBean>> response) {
                    ToastUtils.show(response.getException().getMessage());
                    // Lets the view end its waiting state when signing fails.
                    baseView.hideProgress();
                    super.onError(response);
                }
            });

        }
        map.clear();
    }

}
