/*
 * Binds NotJoinFragment's button and three text fields by id from the inflated layout and nulls
 * them on unbind. Each lookup throws if its view is missing or of another class, so the layout
 * must contain all four ids.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class NotJoinFragment_ViewBinding implements Unbinder {
  private NotJoinFragment target;

  @UiThread
  public NotJoinFragment_ViewBinding(NotJoinFragment target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.btn = null;
    target.companyName = null;
    target.userName = null;
    target.address = null;
  }
}
