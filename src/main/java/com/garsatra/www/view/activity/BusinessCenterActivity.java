/*
 * Shows two pages in a view pager, an ordering page at index 0 and a management page at index 1,
 * switched by a segmented radio group; the back button in the title closes the screen. initPresent
 * supplies no presenter, and backData ignores whatever it receives.
 */
package com.garsatra.www.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.XFragmentAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.fragment.FunctionManageFragment;
import com.garsatra.www.view.fragment.FunctionOrderViewpagerFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业对应的功能列表
 */

public class BusinessCenterActivity<MainPresenter> extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.TitleBackBtn)
    ImageView TitleBackBtn;   //title返回按钮
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.order)
    RadioButton order;
    @BindView(R.id.content)
    ViewPager viewPager;
    private XFragmentAdapter fragmentAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public void initView() {

        super.initView();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FunctionOrderViewpagerFragment());
        fragments.add(new FunctionManageFragment());
        // An adapter built once is reused if initView runs again, keeping the fragment list from
        // that first run.
        if (fragmentAdapter == null) {
            fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(fragmentAdapter);
        //默认选中第一项
        order.setChecked(true);
        TitleBackBtn.setOnClickListener(this);
        // Attached after order was checked, so that initial selection does not reach
        // onCheckedChanged; the pager already starts on item 0.
        segmented.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.TitleBackBtn:  // 返回
                finish();
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_business_center;
    }

    @Override
    public void backData(Object data, String actionName) {

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Radio button ids map to pager indexes, manage to 1 and order to 0; any other id leaves
        // the current page as it is.
        switch (checkId) {

            case R.id.manage:  // 切换到管理页面
                viewPager.setCurrentItem(1);
                break;
            case R.id.order:   // 切换到订购页面
                viewPager.setCurrentItem(0);
                break;

            default:
                break;

        }
    }
}
