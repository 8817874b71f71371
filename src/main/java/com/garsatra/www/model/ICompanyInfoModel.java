/*
 * Declares calls to fetch and update a company's details and logo and to send an invitation, each
 * answering through the LoadDataCallBack given first.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

public interface ICompanyInfoModel {

    void getCompanyInfo(LoadDataCallBack loadDataCallBack, String companyCode);

    /**
     * accountId is an int in this interface, while the community calls take it as a long.
     */
    void getinvite(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo, String companycode,
                   String username, String companyname);


    void updateCompanyLog(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo,
                          String companyCode, String imgPath, String appType);

    void updateCompanyInfo(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo,
                           String companyCode, String serviceType, String introduce, String appType);
}
