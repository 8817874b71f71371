/*
 * Shows the logged-in company's profile and lets the user edit its business type and introduction.
 * initView sets visibility and edit rights from the menu passed in the intent. It fills static
 * fields from the login data and starts two presenter requests: the company details and the
 * related-company count. Presenter callbacks fill the editors and the count. Two text watchers
 * compare the editors with oldBusiness and oldBusinessInfo to show or hide the save bar. Saving,
 * or picking a new logo through MyTakePhotoActivity, goes back through the presenter.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.EnterpriseHomePageBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.response.CompanyInfoEnity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CompanyInfoView;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.CircleImageView;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.devio.takephoto.model.TImage;

/**
 * 企业信息编辑界面，提供保存和基本信息的修改入口
 */
public class CompanyInfoSelfActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoView, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.company_num)
    TextView mCompanyNum;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_company_code)
    TextView tv_company_code;
    @BindView(R.id.et_business)
    EditText et_business;
    @BindView(R.id.et_business_info)
    EditText et_business_info;
    @BindView(R.id.tv_manger)
    TextView tv_manger;
    @BindView(R.id.tv_company_dynamic)
    TextView tv_company_dynamic;

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.lly_save)
    LinearLayout lly_save;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * 客户权限列表
     */
    private HomeMenuBean menuBean;
    @BindView(R.id.rly_company_dynamic)
    RelativeLayout rly_company_dynamic;
    @BindView(R.id.enterprise_home_page)
    RelativeLayout rlEnterpriseHomePage;

    @Override
    public int initContentView() {
        return R.layout.activity_company_home;
    }

    /**
     * Baseline values the editors are compared against; updated when info loads and after a
     * successful save.
     */
    String oldBusiness="";
    String oldBusinessInfo="";

    @Override
    public void initView() {
        super.initView();
        menuBean = (HomeMenuBean) getIntent().getSerializableExtra("006");
        if (menuBean!=null){
            // The loop variable hides the field of the same name, so inside the loop menuBean is
            // each child menu, not the parent.
            for (HomeMenuBean menuBean : menuBean.getChildMenu()) {
                // Child "0015" switches the whole loading layout between content and the empty
                // view; with no "0015" child, neither is called here.
                if (menuBean.getModuleCode().equals("0015")&&menuBean.getShow().equals("true")){
                    loadingLayout.showContent();
                }else if (menuBean.getModuleCode().equals("0015")&&menuBean.getShow().equals("false")){
                    loadingLayout.showEmpty();
                }
                // Only a shown "0014" child reveals the dynamic row and enables both editors;
                // nothing here disables them otherwise.
                if (menuBean.getModuleCode().equals("0014")&&menuBean.getShow().equals("true")){
                    rly_company_dynamic.setVisibility(View.VISIBLE);
                    et_business.setEnabled(true);
                    et_business_info.setEnabled(true);
                }
            }
        }
        rly_company_dynamic.setOnClickListener(this);
        rlEnterpriseHomePage.setOnClickListener(this);
        // companyBean must be set before onClick runs, because saving reads its company code.
        companyBean = MyApplication.getApp().getLoginData().getCompany();
        tv_title.setText(companyBean.getCompanyName());
        tv_name.setText(companyBean.getCompanyName());
        // Building name and floor are joined directly, e.g. "A座" and "5" give "A座5层".
        tv_addr.setText(companyBean.getBuildingName() + companyBean.getLouceng() + "层");
        tv_company_code.setText(companyBean.getCompanyCode());
        tv_manger.setText(companyBean.getCompanyOwner());
        tv_company_dynamic.setText(companyBean.getMonthlyClose());
        tv_save.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
        // Loads details by ConstantConfig.COMPANY_CODE, while saving uses companyBean's code; both
        // are sent from this screen.
        basepresenter.getCompanyInfo(ConstantConfig.COMPANY_CODE);
        getCompanyNum();


        // Every edit re-checks the save bar; loading info also fires these watchers through
        // setText.
        et_business.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showSaveButton();
            }
        });
        et_business_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showSaveButton();
            }
        });

    }

    /**
     * The save bar is visible only while either field differs from the last loaded or saved values;
     * restoring both hides it again.
     */
    private void showSaveButton() {
        String business=et_business.getText()+"";
        String businessInfo=et_business_info.getText()+"";
        if (oldBusiness.equals(business)&&oldBusinessInfo.equals(businessInfo)){
            lly_save.setVisibility(View.GONE);
        }else {
            lly_save.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CompanyInfoPresenter initPresent() {
        return new CompanyInfoPresenter(this);
    }

    @Override
    public void loadCompanyInfoSuccess(CompanyInfoEnity enity) {
        GlideUtil.loadNetImage(this, enity.getLogo(), iv_logo,R.drawable.bg_default1_1);
        // The baselines are assigned before setText, so the watchers fired by setText see matching
        // text and keep the save bar hidden. Null values become "" so the equals checks in
        // showSaveButton have no null.
        oldBusiness=enity.getServedtype()==null?"":enity.getServedtype();
        oldBusinessInfo=enity.getIntroduce()==null?"":enity.getIntroduce();
        et_business.setText(oldBusiness);
        et_business_info.setText(enity.getIntroduce());
        tv_title.setText(enity.getCompanyname());
    }

    @Override
    public void updateCompanyInfoSuccess() {
        MyToast.showToask("更新成功");
        // Making the just-saved text the new baseline lets showSaveButton hide the bar until the
        // next edit.
        oldBusiness=et_business.getText()+"";
        oldBusinessInfo=et_business_info.getText()+"";
        showSaveButton();
    }

    @Override
    public void loadCompanyCommunityCount(int counts) {
        tv_company_dynamic.setText(counts + "");
    }


    @Override
    public void getCompanyNum(Object obj) {
        // Ends the progress dialog opened in getCompanyNum().
        hideProgress();
        EnterpriseHomePageBean companyRelevanceBean = (EnterpriseHomePageBean) obj;
        if (companyRelevanceBean != null) {
            // The count shown is the number of entries in the bean's getDate() list, e.g. three
            // related companies show "3".
            mCompanyNum.setText(companyRelevanceBean.getDate().size() + "");//获取企业数量
        }
    }

    EnterpriseEmployeeLoginBean.CompanyBean companyBean;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enterprise_home_page:
                startActivity(new Intent(this, EnterpriseHomePageActivity.class));
                break;
            case R.id.tv_save:
                String business = et_business.getText().toString();
                String businessInfo = et_business_info.getText().toString();
                // Sends the editors' current text, even when it matches the baseline, along with
                // the app type constant.
                basepresenter.updateCompanyInfo(companyBean.getCompanyCode(), business, businessInfo, Constants.APPTPYE);
                break;
            case R.id.iv_logo:

                // Opens the picker in album mode with at most one image. Request code
                // CODE_REQUEST_CHOOSE_PICTURE_RESULT must match the check in onActivityResult.
                Intent intent = new Intent(CompanyInfoSelfActivity.this, MyTakePhotoActivity.class);
                intent.putExtra("message", "album");
                intent.putExtra("maxSize", 1);
                startActivityForResult(intent, IntentConfig.CODE_REQUEST_CHOOSE_PICTURE_RESULT);
                break;
            case R.id.rly_company_dynamic:
                startActivity(new Intent(this,MyCommunityActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CODE_REQUEST_CHOOSE_PICTURE_RESULT result is handled, and only the first
        // image's original path is uploaded as the logo.
        if (requestCode == IntentConfig.CODE_REQUEST_CHOOSE_PICTURE_RESULT && resultCode == RESULT_OK) {
            ArrayList<TImage> imgs = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            basepresenter.updateCompanyLog(imgs.get(0).getOriginalPath());
        }
    }


    /**
     * Builds the company, phone and account parameters for "m.company.relevance" and shows a
     * progress dialog first; getCompanyNum(Object) hides it.
     */
    private void getCompanyNum() {
        HashMap<String, String> maps = new HashMap<String, String>();
        //查询公司，获取公司数量
        maps.put("companycode", Utils.getInstance().getCompanyCode());
        maps.put("mobileno", Utils.getInstance().getTelephone());
        maps.put("accountid", Utils.getInstance().getOperator() + "");
        showProgress(true, "正在加载......");
        basepresenter.initData(maps, "m.company.relevance");
    }

    @Override
    public void backData(Object obj, String companyName) {

    }
}
