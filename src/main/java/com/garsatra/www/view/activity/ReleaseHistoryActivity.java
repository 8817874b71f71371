/*
 * Shows the pass history as two swipeable tabs, both filtered by the same type extra from the
 * intent. initdata builds the two fragments, hands them to a FragmentAdapter with mTitles, and
 * links the tab strip to the pager. No presenter is made, so this screen sends no requests itself
 * and backData does nothing.
 */
package com.garsatra.www.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.FragmentAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.ReleaseHistoryDealFragment;
import com.garsatra.www.view.fragment.ReleaseHistoryUndisposedFragment;

import java.util.ArrayList;

/**
 * 放行历史: pending (status "1") and handled (status "2") passes, for the extra "type".
 */
public class ReleaseHistoryActivity extends SecondBaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    /**
     * Titles are matched to fragments by position, so this order must follow the order in which
     * initdata adds the fragments.
     */
    private final String[] mTitles = {"未处理", "已处理"};

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    protected void initdata() {
        String type = getIntent().getStringExtra("type");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ReleaseHistoryUndisposedFragment.newInstance(type));
        fragments.add(ReleaseHistoryDealFragment.newInstance(type));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        // Called after setAdapter, since the tab strip reads its tabs and titles from the pager's
        // adapter.
        tl_2.setViewPager(viewPager);
    }

    @Override
    public void backData(Object data, String name) {
    }

    @Override
    public int getView() {
        return R.layout.activity_release_history;
    }
}
