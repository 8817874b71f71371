/*
 * Routes three kinds of call by the method string. Creating a record and loading fault types post
 * the caller's HashMap, plus common params, to the router endpoint. An image upload instead hands
 * a String to UploadImageModel and parses the JSON it reports into ImageListBean. Every branch
 * answers the view through backData with the method. The upload branch also answers on failure,
 * with null. Any other method does nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.ReportSelectBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ReportPresenter extends BasePresenter {
    private final BaseView baseView;
    UploadImageModel uploadImageModel;

    public ReportPresenter(BaseView view) {
        this.baseView = view;
        uploadImageModel = new UploadImageModel();
    }

    @Override
    public void initData(Object params, final String method) {
        // The map is filled and cleared only inside the two request branches, so the upload
        // branch, which takes a String, never touches it.
        if ("api/maint/create".equals(method)) {
            map.putAll((HashMap) params);
            putCommonParams(method);
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    if (response != null) {
                        // Unlike the fault-type branch, the whole body goes to the view rather
                        // than just data, so the view can read the result code itself.
                        baseView.backData(response.body(), method);
                    }
                }
            });
            map.clear();
         }else if ("api/image/upload".equals(method)){
            // Here params must be a String; it goes to the upload model as is, not into the map.
            uploadImageModel.postImage(new CallBack() {
                @Override
                public void onSuccess(Object response) {
                    // The upload model reports raw JSON text, which Gson maps onto ImageListBean
                    // before the view sees it.
                    ImageListBean mobimg = new Gson().fromJson((String)response, ImageListBean.class);
                    baseView.backData(mobimg, method);
                }

                @Override
                public void onFail(Object error) {
                    // A failed upload still calls back, with null, so the view must handle a null
                    // result for this method.
                    baseView.backData(null, method);
                }
            }, method, (String)params);
        }else if ("api/maint/faulttype".equals(method)){
            map.putAll((HashMap) params);
            putCommonParams(method);
            OkGo.<NewLzyResponse<ReportSelectBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<ReportSelectBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<ReportSelectBean>> response) {
                    if (response != null) {
                        baseView.backData(response.body().data, method);
                    }
                }

            });
            map.clear();
        }
    }
}
