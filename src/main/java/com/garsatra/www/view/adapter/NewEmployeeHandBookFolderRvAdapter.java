/*
 * Draws each handbook folder row only as a selection marker. The switch icon shows the selected
 * drawable when the item is checked and the circle drawable otherwise.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.NewEmployeeHandBookFolderBean;

import java.util.List;

public class NewEmployeeHandBookFolderRvAdapter extends BaseQuickAdapter<NewEmployeeHandBookFolderBean, BaseViewHolder> {

  public NewEmployeeHandBookFolderRvAdapter(@Nullable List<NewEmployeeHandBookFolderBean> data) {
    super(R.layout.new_employee_hand_book_folder_rv_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewEmployeeHandBookFolderBean item) {

    ImageView localFileItemSwitch = helper.getView(R.id.local_file_item_switch);
    // Both branches set an image so that a recycled row never keeps the previous item's marker. A
    // changed checked flag appears only after the row is bound again.
    if (item.getChecked()) {
      localFileItemSwitch.setImageResource(R.drawable.fiel_list_selected);
    }else {
      localFileItemSwitch.setImageResource(R.drawable.file_list_cycle);
    }
  }

  public void setSelected(){

  }
}
