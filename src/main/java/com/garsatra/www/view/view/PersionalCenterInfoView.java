package com.garsatra.www.view.view;

import com.garsatra.www.model.bean.response.PersionalInfoEnity;

/**
 * Personal center screen: the avatar upload result and the loaded profile.
 */
public interface PersionalCenterInfoView {

    void updateHeaderPicture(boolean isSuccess);

    void getInfoSuccess(PersionalInfoEnity enity);
}
