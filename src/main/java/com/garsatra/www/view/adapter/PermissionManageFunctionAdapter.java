/*
 * Binds each permission function to a row with its name and the names of its assigned accounts,
 * joined by commas through listToString.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.adapter.PermissionAccountEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageFunctionEntity;

import java.util.List;

public class PermissionManageFunctionAdapter extends BaseQuickAdapter<PermissionManageFunctionEntity, BaseViewHolder> {

  public PermissionManageFunctionAdapter(@Nullable List<PermissionManageFunctionEntity> data) {
    super(R.layout.item_permission_manager_item_permission, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PermissionManageFunctionEntity item) {

    helper.setText(R.id.tv_permission_name,item.getPermissionname());
    helper.setText(R.id.tv_managers,listToString(item.getClist(),","));

  }

  /**
   * Every name is appended followed by the separator, and the last separator is then cut off. For
   * names A and B with "," the builder holds "A,B," and the result is "A,B". A null or empty list
   * returns "" before any cut is attempted. A null name appears as "null".
   */
  public String listToString(List<PermissionAccountEntity> list, String separator) {
    if (list==null || list.isEmpty()){
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for(PermissionAccountEntity obj : list) {
      sb.append(obj.getName());
      sb.append(separator);
    }
    String string=sb.toString();
    return string.substring(0, string.length() - separator.length());
  }
}
