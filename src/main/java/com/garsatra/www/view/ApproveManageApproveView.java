/*
 * Callbacks that show one apply entity and report whether approving it succeeded or failed, with a
 * message on failure.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.response.EmployeApplyEntity;

public interface ApproveManageApproveView {

    void bindingInfo(EmployeApplyEntity entity);

    void approveSuccess();

    void approveFail(String message);
}
