/*
 * Complaint history screen with two tabs of ComplanintHistoryFragment pages, created with "0" and
 * "1". The pages go into a FragmentAdapter on the ViewPager, and the SlidingTabLayout follows that
 * pager using the titles in mTitles. No presenter is used.
 */
package com.garsatra.www.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.FragmentAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.ComplanintHistoryFragment;

import java.util.ArrayList;

public class ComplaintHisoryActivity extends SecondBaseActivity implements View.OnClickListener {
    /**
     * Titles are matched to fragments by position, so their order must follow the order of
     * mFragments.
     */
    private final String[] mTitles = {
            "未处理", "已处理"
    };
    FragmentAdapter mAdapter;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;

    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void initdata() {
        // The first page gets "0" and the second "1", matching the titles 未处理 and 已处理 by index.
        mFragments.add(new ComplanintHistoryFragment("0"));
        mFragments.add(new ComplanintHistoryFragment("1"));
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab layout reads its tab count and titles from the pager's adapter, so the adapter
        // must be set before this call.
        tl_2.setViewPager(viewPager);

    }


    @Override
    protected BasePresenter initPresent() {
        // Returns null; this screen makes no presenter requests.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1_seocond:
                finish();
                break;
        }
    }

    @Override
    public void backData(Object o, String modelCode) {

    }

    @Override
    public int getView() {
        return R.layout.activity_complaint_history;
    }

}
