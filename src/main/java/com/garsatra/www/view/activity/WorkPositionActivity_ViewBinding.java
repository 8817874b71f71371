/*
 * Wires the four @BindView fields of WorkPositionActivity to views found in source, which defaults
 * to the window's decor view, after the base binding has done its own fields. unbind nulls those
 * fields and then hands on to the base unbind. Calling unbind a second time throws
 * IllegalStateException.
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
import com.helin.loadinglayout.LoadingLayout;

public class WorkPositionActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private WorkPositionActivity target;

  @UiThread
  public WorkPositionActivity_ViewBinding(WorkPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPositionActivity_ViewBinding(WorkPositionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.reserver = Utils.findRequiredViewAsType(source, R.id.reserver, "field 'reserver'", Button.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    WorkPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_search = null;
    target.reserver = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
