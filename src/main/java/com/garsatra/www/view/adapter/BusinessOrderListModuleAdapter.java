/*
 * Shows business orders grouped into modules, one outer row per group. Each row has an optional
 * monthly bill header over a nested list built by BusinessOrderListAdapter. Taps on nested order
 * rows are debounced and handed, with the tapped order entity, to the listener given at
 * construction. getMonth turns the header's year-month string into a short month label.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.BusinessOrderListEntity;
import com.garsatra.www.model.bean.response.BusinessOrderListMoudleEntity;
import com.garsatra.www.model.bean.response.OrderMonthAccountEnity;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class BusinessOrderListModuleAdapter extends BaseQuickAdapter<BusinessOrderListMoudleEntity, BaseViewHolder> {
    /**
     * May be null, in which case taps on orders are ignored.
     */
    BusinessOrderModleOnclickListener mBusinessOrderModleOnclickListener;
    /**
     * Passed unchanged to every nested BusinessOrderListAdapter, where it selects how status text
     * is looked up.
     */
    int orderType;

    public BusinessOrderListModuleAdapter(int orderType, @Nullable List<BusinessOrderListMoudleEntity> data, BusinessOrderModleOnclickListener businessOrderModleOnclickListener) {
        super(R.layout.item_business_order_moudle, data);
        mBusinessOrderModleOnclickListener = businessOrderModleOnclickListener;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessOrderListMoudleEntity item) {
        final RelativeLayout rlyMonthAccount = helper.getView(R.id.rly_month_account);
        RecyclerView recyclerView = helper.getView(R.id.ryv_order_list);
        TextView tvMonthAccount = helper.getView(R.id.tv_month_account);
        TextView tvMoneyAccount = helper.getView(R.id.tv_money);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final OrderMonthAccountEnity orderMonthAccountEnity = item.getOrderMonthAccountEnity();
        // The header appears only for groups that carry a month total. It is hidden explicitly
        // otherwise, because a recycled row may still show the previous group's header.
        if (orderMonthAccountEnity != null) {
            rlyMonthAccount.setVisibility(View.VISIBLE);
            tvMoneyAccount.setText("¥" + orderMonthAccountEnity.getTotalprice());
            tvMonthAccount.setText(getMonth(orderMonthAccountEnity.getYearmonth()) + "账单：");
        } else {
            rlyMonthAccount.setVisibility(View.GONE);
        }
        // A new inner adapter is built on each bind, so the listener below refers to the group
        // bound now.
        BusinessOrderListAdapter businessOrderListAdapter = new BusinessOrderListAdapter(orderType, item.getBusinessOrderListEntityList());
        recyclerView.setAdapter(businessOrderListAdapter);
        businessOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that Utils.isFastClick flags are dropped before they reach the listener.
                if (Utils.isFastClick()) return;
                if (mBusinessOrderModleOnclickListener != null)
                    mBusinessOrderModleOnclickListener.onItemClick(item.getBusinessOrderListEntityList().get(position));
            }
        });
    }

    /**
     * 年月转月份 月份小于10，去掉十位上的0
     */
    private String getMonth(String data) {
        // Takes the last two characters as the month and drops a leading zero. "202403" gives
        // "03", then "3", then "3月"; "202411" gives "11月". A null or one-character input makes
        // substring throw; the exception is swallowed, leaving only the suffix.
        String month = "";
        try {
            month = data.substring(data.length() - 2, data.length());
        } catch (Exception e) {
        }
        if (month.startsWith("0")) {
            month = month.substring(month.length() - 1, month.length());
        }
        month += "月";
        return month;
    }


    public interface BusinessOrderModleOnclickListener {
        void onItemClick(BusinessOrderListEntity bean);
    }
}
