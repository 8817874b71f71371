/*
 * Binds the entrance-guard screen's views to fields of EntranceGuardActivity and clears them
 * again. The constructor runs the base binding first, then finds each view by id under source and
 * casts it. unbind clears the same fields and then calls the base unbind, so bindings come down in
 * the reverse order they were set up.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class EntranceGuardActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private EntranceGuardActivity target;

  @UiThread
  public EntranceGuardActivity_ViewBinding(EntranceGuardActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceGuardActivity_ViewBinding(EntranceGuardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.entranceGuardRV = Utils.findRequiredViewAsType(source, R.id.entrance_guard_rv, "field 'entranceGuardRV'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llTourist = Utils.findRequiredViewAsType(source, R.id.tourist, "field 'llTourist'", LinearLayout.class);
    target.toMoveInto = Utils.findRequiredViewAsType(source, R.id.to_move_into, "field 'toMoveInto'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    EntranceGuardActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entranceGuardRV = null;
    target.tv = null;
    target.llTourist = null;
    target.toMoveInto = null;
    target.llContent = null;
    target.img = null;

    super.unbind();
  }
}
