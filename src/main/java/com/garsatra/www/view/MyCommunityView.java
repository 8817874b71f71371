/*
 * The same binding and approval callbacks as CommunityFragmentView, plus deleteCommunity, which
 * takes a boolean mode.
 */
package com.garsatra.www.view;

import com.garsatra.www.view.model.CommunityPageBean;

public interface MyCommunityView extends BaseFragmentView{

    void bindCommunityRecycleView(CommunityPageBean mPageBean);

    void doApprovalResult(int adapterPosition, int status);

    void deleteCommunity(boolean  mode);

}
