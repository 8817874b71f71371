/*
 * Shows attendance statistics as swipeable pages under a sliding tab strip, one page per shown
 * child of home menu "00019": daily, monthly or personal. initdata first sends the getAttIndex
 * request, showing a progress dialog, then builds the pages at once without waiting for the
 * answer. When the response reaches backData, the progress is hidden and the attendance group's
 * work period is handed to the monthly page if that page exists. Any activity result with result
 * code 1000 also finishes this screen.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.AttendanceDetailsPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.FragmentAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.DailyStatisticalFragment;
import com.garsatra.www.view.fragment.MonthStatisticalFragment;
import com.garsatra.www.view.fragment.StatisticalMyFragment;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class AttendanceDetailsActivity<MainPresenter> extends SecondBaseActivity {

    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Fixed at three entries; unused slots stay null, and the adapter receives the whole array.
     */
    private final String[] mTitles = new String[3];
    FragmentAdapter mAdapter;
    AttendanceDetailsPresenter attendanceDetailsPresenter;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    private MonthStatisticalFragment monthStatisticalFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected BasePresenter initPresent() {
        attendanceDetailsPresenter = new AttendanceDetailsPresenter(this);
        // The base class gets no presenter; requests go through the field set here.
        return null;
    }

    @Override
    protected void initdata() {
        getAttIndex();
        initStatisticsFragmentdata();
    }

    private void initStatisticsFragmentdata() {
        int count = 0;
        // count advances for every shown child, so a shown child with an unlisted code leaves its
        // title slot null and adds no fragment.
        for (HomeMenuBean homeMenuBean : Utils.getInstance().getHomeMenu("00019").getChildMenu()) {
            if (homeMenuBean.getShow().equals("true")) {
                if (mTitles[count] == null) {
                    if (homeMenuBean.getModuleCode().equals("000003")) {
                        mTitles[count] = "日统计";
                        mFragments.add(new DailyStatisticalFragment());
                    } else if (homeMenuBean.getModuleCode().equals("000004")) {
                        // Kept in a field so backData can pass it the work period later; stays
                        // null when the monthly page is not shown.
                        monthStatisticalFragment = new MonthStatisticalFragment();
                        mFragments.add(monthStatisticalFragment);
                        mTitles[count] = "月统计";
                    } else if (homeMenuBean.getModuleCode().equals("000005")) {
                        mTitles[count] = "我的";
                        mFragments.add(new StatisticalMyFragment());
                    }
                }
                count++;
            }
        }
        // Example: shown children 000003 and 000005 give titles ["日统计", "我的", null], fragments
        // [daily, mine] and count 2, so the tab strip stays; a single shown page hides it.
        if (count == 1) {
            tl_2.setVisibility(View.GONE);
        }
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tl_2.setViewPager(viewPager);
    }

    @Override
    public int getView() {
        return R.layout.activity_attendance_detail;
    }


    @Override
    public void backData(Object data, String actionName) {
        // Only the getAttIndex answer is handled here; hideProgress pairs with the showProgress
        // call in getAttIndex.
        if ("api/ets/getAttIndex".equals(actionName)) {
            hideProgress();
            NewLzyResponse newLzyResponse = (NewLzyResponse) data;
            // Accepted on code "0000", or on "2008" while menu entry "00020" is shown; other codes
            // leave the monthly page untouched.
            if (newLzyResponse.code.equals("0000") ||
                    (newLzyResponse.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true"))) {
                GetAttendancePageDataBean.AttendanceBean attendance = ((GetAttendancePageDataBean) newLzyResponse.data).getAttendance();
                if (monthStatisticalFragment != null) {
                    monthStatisticalFragment.setWeek(attendance.getWorkperiod());
                }
            }
        }

    }

    private void getAttIndex() {
        String companyCode = Utils.getInstance().getCompanyCode();
        String telephone = Utils.getInstance().getTelephone();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("companycode", companyCode);
        mParams.put("mobileno", telephone);
        showProgress(true, "正在加载中....");
        attendanceDetailsPresenter.initData(mParams, "api/ets/getAttIndex");
    }

}
