/*
 * ButterKnife binding that finds the office_equipment_more_rv RecyclerView and stores it in
 * OfficeEquipmentMoreActivity, then clears it on unbind. The parent binding binds first in the
 * constructor and unbinds last.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class OfficeEquipmentMoreActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private OfficeEquipmentMoreActivity target;

  @UiThread
  public OfficeEquipmentMoreActivity_ViewBinding(OfficeEquipmentMoreActivity target) {
    // Defaults the search root to the window's decor view, so the lookup covers the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeEquipmentMoreActivity_ViewBinding(OfficeEquipmentMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.officeEquipmentMoreRv = Utils.findRequiredViewAsType(source, R.id.office_equipment_more_rv, "field 'officeEquipmentMoreRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfficeEquipmentMoreActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeEquipmentMoreRv = null;

    super.unbind();
  }
}
