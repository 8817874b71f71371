/*
 * Shows a company's details for the companycode passed in the launching Intent, and lets the user
 * dial its contact or open a form to upload a demand. initPresent starts the companyInfo request
 * right away behind a progress dialog. backData fills the views from the returned
 * CompanyDetailMessageBean and keeps it in dateBean. The call and upload buttons need dateBean and
 * do nothing until the reply has arrived.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.CompanyDetailMessageBean;
import com.garsatra.www.model.util.GlideApp;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.FunctionDetailPresenter;
import com.garsatra.www.view.base.BaseActivity;

import java.util.HashMap;

public class FunctionDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.icon)
    ImageView ivIcon;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.call_phone)
    LinearLayout callPhone;
    @BindView(R.id.company)
    TextView tvCompany;
    @BindView(R.id.service_num)
    TextView tvServiceNum;
    @BindView(R.id.servcategory_name)
    TextView tvServcategoryName;
    @BindView(R.id.servcategory_detail)
    TextView tvServcategoryDetail;
    @BindView(R.id.introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.upload_demand)
    TextView uploadDemand;
    FunctionDetailPresenter functionDetailPresenter;
    /**
     * Read from the Intent extra "companycode"; it is null if the extra is missing, and it is
     * passed on both to the request and to UploadDemandActivity.
     */
    String companycode;
    /**
     * Null until a non-null reply arrives; the click handlers check it before use.
     */
    CompanyDetailMessageBean dateBean;

    @Override
    protected BasePresenter initPresent() {
        companycode = getIntent().getStringExtra("companycode");
        functionDetailPresenter = new FunctionDetailPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("companycode", companycode);
        showProgress(true, "正在加载中....");
        functionDetailPresenter.initData(map, "api/function/companyInfo");
        // No presenter is handed back to the base class; the request is made through the
        // functionDetailPresenter field.
        return null;
    }

    @Override
    public void backData(Object obj, String flag) {
        if ("api/function/companyInfo".equals(flag)) {
            hideProgress();
            // If the reply is null, the dialog is still hidden but the views stay empty and
            // dateBean stays null.
            CompanyDetailMessageBean bean = (CompanyDetailMessageBean) obj;
            if (bean != null) {
                dateBean = bean;
                // Shows the enterprise_logo drawable if the logo fails to load.
                GlideApp.with(this).
                        load(dateBean.getLogo()).
                        error(R.drawable.enterprise_logo).
                        into(ivIcon);
                tvTelephone.setText(dateBean.getManagername() + ": " + dateBean.getMobileno());
                tvCompany.setText(dateBean.getCompanyName());
                tvServiceNum.setText("服务次数：" + dateBean.getServicenum() + "次");
                tvServcategoryName.setText(dateBean.getServcategoryname());
                tvServcategoryDetail.setText(dateBean.getServcategorydetail());
                tvIntroduce.setText(dateBean.getIntroduce());
                Glide.with(this).load(dateBean.getBigimg()).into(iv);
                // 按服务评分显示星级
                double servicescore = dateBean.getServicescore();
                if (0 <= servicescore && servicescore < 2) {
                    iv5.setVisibility(View.VISIBLE);
                } else if (2 <= servicescore && servicescore < 4) {
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                } else if (4 <= servicescore && servicescore < 6) {
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                } else if (6 <= servicescore && servicescore < 8) {
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                } else if (8 <= servicescore && servicescore < 10) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                    iv5.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        uploadDemand.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        callPhone.setOnClickListener(this);

    }

    @Override
    public int initContentView() {
        return R.layout.activity_function_detail;
    }


    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number already filled in; it does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.call_phone:
                // Ignores the tap until the company details have loaded.
                if (dateBean == null) break;
                call(dateBean.getMobileno());
                break;
            case R.id.upload_demand:
                if (dateBean == null) break;
                // Passes the category name and the same companycode to the upload screen.
                Intent intent = new Intent(this, UploadDemandActivity.class);
                intent.putExtra("categoryName", dateBean.getServcategoryname());
                intent.putExtra("companycode", companycode);
                startActivity(intent);
                break;

        }
    }
}
