/*
 * Binds VistorsQrCodeActivity's five views by resource id, after the superclass constructor has
 * bound SecondBaseActivity's fields. The one-argument form searches the window's decor view.
 * unbind nulls these five fields before calling super.unbind, and a second call throws.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class VistorsQrCodeActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private VistorsQrCodeActivity target;

  @UiThread
  public VistorsQrCodeActivity_ViewBinding(VistorsQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistorsQrCodeActivity_ViewBinding(VistorsQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field.
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", LinearLayout.class);
    target.weiXin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weiXin'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    VistorsQrCodeActivity target = this.target;
    // Clearing target first makes any later unbind throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sms = null;
    target.weiXin = null;
    target.qrCode = null;
    target.message = null;
    target.name = null;

    super.unbind();
  }
}
