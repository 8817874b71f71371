/*
 * Binds the reservation form's views, including the list, the contract-code label, the contact
 * fields, the two date labels and both buttons, onto the activity fields that its setup, click
 * handling and submit read, and nulls them again on unbind. The base screen's bindings run first,
 * so the fields declared there are ready as well.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class ReserverActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReserverActivity target;

  @UiThread
  public ReserverActivity_ViewBinding(ReserverActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserverActivity_ViewBinding(ReserverActivity target, View source) {
    // The base binding runs before these lookups, and unbind clears in the reverse order.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view does not match the declared
    // class, naming the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reserver_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.comingTime = Utils.findRequiredViewAsType(source, R.id.coming_time, "field 'comingTime'", TextView.class);
    target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
    target.reserve_comment = Utils.findRequiredViewAsType(source, R.id.reserve_comment, "field 'reserve_comment'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.resever_btn = Utils.findRequiredViewAsType(source, R.id.resever_btn, "field 'resever_btn'", Button.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ReserverActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped first, so this binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.code = null;
    target.secondary_message_title = null;
    target.company = null;
    target.customer = null;
    target.phone = null;
    target.comingTime = null;
    target.expire_time = null;
    target.reserve_comment = null;
    target.name = null;
    target.resever_btn = null;
    target.cancel_btn = null;

    super.unbind();
  }
}
