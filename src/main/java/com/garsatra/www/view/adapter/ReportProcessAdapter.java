/*
 * Renders the processing steps of a repair report as a vertical timeline in report_process_rv_item
 * rows. Each row shows the operator's avatar, the name or "我" (me) for the signed-in user, the
 * phone, the time and the step. The connector line is hidden on the row whose position equals the
 * last index of the size given to the constructor.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ReportHistoryDetilBean;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class ReportProcessAdapter extends BaseQuickAdapter<ReportHistoryDetilBean.MenulistBean, BaseViewHolder> {
    
    /**
     * Row count fixed at construction and never updated from the data, so which row loses its line
     * follows this number.
     */
    int size ;
    public ReportProcessAdapter(@Nullable List<ReportHistoryDetilBean.MenulistBean> data, int size) {
        super(R.layout.report_process_rv_item, data);
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportHistoryDetilBean.MenulistBean item) {
        AvatarImageView icon = helper.getView(R.id.icon);
        // Without a head image URL, an avatar is drawn from the user name through setTextImage;
        // otherwise the URL is loaded with bg_default1_1 as fallback.
        if (TextUtils.isEmpty(item.getHeadimg())) {
            Utils.getInstance().setTextImage(icon, item.getUsername(), mContext);
        } else {
            GlideUtil.loadNetImage(mContext, item.getHeadimg(), icon, R.drawable.bg_default1_1);
        }
        helper.setText(R.id.operator, item.getUsername().equals(Utils.getInstance().getUserName()) ? "我" : item.getUsername());
        helper.setText(R.id.phone, item.getMobileno());
        helper.setText(R.id.time, Utils.getInstance().getWebChatTime(item.getCreatetime()));
        // Steps 0 to 3 read initiated, dispatched, repaired and closed.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.stutas, "发起");
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.stutas, "派单");
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.stutas, "维修");
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.stutas, "结单");
        } 
        
        if (helper.getLayoutPosition() == size - 1) {
            helper.getView(R.id.ll_line).setVisibility(View.GONE);    
        } else {
            helper.getView(R.id.ll_line).setVisibility(View.VISIBLE);
        }
        
    }
}
