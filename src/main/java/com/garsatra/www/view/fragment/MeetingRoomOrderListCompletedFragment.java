/*
 * Shows a paged list of meeting-room orders with the status filter "5". The orders come from
 * "api/meeting/mylist" through a presenter and fill a RecyclerView inside a pull-to-refresh
 * layout. Building the view binds the widgets and starts an automatic refresh. onRefresh goes back
 * to page 1, and onLoadMore moves forward one page at a time until the reported page count is
 * passed. backData adds each page's rows to a shared list and creates or extends the adapter. A
 * row tap starts the order detail screen and passes that row's fields as extras.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomOrderListBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MeetingRoomOrderListPresent;
import com.garsatra.www.view.activity.MeetingRoomOrderDetilActivity;
import com.garsatra.www.view.adapter.RecommendActivitiesAdpater;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomOrderListCompletedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Set up in initPresenter; both request methods go through it, and backData receives its
     * results.
     */
    MeetingRoomOrderListPresent meetingRoomOrderListPresent;
    RecommendActivitiesAdpater recommendActivitiesAdpater;
    private static String type;
    /**
     * All rows loaded since the last refresh, in the same order as the adapter; the click handler
     * reads the tapped row from here by position.
     */
    final List<MeetingRoomOrderListBean.ListBean> date = new ArrayList();
    /**
     * Page number sent with each request: 1 after a refresh, raised by one on each load-more.
     */
    int currentpage = 1;
    /**
     * Tells backData whether the incoming page extends the current adapter or starts a new one.
     */
    boolean isLoadMore;
    /**
     * Total pages from the latest non-empty response. It is 0 until one arrives, so an early
     * load-more ends with no more data at once.
     */
    int totalPage;

    public static MeetingRoomOrderListCompletedFragment newInstance(String content) {
        // Kept in a static field, so all instances share whatever the latest call passed.
        type = content;
        return new MeetingRoomOrderListCompletedFragment();
    }

    @Override
    protected BasePresenter initPresenter() {
        meetingRoomOrderListPresent = new MeetingRoomOrderListPresent(this);
        return null;
    }

    @Override
    protected View initView() {
        // Uses the application context with no parent view. The views are bound next, before
        // initMeetingRoomData touches them.
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_meeting_roomorder_list, null);
        ButterKnife.bind(this, view);
        initMeetingRoomData();
        return view;
    }


    private void initMeetingRoomData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts onRefresh right away, so page 1 is requested when the view is created.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void backData(Object result, String currentUrl) {
        // Any other URL is ignored.
        if ("api/meeting/mylist".equals(currentUrl)) {
            final MeetingRoomOrderListBean meetingRoomOrderListBean = (MeetingRoomOrderListBean) result;
            // A null bean, a null list or zero rows shows the empty state; totalPage and the
            // adapter stay as they were.
            if (meetingRoomOrderListBean != null && meetingRoomOrderListBean.getList() != null && meetingRoomOrderListBean.getList().size()>=1){
                loadingLayout.showContent();
                totalPage = meetingRoomOrderListBean.getPages();
                date.addAll(meetingRoomOrderListBean.getList());
                // Example: after a refresh brings 10 rows and a load-more brings 3, the adapter
                // holds 13 rows and date holds the same 13.
                if (isLoadMore) {
                    recommendActivitiesAdpater.addDate(meetingRoomOrderListBean.getList());
                } else {
                    recommendActivitiesAdpater = new RecommendActivitiesAdpater(getContext(), meetingRoomOrderListBean.getList());
                    rv.setAdapter(recommendActivitiesAdpater);
                }
                // Attached again on every response because a refresh builds a new adapter;
                // position indexes into date.
                recommendActivitiesAdpater.setOnItemClickListener(new RecommendActivitiesAdpater.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        switch (v.getId()) {
                            case R.id.ll_item:
                                Intent intent = new Intent(getActivity(), MeetingRoomOrderDetilActivity.class);
                                // The detail screen reads these extras by key, including "statu",
                                // so the keys must stay as they are.
                                intent.putExtra("ordercd",date.get(position).getOrdercd());
                                intent.putExtra("totalprice",date.get(position).getTotalprice());
                                intent.putExtra("statu",date.get(position).getStatus());
                                intent.putExtra("conferencename",date.get(position).getConferencename());
                                intent.putExtra("address",date.get(position).getAddress());
                                intent.putExtra("starttime",date.get(position).getBookingstarttime());
                                intent.putExtra("endtime",date.get(position).getBookingendtime());
                                intent.putExtra("imageurl",date.get(position).getBigimg());
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }else {
                loadingLayout.showEmpty();
            }

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptied before requesting page 1, so the new rows are not added after the stale ones.
        date.clear();
        isLoadMore = false;
        currentpage = 1;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("companycode", Utils.getInstance().getCompanyCode());
        parameter.put("mobileno", Utils.getInstance().getTelephone());
        parameter.put("accountid", Utils.getInstance().getOperator() + "");
        // Status filter value sent to the server, along with the page number and a page size of
        // 10.
        parameter.put("status", "5");
        parameter.put("currentpage", currentpage + "");
        parameter.put("pagenum", "10");
        meetingRoomOrderListPresent.initData(parameter, "api/meeting/mylist");
        // Runs right after initData returns rather than when the data arrives.
        refreshLayout.finishRefresh();
        // Turns load-more back on after an earlier run hit the last page.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the comparison. With totalPage 2, the first load-more asks for page 2, and
        // the next reaches 3, which is over the limit, so no request is sent.
        this.currentpage++;
        isLoadMore = true;
        if (currentpage <= totalPage) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("companycode", Utils.getInstance().getCompanyCode());
            parameter.put("mobileno", Utils.getInstance().getTelephone());
            parameter.put("accountid", Utils.getInstance().getOperator() + "");
            parameter.put("status", "5");
            parameter.put("currentpage", currentpage + "");
            parameter.put("pagenum", "10");
            meetingRoomOrderListPresent.initData(parameter, "api/meeting/mylist");
            refreshLayout.finishLoadMore();
        } else {
            // Stays in this state until onRefresh clears it.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Left empty; loading is started by autoRefresh in initView.
     */
    @Override
    protected void initData() {

    }
}
