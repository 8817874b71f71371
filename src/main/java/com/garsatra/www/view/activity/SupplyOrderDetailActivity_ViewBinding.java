/*
 * Binds the supply order detail views into the activity's fields on top of the base screen's
 * binding, and clears them again. The constructor lets the base binding run first with the same
 * root, then looks up this screen's views. unbind nulls them, then hands over to the base binding,
 * and may run only once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class SupplyOrderDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private SupplyOrderDetailActivity target;

  @UiThread
  public SupplyOrderDetailActivity_ViewBinding(SupplyOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyOrderDetailActivity_ViewBinding(SupplyOrderDetailActivity target, View source) {
    super(target, source);

    // This class keeps its own reference, and unbind clears it to mark the binding as used.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvDistributionWay = Utils.findRequiredViewAsType(source, R.id.distribution_way, "field 'tvDistributionWay'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'tvTelephone'", TextView.class);
    target.tvDistributionAddress = Utils.findRequiredViewAsType(source, R.id.distribution_address, "field 'tvDistributionAddress'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDistributionWay1 = Utils.findRequiredViewAsType(source, R.id.distribution_way1, "field 'tvDistributionWay1'", TextView.class);
    target.tvPriceNumber = Utils.findRequiredViewAsType(source, R.id.price_number, "field 'tvPriceNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvReceiptDelivery = Utils.findRequiredViewAsType(source, R.id.receipt_delivery, "field 'tvReceiptDelivery'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'llDelivery'", LinearLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'tvDeliveryTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyOrderDetailActivity target = this.target;
    // A second unbind fails here, before the base binding's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributionWay = null;
    target.tvTelephone = null;
    target.tvDistributionAddress = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDistributionWay1 = null;
    target.tvPriceNumber = null;
    target.tvPrice = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvReceiptDelivery = null;
    target.llDelivery = null;
    target.tvDeliveryTime = null;

    // Runs last, after this class's fields are nulled.
    super.unbind();
  }
}
