/*
 * Binds release-request history entries into activity_release_history_item rows via
 * BaseQuickAdapter's convert. Each row shows the order code, the company, the creation time as
 * given, an unread dot and a colored status label.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ReleaseListBean;

import java.util.List;

public class ReleaseHistoryAdapter extends BaseQuickAdapter<ReleaseListBean.ListBean, BaseViewHolder> {
    public ReleaseHistoryAdapter(@Nullable List<ReleaseListBean.ListBean> data) {
        super(R.layout.activity_release_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseListBean.ListBean item) {
        helper.setText(R.id.code, item.getOrdercd());
        helper.setText(R.id.company, item.getCompanyname());
        helper.setText(R.id.time, item.getCreatetime());
        // A read flag of "0" means unread and shows the dot; any other value hides it, so a
        // recycled row never keeps a stale dot.
        if (item.getMyread().equals("0")) {
            helper.setVisible(R.id.dot_view, true);
        } else {
            helper.setVisible(R.id.dot_view, false);
        }
        // Statuses 0 to 5 map to applied, rejected, approved, refused, released and cancelled. 0
        // and 1 share the waiting color, 2 takes the approval color, and 3 to 5 the revoked color.
        // Any other status leaves the label from the row's previous item.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.type, "已申请")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.wait_for_approved_color));
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.type, "已驳回")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.wait_for_approved_color));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.type, "已审批")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.agree_color));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.type, "已拒绝")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.revoke_color));
        } else if (item.getStatus().equals("4")) {
            helper.setText(R.id.type, "已放行")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.revoke_color));
        } else if (item.getStatus().equals("5")) {
            helper.setText(R.id.type, "已取消")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.revoke_color));
        }

    }
}
