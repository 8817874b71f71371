package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ReportSelectPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report entry screen. Each entry is shown only when its child module under home menu "0004" is
 * marked visible. The history entry can also carry a red dot fetched from the server.
 */
public class ReprotSelectActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.apply_report)
    ImageView apply_report;
    @BindView(R.id.history_list)
    ImageView history_list;
    @BindView(R.id.content)
    LinearLayout llContent;
    ReportSelectPresenter reportSelectPresenter;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.view2)
    View view2;

    @Override
    protected BasePresenter initPresent() {
        // The presenter is kept in reportSelectPresenter because getMainRedpoint calls it
        // directly.
        reportSelectPresenter = new ReportSelectPresenter(this);
        return null;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The red-dot request runs in onStart, not initdata, so the dot refreshes each time this
        // screen comes back to the foreground, for example after returning from the history list.
        getMainRedpoint();
    }

    @Override
    protected void initdata() {

        ImageView iv1_seocond = secondaryPageTitle.findViewById(R.id.iv1_seocond);
        iv1_seocond.setOnClickListener(this);
        apply_report.setOnClickListener(this);
        history_list.setOnClickListener(this);
        // When menu "0004" is absent, nothing is made visible here and the empty state is shown
        // below.
        menuBean = Utils.getInstance().getHomeMenu("0004");

        if (menuBean != null) {
            List<HomeMenuBean> childMenuBeans = menuBean.getChildMenu();
            for (HomeMenuBean bean : childMenuBeans) {
                // Any visible child sets the flag, even one whose module code is neither "00003"
                // nor "00004".
                if (bean.getShow().equals("true"))
                    hasShownModule = true;

                // "00003" controls the apply-report entry and "00004" controls the history entry.
                // Both the container and its image are shown.
                if (bean.getModuleCode().equals("00003")) {
                    if (bean.getShow().equals("true")) {
                        rlReport.setVisibility(View.VISIBLE);
                        apply_report.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getModuleCode().equals("00004")) {
                    if (bean.getShow().equals("true")) {
                        rlHistory.setVisibility(View.VISIBLE);
                        history_list.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The empty view appears only when no child module is marked "true".
        if (!hasShownModule) {
            mLoadingLayout.showEmpty();
        }
    }

    Boolean hasShownModule = false;
    private HomeMenuBean menuBean;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv1_seocond:
                finish();
                break;
            case R.id.apply_report:
                Intent intent = new Intent(ReprotSelectActivity.this, ReportActivity.class);
                intent.putExtra("type", stringType);
                startActivity(intent);
                break;
            case R.id.history_list:
                startActivity(new Intent(ReprotSelectActivity.this, ReprotHistoryActivity.class));
                break;
        }
    }


    @Override
    public void backData(Object date, String getTpeye) {
        // The presenter must deliver a List<ReprotRedBean> here, or this cast fails.
        List<ReprotRedBean> list = (List<ReprotRedBean>) date;
        if (list != null && list.size() > 0) {
            // Entries are indexed by key. If a key repeats, the last entry wins.
            Map<String, ReprotRedBean> map = new HashMap<>();
            for (ReprotRedBean beanBase : list) {
                map.put(beanBase.getKey(), beanBase);
            }
            // Key "00004" feeds the history dot. A value above 0 shows view2, and 0 or less hides
            // it.
            ReprotRedBean historyFail = map.get("00004");
            if (historyFail.getValue() > 0) {
                view2.setVisibility(View.VISIBLE);
            } else {
                view2.setVisibility(View.GONE);
            }
        }
    }

    private void getMainRedpoint() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("cloudCode", Utils.getInstance().getCloudCode());
        stringStringMap.put("companyCode", Utils.getInstance().getCompanyCode());
        // The operator id is appended to "" so it is stored as a string value.
        stringStringMap.put("accountid", Utils.getInstance().getOperator() + "");
        stringStringMap.put("appType", Constants.APPTPYE);
        reportSelectPresenter.initData(stringStringMap, "api/main/redpoint");
    }

    String stringType;
    @Override
    public int getView() {
        return R.layout.activity_report_select;
    }
}
