/*
 * Binds one row per EmployeApplyEntity in a join-request list: the invitee name, the inviter name
 * with 邀请 appended, a comment, a header image and a status icon. The status string is parsed as an
 * integer to choose the icon and whether it can be tapped. A tap passes the item, the view and its
 * parent position to the listener given at construction. A divider is hidden on the last row.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.listener.RecycleViewOnItemClickListener;
import com.garsatra.www.view.view.CircleImageView;

import java.util.List;

/**
 * 快速审批设置item的Adapter
 */

public class ApproveManagerItemAdapter extends BaseQuickAdapter<EmployeApplyEntity, BaseViewHolder> {

    /**
     * May be null, in which case status taps are ignored.
     */
    RecycleViewOnItemClickListener recycleViewOnItemClickListener;

    public ApproveManagerItemAdapter(@Nullable List<EmployeApplyEntity> data, RecycleViewOnItemClickListener recycleViewOnItemClickListener) {
        super(R.layout.item_approve_manager_item, data);
        this.recycleViewOnItemClickListener = recycleViewOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmployeApplyEntity item) {
        helper.setText(R.id.tv_beinvite_name, item.getBeinvitename());
        helper.setText(R.id.tv_inviter_name, item.getInvitername() + "邀请");
        helper.setText(R.id.tv_comment, item.getComment());
        TextView tvComment = helper.getView(R.id.tv_comment);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        CircleImageView civHeader = helper.getView(R.id.iv_header);
        // The header helper gets both the image path and the invitee name, along with the fallback
        // drawable.
        GlideUtil.showHeadImage(mContext, item.getHeadimg(), item.getBeinvitename(), civHeader, R.drawable.bg_default1_1);
        View line = helper.getView(R.id.v_line);
        int position = helper.getLayoutPosition();
        Log.i(TAG, "position:" + position);
        // Compared with the current list size, so with five entries only position 4 hides the
        // divider.
        line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        // setOnClickListener makes the view clickable, so the switch below must run after it for
        // the per-status setClickable calls to take effect.
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recycleViewOnItemClickListener != null){
                    recycleViewOnItemClickListener.onItemClick(item, v, getParentPosition(item));
                }
            }
        });
        // A non-numeric or null status throws while binding. Status 0 keeps the icon tappable; 1
        // and 2 show final icons and block taps.
        switch (Integer.valueOf(item.getStatus())){
            case 0:
                ivStatus.setClickable(true);
                ivStatus.setImageResource(R.drawable.icon_approve_status_apply);
                break;
            case 1:
                ivStatus.setClickable(false);
                ivStatus.setImageResource(R.drawable.icon_approve_status_allow);
                break;
            case 2:
                ivStatus.setClickable(false);
                ivStatus.setImageResource(R.drawable.icon_approve_status_deny);
                break;
            // Other values block taps and set no image.
            default:
                ivStatus.setClickable(false);
                break;
        }
    }


}
