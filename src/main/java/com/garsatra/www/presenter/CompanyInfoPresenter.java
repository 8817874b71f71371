/*
 * Loads and edits the company profile screen through three models. getCompanyInfo sends two
 * separate requests, one for the company details and one for the user's community list, and their
 * callbacks update different parts of the view without being ordered against each other.
 * updateCompanyLog changes the logo and, on success, calls getCompanyInfo again so the view shows
 * fresh data. initData handles only the enterprise relevance API, parsing its JSON reply with
 * Gson.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.EnterpriseHomePageModel;
import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.ICompanyInfoModel;
import com.garsatra.www.model.bean.EnterpriseHomePageBean;
import com.garsatra.www.model.bean.response.CompanyInfoEnity;
import com.garsatra.www.model.impl.CommunityModel;
import com.garsatra.www.model.impl.CompanyInfoModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CompanyInfoView;
import com.garsatra.www.view.model.CommunityPageBean;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;

public class CompanyInfoPresenter extends BasePresenter {
    CompanyInfoView companyInfoView;
    ICompanyInfoModel companyInfoModel;
    ICommunityModel communityModel;
    EnterpriseHomePageModel enterpriseHomePageModel;
    public CompanyInfoPresenter(CompanyInfoView companyInfoView) {
        this.companyInfoView = companyInfoView;
        companyInfoModel = new CompanyInfoModel();
        communityModel = new CommunityModel();
        enterpriseHomePageModel = new EnterpriseHomePageModel();
    }

    @Override
    public void initData(Object data, String apiName) {
        // Any other apiName is ignored. On success the result is cast to String and parsed into
        // EnterpriseHomePageBean. On failure the raw error object goes to the same getCompanyNum,
        // so that view method receives either a bean or an error value.
        if("m.company.relevance".equals(apiName))
            enterpriseHomePageModel.getData(new CallBack() {
                @Override
                public void onSuccess(Object result) {
                    EnterpriseHomePageBean bean=new Gson().fromJson((String) result,EnterpriseHomePageBean.class);
                    companyInfoView.getCompanyNum(bean);
                }

                @Override
                public void onFail(Object error) {
                    companyInfoView.getCompanyNum(error);
                }
            },data,apiName);
    }

    /**
     * companyCode applies only to the details request. The community request uses Utils' company
     * code and asks for page 1 with size 10, and only its total number is passed on to the view.
     */
    public void getCompanyInfo(String companyCode) {
        //获取公司信息
        companyInfoModel.getCompanyInfo(new LoadDataCallBack<CompanyInfoEnity>() {
            @Override
            public void onSuccess(CompanyInfoEnity data) {
                companyInfoView.loadCompanyInfoSuccess(data);
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask(String.valueOf(error));
            }
        }, companyCode);

        //获取与自己相关的圈子
        communityModel.communityMyList(new LoadDataCallBack<CommunityPageBean>() {
                                           @Override
                                           public void onSuccess(CommunityPageBean data) {
                                               companyInfoView.loadCompanyCommunityCount(data.getTotalNumber());
                                           }

                                           // A failed count request is swallowed, and nothing
                                           // reaches the view.
                                           @Override
                                           public void onFail(Object error) {

                                           }
                                       },
                Utils.getInstance().getOperator(), Utils.getInstance().getTelephone(), Utils.getInstance().getCompanyCode(), 1, 10);
    }

    /**
     * The operator and telephone come from Utils; the company code and the rest from the caller.
     */
    public void updateCompanyInfo(String companyCode, String serviceType, String introduce, String appType) {
        // Success only signals updateCompanyInfoSuccess. Unlike updateCompanyLog, nothing is
        // reloaded here.
        companyInfoModel.updateCompanyInfo(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                companyInfoView.updateCompanyInfoSuccess();
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask((String)error);
            }
        },  Utils.getInstance().getOperator(),  Utils.getInstance().getTelephone(),  companyCode,  serviceType,  introduce,  appType);
    }

    /**
     * Only the logo URL comes from the caller; the other parameters come from Utils and
     * Constants.APPTPYE. On success the info is reloaded with Utils' company code.
     */
    public void updateCompanyLog(String headPortraitUrl) {
        companyInfoModel.updateCompanyLog(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                getCompanyInfo(Utils.getInstance().getCompanyCode());
            }

            @Override
            public void onFail(Object error) {
                MyToast.showToask((String)error);
            }
        },  Utils.getInstance().getOperator(),  Utils.getInstance().getTelephone(),  Utils.getInstance().getCompanyCode(),  headPortraitUrl, Constants.APPTPYE);
    }
}
