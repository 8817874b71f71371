/*
 * Butter Knife binding for IStartActivity. After the base binding runs, the constructors find the
 * no-content layout, the recycler view and the refresh layout in the given view, or in the
 * window's decor view, and assign them to the activity's fields. unbind clears those fields again.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IStartActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private IStartActivity target;

  @UiThread
  public IStartActivity_ViewBinding(IStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IStartActivity_ViewBinding(IStartActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'llNoContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.istart_rv, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    IStartActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoContent = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
