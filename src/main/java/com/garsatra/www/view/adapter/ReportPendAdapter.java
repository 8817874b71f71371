/*
 * Binds pending repair reports into the same activity_report_history_item layout as the history
 * list, via BaseQuickAdapter's convert. It fills the repair number, the formatted creation time,
 * the fault description and a colored status label. Unlike the history list, it touches neither
 * the unread dot nor the evaluation line.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ReportPendBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ReportPendAdapter extends BaseQuickAdapter<ReportPendBean.DateBean.ListBean, BaseViewHolder> {
    public ReportPendAdapter(@Nullable List<ReportPendBean.DateBean.ListBean> data) {
        super(R.layout.activity_report_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPendBean.DateBean.ListBean item) {
        helper.setText(R.id.code, item.getRepairNo());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getCreatetime()));
        // Fault types 0 to 2 map to the same three descriptions as the history list; other values
        // keep the recycled row's text.
        if (item.getFaulttype().equals("0")) {
            helper.setText(R.id.describe, "漏水");
        } else  if (item.getFaulttype().equals("1")) {
            helper.setText(R.id.describe, "门关不上");
        } else  if (item.getFaulttype().equals("2")) {
            helper.setText(R.id.describe, "灯不亮");
        }
        // Statuses 0 (not accepted) and 1 (accepted) share the waiting color, 2 (completed) takes
        // the approval color and 3 (withdrawn) the revoked color; other values leave the label
        // unchanged.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.type, "未受理")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.wait_for_approved_color));
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.type, "已受理")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.wait_for_approved_color));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.type, "已完成")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.agree_color));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.type, "已撤销")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.revoke_color));
        }

    }
}
