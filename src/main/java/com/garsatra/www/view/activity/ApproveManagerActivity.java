/*
 * Shows a tabbed approval manager: a ViewPager of fragments whose tab titles come from mapping
 * each code in ConstantConfig.CODE_APPROVE_TITLE_LIST through CodeToValue. initView first wires
 * the adapter and TabLayout with an empty title list, then getTitles fills that list and hands it
 * to the adapter. The data and list-update callbacks do nothing here.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.ApproveManagerPresenter;
import com.garsatra.www.view.ApproveManagerView;
import com.garsatra.www.view.adapter.CommonViewPageFragmentAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批管理界面
 */
public class ApproveManagerActivity extends BaseActivity<ApproveManagerPresenter> implements  ApproveManagerView {
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    @BindView(R.id.tabLayout_approve)
    TabLayout tabLayout_approve;
    @BindView(R.id.viewPager_approve)
    ViewPager viewPager_approve;
    List<String> titles = new ArrayList<>();
    CommonViewPageFragmentAdapter commonViewPageFragmentAdapter;//适配器
    @Override
    protected ApproveManagerPresenter initPresent() {
        return new ApproveManagerPresenter(this);
    }
    @Override
    public int initContentView() {
        return R.layout.activity_approve_manager;
    }
    @Override
    public void initView() {
        super.initView();
        // The adapter starts with the still-empty titles list, which getTitles fills after the
        // tabs are set up.
        commonViewPageFragmentAdapter = new CommonViewPageFragmentAdapter(getSupportFragmentManager(), titles);
        viewPager_approve.setAdapter(commonViewPageFragmentAdapter);
        tabLayout_approve.setupWithViewPager(viewPager_approve);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        viewPager_approve.setOffscreenPageLimit(2);
        // Fixed mode spreads all tabs across the width without scrolling.
        tabLayout_approve.setTabMode(TabLayout.MODE_FIXED);
        tabLayout_approve.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue));
        tabLayout_approve.setTabTextColors(getResources().getColor(R.color.text_third_color), getResources().getColor(R.color.text_first_color));
        tabLayout_approve.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager_approve.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getTitles();
    }
    private void getTitles() {
        // One title per code, in the array's order, so the tab order follows the array.
        for (int i = 0; i < ConstantConfig.CODE_APPROVE_TITLE_LIST.length; i++) {
            titles.add(CodeToValue.getApproveTitleStatus(ConstantConfig.CODE_APPROVE_TITLE_LIST[i]));
        }
        // Passes in the filled list, which is the same list object given to the adapter's
        // constructor.
        commonViewPageFragmentAdapter.setData(titles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void backData(Object dataSource, String url) {
    }

    @Override
    public void uodateHadDealList(List<?> tempList) {

    }

    @Override
    public void uodateNotDealList(List<?> tempList) {

    }
}
