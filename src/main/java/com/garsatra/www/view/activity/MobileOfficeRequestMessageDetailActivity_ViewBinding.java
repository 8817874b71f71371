/*
 * Binds the message detail activity's single RecyclerView field with ButterKnife after the base
 * binding has set the parent's fields. unbind nulls that field before unbinding the base.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MobileOfficeRequestMessageDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MobileOfficeRequestMessageDetailActivity target;

  @UiThread
  public MobileOfficeRequestMessageDetailActivity_ViewBinding(
      MobileOfficeRequestMessageDetailActivity target) {
    // Searches from the window's decor view, so it works only once the activity has a content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileOfficeRequestMessageDetailActivity_ViewBinding(
      MobileOfficeRequestMessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvOfficeWorker = Utils.findRequiredViewAsType(source, R.id.office_worker, "field 'rvOfficeWorker'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MobileOfficeRequestMessageDetailActivity target = this.target;
    // The first unbind clears target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfficeWorker = null;

    super.unbind();
  }
}
