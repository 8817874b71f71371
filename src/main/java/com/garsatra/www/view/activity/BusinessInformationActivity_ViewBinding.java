/*
 * Binds the form views of BusinessInformationActivity by id and clears them on unbind. The base
 * binding runs first on the same source view, so its views are bound before these. On unbind, this
 * class clears its own fields before handing over to the base binding. With no source given,
 * lookups search the window's decor view.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class BusinessInformationActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private BusinessInformationActivity target;

  @UiThread
  public BusinessInformationActivity_ViewBinding(BusinessInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInformationActivity_ViewBinding(BusinessInformationActivity target, View source) {
    // Lets the base binding do its part from the same source view before this class assigns its
    // own fields.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so no field is
    // left null after construction.
    target.annexRv = Utils.findRequiredViewAsType(source, R.id.approval_annex_rv, "field 'annexRv'", RecyclerView.class);
    target.business_state1 = Utils.findRequiredViewAsType(source, R.id.business_state, "field 'business_state1'", Button.class);
    target.shipping_method1 = Utils.findRequiredViewAsType(source, R.id.shipping_method1, "field 'shipping_method1'", CheckBox.class);
    target.shipping_method2 = Utils.findRequiredViewAsType(source, R.id.shipping_method2, "field 'shipping_method2'", CheckBox.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.purchase_notice = Utils.findRequiredViewAsType(source, R.id.purchase_notice, "field 'purchase_notice'", EditText.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.contact_address = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contact_address'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    BusinessInformationActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annexRv = null;
    target.business_state1 = null;
    target.shipping_method1 = null;
    target.shipping_method2 = null;
    target.et_introduce = null;
    target.purchase_notice = null;
    target.contacts = null;
    target.tv_phone_number = null;
    target.contact_address = null;
    target.submit_btn = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
