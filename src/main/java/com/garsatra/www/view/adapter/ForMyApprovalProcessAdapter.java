/*
 * Binds one row per approval step, showing an avatar, the approver's name (or "我" for the current
 * user), a coloured state, a formatted time and a detail text. The row at position number - 1 is
 * treated as the last step, and its connecting line is hidden. Unless flag is 2, 3 or 4, that
 * row's detail text is replaced by an EditText. The EditText is kept in a field so getOpinion can
 * read the typed opinion later, and its current text is pushed to the BackDataListener each time
 * that row is bound.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.activity.ForMyApprovalToAuditActivity;
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ForMyApprovalProcessAdapter extends BaseQuickAdapter<ApprovalProcessBean, BaseViewHolder> {
    /**
     * Number of rows the caller expects; the row whose layout position equals number - 1 gets the
     * last-step treatment, e.g. with 3 steps it is position 2.
     */
    private int number;
    private ForMyApprovalToAuditActivity.BackDataListener backDataListener;
    /**
     * When 2, 3 or 4, the last row keeps its detail text and shows no input box.
     */
    private int flag;

    public ForMyApprovalProcessAdapter(@Nullable List<ApprovalProcessBean> data,int number,ForMyApprovalToAuditActivity.BackDataListener backDataListener,int flag) {
        super(R.layout.approval_process_rv_item, data);
        this.number = number;
        this.backDataListener = backDataListener;
        this.flag = flag;
    }
    /**
     * Holds the input box from the most recent binding of the last row; it stays null until that
     * row has been bound with an editable flag.
     */
    EditText edit;
    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessBean item) {
        int position = helper.getLayoutPosition();
        AvatarImageView avatarImageView = (AvatarImageView) helper.getView(R.id.icon);
        // Without an icon path, a text avatar is drawn from the name; otherwise the path is
        // appended to the server base address and loaded with a placeholder.
        if (TextUtils.isEmpty(item.getIcon())){
            Utils.getInstance().setTextImage(avatarImageView,item.getName(),mContext);
        }else{
            GlideUtil.loadNetImage(mContext,"https://www.app-server.example:8995/"+item.getIcon(),avatarImageView,R.drawable.bg_default1_1);
        }
        helper.setText(R.id.name,item.getName().equals(Utils.getInstance().getUserName())?"我":item.getName());
        helper.setText(R.id.approval_state,item.getApprovalState());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getTime()));
        helper.setText(R.id.detail, item.getDetail());

        // The colour follows the state text; unlisted states fall back to the primary text colour.
        if (item.getApprovalState().equals("待审批")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.wait_for_approved_color));
        }else if (item.getApprovalState().equals("审批中")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.approveding_color));
        }else if (item.getApprovalState().equals("已通过")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.agree_color));
        }else if (item.getApprovalState().equals("已拒绝")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.refuse_color));
        }else if (item.getApprovalState().equals("已撤销")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.revoke_color));
        }else if (item.getApprovalState().equals("已转发")){
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.forward_color));
        }else{
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext,R.color.text_first_color));
        }

        // Visibilities are reset on every bind because recycled views can carry the last-row
        // layout into other positions.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        helper.getView(R.id.detail).setVisibility(View.VISIBLE);
        helper.getView(R.id.edit).setVisibility(View.GONE);
        if (position == number - 1) {
            Log.d("davi", "position " + number);
            ImageView bottomLine = helper.getView(R.id.line);
            bottomLine.setVisibility(View.GONE);
            // Returning here skips the swap, so the detail stays visible and the edit field keeps
            // whatever it held before.
            if (2==flag||3==flag||4==flag){
                return;
            }
            TextView detail = helper.getView(R.id.detail);
            detail.setVisibility(View.GONE);
            edit = helper.getView(R.id.edit);
            edit.setVisibility(View.VISIBLE);
            Log.d("davi", "edit " + edit.getText().toString().trim());
            if (backDataListener != null) {
                // Reports the box's trimmed text at bind time; later typing is seen only through
                // getOpinion.
                backDataListener.backData(edit.getText().toString().trim());
            }
        }

    }

    /**
     * Returns the trimmed text of the stored input box, or an empty string when none has been
     * bound.
     */
    public String getOpinion() {
        Log.d("davi","edit "+edit);
        Log.d("davi","edit "+(edit != null ? edit.getText().toString().trim() : ""));
        if (edit != null) {
            return edit.getText().toString().trim();
        }
        return "";
    }

}
