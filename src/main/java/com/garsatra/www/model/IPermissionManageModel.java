/*
 * Declares permission-management calls: granting, changing and deleting manager permissions,
 * moving the admin role, and querying permission types and lists. Each result comes back through
 * the LoadDataCallBack argument.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

public interface IPermissionManageModel {
    void addManagerPermissions(LoadDataCallBack loadDataCallBack, String accountId,String newIds,String oldIds,long operator,int permissionManager);

    void updateManagerPermissions(LoadDataCallBack loadDataCallBack,String accountId,String newIds,String oldIds,long operator,int permissionManager);

    /**
     * Here managerType is a long, while the add and update calls above take an int.
     */
    void updatePermissionFunction(LoadDataCallBack loadDataCallBack,String newIds,String oldIds,String permissionId,long operator,long managerType);

    /**
     * before is a numeric account id, while after is passed as text.
     */
    void updateAdmin(LoadDataCallBack loadDataCallBack,long before,String after);

    void deleteManager(LoadDataCallBack loadDataCallBack,String accountId,long managerType);

    void getPermissionTypes(LoadDataCallBack loadDataCallBack);

    /**
     * Neither query takes a company code; PermissionManageModel reads it from the Utils singleton
     * instead.
     */
    void getPermissionManageList(LoadDataCallBack loadDataCallBack);

    void getManagerAuthority(LoadDataCallBack loadDataCallBack,String companyCode,long managerType);
}
