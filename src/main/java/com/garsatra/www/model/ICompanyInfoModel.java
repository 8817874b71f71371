package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

/**
 * Company profile and invitation calls. Results arrive through the LoadDataCallBack, not as return
 * values.
 */
public interface ICompanyInfoModel {

    void getCompanyInfo(LoadDataCallBack loadDataCallBack, String companyCode);

    /**
     * The int i is passed along with the invite fields.
     */
    void getinvite(LoadDataCallBack loadDataCallBack, int i, String mobile, String compCode,
                   String invitersIds, String invitersDepartment);


    void updateCompanyLog(LoadDataCallBack loadDataCallBack, int i, String accountId,
                          String companyCode, String photoSource, String companyLogo);

    void updateCompanyInfo(LoadDataCallBack loadDataCallBack, int i, String accountId,
                           String companyCode, String companyName, String companyAddress, String photoSource);
}
