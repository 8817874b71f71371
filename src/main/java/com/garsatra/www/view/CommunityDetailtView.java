/*
 * Fragment callbacks that bind a community detail bean at a list position and confirm that a reply
 * succeeded.
 */
package com.garsatra.www.view;

import com.garsatra.www.view.model.CommunityDetailBean;

public interface CommunityDetailtView extends BaseFragmentView{

    void bindCommunityView(int position, CommunityDetailBean  bean);

    void replySuccess();
}
