/*
 * Shows the user's meeting-room bookings as a paged list with pull-to-refresh and load-more. Each
 * row can be cancelled, paid or opened in a detail screen. Refresh and load-more send request maps
 * through MeetingRoomOrderListPresent under the key "api/meeting/mylist". Replies arrive in
 * backData, which appends rows to the shared date list and then either builds a new adapter or
 * adds to the current one, depending on isLoadMore. A cancel goes out under "api/meeting/cancel",
 * and its reply starts another refresh. Cancel and pay are offered only inside a 1800-second
 * window measured from the booking time.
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

/**
 * @description: 会议室预订
 */
public class MeetingRoomOrderListAllFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Static, so each newInstance call overwrites the single value shared by every instance of
     * this fragment.
     */
    private static String type;
    /**
     * Created in initPresenter and used for every request this fragment sends.
     */
    MeetingRoomOrderListPresent meetingRoomOrderListPresent;
    /**
     * Built on a non-empty reply while isLoadMore is false. Load-more replies add rows to it.
     */
    RecommendActivitiesAdpater recommendActivitiesAdpater;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds every row received since the last refresh, in display order. Click positions index
     * straight into it, so it must stay in step with the adapter's rows.
     */
    final List<MeetingRoomOrderListBean.ListBean> date = new ArrayList<>();
    /**
     * Page count from the last non-empty reply. It starts at 0 and sets the limit for load-more.
     */
    private int totalPage;
    /**
     * The 1-based page most recently requested.
     */
    private int currentpage = 1;
    /**
     * Tells backData whether a reply extends the current adapter or replaces it.
     */
    private boolean isLoadMore;

    public static MeetingRoomOrderListAllFragment newInstance(String type) {
        MeetingRoomOrderListAllFragment.type = type;
        return new MeetingRoomOrderListAllFragment();
    }

    @Override
    protected BasePresenter initPresenter() {

        // Keeps the presenter in its own field and returns null to the base class.
        meetingRoomOrderListPresent = new MeetingRoomOrderListPresent(this);
        return null;
    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_meeting_roomorder_list, null);
        ButterKnife.bind(this, view);
        // Runs after bind because it uses mRefreshLayout and rv.
        initMeetingRoomData();
        return view;
    }

    private void initMeetingRoomData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // autoRefresh triggers onRefresh, which sends the request for the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void backData(Object json, String s) {
        // Replies are told apart by the request key passed to initData.
        if ("api/meeting/mylist".equals(s)) {
            MeetingRoomOrderListBean meetingRoomOrderListBean = (MeetingRoomOrderListBean) json;
            // A null reply, a null list or an empty list shows the empty state. In that case
            // totalPage, date and the adapter are left unchanged.
            if (meetingRoomOrderListBean != null && meetingRoomOrderListBean.getList() != null && meetingRoomOrderListBean.getList().size() >= 1) {
                totalPage = meetingRoomOrderListBean.getPages();
                loadingLayout.showContent();
                date.addAll(meetingRoomOrderListBean.getList());
                // Example: a refresh sets isLoadMore to false, so the page-1 reply builds a new
                // adapter. Pulling up sets it to true, so page 2's rows are added to that adapter.
                if (isLoadMore) {
                    recommendActivitiesAdpater.addDate(meetingRoomOrderListBean.getList());
                } else {
                    recommendActivitiesAdpater = new RecommendActivitiesAdpater(getContext(), meetingRoomOrderListBean.getList());
                    rv.setAdapter(recommendActivitiesAdpater);
                }
                //取消订单、去支付、查看详情
                recommendActivitiesAdpater.setOnItemClickListener(new RecommendActivitiesAdpater.OnItemClickListener() {
                    // The adapter reports which child view was tapped. Ids other than the three
                    // cases below do nothing.
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.cancle_order:
                                // Current time in whole seconds, cast to int.
                                int sysTime = (int) (System.currentTimeMillis() / 1000);
                                int dataTime = Utils.transForMilliSecond(date.get(position).getBookingtime());
                                // Example: if transForMilliSecond gives 1000000 and now is
                                // 1001000, the difference is 1000, which is under 1800, so the
                                // cancel is sent. At 1002000 the difference is 2000 and the
                                // expired toast shows instead. A booking time later than now gives
                                // a negative difference, which also passes.
                                if (sysTime - dataTime < 1800) {
                                    //1800表示半小时  未过期
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("companycode", Utils.getInstance().getCompanyCode());
                                    map.put("mobileno", Utils.getInstance().getTelephone());
                                    map.put("accountid", Utils.getInstance().getOperator() + "");
                                    map.put("ordercd", date.get(position).getOrdercd());
                                    // The reply arrives in backData under this key, which
                                    // dismisses the dialog and refreshes the list.
                                    meetingRoomOrderListPresent.initData(map, "api/meeting/cancel");
                                    // The wait dialog stays up until backData handles the cancel
                                    // reply.
                                    WaitDialog.show(getActivity(), "载入中...");
                                } else {
                                    MyToast.showToask("此改商品已失效,请刷新界面");
                                }
                                break;
                            case R.id.go_pay:
                                int sysTime1 = (int) (System.currentTimeMillis() / 1000);
                                int dataTime1 = Utils.transForMilliSecond(date.get(position).getBookingtime());
                                // Uses the same 1800-second window as cancel.
                                if ((sysTime1 - dataTime1) < 1800) {
                                    //1800表示半小时  未过期
                                    Intent intent = new Intent(getActivity(), MeetingOrderPayActivity.class);
                                    intent.putExtra("ordercd", date.get(position).getOrdercd());
                                    intent.putExtra("totle_price", date.get(position).getTotalprice());
                                    intent.putExtra("room_name", date.get(position).getConferencename());
                                    intent.putExtra("type", "2");
                                    //地址
                                    intent.putExtra("address", date.get(position).getAddress());
                                    //时间
                                    intent.putExtra("time", date.get(position).getBookingstarttime()+"-"+(date.get(position).getBookingendtime().split("[ ]")[1]));
                                    // The time extra, built just above, is the start time, then a
                                    // dash, then the text between the first and second space of
                                    // the end time. For example, an end time of "D 15:00" gives
                                    // "-15:00" after the start. An end time with no space throws
                                    // ArrayIndexOutOfBoundsException.
                                    startActivityForResult(intent, 1000);
                                } else {
                                    MyToast.showToask("此商品已失效,请刷新界面");
                                }
                                break;
                            // Tapping the row body opens the detail screen with no time check.
                            case R.id.ll_item:
                                Intent intent1 = new Intent(getActivity(), MeetingRoomOrderDetilActivity.class);
                                intent1.putExtra("ordercd", date.get(position).getOrdercd());
                                intent1.putExtra("totalprice", date.get(position).getTotalprice());
                                intent1.putExtra("statu", date.get(position).getStatus());
                                intent1.putExtra("conferencename", date.get(position).getConferencename());
                                intent1.putExtra("address", date.get(position).getAddress());
                                intent1.putExtra("starttime", date.get(position).getBookingstarttime());
                                intent1.putExtra("endtime", date.get(position).getBookingendtime());
                                intent1.putExtra("imageurl", date.get(position).getBigimg());
                                startActivity(intent1);
                                break;
                        }
                    }
                });

            } else {
                // Shown for an empty reply on load-more as well as on refresh.
                loadingLayout.showEmpty();
            }
        } else if ("api/meeting/cancel".equals(s)) {
            // The list is refreshed so the cancelled order shows its new state.
            WaitDialog.dismiss();
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the rows and resets paging, so the page-1 reply builds a fresh adapter.
        date.clear();
        isLoadMore = false;
        currentpage = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("companycode", Utils.getInstance().getCompanyCode());
        map.put("mobileno", Utils.getInstance().getTelephone());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        // An empty status filter is sent, and pagenum asks for 10 rows per page.
        map.put("status", "");
        map.put("currentpage", currentpage + "");
        map.put("pagenum", "10");
        meetingRoomOrderListPresent.initData(map, "api/meeting/mylist");
        // finishRefresh runs as soon as initData returns, not when backData gets the reply.
        refreshLayout.finishRefresh();
        // Turns load-more back on after an earlier no-more-data state.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the check. Example with totalPage 3: two pulls request
        // pages 2 and 3. The third pull makes currentpage 4 and shows no more data. Only a refresh
        // sets currentpage back to 1.
        currentpage++;
        isLoadMore = true;
        if (currentpage <= totalPage) {
            HashMap<String, String> map = new HashMap<>();
            map.put("companycode", Utils.getInstance().getCompanyCode());
            map.put("mobileno", Utils.getInstance().getTelephone());
            map.put("accountid", Utils.getInstance().getOperator() + "");
            map.put("status", "");
            map.put("currentpage", currentpage + "");
            map.put("pagenum", "10");
            meetingRoomOrderListPresent.initData(map, "api/meeting/mylist");
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers when the view is destroyed. The adapter is null if no
        // non-empty list reply ever arrived.
        if (recommendActivitiesAdpater != null) recommendActivitiesAdpater.cancelAllTimers();
    }
}
