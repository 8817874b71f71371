/*
 * Shows frequently used stationery from item_often_stationery. Each row has a name, a price after
 * the ￥ sign and a network icon loaded through GlideUtil with bg_default1_1 as the default
 * drawable. The Activity given to the constructor is stored but not used while binding.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.OfficeSupplyBean;

import java.util.List;

public class OftenStationeryAdapter extends BaseQuickAdapter<OfficeSupplyBean, BaseViewHolder> {

    private Activity activity;

    public OftenStationeryAdapter(@Nullable List<OfficeSupplyBean> data, Activity activity) {
    super(R.layout.item_often_stationery, data);
    this.activity=activity;
  }

  @Override
  protected void convert(BaseViewHolder helper, OfficeSupplyBean item) {
    helper.setText(R.id.name,item.getName());
    ImageView icon= (ImageView) helper.getView(R.id.iv);
    helper.setText(R.id.price,"￥"+item.getPrice());
    GlideUtil.loadNetImage(mContext,item.getIcon(),icon,R.drawable.bg_default1_1);
  }

}
