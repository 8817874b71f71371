/*
 * Lists meeting rooms with a name, capacity range, price, large image and a flow of label tags.
 * Each bind creates a fresh TagAdapter over the room's label names, which inflates one TextView
 * per label into the TagFlowLayout.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomBean;
import com.garsatra.www.model.util.GlideUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MeetingRoomAdapter extends BaseQuickAdapter<MeetingRoomBean, BaseViewHolder> {
    public MeetingRoomAdapter(@Nullable List<MeetingRoomBean> data) {
        super(R.layout.item_meeting_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomBean item) {
        helper.setText(R.id.title,item.getName());
        // Capacity reads as normal then maximum, e.g. 10 and 20 give "10 - 20人".
        helper.setText(R.id.size,item.getNormalcapacity()+" - "+item.getMaxcapacity()+"人");
        // Only the exact text "0.00" shows "免费"; any other price, e.g. "50.00", becomes
        // "￥50.00元/小时".
        helper.setText(R.id.price,item.getPrice().equals("0.00")?"免费":"￥"+item.getPrice()+"元/小时");
        ImageView imageView = helper.getView(R.id.image);
        GlideUtil.loadNetImage(mContext,item.getBigimg(),imageView,R.drawable.bg_default2_1);
        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);
        mFlowLayout.setAdapter(new TagAdapter<String>(item.getLabelsname())
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Inflated with the flow layout as parent but not attached, so the layout
                // parameters come from it while the TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_item,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
