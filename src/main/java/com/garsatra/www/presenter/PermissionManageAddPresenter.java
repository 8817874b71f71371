/*
 * Drives adding or editing a manager's permissions through PermissionManageModel and reports
 * results to PermissionManageAddView. initData loads the permission types, keeps them in a field
 * and binds them to the view's list. updateBottomView then scans that same list for any chosen
 * entry. The add and update calls send the account id with the new and old id strings, and report
 * true or false through separate view callbacks. initData ignores both of its arguments.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.bean.response.PermissionTypeEntity;
import com.garsatra.www.model.impl.PermissionManageModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.view.PermissionManageAddView;

import java.util.List;

public class PermissionManageAddPresenter extends BasePresenter {
    /**
     * Null until initData's load succeeds; the same reference is then handed to the view's
     * bindRecycleView.
     */
    private List<PermissionTypeEntity> permissionTypeEntities;
    private PermissionManageAddView permissionManageAddView;
    private PermissionManageModel permissionManageModel;
    private String TAG = getClass().getCanonicalName();

    public PermissionManageAddPresenter(PermissionManageAddView permissionManageAddView) {
        this.permissionManageAddView = permissionManageAddView;
        permissionManageModel = new PermissionManageModel();
    }

    @Override
    public void initData(Object param, String method) {
        permissionManageModel.getPermissionTypes(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The model must deliver a List here; other types fail when the list is read.
                permissionTypeEntities = (List<PermissionTypeEntity>) data;
                permissionManageAddView.bindRecycleView(permissionTypeEntities);
            }

            @Override
            public void onFail(Object error) {

            }
        });
    }

    /**
     * Call only after initData has loaded the types, since the loop reads the field directly. It
     * passes true once any entry is chosen: with three types and only the second chosen, the loop
     * stops at the second and passes true. An empty list passes false.
     */
    public void updateBottomView() {
        boolean choosed = false;
        for (PermissionTypeEntity permissionTypeEntity : permissionTypeEntities) {
            if (permissionTypeEntity.isChoosed()) {
                choosed = true;
                break;
            }

        }
        permissionManageAddView.updateBottomView(choosed);
    }


    public void addManagerPermissions(String accountId, String newIds, String oldIds, long operator) {
        // On success the reply text is logged and true is reported; onFail reports false without
        // looking at the error.
        permissionManageModel.addManagerPermissions(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data must be non-null here, because toString is called on it.
                Log.i(TAG, "" + data.toString());
                permissionManageAddView.addManagerPermissionsCallback(true);
            }

            @Override
            public void onFail(Object error) {
                permissionManageAddView.addManagerPermissionsCallback(false);
            }
        }, accountId, newIds, oldIds, operator, 0);
    }

    /**
     * Same flow as adding, sent as an update of the account's permissions. The outcome is reported
     * through updateManagerPermissionsCallback.
     */
    public void updateManagerPermissions(String accountId, String newIds, String oldIds, long operator) {
        // Passes the same fixed trailing 0 as the add call and logs the reply text the same way.
        permissionManageModel.updateManagerPermissions(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG, "" + data.toString());
                permissionManageAddView.updateManagerPermissionsCallback(true);
            }

            @Override
            public void onFail(Object error) {
                permissionManageAddView.updateManagerPermissionsCallback(false);
            }
        }, accountId, newIds, oldIds, operator, 0);

    }
}
