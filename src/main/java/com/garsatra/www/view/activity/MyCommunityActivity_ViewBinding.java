/*
 * Binds the three views that `MyCommunityActivity` annotates with `@BindView` by looking them up
 * by id in a source view, and clears them again on `unbind`.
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
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes `findRequiredViewAsType` throw, naming the
    // field in the message.
    target.srrv_community = Utils.findRequiredViewAsType(source, R.id.srrv_community, "field 'srrv_community'", SuperRefreshRecyclerView.class);
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity target = this.target;
    // `target` being null means `unbind` already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srrv_community = null;
    target.tv_issue = null;
    target.iv_back = null;
  }
}
