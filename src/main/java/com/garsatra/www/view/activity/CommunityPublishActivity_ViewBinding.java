/*
 * Fills CommunityPublishActivity's three view fields from the views with matching ids, and sets
 * them back to null on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.view.FJEditTextCount;

public class CommunityPublishActivity_ViewBinding implements Unbinder {
  private CommunityPublishActivity target;

  @UiThread
  public CommunityPublishActivity_ViewBinding(CommunityPublishActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPublishActivity_ViewBinding(CommunityPublishActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view fails with the field name in its
    // message.
    target.rcv_picture = Utils.findRequiredViewAsType(source, R.id.rcv_picture, "field 'rcv_picture'", RecyclerView.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", FJEditTextCount.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPublishActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_picture = null;
    target.secondary_message_title = null;
    target.et_content = null;
  }
}
