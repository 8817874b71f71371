/*
 * Binds the three text views of the message detail screen to the activity's fields, and nulls them
 * on unbind. The one-argument constructor uses the window's decor view as the search root. Each id
 * must be present and must be a TextView, or the lookup throws. The base binding attaches its own
 * views first and is released last.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Bound activity; null after unbind, which is what the check in unbind tests.
   */
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field names are passed so that a failed lookup can name the missing field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so a second unbind call throws rather than clearing
    // twice.
    this.target = null;

    target.tvContent = null;
    target.tvName = null;
    target.tvTime = null;

    super.unbind();
  }
}
