/*
 * Shows a pull-to-refresh, paged list of release records fetched through ApplyReleaseListPresent,
 * and opens a detail screen when a row is tapped. initView binds the views, wires the refresh
 * layout, adapter and click listener, then triggers one automatic refresh. onRefresh and
 * onLoadMore send requests tagged "api/allow/mylist", and backData appends each returned page to
 * the date list that the adapter displays. currentpage and totalPage carry the paging position
 * between these callbacks, and the static type set in newInstance goes out with every request and
 * to the detail screen.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ReleaseListBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.ApplyReleaseListPresent;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.activity.ReleaseHistoryDetilActivity;
import com.garsatra.www.view.adapter.ReleaseHistoryAdapter;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseHistoryUndisposedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.release_history_rv)
    RecyclerView release_history_rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    /**
     * The adapter holds this same list, so rows change only by mutating it and then calling
     * notifyDataSetChanged.
     */
    final List<ReleaseListBean.ListBean> date = new ArrayList<>();
    ReleaseHistoryAdapter releaseHistoryAdapter;

    ApplyReleaseListPresent applyReleaseListPresent;

    /**
     * Set only from a non-empty response and 0 until one arrives, so a load-more before the first
     * page ends at once with no more data.
     */
    int totalPage;
    int currentpage = 1;
    /**
     * Static, so every instance reads the value given to the most recent newInstance call.
     */
    private static String type;

    @Override
    protected BasePresenter initPresenter() {
        applyReleaseListPresent = new ApplyReleaseListPresent(this);
        return applyReleaseListPresent;
    }

    /**
     * Stores t in the static type field and does not put it in an arguments Bundle.
     */
    public static ReleaseHistoryUndisposedFragment newInstance(String t) {
        type = t;
        return new ReleaseHistoryUndisposedFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_release_history, null);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because it uses the bound refresh layout and
        // RecyclerView.
        initPendingApprovalData();
        return view;
    }

    private void initPendingApprovalData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        release_history_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        releaseHistoryAdapter = new ReleaseHistoryAdapter(date);
        release_history_rv.setAdapter(releaseHistoryAdapter);
        releaseHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A positive fast-click check drops the tap, so quick repeated taps do not start
                // several detail screens.
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReleaseHistoryDetilActivity.class);
                intent.putExtra("repairNo", date.get(position).getOrdercd() + "");
                intent.putExtra("type", type);
                // onActivityResult never checks this request code 1000 and reacts only to the
                // result code.
                startActivityForResult(intent, 1000);
            }
        });
        // Fires onRefresh once, when the view is created, to load page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void backData(Object data, String task) {
        // Only responses carrying the same task string the requests use are handled, and anything
        // else is ignored.
        if ("api/allow/mylist".equals(task)) {
            NewLzyResponse<ReleaseListBean> response = (NewLzyResponse<ReleaseListBean>) data;
            // A null response, null data or an empty list all show the empty view and leave both
            // the rows and totalPage as they were.
            if (response == null || response.data == null || response.data.getList().size() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
                totalPage = response.data.getPages();
                // Appends rather than replaces: onRefresh already cleared the list, so page 1
                // starts fresh and later pages extend it.
                date.addAll(response.data.getList());
                releaseHistoryAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 from the detail screen reloads from page 1, and any other result keeps
        // the current rows.
        if (resultCode == 1001) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the request so page 1 is not appended to old rows. The
        // adapter is notified of the cleared list right away.
        date.clear();
        releaseHistoryAdapter.notifyDataSetChanged();
        // Resetting here means the next load-more increments to 2 and asks for page 2.
        currentpage = 1;
        HashMap datas = new HashMap<>();
        datas.put("companycode", Utils.getInstance().getCompanyCode() + "");
        datas.put("mobileno", Utils.getInstance().getTelephone());
        datas.put("accountid", Utils.getInstance().getOperator() + "");
        datas.put("type", type);
        datas.put("status", "1");
        datas.put("currentpage", currentpage + "");
        // Each request asks for a fixed 10 rows.
        datas.put("pageSize", "10");
        applyReleaseListPresent.initData(datas, "api/allow/mylist");
        // finishRefresh runs as soon as the request is handed to the presenter, before backData
        // gets the page. setNoMoreData(false) then re-enables load-more after an earlier end of
        // data.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the check. With totalPage 3 and currentpage 3, it becomes 4, fails the
        // check, and the footer shows no more data, and the counter stays at 4 until the next
        // refresh resets it.
        currentpage++;
        if (currentpage <= totalPage) {
            HashMap datas = new HashMap<>();
            datas.put("companycode", Utils.getInstance().getCompanyCode() + "");
            datas.put("mobileno", Utils.getInstance().getTelephone());
            datas.put("accountid", Utils.getInstance().getOperator() + "");
            datas.put("type", type);
            datas.put("status", "1");
            datas.put("currentPage", currentpage + "");
            datas.put("pageSize", "10");
            applyReleaseListPresent.initData(datas, "api/allow/mylist");
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();

        }

    }
}
