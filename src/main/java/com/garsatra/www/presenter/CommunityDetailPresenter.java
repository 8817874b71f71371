/*
 * Presents a community post's detail screen through CommunityModel. It loads the post and hands it
 * to the view, and it sends likes and replies. After a like change succeeds it reloads the detail
 * with type 2, and after a reply with type 3, so the view can tell why it is rebinding. Account,
 * mobile and company values come from ConstantConfig, and every result arrives through a
 * LoadDataCallBack.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.CommunityModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityDetailtView;
import com.garsatra.www.view.model.CommunityDetailBean;

public class CommunityDetailPresenter extends BasePresenter {
    private String TAG =getClass().getCanonicalName();
    private CommunityDetailtView communityDetailtView;
    private ICommunityModel communityModel;

    public CommunityDetailPresenter(CommunityDetailtView communityDetailtView) {
        this.communityDetailtView = communityDetailtView;
        communityModel = new CommunityModel();
    }

    /**
     * type is passed unchanged to bindCommunityView, which is why it is final and captured by the
     * callback. Failures are logged and then toasted via String.valueOf, so a null error shows as
     * "null" rather than throwing.
     */
    public void getCommunityDetail(final int type,String assmsgid) {
        communityModel.communityDetail(new LoadDataCallBack<CommunityDetailBean>() {
            @Override
            public void onSuccess(CommunityDetailBean data) {
                communityDetailtView.bindCommunityView(type,data);
            }
            @Override
            public void onFail(Object error) {
                Log.i(TAG,"onFail:"+error);
                MyToast.showToask(String.valueOf(error));
            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE, assmsgid);
    }

    /**
     * assmsgid and type are both sent to the model as strings. On success the toast shows the like
     * message when type is 1 and the cancel message for any other value, then the detail is
     * reloaded with type 2. onFail casts error to String, so a non-String error fails the cast.
     */
    public void doApproval(final long assmsgid, final int type) {
        communityModel.communityComment(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                MyToast.showToask(type==1?"点赞成功":"取消点赞");
                getCommunityDetail(2,""+assmsgid);
            }
            @Override
            public void onFail(Object error) {
                MyToast.showToask((String)error);
            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE, "" + assmsgid, ""+type);
    }



    /**
     * The model is told replySuccess first and the detail is then refetched with type 3. The
     * argument order differs from the other calls: assmsgid comes first, then account, company
     * code, mobile, content and replyId. A failure is only logged, so the view gets no signal.
     */
    public void communityReply( final long assmsgid, String content,long replyId) {
        communityModel.communityReply(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                communityDetailtView.replySuccess();
                getCommunityDetail(3,""+assmsgid);
            }

            @Override
            public void onFail(Object error) {
                Log.i(TAG,"onFail:"+error);
            }
        }, assmsgid, ConstantConfig.ACCOUNT_ID, ConstantConfig.COMPANY_CODE, ConstantConfig.MOBILE_NO, content,replyId);
    }

    /**
     * Empty, because all requests go through this presenter's named methods.
     */
    @Override
    public void initData(Object data, String apiName) {

    }
}
