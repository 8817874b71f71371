/*
 * Lists the enterprises linked to the current user and opens JoinActivity for the one tapped.
 * initPresent creates the presenter and at once sends "m.company.relevance" with the company code,
 * phone number and account id from Utils. backData hides the progress and, for that method, builds
 * a new adapter from the returned list and attaches the click handler. initdata does nothing,
 * because all setup waits for the reply.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseHomePageBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.EnterpriseHomePagePresenter;
import com.garsatra.www.view.adapter.EnterpriseHomePageRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.EnterpriseHomePageItemBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看企业--之--主页面：显示关联的企业列表
 */

public class EnterpriseHomePageActivity<MainPresenter> extends SecondBaseActivity {
    EnterpriseHomePagePresenter enterpriseHomePagePresenter;
    @BindView(R.id.enterprise_home_page_rv)
    RecyclerView enterpriseHomePageRV;
    List<EnterpriseHomePageItemBean> listData = new ArrayList<>();

    @Override
    protected BasePresenter initPresent() {
        enterpriseHomePagePresenter = new EnterpriseHomePagePresenter(this);

        // A raw HashMap, because accountid is the int from getOperator while the other values are
        // strings.
        HashMap params = new HashMap<>();
        params.put("companycode", Utils.getInstance().getCompanyCode());
        params.put("mobileno", Utils.getInstance().getTelephone());
        params.put("accountid", Utils.getInstance().getOperator());
        // The progress dialog shown here is hidden by backData for any method, before it checks
        // which one replied.
        showProgress(true, "正在加载......");
        enterpriseHomePagePresenter.initData(params, "m.company.relevance");
        return enterpriseHomePagePresenter;
    }

    @Override
    public void backData(Object o, String method) {
        hideProgress();
        if ("m.company.relevance".equals(method)) {
            final EnterpriseHomePageBean homePageBean = (EnterpriseHomePageBean) o;
            // A null bean or a null list leaves the RecyclerView without an adapter, so the screen
            // stays empty.
            if (homePageBean == null || homePageBean.getDate() == null) {
                return;
            }
            // The layout manager and adapter are set on each reply, so a later reply replaces the
            // list.
            enterpriseHomePageRV.setLayoutManager(new LinearLayoutManager(this));
            EnterpriseHomePageRvAdapter enterpriseHomePageRvAdapter = new EnterpriseHomePageRvAdapter(homePageBean.getDate());
            enterpriseHomePageRV.setAdapter(enterpriseHomePageRvAdapter);
            //实现RecyclerView点击事件
            enterpriseHomePageRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    //跳到加入界面,带上buildcode值（企业码）

                    Intent intent = new Intent(EnterpriseHomePageActivity.this, JoinActivity.class);
                    // position indexes the same list the adapter was built on, so the tapped row's
                    // company code goes out as "buildcode", with this screen's name under
                    // "ActivityName".
                    intent.putExtra("buildcode", homePageBean.getDate().get(position).getCompanyCode().toString());
                    intent.putExtra("ActivityName", "EnterpriseHomePageActivity");
                    startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_enterprise_home_page;
    }

    @Override
    protected void initdata() {

    }
}
