/*
 * Binds the activity's recycler view from a root view and releases it on unbind, layering on the
 * base activity's bindings through the superclass constructor and unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class EnterpriseHomePageActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private EnterpriseHomePageActivity target;

  @UiThread
  public EnterpriseHomePageActivity_ViewBinding(EnterpriseHomePageActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseHomePageActivity_ViewBinding(EnterpriseHomePageActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is absent or the view is not a RecyclerView; the quoted field
    // name appears in that error.
    target.enterpriseHomePageRV = Utils.findRequiredViewAsType(source, R.id.enterprise_home_page_rv, "field 'enterpriseHomePageRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterpriseHomePageActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterpriseHomePageRV = null;

    // Subclass fields are cleared before the base bindings are released.
    super.unbind();
  }
}
