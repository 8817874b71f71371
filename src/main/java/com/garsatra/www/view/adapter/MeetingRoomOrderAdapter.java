/*
 * Binds each meeting-room order to a row of item_meeting_room_order, showing its name, address,
 * total price, booking time and a network thumbnail. The order's status code then picks the state
 * label and which buttons and countdown row are visible. The pay and cancel buttons are registered
 * as child click targets, so taps on them reach the adapter's child-click listener with the row
 * position; nothing here handles them.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomOrderListBean;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class MeetingRoomOrderAdapter extends BaseQuickAdapter<MeetingRoomOrderListBean.ListBean, BaseViewHolder> {

    public MeetingRoomOrderAdapter(@Nullable List<MeetingRoomOrderListBean.ListBean> data) {
        super(R.layout.item_meeting_room_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomOrderListBean.ListBean item) {
        helper.setText(R.id.name, item.getConferencename());
        helper.setText(R.id.position, item.getAddress());
        helper.setText(R.id.tv_totalprice, "￥"+item.getTotalprice());
        helper.setText(R.id.time, item.getBookingtime());
        GlideUtil.loadNetImage(mContext,item.getSmall(),(ImageView)helper.getView(R.id.iv_image),R.drawable.bg_default2_1);
        // Both buttons are registered on every bind, whatever the status, because a recycled
        // holder may later show an order whose button is visible.
        helper.addOnClickListener(R.id.go_pay);
        helper.addOnClickListener(R.id.cancle_order);
        // The status is compared as a string. Codes other than "1", "2", "3" and "5" match no
        // branch, so the label and button visibility stay as they were.
        if (item.getStatus().equals("1")){
            helper.setText(R.id.state,"待支付");
            helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.go_pay).setVisibility(View.VISIBLE);
            // A null countdown hides the countdown row, and a non-null one is shown as given.
            if (item.getCountTime()!=null){
                helper.getView(R.id.ll_count_down).setVisibility(View.VISIBLE);
                helper.setText(R.id.counttime,item.getCountTime());
            }else {
                helper.getView(R.id.ll_count_down).setVisibility(View.GONE);
            }
        }else if (item.getStatus().equals("2")){
            helper.setText(R.id.state,"已支付");
            helper.getView(R.id.ll_count_down).setVisibility(View.GONE);
            helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.go_pay).setVisibility(View.GONE);

            // cancelling is allowed until half an hour before the booking starts
            long starTime = Utils.transForMilliSecond(item.getBookingstarttime()).intValue();
            long nowTme= (int)(System.currentTimeMillis() /1000);
            starTime= starTime-(1800);
            LogUtils.d("start"+starTime+"now"+nowTme);
            if ((int)(System.currentTimeMillis() /1000)<(starTime)){
                helper.getView(R.id.cancle_order).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.cancle_order).setVisibility(View.GONE);
            }
        }else if (item.getStatus().equals("3")){
            helper.setText(R.id.state,"已取消");
            helper.getView(R.id.ll_btn).setVisibility(View.GONE);
        }else if (item.getStatus().equals("5")){
            helper.setText(R.id.state,"已完成");
            helper.getView(R.id.ll_btn).setVisibility(View.GONE);
        }
    }

}
