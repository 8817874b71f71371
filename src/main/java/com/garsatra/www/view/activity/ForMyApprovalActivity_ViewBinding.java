/*
 * Binds the two tab rows, the fragment container and the two marker views, view1 and view2, to
 * fields of ForMyApprovalActivity. On unbind it clears them before the base class clears its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ForMyApprovalActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ForMyApprovalActivity target;

  @UiThread
  public ForMyApprovalActivity_ViewBinding(ForMyApprovalActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForMyApprovalActivity_ViewBinding(ForMyApprovalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pendingApproval = Utils.findRequiredViewAsType(source, R.id.pending_approval, "field 'pendingApproval'", LinearLayout.class);
    target.beenProcess = Utils.findRequiredViewAsType(source, R.id.been_process, "field 'beenProcess'", LinearLayout.class);
    target.frameLayoutContnet = Utils.findRequiredViewAsType(source, R.id.for_my_approval_content, "field 'frameLayoutContnet'", FrameLayout.class);
    // view1 and view2 are bound as plain View, so finding them by id is the only check made.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    ForMyApprovalActivity target = this.target;
    // Rejects a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingApproval = null;
    target.beenProcess = null;
    target.frameLayoutContnet = null;
    target.view1 = null;
    target.view2 = null;

    super.unbind();
  }
}
