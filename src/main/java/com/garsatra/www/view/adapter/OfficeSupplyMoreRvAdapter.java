/*
 * Fills rows of item_office_supply_more with an office supply product: a network icon loaded via
 * GlideUtil, plus the name, detail and price. The row layout and binding match
 * OfficeEquipmentMoreRvAdapter, so a layout change affects both lists. The stored Activity is not
 * read while binding.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.OfficeSupplyBean;

import java.util.List;

public class OfficeSupplyMoreRvAdapter extends BaseQuickAdapter<OfficeSupplyBean, BaseViewHolder> {

  private Activity activity;

  public OfficeSupplyMoreRvAdapter(@Nullable List<OfficeSupplyBean> data, Activity activity) {
    super(R.layout.item_office_supply_more, data);
    this.activity=activity;
  }

  @Override
  protected void convert(BaseViewHolder helper, OfficeSupplyBean item) {

    ImageView ivIcon= (ImageView) helper.getView(R.id.iv);
    // mContext comes from the base adapter, so the image load does not depend on the stored
    // Activity.
    GlideUtil.loadNetImage(mContext,item.getIcon(),ivIcon,R.drawable.bg_default1_1);
    TextView product_name = helper.getView(R.id.product_name);
    TextView product_desc = helper.getView(R.id.product_desc);
    TextView product_price = helper.getView(R.id.product_price);
    product_name.setText(item.getName());
    product_desc.setText(item.getDetail());
    product_price.setText("¥"+item.getPrice());

  }

}
