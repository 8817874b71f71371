/*
 * Complaint entry screen: shows the new-complaint and history rows that the "0013" home menu
 * allows, or an empty state when none is shown. The two icons open NewComplaintActivity and
 * ComplaintHisoryActivity. Each onStart sends a red-point request through complaintPresenter.
 * backData reads the reply to toggle the complaint badge view1.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.presenter.ComplaintPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_new_build)
    ImageView IvNewBuild;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_apply)
    RelativeLayout rlApply;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.view1)
    View view1;
    //客户权限列表
    HomeMenuBean beanDate;
    /*是否有可显示的模块*/
    Boolean hasShownModule=false;

    /**
     * Kept in a field because getMainRedpoint needs the concrete presenter to send its request.
     */
    ComplaintPresenter complaintPresenter;
    @Override
    protected ComplaintPresenter initPresent() {
        complaintPresenter = new ComplaintPresenter(this);
        return complaintPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running the request in onStart refreshes the badge each time the screen becomes visible
        // again, not only on creation.
        getMainRedpoint();
    }

    @Override
    protected void initdata() {
        IvNewBuild.setOnClickListener(this);
        ivHistory.setOnClickListener(this);
        if (Utils.getInstance().getHomeMenu("0013") != null) {
            beanDate = Utils.getInstance().getHomeMenu("0013");
        }
        // With no "0013" menu, beanDate stays null, hasShownModule stays false and the empty state is
        // shown.
        if (beanDate!=null){
            // Child "00012" reveals the apply row and "00013" the history row; each is only made
            // visible here, never hidden.
            for (HomeMenuBean menuBean : beanDate.getChildMenu()) {
                // hasShownModule becomes true once any child is shown, whatever its module code.
                if (menuBean.getShow().equals("true")){
                    hasShownModule=true;
                }
                if (menuBean.getModuleCode().equals("00012")&&menuBean.getShow().equals("true")) {
                    rlApply.setVisibility(View.VISIBLE);
                } else if (menuBean.getModuleCode().equals("00013")&&menuBean.getShow().equals("true")) {
                    rlHistory.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!hasShownModule){
            mLoadingLayout.showEmpty();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_build:
                startActivity(new Intent(ComplaintActivity.this, NewComplaintActivity.class));
                break;
            case R.id.iv_history:
                startActivity(new Intent(ComplaintActivity.this, ComplaintHisoryActivity.class));
                break;
        }
    }

    @Override
    public void backData(Object o, String modelCode) {

        List<ReprotRedBean> beans = (List<ReprotRedBean>) o;
        // The badge is updated only when the list has at least two entries; a single-entry or null
        // list leaves view1 unchanged.
        if (beans != null && beans.size() > 1) {
            Map<String, ReprotRedBean> map = new HashMap<>();
            // Indexes entries by key; with duplicate keys the later entry wins. view1 is visible
            // only while the "00013" entry's value is above zero.
            for (ReprotRedBean bean : beans) {
                map.put(bean.getKey(), bean);
            }
            //投诉
            view1.setVisibility(map.get("00013").getValue() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_complaint;
    }
    /**
     * 请求红点数据
     */
    private void getMainRedpoint() {
        // Sends cloud code, company code, account id and app type to "api/main/redpoint".
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("cloudCode", Utils.getInstance().getCloudCode());
        maps.put("companyCode", Utils.getInstance().getCompanyCode());
        maps.put("accountid", Utils.getInstance().getOperator() + "");
        maps.put("appType", Constants.APPTPYE);
        complaintPresenter.initData(maps, "api/main/redpoint");
    }
}
