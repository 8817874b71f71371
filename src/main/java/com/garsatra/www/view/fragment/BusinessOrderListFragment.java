/*
 * Shows one tab of a paged business order list inside a view pager. getBundleData turns the
 * integer stored by setArguments(int) into orderType and orderStatusCode. initView wires the
 * refresh list and the adapter over businessOrderListMoudleEntities, and onFragmentFirstVisible
 * asks the presenter for the first page. The presenter answers through bindRecycleView or
 * loadFail, which settle currentpage, stop the spinners, fill or clear the list and show an
 * empty-state footer through setNoOrder. Refresh resets currentpage to 1 and load-more advances it
 * before each request, so every callback reads and writes that one counter. The host activity must
 * be a BusinessOrderListActivity, because the progress calls cast to it.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.page.BusinessOrderPageBean;
import com.garsatra.www.model.bean.response.BusinessOrderListEntity;
import com.garsatra.www.model.bean.response.BusinessOrderListMoudleEntity;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.BusinessOrderListFragmentPresenter;
import com.garsatra.www.view.activity.BusinessOrderDetailActivity;
import com.garsatra.www.view.activity.BusinessOrderListActivity;
import com.garsatra.www.view.adapter.BusinessOrderListModuleAdapter;
import com.garsatra.www.view.view.BusinessOrderListView;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderListFragment extends ViewPagerFragment implements BusinessOrderListView,OnRefreshListener, OnLoadMoreListener{

    /**
     * Bundle key under which setArguments(int) stores the raw code that getBundleData later reads.
     */
    public static final String ARGS_PAGE = "args_page";

    @BindView(R.id.srrv_business_order)
    SuperRefreshRecyclerView srrv_business_order;

    /**
     * Created in initView and null until then, which is why notifyDataSetChanged checks it before
     * use.
     */
    BusinessOrderListModuleAdapter moduleAdapter;

    /**
     * Raw code taken from the arguments; the sign of its mapped value picks orderType.
     */
    int noramlStatusCode;

    /**
     * Collects converted rows across pages and is cleared only when a page-1 response arrives.
     */
    List<BusinessOrderListMoudleEntity> businessOrderListMoudleEntities = new ArrayList<>();

    /**
     * Either 1 or 2, set from the sign in getBundleData and passed to the adapter and to the
     * detail screen.
     */
    int orderType = 1;
    int orderStatusCode = 1;

    /**
     * The 1-based page to request next; pagenum is the page size sent with every request.
     */
    int currentpage = 1;
    int pagenum = 10;

    /**
     * Stays true until the first visible event, so that event does not redraw a list that has not
     * loaded yet.
     */
    boolean isFrist = true;

    public BusinessOrderListFragment() {
    }

    /**
     * Returns this so that creating the fragment and setting its argument can be chained. It must
     * run before getBundleData, which reads the key with no fallback.
     */
    public BusinessOrderListFragment setArguments(int normalCode){
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE,normalCode);
        setArguments(bundle);
        return this;
    }

    @Override
    public void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        noramlStatusCode = getArguments().getInt(ARGS_PAGE);
        int code = CodeToValue.normalCodeToStatus(noramlStatusCode);
        // A positive mapped code selects orderType 1 with that status, and anything else selects
        // orderType 2 with the negated value. For example, 3 gives type 1 status 3, -5 gives type
        // 2 status 5, and 0 gives type 2 status 0.
        if(code > 0){
            orderType = 1;
            orderStatusCode = code;
        }else {
            orderType = 2;
            orderStatusCode = -code;
        }
        Log.i(TAG,"orderType:"+orderType+"-----orderStatusCode:"+orderStatusCode+"----code："+code);
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_business_order_list,null);
        ButterKnife.bind(this,view);

        // This fragment is passed as both the refresh listener and the load-more listener, so
        // onRefresh and onLoadMore below receive the gestures.
        srrv_business_order.init(new LinearLayoutManager(getActivity()),this,this);
        srrv_business_order.setRefreshEnabled(true);
        srrv_business_order.setLoadingMoreEnable(true);

        moduleAdapter = new BusinessOrderListModuleAdapter(orderType, businessOrderListMoudleEntities,
                new BusinessOrderListModuleAdapter.BusinessOrderModleOnclickListener() {
            @Override
            public void onItemClick(BusinessOrderListEntity businessOrderListEntity) {
                // The detail screen receives the tapped order's code and this tab's orderType
                // under the keys it reads.
                Intent intent = new Intent(getActivity(), BusinessOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("business_order_id",businessOrderListEntity.getOrdercd());
                bundle.putInt("business_order_type",orderType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        srrv_business_order.setAdapter(moduleAdapter);

        return view;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BusinessOrderListFragmentPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.i(TAG,"isVisible:"+isVisible);
        if(isVisible){
            // Only later visible events redraw from the cached list and rebuild the empty footer.
            // Nothing is fetched here, so data reloads only on the first visible event or on the
            // user's gestures.
            if(!isFrist){
                //不是第一次显示view时刷新一次数据;
                notifyDataSetChanged();
                setNoOrder(businessOrderListMoudleEntities.size() > 0);
            }
            isFrist = false;

        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loads the first page once. The progress shown here is hidden again by bindRecycleView or
        // loadFail.
        super.onFragmentFirstVisible();
        ((BusinessOrderListActivity)getActivity()).showProgress(false,"正在加载...");
        //页面第一次显示时获取数据;
        ((BusinessOrderListFragmentPresenter)mBasePresenter).getOrderList(orderType,orderStatusCode,currentpage,pagenum);
    }

    private void notifyDataSetChanged(){
        // Guards against calls that arrive before initView has created the adapter.
        if(moduleAdapter != null){
            moduleAdapter.notifyDataSetChanged();
        }
    }

    //当列表无数据时显示对应提示
    private void setNoOrder(boolean hadOrder){

        // Footers are cleared first so that repeated calls never stack empty-state views.
        moduleAdapter.removeAllFooterView();

        if(!hadOrder){
            // With no rows, load-more is turned off and a footer with status-specific messages is
            // added. Statuses outside the cases get the footer layout with no message.
            srrv_business_order.setLoadingMoreEnable(false);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_business_order_no, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lly_remind);
            if(orderType == 1){
                switch (orderStatusCode){
                    case 1:
                        linearLayout.addView(createRemindView("没有需要确认的订单"));
                        break;
                    case 5:
                        linearLayout.addView(createRemindView("没有已经完成的订单"));
                        break;
                    case 10000:
                        linearLayout.addView(createRemindView("还没有创建过订单"));
                        break;
                    case 6:
                        linearLayout.addView(createRemindView("本月暂无需要结算的订单"));
                        break;
                    case 7:
                        linearLayout.addView(createRemindView("还没有已结算的订单"));
                        break;
                    default:
                        break;
                }
            }else {
                // For orderType 2, status 10000 stacks three messages. For type 1, each known
                // status gets one message.
                switch (orderStatusCode){
                    case 1:
                        linearLayout.addView(createRemindView("没有需要支付的订单"));
                        break;
                    case 10000:
                        linearLayout.addView(createRemindView("还没有创建过订单"));
                        linearLayout.addView(createRemindView("没有需要支付的订单"));
                        linearLayout.addView(createRemindView("没有已经完成的订单"));
                        break;
                    case 5:
                        linearLayout.addView(createRemindView("没有已经完成的订单"));
                        break;
                    default:
                        break;
                }
            }
            moduleAdapter.addFooterView(view);
        }else {
            srrv_business_order.setLoadingMoreEnable(true);
        }
        notifyDataSetChanged();
    }

    private TextView createRemindView(String string){
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lay.gravity = Gravity.CENTER_HORIZONTAL;
        // Margins in LayoutParams are in pixels, so this gap does not scale with screen density.
        lay.topMargin=30;
        textView.setLayoutParams(lay);
        textView.setTextColor(getResources().getColor(R.color.text_second_color));
        textView.setText(string);
        return textView;
    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 makes bindRecycleView clear the list before it adds the new first page.
        currentpage = 1;
        ((BusinessOrderListFragmentPresenter)mBasePresenter).getOrderList(orderType,orderStatusCode,currentpage,pagenum);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. loadFail steps it back, so a failed page is requested
        // again on the next load-more.
        currentpage++;
        ((BusinessOrderListFragmentPresenter)mBasePresenter).getOrderList(orderType,orderStatusCode,currentpage,pagenum);
    }

    //绑定recyclerView，刷新绑定数据
    @Override
    public void bindRecycleView(BusinessOrderPageBean businessOrderPageBean) {
        ((BusinessOrderListActivity)getActivity()).hideProgress();

        //当前页数赋值
        currentpage = businessOrderPageBean.getCurrntPage();
        // The page number from the response has just replaced the local counter. Both spinners are
        // stopped, whichever gesture started the load.
        srrv_business_order.setRefreshing(false);
        srrv_business_order.setLoadingMore(false);

        //如果是第一页需要先清除列表数据；
        if(currentpage == 1){
            businessOrderListMoudleEntities.clear();
        }

        //转成moudleList;
        List<BusinessOrderListEntity> businessOrderListEntities = (List) businessOrderPageBean.getContexts();
        // The presenter does the conversion using the status code. A null result leaves the list
        // unchanged.
        List<BusinessOrderListMoudleEntity> businessOrderListMoudleEntitieList = ((BusinessOrderListFragmentPresenter)mBasePresenter)
                .getOrderMoudleListData(orderStatusCode,businessOrderListEntities);
        if(businessOrderListMoudleEntitieList != null){
            businessOrderListMoudleEntities.addAll(businessOrderListMoudleEntitieList);
        }

        //是否有订单赋值;
        boolean hadOrder = businessOrderListMoudleEntities.size() > 0 ? true : false;

        //订单若为空，显示提示信息;
        setNoOrder(hadOrder);

        // Runs after setNoOrder, which re-enables load-more whenever rows exist, so this check
        // decides the final state. Page 2 of 3 keeps load-more enabled, and page 3 of 3 turns it
        // off.
        if(currentpage >= businessOrderPageBean.getTotalPage()){
            srrv_business_order.setLoadingMoreEnable(false);
        }else {
            srrv_business_order.setLoadingMoreEnable(true);
        }
    }

    @Override
    public void backData(Object data, String statuCode) {

    }

    @Override
    public void loadFail() {
        ((BusinessOrderListActivity)getActivity()).hideProgress();
        // Page 1 is never decremented, so a failed refresh stays on page 1.
        if(currentpage > 1){
            currentpage--;
        }
        // Stops the spinners without touching the list, so existing rows stay visible after a
        // failed load.
        srrv_business_order.setRefreshing(false);
        srrv_business_order.setLoadingMore(false);
    }
}
