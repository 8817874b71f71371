/*
 * Loads an order list page by page and groups the orders under monthly bills for display.
 * getOrderList decides whether month bills must be fetched first; if so, getMonthAccount stores
 * them in orderMonthAccountEnities and only then runs getList, which hands its page result to the
 * view. getOrderMoudleListData later reads that stored field. The field is not reset for other
 * types or later pages, so grouping uses whatever bills the last fetch left.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.IBusinessOrderModel;
import com.garsatra.www.model.bean.page.BusinessOrderPageBean;
import com.garsatra.www.model.bean.response.BusinessOrderListEntity;
import com.garsatra.www.model.bean.response.BusinessOrderListMoudleEntity;
import com.garsatra.www.model.bean.response.OrderMonthAccountEnity;
import com.garsatra.www.model.impl.BusinessOrderModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.view.view.BusinessOrderListView;

import java.util.ArrayList;
import java.util.List;

//商家订单列表
public class BusinessOrderListFragmentPresenter extends BaseFragmentPresenter {

    private IBusinessOrderModel businessOrderModel;
    private BusinessOrderListView mBusinessOrderListView;
    /**
     * This is null after a failed bill fetch. When it is null or empty, grouping falls back to a
     * single ungrouped section.
     */
    ArrayList<OrderMonthAccountEnity> orderMonthAccountEnities= new ArrayList<>();//存储相关月账单数据

    public BusinessOrderListFragmentPresenter(BusinessOrderListView mBusinessOrderListView) {
        this.mBusinessOrderListView = mBusinessOrderListView;
        businessOrderModel = new BusinessOrderModel();
    }

    @Override
    public void initData(Object object, String action) {

    }

    public void getOrderList(final int type, final int status, final int currentPage, final int pageNum) {

        // Month bills are fetched only for type 1, status 6 or 7, on the first page. The list
        // is grouped by them, so it is asked once they are in.
        if (currentPage == 1 && type == 1 && (status == 6 || status == 7)) {
            getMonthAccount(() -> getList(type, status, currentPage, pageNum));//第一页去获取月账单数据
        } else {
            getList(type, status, currentPage, pageNum);
        }
    }

    private void getList(int type, int status, int currentPage, int pageNum) {
        businessOrderModel.getOrderList(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                BusinessOrderPageBean mBusinessOrderPageBean = (BusinessOrderPageBean) response;
                Log.i(TAG, "success:" + mBusinessOrderPageBean.toString());
                mBusinessOrderListView.bindRecycleView(mBusinessOrderPageBean);
            }

            @Override
            public void onFail(Object msg) {
                mBusinessOrderListView.loadFail();
            }
        }, type, status, currentPage, pageNum);

    }

    private void getMonthAccount(final Runnable then) {
        businessOrderModel.getMonthMoney(new LoadDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The bills are copied into a new list. If the response is not a list, or is
                    // null, the exception is caught and the previous bills stay in place.
                    orderMonthAccountEnities = new ArrayList<>((ArrayList<OrderMonthAccountEnity>) response);//存储相关月账单数据
                }catch (Exception e){
                    e.printStackTrace();
                }
                // then runs on success and on failure alike, so the list request always follows
                // the bill fetch.
                then.run();
            }

            @Override
            public void onFail(Object msg) {
                orderMonthAccountEnities =  null;
                then.run();
            }
        });
    }

    public List<BusinessOrderListMoudleEntity> getOrderMoudleListData(int status, List<BusinessOrderListEntity> orderList) {

        // Returns null, not an empty list, when there are no orders.
        if (orderList == null || orderList.size() == 0)
            return null;

        List<BusinessOrderListMoudleEntity> result = new ArrayList<>();
        if (orderMonthAccountEnities != null && orderMonthAccountEnities.size() > 0) {// 有月账单时按月账单分组

            // Each bill whose status equals the given status gets one group, even if no order
            // falls into it. If bills exist but none matches, the result is an empty list. An
            // order joins a group when its orderdate contains the bill's yearmonth as a substring.
            // With two matching bills and three orders, one of which contains neither yearmonth,
            // two orders are grouped and the third appears in no group.
            for (OrderMonthAccountEnity bean : orderMonthAccountEnities) {

                if (status == bean.getStatus()) {//对比账单当前状态是否等于传入状态，是，获取对应月订单
                    List<BusinessOrderListEntity> lists = new ArrayList<>();//生成Entity对应月订单list
                    BusinessOrderListMoudleEntity mincom = new BusinessOrderListMoudleEntity(bean, lists);//存月账单和月订单集合
                    for (BusinessOrderListEntity order : orderList) {
                        if (order.getOrderdate().contains(bean.getYearmonth())) {
                            lists.add(order);//集合存对应月订单
                        }
                    }
                    result.add(mincom);//存月账单和月订单集合
                }
            }
        }else {
            // Without bills, all orders go into one section whose bill is null.
            result.add(new BusinessOrderListMoudleEntity(null,orderList));
        }

        return result;
    }
}
