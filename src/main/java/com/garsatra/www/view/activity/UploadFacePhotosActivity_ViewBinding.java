/*
 * Binds the delete button and face image of UploadFacePhotosActivity to their layout views on top
 * of the base class bindings, and clears them again on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class UploadFacePhotosActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private UploadFacePhotosActivity target;

  @UiThread
  public UploadFacePhotosActivity_ViewBinding(UploadFacePhotosActivity target) {
    // With no root view given, the activity's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFacePhotosActivity_ViewBinding(UploadFacePhotosActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or if the view is not of
    // the given type, so the activity never gets a null or wrongly typed field.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    UploadFacePhotosActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.image = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
