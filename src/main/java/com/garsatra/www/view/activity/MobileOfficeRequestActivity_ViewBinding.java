/*
 * Connects the rvList, ll and content views of MobileOfficeRequestActivity to its fields through
 * ButterKnife helpers, and clears them again on unbind. The one-argument constructor uses the
 * activity's decor view as the root to search.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MobileOfficeRequestActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MobileOfficeRequestActivity target;

  @UiThread
  public MobileOfficeRequestActivity_ViewBinding(MobileOfficeRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileOfficeRequestActivity_ViewBinding(MobileOfficeRequestActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must keep all three ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileOfficeRequestActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ll = null;
    target.linearLayout = null;

    super.unbind();
  }
}
