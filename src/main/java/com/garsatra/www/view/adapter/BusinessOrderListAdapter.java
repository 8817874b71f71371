/*
 * Binds one business order per row: category, status text, merchant, product, unit price times
 * quantity, total, order date, product image and buyer. The orderType given at construction
 * decides how each status code is turned into text.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.BusinessOrderListEntity;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.utils.StringUtil;

import java.util.List;

public class BusinessOrderListAdapter extends BaseQuickAdapter<BusinessOrderListEntity, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the value 2 changes what convert does.
     */
    int orderType;


    public BusinessOrderListAdapter(int orderType, @Nullable List<BusinessOrderListEntity> data) {
        super(R.layout.item_business_order, data);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessOrderListEntity item) {
        helper.setText(R.id.tv_categoryname, item.getCategoryname());
        // With orderType 2, every row's status is looked up under category 2. Otherwise each row
        // uses its own category id.
        helper.setText(R.id.tv_status, orderType == 2 ? CodeToValue.getOrderStatus(2, item.getStatus())
                : CodeToValue.getOrderStatus(item.getCategoryid(), item.getStatus()));
        helper.setText(R.id.tv_merchantname, item.getMerchantname());
        helper.setText(R.id.tv_productname, item.getProductname());
        helper.setText(R.id.tv_singleprice_num, "¥" + item.getSingleprice() + "x" + item.getNum());
        helper.setText(R.id.tv_totalprice, "￥" + item.getTotalprice());
        helper.setText(R.id.tv_orderdate, item.getOrderdate());
        ImageView imageView = helper.getView(R.id.iv_product);
        GlideUtil.loadNetImage(mContext, item.getProductimage(), imageView, R.drawable.bg_default10_9);
        // An empty account name leaves the buyer line blank instead of showing the label with
        // nothing after it.
        helper.setText(R.id.tv_buyer, StringUtil.isEmtpy(item.getAccountname()) ? "" : "购买人：" + item.getAccountname());
    }
}
