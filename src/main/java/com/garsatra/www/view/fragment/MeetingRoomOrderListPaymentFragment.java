/*
 * Shows the paged list of meeting-room orders awaiting payment, always asking api/meeting/mylist
 * for status 2, and lets a row be cancelled or opened in detail. Building the view binds the
 * widgets and auto-refreshes. onRefresh asks for page 1, and onLoadMore asks for the next page
 * while it stays within totalPage. backData rebuilds or extends the adapter according to
 * isLoadMore and collects the rows in date. A cancel answer refreshes the list again.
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
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.activity.MeetingRoomOrderDetilActivity;
import com.garsatra.www.view.adapter.RecommendActivitiesAdpater;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 会议室
 * 代付款
 */
public class MeetingRoomOrderListPaymentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private static String type;
    MeetingRoomOrderListPresent meetingRoomOrderListPresent;
    RecommendActivitiesAdpater meetingRoomOrderAdapter;
    /**
     * Page count from the latest non-empty answer; it is 0 before any answer, so an early
     * load-more reports no more data.
     */
    int totalPage;
    /**
     * All rows since the last refresh, in arrival order; the click handler looks them up here by
     * position.
     */
    final List<MeetingRoomOrderListBean.ListBean> date = new ArrayList<>();


    public static MeetingRoomOrderListPaymentFragment newInstance(String t) {
        type = t;
        return new MeetingRoomOrderListPaymentFragment();
    }

    @Override
    protected BasePresenter initPresenter() {
        meetingRoomOrderListPresent = new MeetingRoomOrderListPresent(this);
        return null;
    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_meeting_roomorder_list, null);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because it uses the bound views.
        initMeetingRoomData();
        return view;
    }

    /***
     * 会议室
     * 订单
     */
    private void initMeetingRoomData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fires onRefresh, so the listeners above must already be set.
        mRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    protected void initData() {

    }

    /**
     * Page last requested; onRefresh resets it to 1 and onLoadMore raises it.
     */
    int currentpage = 1;
    /**
     * Tells backData whether the answer extends the list or replaces it.
     */
    boolean isLoadMore;

    @Override
    public void backData(Object object, String interfaceName) {
        if ("api/meeting/mylist".equals(interfaceName)) {
            MeetingRoomOrderListBean meetingRoomOrderListBeans = (MeetingRoomOrderListBean) object;
            // Null or empty answers show the empty view, whether they answer a refresh or a
            // load-more.
            if (meetingRoomOrderListBeans != null && meetingRoomOrderListBeans.getList() != null && meetingRoomOrderListBeans.getList().size() >= 1) {
                this.totalPage = meetingRoomOrderListBeans.getPages();
                loadingLayout.showContent();
                date.addAll(meetingRoomOrderListBeans.getList());
                // A load-more appends to the existing adapter; a refresh answer builds a new
                // adapter from this page, matching the date list that was just cleared.
                if (isLoadMore) {
                    meetingRoomOrderAdapter.addDate(meetingRoomOrderListBeans.getList());
                } else {
                    meetingRoomOrderAdapter = new RecommendActivitiesAdpater(getContext(), meetingRoomOrderListBeans.getList());
                    rv.setAdapter(meetingRoomOrderAdapter);
                }
                meetingRoomOrderAdapter.setOnItemClickListener(new RecommendActivitiesAdpater.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.cancle_order:
                                // Cancels only while the current epoch seconds minus the integer
                                // that Utils.transForMilliSecond gives for the booking time is
                                // below 30 * 60 = 1800. For example, 600 goes ahead, while 1900
                                // shows the expired toast.
                                if ((int) (System.currentTimeMillis() / 1000) - Utils.transForMilliSecond(date.get(position).getBookingtime()).intValue() < 30 * 60) {
                                    Map<String, String> requestLiteraryList = new HashMap<>();
                                    requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
                                    requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
                                    requestLiteraryList.put("accountid", "" + Utils.getInstance().getOperator());
                                    requestLiteraryList.put("ordercd", date.get(position).getOrdercd());
                                    meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/cancel");
                                    // Dismissed in backData when the api/meeting/cancel answer
                                    // arrives.
                                    WaitDialog.show(getActivity(), "载入中...");
                                } else {
                                    MyToast.showToask("此改商品已失效,请刷新界面");
                                }

                                break;
                            // Tapping the row opens the detail screen without the time check.
                            case R.id.ll_item:
                                Intent intent = new Intent(getActivity(), MeetingRoomOrderDetilActivity.class);
                                intent.putExtra("ordercd", date.get(position).getOrdercd());
                                intent.putExtra("totalprice", date.get(position).getTotalprice());
                                intent.putExtra("statu", date.get(position).getStatus());
                                intent.putExtra("conferencename", date.get(position).getConferencename());
                                intent.putExtra("address", date.get(position).getAddress());
                                intent.putExtra("starttime", date.get(position).getBookingstarttime());
                                intent.putExtra("endtime", date.get(position).getBookingendtime());
                                intent.putExtra("imageurl", date.get(position).getBigimg());
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });

            } else {
                loadingLayout.showEmpty();

            }
        } else if ("api/meeting/cancel".equals(interfaceName)) {
            WaitDialog.dismiss();
            // Reloads page 1 once the cancel answer arrives.
            mRefreshLayout.autoRefresh();//自动刷新
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing keeps date in step with the adapter that backData rebuilds from page 1.
        date.clear();
        currentpage = 1;
        isLoadMore = false;
        Map<String, String> requestLiteraryList = new HashMap<>();
        requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
        requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
        requestLiteraryList.put("accountid", Utils.getInstance().getOperator() + "");
        // The status is fixed at 2 here and in onLoadMore.
        requestLiteraryList.put("status", "2");
        requestLiteraryList.put("currentpage", currentpage + "");
        requestLiteraryList.put("pagenum", "10");
        meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/mylist");
        // Closes the indicator right after handing the request to the presenter, before any answer
        // comes back.
        refreshLayout.finishRefresh();
        // Allows load-more again after an earlier no-more-data state.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the check. With totalPage 2 and currentpage 2 it becomes 3, so nothing is
        // requested and the footer shows no more data until onRefresh resets it.
        currentpage++;
        isLoadMore = true;
        if (currentpage <= totalPage) {
            Map<String, String> requestLiteraryList = new HashMap<>();
            requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
            requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
            requestLiteraryList.put("accountid", Utils.getInstance().getOperator() + "");
            requestLiteraryList.put("status", "2");
            requestLiteraryList.put("currentpage", currentpage + "");
            requestLiteraryList.put("pagenum", "10");
            meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/mylist");
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
