/*
 * Connects the views in BusinessSupplierActivity's layout to its fields, and later disconnects
 * them, following the Butter Knife binding pattern. The constructor looks up each view by resource
 * id under a source view, checks its type and stores it in the matching field of the activity.
 * unbind then clears those same fields. The activity reference held by the binding is its only
 * state, and a null reference marks the binding as released. So the constructor must run before
 * unbind, and unbind may run only once.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class BusinessSupplierActivity_ViewBinding implements Unbinder {
  private BusinessSupplierActivity target;

  @UiThread
  public BusinessSupplierActivity_ViewBinding(BusinessSupplierActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found. This only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSupplierActivity_ViewBinding(BusinessSupplierActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing under the source
    // view or the view is not of the given class. The quoted field name goes into that error
    // message.
    target.ryv_products = Utils.findRequiredViewAsType(source, R.id.ryv_products, "field 'ryv_products'", RecyclerView.class);
    target.tv_companyShortname = Utils.findRequiredViewAsType(source, R.id.tv_companyShortname, "field 'tv_companyShortname'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_couponlabelPrompt = Utils.findRequiredViewAsType(source, R.id.tv_couponlabelPrompt, "field 'tv_couponlabelPrompt'", TextView.class);
    target.tv_consumeMode = Utils.findRequiredViewAsType(source, R.id.tv_consumeMode, "field 'tv_consumeMode'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_shop_car = Utils.findRequiredViewAsType(source, R.id.tv_shop_car, "field 'tv_shop_car'", TextView.class);
    target.iv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
    target.view_pager_suppiler = Utils.findRequiredViewAsType(source, R.id.view_pager_suppiler, "field 'view_pager_suppiler'", ViewPager.class);
    target.tv_shop_car_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tv_shop_car_num'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_order_submit = Utils.findRequiredViewAsType(source, R.id.tv_order_submit, "field 'tv_order_submit'", TextView.class);
    target.lly_level = Utils.findRequiredViewAsType(source, R.id.lly_level, "field 'lly_level'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSupplierActivity target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind fails here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_products = null;
    target.tv_companyShortname = null;
    target.tv_address = null;
    target.tv_couponlabelPrompt = null;
    target.tv_consumeMode = null;
    target.tv_remind = null;
    target.tv_shop_car = null;
    target.iv_shopping_cart = null;
    target.view_pager_suppiler = null;
    target.tv_shop_car_num = null;
    target.iv_back = null;
    target.tv_order_submit = null;
    target.lly_level = null;
  }
}
