/*
 * Binds each product line of a business order detail to a row showing its name followed by a
 * colon, then its price and quantity.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderDetilBean;

import java.util.List;

//商圈订单-订单详情-商品集合适配器
public class BusinessOrderDetilAdapter extends BaseQuickAdapter<BusinessOrderDetilBean.PdlistBean, BaseViewHolder> {

    public BusinessOrderDetilAdapter(@Nullable List<BusinessOrderDetilBean.PdlistBean> data) {
        super(R.layout.item_business_order_detil, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderDetilBean.PdlistBean item) {
        helper.setText(R.id.goods_name,item.getName()+": ");
        // For example, money 12.5 and num 2 render as "12.5×2".
        helper.setText(R.id.goods_price,item.getMoney()+"×"+item.getNum());
    }
}
