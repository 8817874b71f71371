/*
 * Declares personal-account calls for an avatar upload, a verification code, reading and updating
 * account details, and logout, all answered via LoadDataCallBack.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

public interface IPersionalInfoModel {

    void uploadAccHeaderPicture(LoadDataCallBack loadDataCallBack, String path, long accountId);

    void getVerificationCode(LoadDataCallBack loadDataCallBack, String phoneNumber);

    /**
     * Here the account id is a String, while the upload and logout calls take a long.
     */
    void updateAccountInfo(LoadDataCallBack loadDataCallBack, String accountId, String operator, String email, String username);

    void getUserInfo(LoadDataCallBack loadDataCallBack, String accid);

    void logout(LoadDataCallBack loadDataCallBack, String companyCode, String mobileNo, long accountId);

}
