/*
 * Binds the message list screen's recycler view, refresh layout, title and loading layout to the
 * activity's fields, and nulls them on unbind. The one-argument constructor searches under the
 * window's decor view. Each lookup requires the id to exist and to have the field's type. The base
 * binding runs first in both the constructor and unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Bound activity; set to null by unbind to mark the bindings as cleared.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.secondaryPageTitle = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondaryPageTitle'", SecondaryPageTitle.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.messageRv = null;
    target.mRefreshLayout = null;
    target.secondaryPageTitle = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
