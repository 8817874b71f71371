/*
 * Callbacks for a company screen: loaded info, a community count, a company number result of type
 * Object, and confirmation of an update.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.response.CompanyInfoEnity;

public interface CompanyInfoView {


    void loadCompanyInfoSuccess(CompanyInfoEnity mModel);


    void loadCompanyCommunityCount(int count);

    void getCompanyNum(Object message);

    void updateCompanyInfoSuccess();
}
