/*
 * Hosts the attendance section, a bottom bar of tabs each backed by a fragment, chosen from the
 * child entries of home menu "0008". initPresent keeps its own AttendancePresenter in a field and
 * gives the base class null, so initdata sends the getAttIndex request through that field.
 * initdata then builds the tabs and sets up the edit icon in the page title. The response reaches
 * backData, which stores the attendance group id that the edit icon later hands to
 * NewAttendanceUnitActivity. The tab listener shows that icon when the selected page is
 * administerFragment and hides it otherwise.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.AttendancePresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.AdministerFragment;
import com.garsatra.www.view.fragment.BaseFragment;
import com.garsatra.www.view.fragment.ClockInFragment;
import com.garsatra.www.view.fragment.StatisticsFragment;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.BottomBar;
import com.garsatra.www.view.view.BottomBarTab;
import com.helin.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class AttendanceActivity extends SecondBaseActivity implements View.OnClickListener {


    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Slot i holds the fragment of the i-th child menu whose show flag is "true"; there are three
     * slots.
     */
    private BaseFragment[] mFragments = new BaseFragment[3];
    /**
     * Becomes true once any child is shown, so it is still false exactly when count stays zero in
     * initBottomBar.
     */
    private Boolean isNoRule = false;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    AttendancePresenter attendancePresenter;
    AdministerFragment administerFragment;
    private String attendanceGroupId;
    private ImageView img;

    @Override
    protected BasePresenter initPresent() {
        attendancePresenter = new AttendancePresenter(this);
        return null;
    }

    @Override
    protected void initdata() {
        getAttIndex();
        initBottomBar();
        // The second icon of the page title serves as the edit button; onClick matches its id.
        img = (ImageView) secondaryPageTitle.findViewById(R.id.iv2_second);
        img.setImageResource(R.drawable.modify);
        img.setOnClickListener(this);

    }


    public void initBottomBar() {
        HomeMenuBean homeMenu = Utils.getInstance().getHomeMenu("0008");

        Map<String, HomeMenuBean> mapChild = new HashMap<>();
        for (HomeMenuBean homeMenuBean : homeMenu.getChildMenu()) {

            mapChild.put(homeMenuBean.getModuleCode(), homeMenuBean);

            // The first pass adds one tab per shown child that has one of the three known codes,
            // in menu order, giving each tab its own normal and selected icons.
            if (homeMenuBean.getModuleCode().equals("00018") && homeMenuBean.getShow().equals("true")) {
                mBottomBar.addItem(new BottomBarTab(this, R.drawable.clock_in, R.drawable.clock_in_select, homeMenuBean.getModuleName()));
            } else if (homeMenuBean.getModuleCode().equals("00019") && homeMenuBean.getShow().equals("true")) {
                mBottomBar.addItem(new BottomBarTab(this, R.drawable.statistics, R.drawable.statistics_select, homeMenuBean.getModuleName()));
            } else if (homeMenuBean.getModuleCode().equals("00020") && homeMenuBean.getShow().equals("true")) {
                mBottomBar.addItem(new BottomBarTab(this, R.drawable.administer, R.drawable.administer_select, homeMenuBean.getModuleName()));
            }

        }

        int count = 0;
        // The second pass walks the same children in the same order, so the fragments line up with
        // the tabs added above; count advances for every shown child, whatever its code.
        for (HomeMenuBean homeMenuBean : homeMenu.getChildMenu()) {

            mapChild.put(homeMenuBean.getModuleCode(), homeMenuBean);
            if (homeMenuBean.getShow().equals("true")) {
                isNoRule = true;
                if (mFragments[count] == null) {
                    if (homeMenuBean.getModuleCode().equals("00018")) {
                        mFragments[count] = ClockInFragment.newInstance();
                    } else if (homeMenuBean.getModuleCode().equals("00019")) {
                        mFragments[count] = StatisticsFragment.newInstance();
                    } else if (homeMenuBean.getModuleCode().equals("00020")) {
                        mFragments[count] = AdministerFragment.newInstance();
                        // Kept separately so the tab listener can tell the administer page from
                        // the others by identity.
                        administerFragment = (AdministerFragment) mFragments[count];
                    }
                }
                count++;
            }
        }
        // Example: shown children 00018 and 00020 give slots [ClockInFragment, AdministerFragment]
        // and count 2, and both load with index 0, the clock-in page, shown first. With a single
        // shown child the bar is hidden and only slot 0 loads.
        if (count == 1) {
            mBottomBar.setVisibility(View.GONE);
            loadMultipleRootFragment(R.id.content, 0, mFragments[0]);
        } else if (count == 2) {
            loadMultipleRootFragment(R.id.content, 0,
                    mFragments[0],
                    mFragments[1]);
        } else if (count == 3) {
            loadMultipleRootFragment(R.id.content, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        } else if (!isNoRule) {
            // Reached only when no child is shown, since isNoRule and a non-zero count go
            // together.
            mLoadingLayout.showEmpty();
        }
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                if (mFragments[position] == administerFragment) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
                // showHideFragment shows the newly selected page and hides the previous one, both
                // looked up by tab position.
                showHideFragment(mFragments[position], mFragments[prePosition]);

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_attendance;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv2_second) {
            Intent intent = new Intent(this, NewAttendanceUnitActivity.class);
            intent.putExtra("type", "edit");
            // attendanceGroupId is null until backData has stored it, so a tap before the response
            // arrives passes null.
            intent.putExtra("attendanceGroupId", attendanceGroupId);
            startActivity(intent);
        }
    }

    @Override
    public void backData(Object data, String actionName) {
        NewLzyResponse newLzyResponse = (NewLzyResponse) data;
        // The group id is taken when the code is "0000", or "2008" while menu entry "00020" is
        // shown; any other code leaves the previous id in place.
        if (newLzyResponse.code.equals("0000") ||
                (newLzyResponse.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true"))) {
            attendanceGroupId = ((GetAttendancePageDataBean) newLzyResponse.data).getAttendance().getId();
        }
    }

    private void getAttIndex() {
        HashMap<String, String> mParams = new HashMap<>();
        String companyCode = Utils.getInstance().getCompanyCode();
        String telephone = Utils.getInstance().getTelephone();

        mParams.put("companycode", companyCode);
        mParams.put("mobileno", telephone);
        attendancePresenter.initData(mParams, "api/ets/getAttIndex");
    }

}
