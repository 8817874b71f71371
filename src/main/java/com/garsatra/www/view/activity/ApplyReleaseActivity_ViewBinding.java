/*
 * Binds ApplyReleaseActivity's five view fields to layout views by id, on top of what the base
 * class binds, and clears them again on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;

public class ApplyReleaseActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ApplyReleaseActivity target;

  @UiThread
  public ApplyReleaseActivity_ViewBinding(ApplyReleaseActivity target) {
    // Without a given root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReleaseActivity_ViewBinding(ApplyReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.release_time = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'release_time'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", FJEditTextCount.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.release_image_rv, "field 'rv'", RecyclerView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyReleaseActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.release_time = null;
    target.information = null;
    target.rv = null;
    target.submit_btn = null;

    super.unbind();
  }
}
