/*
 * Handles three merchant-information actions chosen by the method string: fetching merchant info,
 * updating it, and uploading an image. The first two merge caller and common parameters into the
 * shared map and post through OkGo. The upload goes through UploadImageModel, passing params as a
 * String, and its reply is parsed with Gson into ImageListBean. Every result, including null on
 * upload failure, goes to baseView.backData tagged with the method.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.BusinessInformationBean;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class BusinessInformationPresenter extends BasePresenter {
    private final BaseView baseView;
    /**
     * Created once in the constructor and reused for every upload.
     */
    UploadImageModel uploadImageModel;

    public BusinessInformationPresenter(BaseView baseView) {
        this.baseView = baseView;
        uploadImageModel = new UploadImageModel();
    }
    @Override
    public void initData(Object params, String method) {
        if ("api/company/merinfo".equals(method)){
            // Parameters are merged inside each network branch, so the upload branch never casts
            // params to a map.
            map.putAll((HashMap<String, String>) params);
            //公共参数
            putCommonParams(method);
            OkGo.<NewLzyResponse<BusinessInformationBean>>post("https://www.app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),
                            true)
                    .execute(new NewJsonCallback<NewLzyResponse<BusinessInformationBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<BusinessInformationBean>> response) {
                            // Only the parsed BusinessInformationBean data goes to the view,
                            // tagged with api/company/merinfo.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<BusinessInformationBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if ("api/company/merinfoupdate".equals(method)){
            map.putAll((HashMap<String, String>) params);
            //公共参数
            putCommonParams(method);
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),
                            true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // The update reply's data field is passed as is, so the view sees
                            // whatever NewCommonBean the server returned.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if ("api/image/upload".equals(method)) {
            // Here params must be a String, not a map, and the shared map stays untouched.
            // CallBack is resolved from this same package, since it is not imported.
            uploadImageModel.postImage(new CallBack() {
                @Override
                public void onSuccess(Object obj) {
                    // obj is cast to String and parsed as JSON; malformed JSON makes Gson throw
                    // JsonSyntaxException inside this callback.
                    ImageListBean imageListBean = new Gson().fromJson((String) obj,ImageListBean.class);
                    baseView.backData(imageListBean, method);
                }

                @Override
                public void onFail(Object o) {
                    // A failed upload is reported as a null result under api/image/upload, so the
                    // view tells failure apart by checking for null.
                    baseView.backData(null, method);
                }
            },method,(String)params);
        }
        // Runs for every branch, including the upload branch where the map was never filled. A
        // method that matches no branch sends nothing and reaches this line directly.
        map.clear();
    }
}
