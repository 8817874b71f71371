/*
 * Adds to the shared list view callbacks for add and update results, and for refreshing the bottom
 * view by whether anything is checked.
 */
package com.garsatra.www.view;

public interface PermissionManageAddView extends CommonlView {

    void addManagerPermissionsCallback(boolean addSucess);

    void updateBottomView(boolean hasChecked);

    void updateManagerPermissionsCallback(boolean b);
}
