/*
 * Lists complaint history entries, each with a title, a formatted creation time, an unread marker
 * and a status label. The status label's color is also applied to the time.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ComplanintHistoryBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ComplanintHistoryAdapter extends BaseQuickAdapter<ComplanintHistoryBean.ListBean, BaseViewHolder> {

    public ComplanintHistoryAdapter(@Nullable List<ComplanintHistoryBean.ListBean> data) {
        super(R.layout.fragment_complanit_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplanintHistoryBean.ListBean item) {

        helper.setText(R.id.title, item.getTitle());
        // The creation time goes through the shared chat-style time formatter rather than being
        // shown raw.
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getCreatetime()));
        // An isread value of "0" shows the unread marker; any other value hides it.
        if (item.getIsread().equals("0")) {
            helper.setVisible(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, false);
        }

        // Status "0" is labeled unprocessed in red; "1" is labeled processed and "2" withdrawn,
        // both in blue. Any other status sets neither the label nor the colors here.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.statu, "未处理").setTextColor(R.id.statu, ContextCompat.getColor(mContext, R.color.red_ff736e));
            helper.setTextColor(R.id.time, ContextCompat.getColor(mContext, R.color.red_ff736e));
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.statu, "已处理").setTextColor(R.id.statu, ContextCompat.getColor(mContext, R.color.blue1));
            helper.setTextColor(R.id.time, ContextCompat.getColor(mContext, R.color.blue1));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.statu, "已撤销").setTextColor(R.id.statu, ContextCompat.getColor(mContext, R.color.blue1));
            helper.setTextColor(R.id.time, ContextCompat.getColor(mContext, R.color.blue1));
        }

    }
}
