/*
 * Connects TheDayCardDetailActivity's view fields to the views in its layout by id, and clears
 * them again. The one-argument constructor uses the window's decor view as the root; the
 * two-argument one looks up each id under the given root and casts it to the field's type. unbind
 * nulls every field, then lets the base binding clear its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class TheDayCardDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private TheDayCardDetailActivity target;

  @UiThread
  public TheDayCardDetailActivity_ViewBinding(TheDayCardDetailActivity target) {
    // Looks up views across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheDayCardDetailActivity_ViewBinding(TheDayCardDetailActivity target, View source) {
    // The base binding fills the inherited fields before this class fills its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.clocktime1 = Utils.findRequiredViewAsType(source, R.id.go_to_work_clock_time2, "field 'clocktime1'", TextView.class);
    target.clocktime2 = Utils.findRequiredViewAsType(source, R.id.goToWorkTime2, "field 'clocktime2'", TextView.class);
    target.goToWorkTime2 = Utils.findRequiredViewAsType(source, R.id.go_to_work_time2, "field 'goToWorkTime2'", TextView.class);
    target.fromWorkTime2 = Utils.findRequiredViewAsType(source, R.id.from_work_time2, "field 'fromWorkTime2'", TextView.class);
    target.up_update_clock = Utils.findRequiredViewAsType(source, R.id.up_update_clock, "field 'up_update_clock'", TextView.class);
    target.down_update_clock = Utils.findRequiredViewAsType(source, R.id.down_update_clock, "field 'down_update_clock'", TextView.class);
    // The id from_work_status2 feeds goToWorkStatus2, matching the activity's @BindView pairing.
    target.goToWorkStatus2 = Utils.findRequiredViewAsType(source, R.id.from_work_status2, "field 'goToWorkStatus2'", ImageView.class);
    target.gotoworkstatus1 = Utils.findRequiredViewAsType(source, R.id.go_to_work_status2, "field 'gotoworkstatus1'", ImageView.class);
    target.secondarymessagetitle = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondarymessagetitle'", SecondaryPageTitle.class);
  }

  @Override
  public void unbind() {
    TheDayCardDetailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clocktime1 = null;
    target.clocktime2 = null;
    target.goToWorkTime2 = null;
    target.fromWorkTime2 = null;
    target.up_update_clock = null;
    target.down_update_clock = null;
    target.goToWorkStatus2 = null;
    target.gotoworkstatus1 = null;
    target.secondarymessagetitle = null;

    // Subclass fields are released first, then the base binding releases the inherited ones.
    super.unbind();
  }
}
