/*
 * Drives the community list fragment: it fetches a page of posts and toggles a like on one post,
 * reporting each outcome to CommunityFragmentView. Operator, telephone and company code are read
 * from Utils on each call rather than from ConstantConfig. Error objects are cast to String before
 * being toasted.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.impl.CommunityModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityFragmentView;
import com.garsatra.www.view.model.CommunityPageBean;
import com.garsatra.www.view.utils.Utils;

public class CommunityFragmenterPresenter extends BaseFragmentPresenter {
    private static final String TAG = "CommunityFragmenterPresenter";
    private final ICommunityModel communityModel;
    private CommunityFragmentView communityFragmentView;

    public CommunityFragmenterPresenter(CommunityFragmentView communityFragmentView) {
        this.communityFragmentView = communityFragmentView;
        communityModel = new CommunityModel();
    }

    /**
     * fromType, pageNum and pageSize go straight to communityList. The whole page bean is passed
     * to the view.
     */
    public void getCommunityList(String fromType, int pageNum, int pageSize) {
        communityModel.communityList(new LoadDataCallBack<CommunityPageBean>() {
            @Override
            public void onSuccess(CommunityPageBean data) {
                communityFragmentView.bindCommunityRecycleView(data);
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask((String) error);
            }
        }, Utils.getInstance().getOperator(), Utils.getInstance().getTelephone(), Utils.getInstance().getCompanyCode(), fromType, pageNum, pageSize);
    }

    /**
     * position is not sent to the model; it is only carried back to the view so the right row can
     * be updated. id and type are sent as strings. On success the view receives the same position
     * and type, so the row is changed in place instead of reloading the list.
     */
    public void doApproval(final int position, long id, final int type) {
        communityModel.communityComment(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                MyToast.showToask(type == 1 ? "点赞成功" : "取消成功");
                communityFragmentView.doApprovalResult(position, type);
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask((String) error);
            }
        }, Utils.getInstance().getOperator(), Utils.getInstance().getTelephone(), Utils.getInstance().getCompanyCode(), "" + id, "" + type);
    }

    /**
     * Empty, because the list and like requests use their own methods.
     */
    @Override
    public void initData(Object data, String apiName) {

    }
}
