/*
 * Puts the six views of the goods-management layout into the activity's fields and clears them
 * again, in addition to whatever the parent binding handles. The one-argument constructor searches
 * the activity's whole window. unbind may run only once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class FunctionGoodsManageActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private FunctionGoodsManageActivity target;

  @UiThread
  public FunctionGoodsManageActivity_ViewBinding(FunctionGoodsManageActivity target) {
    // The decor view is the root of the whole window, so it also holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionGoodsManageActivity_ViewBinding(FunctionGoodsManageActivity target, View source) {
    // The parent binding runs first, so base-class views are set before this class's fields.
    super(target, source);

    this.target = target;

    target.service_class = Utils.findRequiredViewAsType(source, R.id.service_class, "field 'service_class'", TextView.class);
    target.service_small_class = Utils.findRequiredViewAsType(source, R.id.service_small_class, "field 'service_small_class'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_b = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'll_b'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FunctionGoodsManageActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_class = null;
    target.service_small_class = null;
    target.et = null;
    target.submit_btn = null;
    target.ll_content = null;
    target.ll_b = null;

    // The parent's views are released after this class's own fields.
    super.unbind();
  }
}
