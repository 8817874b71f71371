/*
 * Shows the user's repair history as two swipeable tabs, one fragment per tab, with the tab strip
 * following the ViewPager. It sends no requests itself, so it has no presenter and ignores
 * backData.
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
import com.garsatra.www.view.fragment.ReportHistoryDealFragment;
import com.garsatra.www.view.fragment.ReportHistoryUndisposedFragment;

import java.util.ArrayList;

/**
 * 报修历史
 */
public class ReprotHistoryActivity extends SecondBaseActivity implements View.OnClickListener {


    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    /**
     * Titles are handed to the adapter in the same order as mFragments: the unaccepted list first,
     * then the accepted one.
     */
    private final String[] mTitles = {
            "未受理", "已受理"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    FragmentAdapter mAdapter;


    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    protected void initdata() {

        mFragments.add(new ReportHistoryUndisposedFragment());
        mFragments.add(new ReportHistoryDealFragment());
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The adapter is set before the tab strip is attached, since the strip builds its tabs
        // from the pager's adapter.
        viewPager.setAdapter(mAdapter);
        tl_2.setViewPager(viewPager);
    }

    @Override
    public void backData(Object data, String name) {
    }

    @Override
    public int getView() {
        return R.layout.activity_repotr_history;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1_seocond:
                // A click on the iv1_seocond view closes the screen.
                finish();
                break;
        }
    }


}
