/*
 * Shows the steps of an approval flow on the copied-to screen, each with avatar, name, state, time
 * and detail. Every row except the last has a connector line. The last row's comment box is kept
 * in a field so getOpinion can read what was typed there. The state text picks one of six colours,
 * with a default colour for anything else.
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
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

/**
 * 抄送适配器
 */

public class CCMyProcessAdapter extends BaseQuickAdapter<ApprovalProcessBean, BaseViewHolder> {
    /**
     * 审批流程数量
     */
    private int number;
    /**
     * Holds the last row's comment box once that row is bound; null before then.
     */
    EditText edit;

    public CCMyProcessAdapter(@Nullable List<ApprovalProcessBean> data, int number) {
        super(R.layout.approval_process_rv_item, data);
        this.number = number;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessBean item) {
        // Compared below with number - 1 to find the last step. For number 3 the rows are 0, 1 and
        // 2, and only row 2 matches.
        int numberSize = helper.getLayoutPosition();
        AvatarImageView icon = helper.getView(R.id.icon);
        // Without an icon path, the avatar is drawn from the name's text. Otherwise the path is
        // appended to a fixed server base.
        if (TextUtils.isEmpty(item.getIcon())) {
            Utils.getInstance().setTextImage(icon, item.getName(), mContext);
        } else {
            GlideUtil.loadNetImage(mContext, "https://files.example:8995/" + item.getIcon(), icon, R.drawable.bg_default1_1);
        }
        // The current user's own name is shown as the word for "me".
        helper.setText(R.id.name, item.getName().equals(Utils.getInstance().getUserName()) ? "我" : item.getName());
        helper.setText(R.id.approval_state, item.getApprovalState());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getTime()));
        helper.setText(R.id.detail, item.getDetail());
        // The last step hides its connector line and shows its detail. Other rows set the line
        // visible again, since a recycled view may come from the last row.
        if (numberSize == (number - 1)) {
            ((ImageView) helper.getView(R.id.line)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.detail)).setVisibility(View.VISIBLE);
            edit = helper.getView(R.id.edit);
        } else {
            ((ImageView) helper.getView(R.id.line)).setVisibility(View.VISIBLE);
        }

        // Each known state string maps to its own colour resource, so getApprovalState must not
        // return null.
        if (item.getApprovalState().equals("待审批")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.wait_for_approved_color));
        } else if (item.getApprovalState().equals("审批中")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.approveding_color));
        } else if (item.getApprovalState().equals("已通过")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.agree_color));
        } else if (item.getApprovalState().equals("已拒绝")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.refuse_color));
        } else if (item.getApprovalState().equals("已撤销")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.revoke_color));
        } else if (item.getApprovalState().equals("已转发")) {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.forward_color));
        } else {
            helper.setTextColor(R.id.approval_state, ContextCompat.getColor(mContext, R.color.text_first_color));
        }
    }


    /**
     * 获取上报的数据
     * @return
     */
    public String getOpinion(){
        Log.d("davi", "edit " + edit);
        if (edit != null) {
            Log.d("davi", "edit " + edit.getText().toString().trim());
        }
        // Returns the trimmed text of the last row's comment box, or an empty string if that row
        // has not been bound yet.
        if (edit !=null){
            return edit.getText().toString().trim();
        }else {
            return "";
        }
    }

}
