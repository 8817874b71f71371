/*
 * Fragment callbacks that bind the permission module list and confirm that a permission connection
 * succeeded.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.adapter.PermissionManageModuleEntity;

import java.util.List;

public interface PermissionManageView extends BaseFragmentView {

    void bindNetDataView(List<PermissionManageModuleEntity> moduleEntitieslist);

    void permissionConnectSuccess();

}
