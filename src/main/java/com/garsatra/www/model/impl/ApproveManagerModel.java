/*
 * Sends invitation and approval requests for employee applications. Each method follows the same
 * steps. It builds a new BaseNetRequest from a parser that fits the expected response and from the
 * caller's LoadDataCallBack. It fills the request's params map with string values and finally
 * calls doLoad with an endpoint path, so all params must be put before doLoad. Results reach the
 * caller only through the callback. Numeric arguments are turned into strings by appending "".
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.ApproveManagerModelI;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ApproveMangerListParser;
import com.garsatra.www.model.net.parser.ObjectGsonParser;

public class ApproveManagerModel implements ApproveManagerModelI {
    @Override
    public void addEmployeApply(LoadDataCallBack callBack,
                                String beInviteName,
                                String beInviteMobile,
                                String companyCode,
                                String inviteName,
                                String inviteCode,
                                String reason,
                                String verCode) {
        // ObjectGsonParser(String.class) reads the response as a plain String, so the callback
        // gets no structured object back from this call.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),callBack);
        request.getParams().put("beinvitename",beInviteName);
        request.getParams().put("beinvitememobileno",beInviteMobile);
        request.getParams().put("companyCode",companyCode);
        request.getParams().put("invitername",inviteName);
        request.getParams().put("inviterCode",inviteCode);
        request.getParams().put("comment",reason);
        request.getParams().put("verCode",verCode);
        // doLoad comes last, after all seven fields are in the map, so the request carries every
        // field.
        request.doLoad("api/invite/applyfor");
    }

    @Override
    public void loadApproveManageList(LoadDataCallBack callBack, int type, int currentPage, int showNum) {
        // The list response goes through ApproveMangerListParser instead of a generic Gson parser.
        BaseNetRequest request = new BaseNetRequest(new ApproveMangerListParser(),callBack);
        // The company code comes from ConstantConfig.COMPANY_CODE, not from an argument, so this
        // list always covers that configured company.
        request.getParams().put("companyCode", ConstantConfig.COMPANY_CODE);
        // The type argument is sent under the key status, and paging numbers are stringified, e.g.
        // currentPage 2 becomes "2".
        request.getParams().put("status",type+"");
        request.getParams().put("currentpage",currentPage+"");
        request.getParams().put("shownum",showNum+"");
        request.doLoad("api/invite/list");
    }

    @Override
    public void updateApproveApplyStatus(LoadDataCallBack callBack, long id,String companyCode, String berInviteMobileNo, String berInviteName, long updateStatus, long accountId) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),callBack);
        request.getParams().put("id",id+"");
        request.getParams().put("companyCode",companyCode);
        request.getParams().put("beinvitememobileno",berInviteMobileNo);
        request.getParams().put("beinvitename",berInviteName);
        request.getParams().put("status",updateStatus+"");
        // The accountId argument is sent under the short key aid.
        request.getParams().put("aid",accountId+"");
        request.doLoad("api/invite/update");
    }

    @Override
    public void addEmployeApplyApply(LoadDataCallBack callBack, String companyCode, String employeName, String employeMobileNo) {
        // Only company code, name and mobile are sent here, with no inviter, reason or
        // verification code as in addEmployeApply.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),callBack);
        request.getParams().put("companyCode",companyCode);
        request.getParams().put("beinvitename",employeName);
        request.getParams().put("beinvitememobileno",employeMobileNo);
        request.doLoad("api/invite/add");
    }

    @Override
    public void queryApproveApplyInfo(LoadDataCallBack callBack, long beInviteApplyId) {
        // The detail response is parsed into an EmployeApplyEntity for the callback.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(EmployeApplyEntity.class),callBack);
        request.getParams().put("id",beInviteApplyId+"");
        request.doLoad("api/invite/detail");
    }

}
