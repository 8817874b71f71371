/*
 * Reads and updates an account's profile through PersionalInfoModel and reports to
 * PersionalCenterInfoView. updateHeaderPicuture sends a new picture value for
 * ConstantConfig.ACCOUNT_ID, and getPersionalInfo loads a profile by id. updataAccountInfo saves
 * the editable fields, then reloads the profile through getPersionalInfo so the view gets fresh
 * data. Failures are only logged.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.bean.response.PersionalInfoEnity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.PersionalInfoModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.view.PersionalCenterInfoView;

public class PersionalCenterInfoPersenter extends BasePresenter {
        PersionalInfoModel persionalInfoModel;
        PersionalCenterInfoView persionalCenterInfoView;
    public PersionalCenterInfoPersenter(PersionalCenterInfoView persionalCenterInfoView) {
        this.persionalCenterInfoView=persionalCenterInfoView;
        persionalInfoModel= new PersionalInfoModel();
    }

    public void updateHeaderPicuture( String headerPicture){
        persionalInfoModel.uploadAccHeaderPicture(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,"onSuccess:"+data);
                // The view is told only on success, and only with true; a failure just writes a
                // log line.
                persionalCenterInfoView.updateHeaderPicture(true);
            }

            @Override
            public void onFail(Object error) {
                Log.i(TAG,"onFail:"+error);
            }
        },headerPicture, ConstantConfig.ACCOUNT_ID);
    }

    public void getPersionalInfo(String id){
        persionalInfoModel.getUserInfo(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data must be non-null because toString is called on it, and the cast below
                // requires a PersionalInfoEnity.
                Log.i(TAG,"on66666666:"+data.toString());
                persionalCenterInfoView.getInfoSuccess((PersionalInfoEnity) data);
            }

            @Override
            public void onFail(Object error) {
                Log.i(TAG,"onFail:"+error);
            }
        },id);
    }

    /**
     * accountId is captured by the callback, so it must stay effectively final.
     */
    public void updataAccountInfo(String accountId,String operator,String email,String username){
        // accountId is sent as ""+accountId, so a null id goes out as the text "null".
        persionalInfoModel.updateAccountInfo(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,"onSuccess:"+data);
                MyToast.showToask("更新成功");
                // Chains a reload so getInfoSuccess delivers the saved values to the view.
                getPersionalInfo(accountId);
            }

            @Override
            public void onFail(Object error) {
                Log.i(TAG,"onFail:"+error);
            }
        },""+accountId,operator,email,username);
    }
}
