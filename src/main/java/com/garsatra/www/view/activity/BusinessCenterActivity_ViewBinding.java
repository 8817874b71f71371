/*
 * Binds four fields of BusinessCenterActivity (back button, segmented group, order radio button
 * and pager) to views in its layout, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, and unbind may run only once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  private BusinessCenterActivity target;

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so no field is
    // left null after construction.
    target.TitleBackBtn = Utils.findRequiredViewAsType(source, R.id.TitleBackBtn, "field 'TitleBackBtn'", ImageView.class);
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RadioButton.class);
    // The pager is looked up by the content id, not by an id named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleBackBtn = null;
    target.segmented = null;
    target.order = null;
    target.viewPager = null;
  }
}
