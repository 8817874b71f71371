/*
 * Assigns NoRuleFragment's title view from the inflated layout and clears it on unbind. The
 * constructor throws if the common_title view is missing or is not a HomePageCommonTitle.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.HomePageCommonTitle;

public class NoRuleFragment_ViewBinding implements Unbinder {
  private NoRuleFragment target;

  @UiThread
  public NoRuleFragment_ViewBinding(NoRuleFragment target, View source) {
    this.target = target;

    target.homePageCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'homePageCommonTitle'", HomePageCommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoRuleFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageCommonTitle = null;
  }
}
