package com.garsatra.www.model.bean;

import com.garsatra.www.model.bean.response.PersionalInfoEnity;

/**
 * A colleague's profile from api/account/queryUserInfoById: the same record as PersionalInfoEnity.
 */
public class PersonalInformationBean extends PersionalInfoEnity {
}
