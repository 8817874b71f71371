/*
 * Implements the personal-account calls: uploading a profile picture, requesting a verification
 * code, fetching user info, logging out and updating account fields. Each method builds its own
 * BaseNetRequest with an ObjectGsonParser for the expected result type and the caller's callback.
 * The result type is String, except for user info, which uses PersionalInfoEnity. Each method then
 * puts its call-specific fields into that request's parameter map and starts it with doLoad or
 * uploadFileWithPartMap, which add the common fields and report the outcome to the callback.
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.IPersionalInfoModel;
import com.garsatra.www.model.bean.response.PersionalInfoEnity;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ObjectGsonParser;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PersionalInfoModel implements IPersionalInfoModel {

    @Override
    public void uploadAccHeaderPicture(LoadDataCallBack loadDataCallBack, String headerPicPath, long accid) {
        BaseNetRequest netRequest = new BaseNetRequest(new ObjectGsonParser(String.class), loadDataCallBack);
        // The long id is sent as its decimal string because the parameter map holds only strings.
        netRequest.getParams().put("accid", accid + "");
        List<String> value = new ArrayList<>();
        // uploadFileWithPartMap takes a list of paths, so a one-element list sends just this
        // picture as a single file part.
        value.add(headerPicPath);

        netRequest.uploadFileWithPartMap("api/account/updateAccById", value);
    }

    @Override
    public void getVerificationCode(LoadDataCallBack loadDataCallBack, String phoneNumber) {
        BaseNetRequest netRequest = new BaseNetRequest(new ObjectGsonParser(String.class), loadDataCallBack);
        netRequest.getParams().put("mobileno", phoneNumber);
        netRequest.doLoad("m.public.addVerification");
    }

    @Override
    public void getUserInfo(LoadDataCallBack loadDataCallBack, String accid) {
        BaseNetRequest netRequest = new BaseNetRequest(new ObjectGsonParser(PersionalInfoEnity.class), loadDataCallBack);
        netRequest.getParams().put("id", accid);
        // The company code comes from the Utils singleton, not from the caller.
        netRequest.getParams().put("companycode", Utils.getInstance().getCompanyCode());
        netRequest.doLoad("api/account/queryUserInfoById");
    }

    @Override
    public void logout(LoadDataCallBack loadDataCallBack, String companyCode, String mobileNo, long accountId) {
        BaseNetRequest netRequest = new BaseNetRequest(new ObjectGsonParser(String.class), loadDataCallBack);
        netRequest.getParams().put("companycode", companyCode);
        netRequest.getParams().put("mobileno", mobileNo);
        netRequest.getParams().put("accountid", accountId+"");
        netRequest.doLoad("m.acc.logout");
    }

    @Override
    public void updateAccountInfo(LoadDataCallBack loadDataCallBack, String accountId, String operator, String email, String username) {
        BaseNetRequest netRequest = new BaseNetRequest(new ObjectGsonParser(String.class), loadDataCallBack);
        netRequest.getParams().put("id", accountId);
        // Each optional field is added only when StringUtil.isEmtpy reports it non-empty, so blank
        // values are left out of the request. The operator is sent under the key creator.
        if (!StringUtil.isEmtpy(operator)) {
            netRequest.getParams().put("creator", operator);
        }
        if (!StringUtil.isEmtpy(email)) {
            netRequest.getParams().put("mail", email);
        }
        if (!StringUtil.isEmtpy(username)) {
            netRequest.getParams().put("username", username);
        }
        netRequest.doLoad("api/account/updataAccountInfo");
    }
}
