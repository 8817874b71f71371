/*
 * Loads a list of ProductcategoryEntity items with one post per initData call and passes the list
 * to the view. The method argument is both sent as the request's method parameter and echoed back
 * to backData, so the view can tell responses apart.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ProductcategoryEntity;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class BusinessFragmenterPresenter extends BasePresenter {private final BaseView baseView;

    public BusinessFragmenterPresenter(BaseView baseView) {
        this.baseView = baseView;
    }
    @Override
    public void initData(Object params, String method) {
        // params must be a HashMap<String,String>; caller keys are overwritten by any common
        // parameter with the same name.
        map.putAll((HashMap<String, String>) params);
        //公共参数
        putCommonParams(method);
        OkGo.<NewLzyResponse<List<ProductcategoryEntity>>>post("https://www.app.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map),
                        true)
                .execute(new NewJsonCallback<NewLzyResponse<List<ProductcategoryEntity>>>() {

                    @Override
                    public void onSuccess(Response<NewLzyResponse<List<ProductcategoryEntity>>> response) {
                        // The data list is passed exactly as parsed, so an empty or null list
                        // reaches the view unchanged.
                        baseView.backData(response.body().data,method);
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<ProductcategoryEntity>>> response) {
                        // Only delegates to the base handler; the view is not told about the
                        // error.
                        super.onError(response);
                    }
                });
        map.clear();
    }
}
