/*
 * Binds the RecyclerView of OftenStationeryMoreActivity to its field after the base binding has
 * run. On unbind it nulls that field before releasing the base bindings.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class OftenStationeryMoreActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private OftenStationeryMoreActivity target;

  @UiThread
  public OftenStationeryMoreActivity_ViewBinding(OftenStationeryMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenStationeryMoreActivity_ViewBinding(OftenStationeryMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: if often_stationery_rv is missing or is not a RecyclerView, binding fails
    // with an exception naming the field.
    target.oftenStationeryRv = Utils.findRequiredViewAsType(source, R.id.often_stationery_rv, "field 'oftenStationeryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OftenStationeryMoreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oftenStationeryRv = null;

    super.unbind();
  }
}
