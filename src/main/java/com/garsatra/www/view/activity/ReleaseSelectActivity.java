/*
 * Shows a menu screen with two entries, each of which launches another activity, and a dot beside
 * the second entry. initdata makes each entry's container visible only if the stored home menu
 * marks it as shown, and it switches to the empty page when no child entry is shown. Every onStart
 * sends a red-dot request through the presenter. backData then shows or hides view2 depending on
 * the count stored under key "00011". Clicks either close the screen or start the matching
 * activity.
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
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ReleaseSelectPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseSelectActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.apply_report)
    ImageView apply_report;
    @BindView(R.id.history_list)
    ImageView history_list;
    @BindView(R.id.view2)
    View view2;
    /**
     * Created in initPresent and used by getMainRedpoint. initPresent returns null rather than
     * this presenter.
     */
    ReleaseSelectPresenter releaseSelectPresenter;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    private HomeMenuBean menuBean;
    /**
     * Becomes true as soon as any child menu entry has show equal to "true"; if it stays false,
     * the empty page is shown.
     */
    Boolean hasShownModule = false;

    @Override
    protected BasePresenter initPresent() {
        releaseSelectPresenter = new ReleaseSelectPresenter(this);
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the dot is refreshed when the user returns from either launched
        // screen.
        getMainRedpoint();
    }

    @Override
    protected void initdata() {
        // The back icon sits in the title bar held by the base class, not in this screen's own
        // layout.
        ImageView iv_seocond = (ImageView) secondaryPageTitle.findViewById(R.id.iv1_seocond);
        iv_seocond.setOnClickListener(this);
        apply_report.setOnClickListener(this);
        history_list.setOnClickListener(this);
        apply_report.setOnClickListener(this);
        history_list.setOnClickListener(this);
        // If no menu with code "0011" is stored, neither container is changed here and the empty
        // page is shown.
        menuBean = Utils.getInstance().getHomeMenu("0011");
        if (null != menuBean) {//根据授权显示按钮
            // The loop variable shadows the field, so inside the loop menuBean refers to each
            // child entry.
            for (HomeMenuBean menuBean : menuBean.getChildMenu()) {
                if (menuBean.getShow().equals("true")) {//有按钮显示时不显示缺省页
                    hasShownModule = true;
                }
                // Children are matched by module code: "00010" reveals the report container and
                // "00011" the history container. Other shown codes only set hasShownModule.
                if (menuBean.getModuleCode().equals("00010") && menuBean.getShow().equals("true")) {
                    rlReport.setVisibility(View.VISIBLE);
                } else if (menuBean.getModuleCode().equals("00011") && menuBean.getShow().equals("true")) {
                    rlHistory.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!hasShownModule) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_release_select;
    }

    @Override
    public void backData(Object data, String tag) {
        // The tag is ignored, and data is cast to a list of red-dot entries.
        List<ReprotRedBean> redbeans = (List<ReprotRedBean>) data;
        // Only a list with two or more entries is processed. Indexing by key makes the result
        // independent of list order, and a later duplicate key replaces an earlier one.
        if (redbeans != null && redbeans.size() > 1) {
            Map<String, ReprotRedBean> redbeanss = new HashMap<String, ReprotRedBean>();
            for (ReprotRedBean redbean : redbeans) {
                redbeanss.put(redbean.getKey(), redbean);
            }
            int i2 = redbeanss.get("00011").getValue();
            // A value of 3 shows the dot; a value of 0 or below hides it with GONE, so it takes no
            // space.
            view2.setVisibility(i2 > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1_seocond:
                finish();
                break;
            case R.id.apply_report:
                startActivity(new Intent(ReleaseSelectActivity.this, ApplyReleaseActivity.class));
                break;
            case R.id.history_list:
                Intent intent = new Intent(ReleaseSelectActivity.this, ReleaseHistoryActivity.class);
                // The history screen is opened with extra "type" set to "1".
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the account identifiers, and the reply arrives later in backData.
     */
    private void getMainRedpoint() {
        Map<String, String> map = new HashMap<>();
        map.put("cloudCode", Utils.getInstance().getCloudCode());
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        map.put("appType", Constants.APPTPYE);
        releaseSelectPresenter.initData(map, "api/main/redpoint");
    }
}
