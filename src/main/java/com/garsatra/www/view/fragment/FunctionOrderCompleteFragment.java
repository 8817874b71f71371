/*
 * Shows a paged list of orders for ftype "2", loaded the first time the fragment becomes visible,
 * with pull-to-refresh and load-more. The stored ctype picks the source: "2" requests
 * "api/company/funlist" and shows FunctionOrderBean rows, "1" requests "api/order/merlist" and
 * shows BusinessOrderListBean rows, and any other value sends nothing. backData appends each page
 * to the matching list, clearing it when the reply is page 1, and feeds one adapter created on the
 * first page. currentpage is shared by loadData, onRefresh and onLoadMore, and sets both the page
 * requested and whether load-more stays on.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderListBean;
import com.garsatra.www.model.bean.FunctionOrderBean;
import com.garsatra.www.presenter.FunctionOrderPresenter;
import com.garsatra.www.view.FunctionOrderFragmentView;
import com.garsatra.www.view.activity.BusinessOrderDetilActivity;
import com.garsatra.www.view.activity.FunctionOrderDetilActivity;
import com.garsatra.www.view.adapter.BusinessOrderAdapter;
import com.garsatra.www.view.adapter.FunctionOrderListAdapter;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionOrderCompleteFragment extends ViewPagerFragment implements FunctionOrderFragmentView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srrv_function_order)
    SuperRefreshRecyclerView srrv_function_order;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    FunctionOrderListAdapter adapter;
    BusinessOrderAdapter bAdapter;
    FunctionOrderPresenter functionOrderPresenter;

    /**
     * Accumulates merchant order rows across pages; the item click reads order codes from it by
     * position.
     */
    List<BusinessOrderListBean.ContextsBean> bAddBBeanList = new ArrayList<>();
    /**
     * Accumulates function order rows across pages; the item click reads ids from it by position.
     */
    List<FunctionOrderBean.ContextsBean> addBeanList = new ArrayList<>();

    /**
     * The 1-based page sent with each request; onRefresh resets it to 1 and onLoadMore adds one.
     */
    int currentpage = 1;
    int pagenum = 5;

    /**
     * Sent as ftype or as otype depending on ctype, and passed on to both detail screens as type.
     */
    String ftype = "2";

    @Override
    protected FunctionOrderPresenter initPresenter() {
        functionOrderPresenter = new FunctionOrderPresenter(this);
        return functionOrderPresenter;
    }



    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_function_order, null);
        ButterKnife.bind(this, view);
        // The fragment is both the refresh and the load-more listener, so swipes reach onRefresh
        // and onLoadMore below.
        srrv_function_order.init(new LinearLayoutManager(getActivity()), this, this);
        srrv_function_order.setRefreshEnabled(true);
        srrv_function_order.setLoadingMoreEnable(true);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load waits until the fragment is first visible, so a pager page that is never
        // shown sends no request.
        loadData();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    @Override
    public void bindFunctionOrderRecycleView(FunctionOrderBean functionOrderListBean) {

    }

    boolean isAdd = false;

    private void loadData() {
        // ctype "2" and "1" choose different endpoints and parameter names, but both use the same
        // page counters.
        if (Utils.getInstance().getCtype().equals("2")) {
            Map<String, String> params = new HashMap<>();  //历史订单请求
            params.put("companycode", Utils.getInstance().getCompanyCode());
            params.put("mobileno", Utils.getInstance().getTelephone());
            params.put("accountid", "" + Utils.getInstance().getOperator());
            params.put("ftype", ftype);
            params.put("currentpage", "" + currentpage);
            params.put("pagenum", "" + pagenum);
            showProgress(true, "正在加载中....");
            functionOrderPresenter.initData(params, "api/company/funlist");
        }else if (Utils.getInstance().getCtype().equals("1")) {
            Map<String,String> params = new HashMap<>();
            params.put("companycode", Utils.getInstance().getCompanyCode());
            params.put("mobileno", Utils.getInstance().getTelephone());
            params.put("accountid", Utils.getInstance().getOperator()+"");
            // Same values as the other branch, except the order type key is otype instead of
            // ftype.
            params.put("otype", ftype);
            params.put("currentpage", currentpage+"");
            params.put("pagenum",pagenum+"");
            showProgress(true,"正在加载中....");
            functionOrderPresenter.initData(params, "api/order/merlist");
        }
    }

    @Override
    public void backData(Object object, String url) {
        // Progress is hidden for every reply before the url is checked.
        hideProgress();
        if ("api/company/funlist".equals(url)) {
            FunctionOrderBean functionOrderBean = (FunctionOrderBean) object;
            srrv_function_order.setRefreshing(false);
            if(functionOrderBean != null){
                // A reply with zero total shows the empty state and leaves the list and adapter as
                // they were; a null reply does the same.
                if(functionOrderBean.getTotalNumber() != 0){
                    // Page 1 replaces the list and scrolls to the top, while later pages append.
                    // Example: with pagenum 5, after pages 1 and 2 gave 10 rows, a refresh reply
                    // for page 1 leaves just its 5 rows.
                    if(functionOrderBean.getCurrntPage() == 1){
                        addBeanList.clear();
                        srrv_function_order.moveToPosition(0);
                    }
                    addBeanList.addAll(functionOrderBean.getContexts());
                    srrv_function_order.setRefreshing(false);
                    srrv_function_order.setLoadingMore(false);
                    // The adapter over the whole accumulated list is created once, and later
                    // pages only notify it of the new rows.
                    if (adapter == null) {
                        adapter = new FunctionOrderListAdapter(addBeanList);
                        srrv_function_order.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Example: with getTotalPage 3, load-more is switched off at currentpage 3 and
                    // stays on at 1 or 2.
                    if(currentpage >= functionOrderBean.getTotalPage()){
                        srrv_function_order.setLoadingMoreEnable(false);
                    }else {
                        srrv_function_order.setLoadingMoreEnable(true);
                    }

                    // The listener is set again on every reply and reads the id from addBeanList
                    // by position, so list positions must match the shown rows.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (Utils.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), FunctionOrderDetilActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", addBeanList.get(position).getId());
                            bundle.putString("type", ftype);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }else {
                    loadingLayout.showEmpty();
                }
            }else {
                loadingLayout.showEmpty();
            }
        } else if ("api/order/merlist".equals(url)) {
            // Mirrors the funlist branch for merchant orders, keeping its own list and adapter.
            BusinessOrderListBean orderListBean = (BusinessOrderListBean) object;
            srrv_function_order.setRefreshing(false);
            if(orderListBean != null){
                Log.d("1111111111111",""+orderListBean.getTotalNumber());
                if(orderListBean.getTotalNumber() != 0){
                    Log.d("trace", "order" + orderListBean.toString());
                    if(orderListBean.getCurrntPage() == 1){
                        bAddBBeanList.clear();
                        srrv_function_order.moveToPosition(0);
                    }
                    bAddBBeanList.addAll(orderListBean.getContexts());
                    srrv_function_order.setRefreshing(false);
                    srrv_function_order.setLoadingMore(false);
                    if (bAdapter == null) {
                        bAdapter = new BusinessOrderAdapter(bAddBBeanList);
                        srrv_function_order.setAdapter(bAdapter);
                    } else {
                        bAdapter.notifyDataSetChanged();
                    }
                    if(currentpage >= orderListBean.getTotalPage()){
                        srrv_function_order.setLoadingMoreEnable(false);
                    }else {
                        srrv_function_order.setLoadingMoreEnable(true);
                    }

                    bAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (Utils.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), BusinessOrderDetilActivity.class);
                            Bundle bundle = new Bundle();
                            // Here the id handed to the detail screen is the row's order code.
                            bundle.putString("id", bAddBBeanList.get(position).getOrdercd());
                            bundle.putString("type", ftype);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }else {
                    loadingLayout.showEmpty();
                }
            }else {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void onRefresh() {
        // a refresh starts again from the first page
        currentpage = 1;
        // The request asks for page 1 again, and backData clears the accumulated list when the
        // reply reports page 1.
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading so the next page is requested; backData then compares it with
        // getTotalPage to decide whether more remain.
        currentpage++;
        loadData();
    }
}
