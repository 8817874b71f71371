/*
 * Binds the steps of an approval flow as a vertical timeline, one row per ApprovalProcessBean.
 * Each row gets an avatar, the name (shown as 我 when it matches the current user), the state, a
 * chat-style time and detail text. The state text is colored by matching one of six fixed state
 * strings. The connector line image is hidden on the last row so the timeline ends there.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ApprovalProcessAdapter extends BaseQuickAdapter<ApprovalProcessBean,BaseViewHolder>{
    /**
     * Read only by the debug log in convert.
     */
    private int number;
    public ApprovalProcessAdapter(@Nullable List<ApprovalProcessBean> data, int number) {
        super(R.layout.approval_process_rv_item,data);
        // The count comes from the list, and the number argument is ignored. A null list throws
        // here. The count is captured once; the last-row check reads the current list size.
        this.number = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessBean item) {
        int position=helper.getLayoutPosition();
        AvatarImageView avatarImageView =helper.getView(R.id.icon);
        // With no icon path the avatar is drawn from the person's name text; otherwise the icon
        // path is appended to a fixed server prefix and loaded over the network, with
        // bg_default1_1 as the fallback drawable.
        if(TextUtils.isEmpty(item.getIcon())){
            Utils.getInstance().setTextImage(avatarImageView,item.getName(),mContext);
        }else {
            GlideUtil.loadNetImage(mContext,"https://api.server.example:8995/" + item.getIcon(),avatarImageView,R.drawable.bg_default1_1);
        }

        // A null name throws here, before any comparison with the current user.
        helper.setText(R.id.name,item.getName().equals(Utils.getInstance().getUserName())?"我":item.getName());
        helper.setText(R.id.approval_state,item.getApprovalState());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getTime()));
        helper.setText(R.id.detail,item.getDetail());
        Log.d("adapter", "number-1 "+(number-1));
        ImageView imageView=helper.getView(R.id.line);
        // getData().size() is read on every bind, so the last row follows the current list; with
        // four steps, only position 3 hides its line and forces the detail visible.
        if(position==(getData().size()-1)){
            imageView.setVisibility(View.GONE);
            TextView detail=helper.getView(R.id.detail);
            detail.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        // States must match exactly; text outside the six known states gets text_first_color. A
        // null state throws at the first equals.
        if(item.getApprovalState().equals("待审批")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.wait_for_approved_color));
        }else if(item.getApprovalState().equals("审批中")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.approveding_color));
        }else if(item.getApprovalState().equals("已通过")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.agree_color));
        }else if(item.getApprovalState().equals("已拒绝")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.refuse_color));
        }else if(item.getApprovalState().equals("已撤销")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.revoke_color));
        }else if(item.getApprovalState().equals("已转发")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.forward_color));
        }else {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.text_first_color));
        }
    }
}
