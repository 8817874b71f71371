/*
 * Loads enterprise home page data through EnterpriseHomePageModel, but only for the
 * "m.company.relevance" API name. The String result is parsed with Gson into
 * EnterpriseHomePageBean and returned to the view. On failure the view gets null under the same
 * apiName, so a null value tells it the load failed.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.EnterpriseHomePageModel;
import com.garsatra.www.model.bean.EnterpriseHomePageBean;
import com.garsatra.www.view.BaseView;
import com.google.gson.Gson;

public class EnterpriseHomePagePresenter extends BasePresenter {
    private final BaseView baseView;
    EnterpriseHomePageModel enterpriseHomePageModel;
    public EnterpriseHomePagePresenter(BaseView baseView) {
        this.baseView = baseView;
        enterpriseHomePageModel=new EnterpriseHomePageModel();
    }

    @Override
    public void initData(Object data, final String apiName) {
       // Other apiName values are ignored, and the view is never called for them.
       if("m.company.relevance".equals(apiName))
       enterpriseHomePageModel.getData(new CallBack() {
           @Override
           public void onSuccess(Object result) {
               EnterpriseHomePageBean bean=new Gson().fromJson((String) result,EnterpriseHomePageBean.class);
               baseView.backData(bean, apiName);
           }

           @Override
           public void onFail(Object error) {
               baseView.backData(null, apiName);
           }
       },data,apiName);
    }
}
