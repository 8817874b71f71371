/*
 * Shows one monthly statistic per row, from month_statistical_rv_item. The item's name goes into
 * the name view and its number into the view whose id is time, with no other formatting.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.MonthStatisticalBean;

import java.util.List;

public class MonthStatisticalAdapter extends BaseQuickAdapter<MonthStatisticalBean, BaseViewHolder> {


  public MonthStatisticalAdapter(@Nullable List<MonthStatisticalBean> data) {
    super(R.layout.month_statistical_rv_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MonthStatisticalBean item) {
    helper.setText(R.id.name, item.getName());
    helper.setText(R.id.time, item.getNumber());
  }
}
