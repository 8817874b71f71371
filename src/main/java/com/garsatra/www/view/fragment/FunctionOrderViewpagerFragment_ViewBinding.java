/*
 * Binds FunctionOrderViewpagerFragment's ViewPager and SlidingTabLayout fields from its inflated
 * layout. The constructor throws if either id is missing or has the wrong type, and unbind nulls
 * both fields. Unbinding twice throws IllegalStateException.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;

public class FunctionOrderViewpagerFragment_ViewBinding implements Unbinder {
  private FunctionOrderViewpagerFragment target;

  @UiThread
  public FunctionOrderViewpagerFragment_ViewBinding(
      FunctionOrderViewpagerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl_2'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionOrderViewpagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, which marks this binding as used up for any later unbind
    // call.
    this.target = null;

    target.viewPager = null;
    target.tl_2 = null;
  }
}
