/*
 * Shows one company's profile. getBundleData reads the company code from the intent extra
 * "company_info_company_code", and initView passes it to the presenter's getCompanyInfo.
 * loadCompanyInfoSuccess then fills the text views and the logo from the returned entity. The
 * other view callbacks here have empty bodies.
 */
package com.garsatra.www.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.CompanyInfoEnity;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.view.CompanyInfoView;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.view.CircleImageView;

/**
 * 企业信息
 */
public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_company_code)
    TextView tv_company_code;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.tv_business_info)
    TextView tv_business_info;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;

    String companyCode;

    @Override
    public int initContentView() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // The string is stored unchanged and later passed as-is to the presenter; it is null when
        // the extra is absent.
        companyCode=getIntent().getStringExtra("company_info_company_code");
    }

    @Override
    public void initView() {
        super.initView();
        // Relies on companyCode having been set by getBundleData before this call.
        basepresenter.getCompanyInfo(companyCode);

    }

    @Override
    public void backData(Object object, String type) {

    }
    @Override
    public void loadCompanyInfoSuccess(final CompanyInfoEnity object) {
        // The company name fills both the title and the name field. tv_tag and tv_company_code are
        // bound but never set here.
        tv_title.setText(object.getCompanyname());
        tv_name.setText(object.getCompanyname());
        tv_addr.setText(object.getAddress());
        tv_business.setText(object.getServedtype());
        tv_business_info.setText(object.getIntroduce());
        // The logo comes from the entity's logo value, with R.drawable.bg_default1_1 passed as the
        // default image.
        GlideUtil.loadNetImage(CompanyInfoActivity.this,object.getLogo(), iv_logo, R.drawable.bg_default1_1);
    }

    @Override
    public void updateCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyNum(Object object) {

    }

    @Override
    public void loadCompanyCommunityCount(int object) {

    }

    @Override
    protected CompanyInfoPresenter initPresent() {
        return new CompanyInfoPresenter(this);
    }
}
