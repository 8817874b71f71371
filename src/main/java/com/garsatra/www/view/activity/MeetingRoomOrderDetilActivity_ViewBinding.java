/*
 * Binds the eight views of the meeting-room order detail screen to the activity's fields and
 * clears them again. The one-argument constructor searches under the window's decor view and
 * delegates to the two-argument one. That constructor first lets the base binding attach its own
 * views, then looks up each id under source and casts it to the field's type. A lookup with no
 * matching view throws, so the layout must contain every id. unbind nulls the fields and then runs
 * the base unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MeetingRoomOrderDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private MeetingRoomOrderDetilActivity target;

  @UiThread
  public MeetingRoomOrderDetilActivity_ViewBinding(MeetingRoomOrderDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomOrderDetilActivity_ViewBinding(MeetingRoomOrderDetilActivity target,
      View source) {
    // The base class binds its views first, so the base fields are already set when this subclass
    // assigns its own.
    super(target, source);

    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ordercd = Utils.findRequiredViewAsType(source, R.id.ordercd, "field 'ordercd'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
    target.conferencename = Utils.findRequiredViewAsType(source, R.id.conferencename, "field 'conferencename'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingRoomOrderDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second unbind call fails at the
    // check above instead of clearing twice.
    this.target = null;

    target.iv_image = null;
    target.ordercd = null;
    target.totalprice = null;
    target.statu = null;
    target.conferencename = null;
    target.address = null;
    target.starttime = null;
    target.endtime = null;

    // The base views are released last, after this class's own fields.
    super.unbind();
  }
}
