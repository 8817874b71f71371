/*
 * Shows permission types as rows, each with a name and a choose icon that reflects isChoosed. Taps
 * on the icon are forwarded to the listener set through setRecycleViewOnItemClickListener. The
 * adapter itself never flips isChoosed, so the listener's owner must change the item and refresh
 * the list.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.PermissionTypeEntity;
import com.garsatra.www.view.listener.RecycleViewOnItemClickListener;

import java.util.List;

public class PermissionManageAddAdapter extends BaseQuickAdapter<PermissionTypeEntity, BaseViewHolder> {

    /**
     * This is null until the setter is called. The click handler checks it at tap time, so a
     * listener set after binding still receives taps, and before that taps do nothing.
     */
    RecycleViewOnItemClickListener recycleViewOnItemClickListener;

  public PermissionManageAddAdapter(@Nullable List<PermissionTypeEntity> data) {
    super(R.layout.item_permission_manager_add, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final PermissionTypeEntity item) {
    ImageView ivChoose = helper.getView(R.id.iv_choose);
    helper.setText(R.id.tv_permission_name,item.getPermissionname());
    if (item.isChoosed()){
      ivChoose.setImageResource(R.drawable.icon_item_choose);
    }else {
      ivChoose.setImageResource(R.drawable.icon_item_choose_no);
    }
    ivChoose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (recycleViewOnItemClickListener!=null){
          // The item captured at bind time is passed along with the icon view. The position
          // argument is always 0, so receivers must rely on the item, not the index.
          recycleViewOnItemClickListener.onItemClick(item,v,0);
        }
      }
    });
  }
  public void setRecycleViewOnItemClickListener(RecycleViewOnItemClickListener recycleViewOnItemClickListener) {
    this.recycleViewOnItemClickListener = recycleViewOnItemClickListener;
  }
}
