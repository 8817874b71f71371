/*
 * Binds the eight VistorsActivity views by resource id, after the superclass constructor has bound
 * the fields of SecondBaseActivity. The one-argument constructor searches the window's decor view.
 * unbind clears these eight fields first and then calls super.unbind, so base bindings are
 * released last. mPopup and view are not bound here; they belong to the activity's own code.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class VistorsActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Kept apart from the superclass's reference so that this class can detect a second unbind on
   * its own.
   */
  private VistorsActivity target;

  @UiThread
  public VistorsActivity_ViewBinding(VistorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistorsActivity_ViewBinding(VistorsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.timeOption = Utils.findRequiredViewAsType(source, R.id.time_option, "field 'timeOption'", TextView.class);
    // The field is relativeLayout but the id is rl; this view is the anchor for showDropDown.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    target.llTourist = Utils.findRequiredViewAsType(source, R.id.tourist, "field 'llTourist'", LinearLayout.class);
    target.toMoveInto = Utils.findRequiredViewAsType(source, R.id.to_move_into, "field 'toMoveInto'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VistorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOption = null;
    target.relativeLayout = null;
    target.btn = null;
    target.name = null;
    target.telephone = null;
    target.llTourist = null;
    target.toMoveInto = null;
    target.llContent = null;

    // Runs last, so the superclass clears its own fields only after this class's fields are
    // nulled.
    super.unbind();
  }
}
