/*
 * Binds the views of MeetingRoomDetilActivity: a time section picker, a tab layout, the room
 * image, text views for title, position, prices and submit, the all-day, morning and afternoon
 * choices, and a layout around the submit area. Each lookup under the root throws if the id is
 * absent or the view is of another type. unbind nulls every field once, then lets the base binding
 * clear its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.TimeSectionPicker;

public class MeetingRoomDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MeetingRoomDetilActivity target;

  @UiThread
  public MeetingRoomDetilActivity_ViewBinding(MeetingRoomDetilActivity target) {
    // Uses the decor view of the activity's window as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomDetilActivity_ViewBinding(MeetingRoomDetilActivity target, View source) {
    super(target, source);

    this.target = target;

    // The picker comes from the id timePocker, which differs from the field name; the error
    // message names the field.
    target.timeSectionPicker = Utils.findRequiredViewAsType(source, R.id.timePocker, "field 'timeSectionPicker'", TimeSectionPicker.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.totle_price = Utils.findRequiredViewAsType(source, R.id.totle_price, "field 'totle_price'", TextView.class);
    // submit_btn is bound as a TextView here, so the layout may use any TextView subclass for it.
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.all_day = Utils.findRequiredViewAsType(source, R.id.all_day, "field 'all_day'", TextView.class);
    target.morning = Utils.findRequiredViewAsType(source, R.id.morning, "field 'morning'", TextView.class);
    target.afternoon = Utils.findRequiredViewAsType(source, R.id.afternoon, "field 'afternoon'", TextView.class);
    target.submit_ll = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MeetingRoomDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call throw at the check above.
    this.target = null;

    target.timeSectionPicker = null;
    target.title_name = null;
    target.position = null;
    target.price = null;
    target.image = null;
    target.totle_price = null;
    target.submit_btn = null;
    target.all_day = null;
    target.morning = null;
    target.afternoon = null;
    target.submit_ll = null;
    target.tab_layout = null;

    // Base fields are cleared only after this class's own fields.
    super.unbind();
  }
}
