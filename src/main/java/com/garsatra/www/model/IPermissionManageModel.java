package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

/**
 * Manager permission calls. Every result arrives through the LoadDataCallBack.
 */
public interface IPermissionManageModel {
    void addManagerPermissions(LoadDataCallBack loadDataCallBack, String accountId,String addAccountIds,String permissions,long operator,int permissionId);

    void updateManagerPermissions(LoadDataCallBack loadDataCallBack,String accountId,String addAccountIds,String permissions,long operator,int permissionId);

    /**
     * Here permissionId is a long, while the add and update calls above take an int.
     */
    void updatePermissionFunction(LoadDataCallBack loadDataCallBack,String accountId,String addAccountIds,String permissions,long operator,long permissionId);

    void updateAdmin(LoadDataCallBack loadDataCallBack,long before,String after);

    void deleteManager(LoadDataCallBack loadDataCallBack,String accountId,long operator);

    void getPermissionTypes(LoadDataCallBack loadDataCallBack);

    void getPermissionManageList(LoadDataCallBack loadDataCallBack);

    void getManagerAuthority(LoadDataCallBack loadDataCallBack,String operator,long id);
}
