/*
 * Dispatches account calls by method name, each one a signed POST of the caller's params to the
 * rest router. "api/account/queryUserInfoById" decodes a PersonalInformationBean, and
 * "api/department/queryAllDepartment" decodes a list of QueryAllDepartmentBean.
 * "api/account/updataAccountInfo" and "api/account/delAccountInfo" both decode a NewCommonBean. In
 * each case only the envelope's data reaches the view, tagged with the method. Unknown names send
 * nothing, and their params are dropped by the clear at the end.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.PersonalInformationModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.PersonalInformationBean;
import com.garsatra.www.model.bean.QueryAllDepartmentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PersonalInformationPresenter extends BasePresenter {
    private final BaseView baseView;
    PersonalInformationModel personalInformationModel;

    public PersonalInformationPresenter(BaseView baseView) {
        this.baseView = baseView;
        personalInformationModel = new PersonalInformationModel();
    }

    @Override
    public void initData(Object params, final String method) {
        // params must be a HashMap; the raw cast throws ClassCastException for any other type.
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        if ("api/account/queryUserInfoById".equals(method)) {
            OkGo.<NewLzyResponse<PersonalInformationBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<PersonalInformationBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<PersonalInformationBean>> response) {
                            if(response!=null) {
                                // backData receives a differently typed data object in each
                                // branch, so the view has to pick the cast from the method string.
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<PersonalInformationBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/department/queryAllDepartment".equals(method)) {
            OkGo.<NewLzyResponse<List<QueryAllDepartmentBean>>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QueryAllDepartmentBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<QueryAllDepartmentBean>>> response) {
                            if(response!=null) {
                                // The view gets the bare list, not the envelope, so any code or
                                // message in the reply is not passed on.
                                baseView.backData(response.body().data, method);
                            }
                        }
                        @Override
                        public void onError(Response<NewLzyResponse<List<QueryAllDepartmentBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/account/updataAccountInfo".equals(method) || "api/account/delAccountInfo".equals(method)) {
            // Update and delete share one branch and one reply type, so the view separates them
            // only by the method name it gets back.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if(response!=null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Runs whichever branch was taken, so both a matched request and an unmatched name leave
        // the map empty.
        map.clear();

    }
}
