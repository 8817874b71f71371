/*
 * Shows the complaint history for one status as a paged list using SmartRefreshLayout and
 * ComplanintHistoryPresent. The status comes in through the constructor and is sent with every
 * request built by getNetworkData. Results arrive in backData under the tag "api/complain/list"
 * and are appended to date, the list the adapter was built with. onStart triggers an auto-refresh,
 * so each visible start clears the list and asks for page 1; load-more then steps through pages
 * until it passes totalPage from the last response. Tapping a row opens the detail screen, and a
 * 1001 result from there refreshes again.
 */
package com.garsatra.www.view.fragment;

import android.annotation.SuppressLint;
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
import com.garsatra.www.model.bean.ComplanintHistoryBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ComplanintHistoryPresent;
import com.garsatra.www.view.activity.ComplaintHistoryDetilActivity;
import com.garsatra.www.view.adapter.ComplanintHistoryAdapter;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉记录列表
 */
@SuppressLint("ValidFragment")
public class ComplanintHistoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Handed to the adapter constructor, then changed in place and followed by
     * notifyDataSetChanged.
     */
    List<ComplanintHistoryBean.ListBean> date = new ArrayList<>();
    int currentpage = 1;
    ComplanintHistoryAdapter complanintListAdapter;
    @BindView(R.id.report_history_rv)
    RecyclerView report_history_rv;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Page count taken from the latest non-empty response; it is 0 until one arrives.
     */
    int    totalPage;
    private String status;
    ComplanintHistoryPresent complanintListPresent;
    @SuppressLint("ValidFragment")
    public ComplanintHistoryFragment(String status) {
        // Sent as the status parameter of every list request.
        this.status = status;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a typed field so getNetworkData can call initData without a cast.
        complanintListPresent = new ComplanintHistoryPresent(this);
        return complanintListPresent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen reloads from page 1 through
        // onRefresh.
        mRefreshLayout.autoRefresh();
    }


    @Override
    protected View initView() {
        View view = View.inflate(MyApplication.getAppContext(), R.layout.fragment_complanint_list,null);
        ButterKnife.bind(this,view);
        initComplanintListData();
        return view;
    }



    private void initComplanintListData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        report_history_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        complanintListAdapter = new ComplanintHistoryAdapter(date);
        report_history_rv.setAdapter(complanintListAdapter);
        complanintListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件，过滤快速点击
                if (Utils.isFastClick()) return;
                // position indexes date, so a row is opened only when date has items.
                if (date.size() == 0){}else{
                    Intent intent = new Intent(getActivity(), ComplaintHistoryDetilActivity.class);
                    intent.putExtra("complainCode",date.get(position).getComplainCode()+"");
                    startActivityForResult(intent,1000);
                }
            }
        });
    }

    @Override
    public void backData(Object data, String tag) {
        // Responses under any other tag are ignored.
        if ("api/complain/list".equals(tag)) {
            ComplanintHistoryBean bean = (ComplanintHistoryBean) data;
            // A null or empty page shows the empty layout whichever page was asked for, and rows
            // already in date stay in the list.
            if (bean != null && bean.getList().size() != 0) {
                loadingLayout.showContent();
                //添加到数据源
                date.addAll(bean.getList());
                totalPage = bean.getPages();
                complanintListAdapter.notifyDataSetChanged();
            } else {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Cleared before the request, so the page-1 response appends to an empty list.
        date.clear();
        complanintListAdapter.notifyDataSetChanged();
        currentpage = 1;
        getNetworkData(currentpage);
        // The spinner stops as soon as the request is sent, not when the data arrives.
        refreshLayout.finishRefresh();
        // Turns load-more back on after an earlier no-more-data state.
        refreshLayout.setNoMoreData(false);
    }
    /**
     * 加载更多事件
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentpage++;
        // Example with totalPage 3: pulls that reach pages 2 and 3 load data, the next pull makes
        // currentpage 4 and ends with no-more-data, and onRefresh later resets the counter to 1.
        // Before any response totalPage is 0, so a first load-more ends at once.
        if (currentpage > totalPage){
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }else{
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        }
    }

    private void getNetworkData(int currentpage) {
        HashMap<String, String> map = new HashMap<>();
        // The account id and a fixed page size of 10 are sent as strings, together with the status
        // and page.
        map.put("accountId", Utils.getInstance().getOperator() + "");
        map.put("status", status);
        map.put("currentPage", currentpage+"");
        map.put("pageSize", 10 + "");
        complanintListPresent.initData(map,"api/complain/list");
    }

    @Override
    protected void initData() {

    }
}
