/*
 * Lists the payments being paid, one row of item_paymentpay per record with its title and amount.
 * The amount becomes text by being concatenated with an empty string.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.PaymentBean;

import java.util.List;

public class PaymentPayAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

  public PaymentPayAdapter(@Nullable List<PaymentBean> data) {
    super(R.layout.item_paymentpay, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PaymentBean item) {
    helper.setText(R.id.title_name,item.getTitle());
    helper.setText(R.id.tv_price, ""+item.getPaymentAmount());
  }
}
