/*
 * Submits a release application and uploads images for it, choosing by method. api/allow/add posts
 * the caller's HashMap parameters through OkGo and passes the whole response body to the view.
 * api/image/upload hands a String argument to UploadImageModel.postImage and parses its String
 * result with Gson into an ImageListBean. Both paths report through BaseView.backData with the
 * method string.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.StatusBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ApplyReleasePresenter extends BasePresenter {
    private final BaseView baseView;
    UploadImageModel uploadImageModel;

    public ApplyReleasePresenter(BaseView baseView) {
        this.baseView = baseView;
        uploadImageModel = new UploadImageModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // The map is used only in this branch because o has a different type in each branch: a
        // HashMap here and a String for upload.
        if (method.equals("api/allow/add")) {
            map.putAll((HashMap<String, String>) o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<StatusBean>>post("https://service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<StatusBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<StatusBean>> response) {
                            // The view gets the whole NewLzyResponse<StatusBean>, not just the
                            // status bean.
                            baseView.backData(response.body(), method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<StatusBean>> response) {
                            super.onError(response);
                        }

                    });
            // Cleared right after the request is queued; the upload branch never touches the map.
            map.clear();
        } else if (method.equals("api/image/upload")) {
            uploadImageModel.postImage(new CallBack() {
                @Override
                public void onFail(Object result) {
                    // Failure is reported as null data, so the view must check for null under this
                    // method.
                    baseView.backData(null,method);
                }

                @Override
                public void onSuccess(Object result) {
                    // result must be a JSON String; any other type fails this cast.
                    ImageListBean bean = new Gson().fromJson((String)result, ImageListBean.class);
                    baseView.backData(bean,method);
                }

            },method, (String) o);
        }
    }
}
