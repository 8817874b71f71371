/*
 * Binds the views of MeetingOrderPayActivity. The constructor looks up each view by id under a
 * root view, checks its type and stores it in the activity's field; unbind clears those fields
 * again before handing over to the base binding. Each lookup throws when the view is missing or of
 * another type, naming the field in the message, so the layout has to contain every id used here.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MeetingOrderPayActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MeetingOrderPayActivity target;

  @UiThread
  public MeetingOrderPayActivity_ViewBinding(MeetingOrderPayActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingOrderPayActivity_ViewBinding(MeetingOrderPayActivity target, View source) {
    // The base binding's lookups run on the same target and root before this class's own.
    super(target, source);

    // Kept so that unbind can reach the same activity later.
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.totle_price = Utils.findRequiredViewAsType(source, R.id.totle_price, "field 'totle_price'", TextView.class);
    target.meeting_room_name = Utils.findRequiredViewAsType(source, R.id.meeting_room_name, "field 'meeting_room_name'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_finsh = Utils.findRequiredViewAsType(source, R.id.ll_finsh, "field 'll_finsh'", LinearLayout.class);
    target.return_order = Utils.findRequiredViewAsType(source, R.id.return_order, "field 'return_order'", Button.class);
    target.return_home = Utils.findRequiredViewAsType(source, R.id.return_home, "field 'return_home'", Button.class);
    target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingOrderPayActivity target = this.target;
    // Because target is nulled right after this check, a second call throws IllegalStateException,
    // so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.company_name = null;
    target.price = null;
    target.totle_price = null;
    target.meeting_room_name = null;
    target.rg = null;
    target.submit_btn = null;
    target.rl_content = null;
    target.ll_finsh = null;
    target.return_order = null;
    target.return_home = null;
    target.rb_two = null;
    target.rb_one = null;
    target.time = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
