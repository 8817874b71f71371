/*
 * Binds the three views that BusinessWebviewActivity declares with @BindView: the progress bar,
 * the content container and the title bar. The WebView itself is not among them because the
 * activity builds it in code. The constructor looks each view up under the source view, checking
 * both id and type. unbind clears the target reference first, so a second call throws, and then
 * sets those fields to null.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class BusinessWebviewActivity_ViewBinding implements Unbinder {
  private BusinessWebviewActivity target;

  @UiThread
  public BusinessWebviewActivity_ViewBinding(BusinessWebviewActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessWebviewActivity_ViewBinding(BusinessWebviewActivity target, View source) {
    this.target = target;

    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.webprogress, "field 'progressBarView'", WebProgressBarView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.llContent = null;
    target.secondary_message_title = null;
  }
}
