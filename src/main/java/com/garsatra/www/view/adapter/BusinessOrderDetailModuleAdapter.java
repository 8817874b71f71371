/*
 * Binds the modules of a business order detail screen, each row using one of two layouts picked by
 * its item type. Type 0 shows a module title over a nested vertical list filled by
 * BusinessOrderDetailItemAdapter. Type 1 shows a version code and a colour-coded status, both read
 * from the module's first two items.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.KeyValueItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderModuleEntity;

import java.util.List;

public class BusinessOrderDetailModuleAdapter extends BaseMultiItemQuickAdapter<BusinessOrderModuleEntity, BaseViewHolder> {
    public BusinessOrderDetailModuleAdapter(@Nullable List<BusinessOrderModuleEntity> data) {
        super(data);
        // The view types 0 and 1 registered here are the same numbers that convert switches on.
        addItemType(0, R.layout.item_business_order_detail_module);
        addItemType(1, R.layout.item_business_order_detail_versioncode_module);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderModuleEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_module_name, item.getModuleName());
                RecyclerView recyclerView = helper.getView(R.id.ryv_items);
                // A new layout manager and inner adapter are made on every bind, so a recycled row
                // shows the items of the module now bound to it.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BusinessOrderDetailItemAdapter adapter1 = new BusinessOrderDetailItemAdapter(item.getItems());
                recyclerView.setAdapter(adapter1);
                break;
            case 1:
                // At least two items are needed, and their values must be KeyValueItemEntity.
                // Index 0 holds the version code and index 1 the status; fewer items or another
                // value type throws.
                KeyValueItemEntity versionCodeItem = (KeyValueItemEntity) item.getItems().get(0).getItemVaule();
                KeyValueItemEntity statusItem = (KeyValueItemEntity) item.getItems().get(1).getItemVaule();
                helper.setText(R.id.tv_version_code, versionCodeItem.getItemValue());
                helper.setText(R.id.tv_status, statusItem.getItemValue());
                TextView tvStatus = helper.getView(R.id.tv_status);
                // Text equal to the used-status literal is drawn in the third text colour, and any
                // other status in the blue text colour.
                tvStatus.setTextColor("已使用".equals(statusItem.getItemValue())
                        ? mContext.getResources().getColor(R.color.text_third_color)
                        : mContext.getResources().getColor(R.color.text_bule_color));
                break;
        }
    }
}
