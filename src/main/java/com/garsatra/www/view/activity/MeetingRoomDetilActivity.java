/*
 * Builds seven day tabs starting today, loads the room detail, and gives the picker the selected
 * day's opening hours and existing bookings. Each section change recomputes the total from the
 * hourly price. A reserve reply opens the payment screen and reloads the room. A 1001 result from
 * that screen is passed back as this screen's result and closes it.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MeetingRoomDetilBean;
import com.garsatra.www.model.bean.MeetingRoomDetilReserver;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.MeetingRoomDetilPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.TimeSectionPicker;
import com.hjq.toast.ToastUtils;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One meeting room: pick a day and a section of its free half hours, see the price and book it.
 * A booking to pay goes on to MeetingOrderPayActivity (type "1"), a free one to its done panel (type "0").
 */
public class MeetingRoomDetilActivity extends SecondBaseActivity
        implements View.OnClickListener, TabLayout.OnTabSelectedListener, TimeSectionPicker.OnSectionChangeListener {

    @BindView(R.id.timePocker)
    TimeSectionPicker timeSectionPicker;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.totle_price)
    TextView totle_price;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.all_day)
    TextView all_day;
    @BindView(R.id.morning)
    TextView morning;
    @BindView(R.id.afternoon)
    TextView afternoon;
    @BindView(R.id.submit_ll)
    LinearLayout submit_ll;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * room stays null until the detail reply; the click, tab and price code checks it before use.
     */
    MeetingRoomDetilPresenter meetingRoomDetilPresenter;
    MeetingRoomDetilBean room;
    /**
     * days.get(i) is the yyyy-MM-dd date of tab i, so tab positions index this list.
     */
    List<String> days = new ArrayList<>();
    String total = "0.00";

    @Override
    public int getView() {
        return R.layout.activity_meeting_room_detil;
    }

    @Override
    protected MeetingRoomDetilPresenter initPresent() {
        meetingRoomDetilPresenter = new MeetingRoomDetilPresenter(this);
        return meetingRoomDetilPresenter;
    }

    @Override
    protected void initdata() {
        // A fixed locale keeps the digits and format the same on every device.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(day.format(calendar.getTime()));
            // Tabs 0 and 1 get fixed labels. Later tabs show the date from index 5, so yyyy-MM-dd
            // becomes MM-dd.
            tab_layout.addTab(tab_layout.newTab().setText(i == 0 ? "今天" : i == 1 ? "明天" : days.get(i).substring(5)));
            // Adding a day rolls over month and year ends, so the seven dates stay consecutive.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Added after the tabs, so the automatic selection of the first tab does not call
        // onTabSelected; showDay waits for the detail reply.
        tab_layout.addOnTabSelectedListener(this);
        timeSectionPicker.setOnSectionChangeListener(this);
        all_day.setOnClickListener(this);
        morning.setOnClickListener(this);
        afternoon.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        load();
    }

    /**
     * Identity fields shared by the detail and reserve calls; the account id becomes text by
     * concatenation, and cid comes from the launching Intent.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companycode", Utils.getInstance().getCompanyCode());
        map.put("mobileno", Utils.getInstance().getTelephone());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        map.put("cid", getIntent().getStringExtra("cid"));
        return map;
    }

    private void load() {
        meetingRoomDetilPresenter.initData(params(), "api/meeting/detail");
    }

    @Override
    public void backData(Object data, String method) {
        // Replies are told apart by the method string passed to initData.
        if ("api/meeting/detail".equals(method)) {
            room = ((NewLzyResponse<MeetingRoomDetilBean>) data).data;
            title_name.setText(room.getName());
            position.setText(room.getAddress());
            // Only the exact text "0.00" shows as free; a price sent as "0" would show as ￥0元/小时.
            price.setText("0.00".equals(room.getPrice()) ? "免费" : "￥" + room.getPrice() + "元/小时");
            GlideUtil.loadNetImage(this, room.getBigimg(), image, R.drawable.bg_default2_1);
            // Draws the currently selected tab's day, so a reload keeps the day in view.
            showDay();
        } else if ("api/meeting/reserve".equals(method)) {
            MeetingRoomDetilReserver order = ((NewLzyResponse<MeetingRoomDetilReserver>) data).data;
            Intent intent = new Intent(this, MeetingOrderPayActivity.class);
            intent.putExtra("ordercd", order.getOrdercd());
            intent.putExtra("totle_price", order.getPaymentmoney());
            intent.putExtra("room_name", room.getName());
            intent.putExtra("address", room.getAddress());
            // For times written as yyyy-MM-dd HH:mm:ss this gives MM-dd HH:mm-HH:mm, for example
            // 14:00 to 15:30 shown as MM-dd 14:00-15:30.
            intent.putExtra("time", timeSectionPicker.getStartTime().substring(5, 16) + "-" + timeSectionPicker.getEndTime().substring(11, 16));
            // signum compares the value rather than the text, so "0", "0.0" and "0.00" all send
            // type "0". new BigDecimal throws on null or non-numeric text.
            intent.putExtra("type", new BigDecimal(order.getPaymentmoney()).signum() == 0 ? "0" : "1");
            startActivityForResult(intent, 1000);
            // Reloads at once so that, back from the payment screen, the new booking is among the
            // reserved times.
            load();
        }
    }

    private void showDay() {
        // Each entry is a {start, end} pair; a null reserved list means the day has no bookings.
        List<String[]> taken = new ArrayList<>();
        if (room.getReserved() != null) {
            for (MeetingRoomDetilBean.ReservedBean r : room.getReserved()) {
                taken.add(new String[]{r.getBookingstarttime(), r.getBookingendtime()});
            }
        }
        // getSelectedTabPosition is -1 when no tab is selected, and max turns that into today.
        timeSectionPicker.setDay(days.get(Math.max(tab_layout.getSelectedTabPosition(), 0)), room.getStarttime(), room.getEndtime(), taken);
    }

    @Override
    public void onSectionChange(int halfHours) {
        // Before the detail arrives the rate is zero. Otherwise hours are half-hours over 2. For
        // example, 50.00 with 3 half-hours gives 150 / 2 = 75.00, and 0.05 with 1 gives 0.025,
        // rounded half-up to 0.03.
        BigDecimal hourly = room == null ? BigDecimal.ZERO : new BigDecimal(room.getPrice());
        total = hourly.multiply(new BigDecimal(halfHours)).divide(new BigDecimal(2), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        totle_price.setText("￥" + total);
    }

    @Override
    public void onClick(View v) {
        // Quick buttons and submit do nothing until the detail has loaded.
        if (room == null) return;
        switch (v.getId()) {
            case R.id.all_day:
                choose(room.getStarttime(), room.getEndtime());
                break;
            case R.id.morning:
                // The morning runs from opening to 12:00. The afternoon is a fixed 13:00 to 18:00,
                // whatever the room's hours are.
                choose(room.getStarttime(), "12:00");
                break;
            case R.id.afternoon:
                choose("13:00", "18:00");
                break;
            case R.id.submit_btn:
                // Zero half-hours means no section is picked, so nothing is sent.
                if (timeSectionPicker.getHalfHours() == 0) {
                    ToastUtils.show("请选择预订时间");
                    return;
                }
                HashMap<String, Object> map = params();
                map.put("bookingstarttime", timeSectionPicker.getStartTime());
                map.put("bookingendtime", timeSectionPicker.getEndTime());
                meetingRoomDetilPresenter.initData(map, "api/meeting/reserve");
                break;
        }
    }

    private void choose(String start, String end) {
        // selectTimes returns false when the range cannot be chosen, and the message says it is
        // booked or already past.
        if (!timeSectionPicker.selectTimes(start, end)) ToastUtils.show("该时段已被预订或已过");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching day before the detail arrives has no effect, because backData draws the
        // selected day once it loads.
        if (room != null) showDay();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any 1001 result is passed up, whatever requestCode it came with, and this screen closes.
        if (resultCode == 1001) {
            setResult(1001);
            finish();
        }
    }
}
