/*
 * Shows a pull-to-refresh, paged list of maintenance reports with status "2", and opens a detail
 * screen when a row is tapped. initView binds the views and wires the listeners, and onStart
 * triggers a refresh each time the fragment starts. onRefresh and onLoadMore both go through
 * getNetworkData, whose "api/maint/mylist" task tag backData matches. Returned pages are appended
 * to the date list that the adapter displays, while currentpage and totalPage hold the paging
 * position.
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
import com.garsatra.www.model.bean.RePortHistoryBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ReportHistoryPresenter;
import com.garsatra.www.view.activity.ReprotHistoryDetilActivity;
import com.garsatra.www.view.adapter.ReportHistoryAdapter;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportHistoryDealFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.report_history_rv)
    RecyclerView report_history_rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    final List<RePortHistoryBean.ListBean> date = new ArrayList<>();
    ReportHistoryAdapter reportHistoryAdapter;

    ReportHistoryPresenter reportHistoryPresenter;

    /**
     * Updated only by non-empty responses and 0 until the first one, so an early load-more reports
     * no more data.
     */
    int totalPage;
    int currentpage = 1;
    /**
     * The status filter sent with every request; ReportHistoryUndisposedFragment sends "1" to the
     * same endpoint.
     */
    private String status = "2";

    @Override
    protected BasePresenter initPresenter() {
        reportHistoryPresenter = new ReportHistoryPresenter(this);
        return reportHistoryPresenter;
    }

    @Override
    protected void initData() {
    }

    /**
     * Reloads from page 1 every time the fragment starts, not only on first display.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_report_undisposed, null);
        ButterKnife.bind(this, view);

        initPendingApprovalData();
        return view;
    }

    private void initPendingApprovalData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        report_history_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportHistoryAdapter = new ReportHistoryAdapter(date);
        report_history_rv.setAdapter(reportHistoryAdapter);
        reportHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A positive fast-click check ignores the tap, so a quick double tap opens one
                // detail screen.
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReprotHistoryDetilActivity.class);
                // Only the repair number is passed as a string extra, with no type extra as the
                // release list sends.
                intent.putExtra("repairNo", date.get(position).getRepairNo() + "");
                startActivityForResult(intent, 1000);
            }
        });
    }


    @Override
    public void backData(Object data, String task) {
        if ("api/maint/mylist".equals(task)) {
            RePortHistoryBean response = (RePortHistoryBean) data;
            // A null response or an empty list shows the empty view and keeps the existing rows
            // and totalPage.
            if (response == null || response.getList().size() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
                totalPage = response.getPages();
                // The page is appended, and since onRefresh clears the list first, a refresh
                // leaves page 1 onward.
                date.addAll(response.getList());
                reportHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 triggers a reload, whatever the request code.
        if (resultCode == 1001) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The old rows are cleared and the adapter notified before the request, so they vanish
        // before the new page arrives.
        date.clear();
        reportHistoryAdapter.notifyDataSetChanged();
        currentpage = 1;
        getNetworkData(currentpage);
        // Refresh is marked finished right after the request is issued, not when data returns, and
        // setNoMoreData(false) re-enables load-more.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With totalPage 2, the first load-more requests page 2. The next one makes currentpage 3,
        // fails the check and shows no more data, leaving currentpage at 3 until a refresh.
        currentpage++;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Builds the request for one page of ten rows, and its task string is also the tag that
     * backData filters on.
     */
    private void getNetworkData(int page) {
        HashMap datas = new HashMap<>();
        datas.put("cloudCode", Utils.getInstance().getCloudCode());
        datas.put("companyCode", Utils.getInstance().getCompanyCode());
        datas.put("accountid", Utils.getInstance().getOperator() + "");
        datas.put("status", status);
        datas.put("currentPage", page + "");
        datas.put("pageSize", "10");
        reportHistoryPresenter.initData(datas, "api/maint/mylist");
    }
}
