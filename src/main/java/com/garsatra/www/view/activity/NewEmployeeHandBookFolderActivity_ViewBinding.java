/*
 * ButterKnife binding for NewEmployeeHandBookFolderActivity. The constructor finds the list, the
 * add control, the parent layout and the delete bar by id, casts each one and assigns it to the
 * activity. unbind nulls those four fields before the base binding releases its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class NewEmployeeHandBookFolderActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private NewEmployeeHandBookFolderActivity target;

  @UiThread
  public NewEmployeeHandBookFolderActivity_ViewBinding(NewEmployeeHandBookFolderActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEmployeeHandBookFolderActivity_ViewBinding(NewEmployeeHandBookFolderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if a view is missing or has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_employee_hand_book_folder_rv, "field 'recyclerView'", RecyclerView.class);
    target.addFile = Utils.findRequiredViewAsType(source, R.id.add_file, "field 'addFile'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewEmployeeHandBookFolderActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addFile = null;
    target.parent = null;
    target.llDelete = null;

    super.unbind();
  }
}
