/*
 * Lists approvers using two row kinds: type 0 uses the add-approver layout and type 1 the approver
 * layout with an avatar. Child clicks on the avatar view and the remove view are registered on
 * every row, so the owner's child-click listener tells the two apart by view id.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.MyApproveBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ApprovalAdapter extends BaseMultiItemQuickAdapter<MyApproveBean, BaseViewHolder> {
    public ApprovalAdapter(@Nullable List<MyApproveBean> data) {
        super(data);
        // getItemType() of each MyApproveBean chooses between these layouts. Only types 0 and 1
        // are registered here.
        addItemType(0, R.layout.item_approval_add);
        addItemType(1, R.layout.item_approval);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApproveBean item) {
        TextView textView = helper.getView(R.id.name);
        textView.setText(item.getName());

        AvatarImageView ivHeadPort = helper.getView(R.id.approval_add_img);
        helper.addOnClickListener(R.id.approval_add_img);
        helper.addOnClickListener(R.id.remove_content);

        // Only type 1 rows load an avatar. With no icon URL it is drawn from the name; otherwise
        // the URL is loaded with bg_default1_1 as the fallback. Type 0 rows keep whatever image
        // their layout shows.
        switch (item.getItemType()) {
            case 1:
                if (TextUtils.isEmpty(item.getImageIcon())) {
                    Utils.getInstance().setTextImage(ivHeadPort, item.getName(), mContext);
                } else {
                    GlideUtil.loadNetImage(mContext, item.getImageIcon(), ivHeadPort, R.drawable.bg_default1_1);
                }
                break;
            default:
        }
    }
}
