/*
 * Shows meeting room orders in five tabs, each backed by a list fragment for one order status,
 * paired by position with the titles in mTitles. Clicking submit_btn opens the payment screen with
 * order details taken from this activity's own launch intent.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.FragmentAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.MeetingRoomOrderListAllFragment;
import com.garsatra.www.view.fragment.MeetingRoomOrderListCanceledFragment;
import com.garsatra.www.view.fragment.MeetingRoomOrderListCompletedFragment;
import com.garsatra.www.view.fragment.MeetingRoomOrderListFragment;
import com.garsatra.www.view.fragment.MeetingRoomOrderListPaymentFragment;

import java.util.ArrayList;

public class MeetingOrderActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {

    /**
     * Titles are paired with the fragments added in initdata by index, so both must stay in the
     * same order.
     */
    private final String[] mTitles = {
            "全部", "待支付", "已支付"
            , "已取消", "已完成"
    };
    /**
     * Filled by MeetingOrderActivity_ViewBinding from the layout ids.
     */
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    FragmentAdapter mAdapter;

    @Override
    public void backData(Object o, String flag) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getView() {
        return R.layout.activity_meeting_order;
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter is used; backData and hideProgress are left empty.
        return null;
    }

    @Override
    protected void initdata() {

        // Each fragment gets a status string: empty for the all tab, then 1, 2, 3 and 5 for the
        // others in tab order.
        mFragments.add(MeetingRoomOrderListAllFragment.newInstance(""));
        mFragments.add(MeetingRoomOrderListFragment.newInstance("1"));
        mFragments.add(MeetingRoomOrderListPaymentFragment.newInstance("2"));
        mFragments.add(MeetingRoomOrderListCanceledFragment.newInstance("3"));
        mFragments.add(MeetingRoomOrderListCompletedFragment.newInstance("5"));
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);

        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        viewPager.setAdapter(mAdapter);
        tl_2.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn://去支付
                submit();
                break;
        }
    }

    /**
     * Copies "ordercd" and "totle_price" unchanged and passes "name" on as "room_name"; a missing
     * extra is passed on as null.
     */
    private void submit() {
        Intent intent = new Intent(this, MeetingOrderPayActivity.class);
        intent.putExtra("ordercd", getIntent().getStringExtra("ordercd"));
        intent.putExtra("totle_price", getIntent().getStringExtra("totle_price"));
        intent.putExtra("room_name", getIntent().getStringExtra("name"));
        startActivity(intent);
    }


}
