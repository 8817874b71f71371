/*
 * Binds the list, the red-dot view, the first-visit mask and the loading layout of
 * AddressBookActivity after the parent binding has run. unbind nulls them before the parent clears
 * its own fields. The add-department icon is not bound here; the activity looks it up itself.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.helin.loadinglayout.LoadingLayout;

public class AddressBookActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AddressBookActivity target;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The red dot is bound as a plain View, so only its presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.red_dot, "field 'view'");
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.view = null;
    target.mask = null;
    target.mLoadingLayout = null;

    super.unbind();
  }
}
