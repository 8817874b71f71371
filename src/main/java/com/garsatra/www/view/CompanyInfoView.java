package com.garsatra.www.view;

import com.garsatra.www.model.bean.response.CompanyInfoEnity;

public interface CompanyInfoView {


    void loadCompanyInfoSuccess(CompanyInfoEnity mModel);


    /**
     * mBoolean is an int count, not a boolean.
     */
    void loadCompanyCommunityCount(int mBoolean);

    void getCompanyNum(Object message);

    void updateCompanyInfoSuccess();
}
