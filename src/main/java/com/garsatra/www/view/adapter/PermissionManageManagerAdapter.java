/*
 * Binds one row per manager: the name, a "权限：" line made by joining the names of the manager's
 * permissions with commas, and a header image. The header image is loaded from headimg, or drawn
 * from the name when headimg is empty. The adapter-wide edit flag decides what the trailing icon
 * does. With the flag on, the icon is a checkbox that toggles the row's chosen state and redraws
 * that row. With it off, the icon is a gray arrow that can't be clicked. Callers switch the flag
 * and must redraw the list themselves.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.adapter.PermissionItemEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageManagerEntity;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class PermissionManageManagerAdapter extends BaseQuickAdapter<PermissionManageManagerEntity, BaseViewHolder> {

    public PermissionManageManagerAdapter(@Nullable List<PermissionManageManagerEntity> data) {
        super(R.layout.item_permission_manager_item_manager, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PermissionManageManagerEntity item) {
        helper.setText(R.id.tv_manager_name, item.getName());
        // For example, permissions named "A" and "B" give "权限：A,B". An empty list gives just
        // "权限：".
        helper.setText(R.id.tv_permissions, "权限：" + listToString(item.getClist(), ","));
        final ImageView iv_edit = helper.getView(R.id.iv_edit);
        AvatarImageView iv_header = helper.getView(R.id.iv_header);
        if (TextUtils.isEmpty(item.getHeadimg())) {
            Utils.getInstance().setTextImage(iv_header, item.getName(), mContext);
        } else {
            GlideUtil.loadNetImage(mContext, item.getHeadimg(), iv_header, R.drawable.bg_default1_1);
        }
        // The listener flips the entity's chosen flag and redraws only this position, so convert
        // runs again and picks the checkbox image from isChoosed.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChoosed(!item.isChoosed());
                notifyItemChanged(helper.getPosition());
            }
        });
        // setClickable has to run after setOnClickListener, because setting a listener makes the
        // view clickable again. Setting it to false here is what keeps the arrow from toggling
        // selection outside edit mode.
        if (isEditAble()) {
            iv_edit.setClickable(true);
            if (item.isChoosed()) {
                iv_edit.setImageResource(R.drawable.icon_item_choose);
            } else {
                iv_edit.setImageResource(R.drawable.icon_item_choose_no);
            }
        } else {
            iv_edit.setClickable(false);
            iv_edit.setImageResource(R.drawable.icon_arrows_gray);
        }

    }

    /**
     * Appends every name followed by the separator, then cuts one separator's length off the end.
     * For example, "A" and "B" with "," build "A,B,", which becomes "A,B". A null list throws in
     * the loop.
     */
    public String listToString(List<PermissionItemEntity> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (PermissionItemEntity permissionItemEntity : list) {
            sb.append(permissionItemEntity.getPermissionname()).append(separator);
        }
        String str = sb.toString();
        // nothing appended, so there is no trailing separator to strip
        if (str.isEmpty()) {
            return str;
        }
        return str.substring(0, str.length() - separator.length());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Starts off, so new adapters show arrows. A change takes effect on screen only after the rows
     * are rebound, for example by notifyDataSetChanged.
     */
    private boolean isEditAble = false;

    public boolean isEditAble() {
        return isEditAble;
    }

    public void setEditAble(boolean editAble) {
        isEditAble = editAble;
    }

    /**
     * Only clears the flags on the entities and does not redraw. The caller must notify the
     * adapter afterwards.
     */
    public void clearAllChoosed() {
        for (PermissionManageManagerEntity item : getData()) {
            item.setChoosed(false);
        }
    }
}
