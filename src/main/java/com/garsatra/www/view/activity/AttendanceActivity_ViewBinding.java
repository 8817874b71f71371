/*
 * Extends the base title binding for AttendanceActivity. super first binds SecondBaseActivity's
 * views from the same root, and then the content frame, bottom bar and loading layout are looked
 * up and assigned.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.BottomBar;
import com.helin.loadinglayout.LoadingLayout;

public class AttendanceActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AttendanceActivity target;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mBottomBar = null;
    target.mLoadingLayout = null;

    // The base fields are released only after this class's own, and only if the double-unbind
    // check above passed.
    super.unbind();
  }
}
