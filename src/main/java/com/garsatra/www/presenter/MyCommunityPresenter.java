/*
 * Backs a my-community screen: it loads the user's paged posts, sends a like or unlike for a post,
 * and deletes a post. Each call goes through CommunityModel with the account id, mobile number and
 * company code from ConstantConfig. Failures show the model's message as a toast. Successes call
 * MyCommunityView to rebind the list or update one item. initData does nothing here, so callers
 * use the public methods instead.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.CommunityModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.MyCommunityView;
import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.CommunityPageBean;

public class MyCommunityPresenter extends BasePresenter {

    private final ICommunityModel communityModel;
    MyCommunityView myCommunityView;

    public MyCommunityPresenter(MyCommunityView myCommunityView) {
        this.myCommunityView = myCommunityView;
        communityModel = new CommunityModel();
    }

    /**
     * pageIndex and pageMax pass straight to the model; on success the result must be a
     * CommunityPageBean, which is bound to the recycler view.
     */
    public void getCommunityMyList(int pageIndex, int pageMax) {
        communityModel.communityMyList(new LoadDataCallBack() {
            @Override
            public void onFail(Object object) {
                // The failure value is cast to String for the toast, so the model must report
                // failures as text.
                MyToast.showToask((String) object);
            }

            @Override
            public void onSuccess(Object object) {
                myCommunityView.bindCommunityRecycleView((CommunityPageBean) object);
            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE, pageIndex, pageMax);
    }

    /**
     * type 1 toasts a like confirmation and any other value a cancel confirmation. id and type are
     * sent as strings, so id 42 and type 1 become "42" and "1".
     */
    public void doApproval(final int position, long id, final int type) {
        communityModel.communityComment(new LoadDataCallBack() {
            @Override
            public void onFail(Object object) {
                MyToast.showToask((String) object);
            }

            @Override
            public void onSuccess(Object object) {
                MyToast.showToask(type == 1 ? "点赞成功" : "取消成功");
                myCommunityView.doApprovalResult(position, type);
            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE, "" + id, "" + type);
    }

    public void delete(CommunityBean bean) {
        communityModel.communityDelete(new LoadDataCallBack() {
            @Override
            public void onFail(Object object) {
                MyToast.showToask((String) object);
            }

            @Override
            public void onSuccess(Object object) {
                MyToast.showToask("删除成功");
                // After a delete, the list reloads from page 1 with 10 items, so any later pages
                // the view had loaded are replaced.
                getCommunityMyList(1,10);
            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE, bean.getId());
    }
    @Override
    public void initData(Object o, String method) {

    }
}
