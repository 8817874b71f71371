/*
 * Binds the mZXingView field of ZXingQRCodeActivity to the R.id.zxingview view in source, which
 * defaults to the decor view, after the base binding's fields. unbind nulls it before the base
 * fields are cleared, and throws if already unbound.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ZXingQRCodeActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ZXingQRCodeActivity target;

  @UiThread
  public ZXingQRCodeActivity_ViewBinding(ZXingQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingQRCodeActivity_ViewBinding(ZXingQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the view is missing or is not a ZXingView.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    ZXingQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;

    super.unbind();
  }
}
