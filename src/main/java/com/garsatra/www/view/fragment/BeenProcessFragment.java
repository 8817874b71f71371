/*
 * Shows a paged list of approval records fetched for the current operator, with pull-to-refresh
 * and load-more from SmartRefreshLayout. Building the view binds the widgets and calls
 * autoRefresh, which runs onRefresh: the shared list is cleared, the page counter is reset to 1
 * and page 1 is requested through the presenter. The presenter answers in backData, which turns
 * each record into an IStartBean, appends it to the list the adapter was built on and notifies the
 * adapter. Load-more requests later pages until currentpage passes the totalPage from the last
 * response, and tapping a row opens the audit screen for that record.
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
import com.garsatra.www.model.bean.BeenProcessBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.BeenProcessPresenter;
import com.garsatra.www.view.activity.IStartToAuditActivity;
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

public class BeenProcessFragment extends BaseFragment implements
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.been_process_rv)
    RecyclerView recyclerView;
    @BindView(R.id.no_content)
    LinearLayout llNoContent;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Kept in its own field; getNetworkData sends every request through it.
     */
    BeenProcessPresenter beenProcessPresenter;
    IStartAdapter iStartAdapter;
    /**
     * Backing list handed to IStartAdapter in its constructor; refresh clears it and backData
     * appends to it, so both must keep working on this one instance.
     */
    final List<IStartBean> iStartData = new ArrayList<>();
    /**
     * Page to request next; starts at 1, is reset to 1 on refresh and is incremented by
     * onLoadMore.
     */
    int currentpage = 1;
    /**
     * Page count from the latest response; it is 0 until a response arrives, so a load-more before
     * any answer ends with no more data.
     */
    int totalPage;
    /**
     * Operator id read once when the presenter is created and sent as peopleid with each request.
     */
    int operator;

    @Override
    protected BasePresenter initPresenter() {
        beenProcessPresenter = new BeenProcessPresenter(this);
        operator = Utils.getInstance().getOperator();
        return null;
    }

    @Override
    public void backData(Object data, String type) {
        // Only responses to the approval list request are handled; any other type is ignored.
        if ("api/approve/queryApprovepeoplelist".equals(type)) {
            BeenProcessBean beenProcessBean = (BeenProcessBean) data;
            if (beenProcessBean != null) {
                totalPage = beenProcessBean.getTotalPage();
                List<BeenProcessBean.ContextsBean> contextsBeans = beenProcessBean.getContexts();
                // A totalPage of 0 shows the empty placeholder; any other value hides it, even
                // when this page's list is empty.
                if (beenProcessBean.getTotalPage() == 0) {
                    llNoContent.setVisibility(View.VISIBLE);
                } else {
                    llNoContent.setVisibility(View.GONE);
                }
                // tempTime, status and atype live outside the loops. A record whose time fails to
                // parse keeps the previous record's time, or 0 for the very first, which sends it
                // to the older pass. A code that no case matches keeps the label set last, and
                // that label is empty only if none was set yet.
                long tempTime = 0;
                long currentTime = System.currentTimeMillis();
                String status = "";
                String atype = "";
                boolean headFlag = true;
                // first pass: recent entries
                for (int i = 0; i < contextsBeans.size(); i++) {
                    // Records are split by age, measured as System.currentTimeMillis() minus the
                    // parsed createtime. This pass appends those within the fixed threshold, so
                    // they come first, and the second pass appends the rest; server order is kept
                    // inside each group.
                    String timstamp = contextsBeans.get(i).getCreatetime();
                    try {
                        final Date date = Utils.getInstance().stringToDate(timstamp, "yyyy-MM-dd HH:mm:ss");
                        tempTime = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ((currentTime - tempTime) <= 1702967296) {
                        switch (contextsBeans.get(i).getApprovestate()) {
                            case 0:
                                status = "待审批";
                                break;
                            case 1:
                                status = "审批中";
                                break;
                            case 2:
                                status = "已通过";
                                break;
                            case 3:
                                status = "已拒绝";
                                break;
                            case 4:
                                status = "已撤销";
                                break;
                        }
                        switch (contextsBeans.get(i).getApprovetype()) {
                            case 0:
                                atype = "请假申请";
                                break;
                            case 1:
                                atype = "出差申请";
                                break;
                            case 2:
                                atype = "外出申请";
                                break;
                            case 3:
                                atype = "补卡申请";
                                break;
                            case 9:
                                atype = "其它申请";
                                break;
                            default:
                                break;
                        }
                        if (headFlag) {
                            headFlag = false;
                            // The title starts with "我的" when the record's username equals the
                            // logged-in user's name, otherwise with the username plus "的",
                            // followed by type label and subject. The id is stored as text for the
                            // click handler, and both headFlag branches add an identical entry.
                            iStartData.add(new IStartBean(false, "", (contextsBeans.get(i).getUsername().equals(
                                    Utils.getInstance().getUserName()) ? "我的" : contextsBeans.get(i).getUsername() + "的") + atype + ": " + contextsBeans.get(i).getSubject(),
                                    contextsBeans.get(i).getCreatetime(), status, contextsBeans.get(i).getId() + "", contextsBeans.get(i).getIsshow()));
                        } else {
                            iStartData.add(new IStartBean(false, "", (contextsBeans.get(i).getUsername().equals(
                                    Utils.getInstance().getUserName()) ? "我的" : contextsBeans.get(i).getUsername() + "的") + atype + ": " + contextsBeans.get(i).getSubject(),
                                    contextsBeans.get(i).getCreatetime(), status, contextsBeans.get(i).getId() + "", contextsBeans.get(i).getIsshow()));
                        }
                    }
                }
                // Reset so the first record of the older group takes the headFlag branch.
                headFlag = true;
                // second pass: older entries
                for (int i = 0; i < contextsBeans.size(); i++) {
                    String timstamp = contextsBeans.get(i).getCreatetime();
                    try {
                        final Date date = Utils.getInstance().stringToDate(timstamp, "yyyy-MM-dd HH:mm:ss");
                        tempTime = Utils.getInstance().dateToLong(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Complement of the first pass's test, so each record lands in exactly one of
                    // the two passes.
                    if ((currentTime - tempTime) > 1702967296) {
                        switch (contextsBeans.get(i).getApprovestate()) {
                            case 0:
                                status = "待审批";
                                break;
                            case 1:
                                status = "审批中";
                                break;
                            case 2:
                                status = "已通过";
                                break;
                            case 3:
                                status = "已拒绝";
                                break;
                            case 4:
                                status = "已撤销";
                                break;
                        }
                        switch (contextsBeans.get(i).getApprovetype()) {
                            case 0:
                                atype = "请假申请";
                                break;
                            case 1:
                                atype = "出差申请";
                                break;
                            case 2:
                                atype = "外出申请";
                                break;
                            case 3:
                                atype = "补卡申请";
                                break;
                            case 9:
                                atype = "其它申请";
                                break;
                            default:
                                break;
                        }
                        if (headFlag) {
                            headFlag = false;
                            iStartData.add(new IStartBean(false, "", (contextsBeans.get(i).getUsername().equals(
                                    Utils.getInstance().getUserName()) ? "我的" : contextsBeans.get(i).getUsername() + "的") + atype + ": " + contextsBeans.get(i).getSubject(),
                                    contextsBeans.get(i).getCreatetime(), status, contextsBeans.get(i).getId() + "", contextsBeans.get(i).getIsshow()));
                        } else {
                            iStartData.add(new IStartBean(false, "", (contextsBeans.get(i).getUsername().equals(
                                    Utils.getInstance().getUserName()) ? "我的" : contextsBeans.get(i).getUsername() + "的") + atype + ": " + contextsBeans.get(i).getSubject(),
                                    contextsBeans.get(i).getCreatetime(), status, contextsBeans.get(i).getId() + "", contextsBeans.get(i).getIsshow()));
                        }
                    }
                }
                // One notify after both passes; rows from this page are appended after earlier
                // pages, so load-more accumulates.
                iStartAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected View initView() {
        // Binding must come before initBeenProcessData, which uses mRefreshLayout and
        // recyclerView; those fields are null until ButterKnife.bind runs.
        View mView = View.inflate(MyApplication.getAppContext(), R.layout.fragment_been_process, null);
        ButterKnife.bind(this, mView);
        initBeenProcessData();
        return mView;
    }

    private void initBeenProcessData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.autoRefresh();//自动加载
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets both a normal and a head item layout and wraps iStartData directly, so
        // later changes to that list appear after a notify.
        iStartAdapter = new IStartAdapter(R.layout.istart_rv_item_normal, R.layout.istart_rv_item_head, iStartData);
        recyclerView.setAdapter(iStartAdapter);
        iStartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When Utils.isFastClick() reports a quick repeat tap, nothing is opened.
                if (Utils.isFastClick()) {
                    return;
                }
                // The position indexes iStartData directly, which lines up with the adapter
                // because the adapter was built on this same list.
                IStartBean istartBean = iStartData.get(position);
                String id = istartBean.getId();
                String atype = istartBean.getType();
                Intent mIntent = new Intent(getActivity(), IStartToAuditActivity.class);
                mIntent.putExtra("type", atype);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Clear and notify before requesting so old rows disappear at once. autoRefresh is called
        // before the adapter is created, so the adapter can still be null here.
        iStartData.clear();
        if (iStartAdapter != null) {
            iStartAdapter.notifyDataSetChanged();
        }
        currentpage = 1;
        getNetworkData(currentpage);
        // The refresh indicator is closed right after the request is sent, not when backData
        // arrives. Resetting no-more-data lets load-more work again after the end was reached.
        refreshlayout.finishRefresh();
        refreshlayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with totalPage 3, successive load-mores request pages 2 and 3, then the next
        // finds 4 > 3 and reports no more data; the counter keeps rising on later attempts until a
        // refresh resets it.
        currentpage++;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The argument is the page number, sent as currentpage; each request asks for 10 rows, with
     * approvestate fixed to 1, for the stored operator.
     */
    private void getNetworkData(int personId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("peopleid", "" + operator);
        params.put("approvestate", "1");
        params.put("currentpage", "" + personId);
        params.put("shownum", "10");
        beenProcessPresenter.initData(params, "api/approve/queryApprovepeoplelist");
    }

}
