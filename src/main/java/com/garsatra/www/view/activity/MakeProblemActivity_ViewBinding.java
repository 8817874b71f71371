/*
 * Binds this activity's views in ButterKnife style. The constructors let the parent binding bind
 * its views, then look up four views by id in the root and store them in the activity's fields.
 * unbind clears those fields before the parent unbinds.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MakeProblemActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MakeProblemActivity target;

  @UiThread
  public MakeProblemActivity_ViewBinding(MakeProblemActivity target) {
    // The one-argument form binds from the window's decor view, so it only finds views after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeProblemActivity_ViewBinding(MakeProblemActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDiscript = Utils.findRequiredViewAsType(source, R.id.discript, "field 'mDiscript'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MakeProblemActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDiscript = null;
    target.mRecyclerview = null;
    target.addBtn = null;

    // The parent unbinds last, after this class's fields are already null.
    super.unbind();
  }
}
