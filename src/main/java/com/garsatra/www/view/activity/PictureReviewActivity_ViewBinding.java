/*
 * Binds PictureReviewActivity's viewPager field to the view_pager view and clears it again on
 * unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class PictureReviewActivity_ViewBinding implements Unbinder {
  private PictureReviewActivity target;

  @UiThread
  public PictureReviewActivity_ViewBinding(PictureReviewActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureReviewActivity_ViewBinding(PictureReviewActivity target, View source) {
    this.target = target;

    // Throws if view_pager is absent or is not a ViewPager, naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a second call fails the check above.
    this.target = null;

    target.viewPager = null;
  }
}
