/*
 * Binds the list and the SecondaryPageTitle of AddressBookForChooseActivity after the parent
 * binding has run. unbind clears both before the parent releases its own fields.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class AddressBookForChooseActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AddressBookForChooseActivity target;

  @UiThread
  public AddressBookForChooseActivity_ViewBinding(AddressBookForChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookForChooseActivity_ViewBinding(AddressBookForChooseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The activity uses this title view for its title text, the done action and the select-all
    // action. A missing id or a view of another type throws here.
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
  }

  @Override
  public void unbind() {
    AddressBookForChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.rv = null;
    target.secondary_message_title = null;

    super.unbind();
  }
}
