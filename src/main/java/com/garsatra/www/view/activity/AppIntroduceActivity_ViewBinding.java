/*
 * Binds the four views of AppIntroduceActivity and clears them in unbind. It implements Unbinder
 * itself rather than extending a parent binding, so its constructor and unbind cover every field
 * with no super call.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class AppIntroduceActivity_ViewBinding implements Unbinder {
  private AppIntroduceActivity target;

  @UiThread
  public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a wrong view type throws an exception that names
    // the field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.iv_log = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'iv_log'", ImageView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.secondaryMessageTitle = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondaryMessageTitle'", SecondaryPageTitle.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version, which is where
   * the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind sets target to null, so a second call throws before any field is touched.
    this.target = null;

    target.tvVersion = null;
    target.iv_log = null;
    target.tvCopyright = null;
    target.secondaryMessageTitle = null;
  }
}
