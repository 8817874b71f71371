/*
 * Feeds a ViewPager with one BusinessOrderListFragment per tab name. Each fragment gets arguments
 * built from the tab's status code and the adapter's order type. setData rebuilds the fragment
 * list and the titles together, so positions stay aligned. setPrimaryItem records the page being
 * shown, which getCurrentFragment then returns.
 */
package com.garsatra.www.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.view.fragment.BusinessOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderPagerAdapter extends FragmentPagerAdapter {
    private Fragment mCurFragment;
    private List<Fragment> mFragmentList;
    private List<String> mTabNameList;
    /**
     * Read only inside setData. setOrderType has no effect until setData runs again, and the
     * constructor's call always uses 1.
     */
    private int orderType = 1;

    public BusinessOrderPagerAdapter(FragmentManager fm,List<String> mTabNameList) {
        super(fm);
        setData(mTabNameList);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNameList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurFragment = (Fragment) object;
    }
    Fragment getCurrentFragment() {
        return mCurFragment;
    }

    public void setData(List<String> mTabNameList){
        if(mFragmentList==null){
            mFragmentList=new ArrayList<>();
        }
        mFragmentList.clear();
        this.mTabNameList=mTabNameList;
        for (String tabName:mTabNameList){
            // The tab name is first mapped to a status code, which is then combined with orderType
            // to form the fragment's arguments.
            BusinessOrderListFragment businessOrderListFragment=new BusinessOrderListFragment().setArguments(CodeToValue.detailStatusToNormalCode(orderType, CodeToValue.getOrderStatusCode(tabName)));
            mFragmentList.add(businessOrderListFragment);
        }
      // Tells the pager that the page count and titles may have changed after the rebuild.
      notifyDataSetChanged();
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
