/*
 * Binds each questionnaire entry into item_questionnaire_list rows through BaseQuickAdapter, which
 * calls convert once per visible row with that row's recycled holder. The row shows a formatted
 * creation time, the name, a join-status label colored by state and an unread marker.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.QuestionnaireListBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireListBean.ListBean, BaseViewHolder> {
    public QuestionnaireListAdapter(@Nullable List<QuestionnaireListBean.ListBean> data) {
        super(R.layout.item_questionnaire_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListBean.ListBean item) {
        TextView title = helper.getView(R.id.title);
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getCreatetime()) + "");
        // Only "0" (not joined, red) and "1" (joined, blue) are handled; any other join value
        // leaves the title and label as the recycled row last had them.
        if (item.getIsJoin().equals("0")) {//未参与
            helper.setText(R.id.statu, "未参与");
            helper.setText(R.id.title, item.getName());
            helper.setTextColor(R.id.statu, ContextCompat.getColor(mContext, R.color.red_ff736e));
        } else if (item.getIsJoin().equals("1")) {//已参与
            helper.setText(R.id.statu, "已参与");
            helper.setText(R.id.title, item.getName());
            helper.setTextColor(R.id.statu, ContextCompat.getColor(mContext, R.color.blue1));
        }
        // A read flag of "0" shows the marker; any other value hides it.
        if (item.getIsread().equals("0")) {//未读
            helper.setVisible(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, false);
        }
    }
}
