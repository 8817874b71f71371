/*
 * Shows a vertical list of office worker entries. initdata gives the RecyclerView a linear layout
 * manager, fills dataList with four identical fixed strings and hands that list to the adapter. No
 * presenter is created, and backData ignores whatever it receives.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.MobileOfficeRequestDetailRVAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MobileOfficeRequestMessageDetailActivity extends SecondBaseActivity {
    @BindView(R.id.office_worker)
    RecyclerView rvOfficeWorker;
    /**
     * Each initdata call appends four more entries, so a second call would show eight rows; the
     * adapter receives this same list object.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected void initdata() {
        // rvOfficeWorker must already be bound when initdata runs, and without a layout manager
        // the RecyclerView lays out no rows.
        rvOfficeWorker.setLayoutManager(new LinearLayoutManager(this));
        dataList.add("张三(13000000000)");
        dataList.add("张三(13000000000)");
        dataList.add("张三(13000000000)");
        dataList.add("张三(13000000000)");
        MobileOfficeRequestDetailRVAdapter mobileOfficeRequestDetailRVAdapter = new MobileOfficeRequestDetailRVAdapter(dataList);
        rvOfficeWorker.setAdapter(mobileOfficeRequestDetailRVAdapter);
    }

    @Override
    public void backData(Object msg, String methed) {

    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_mobile_office_request_message_detail;
    }
}
