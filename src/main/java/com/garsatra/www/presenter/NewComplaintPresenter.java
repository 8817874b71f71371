/*
 * Loads complaint types, submits a complaint, and uploads images, handing each result to the view
 * tagged with its method string. The first two post signed map parameters through OkGo and clear
 * the inherited map inside their own branch. The upload passes a String to UploadImageModel and
 * parses its JSON reply into ImageListBean with Gson. Because clearing happens per branch, the
 * upload branch and any unknown method leave the map untouched.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.NewComplaintGetTypeBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class NewComplaintPresenter extends BasePresenter {

    private final BaseView baseView;
    UploadImageModel uploadImageModel;

    public NewComplaintPresenter(BaseView baseView) {
        this.baseView = baseView;
        uploadImageModel = new UploadImageModel();
    }


    @Override
    public void initData(Object o, final String method) {
        // Parameter handling lives inside each branch, so the upload branch never casts o to a
        // HashMap.
        if("api/complain/complaintypelist".equals(method)){
            map.putAll((HashMap<String,Object>)o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<List<NewComplaintGetTypeBean>>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<NewComplaintGetTypeBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<NewComplaintGetTypeBean>>> response) {
                            if (response != null) {
                                // Passes the data list of NewComplaintGetTypeBean straight to the
                                // view.
                                baseView.backData(response.body().data, method);
                            }
                        }
                    });
            map.clear();
        }else if("api/complain/createcomplain".equals(method)){
            map.putAll((HashMap<String,Object>)o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response != null) {
                                // Only a reply whose code is "0000" reaches the view; any other
                                // code is dropped with no call, so the view hears nothing about a
                                // rejected complaint.
                                if (response.body().code.equals("0000")) {
                                    baseView.backData(response.body().data, method);
                                }
                            }
                        }
                    });
            map.clear();
        }else if("api/image/upload".equals(method)){
            // Here o is the String that the model uploads, passed along with method.
            uploadImageModel.postImage(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    ImageListBean imageListBean = new Gson().fromJson((String) o, ImageListBean.class);
                    baseView.backData(imageListBean, method);

                }

                @Override
                public void onFail(Object o) {
                    // Failure is reported as null data, so the view learns the upload ended.
                    baseView.backData(null, method);
                }
            }, method, (String) o);
        }
    }
}
