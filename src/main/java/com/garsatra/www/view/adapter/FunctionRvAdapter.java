/*
 * Shows one card per FunctionBean. Its four data fields fill the category name, detail,
 * advertisement and company name text views in order, and its icon is loaded into the image view
 * with Glide.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.FunctionBean;

import java.util.List;

public class FunctionRvAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {
    /**
     * Activity passed to Glide so that image requests follow this activity's lifecycle.
     */
    private Activity activity;

    public FunctionRvAdapter(@Nullable List<FunctionBean> data,Activity activity) {
        super(R.layout.function_rv_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        TextView servcategory_name = helper.getView(R.id.servcategory_name);
        TextView servcategory_detail = helper.getView(R.id.servcategory_detail);
        TextView advertisement = helper.getView(R.id.advertisement);
        TextView company_name= helper.getView(R.id.company_name);

        servcategory_name.setText(item.getData1());
        servcategory_detail.setText(item.getData2());
        advertisement.setText(item.getData3());
        company_name.setText(item.getData4());
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(activity).load(item.getIcon()).into(iv);

    }
}
