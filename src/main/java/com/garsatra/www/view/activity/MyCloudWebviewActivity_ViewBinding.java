/*
 * Binds the cloud web activity's progress bar, content container, page title and loading layout by
 * id with ButterKnife. unbind releases them again. It implements Unbinder directly with no base
 * binding, so these four fields are the only ones it sets and clears.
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
import com.helin.loadinglayout.LoadingLayout;

public class MyCloudWebviewActivity_ViewBinding implements Unbinder {
  private MyCloudWebviewActivity target;

  @UiThread
  public MyCloudWebviewActivity_ViewBinding(MyCloudWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCloudWebviewActivity_ViewBinding(MyCloudWebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain all four views.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.webprogress, "field 'progressBarView'", WebProgressBarView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCloudWebviewActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.llContent = null;
    target.secondary_message_title = null;
    target.mLoadingLayout = null;
  }
}
