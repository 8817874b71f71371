/*
 * Binds the report-selection screen's views onto its activity fields after the base screen's views
 * are bound, and clears them again on unbind. Each lookup uses the required-view helpers, so a
 * layout that lacks one of these ids, or holds a view of another type, fails at bind time with the
 * quoted field name in the message.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.helin.loadinglayout.LoadingLayout;

public class ReprotSelectActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReprotSelectActivity target;

  @UiThread
  public ReprotSelectActivity_ViewBinding(ReprotSelectActivity target) {
    // With no explicit root given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReprotSelectActivity_ViewBinding(ReprotSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.apply_report = Utils.findRequiredViewAsType(source, R.id.apply_report, "field 'apply_report'", ImageView.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'history_list'", ImageView.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReprotSelectActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again; clearing target first marks
    // this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_report = null;
    target.history_list = null;
    target.rlReport = null;
    target.rlHistory = null;
    target.view2 = null;
    target.mLoadingLayout = null;
    target.llContent = null;

    // This class's fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
