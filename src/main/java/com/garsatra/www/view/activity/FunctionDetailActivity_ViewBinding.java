/*
 * Connects FunctionDetailActivity's sixteen bound view fields to the views with matching ids, and
 * clears them again later. The constructor fills each field from a root view. unbind nulls every
 * field and can only be called once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class FunctionDetailActivity_ViewBinding implements Unbinder {
  private FunctionDetailActivity target;

  @UiThread
  public FunctionDetailActivity_ViewBinding(FunctionDetailActivity target) {
    // The window's decor view is used as the root, so the search covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionDetailActivity_ViewBinding(FunctionDetailActivity target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so the layout must provide all sixteen views.
    target.uploadDemand = Utils.findRequiredViewAsType(source, R.id.upload_demand, "field 'uploadDemand'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'tvCompany'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.service_num, "field 'tvServiceNum'", TextView.class);
    target.tvServcategoryName = Utils.findRequiredViewAsType(source, R.id.servcategory_name, "field 'tvServcategoryName'", TextView.class);
    target.tvServcategoryDetail = Utils.findRequiredViewAsType(source, R.id.servcategory_detail, "field 'tvServcategoryDetail'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'tvIntroduce'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionDetailActivity target = this.target;
    // Prevents a double unbind: the first call clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which marks the binding as released.
    this.target = null;

    // After this point, any field access in the activity, for example from a late backData call,
    // finds null.
    target.uploadDemand = null;
    target.tvCompany = null;
    target.tvServiceNum = null;
    target.tvServcategoryName = null;
    target.tvServcategoryDetail = null;
    target.tvIntroduce = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.ivBack = null;
    target.callPhone = null;
    target.iv = null;
    target.tvTelephone = null;
    target.ivIcon = null;
  }
}
