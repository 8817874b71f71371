/*
 * Lists function orders, each row showing the company name with its category in parentheses, the
 * creation time and a status label.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.FunctionOrderBean;

import java.util.List;

public class FunctionOrderListAdapter extends BaseQuickAdapter<FunctionOrderBean.ContextsBean, BaseViewHolder> {

    public FunctionOrderListAdapter(@Nullable List<FunctionOrderBean.ContextsBean> data) {
        super(R.layout.fragment_function_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionOrderBean.ContextsBean item) {
        helper.setText(R.id.function_title,item.getCompanyName()+"("+item.getCategoryname()+")");
        helper.setText(R.id.function_time,item.getCreatetime());
        // Status "0" shows pending, "1" completed and "2" rejected; other values leave the label
        // unchanged.
        if (item.getStatus().equals("0")){
          helper.setText(R.id.function_stadu,"待处理");
        } else if (item.getStatus().equals("1")){
            helper.setText(R.id.function_stadu,"已完成");
        } else if(item.getStatus().equals("2")){
            helper.setText(R.id.function_stadu,"拒绝");
        }


    }
}
