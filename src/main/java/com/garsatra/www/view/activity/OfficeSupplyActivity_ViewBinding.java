/*
 * ButterKnife binding for OfficeSupplyActivity. The constructor finds the banner, both product
 * grids and both "more" text views in the given view tree and stores them in the activity's
 * fields. unbind nulls those fields and then hands off to SecondBaseActivity_ViewBinding. The
 * superclass binds first and unbinds last, so the base views exist before this class's views and
 * are cleared after them.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class OfficeSupplyActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private OfficeSupplyActivity target;

  @UiThread
  public OfficeSupplyActivity_ViewBinding(OfficeSupplyActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeSupplyActivity_ViewBinding(OfficeSupplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the layout lacks that id or the view
    // has another type, so the inflated layout must define all five views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.office_supply_banner, "field 'banner'", Banner.class);
    target.oftenStationeryRv = Utils.findRequiredViewAsType(source, R.id.often_stationery_rv, "field 'oftenStationeryRv'", RecyclerView.class);
    target.officeEquipmentRv = Utils.findRequiredViewAsType(source, R.id.office_equipment_rv, "field 'officeEquipmentRv'", RecyclerView.class);
    target.officeEquipmentMore = Utils.findRequiredViewAsType(source, R.id.office_equipment_more, "field 'officeEquipmentMore'", TextView.class);
    target.oftenStationeryMore = Utils.findRequiredViewAsType(source, R.id.often_stationery_more, "field 'oftenStationeryMore'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeSupplyActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.oftenStationeryRv = null;
    target.officeEquipmentRv = null;
    target.officeEquipmentMore = null;
    target.oftenStationeryMore = null;

    super.unbind();
  }
}
