/*
 * Routes approval requests from a view to the server by method string, and hands each parsed
 * result back through baseView.backData with the same method string as a tag. The delete and
 * add-apply methods post form parameters through OkGo: the caller's HashMap plus the common
 * parameters, signed by Utils. The attachment-add method instead passes a String to
 * UploadImageModel and parses the model's JSON reply with Gson. The inherited map is filled, read
 * while the request is built, and cleared at the end of every call, so each call starts from an
 * empty map.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.UploadImageModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.QueryApprovalNotSeeNumberBean;
import com.garsatra.www.model.bean.UploadImageResultBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class NewApprovalPresenter extends BasePresenter {

    /**
     * The view that receives every result; the second argument of backData tells it which request
     * answered.
     */
    private final BaseView baseView;

    UploadImageModel uploadImageModel;

    public NewApprovalPresenter(BaseView baseView) {
        this.baseView = baseView;
        uploadImageModel = new UploadImageModel();
    }

    /**
     * o must be a HashMap<String, Object> for the two posting branches and a String for the
     * attachment branch; an unknown method sends nothing and only clears the map.
     */
    @Override
    public void initData(Object o, final String method) {
        if("api/approve/delApprovenclosure".equals(method)){
            // Merges the caller's entries into the shared map; a failed cast throws before any
            // request is sent.
            map.putAll((HashMap<String, Object>) o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<QueryApprovalNotSeeNumberBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<QueryApprovalNotSeeNumberBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<QueryApprovalNotSeeNumberBean>> response) {
                            // Only the data part of the response envelope is passed on, not its
                            // code.
                            if(response != null){
                                baseView.backData(response.body().data, method);
                            }
                        }

                    });
        } else if("api/approve/addApproveapply".equals(method)){
            map.putAll((HashMap<String, Object>) o);
            putCommonParams(method);
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if(response != null){
                                baseView.backData(response.body().data, method);
                            }
                        }
                    });
        } else if("api/approve/addApprovenclosure".equals(method)){
            // The model receives the callback, the method and the String o; on success its
            // callback gets a JSON string, which is parsed into UploadImageResultBean.
            uploadImageModel.postImage(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    UploadImageResultBean imageResultBean = new Gson().fromJson((String) o, UploadImageResultBean.class);
                    baseView.backData(imageResultBean, method);
                }

                @Override
                public void onFail(Object o) {
                    // On failure the view still gets a call, with null data, so it learns the
                    // upload ended.
                    baseView.backData(null, method);
                }
            }, method, (String) o);
        }
        // Runs as soon as the request is dispatched, not when the reply arrives; the parameters
        // were already read from the map when .params(...) was evaluated.
        map.clear();
    }
}
