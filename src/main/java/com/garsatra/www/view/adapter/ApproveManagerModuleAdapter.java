/*
 * Binds module sections, each with a title and a nested vertical list of join requests drawn by
 * ApproveManagerItemAdapter. The listener given here goes to every nested adapter, so taps from
 * any section reach one handler.
 */
package com.garsatra.www.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.adapter.ApproveManagerModuleEnity;
import com.garsatra.www.view.listener.RecycleViewOnItemClickListener;

/**
 * 快速审批设置RecycleView的Adapter
 */

public class ApproveManagerModuleAdapter extends BaseQuickAdapter<ApproveManagerModuleEnity, BaseViewHolder> {

    RecycleViewOnItemClickListener recycleViewOnItemClickListener;

    /**
     * Starts with no data; rows appear only after data is given to the base adapter.
     */
    public ApproveManagerModuleAdapter(RecycleViewOnItemClickListener recycleViewOnItemClickListener) {
        super(R.layout.item_approve_manager_module);
        this.recycleViewOnItemClickListener = recycleViewOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveManagerModuleEnity item) {
        helper.setText(R.id.tv_module_name, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.ryv_approve_module);
        // A new layout manager and item adapter are built on every bind, so a recycled row always
        // shows its current section's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ApproveManagerItemAdapter itemAdapter = new ApproveManagerItemAdapter(item.getEmployeApplyEntities(), recycleViewOnItemClickListener);
        recyclerView.setAdapter(itemAdapter);
    }

}
