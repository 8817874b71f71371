/*
 * Passes the m.company.afagree action to CloudApprovalModle and relays the outcome to the view. It
 * does not touch the inherited map: object goes to the model unchanged, and any other action does
 * nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.CloudApprovalModle;
import com.garsatra.www.view.BaseView;

public class CloudApprovalPresenter extends BasePresenter{
    private final BaseView baseView;
    CloudApprovalModle cloudApprovalModle;
    public CloudApprovalPresenter(BaseView baseView) {
        this.baseView=baseView;
        cloudApprovalModle= new CloudApprovalModle();
    }

    @Override
    public void initData(Object object, final String action) {
        if("m.company.afagree".equals(action)){
            // A raw CallBack is used, so response and msg arrive as Object.
            cloudApprovalModle.getData(new CallBack() {
                @Override
                public void onSuccess(Object response) {
                    baseView.backData(response,action);

                }

                @Override
                public void onFail(Object msg) {
                    // Failure reaches the view as null data.
                    baseView.backData(null,action);
                }
            },object,action);
        }
    }
}
