/*
 * Callbacks that a community feed row raises to its host for deleting, opening the company logo or
 * profile, commenting, liking, and viewing a picture from a list of images.
 */
package com.garsatra.www.view.listener;

import android.view.View;

import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.ImageBean;

import java.util.List;

/** Taps on a row of the community feed. */
public interface CommunityItemClickListener {
    void deleteItem(CommunityBean bean);

    void companyLogo(View view, String logo);

    void companyInfo(String companyCode);

    void comment(CommunityBean bean);

    void doLike(int position, long id, boolean already);

    void reViewPicture(List<ImageBean> images, int position, View view);
}
