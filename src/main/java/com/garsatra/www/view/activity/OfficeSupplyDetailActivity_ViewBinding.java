/*
 * Binds the views of OfficeSupplyDetailActivity's layout to its fields, and releases them again
 * later. Construction first lets SecondBaseActivity_ViewBinding bind the base class's views. It
 * then looks up each of the sixteen views below by resource id under the given root and casts it
 * to the field's type. unbind reverses this: it drops the stored target, nulls every field it set,
 * and only then hands off to the base unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class OfficeSupplyDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private OfficeSupplyDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public OfficeSupplyDetailActivity_ViewBinding(OfficeSupplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeSupplyDetailActivity_ViewBinding(OfficeSupplyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the call fail with
    // an exception whose message names the field, so the layout and these fields must change
    // together.
    target.weiXinBuy = Utils.findRequiredViewAsType(source, R.id.wei_xin_buy, "field 'weiXinBuy'", TextView.class);
    target.reduction = Utils.findRequiredViewAsType(source, R.id.reduction, "field 'reduction'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'tvNumber'", TextView.class);
    target.methodPayment = Utils.findRequiredViewAsType(source, R.id.method_payment, "field 'methodPayment'", RadioGroup.class);
    target.enterpriseMonth = Utils.findRequiredViewAsType(source, R.id.enterprise_month, "field 'enterpriseMonth'", LinearLayout.class);
    target.weChatPay = Utils.findRequiredViewAsType(source, R.id.weChat_pay, "field 'weChatPay'", LinearLayout.class);
    target.enterpriseBuy = Utils.findRequiredViewAsType(source, R.id.enterprise_buy, "field 'enterpriseBuy'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.deliveryMore = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'deliveryMore'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
    target.ll_enterprise_month = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_month, "field 'll_enterprise_month'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficeSupplyDetailActivity target = this.target;
    // A second unbind call ends here with an IllegalStateException instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinBuy = null;
    target.reduction = null;
    target.plus = null;
    target.tvNumber = null;
    target.methodPayment = null;
    target.enterpriseMonth = null;
    target.weChatPay = null;
    target.enterpriseBuy = null;
    target.img = null;
    target.name = null;
    target.desc = null;
    target.deliveryMore = null;
    target.tvPrice = null;
    target.rb_one = null;
    target.rb_two = null;
    target.ll_enterprise_month = null;

    // The base fields are released last, mirroring construction, where they were bound first.
    super.unbind();
  }
}
