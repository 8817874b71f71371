/*
 * Adapter for BusinessOrderBean rows using a layout chosen by the caller. convert binds nothing,
 * so each row shows the layout exactly as inflated, and the view type comes from the base class.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.view.model.BusinessOrderBean;

import java.util.List;

public class PermissionManagerItemAdapter extends BaseQuickAdapter<BusinessOrderBean, BaseViewHolder> {

    public PermissionManagerItemAdapter(int layoutResId, @Nullable List<BusinessOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderBean item) {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
