/*
 * Displays items grouped under section headings. The base section adapter binds header items
 * through convertHead and ordinary items through convert, using the two layout ids supplied by the
 * caller. Ordinary rows show content, a formatted time and a type label whose colour follows the
 * approval state it names.
 */
package com.garsatra.www.view.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.IStartBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class IStartAdapter extends BaseSectionQuickAdapter<IStartBean, BaseViewHolder> {

    public IStartAdapter(int layoutResId, int sectionHeadResId, List<IStartBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, IStartBean item) {
        // Heading rows show only the item's header text.
        helper.setText(R.id.i_start_classification,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, IStartBean item) {
        helper.setText(R.id.i_start_content,item.getContent());
        helper.setText(R.id.i_start_time, Utils.getInstance().getWebChatTime(item.getTime()));
        helper.setText(R.id.i_start_type,item.getType());

        // Each listed state text gets its own colour; the final else also uses the forwarded
        // colour, so unlisted types look the same as "已转发".
        if (item.getType().equals("待审批")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.wait_for_approved_color));
        }else if (item.getType().equals("审批中")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.approveding_color));
        }else if (item.getType().equals("已通过")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.agree_color));
        }else if (item.getType().equals("已拒绝")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.refuse_color));
        }else if (item.getType().equals("已撤销")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.revoke_color));
        }else if (item.getType().equals("已转发")){
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.forward_color));
        }else{
            helper.setTextColor(R.id.i_start_type, ContextCompat.getColor(mContext,R.color.forward_color));
        }

    }
}
