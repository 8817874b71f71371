/*
 * Drives the department screens: one initData entry point sends any of six account or department
 * requests and hands the reply's data to the view. Each call copies the caller's HashMap<String,
 * String> into the inherited map and adds common parameters for the method. It then posts the
 * parameters from Utils.getNewMd5Parameters to one shared endpoint and clears the map once the
 * request is queued. Replies arrive asynchronously through OkGo callbacks and go to
 * BaseView.backData with the method string. The view must branch on that string to know whether
 * data is a List<QueryNoDepartmentStaffBean> or a NewCommonBean.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.QueryNoDepartmentStaffModel;
import com.garsatra.www.model.RemoveStaffFromDepartmentModel;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.QueryNoDepartmentStaffBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class AddDepartmentPresenter extends BasePresenter {

    private final BaseView baseView;

    QueryNoDepartmentStaffModel queryNoDepartmentStaffModel;
    RemoveStaffFromDepartmentModel removeStaffFromDepartmentModel;

    /**
     * Only stores the view and creates the two models; no request is sent until initData runs.
     */
    public AddDepartmentPresenter(BaseView baseView) {
        this.baseView = baseView;
        queryNoDepartmentStaffModel = new QueryNoDepartmentStaffModel();
        removeStaffFromDepartmentModel = new RemoveStaffFromDepartmentModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // putCommonParams runs after this copy, so whatever it writes is added on top of the
        // caller's entries before the parameters are built.
        map.putAll((HashMap<String, String>) o);
        putCommonParams(method);
        // Method strings are compared exactly, and a string that matches no branch sends nothing.
        // queryAccByCode and queryAccByDep expect a list of staff beans; the other four expect a
        // NewCommonBean result.
        if ("api/account/queryAccByCode".equals(method)) {
            OkGo.<NewLzyResponse<List<QueryNoDepartmentStaffBean>>>post("https://service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QueryNoDepartmentStaffBean>>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<List<QueryNoDepartmentStaffBean>>> response) {
                            if (response != null) {
                                // The view gets the data field, here a
                                // List<QueryNoDepartmentStaffBean>, together with the method that
                                // produced it.
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<QueryNoDepartmentStaffBean>>> response) {
                            // Errors get only NewJsonCallback's default handling; the view
                            // receives no backData call, so it must not wait for one after a
                            // failure.
                            super.onError(response);
                        }
                    });
        } else if ("api/department/addDepartment".equals(method)) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response != null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/account/queryAccByDep".equals(method)) {
            // This has the same reply type as queryAccByCode, so the view tells the two lists
            // apart only by the method string.
            OkGo.<NewLzyResponse<List<QueryNoDepartmentStaffBean>>>post("https://service.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<QueryNoDepartmentStaffBean>>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<List<QueryNoDepartmentStaffBean>>> response) {
                            if (response != null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<QueryNoDepartmentStaffBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/account/updataDepByAccid".equals(method)) {
            // Like addDepartment, updateDepartment and delDepartment, this reply is a
            // NewCommonBean, so the view needs the method string to know which action finished.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response != null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/department/updateDepartment".equals(method)) {
            // This and the delete branch below are built the same way as addDepartment; only the
            // method string passed in differs.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response != null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        else if ("api/department/delDepartment".equals(method)) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://service.example:8995/openapi/router/rest?").
                    params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(final Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response != null) {
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // This runs whether or not a branch matched, and it runs right after the request is queued
        // rather than after the reply, which leaves the map empty for the next call.
        map.clear();
    }
}
