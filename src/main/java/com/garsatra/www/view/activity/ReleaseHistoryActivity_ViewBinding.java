/*
 * Binds ReleaseHistoryActivity's pager and tab strip on top of the common title bound by
 * SecondBaseActivity_ViewBinding, and clears them again on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ReleaseHistoryActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReleaseHistoryActivity target;

  @UiThread
  public ReleaseHistoryActivity_ViewBinding(ReleaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHistoryActivity_ViewBinding(ReleaseHistoryActivity target, View source) {
    // The base binding runs first and fills secondaryPageTitle, which SecondBaseActivity.onCreate
    // checks right after binding.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // Both lookups throw if the view is missing or is of another type.
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl_2'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tl_2 = null;

    // Base fields are cleared last. Because this class's own check runs first, a second unbind
    // throws before reaching the base.
    super.unbind();
  }
}
