/*
 * Hosts the statistics pages in a ViewPager with a sliding tab strip, choosing daily, monthly and
 * personal pages from the visible child entries of home menu 00019. While building the view it
 * also requests the attendance home data. The reply either passes the work period to the monthly
 * page, or switches the loading layout to an empty or message state. Which one it does depends on
 * the reply code and on whether menu 00020 is shown.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.StatisticsFragmentPresenter;
import com.garsatra.www.view.activity.NewAttendanceUnitActivity;
import com.garsatra.www.view.adapter.FragmentAdapter;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:统计主页Fragment
 */
public class StatisticsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    FragmentAdapter mAdapter;

    private StatisticsFragmentPresenter statisticsFragmentPresenter;

    /**
     * One title per visible child menu entry, in menu order, with three slots.
     */
    private final String[] mTitles = new String[3];

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Kept apart from mFragments so backData can pass it the work period; it stays null when
     * module 000004 is not visible.
     */
    private MonthStatisticalFragment monthStatisticalFragment;


    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter initPresenter() {
        statisticsFragmentPresenter = new StatisticsFragmentPresenter(this);
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected View initView() {

        View view = View.inflate(getActivity(), R.layout.fragment_statistics, null);
        ButterKnife.bind(this, view);
        // The request goes out before the pages exist, so monthStatisticalFragment is checked for
        // null when the reply is handled.
        getAttIndex();
        initStatisticsFragmentdata();
        return view;

    }


    private void initStatisticsFragmentdata() {
        // a indexes mTitles and counts visible entries; a visible entry with an unlisted module
        // code still advances a without adding a page.
        int a = 0;
        for (HomeMenuBean homeMenuBean : Utils.getInstance().getHomeMenu("00019").getChildMenu()) {
            if (homeMenuBean.getShow().equals("true")) {
                if (mTitles[a] == null) {
                    if (homeMenuBean.getModuleCode().equals("000003")) {
                        mTitles[a] = "日统计";
                        mFragments.add(new DailyStatisticalFragment());
                    } else if (homeMenuBean.getModuleCode().equals("000004")) {
                        monthStatisticalFragment =  new MonthStatisticalFragment();
                        mFragments.add(monthStatisticalFragment);
                        mTitles[a] = "月统计";
                    } else if (homeMenuBean.getModuleCode().equals("000005")) {
                        mTitles[a] = "我的";
                        mFragments.add(new StatisticalMyFragment());
                    }
                }
                a++;
            }
        }
        // With one visible entry the strip is hidden and only the single page shows.
        if (a == 1) {//只有一个标签
            tl_2.setVisibility(View.GONE);
        }
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles);

        viewPager.setAdapter(mAdapter);
        tl_2.setViewPager(viewPager);

    }

    @Override
    public void backData(Object data, String who) {
        if ("api/ets/getAttIndex".equals(who)) {//查询首页数据 NewLzyResponse<GetAttendancePageDataBean>
            hideProgress();
            NewLzyResponse<GetAttendancePageDataBean> responseLzy = (NewLzyResponse<GetAttendancePageDataBean>) data;
            // Same acceptance rule as the personal page: 0000, or 2008 when menu 00020 is shown.
            if (responseLzy.code.equals("0000") || (responseLzy.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true"))) {
                if (responseLzy != null) {
                    if (monthStatisticalFragment!=null)
                       monthStatisticalFragment.setWeek(responseLzy.data.getAttendance().getWorkperiod());
                }
            }else if (responseLzy.code.equals("2007")) {
                // For code 2007 with menu 00020 shown, the empty view's to_build button opens
                // NewAttendanceUnitActivity to create a group (type new, empty group id) and
                // finishes the host activity; otherwise the state view is titled with a
                // no-attendance-group message.
                if (Utils.getInstance().getHomeMenu("00020").getShow().equals("true")) {
                    mLoadingLayout.showEmpty();
                    mLoadingLayout.setViewOncClickListener(R.id.to_build, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), NewAttendanceUnitActivity.class);
                            intent.putExtra("type", "new");
                            intent.putExtra("attendanceGroupId", "");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                }else{
                    mLoadingLayout.setViewText(R.id.title, "公司没有考勤组");
                    mLoadingLayout.showState();
                }
            }else if (responseLzy.code.equals("2008")){
                // Reached for 2008 only when menu 00020 is hidden, since the first branch takes
                // 2008 otherwise.
                mLoadingLayout.showState();
            }

        }
        }


    /**
     * 获取考勤首页数据
     */
    private void getAttIndex() {
        // The company code and phone are read from Utils on each call.
        HashMap<String, String> parms = new HashMap<>();
        String companyCode = Utils.getInstance().getCompanyCode();
        String telephone = Utils.getInstance().getTelephone();
        parms.put("companycode", companyCode);
        parms.put("mobileno", telephone);
        showProgress(true, "正在加载中....");
        statisticsFragmentPresenter.initData(parms, "api/ets/getAttIndex");
    }
}
