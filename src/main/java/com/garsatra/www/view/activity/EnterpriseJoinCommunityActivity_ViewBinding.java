/*
 * Binds the not-joined layout and a plain view from a root view into the activity's fields, and
 * nulls them on unbind after the base bindings are set up and before they are released.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class EnterpriseJoinCommunityActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private EnterpriseJoinCommunityActivity target;

  @UiThread
  public EnterpriseJoinCommunityActivity_ViewBinding(EnterpriseJoinCommunityActivity target) {
    // Uses the decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseJoinCommunityActivity_ViewBinding(EnterpriseJoinCommunityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.notJion = Utils.findRequiredViewAsType(source, R.id.not_join, "field 'notJion'", LinearLayout.class);
    // No type check here, because the field is declared as a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    EnterpriseJoinCommunityActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notJion = null;
    target.view1 = null;

    super.unbind();
  }
}
