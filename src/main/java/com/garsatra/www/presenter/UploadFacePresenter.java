/*
 * Handles face-image work for a view: listing, deleting and uploading records through the shared
 * REST router, plus posting an image through UploadImageModel. postImage passes the view's method
 * name and ticket to the model and turns its string reply into an ImageListBean with Gson. On
 * failure it sends null to the view. initData follows the same sequence of merge, add common
 * parameters, sign, send and clear, choosing the route and reply type from the method string. Each
 * reply that arrives goes to the view through backData, tagged with the method.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.UploadFaceBean;
import com.garsatra.www.model.bean.UploadFaceDelectBean;
import com.garsatra.www.model.bean.UploadFaceImageBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class UploadFacePresenter extends BasePresenter {

    private final BaseView baseView;
    UploadImageModel uploadImageModel;
    public UploadFacePresenter(BaseView mview) {
        this.baseView = mview;
        uploadImageModel = new UploadImageModel();
    }
    /**
     * obj and ticket go to the model as given, and a failure sends null with the method, so the
     * view's backData has to accept a null result for this method.
     */
    public void postImage(Object obj, String ticket, String method){
        uploadImageModel.postImage(new CallBack() {
            @Override
            public void onFail(Object object) {
                baseView.backData(null,method);
            }

            @Override
            public void onSuccess(Object object) {
                // The model's success value has to be a JSON string: any other type throws
                // ClassCastException here, and JSON that doesn't fit ImageListBean makes Gson
                // throw inside this callback, so the view gets nothing.
                String rlt = (String) object;
                ImageListBean bean = new Gson().fromJson(rlt,ImageListBean.class);
                baseView.backData(bean,method);
            }
        },method,ticket,obj);
    }
    @Override
    public void initData(Object object, String method) {
        // A non-HashMap argument throws ClassCastException here, before any route is chosen.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        // Three routes are matched by exact string; any other method string sends nothing and only
        // clears the map.
        if ("api/faceimage/queryall".equals(method)){
            //接口服务地址
            OkGo.<NewLzyResponse<List<UploadFaceBean>>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<UploadFaceBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<UploadFaceBean>>> response) {
                            // Only a non-null response is forwarded. A failed request does not call
                            // backData from here; the upload's onError only closes the progress.
                            if (response != null){
                                baseView.backData(response.body().data,method);
                            }
                        }

                    });
        }else if ("api/faceimage/delete".equals(method)){
            // The delete reply is a single UploadFaceDelectBean rather than a list. With no
            // onError override here, a failure is left to NewJsonCallback and the view gets no
            // backData for it.
            OkGo.<NewLzyResponse<UploadFaceDelectBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<UploadFaceDelectBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<UploadFaceDelectBean>> response) {
                            if (response != null){
                                baseView.backData(response.body().data,method);
                            }
                        }
                    });

        }else if ("api/faceimage/upload".equals(method)){
            OkGo.<NewLzyResponse<List<UploadFaceImageBean>>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<UploadFaceImageBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<UploadFaceImageBean>>> response) {
                            if (response != null){
                                baseView.backData(response.body().data,method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<UploadFaceImageBean>>> response) {
                            // The progress is hidden before the inherited error handling runs, so
                            // a failed upload doesn't leave the indicator showing even though no
                            // result is delivered.
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        }
        // Runs right after the chosen request is queued, so the next initData call begins with an
        // empty parameter map.
        map.clear();
    }
}
