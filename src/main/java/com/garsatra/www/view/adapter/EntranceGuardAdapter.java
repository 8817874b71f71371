/*
 * Lists entrance rooms as icon-and-name tiles. The icon is picked from keywords in the room name
 * and is registered as a child click target for the host's listener.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetEntranceListBean;

import java.util.List;

public class EntranceGuardAdapter extends BaseQuickAdapter<GetEntranceListBean, BaseViewHolder> {


    public EntranceGuardAdapter(@Nullable List<GetEntranceListBean> data) {
        super(R.layout.item_entrance_guard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEntranceListBean item) {
        helper.getLayoutPosition();
        ImageView imageView=helper.getView(R.id.entrance_guard_img);
        // Registers the icon so that taps on it reach the adapter's child click listener with this
        // row's position.
        helper.addOnClickListener(R.id.entrance_guard_img);
        TextView textView=helper.getView(R.id.entrance_guard_tv);
        textView.setText(item.getRoomName());
        helper.getView(R.id.entrance_guard_img).setClickable(true);
        // The checks run in this order and the first keyword found wins: office, main gate,
        // general manager, finance, meeting room, then the generic icon. For example, 总经理办公室
        // contains 办公室, so it gets the office icon rather than the manager one.
        if (item.getRoomName().contains("办公室")){
            imageView.setImageResource(R.drawable.entrance_office);
        }else if(item.getRoomName().contains("大门")){
            imageView.setImageResource(R.drawable.door);
        }else if(item.getRoomName().contains("总经理")){
            imageView.setImageResource(R.drawable.manager_office);
        }else if (item.getRoomName().contains("财务")){
            imageView.setImageResource(R.drawable.finance_office);
        }else if (item.getRoomName().contains("会议室")){
            imageView.setImageResource(R.drawable.conference_room);
        }else {
            imageView.setImageResource(R.drawable.other);
        }
    }
}
