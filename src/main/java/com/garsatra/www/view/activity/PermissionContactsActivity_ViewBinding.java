/*
 * Binds the single RecyclerView of a PermissionContactsActivity layout on top of the parent
 * binding and clears it on unbind. The one-argument constructor searches the window's decor view.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class PermissionContactsActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private PermissionContactsActivity target;

  @UiThread
  public PermissionContactsActivity_ViewBinding(PermissionContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionContactsActivity_ViewBinding(PermissionContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id rv or that view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
