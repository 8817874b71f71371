/*
 * Links the confirm screen's view fields to the layout views with matching ids, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root to
 * search. Each lookup uses Butter Knife's findRequiredViewAsType, which throws if an id is missing
 * or the view has another type, so the layout must contain all thirteen views. The superclass
 * binds its own views before these and unbinds them after. unbind nulls the stored target first,
 * so a second call fails fast instead of running twice.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class OfficeSupplyConfirmOrderActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
   */
  private OfficeSupplyConfirmOrderActivity target;

  @UiThread
  public OfficeSupplyConfirmOrderActivity_ViewBinding(OfficeSupplyConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeSupplyConfirmOrderActivity_ViewBinding(OfficeSupplyConfirmOrderActivity target,
      View source) {
    // Base-class bindings run first, so its fields are ready before these are set.
    super(target, source);

    this.target = target;

    // The string names the field in the error message when the view is missing or has the wrong
    // type.
    target.addShippingAddress = Utils.findRequiredViewAsType(source, R.id.add_shipping_address, "field 'addShippingAddress'", RelativeLayout.class);
    target.tvStaffMember = Utils.findRequiredViewAsType(source, R.id.tv_staff_member, "field 'tvStaffMember'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'tvDetail'", TextView.class);
    target.tvPriceNumber = Utils.findRequiredViewAsType(source, R.id.price_number, "field 'tvPriceNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvDistributionWay = Utils.findRequiredViewAsType(source, R.id.distribution_way, "field 'tvDistributionWay'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'tvOrderType'", TextView.class);
    target.tvMethodPayment = Utils.findRequiredViewAsType(source, R.id.method_payment, "field 'tvMethodPayment'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'tvTelephone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeSupplyConfirmOrderActivity target = this.target;
    // A second unbind throws here instead of clearing fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addShippingAddress = null;
    target.tvStaffMember = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvPriceNumber = null;
    target.tvPrice = null;
    target.tvDistributionWay = null;
    target.tvOrderType = null;
    target.tvMethodPayment = null;
    target.btn = null;
    target.iv = null;
    target.tvTelephone = null;
    target.tvAddress = null;

    // The superclass clears its own bindings last, mirroring the order used in the constructor.
    super.unbind();
  }
}
