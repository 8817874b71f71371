/*
 * Runs the login-related calls: getting a ticket, getting a second ticket and an access token from
 * their own routes, loading the home menu, and the employee login. Each route is a signed POST to
 * the shared REST router with its own reply type. The first four forward only the data part, and
 * only when the reply code is "0000". The login instead stores the account and company details in
 * MyApplication and in ConstantConfig's static fields before forwarding the whole envelope. Those
 * static fields are global state that each later login overwrites.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.MyApplication;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.KingDeeAccessTokenBean;
import com.garsatra.www.model.bean.KingdeeTicketBean;
import com.garsatra.www.model.bean.NewTicketBean;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class UserLoginPresenter extends BasePresenter {

    private final BaseView baseView;

    public UserLoginPresenter(BaseView mview) {
        this.baseView = mview;
    }

    @Override
    public void initData(Object object, String method) {
        // The caller's map must be a HashMap<String, String>; any other type throws
        // ClassCastException before any request.
        map.putAll((HashMap<String, String>) object);
        putCommonParams(method);
        // Routes are matched by exact string. An unmatched method sends no request and only clears
        // the map.
        if ("api/user/getticket".equals(method)) {
            OkGo.<NewLzyResponse<NewTicketBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewTicketBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewTicketBean>> response) {
                            if (response != null) {
                                // Replies whose code isn't "0000" are dropped here, so the view
                                // receives no callback at all for them, neither data nor an error.
                                if (response.body().code.equals("0000"))
                                    baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewTicketBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        else if ("api/kingdee/ticket".equals(method)){
            OkGo.<NewLzyResponse<KingdeeTicketBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<KingdeeTicketBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<KingdeeTicketBean>> response) {
                            if (response != null){
                                if (response.body().code.equals("0000"))
                                    baseView.backData(response.body().data,method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<KingdeeTicketBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        else if ("api/kingdee/accesstoken".equals(method)){
            // Each branch is an independent request; nothing in this class chains the ticket call
            // to the access-token call, so any order they need is kept by the caller.
            OkGo.<NewLzyResponse<KingDeeAccessTokenBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<KingDeeAccessTokenBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<KingDeeAccessTokenBean>> response) {
                            if (response != null){
                                if (response.body().code.equals("0000"))
                                    baseView.backData(response.body().data,method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<KingDeeAccessTokenBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        else if ("api/menu/list".equals(method)){
            //HomeMenuBean
            OkGo.<NewLzyResponse<List<HomeMenuBean>>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<HomeMenuBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<HomeMenuBean>>> response) {
                            // The menu list is forwarded as it is, so an empty list reaches the
                            // view as an empty list, provided the code is "0000".
                            if (response != null){
                                if (response.body().code.equals("0000"))
                                    baseView.backData(response.body().data,method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<HomeMenuBean>>> response) {
                            super.onError(response);
                        }
                    });
        }
        else if ("api/acc/vipLogin".equals(method)) {
            OkGo.<NewLzyResponse<EnterpriseEmployeeLoginBean>>post("https://www.backend.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<EnterpriseEmployeeLoginBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<EnterpriseEmployeeLoginBean>> response) {
                            if (response != null) {
                                    // Unlike the routes above, this one has no code check: any
                                    // non-null response is treated as a login, and the account and
                                    // company getters are called directly on its data.
                                    EnterpriseEmployeeLoginBean employeeLoginBean = response.body().data;
                                    MyApplication.getApp().setLoginData(employeeLoginBean);
                                    // These static fields are written on each successful login.
                                    // For example, ACCOUNT_ID takes the account's id and
                                    // BUILDE_CODE the company's building code, so any code reading
                                    // ConstantConfig afterwards sees this user's values.
                                    ConstantConfig.ACCOUNT_ID = employeeLoginBean.getAccount().getId();
                                    ConstantConfig.MOBILE_NO = employeeLoginBean.getAccount().getMobileno();
                                    ConstantConfig.COMPANY_CODE = employeeLoginBean.getCompany().getCompanyCode();
                                    ConstantConfig.BUILDE_CODE = employeeLoginBean.getCompany().getBuildingCode();
                                    ConstantConfig.ACCOUNT_NAME = employeeLoginBean.getAccount().getShowname();
                                    // The whole envelope goes to the view, not just data, so the
                                    // view can read the reply code alongside the login data.
                                    baseView.backData(response.body(), method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<EnterpriseEmployeeLoginBean>> response) {
                            // On failure the view still gets a backData call for this method, with
                            // whatever body the failed response carries, before the inherited
                            // error handling runs.
                            baseView.backData(response.body(), method);
                            super.onError(response);
                        }
                    });
        }
        // Clears the shared map once the request is queued, so parameters from this call don't
        // carry into the next one.
        map.clear();
    }
}
