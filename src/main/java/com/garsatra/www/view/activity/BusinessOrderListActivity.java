/*
 * Order list screen: a TabLayout over a ViewPager whose tab titles and page order type come from
 * CodeToValue, based on the intent extra "business_order_type". No presenter is created, and
 * backData does nothing.
 */
package com.garsatra.www.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.view.adapter.BusinessOrderPagerAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class BusinessOrderListActivity extends BaseActivity<CompanyInfoPresenter> {
    @BindView(R.id.tabLayout_order)
    TabLayout tabLayout_order;
    @BindView(R.id.viewPager_order)
    ViewPager viewPager_order;
    List<String> titles = new ArrayList<>();
    /**
     * Stays 1 until getBundleData reads the extra.
     */
    private int orderType = 1;
    BusinessOrderPagerAdapter businessOrderPagerAdapter;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;

    @Override
    protected CompanyInfoPresenter initPresent() {
        // Returns no presenter; the pages get their data through the pager adapter.
        return null;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        //订单状态类型
        orderType = getIntent().getExtras().getInt("business_order_type");
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter starts with the still-empty titles list; getTitles supplies the real titles
        // later through setData.
        businessOrderPagerAdapter = new BusinessOrderPagerAdapter(getSupportFragmentManager(), titles);
        viewPager_order.setAdapter(businessOrderPagerAdapter);
        // Tabs take their labels from the adapter's pages.
        tabLayout_order.setupWithViewPager(viewPager_order);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        viewPager_order.setOffscreenPageLimit(5);
        tabLayout_order.setTabMode(TabLayout.MODE_FIXED);
        tabLayout_order.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue));
        tabLayout_order.setTabTextColors(getResources().getColor(R.color.text_third_color),
                                         getResources().getColor(R.color.text_first_color)
        );
        tabLayout_order.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager_order.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Must run after the adapter is attached, because getTitles calls setOrderType and setData
        // on it.
        getTitles();

    }

    /**
     * 设置标签
     */
    private void getTitles() {
        // Replaces the field's list; the adapter receives the new list through setData below.
        titles = CodeToValue.getOrderListTopTitles(orderType);
        // The header text is the name of the order type.
        secondary_message_title.setIv1(CodeToValue.getOrderType(orderType));
        businessOrderPagerAdapter.setOrderType(orderType);
        businessOrderPagerAdapter.setData(titles);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_business_order;
    }


    @Override
    public void backData(Object o, String method) {

    }
}
