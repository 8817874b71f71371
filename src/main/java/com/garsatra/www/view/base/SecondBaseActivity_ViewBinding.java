/*
 * Binds the shared title of SecondBaseActivity and clears it again on unbind. Screen bindings
 * extend this class and call it first.
 */
package com.garsatra.www.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class SecondBaseActivity_ViewBinding implements Unbinder {
  private SecondBaseActivity target;

  @UiThread
  public SecondBaseActivity_ViewBinding(SecondBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondBaseActivity_ViewBinding(SecondBaseActivity target, View source) {
    this.target = target;

    // Uses plain findViewById rather than a required lookup, so a layout without
    // secondary_message_title leaves the field null instead of throwing.
    target.secondaryPageTitle = (SecondaryPageTitle) source.findViewById(R.id.secondary_message_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a second unbind fails the check.
    this.target = null;

    target.secondaryPageTitle = null;
  }
}
