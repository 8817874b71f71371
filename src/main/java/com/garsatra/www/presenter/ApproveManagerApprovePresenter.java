/*
 * Connects the approval screen to ApproveManagerModel: one method loads an application's details,
 * and the other submits an approval decision. Each method maps the model's callback onto
 * ApproveManageApproveView. Failures in both go to approveFail with the model's data cast to
 * String, so the model must report errors as strings.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.ApproveManagerModelI;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.ApproveManagerModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.view.ApproveManageApproveView;

public class ApproveManagerApprovePresenter extends BasePresenter{

    private final String TAG = this.getClass().getSimpleName();
    private ApproveManagerModelI approveManagerModel;
    private ApproveManageApproveView approveManageApproveView;

    public ApproveManagerApprovePresenter(ApproveManageApproveView approveManageApproveView){
        this.approveManageApproveView = approveManageApproveView;
        approveManagerModel = new ApproveManagerModel();
    }

    /**
     * ConstantConfig.ACCOUNT_ID is appended after the caller's fields. On success the returned
     * data is only logged and approveSuccess is signalled; the data is not passed on.
     */
    public void updateApproveApplyStatus(long id, String status, String approve_remark, String approved_by, long approve_by_account_id){
        approveManagerModel.updateApproveApplyStatus(new LoadDataCallBack() {
            @Override
            public void onFail(Object data) {
                approveManageApproveView.approveFail((String) data);
            }

            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,"success:" + data);
                approveManageApproveView.approveSuccess();
            }
        },id,status,approve_remark,approved_by,approve_by_account_id, ConstantConfig.ACCOUNT_ID);
    }

    /**
     * The view is filled through bindingInfo only on success; a failure shares approveFail with
     * the update path.
     */
    public void queryApproveApplyInfo(long applyId){
        approveManagerModel.queryApproveApplyInfo(new LoadDataCallBack() {
            @Override
            public void onFail(Object data) {
                approveManageApproveView.approveFail((String) data);
            }

            @Override
            public void onSuccess(Object data) {
                // The model must deliver an EmployeApplyEntity here; any other type fails the
                // cast.
                approveManageApproveView.bindingInfo((EmployeApplyEntity) data);
            }
        }, applyId);
    }
}
