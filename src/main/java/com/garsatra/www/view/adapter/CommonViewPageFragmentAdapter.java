/*
 * Supplies the pages for a tabbed approval list. setData builds one list fragment per tab name,
 * with arguments derived from that name. The pager reads fragments and titles by the same index.
 * Until setData runs there are no fragments and the page count is zero.
 */
package com.garsatra.www.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.view.fragment.ApproveManagerListFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPageFragmentAdapter extends FragmentPagerAdapter {
    List<String> mTabNameList;
    private List<Fragment> mFragmentList;
    private Fragment mCurFragment;


    public CommonViewPageFragmentAdapter(FragmentManager fm, List<String> tabNameList) {
        super(fm);
        this.mTabNameList = tabNameList;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);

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
        // The pager calls this with the visible page's fragment, so getCurrentFragment returns the
        // page last made primary, or null before any page is.
        mCurFragment = (Fragment) object;
    }

    Fragment getCurrentFragment(){
        return mCurFragment;
    }


    public void setData(List<String> tabNames){
        if(mFragmentList == null){
            mFragmentList = new ArrayList<>();
        }
        // The list is cleared and rebuilt, so repeated calls replace the pages instead of
        // appending to them. The titles come from the same list, which keeps index i in step for
        // getItem and getPageTitle.
        mFragmentList.clear();
        mTabNameList = tabNames;
        for (String tabname :tabNames) {
             ApproveManagerListFragment fragment = new ApproveManagerListFragment().setArguments(CodeToValue.getApproveTitleCode(tabname));
            mFragmentList.add(fragment);
        }
        this.notifyDataSetChanged();
    }
}
