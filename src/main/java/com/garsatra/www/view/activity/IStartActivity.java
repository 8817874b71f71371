/*
 * Shows the approval applications that the signed-in operator has started, as a paged list with
 * pull-to-refresh. A refresh clears iStartData, goes back to page one and asks IStartPresenter for
 * ten items. Load-more asks for the next page until totalPage is passed. The presenter answers
 * through backData, which turns each returned item into an IStartBean, adds the items whose age is
 * within jaruaryInterval before the older ones, and then notifies the adapter. Tapping a row opens
 * IStartToAuditActivity with that item's id, and a 1001 result from it starts a new refresh.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.IStart1Bean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.IStartPresenter;
import com.garsatra.www.view.adapter.IStartAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.IStartBean;
import com.garsatra.www.view.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 决策审批我发起的页面
 */

public class IStartActivity extends SecondBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Empty-state view. It is shown only when the server reports zero pages.
     */
    @BindView(R.id.no_content)
    LinearLayout llNoContent;
    @BindView(R.id.istart_rv)
    RecyclerView recyclerView;
    IStartAdapter iStartAdapter;
    /**
     * Backing list for the adapter, filled by backData. It is cleared on refresh and appended to
     * on each page response, so pages pile up in the order they arrive.
     */
    final List<IStartBean> iStartData = new ArrayList<>();
    /**
     * Age threshold compared with currentTimeMillis minus an item's parsed creation time. Items at
     * or under it are listed before items over it.
     */
    long jaruaryInterval = 1702967296L;
    /**
     * Page number, starting at 1, sent as currentpage. onRefresh resets it and onLoadMore advances
     * it.
     */
    int currentpage = 1;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Page count from the last response, 0 until the first one arrives. onLoadMore stops asking
     * once currentpage goes past it.
     */
    int totalPage;
    int operator;

    IStartPresenter iStartPresenter;

    @Override
    public int getView() {
        return R.layout.activity_istart;
    }

    @Override
    protected BasePresenter initPresent() {
        iStartPresenter = new IStartPresenter(this);
        return iStartPresenter;
    }

    /**
     * Sets the refresh listeners and requests an automatic refresh before building the list.
     * Because the refresh is requested before iStartAdapter exists, onRefresh checks the adapter
     * for null.
     */
    @Override
    protected void initdata() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets separate layouts for normal rows and head rows, together with the
        // iStartData list that backData fills.
        iStartAdapter = new IStartAdapter(R.layout.istart_rv_item_normal, R.layout.istart_rv_item_head, iStartData);
        recyclerView.setAdapter(iStartAdapter);
        iStartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeated taps, so a burst of taps opens only one detail screen.
                if (Utils.isFastClick())
                    return;
                String id = iStartData.get(position).getId();
                Intent intent = new Intent(IStartActivity.this, IStartToAuditActivity.class);
                intent.putExtra("id", id);
                // Request code 1000 is not checked on return; onActivityResult reacts only to
                // result code 1001.
                startActivityForResult(intent, 1000);
            }
        });

    }

    /**
     * Only the applications-list response is processed; other model names are ignored. The refresh
     * indicator is stopped here as well as in onRefresh.
     */
    @Override
    public void backData(Object object, String modelName) {
        if ("api/approve/queryApproveapplylists".equals(modelName)) {
            mRefreshLayout.finishRefresh();
            IStart1Bean bean = (IStart1Bean) object;

            if (bean != null) {
                totalPage = bean.getTotalPage();
                List<IStart1Bean.ContextsBean> contexts = bean.getContexts();
                // state and typeName are declared outside the loops. An item whose code matches no
                // case therefore keeps the label of the item processed before it, or an empty
                // label if it is the first.
                String state = "";
                long currentTime = System.currentTimeMillis();
                long createLong = 0;
                String typeName = "";

                // A totalPage of 0 means no results at all, so the empty view is shown. Any other
                // value hides it, even if this page's list is empty.
                if (bean.getTotalPage() == 0) {
                    llNoContent.setVisibility(View.VISIBLE);
                } else {
                    llNoContent.setVisibility(View.GONE);

                }
                //先添加间隔以内的数据
                boolean flag = true;
                // First pass adds only items whose age is within jaruaryInterval. Example: a page
                // holds A (older than the threshold), then B and C (both newer). B and C are added
                // here and A in the second pass, so recent items come first and server order is
                // kept within each group.
                for (int i = 0; i < contexts.size(); i++) {
                    String currentDateString = contexts.get(i).getCreatetime();

                    try {
                        // If parsing throws, the exception is printed and createLong keeps its
                        // previous value (0 for the first item), so the age check uses that
                        // earlier value.
                        Date date = Utils.getInstance().stringToDate(currentDateString, "yyyy-MM-dd HH:mm:ss");
                        createLong = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long currentInterval = currentTime - createLong;
                    Log.d("davi", "currentTime - createLong " + currentInterval);
                    Log.d("davi", "jaruaryInterval " + jaruaryInterval);
                    if (currentInterval <= jaruaryInterval) {
                        // Maps the application state codes 0 to 5 to their display labels; any
                        // other code leaves state unchanged.
                        switch (contexts.get(i).getApprovestate()) {
                            case 0:
                                state = "待审批";
                                break;
                            case 1:
                                state = "审批中";
                                break;
                            case 2:
                                state = "已通过";
                                break;
                            case 3:
                                state = "已拒绝";
                                break;
                            case 4:
                                state = "已撤销";
                                break;
                            case 5:
                                state = "已转发";
                                break;
                        }
                        int approvetype = contexts.get(i).getApprovetype();
                        // Maps the type code to its label. Codes 0 to 3 and 9 are known; any other
                        // code leaves typeName unchanged.
                        switch (approvetype) {
                            case 0:
                                typeName = "请假申请";
                                break;
                            case 1:
                                typeName = "出差申请";
                                break;
                            case 2:
                                typeName = "外出申请";
                                break;
                            case 3:
                                typeName = "补卡申请";
                                break;
                            case 9:
                                typeName = "其它申请";
                                break;
                        }
                        //第一条间隔以内的数据，更改标志位
                        if (flag) {
                            flag = false;
                            // The title starts with 我的 when the item's username equals the
                            // signed-in user, otherwise with the username followed by 的, and then
                            // adds the type label and the subject. For example, username userA,
                            // type 0 and subject S give userA的请假申请: S. The numeric id is turned
                            // into a String.
                            iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : (contexts.get(i).getUsername() + "的")) + typeName + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), state, "" + contexts.get(i).getId(), contexts.get(i).getIsshow()));

                        } else {
                            iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : (contexts.get(i).getUsername() + "的")) + typeName + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), state, "" + contexts.get(i).getId(), contexts.get(i).getIsshow()));
                        }
                    }
                }

                //再添加间隔以外的数据
                boolean flag1 = true;
                // Second pass over the same items. It adds only those older than jaruaryInterval,
                // after all the recent ones.
                for (int i = 0; i < contexts.size(); i++) {
                    String currentDateString = contexts.get(i).getCreatetime();
                    try {
                        Date date = Utils.getInstance().stringToDate(currentDateString, "yyyy-MM-dd HH:mm:ss");
                        createLong = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long currentInterval = currentTime - createLong;
                    if (currentInterval > jaruaryInterval) {
                        switch (contexts.get(i).getApprovestate()) {
                            case 0:
                                state = "待审批";
                                break;
                            case 1:
                                state = "审批中";
                                break;
                            case 2:
                                state = "已通过";
                                break;
                            case 3:
                                state = "已拒绝";
                                break;
                            case 4:
                                state = "已撤销";
                                break;
                            case 5:
                                state = "已转发";
                                break;
                        }
                        int approvetype = contexts.get(i).getApprovetype();
                        switch (approvetype) {
                            case 0:
                                typeName = "请假申请";
                                break;
                            case 1:
                                typeName = "出差申请";
                                break;
                            case 2:
                                typeName = "外出申请";
                                break;
                            case 3:
                                typeName = "补卡申请";
                                break;
                            case 9:
                                typeName = "其它申请";
                                break;
                        }


                        //第一条间隔以外的数据，更改标志位
                        if (flag1) {
                            flag1 = false;
                            iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : (contexts.get(i).getUsername() + "的")) + typeName + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), state, "" + contexts.get(i).getId(), contexts.get(i).getIsshow()));
                        } else {
                            iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : (contexts.get(i).getUsername() + "的")) + typeName + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), state, "" + contexts.get(i).getId(), contexts.get(i).getIsshow()));
                        }
                    }
                }
                // One full notify runs after both passes, because items are appended to the end of
                // the existing list.
                iStartAdapter.notifyDataSetChanged();

            }


        }
    }


    /**
     * Clears and redraws the list before requesting page one, so old rows are not shown while the
     * request is pending. setNoMoreData(false) turns load-more back on after an earlier run
     * reached the last page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //重置数据等，然后再访问一下获取最新数据
        iStartData.clear();
        if (iStartAdapter != null) {
            iStartAdapter.notifyDataSetChanged();
        }
        currentpage = 1;
        getNetworkData(currentpage);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The page number is advanced before the check. Example: with totalPage 3 and currentpage
        // 3, it becomes 4, 4 <= 3 fails, and the footer reports no more data without sending a
        // request.
        currentpage++;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            // finishLoadMore is called right after the request is sent, not when the response
            // arrives.
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Builds the query for one page: the operator id as originatorid, the page number, and a fixed
     * page size of 10, all as strings. The response comes back through backData under the same
     * model name.
     */
    private void getNetworkData(int currentpage) {

        operator = Utils.getInstance().getOperator();
        HashMap map = new HashMap<>();

        map.put("originatorid", "" + Utils.getInstance().getOperator());
        map.put("currentpage", "" + currentpage);
        map.put("shownum", "10");

        iStartPresenter.initData(map, "api/approve/queryApproveapplylists");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IStartToAuditActivity sets 1001 once its update response arrives. Refreshing reloads the
        // list from page one so changed states appear.
        if (resultCode == 1001) {
            mRefreshLayout.autoRefresh();
        }
    }

}
