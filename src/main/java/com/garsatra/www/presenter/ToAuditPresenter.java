/*
 * Sends the approve API calls. initData merges the caller's HashMap into the inherited map and
 * adds the common params for the method. It then picks one of five calls by the method string and
 * posts the map, prepared by getNewMd5Parameters, to the router endpoint. Queries for an apply,
 * its approver info and its carbon-copy info decode into detail beans, while updating and
 * transferring decode into NewCommonBean. Each success hands the body's data to the view with the
 * method, and the map is cleared after the branch so the next call starts empty.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.CCMyApprovalDetailBean;
import com.garsatra.www.model.bean.IStartApprovalDetailBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ToAuditPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public ToAuditPresenter(BaseView view) {
        this.baseView = view;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object params, final String method) {
        map.putAll((HashMap) params);
        putCommonParams(method);
        // Every branch posts the same map; they differ only in the bean the body is decoded into,
        // and none checks the body's code.
        if ("api/approve/queryApproveapplyInfos".equals(method)){
            OkGo.<NewLzyResponse<IStartApprovalDetailBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<IStartApprovalDetailBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<IStartApprovalDetailBean>> response) {
                    if (response != null){
                        baseView.backData(response.body().data, method);
                    }
                }
            });
        }else if ("api/approve/updateApproveapplys".equals(method)){
            // The update call decodes into NewCommonBean, so the view gets a general result rather
            // than a detail bean.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    if (response != null){
                        baseView.backData(response.body().data,method);
                    }
                }
            });

        }else if ("api/approve/queryApprovepeopleInfo".equals(method)){
            // The approver and carbon-copy queries share CCMyApprovalDetailBean, so the view must
            // tell them apart by the method string.
            OkGo.<NewLzyResponse<CCMyApprovalDetailBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<CCMyApprovalDetailBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<CCMyApprovalDetailBean>> response) {
                    if (response != null){
                        baseView.backData(response.body().data,method);
                    }
                }
            });
        }else if ("api/approve/queryCarboncopyInfo".equals(method)){
            OkGo.<NewLzyResponse<CCMyApprovalDetailBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<CCMyApprovalDetailBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<CCMyApprovalDetailBean>> response) {
                    if (response != null){
                        baseView.backData(response.body().data,method);
                    }
                }
            });

        }else if ("api/approve/transferApprove".equals(method)){
            // Transfer also decodes into NewCommonBean, the same type as the update call.
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.app-server.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true).execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                @Override
                public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                    if (response != null){
                        baseView.backData(response.body().data,method);
                    }
                }
            });
        }
        // A method with no matching branch still fills and clears the map but posts nothing, and
        // the view gets no callback.
        map.clear();
    }
}
