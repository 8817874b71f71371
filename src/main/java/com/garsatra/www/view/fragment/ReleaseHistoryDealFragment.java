/*
 * Shows a paged list of release records for the current account through ApplyReleaseListPresent,
 * with pull-to-refresh and load-more. onRefresh and onLoadMore send the same request to
 * api/allow/mylist, differing only in currentpage. backData appends each returned page to date,
 * the list ReleaseHistoryAdapter draws from. newInstance stores its argument in the static type,
 * which goes into every request and into the extras when a row opens ReleaseHistoryDetilActivity.
 * The list reloads from page 1 each time the fragment starts and when a started activity returns
 * result code 1001.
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

public class ReleaseHistoryDealFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.release_history_rv)
        RecyclerView release_history_rv;
    ReleaseHistoryAdapter releaseHistoryAdapter;
    ApplyReleaseListPresent applyReleaseListPresent;
    final List<ReleaseListBean.ListBean> date = new ArrayList<>();
    int totalPage;
    int currentpage = 1;
    /**
     * Static, so every instance reads the value passed to the most recent newInstance call.
     */
    private static String type;

    public static ReleaseHistoryDealFragment newInstance(String btnText) {
        type = btnText;
        return new ReleaseHistoryDealFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        applyReleaseListPresent = new ApplyReleaseListPresent(this);
        return applyReleaseListPresent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen drops the loaded pages and fetches page
        // 1 again.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_release_history, null);
        ButterKnife.bind(this, view);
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
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReleaseHistoryDetilActivity.class);
                // The order code is sent as a String under repairNo, together with the static
                // type.
                intent.putExtra("repairNo", date.get(position).getOrdercd() + "");
                intent.putExtra("type", type);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    public void backData(Object t, String url) {
        if ("api/allow/mylist".equals(url)) {
            NewLzyResponse<ReleaseListBean> releaseListBeanNewLzyResponse = (NewLzyResponse<ReleaseListBean>) t;
            // All three checks must pass. A null response, null data or an empty list, including
            // one for a later page, switches to the empty view, while rows already in date remain.
            if (releaseListBeanNewLzyResponse != null && releaseListBeanNewLzyResponse.data != null && releaseListBeanNewLzyResponse.data.getList().size() != 0) {
                loadingLayout.showContent();
                // totalPage comes from getPages and bounds onLoadMore.
                totalPage = releaseListBeanNewLzyResponse.data.getPages();
                date.addAll(releaseListBeanNewLzyResponse.data.getList());
                releaseHistoryAdapter.notifyDataSetChanged();
            }else {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1001:
                mRefreshLayout.autoRefresh();//刷新
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears and redraws before the request so that page 1 does not land behind old rows.
        date.clear();
        releaseHistoryAdapter.notifyDataSetChanged();
        currentpage = 1;
        HashMap<String, String> relaseMap = new HashMap<>();
        relaseMap.put("companycode", Utils.getInstance().getCompanyCode() + "");
        relaseMap.put("mobileno", Utils.getInstance().getTelephone());
        relaseMap.put("accountid", Utils.getInstance().getOperator() + "");
        // status is fixed at 2 and pagenum at 10. onLoadMore builds the same map, so a change here
        // must be mirrored there.
        relaseMap.put("status", "2");
        relaseMap.put("type", type);
        relaseMap.put("currentpage", currentpage + "");
        relaseMap.put("pagenum", "10");
        applyReleaseListPresent.initData(relaseMap, "api/allow/mylist");
        // The indicator closes as soon as the request is sent. setNoMoreData(false) re-enables
        // load-more after an earlier end of list.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the check. With totalPage still 0 before any response, the first pull
        // makes it 2 and ends with no more data.
        currentpage++;
        if (currentpage <= totalPage) {
            HashMap<String, String> relaseMap = new HashMap<>();
            relaseMap.put("companycode", Utils.getInstance().getCompanyCode() + "");
            relaseMap.put("mobileno", Utils.getInstance().getTelephone());
            relaseMap.put("accountid", Utils.getInstance().getOperator() + "");
            relaseMap.put("status", "2");
            relaseMap.put("type", type);
            relaseMap.put("currentpage", currentpage + "");
            relaseMap.put("pagenum", "10");
            applyReleaseListPresent.initData(relaseMap, "api/allow/mylist");
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
