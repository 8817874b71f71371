/*
 * Binds the views of CompanyInfoSelfActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the activity's decor view as the root, and the two-argument one
 * looks up each id under that root. unbind nulls every bound field and may be called only once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.CircleImageView;
import com.helin.loadinglayout.LoadingLayout;

public class CompanyInfoSelfActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CompanyInfoSelfActivity target;

  @UiThread
  public CompanyInfoSelfActivity_ViewBinding(CompanyInfoSelfActivity target) {
    // Searching from the decor view covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoSelfActivity_ViewBinding(CompanyInfoSelfActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given type; otherwise ButterKnife
    // throws, naming the field in the quoted description.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.mCompanyNum = Utils.findRequiredViewAsType(source, R.id.company_num, "field 'mCompanyNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_company_code = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tv_company_code'", TextView.class);
    target.et_business = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'et_business'", EditText.class);
    target.et_business_info = Utils.findRequiredViewAsType(source, R.id.et_business_info, "field 'et_business_info'", EditText.class);
    target.tv_manger = Utils.findRequiredViewAsType(source, R.id.tv_manger, "field 'tv_manger'", TextView.class);
    target.tv_company_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_company_dynamic, "field 'tv_company_dynamic'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.lly_save = Utils.findRequiredViewAsType(source, R.id.lly_save, "field 'lly_save'", LinearLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rly_company_dynamic = Utils.findRequiredViewAsType(source, R.id.rly_company_dynamic, "field 'rly_company_dynamic'", RelativeLayout.class);
    target.rlEnterpriseHomePage = Utils.findRequiredViewAsType(source, R.id.enterprise_home_page, "field 'rlEnterpriseHomePage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoSelfActivity target = this.target;
    // A second unbind fails fast rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so no view is used
    // after unbinding.
    target.tv_title = null;
    target.tv_tag = null;
    target.mCompanyNum = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_company_code = null;
    target.et_business = null;
    target.et_business_info = null;
    target.tv_manger = null;
    target.tv_company_dynamic = null;
    target.tv_save = null;
    target.lly_save = null;
    target.iv_logo = null;
    target.loadingLayout = null;
    target.rly_company_dynamic = null;
    target.rlEnterpriseHomePage = null;
  }
}
