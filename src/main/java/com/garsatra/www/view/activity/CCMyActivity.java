/*
 * Lists approval records that were copied to the current user, page by page, with pull-to-refresh
 * and load-more. initdata wires the refresh layout to this activity and starts an automatic
 * refresh. onRefresh clears the list and requests page 1, while onLoadMore requests the next page
 * until totalPage is reached; both go through getNetworkData to the presenter. The presenter's
 * reply comes back to backData, which turns each record into an IStartBean with state, type and
 * heading text, appends them to the shared iStartData list and notifies the adapter. Tapping an
 * item opens CCMyToAuditActivity with that record's type, id and isshow.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.CCMyBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.CCMyPresenter;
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

public class CCMyActivity extends SecondBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.cc_my_rv)
    RecyclerView recyclerView;
    @BindView(R.id.no_content)
    LinearLayout llNoContent;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private IStartAdapter iStartAdapter;
    CCMyPresenter ccMyPresenter;
    /**
     * Backing list shared by the adapter and the click handler, so an item's position indexes it
     * directly. onRefresh clears it, and backData only appends to it.
     */
    final List<IStartBean> iStartData = new ArrayList<>();

    /**
     * One-based number of the last requested page. totalPage comes from the latest reply and
     * bounds onLoadMore.
     */
    int currentpage = 1;
    int totalPage;

    @Override
    protected BasePresenter initPresent() {
        ccMyPresenter = new CCMyPresenter(this);
        return ccMyPresenter;
    }

    @Override
    protected void initdata() {

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The automatic refresh runs onRefresh, which requests page 1, so no separate first
        // request is made here.
        mRefreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        iStartAdapter = new IStartAdapter(R.layout.istart_rv_item_normal, R.layout.istart_rv_item_head, iStartData);
        recyclerView.setAdapter(iStartAdapter);

        iStartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that come too soon after the previous one are dropped.
                if (Utils.isFastClick()) {
                    return;   // 防止点击过快
                }
                IStartBean iStartBean = iStartData.get(position);

                String ty = iStartBean.getType();
                String idx = iStartBean.getId();
                int isshow = iStartBean.getIsshow();

                Intent intent = new Intent(CCMyActivity.this, CCMyToAuditActivity.class);
                // The record's type and id are passed as strings and isshow as an int, as the
                // IStartBean getters return them.
                intent.putExtra("type",ty);
                intent.putExtra("id",idx);
                intent.putExtra("isshow",isshow);
                startActivity(intent);

            }
        });

    }

    @Override
    public int getView() {
        return R.layout.activity_cc_my;
    }

    @Override
    public void backData(Object mode, String flag) {
        String type = "";
        String state = "";
        // Only the reply for the carbon-copy list request is handled; other flags are ignored, and
        // a null reply changes nothing.
        if ("api/approve/queryCarboncopylist".equals(flag)) {
            CCMyBean ccMyBean = (CCMyBean) mode;
            if (ccMyBean != null) {
                totalPage = ccMyBean.getTotalPage();
                List<CCMyBean.ContextsBean> contexts = ccMyBean.getContexts();
                // A totalPage of 0 shows the empty-state view. Otherwise the view is hidden, even
                // if this page holds no records.
                if (ccMyBean.getTotalPage() == 0) {
                    llNoContent.setVisibility(View.VISIBLE);
                } else {
                    llNoContent.setVisibility(View.GONE);
                }

                // One current time, taken before both passes, is the reference for every record's
                // age.
                long dif = System.currentTimeMillis();
                long dateMillis = 0;
                String fff = "yyyy-MM-dd HH:mm:ss";
                boolean isFirst = true;
                // 先添加较新的记录，再添加较旧的记录
                for (int i = 0; i < contexts.size(); i++) {
                    String createtime = contexts.get(i).getCreatetime();
                    try {
                        // If parsing fails, dateMillis keeps its value from the last successful
                        // parse, or 0 before any. With 0, the age equals the current time, so that
                        // record is treated as older.
                        Date date = Utils.getInstance().stringToDate(createtime, fff);
                        dateMillis = Utils.getInstance().dateToLong(date);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Records whose age is at most this fixed number of milliseconds count as
                    // recent, and this pass adds only them. For example, ages of 5 ms and
                    // 2,000,000,000 ms put the first record here and leave the second for the next
                    // pass.
                    if (dif - dateMillis <= 1702967296) {
                        // Approval state codes 0–4 and type codes 0, 1, 2, 3 and 9 map to display
                        // labels.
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
                        }


                        // state and type are declared outside the loops, so a code outside these
                        // cases keeps the label set by an earlier record, or stays empty if none
                        // matched yet.
                        switch (contexts.get(i).getApprovetype()) {
                            case 0:
                                type = "请假申请";

                                break;
                            case 1:
                                type = "出差申请";
                                break;
                            case 2:
                                type = "外出申请";
                                break;
                            case 3:
                                type = "补卡申请";
                                break;
                            case 9:
                                type = "其它申请";
                                break;
                        }

                        // The heading is "我的" plus type and subject when the record's username
                        // equals the current user's name. Otherwise it is the username plus "的",
                        // type and subject. The item also carries the create time, state label, id
                        // as a string and isshow.
                        if (isFirst) {
                            iStartData.add(new IStartBean(false, "",
                                    contexts.get(i).getUsername().equals(Utils.getInstance().getUserName())
                                            ? "我的" + type + ": " + contexts.get(i).getSubject()
                                            : contexts.get(i).getUsername() + "的" + type + ": " + contexts.get(i).getSubject()
                                    , contexts.get(i).getCreatetime(), state, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));

                            isFirst = false;
                        } else {
                            iStartData.add(new IStartBean(false, "",
                                    contexts.get(i).getUsername().equals(Utils.getInstance().getUserName())
                                            ? "我的" + type + ": " + contexts.get(i).getSubject()
                                            : contexts.get(i).getUsername() + "的" + type + ": " + contexts.get(i).getSubject()
                                    , contexts.get(i).getCreatetime(), state, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));

                        }
                    }
                }
                // The second pass over the same page applies the opposite age test and appends the
                // older records, so they follow the recent ones in the list.
                boolean isOverdue = true;
                for (int i = 0; i < contexts.size(); i++) {


                    String createtime = contexts.get(i).getCreatetime();
                    try {
                        Date date = Utils.getInstance().stringToDate(createtime, fff);
                        dateMillis = Utils.getInstance().dateToLong(date);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dif - dateMillis > 1702967296) {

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
                        }


                        switch (contexts.get(i).getApprovetype()) {
                            case 0:
                                type = "请假申请";

                                break;
                            case 1:
                                type = "出差申请";
                                break;
                            case 2:
                                type = "外出申请";
                                break;
                            case 3:
                                type = "补卡申请";
                                break;
                            case 9:
                                type = "其它申请";
                                break;
                        }

                        if (isOverdue) {
                            iStartData.add(new IStartBean(false, "",
                                    contexts.get(i).getUsername().equals(Utils.getInstance().getUserName())
                                            ? "我的" + type + ": " + contexts.get(i).getSubject()
                                            : contexts.get(i).getUsername() + "的" + type + ": " + contexts.get(i).getSubject()
                                    , contexts.get(i).getCreatetime(), state, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                            isOverdue = false;
                        } else {
                            iStartData.add(new IStartBean(false, "",
                                    contexts.get(i).getUsername().equals(Utils.getInstance().getUserName())
                                            ? "我的" + type + ": " + contexts.get(i).getSubject()
                                            : contexts.get(i).getUsername() + "的" + type + ": " + contexts.get(i).getSubject()
                                    , contexts.get(i).getCreatetime(), state, contexts.get(i).getId() + "", contexts.get(i).getIsshow()));
                        }
                    }

                }
                // The adapter is notified once, after both passes, covering every item appended
                // from this page.
                iStartAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // Clearing and notifying empties the screen before page 1 arrives. finishRefresh
                  // runs right after the request goes to the presenter, not when the reply comes
                  // back. setNoMoreData(false) re-enables load-more after an earlier end of data.
                  iStartData.clear();
                  iStartAdapter.notifyDataSetChanged();
                  currentpage = 1;
                  getNetworkData(currentpage);
                  refreshLayout.finishRefresh();
                  refreshLayout.setNoMoreData(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before the check. With totalPage 3 and page 3 loaded, it
        // becomes 4, so no request is sent and the footer shows that there is no more data; the
        // next refresh resets it to 1.
        currentpage++;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void getNetworkData(int currentpage) {

        // Sends the current operator id under carboncopyid, asks for 10 records per page, and
        // passes the same flag string that backData matches.
        int culture = Utils.getInstance().getOperator();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("carboncopyid", culture + "");
        maps.put("currentpage", currentpage + "");
        maps.put("shownum", "10");
        ccMyPresenter.initData(maps, "api/approve/queryCarboncopylist");
    }
}
