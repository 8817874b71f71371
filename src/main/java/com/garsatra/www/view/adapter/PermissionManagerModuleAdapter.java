/*
 * For every BusinessOrderBean row, inflates the permission module layout and fills its nested
 * list. The nested list holds five new, empty BusinessOrderBean items shown through
 * PermissionManagerItemAdapter with the manager item layout. The row's own bean is never read, so
 * each row looks the same whatever the data.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.BusinessOrderBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerModuleAdapter extends BaseQuickAdapter<BusinessOrderBean, BaseViewHolder> {
    private static final int VIEW_TYPE_MANAGER = 1000;
    private static final int VIEW_TYPE_PERMISSION = 1001;

    public PermissionManagerModuleAdapter(@Nullable List<BusinessOrderBean> data) {
        super(R.layout.item_permission_manager_module, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderBean item) {
        RecyclerView ryv = helper.getView(R.id.ryv_permission_items);
        // A new layout manager, item list and nested adapter are built on each bind. A recycled
        // row therefore always ends up with exactly five placeholder items.
        ryv.setLayoutManager(new LinearLayoutManager(mContext));
        List<BusinessOrderBean> list = new ArrayList<>();
        list.add(new BusinessOrderBean());
        list.add(new BusinessOrderBean());
        list.add(new BusinessOrderBean());
        list.add(new BusinessOrderBean());
        list.add(new BusinessOrderBean());
        ryv.setAdapter(new PermissionManagerItemAdapter(R.layout.item_permission_manager_item_manager, list));

    }
}
