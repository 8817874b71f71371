/*
 * Lists business service categories for the user's building and opens either a web page or a
 * supplier screen when one is tapped. The list is requested through the presenter when the view is
 * built, on pull-to-refresh, on load-more and whenever the fragment is shown again. Each answer in
 * backData replaces the whole list. The entries are held in productcategoryEntities, which the
 * click handler indexes by position, and the adapter receives them through replaceData.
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
import com.garsatra.www.model.bean.ProductcategoryEntity;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.BusinessFragmenterPresenter;
import com.garsatra.www.view.activity.BusinessSupplierActivity;
import com.garsatra.www.view.activity.BusinessWebviewActivity;
import com.garsatra.www.view.adapter.BusinessListAdapter;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessFragment extends BaseFragment implements
        OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.srrv_business)
    SuperRefreshRecyclerView srrv_business;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    BusinessFragmenterPresenter businessFragmenterPresenter;
    BusinessListAdapter adapter;
    List<ProductcategoryEntity> productcategoryEntities = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        businessFragmenterPresenter = new BusinessFragmenterPresenter(this);
        return businessFragmenterPresenter;
    }

    public static BusinessFragment newInstance() {
        return new BusinessFragment();
    }

    @Override
    protected View initView() {
        View mView = View.inflate(getActivity(), R.layout.fragment_business, null);
        ButterKnife.bind(this, mView);
        initImmersionBar(statusBar);
        loadData();
        // This fragment is both the refresh and the load-more listener, but load-more is switched
        // off below, so only pull-to-refresh triggers a reload from the widget.
        srrv_business.init(new LinearLayoutManager(getActivity()), this, this);
        srrv_business.setRefreshEnabled(true);
        srrv_business.setLoadingMoreEnable(false);
        //初始化适配器
        adapter = new BusinessListAdapter();
        srrv_business.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //双击拦击control
                if (Utils.isFastClick()) {
                    return;
                }
                // An isOutsideSupplier of "1" opens jumpurl in the web view screen. Any other
                // value opens the supplier screen with the supplier and category codes in a
                // bundle.
                if (productcategoryEntities.get(position).getIsOutsideSupplier().equals("1")) {
                    Intent intent = new Intent(getActivity(), BusinessWebviewActivity.class);
                    intent.putExtra("url", productcategoryEntities.get(position).getJumpurl());
                    startActivity(intent);
                } else {
                    ProductcategoryEntity businessListEntity = productcategoryEntities.get(position);
                    Intent intent = new Intent(getActivity(), BusinessSupplierActivity.class);
                    Bundle b = new Bundle();
                    b.putString("business_supplier_code", businessListEntity.getSuppliercode());
                    b.putString("business_cagegory_code", businessListEntity.getCategorycode());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });
        return mView;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        getBusinessList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list is fetched anew.
        if (!hidden) {
            getBusinessList();
        }
    }

    @Override
    public void backData(Object data, String type) {
        // The response type is not checked, and the payload is cast straight to the category list.
        // Nothing is touched once the fragment is no longer added, because the bound views may be
        // gone.
        List<ProductcategoryEntity> datas = (List<ProductcategoryEntity>) data;
        if (isAdded()) {
            srrv_business.setRefreshing(false);
            srrv_business.setLoadingMore(false);
            // Clearing before adding makes each answer replace the list rather than append to it.
            // On an empty answer the adapter is not updated, so its old rows stay until a
            // non-empty answer arrives.
            productcategoryEntities.clear();
            productcategoryEntities.addAll(datas);
            if (productcategoryEntities.size() == 0) {
                //显示暂无数据
                loadingLayout.showEmpty();
                loadingLayout.setViewText(R.id.tv_empty, "暂无数据");
            }else{
                loadingLayout.showContent();
                adapter.replaceData(productcategoryEntities);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * 获取业务服务列表
     */
    private void getBusinessList() {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter is the building code, so the result depends on the building stored in
        // Utils.
        params.put("buildingCode", Utils.getInstance().getBuildingCode());
        businessFragmenterPresenter.initData(params, "api/business/swlist");
    }
}
