/*
 * Shows a paged list of orders with pull-to-refresh, choosing one of two endpoints and one of two
 * row adapters by the account's ctype; both share one recycler view. loadData builds the request
 * from the shared Utils values plus currentpage, pagenum and ftype, shows progress and hands the
 * request to the presenter. backData gets the reply tagged with its api path, appends that page to
 * the matching list, builds or refreshes the adapter and turns load-more on or off. onRefresh and
 * onLoadMore set currentpage before reloading, so currentpage always names the page being asked
 * for.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class FunctionOrderFragment extends ViewPagerFragment implements FunctionOrderFragmentView, OnRefreshListener,
    OnLoadMoreListener {

    @BindView(R.id.srrv_function_order)
    SuperRefreshRecyclerView srrv_function_order;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Used when ctype is "2". bAdapter below is used when ctype is "1". Each is created on its
     * first non-empty reply.
     */
    FunctionOrderListAdapter adapter;
    BusinessOrderAdapter bAdapter;
    FunctionOrderPresenter functionOrderPresenter;
    /**
     * These two lists gather every page received so far for their endpoint, and each adapter is
     * built over its list.
     */
    List<BusinessOrderListBean.ContextsBean> bAddBBeanList = new ArrayList<>();
    List<FunctionOrderBean.ContextsBean> addBeanList = new ArrayList<>();
    /**
     * The page to request next. It starts at 1 and the requests are 1-based.
     */
    int currentpage = 1;
    /**
     * Rows asked for per request.
     */
    int pagenum = 5;
    /**
     * Sent as "otype" or "ftype" depending on the endpoint, and passed on to the detail screen as
     * "type".
     */
    String ftype = "1";
    boolean isAdd = false;

    @Override
    protected FunctionOrderPresenter initPresenter() {
        // Kept in a field because loadData calls the presenter directly.
        functionOrderPresenter = new FunctionOrderPresenter(this);
        return functionOrderPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_function_order, null);
        ButterKnife.bind(this, view);
        // This fragment is passed as both the refresh and the load-more listener, so the view
        // calls onRefresh and onLoadMore below.
        srrv_function_order.init(new LinearLayoutManager(getActivity()), this, this);
        srrv_function_order.setRefreshEnabled(true);// 设置是否允许下拉刷新
        srrv_function_order.setLoadingMoreEnable(true);// 设置上拉加载,
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request happens only when the fragment first becomes visible, not in initData.
        loadData();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    private void loadData() {
        // ctype "1" requests api/order/merlist and sends the list type as "otype". ctype "2"
        // requests api/company/funlist and sends it as "ftype". Any other ctype sends no request
        // and shows no progress.
        if (Utils.getInstance().getCtype().equals("1")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("companycode", Utils.getInstance().getCompanyCode());
            map.put("mobileno", Utils.getInstance().getTelephone());
            // The operator value is turned into a string by concatenation, because the map holds
            // only strings.
            map.put("accountid", Utils.getInstance().getOperator() + "");
            map.put("otype", ftype);
            map.put("currentpage", currentpage + "");
            map.put("pagenum", pagenum + "");
            // backData hides this progress when the reply arrives.
            showProgress(true, "正在加载中....");
            functionOrderPresenter.initData(map, "api/order/merlist");
        } else if (Utils.getInstance().getCtype().equals("2")) {
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("companycode", Utils.getInstance().getCompanyCode());
            map2.put("mobileno", Utils.getInstance().getTelephone());
            map2.put("accountid", Utils.getInstance().getOperator() + "");
            map2.put("ftype", ftype);
            map2.put("currentpage", currentpage + "");
            map2.put("pagenum", pagenum + "");
            showProgress(true, "正在加载中....");
            functionOrderPresenter.initData(map2, "api/company/funlist");
        }
    }

    @Override
    public void backData(Object data, String apiPath) {
        // Progress is hidden before the path check, so a reply for any path clears it.
        hideProgress();
        if ("api/company/funlist".equals(apiPath)) {
            FunctionOrderBean bean = (FunctionOrderBean) data;
            srrv_function_order.setRefreshing(false);
            if (bean != null) {
                // A total of zero shows the empty view and leaves the gathered list and the
                // adapter as they were.
                if (bean.getTotalNumber() != 0) {
                    // A reply for page 1 means a refresh, so the earlier pages are dropped and the
                    // list scrolls to the top. For later pages the rows are appended: page 1 gives
                    // 5 rows, and after one load-more, page 2 adds 5 more for 10 in all.
                    if (bean.getCurrntPage() == 1) {
                        addBeanList.clear();
                        srrv_function_order.moveToPosition(0);
                    }

                    addBeanList.addAll(bean.getContexts());
                    srrv_function_order.setRefreshing(false);
                    srrv_function_order.setLoadingMore(false);
                    // The first reply builds the adapter over the whole gathered list. Later
                    // replies refresh it in place.
                    if (adapter == null) {
                        adapter = new FunctionOrderListAdapter(addBeanList);
                        srrv_function_order.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // This compares the fragment's own currentpage, not the reply's page, with the
                    // total. With a total of 3 pages, load-more is disabled once page 3 has
                    // arrived.
                    if (currentpage >= bean.getTotalPage()) {
                        srrv_function_order.setLoadingMoreEnable(false);
                    } else {
                        srrv_function_order.setLoadingMoreEnable(true);
                    }
                    // The listener is set again on every reply, replacing the one set before.
                    // position indexes addBeanList, the list the adapter was built over.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tap is ignored whenever Utils.isFastClick() returns true.
                            if (Utils.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), FunctionOrderDetilActivity.class);
                            Bundle bundle = new Bundle();
                            // The detail screen gets the row's id and the same list type that was
                            // used for the request.
                            bundle.putString("id", addBeanList.get(position).getId());
                            bundle.putString("type", ftype);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    loadingLayout.showEmpty();
                }
            } else {
                loadingLayout.showEmpty();
            }
        } else if ("api/order/merlist".equals(apiPath)) {
            // This mirrors the branch above, but uses bAddBBeanList and bAdapter and opens
            // BusinessOrderDetilActivity.
            BusinessOrderListBean bean = (BusinessOrderListBean) data;
            srrv_function_order.setRefreshing(false);
            if (bean != null) {
                if (bean.getTotalNumber() != 0) {
                    if (bean.getCurrntPage() == 1) {
                        bAddBBeanList.clear();
                        srrv_function_order.moveToPosition(0);
                    }
                    bAddBBeanList.addAll(bean.getContexts());
                    srrv_function_order.setRefreshing(false);
                    srrv_function_order.setLoadingMore(false);
                    if (bAdapter == null) {
                        bAdapter = new BusinessOrderAdapter(bAddBBeanList);
                        srrv_function_order.setAdapter(bAdapter);
                    } else {
                        bAdapter.notifyDataSetChanged();
                    }
                    if (currentpage >= bean.getTotalPage()) {
                        srrv_function_order.setLoadingMoreEnable(false);
                    } else {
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
                            // Here the order code, not an id field, is passed under the "id" key.
                            bundle.putString("id", bAddBBeanList.get(position).getOrdercd());
                            bundle.putString("type", ftype);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    loadingLayout.showEmpty();
                }
            } else {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void bindFunctionOrderRecycleView(FunctionOrderBean data) {

    }

    @Override
    public void onRefresh() {
        // a refresh always starts again from the first page
        currentpage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so the next reply is appended after the rows
        // already shown.
        currentpage++;
        loadData();
    }
}
