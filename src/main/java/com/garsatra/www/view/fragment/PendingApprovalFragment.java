/*
 * Shows a pull-to-refresh list of approval entries for the current operator, loaded page by page
 * through PendingApprovalPresenter. onRefresh and onLoadMore build a request in getNetworkData,
 * and the presenter answers in backData. backData turns each returned entry into an IStartBean
 * with a title and status text and appends it to iStartData, the list the IStartAdapter draws
 * from. Within each page, entries created within recentPeriod of now are appended before the rest.
 * Tapping a row opens ForMyApprovalToAuditActivity, and a result code of 1001 from any started
 * activity reloads the list from page 1.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.PendingApprovalBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.PendingApprovalPresenter;
import com.garsatra.www.view.activity.ForMyApprovalToAuditActivity;
import com.garsatra.www.view.adapter.IStartAdapter;
import com.garsatra.www.view.model.IStartBean;
import com.garsatra.www.view.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PendingApprovalFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.pending_approval_rv)
    RecyclerView recyclerView;
    @BindView(R.id.no_content)
    LinearLayout llNoContent;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Backing list shared with iStartAdapter; only onRefresh clears it, so each backData call
     * appends its page after the rows already shown.
     */
    final List<IStartBean> iStartData = new ArrayList();
    IStartAdapter iStartAdapter;
    /**
     * 1-based page index; onRefresh resets it to 1 and onLoadMore advances it before checking it
     * against totalPage.
     */
    int currentpage = 1;
    /**
     * Page count from the latest response; it stays 0 until the first response arrives, so a
     * load-more before then fetches nothing.
     */
    int totalPage;
    PendingApprovalPresenter pendingApprovalPresenter;
    /**
     * Operator id read once in initPresenter and sent as peopleid on every request.
     */
    int operator;

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {

        pendingApprovalPresenter = new PendingApprovalPresenter(this);
        operator = Utils.getInstance().getOperator();
        return pendingApprovalPresenter;
    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_pending_approval, null);
        ButterKnife.bind(this, view);
        initPendingApprovalData();
        return view;
    }

    private void initPendingApprovalData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Starts the first load through onRefresh, whose listener was registered just above.
        mRefreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        iStartAdapter = new IStartAdapter(R.layout.istart_rv_item_normal, R.layout.istart_rv_item_head, iStartData);
        recyclerView.setAdapter(iStartAdapter);
        iStartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that Utils.isFastClick flags, so repeated taps do not stack detail
                // screens.
                if (Utils.isFastClick()) {
                    return;
                }
                // position indexes iStartData directly, which holds because the adapter was built
                // on this same list.
                IStartBean iStartBean = iStartData.get(position);
                String type = iStartBean.getType();
                String id = iStartBean.getId();
                int isshow = iStartBean.getIsshow();
                Intent intent = new Intent(getActivity(),ForMyApprovalToAuditActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                intent.putExtra("isshow", isshow);
                // Request code 1000 is not checked on return; onActivityResult reacts to the
                // result code alone.
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void backData(Object t, String url) {

        // Only responses for the list endpoint are handled; other urls are ignored.
        if ("api/approve/queryApprovepeoplelist".equals(url)) {
            PendingApprovalBean pendingApprovalBean = (PendingApprovalBean) t;
            // A null bean leaves both the list and the empty view unchanged.
            if (pendingApprovalBean != null){
                totalPage = pendingApprovalBean.getTotalPage();
                List<PendingApprovalBean.ContextsBean> contexts = pendingApprovalBean.getContexts();
                // The empty view follows the page count, not the number of entries on this page.
                if (pendingApprovalBean.getTotalPage() == 0) {
                    llNoContent.setVisibility(View.VISIBLE);
                } else {
                    llNoContent.setVisibility(View.GONE);
                }
                String approvalType = "";
                String intApprovalState = "";
                // datetimes is shared across entries: when parsing a createtime throws, it keeps
                // the previous entry's value, or 0 for the first, and that value decides which
                // pass adds the entry.
                long datetimes = 0;
                // entries created within this period are listed before the older ones
                long recentPeriod = 1702967296L;
                boolean firstRecent = true;
                boolean firstOlder = true;
                // Captured once so both passes classify each entry against the same instant;
                // otherwise an entry near the boundary could be added by both passes or by
                // neither.
                long currentTimeMillis = System.currentTimeMillis();
                // First pass keeps entries whose difference is at most recentPeriod. An entry
                // whose difference is exactly 1702967296 is added here and skipped by the second
                // pass, which uses the complementary > test.
                for (int i = 0; i < contexts.size(); i++) {
                    String createtime = contexts.get(i).getCreatetime();
                    Date date = null;
                    try {
                        date = Utils.getInstance().stringToDate(createtime,"yyyy-MM-dd HH:mm:ss");
                        datetimes = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A createtime later than now gives a negative difference and counts as
                    // recent.
                    long time = currentTimeMillis - datetimes;
                    if (time > recentPeriod) {
                        continue;
                    }
                    // An approvestate outside 0 to 5 keeps the previous entry's status text, or
                    // the empty string for the first entry.
                    switch (contexts.get(i).getApprovestate()) {
                        case 0:
                            intApprovalState = "待审批";
                            break;
                        case 1:
                            intApprovalState = "审批中";
                            break;
                        case 2:
                            intApprovalState = "已通过";
                            break;
                        case 3:
                            intApprovalState = "已拒绝";
                            break;
                        case 4:
                            intApprovalState = "已撤销";
                            break;
                        case 5:
                            intApprovalState = "已转发";
                            break;
                    }

                    // A type code outside 0, 1, 2, 3 and 9 keeps the label of the previous entry
                    // (empty for the first).
                    switch (contexts.get(i).getApprovetype()) {
                        case 0:
                            approvalType = "请假申请";
                            break;
                        case 1:
                            approvalType = "出差申请";
                            break;
                        case 2:
                            approvalType = "外出申请";
                            break;
                        case 3:
                            approvalType = "补卡申请";
                            break;
                        case 9:
                            approvalType = "其它申请";
                            break;
                    }

                    if (firstRecent) {
                        // The title is 我的 for the signed-in user's own entries, otherwise the
                        // username plus 的, followed by the type label, ": " and the subject. For
                        // example, user X with type 2 and subject S gives X的外出申请: S. The id is
                        // converted to a String for the click extras.
                        iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : contexts.get(i).getUsername() + "的") + approvalType + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), intApprovalState, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                        firstRecent = false;
                    } else {
                        iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : contexts.get(i).getUsername() + "的") + approvalType + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), intApprovalState, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                    }
                }
                // Second pass over the same page appends the remaining entries, so recent ones
                // lead within a page while pages still follow in arrival order.
                for (int i = 0; i < contexts.size(); i++) {
                    String createtime = contexts.get(i).getCreatetime();
                    Date date = null;
                    try {
                        date = Utils.getInstance().stringToDate(createtime,"yyyy-MM-dd HH:mm:ss");
                        datetimes = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long time = currentTimeMillis - datetimes;
                    if (time <= recentPeriod) {
                        continue;
                    }
                    switch (contexts.get(i).getApprovestate()) {
                        case 0:
                            intApprovalState = "待审批";
                            break;
                        case 1:
                            intApprovalState = "审批中";
                            break;
                        case 2:
                            intApprovalState = "已通过";
                            break;
                        case 3:
                            intApprovalState = "已拒绝";
                            break;
                        case 4:
                            intApprovalState = "已撤销";
                            break;
                        case 5:
                            intApprovalState = "已转发";
                            break;
                    }

                    switch (contexts.get(i).getApprovetype()) {
                        case 0:
                            approvalType = "请假申请";
                            break;
                        case 1:
                            approvalType = "出差申请";
                            break;
                        case 2:
                            approvalType = "外出申请";
                            break;
                        case 3:
                            approvalType = "补卡申请";
                            break;
                        case 9:
                            approvalType = "其它申请";
                            break;
                    }

                    if (firstOlder) {
                        iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : contexts.get(i).getUsername() + "的") + approvalType + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), intApprovalState, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                        firstOlder = false;
                    } else {
                        iStartData.add(new IStartBean(false, "", (contexts.get(i).getUsername().equals(Utils.getInstance().getUserName()) ? "我的" : contexts.get(i).getUsername() + "的") + approvalType + ": " + contexts.get(i).getSubject(), contexts.get(i).getCreatetime(), intApprovalState, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                    }
                }
                // A single notify after both passes redraws the list with the whole appended page.
                iStartAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, so any activity returning 1001 reloads the list from page 1 via
        // onRefresh.
        switch (resultCode) {
            case 1001:
                mRefreshLayout.autoRefresh();//刷新
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears before requesting so the page-1 response in backData is not appended behind stale
        // rows.
        iStartData.clear();
        // iStartAdapter is created after autoRefresh is requested in initPendingApprovalData, so
        // it may still be null here.
        if (iStartAdapter != null) {
            iStartAdapter.notifyDataSetChanged();
        }
        currentpage = 1;
        getNetworkData(currentpage);
        // The indicator closes as soon as the request is sent, not when backData runs.
        // setNoMoreData(false) re-enables load-more after an earlier end of data.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the check. With totalPage 3 and currentpage 3, it becomes 4, nothing is
        // fetched and the footer shows no more data; onRefresh later resets it to 1.
        ++currentpage;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void getNetworkData(int currentpage) {
        // Every value is sent as a String; approvestate is fixed at 0 and shownum at 10 rows per
        // page.
        HashMap<String, String> map = new HashMap<>();
        map.put("peopleid", operator + "");
        map.put("approvestate", "0");
        map.put("currentpage", currentpage + "");
        map.put("shownum", "10");
        pendingApprovalPresenter.initData(map, "api/approve/queryApprovepeoplelist");
    }
}
