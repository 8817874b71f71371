/*
 * Renders an order detail screen as a mixed list of three row kinds, each with its own layout:
 * key-value text, a product line and a money line. Every BusinessOrderItemEntity carries its
 * payload as an untyped value, and convert casts it according to the row's view type.
 */
package com.garsatra.www.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.KeyValueItemEntity;
import com.garsatra.www.model.bean.adapter.BusinessOrderItemEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.util.GlideUtil;

import java.util.List;

public class BusinessOrderDetailItemAdapter extends BaseMultiItemQuickAdapter<BusinessOrderItemEntity, BaseViewHolder> {


    /**
     * Each entity must report one of these three ConstantConfig types so its row has a registered
     * layout.
     */
    public BusinessOrderDetailItemAdapter(List<BusinessOrderItemEntity> data) {
        super(data);
        addItemType(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE, R.layout.item_business_order_detail_item_text);
        addItemType(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_PRODUCT, R.layout.item_business_order_detail_item_product);
        addItemType(ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_MONEY, R.layout.item_business_order_detail_item_money);

    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderItemEntity item) {
        // Switches on the holder's view type, which comes from the entity's item type; a payload
        // that doesn't match its type throws ClassCastException at the cast.
        switch (helper.getItemViewType()) {
            case ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE:
                KeyValueItemEntity itemTextEntity = (KeyValueItemEntity)item.getItemVaule();
                helper.setText(R.id.tv_name, itemTextEntity.getItemName());
                helper.setText(R.id.tv_vaule,itemTextEntity.getItemValue());
                helper.setText(R.id.tv_right_value, itemTextEntity.getRightValue());
                break;
            case ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_PRODUCT:
                BusinessOrderDetailProductEntity itemProductEntity = (BusinessOrderDetailProductEntity)item.getItemVaule();
                helper.setText(R.id.tv_name, itemProductEntity.getName());
                // Price and count are joined as text: money 12 and num 3 give ¥12x3, and the total
                // shows as ¥ followed by its value.
                helper.setText(R.id.tv_price_count,"¥"+itemProductEntity.getMoney()+"x"+itemProductEntity.getNum());
                helper.setText(R.id.tv_totalprice,"¥"+itemProductEntity.getTotalMoney());
                ImageView ivProduct = helper.getView(R.id.iv_product);
                GlideUtil.loadNetImage(mContext, itemProductEntity.getProductimage(), ivProduct, R.drawable.bg_default10_9);
                break;
            case ConstantConfig.TYPE_BUSINESS_ORDER_ADAPTER_MONEY:
                // Money rows reuse the key-value payload but fill only the name and value, with no
                // right-hand value.
                KeyValueItemEntity itemMonent = (KeyValueItemEntity)item.getItemVaule();
                helper.setText(R.id.tv_name, itemMonent.getItemName());
                helper.setText(R.id.tv_vaule,itemMonent.getItemValue());
                break;
        }

    }
}
