/*
 * Binds the four address EditTexts and the submit button of AddShippingAddressActivity after the
 * parent binding has run. unbind nulls them again before the parent releases its own fields. Each
 * lookup is required, so a view that is missing or has the wrong type stops construction with an
 * exception that names the field.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class AddShippingAddressActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AddShippingAddressActivity target;

  @UiThread
  public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'etCity'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'etDetailAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'etTelephone'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    AddShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.etCity = null;
    target.etDetailAddress = null;
    target.etName = null;
    target.etTelephone = null;
    target.btn = null;

    // The parent's fields are released last, after this class's own fields.
    super.unbind();
  }
}
