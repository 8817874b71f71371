/*
 * Binds one order row per ContextsBean, showing the product image, product name, total price,
 * quantity, buyer, order date and a status label derived from the status code.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderListBean;
import com.garsatra.www.model.util.GlideUtil;

import java.util.List;

public class BusinessOrderAdapter extends BaseQuickAdapter<BusinessOrderListBean.ContextsBean, BaseViewHolder>  {

    public BusinessOrderAdapter(@Nullable List<BusinessOrderListBean.ContextsBean> data) {
        super(R.layout.fragment_business_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderListBean.ContextsBean item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        GlideUtil.loadNetImage(mContext, item.getProductimage(), ivProduct, R.drawable.bg_default10_9);
        helper.setText(R.id.tv_merchantname, item.getProductname());
        helper.setText(R.id.tv_totalprice, item.getTotalprice());
        // Quantity and buyer get fixed text prefixes; a quantity of 2 shows as 数量×2.
        helper.setText(R.id.tv_singleprice_num,"数量×"+item.getNum());
        helper.setText(R.id.tv_buyer,"购买人:"+item.getAccountname());
        helper.setText(R.id.tv_orderdate,item.getOrderdate());


        // Status "5" shows 已完成 and "2" shows 待验证. Any other value clears the status
        // text. A null status throws.
        if(item.getStatus().equals("5")){
            helper.setText(R.id.tv_status,"已完成");
        }else if(item.getStatus().equals("2")){
            helper.setText(R.id.tv_status,"待验证");
        }else{
            helper.setText(R.id.tv_status,"");
        }

    }

}
