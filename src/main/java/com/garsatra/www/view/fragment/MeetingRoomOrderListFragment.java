/*
 * Shows a paged list of the user's meeting-room orders for one status, and lets each row be
 * cancelled, paid or opened in detail. Building the view binds the widgets and starts an automatic
 * refresh. onRefresh sends page 1 of api/meeting/mylist through the presenter, and the answers
 * come back in backData, which fills the date list and the adapter. onLoadMore asks for the next
 * page while it stays within totalPage, and isLoadMore tells backData whether to append rows or
 * rebuild the adapter. A cancel answer, or result code 999 from a started activity, runs the
 * refresh again.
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
import com.garsatra.www.view.activity.MeetingOrderPayActivity;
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

public class MeetingRoomOrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Set by newInstance before the fragment is built and sent as the status filter of every list
     * request; being static, it holds the last value passed to newInstance, for every instance.
     */
    private static String type;
    MeetingRoomOrderListPresent meetingRoomOrderListPresent;
    RecommendActivitiesAdpater recommendActivitiesAdpater;

    /**
     * Page count from the latest non-empty list answer; onLoadMore stops asking once currentpage
     * passes it. It is 0 until the first answer, so a load-more before then takes currentpage to
     * 2, finds 2 > 0 and reports no more data.
     */
    int totalPage;
    /**
     * Every row received since the last refresh, in arrival order; the click handler looks rows up
     * here by adapter position, so onRefresh clears it while backData rebuilds the adapter.
     */
    final List<MeetingRoomOrderListBean.ListBean> date = new ArrayList<>();

    public static MeetingRoomOrderListFragment newInstance(String t) {
        type = t;
        return new MeetingRoomOrderListFragment();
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
        // Must run after ButterKnife.bind, because it uses rv and mRefreshLayout.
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
        // Fires onRefresh, which loads page 1, so the listeners above must be registered first.
        mRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    protected void initData() {

    }

    /**
     * Page number last requested; onRefresh resets it to 1 and onLoadMore raises it before
     * checking totalPage.
     */
    int currentpage = 1;
    /**
     * Set by the last refresh or load-more, so backData knows whether to append the answer or let
     * it replace the list.
     */
    boolean isLoadMore;

    @Override
    public void backData(Object object, String interfaceName) {
        if ("api/meeting/mylist".equals(interfaceName)) {
            MeetingRoomOrderListBean meetingroomorderlistbeans = (MeetingRoomOrderListBean) object;
            // A null answer, a null list or an empty list all lead to the empty view, even when
            // the answer was for a load-more.
            if (meetingroomorderlistbeans != null && meetingroomorderlistbeans.getList() != null && meetingroomorderlistbeans.getList().size() >= 1) {
                this.totalPage = meetingroomorderlistbeans.getPages();
                date.addAll(meetingroomorderlistbeans.getList());
                loadingLayout.showContent();
                // On a load-more the existing adapter takes the new rows; otherwise a new adapter
                // is built from this page alone, matching the date list that was just cleared.
                if (isLoadMore) {
                    recommendActivitiesAdpater.addDate(meetingroomorderlistbeans.getList());
                } else {
                    recommendActivitiesAdpater = new RecommendActivitiesAdpater(getContext(), meetingroomorderlistbeans.getList());
                    rv.setAdapter(recommendActivitiesAdpater);
                }
                // The listener is set again on every answer, and the positions it receives index
                // into date.
                recommendActivitiesAdpater.setOnItemClickListener(new RecommendActivitiesAdpater.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.cancle_order:
                                // Goes ahead only while the current epoch seconds minus the
                                // integer that Utils.transForMilliSecond gives for the booking
                                // time is below 30 * 60 = 1800. For example, a difference of 1000
                                // sends the cancel request, and 2000 shows the expired toast
                                // instead.
                                if ((int) (System.currentTimeMillis() / 1000) - Utils.transForMilliSecond(date.get(position).getBookingtime()).intValue() < 30 * 60) {
                                    Map<String, String> requestLiteraryList = new HashMap<>();
                                    requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
                                    requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
                                    requestLiteraryList.put("accountid", "" + Utils.getInstance().getOperator());
                                    requestLiteraryList.put("ordercd", date.get(position).getOrdercd());
                                    meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/cancel");
                                    // The wait dialog stays up until backData gets the
                                    // api/meeting/cancel answer.
                                    WaitDialog.show(getActivity(), "载入中...");
                                } else {
                                    MyToast.showToask("此改商品已失效,请刷新界面");
                                }

                                break;
                            case R.id.go_pay:
                                if ((int) (System.currentTimeMillis() / 1000) - Utils.transForMilliSecond(date.get(position).getBookingtime()).intValue() < 30 * 60) {
                                    Intent intent = new Intent(getActivity(), MeetingOrderPayActivity.class);
                                    intent.putExtra("ordercd", date.get(position).getOrdercd());
                                    intent.putExtra("totle_price", date.get(position).getTotalprice());
                                    intent.putExtra("room_name", date.get(position).getConferencename());
                                    intent.putExtra("type", "2");
                                    intent.putExtra("address", date.get(position).getAddress());
                                    // Joins the start time with the second space-separated token
                                    // of the end time, so an end value such as 'X 11:30' adds only
                                    // '11:30'; an end time with no space throws here.
                                    intent.putExtra("time", date.get(position).getBookingstarttime() + "-" + date.get(position).getBookingendtime().split("[ ]")[1]);
                                    // onActivityResult handles request code 1000 by its result
                                    // code alone.
                                    startActivityForResult(intent, 1000);
                                } else {
                                    MyToast.showToask("此商品已失效,请刷新界面");
                                }
                                break;
                            // Tapping the row itself opens the detail screen without the time
                            // check.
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
            // Reloads from page 1 once the cancel answer arrives.
            mRefreshLayout.autoRefresh();//自动刷新
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 reloads the list, 1001 closes the host activity, and any other code
        // leaves the screen as it is.
        if (resultCode == 999) {
            mRefreshLayout.autoRefresh();//自动刷新
        } else if (resultCode == 1001) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first keeps date in step with the new adapter that backData builds from page 1.
        date.clear();
        isLoadMore = false;
        currentpage = 1;
        Map<String, String> requestLiteraryList = new HashMap<>();
        requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
        requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
        requestLiteraryList.put("accountid", Utils.getInstance().getOperator() + "");
        requestLiteraryList.put("status", type);
        requestLiteraryList.put("currentpage", currentpage + "");
        requestLiteraryList.put("pagenum", "10");
        meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/mylist");
        // The indicator closes as soon as the request is handed to the presenter, not when the
        // answer arrives.
        refreshLayout.finishRefresh();
        // Allows load-more again after an earlier finishLoadMoreWithNoMoreData.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Raised before the check. With totalPage 3 and currentpage 3 it becomes 4, so no request
        // is sent and the footer shows no more data until onRefresh resets it to 1.
        currentpage++;
        if (currentpage <= totalPage) {
            Map<String, String> requestLiteraryList = new HashMap<>();
            requestLiteraryList.put("companycode", Utils.getInstance().getCompanyCode());
            requestLiteraryList.put("mobileno", Utils.getInstance().getTelephone());
            requestLiteraryList.put("accountid", Utils.getInstance().getOperator() + "");
            requestLiteraryList.put("status", type);
            requestLiteraryList.put("currentpage", currentpage + "");
            requestLiteraryList.put("pagenum", "10");
            meetingRoomOrderListPresent.initData(requestLiteraryList, "api/meeting/mylist");
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only after the first non-empty answer, hence the null check; its
        // timers are stopped when the view is torn down.
        if (recommendActivitiesAdpater != null) {
            recommendActivitiesAdpater.cancelAllTimers();
        }
    }
}
