/*
 * Lists the service categories of the current building and opens a detail screen for the tapped
 * one. initPresenter creates the presenter and reads the building code. initView binds the views,
 * sets up the status bar and wires the list adapter to the data list. initData asks the presenter
 * for "api/function/list", so the presenter from initPresenter must exist by then. backData keeps
 * the returned ServiceCompanyBean list in dateBeanList and rebuilds data, the FunctionBean list
 * the adapter shows, one row per bean in the same order. A tap looks up that row's company code in
 * dateBeanList by position.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ServiceCompanyBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.FunctionFragmenterPresenter;
import com.garsatra.www.view.activity.FunctionDetailActivity;
import com.garsatra.www.view.adapter.FunctionRvAdapter;
import com.garsatra.www.view.model.FunctionBean;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.function_rv)
    RecyclerView rv;
    FunctionRvAdapter functionRvAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    String buildingCode;

    FunctionFragmenterPresenter functionFragmenterPresenter;

    public static FunctionFragment newInstance(){
        return new FunctionFragment();
    }

    @Override
    protected BasePresenter initPresenter() {
        functionFragmenterPresenter = new FunctionFragmenterPresenter(this);
        buildingCode = Utils.getInstance().getBuildingCode();
        return functionFragmenterPresenter;
    }



    @BindView(R.id.status_bar)
    View statusBar;
    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_function, null);
        ButterKnife.bind(this, view);
        initImmersionBar(statusBar);
        initFunctionData();
        return view;
    }

    /**
     * The adapter holds this same list object, so backData clears and refills it in place rather
     * than replacing it, then notifies the adapter.
     */
    List<FunctionBean> data = new ArrayList<>();
    private void initFunctionData() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        functionRvAdapter = new FunctionRvAdapter(data,getActivity());
        rv.setAdapter(functionRvAdapter);
        functionRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When Utils.isFastClick reports true the tap is dropped and no screen opens.
                if(Utils.isFastClick()){
                    return;
                }
                // Positions in data and dateBeanList line up because backData builds data from
                // dateBeanList in order.
                String companycode = dateBeanList.get(position).getCompanycode();
                Intent intent = new Intent(getActivity(), FunctionDetailActivity.class);
                intent.putExtra("companycode",companycode);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // The key is sent exactly as spelled here, and the value is read again from Utils rather
        // than taken from the buildingCode field.
        params.put("bulidingcode", Utils.getInstance().getBuildingCode());
        showProgress(true, "正在加载中....");
        functionFragmenterPresenter.initData(params, "api/function/list");
    }

    /**
     * Replaced by each non-empty reply in backData; it is the source of company codes for taps.
     */
    List<ServiceCompanyBean> dateBeanList = new ArrayList<>();
    @Override
    public void backData(Object object, String url) {
        if ("api/function/list".equals(url)) {
            hideProgress();
            List<ServiceCompanyBean> serviceCompanyBean = (List<ServiceCompanyBean>) object;
            Log.d("trace", "serviceCompanyBean " + serviceCompanyBean);
            // A null or empty reply shows the empty state with "暂无数据" and leaves data and
            // dateBeanList as they were.
            if (serviceCompanyBean != null && serviceCompanyBean.size() > 0) {
                loadingLayout.showContent();
                dateBeanList = serviceCompanyBean;
                data.clear();
                for (int i = 0; i < dateBeanList.size(); i++) {
                    ServiceCompanyBean dateBean = dateBeanList.get(i);
                    // Each row takes the small image, category name, category detail,
                    // advertisement and company name of one bean.
                    FunctionBean listbean = new FunctionBean(
                            dateBean.getSmallimg(),
                            dateBean.getServcategoryname(),
                            dateBean.getServcategorydetail(),
                            dateBean.getAdvertisement(),
                            dateBean.getCompanyName()
                            );
                    data.add(listbean);
                }
                functionRvAdapter.notifyDataSetChanged();
            }else {
                loadingLayout.showEmpty();
                loadingLayout.setViewText(R.id.tv_empty, "暂无数据");
            }
        }
    }



    @Override
    public void onClick(View view) {

    }

}
