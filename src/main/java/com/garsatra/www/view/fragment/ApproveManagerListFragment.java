/*
 * Shows page after page of approval items for one status in a pull-to-refresh recycler view. The
 * status is stored by setArguments(int) and read in getBundleData during BaseFragment.onCreate.
 * initData then asks the presenter for the current page, and rows come back through
 * bindRecycleView. Refresh resets page to 1, load-more increments it, and RxBus event 2000
 * triggers a refresh. Tapping a row opens ApproveManagerApproveActivity for that item, and an
 * empty list shows a footer message and turns off load-more.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.adapter.ApproveManagerModuleEnity;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.presenter.ApproveManagerListFragmentPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.CommonlView;
import com.garsatra.www.view.activity.ApproveManagerApproveActivity;
import com.garsatra.www.view.adapter.ApproveManagerModuleAdapter;
import com.garsatra.www.view.listener.RecycleViewOnItemClickListener;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ApproveManagerListFragment extends ViewPagerFragment implements CommonlView, OnRefreshListener, OnLoadMoreListener {
    public static final String ARGS_PAGE = "args_page";
    /**
     * Page number starting at 1, sent with each request; bindRecycleView treats page 1 as a fresh
     * list.
     */
    int page = 1;
    int status;
    ApproveManagerModuleAdapter adapter;
    /**
     * Rows gathered across all loaded pages; bindRecycleView hands this list to the adapter.
     */
    List<ApproveManagerModuleEnity> approveManagerModuleEnities = new ArrayList<>();
    @BindView(R.id.srrv_approve_manger)
    SuperRefreshRecyclerView srrv_approve_manger;


    /**
     * Stores status under ARGS_PAGE and returns this for chaining after construction; it must run
     * before the fragment is created, because onCreate reads it.
     */
    public ApproveManagerListFragment setArguments(int status) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, status);
        setArguments(args);
        return this;
    }

    @Override
    public void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        // Ignores the passed bundle, which BaseFragment fills with savedInstanceState, and reads
        // the fragment arguments instead.
        status = getArguments().getInt(ARGS_PAGE);
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ApproveManagerListFragmentPresenter(this);
    }

    /**
     * Runs from BaseFragment.onCreate, on first visibility, on refresh (also on RxBus event 2000)
     * and on load-more. It always requests the current page for status.
     */
    @Override
    protected void initData() {
        ((ApproveManagerListFragmentPresenter) mBasePresenter).loadApproveManageList(status, page);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_approve_manager_list, null);
        ButterKnife.bind(this, view);
        bundView();
        // The subscription lasts until onDestroy removes it; only event id 2000 is acted on, by
        // refreshing from page 1.
        RxBus.getInstance().subscribe(this, RxBusEvent.class, new Consumer<RxBusEvent>() {
            @Override
            public void accept(RxBusEvent event) throws Exception {
                switch (event.getId()) {
                    case 2000://刷新
                    {
                        onRefresh();
                        break;
                    }
                }
            }
        });
        // The fragment itself serves as both the refresh listener and the load-more listener.
        srrv_approve_manger.init(new LinearLayoutManager(getActivity()), this, this);
        srrv_approve_manger.setRefreshEnabled(true);
        srrv_approve_manger.setLoadingMoreEnable(true);
        adapter = new ApproveManagerModuleAdapter(new RecycleViewOnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view, int position) {
                // Rows are cast to EmployeApplyEntity; the item's id is passed as
                // approve_approve_id and the activity starts with request code 10010.
                EmployeApplyEntity employeApplyEntity = (EmployeApplyEntity) object;
                Intent intent = new Intent(getActivity(), ApproveManagerApproveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("approve_approve_id", employeApplyEntity.getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10010);
            }
        });
        srrv_approve_manger.setAdapter(adapter);
        return view;
    }

    private void bundView() {

    }

    @Override
    public void backData(Object object, String code) {

    }

    @Override
    public void bindRecycleView(List<?> lzyResponse) {
        // Stops both the refresh spinner and the load-more spinner, whichever one started this
        // load.
        srrv_approve_manger.setRefreshing(false);
        srrv_approve_manger.setLoadingMore(false);
        List<ApproveManagerModuleEnity> approveManagerModuleEnities = (ArrayList<ApproveManagerModuleEnity>) lzyResponse;
        // A first page replaces the list (it is loaded from onCreate and on first visibility);
        // load-more accumulates. An empty page adds nothing.
        if (page == 1) this.approveManagerModuleEnities.clear();
        this.approveManagerModuleEnities.addAll(approveManagerModuleEnities);
        // The whole gathered list is handed over each time; for example, after pages 1 and 2 with
        // ten rows each, the adapter holds twenty.
        adapter.replaceData(this.approveManagerModuleEnities);
        setNoOrder(this.approveManagerModuleEnities.size() > 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // On becoming visible, the list is redrawn and the empty-footer state is worked out again
        // from the rows already held.
        if (isVisible) {
            notifyDataSetChanged();
            setNoOrder(approveManagerModuleEnities.size() > 0);
        }
    }

    private void setNoOrder(boolean hadOrder) {
        // Status 0 picks the message for items still to be handled; any other status picks the
        // message for handled items.
        String remindStr = status == 0 ? "没有需要处理的认证" : "没有处理过的认证";
        notifyDataSetChanged();
        // Removing footers first keeps at most one empty-message footer on the adapter.
        adapter.removeAllFooterView();
        if (!hadOrder) {
            // With no rows, load-more is turned off so an empty list cannot advance page.
            srrv_approve_manger.setLoadingMoreEnable(false);
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_approve_manager_no, null);
            TextView tv_remind = (TextView) footerView.findViewById(R.id.tv_remind);
            tv_remind.setText(remindStr);
            adapter.addFooterView(footerView);
        } else {
            srrv_approve_manger.setLoadingMoreEnable(true);
        }
    }

    private void notifyDataSetChanged() {
        // adapter is null until initView runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
    }

    @Override
    public void onRefresh() {
        // Clears the rows and resets page before the request, so the result is treated as a first
        // page.
        approveManagerModuleEnities.clear();
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting, for example from 1 to 2; bindRecycleView then
        // appends the result.
        page++;
        initData();
    }
}
