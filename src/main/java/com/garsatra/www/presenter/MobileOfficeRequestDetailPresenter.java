/*
 * Drives a request-detail screen with four posts to the shared rest router: queryWorkchangeInfo,
 * afdetail, afagree and updateWorkchange. Each call merges the caller's HashMap into the inherited
 * map and adds the common parameters for the method. It then passes the map through
 * getNewMd5Parameters and picks the reply type by the method string. Every success forwards only
 * the reply's data to the view through backData, tagged with the method. One view callback must
 * therefore handle all four shapes. The map is cleared once the request is queued.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.MobileOfficeRequestDetailModle;
import com.garsatra.www.model.bean.CompanyAfdetailBean;
import com.garsatra.www.model.bean.MobileOfficeRequestDetailBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MobileOfficeRequestDetailPresenter extends BasePresenter {
    private final BaseView baseView;
    MobileOfficeRequestDetailModle mobileOfficeRequestDetailModle;
    public MobileOfficeRequestDetailPresenter(BaseView baseView) {
        this.baseView = baseView;
        mobileOfficeRequestDetailModle = new MobileOfficeRequestDetailModle();
    }

    @Override
    public void initData(Object o, String method) {
        // o must be a HashMap; a null o or any other type makes this line throw before any request
        // is built.
        map.putAll((HashMap<String, Object>) o);
        putCommonParams(method);
        // Strings are compared constant-first; a method matching none of the four branches sends
        // nothing but still reaches map.clear().
        if ("api/company/queryWorkchangeInfo".equals(method)){
            OkGo.<NewLzyResponse<MobileOfficeRequestDetailBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MobileOfficeRequestDetailBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MobileOfficeRequestDetailBean>> response) {
                            // The view gets a MobileOfficeRequestDetailBean for this method; the
                            // reply's code is not checked before forwarding.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MobileOfficeRequestDetailBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if("api/company/afdetail".equals(method)){
            OkGo.<NewLzyResponse<CompanyAfdetailBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<CompanyAfdetailBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<CompanyAfdetailBean>> response) {
                            // For afdetail the data is a CompanyAfdetailBean.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<CompanyAfdetailBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/company/afagree".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            // afagree and updateWorkchange both reply with a NewCommonBean, so the
                            // view tells them apart only by the method string.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/company/updateWorkchange".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Emptying here, right after the request is queued, keeps this call's parameters out of
        // the next one.
        map.clear();
    }
}
