package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

/**
 * Personal account calls. Results arrive through the LoadDataCallBack.
 */
public interface IPersionalInfoModel {

    void uploadAccHeaderPicture(LoadDataCallBack loadDataCallBack, String path, long accountId);

    void getVerificationCode(LoadDataCallBack loadDataCallBack, String applyuser);

    void updateAccountInfo(LoadDataCallBack loadDataCallBack, String photoSource, String section, String description, String operator);

    void getUserInfo(LoadDataCallBack loadDataCallBack, String operator);

    /**
     * The account id is taken twice, once as a String and once as a long.
     */
    void logout(LoadDataCallBack loadDataCallBack, String accountId, String operator, long accountid);

}
