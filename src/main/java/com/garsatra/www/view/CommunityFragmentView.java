/*
 * Fragment callbacks that bind a page of community posts and report an approval status for one
 * adapter position. MyCommunityView declares the same two signatures.
 */
package com.garsatra.www.view;

import com.garsatra.www.view.model.CommunityPageBean;

public interface CommunityFragmentView extends BaseFragmentView{

    void bindCommunityRecycleView(CommunityPageBean mPageBean);

    void doApprovalResult(int adapterPosition, int status);
}
