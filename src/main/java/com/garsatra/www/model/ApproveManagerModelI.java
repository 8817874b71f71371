/*
 * Contract for the join-application calls. Every method returns nothing and takes a
 * LoadDataCallBack first, through which an implementation hands back its result.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

/** Employee join applications (认证管理): apply, list, decide, detail. */
public interface ApproveManagerModelI {
    void addEmployeApply(LoadDataCallBack callBack, String beInviteName, String beInviteMobile, String companyCode,
                         String inviteName, String inviteCode, String reason, String verCode);

    /**
     * The paging values are plain ints, passed as given; this contract checks no range.
     */
    void loadApproveManageList(LoadDataCallBack callBack, int type, int currentPage, int showNum);

    void updateApproveApplyStatus(LoadDataCallBack callBack, long id, String companyCode, String berInviteMobileNo,
                                  String berInviteName, long updateStatus, long accountId);

    void addEmployeApplyApply(LoadDataCallBack callBack, String companyCode, String employeName, String employeMobileNo);

    void queryApproveApplyInfo(LoadDataCallBack callBack, long beInviteApplyId);
}
