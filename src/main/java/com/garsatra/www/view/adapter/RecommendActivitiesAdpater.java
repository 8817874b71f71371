/*
 * Lists meeting-room orders in item_meeting_room_order rows and runs a per-row payment countdown
 * for orders awaiting payment. onBindViewHolder first fills the shared fields, then sets buttons
 * and the countdown from the status string, and last wires click handlers that report the tapped
 * view and position to one OnItemClickListener. Each live timer is held both on its holder and in
 * countDownMap, so cancelAllTimers can stop every timer still registered when the host screen goes
 * away.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.LogUtils;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomOrderListBean;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.utils.TimeTools;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivitiesAdpater extends RecyclerView.Adapter<RecommendActivitiesAdpater.MyViewHolder> {
    /**
     * Replaced by the constructor's list, so the adapter reads, and through addDate appends to,
     * the caller's own list.
     */
    private List<MeetingRoomOrderListBean.ListBean> data = new ArrayList<>();
    private Context context;
    /**
     * Timers keyed by the hashCode of a row's countdown TextView; a recycled row binding again
     * overwrites its own entry rather than adding one.
     */
    public SparseArray<CountDownTimer> countDownMap;

    public RecommendActivitiesAdpater(Context context, List<MeetingRoomOrderListBean.ListBean> data) {
        this.context = context;
        this.data = data;
        countDownMap = new SparseArray<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headview = LayoutInflater.from(context).inflate(R.layout.item_meeting_room_order, parent, false);

        return new MyViewHolder(headview);
    }

    /**
     * Cancels every timer still in countDownMap and returns at once if the map is absent. Entries
     * are not removed, so later binds keep putting into the same map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());

        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtil.loadNetImage(context, data.get(position).getSmall(), holder.iv_image, R.drawable.bg_default2_1);
        holder.name.setText(data.get(position).getConferencename());
        holder.ardess.setText(data.get(position).getAddress());
        holder.tv_totalprice.setText("￥" + data.get(position).getTotalprice());
        holder.time.setText(data.get(position).getBookingtime());
        // Status "1" means awaiting payment: show the pay and cancel buttons and start a
        // countdown. Every other status cancels the holder's timer and hides the bar and countdown
        // before the later status checks adjust them.
        if (data.get(position).getStatus().equals("1")) {
            holder.state.setText("待支付");
            // Deadline in seconds: the booking time plus 1800 s, that is 30 minutes; it is
            // compared with the current time in seconds below. Example: booking at T gives a
            // deadline of T + 1800.
            long createtime = Utils.transForMilliSecond(data.get(position).getBookingtime()).intValue() + 1800;
            holder.ll_btn.setVisibility(View.VISIBLE);
            holder.go_pay.setVisibility(View.VISIBLE);
            holder.cancle_order.setVisibility(View.VISIBLE);
            holder.counttime.setVisibility(View.VISIBLE);
            // A recycled holder may still carry the timer of the row it showed before; cancelling
            // it stops that timer writing into this row's text.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            if (createtime > 0) {
                // Duration is deadline minus now, in milliseconds, ticking each second. With now
                // at T + 600 it runs 1200 s, 20 minutes; once the deadline has passed the duration
                // is zero or negative and Android's CountDownTimer finishes on start, hiding the
                // buttons.
                holder.countDownTimer = new CountDownTimer(
                        (createtime - (int) (System.currentTimeMillis() / 1000)) * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.counttime.setText("剩余支付时间 : "
                                + TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out the button bar and countdown disappear, while the
                        // state label still reads awaiting payment.
                        holder.ll_btn.setVisibility(View.GONE);
                        holder.counttime.setVisibility(View.GONE);
                    }
                };
                holder.countDownTimer.start();
                countDownMap.put(holder.counttime.hashCode(), holder.countDownTimer);
            } else {
                holder.ll_btn.setVisibility(View.GONE);
                holder.counttime.setVisibility(View.GONE);
            }
        } else {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.ll_btn.setVisibility(View.GONE);
            holder.counttime.setVisibility(View.GONE);
        }
        // This chain runs after the block above, so for status "2" it re-shows the bar the else
        // branch hid, with only the cancel button possibly visible. Statuses outside 1, 2, 3 and 5
        // get no state text and keep the recycled row's label.
        if (data.get(position).getStatus().equals("2")) {
            holder.state.setText("已支付");
            holder.counttime.setVisibility(View.GONE);
            holder.ll_btn.setVisibility(View.VISIBLE);
            holder.go_pay.setVisibility(View.GONE);
            // A paid booking can be cancelled only while now is earlier than 1800 s before the
            // start time. Example: start at S, now S - 3600 shows the cancel button; now S - 1000
            // hides it.
            final int start = Utils.transForMilliSecond(data.get(position).getBookingstarttime()) - 1800;
            LogUtils.d("start" + start + "now" + (int) (System.currentTimeMillis() / 1000));
            if ((int) (System.currentTimeMillis() / 1000) < start) {
                holder.cancle_order.setVisibility(View.VISIBLE);
            } else {
                holder.cancle_order.setVisibility(View.GONE);
            }
        } else if (data.get(position).getStatus().equals("3")) {
            holder.ll_btn.setVisibility(View.GONE);
            holder.counttime.setVisibility(View.GONE);
            holder.state.setText("已取消");
        } else if (data.get(position).getStatus().equals("5")) {
            holder.ll_btn.setVisibility(View.GONE);
            holder.counttime.setVisibility(View.GONE);
            holder.state.setText("已完成");
        }
        // Handlers are attached only if a listener was set before this bind; they capture the
        // bound position, and all three call one callback that tells them apart by the view passed
        // in.
        if (mOnItemClickListener != null) {
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.ll_item, position);
                }
            });
            holder.go_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.go_pay, position);
                }
            });
            holder.cancle_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.cancle_order, position);
                }
            });
        }
    }

    /**
     * Appends to the held list and redraws every row through notifyDataSetChanged.
     */
    public void addDate(List<MeetingRoomOrderListBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView name;
        private TextView ardess;
        private TextView time;
        private TextView tv_totalprice;
        private TextView go_pay;
        private TextView cancle_order;
        private TextView counttime;
        private LinearLayout ll_item;
        private TextView state;
        private LinearLayout ll_btn;
        /**
         * The timer driving this holder's countdown text; rebinding cancels it before creating a
         * new one.
         */
        public CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            name = (TextView) view.findViewById(R.id.name);
            ardess = (TextView) view.findViewById(R.id.position);
            tv_totalprice = (TextView) view.findViewById(R.id.tv_totalprice);
            time = (TextView) view.findViewById(R.id.time);
            go_pay = (TextView) view.findViewById(R.id.go_pay);
            cancle_order = (TextView) view.findViewById(R.id.cancle_order);
            counttime = (TextView) view.findViewById(R.id.counttime);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            state = (TextView) view.findViewById(R.id.state);
            ll_btn = (LinearLayout) view.findViewById(R.id.ll_btn);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
