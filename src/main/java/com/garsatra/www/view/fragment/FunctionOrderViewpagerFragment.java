/*
 * Builds a two-tab pager: initView inflates the layout, binds the pager and tab strip, adds a
 * pending-orders page and a completed-orders page, and links the tabs to the pager. It has no
 * presenter and ignores backData, because its pages make their own requests.
 */
package com.garsatra.www.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.FragmentAdapter;

import java.util.ArrayList;

public class FunctionOrderViewpagerFragment extends ViewPagerFragment{

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    FragmentAdapter mAdapter;
    /**
     * The titles pair with mFragments by index: "待处理" (pending) goes with FunctionOrderFragment
     * and "已完成" (completed) with FunctionOrderCompleteFragment.
     */
    private final String[] mTitles = {"待处理","已完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment1, null);
        ButterKnife.bind(this, view);
        mFragments.add(new FunctionOrderFragment());
        mFragments.add(new FunctionOrderCompleteFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab strip is linked only after the pager has its adapter, so it can read the page
        // titles.
        tl_2.setViewPager(viewPager);
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void backData(Object data, String apiPath) {

    }
}
