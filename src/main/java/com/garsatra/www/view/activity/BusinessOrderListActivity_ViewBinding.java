/*
 * Binds the tab bar, pager and title view of BusinessOrderListActivity by resource id, and
 * releases them on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class BusinessOrderListActivity_ViewBinding implements Unbinder {
  private BusinessOrderListActivity target;

  @UiThread
  public BusinessOrderListActivity_ViewBinding(BusinessOrderListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderListActivity_ViewBinding(BusinessOrderListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field.
    target.tabLayout_order = Utils.findRequiredViewAsType(source, R.id.tabLayout_order, "field 'tabLayout_order'", TabLayout.class);
    target.viewPager_order = Utils.findRequiredViewAsType(source, R.id.viewPager_order, "field 'viewPager_order'", ViewPager.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderListActivity target = this.target;
    // The target is cleared right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tabLayout_order = null;
    target.viewPager_order = null;
    target.secondary_message_title = null;
  }
}
