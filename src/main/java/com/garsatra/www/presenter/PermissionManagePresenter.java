/*
 * Lists managers and changes their permissions through PermissionManageModel, reporting to
 * PermissionManageView. initData loads the manager list and binds it to the view. deleteManager
 * and updatePermissionFunction call initData again once the model reports success, so the screen
 * reloads after each change. updateAdmin instead tells the view through permissionConnectSuccess.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.PermissionManageModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PermissionManageView;

import java.util.List;

public class PermissionManagePresenter extends BasePresenter {
    private PermissionManageView permissionManageView;
    private PermissionManageModel permissionManageModel;
    private String TAG=getClass().getCanonicalName();
    public PermissionManagePresenter(PermissionManageView permissionManageView) {
        this.permissionManageView = permissionManageView;
        permissionManageModel=new PermissionManageModel();
    }

    @Override
    public void initData(Object param, String method) {
        permissionManageModel.getPermissionManageList(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Raw List cast: the model must deliver a List here or a ClassCastException is
                // thrown.
                permissionManageView.bindNetDataView((List) data);
            }

            @Override
            public void onFail(Object error) {
                // Assumes the model reports failures as a String; any other object fails this
                // cast.
                MyToast.showToask((String) error);

            }
        });
    }

    public void deleteManager(String id){
        permissionManageModel.deleteManager(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyToast.showToask("删除成功");
                // The arguments are placeholders; initData does not read them and simply reloads
                // the list.
                initData("","");
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask((String) error);
            }
        }, id,0L);
    }

    public void updatePermissionFunction(String newIds,String oldIds,String permissionId,long managerType){
        permissionManageModel.updatePermissionFunction(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,""+data.toString());
                initData("","");
            }

            @Override
            public void onFail(Object error) {
                // Failures are only logged, so the list is not reloaded and the view hears
                // nothing.
                Log.i(TAG,""+error.toString());
           }
        },newIds,oldIds,permissionId, ConstantConfig.ACCOUNT_ID,managerType);

    }

    public void updateAdmin(String id){
        // Sends ConstantConfig.ACCOUNT_ID first and the given id second; a failure only writes a
        // log line.
        permissionManageModel.updateAdmin(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,""+data.toString());
                permissionManageView.permissionConnectSuccess();
            }

            @Override
            public void onFail(Object error) {
                Log.i(TAG,""+error.toString());
            }
        },ConstantConfig.ACCOUNT_ID,id);
    }



}
