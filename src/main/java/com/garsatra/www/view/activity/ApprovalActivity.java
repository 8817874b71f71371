/*
 * Shows an approval hub whose rows lead to the IStart, ForMyApproval and CCMy screens, plus an add
 * button. A row or the button becomes visible only when the menu passed in marks its module code
 * as shown. Each time the screen becomes visible it requests pending counts from
 * "api/main/redpoint", and backData turns those counts into two marker views. Taps open the
 * matching screen or close this one.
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
import com.garsatra.www.presenter.ApprovalPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批
 */
public class ApprovalActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.i_start_iv)
    ImageView iStartIV;
    @BindView(R.id.for_my_approval_iv)
    ImageView forMyApprovalIv;
    @BindView(R.id.cc_my_iv)
    ImageView ccMyIv;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl_i_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_for_my_approval)
    RelativeLayout rlForMyApproval;
    @BindView(R.id.rl_cc_my)
    RelativeLayout rlCcMy;
    ApprovalPresenter approvalPresenter;
    HomeMenuBean beanDate;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @Override
    public int getView() {
        return R.layout.activity_approval;
    }

    /**
     * The presenter is kept in a field for the red-point request, while the base class receives
     * null from this method.
     */
    @Override
    protected BasePresenter initPresent() {
        approvalPresenter = new ApprovalPresenter(this);
        return null;
    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so the markers refresh after a child screen closes.
        super.onStart();
         /*查看审核状态为待审核的数量*/
        getMainRedpoint();
    }

    /**
     * Becomes true once any child menu is marked shown, whatever its code; if it is still false
     * after the loop, the empty state covers the page.
     */
    Boolean hasShownModule = false;

    @Override
    protected void initdata() {
        ImageView iv1 = (ImageView) secondaryPageTitle.findViewById(R.id.iv1_seocond);//退出按钮
        ImageView iv2 = (ImageView) secondaryPageTitle.findViewById(R.id.iv2_second);//新增的按钮
        // The add button starts hidden and appears only for module code 00009.
        iv2.setVisibility(View.GONE);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iStartIV.setOnClickListener(this);
        forMyApprovalIv.setOnClickListener(this);
        ccMyIv.setOnClickListener(this);

        // The menu arrives under the "0007" extra. Without it, no row is made visible here and the
        // empty state shows.
        if (getIntent().getSerializableExtra("0007") != null) {
            beanDate = (HomeMenuBean) getIntent().getSerializableExtra("0007");
        }
        if (beanDate != null) {
            List<HomeMenuBean> list = beanDate.getChildMenu();
            // show is compared as the string "true". Only codes 00006 to 00009 change visibility,
            // and this loop only ever shows views, never hides them.
            for (HomeMenuBean bean : list) {
                if (bean.getShow().equals("true")) {
                    hasShownModule = true;
                }
                if (bean.getModuleCode().equals("00006") && bean.getShow().equals("true")) {
                    rlStart.setVisibility(View.VISIBLE);
                } else if (bean.getModuleCode().equals("00007") && bean.getShow().equals("true")) {
                    rlForMyApproval.setVisibility(View.VISIBLE);
                } else if (bean.getModuleCode().equals("00008") && bean.getShow().equals("true")) {
                    rlCcMy.setVisibility(View.VISIBLE);
                } else if (bean.getModuleCode().equals("00009") && bean.getShow().equals("true")) {
                    iv2.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!hasShownModule) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_start_iv:
                startActivity(new Intent(this, IStartActivity.class));
                break;
            case R.id.for_my_approval_iv:
                startActivity(new Intent(this, ForMyApprovalActivity.class));
                break;
            case R.id.cc_my_iv:
                startActivity(new Intent(this, CCMyActivity.class));
                break;
            case R.id.iv1_seocond:
                finish();
                break;
            case R.id.iv2_second:
                // Opens the new-approval screen with fixed type and time extras.
                Intent intent = new Intent(this, NewApprovalActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("time", "2018-1-1-10-10-10");
                startActivity(intent);
                break;
            case R.id.to_move_into:
                startActivity(new Intent(this, EnterpriseJoinCommunityActivity.class));
                break;
        }
    }


    @Override
    public void backData(Object data, String url) {
        /*得到不同状态的未审核的数量*/
        List<ReprotRedBean> dataList = (List<ReprotRedBean>) data;
        // Counts are applied only when more than one entry arrives; a null, empty or single-entry
        // list leaves the markers as they were.
        if (dataList != null && dataList.size() > 1) {
            Map<String, ReprotRedBean> redBeanMap = new HashMap<>();
            for (ReprotRedBean reprotRedBean : dataList) {
                // Entries are keyed by their key, so a repeated key keeps the last entry.
                redBeanMap.put(reprotRedBean.getKey(), reprotRedBean);
            }
            // view2 follows the value under key 00007 and view3 the one under 00008; above zero
            // shows the view, and zero or less hides it.
            view2.setVisibility(redBeanMap.get("00007").getValue() > 0 ? View.VISIBLE : View.GONE);
            view3.setVisibility(redBeanMap.get("00008").getValue() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 查看审核状态为待审核的数量
     */
    private void getMainRedpoint() {
        // Counts are scoped by cloud, company and operator, with accountid sent as a string.
        HashMap params = new HashMap<>();
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        params.put("accountid", Utils.getInstance().getOperator() + "");
        approvalPresenter.initData(params, "api/main/redpoint");
    }

}
