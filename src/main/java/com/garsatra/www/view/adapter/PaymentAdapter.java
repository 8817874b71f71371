/*
 * Binds payment records as selectable cards. Each card shows a title, room content, a date and an
 * amount, a fixed "待支付" (unpaid) status, and a checkbox. A tap on the checkbox is reported through
 * the adapter's child-click listener and is not toggled here.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.PaymentBean;

import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

  public PaymentAdapter(@Nullable List<PaymentBean> data) {
    super(R.layout.item_payment, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PaymentBean item) {
    helper.setText(R.id.title_name, item.getTitle());
    helper.setText(R.id.room_name, item.getContent());
    helper.setText(R.id.pay_time, item.getPaymentDate());
    // Prefixing an empty string turns the amount into text, whatever its numeric type.
    helper.setText(R.id.pay_money, "" + item.getPaymentAmount());
    helper.setText(R.id.status, "待支付");
    CardView cardee = helper.getView(R.id.cardview);
    cardee.setRadius(10);
    cardee.setCardElevation(5);
    helper.addOnClickListener(R.id.checkbox);
    // The checkbox follows the item's isselect flag on every bind. A click handler must update the
    // flag and refresh the row, or the tick is lost on rebinding.
    if (item.getIsselect()) {
        helper.setChecked(R.id.checkbox, true);
    }else{
        helper.setChecked(R.id.checkbox, false);
    }
  }
}
