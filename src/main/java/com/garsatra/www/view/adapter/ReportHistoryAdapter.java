/*
 * Binds repair-report history entries into activity_report_history_item rows via
 * BaseQuickAdapter's convert. Each row gets the repair number, a formatted creation time, a fault
 * description chosen from the fault type, an unread dot and a status label, plus an evaluation
 * line that only completed reports show.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.RePortHistoryBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ReportHistoryAdapter extends BaseQuickAdapter<RePortHistoryBean.ListBean, BaseViewHolder> {
    public ReportHistoryAdapter(@Nullable List<RePortHistoryBean.ListBean> data) {
        super(R.layout.activity_report_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RePortHistoryBean.ListBean item) {
        helper.setText(R.id.code, item.getRepairNo());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getCreatetime()));
        // Fault types 0, 1 and 2 read leak, door will not close and light out; other values leave
        // the recycled row's description.
        if (item.getFaulttype().equals("0")) {
            helper.setText(R.id.describe, "漏水");
        } else if (item.getFaulttype().equals("1")) {
            helper.setText(R.id.describe, "门关不上");
        } else if (item.getFaulttype().equals("2")) {
            helper.setText(R.id.describe, "灯不亮");
        }
        // Read flag "0" shows the unread dot; anything else hides it.
        if (item.getIsread().equals("0")) {//未读
            helper.setVisible(R.id.dot_view, true);
        } else {
            helper.setVisible(R.id.dot_view, false);
        }

        // Statuses 0 (pending) and 1 (dispatched) hide the evaluation line. 2 and 4 both show
        // completed and differ only in the evaluation text: red not-yet-rated for 2 and blue rated
        // for 4. Status 3 and any other value change neither the label nor the evaluation line's
        // visibility.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.type, "待处理")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.red_ff736e))
                    .setTextColor(R.id.advise, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
            helper.setVisible(R.id.ll_advise, false);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.type, "已派单")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
            helper.setVisible(R.id.ll_advise, false);
            helper.setTextColor(R.id.advise, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
        } else if (item.getStatus().equals("2")) {
            helper.setVisible(R.id.ll_advise, true);
            helper.setText(R.id.advise, "未评价")
                    .setTextColor(R.id.advise, ContextCompat.getColor(mContext, R.color.red_ff736e));
            helper.setText(R.id.type, "已完成")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
        } else if (item.getStatus().equals("4")) {
            helper.setVisible(R.id.ll_advise, true);
            helper.setText(R.id.advise, "已评价")
                    .setTextColor(R.id.advise, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
            helper.setText(R.id.type, "已完成")
                    .setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.blue_3B86D7));
        }


    }
}
