/*
 * Callbacks from the permission list rows for adding, editing and deleting managers, editing a
 * function's permissions, and linking a permission by its name.
 */
package com.garsatra.www.view.listener;

import com.garsatra.www.model.bean.adapter.PermissionItemEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageFunctionEntity;

import java.util.List;

/**
 * Actions of the permission list rows, handled by PermissionManagerActivity.
 */
public interface PermissionManageListener {
    void addManager();

    void editManager(String accountId, List<PermissionItemEntity> haveFuctionList);

    /**
     * The account ids arrive as a single String rather than a list.
     */
    void deleteManager(String accountIds);

    void editPermission(PermissionManageFunctionEntity entity);

    void permissionConnect(String permissionName);
}
