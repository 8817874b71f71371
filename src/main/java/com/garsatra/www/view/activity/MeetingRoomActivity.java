/*
 * Lists the meeting rooms of the user's building and opens a room's detail screen on tap. A
 * refresh clears the shared list and requests "api/meeting/list" with company, phone, account and
 * building from Utils. backData appends the reply to that list and switches the loading layout
 * between its empty and content states. The adapter holds the same list object, so notifying it
 * after each change is what updates the screen. A detail screen that finishes with result 1001
 * closes this list too.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomBean;
import com.garsatra.www.presenter.MeetingRoomPresent;
import com.garsatra.www.presenter.WorkPositionPresent;
import com.garsatra.www.view.adapter.MeetingRoomAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingRoomActivity<MainPresenter> extends SecondBaseActivity
        implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * This field has the same name as its class, so MeetingRoomAdapter in the method calls here
     * means the field, not the type.
     */
    MeetingRoomAdapter MeetingRoomAdapter;
    /**
     * Shared with the adapter; cleared on refresh and filled by backData.
     */
    List<MeetingRoomBean> listBean = new ArrayList<>();
    MeetingRoomPresent meetingRoomPresent;

    @Override
    protected WorkPositionPresent initPresent() {
        // Keeps the presenter in the field used for the list request, and hands null back to the
        // base class.
        meetingRoomPresent = new MeetingRoomPresent(this);
        return null;
    }

    @Override
    protected void initdata() {
        mRefreshLayout.setOnRefreshListener(this);
        // autoRefresh is requested before the adapter exists, which is why onRefresh checks the
        // adapter for null.
        mRefreshLayout.autoRefresh();
        MeetingRoomAdapter = new MeetingRoomAdapter(listBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(MeetingRoomAdapter);
        MeetingRoomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void backData(Object date, String url) {
        // An empty or null reply shows the empty state; otherwise the rows are appended to the
        // list that was emptied at the start of the refresh.
        List<MeetingRoomBean> list = (List<MeetingRoomBean>) date;
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            listBean.addAll(list);
            MeetingRoomAdapter.notifyDataSetChanged();
            loadingLayout.showContent();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        listBean.clear();
        // The first refresh may run before initdata has created the adapter.
        if (MeetingRoomAdapter != null) {
            MeetingRoomAdapter.notifyDataSetChanged();
        }
        HashMap paramsp = new HashMap<>();
        paramsp.put("companycode", Utils.getInstance().getCompanyCode());
        paramsp.put("mobileno", Utils.getInstance().getTelephone());
        paramsp.put("accountid", Utils.getInstance().getOperator() + "");
        paramsp.put("buildcode",Utils.getInstance().getBuildingCode());
        meetingRoomPresent.initData(paramsp, "api/meeting/list");
        // The refresh indicator stops right after the request is issued, not when backData
        // receives the reply.
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that come too quickly after the last one are dropped.
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, MeetingRoomDetilActivity.class);
        // The position indexes listBean, the same list the adapter shows.
        intent.putExtra("cid", listBean.get(position).getId());
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning 1001 closes this screen, whatever the request code.
        if (resultCode == 1001) {
            finish();
        }

    }

    @Override
    public int getView() {
        return R.layout.activity_meeting_room;
    }


    @Override
    public void hideProgress() {

    }


}
