/*
 * Shows one day's attendance detail. It reads a date from the launching intent and asks the
 * presenter for that day's records. In backData it fills in the scheduled start and end times,
 * then the check-in and check-out lines, choosing label, icon and colour from each log entry's
 * legwork and status codes. Where a check is missing, a make-up button becomes visible; tapping it
 * opens NewApprovalActivity with a type and a hyphen-joined date-time, then closes this screen.
 * onClick reads uptime and downtime, which only backData assigns, so it depends on the response
 * having been handled first.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.TheDayCardDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.TheDayCardDetailPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class TheDayCardDetailActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondarymessagetitle;

    //下班状态
    @BindView(R.id.from_work_status2)
    ImageView goToWorkStatus2;
    //上班状态
    @BindView(R.id.go_to_work_status2)
    ImageView gotoworkstatus1;
    //上班时间
    @BindView(R.id.go_to_work_time2)
    TextView goToWorkTime2;
    //下班打卡时间
    @BindView(R.id.goToWorkTime2)
    TextView clocktime2;
    //上班打卡时间
    @BindView(R.id.go_to_work_clock_time2)
    TextView clocktime1;
    //下班时间
    @BindView(R.id.from_work_time2)
    TextView fromWorkTime2;
    //补卡
    @BindView(R.id.up_update_clock)
    TextView up_update_clock;
    /**
     * Check-out make-up button; backData makes it visible when the check-out entry counts as
     * missing.
     */
    @BindView(R.id.down_update_clock)
    TextView down_update_clock;

    /**
     * Date string from the intent extra "time"; it becomes the page title, the request's "ytd"
     * value and the leading part of the "time" extra passed on from onClick.
     */
    String time;
    TheDayCardDetailPresenter theDayCardDetailPresenter;
    /**
     * Scheduled start and end times taken from the response; onClick splits them on ':' and
     * expects three parts, e.g. "09:00:00" gives "09", "00", "00".
     */
    String uptime;
    String downtime;

    /**
     * Hold the index most recently returned by getAtype and getAtype2; nothing else writes them.
     */
    int flag;
    int flag2;

    /**
     * Builds the request from the intent and the Utils singleton, shows the progress dialog and
     * fires the request. It returns null; the presenter is kept in the field instead.
     */
    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();

        time = intent.getStringExtra("time");

        Log.d("davi", "time " + time);

        secondarymessagetitle.setIv1(time);

        theDayCardDetailPresenter = new TheDayCardDetailPresenter(this);
        HashMap<String, String> map = new HashMap<>();

        // Account and company identifiers sent with every request to this endpoint.
        String companyCode = Utils.getInstance().getCompanyCode();
        String telephone = Utils.getInstance().getTelephone();
        String cloudCode = Utils.getInstance().getCloudCode();
        int operator = Utils.getInstance().getOperator();
        Utils.getInstance().getCurrentTime3();

        map.put("cloudCode", cloudCode);
        map.put("seeAccountid", intent.getStringExtra("seeAccountid"));
        map.put("companycode", companyCode);
        map.put("mobileno", telephone);
        map.put("ytd", time);
        // The map holds only strings, so the int operator id is turned into text.
        map.put("accountid", operator + "");
        // backData hides this dialog once the response tagged with the same endpoint arrives.
        showProgress(true, "正在加载中....");
        // The endpoint string also tags the reply; backData compares against the same literal, so
        // both must change together.
        theDayCardDetailPresenter.initData(map, "api/ets/accDayAtt");
        return null;
    }

    @Override
    protected void initdata() {
        // Both make-up buttons share this activity as their listener; onClick tells them apart by
        // view id.
        up_update_clock.setOnClickListener(this);
        down_update_clock.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String what) {
        // Responses with any other tag are ignored and leave the progress dialog showing.
        if ("api/ets/accDayAtt".equals(what)) {
            hideProgress();
            // The cast relies on the presenter delivering a TheDayCardDetailBean for this tag.
            TheDayCardDetailBean bean = (TheDayCardDetailBean) data;
            TheDayCardDetailBean.AttendanceBean attendance = bean.getAttendance();
            List<TheDayCardDetailBean.AttendancelogBean> attendancelog = bean.getAttendancelog();
//            上班时间
            uptime = attendance.getUptime();
//            下班时间
            downtime = attendance.getDowntime();

            goToWorkTime2.setText("上班时间：" + uptime);
            fromWorkTime2.setText("下班时间：" + downtime);

            // getAtype picks the check-in entry. Its clocktime is split on spaces and s[1] is
            // shown, so the value must hold a space; for "a b", s[1] is "b". The split runs even
            // when the entry is then shown as missing.
            String clocktime = attendancelog.get(getAtype(attendancelog)).getClocktime();
            String[] s = clocktime.split(" ");

            // Same for the check-out entry, using getAtype2.
            String clocktimeDown = attendancelog.get(getAtype2(attendancelog)).getClocktime();
            String[] s2 = clocktimeDown.split(" ");

//            上班
            if (attendancelog.get(getAtype(attendancelog)).getLegwork().equals("0")) {
                Log.d("davi", "attendancelog1");
//                正常
                if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("")) {
                    clocktime1.setText("打卡时间:" + s[1]);
                    gotoworkstatus1.setImageResource(R.drawable.normal_clock);
                    clocktime1.setTextColor(getResources().getColor(R.color.text_bule_color));
//                    迟到
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("1")) {
                    clocktime1.setText("打卡时间:" + s[1]);
                    gotoworkstatus1.setImageResource(R.drawable.late_arrival_icon);
                    clocktime1.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                   早退
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("2")) {
                    clocktime1.setText("打卡时间:" + s[1]);
                    gotoworkstatus1.setImageResource(R.drawable.leave_early_icon);
                    clocktime1.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    未打卡
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("3")) {
                    gotoworkstatus1.setImageResource(R.drawable.lack_card_icon);
                    clocktime1.setText("未打卡");
                    clocktime1.setTextColor(getResources().getColor(R.color.lack_card));
                    // Only a missing check reveals the make-up button; the other outcomes never
                    // hide it again.
                    up_update_clock.setVisibility(View.VISIBLE);
                }
            } else if (attendancelog.get(getAtype(attendancelog)).getLegwork().equals("1")) {
                Log.d("davi", "attendancelog2");
//                正常
                if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("")) {
                    gotoworkstatus1.setImageResource(R.drawable.normal_clock);
                    clocktime1.setText("外勤打卡:" + s[1]);
                    clocktime1.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    迟到
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("1")) {
                    clocktime1.setText("外勤打卡:" + s[1]);
                    gotoworkstatus1.setImageResource(R.drawable.late_arrival_icon);
                    clocktime1.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    早退
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("2")) {
                    clocktime1.setText("外勤打卡:" + s[1]);
                    gotoworkstatus1.setImageResource(R.drawable.leave_early_icon);
                    clocktime1.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    未打卡
                } else if (attendancelog.get(getAtype(attendancelog)).getStatus().equals("3")) {
                    gotoworkstatus1.setImageResource(R.drawable.lack_card_icon);
                    clocktime1.setText("未打卡");
                    clocktime1.setTextColor(getResources().getColor(R.color.lack_card));
                    up_update_clock.setVisibility(View.VISIBLE);
                }
//               未打卡
            } else if (attendancelog.get(getAtype(attendancelog)).getLegwork().equals("")) {
                gotoworkstatus1.setImageResource(R.drawable.lack_card_icon);
                clocktime1.setText("未打卡");
                up_update_clock.setVisibility(View.VISIBLE);
                clocktime1.setTextColor(getResources().getColor(R.color.lack_card));
            }
            //        下班
            if (attendancelog.get(getAtype2(attendancelog)).getLegwork().equals("0")) {
                Log.d("davi", "attendancelog3");

//                正常
                if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("")) {
                    goToWorkStatus2.setImageResource(R.drawable.normal_clock);
                    clocktime2.setTextColor(getResources().getColor(R.color.text_bule_color));
                    clocktime2.setText("打卡时间:" + s2[1]);
//                    迟到
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("1")) {
                    clocktime2.setText("打卡时间:" + s2[1]);
                    goToWorkStatus2.setImageResource(R.drawable.late_arrival_icon);
                    clocktime2.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    早退
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("2")) {
                    clocktime2.setText("打卡时间:" + s2[1]);
                    goToWorkStatus2.setImageResource(R.drawable.leave_early_icon);
                    clocktime2.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    未打卡
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("3")) {
                    goToWorkStatus2.setImageResource(R.drawable.lack_card_icon);
                    down_update_clock.setVisibility(View.VISIBLE);
                    clocktime2.setText("未打卡");

                    clocktime2.setTextColor(getResources().getColor(R.color.lack_card));
                }
//                下班外勤
            } else if (attendancelog.get(getAtype2(attendancelog)).getLegwork().equals("1")) {
                Log.d("davi", "attendancelog4");
//                正常
                if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("")) {
                    goToWorkStatus2.setImageResource(R.drawable.normal_clock);
                    clocktime2.setText("外勤打卡:" + s2[1]);
                    clocktime2.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    迟到
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("1")) {
                    clocktime2.setText("外勤打卡:" + s2[1]);
                    goToWorkStatus2.setImageResource(R.drawable.late_arrival_icon);
                    clocktime2.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    早退
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("2")) {
                    clocktime2.setText("外勤打卡:" + s2[1]);
                    goToWorkStatus2.setImageResource(R.drawable.leave_early_icon);
                    clocktime2.setTextColor(getResources().getColor(R.color.abnormal_orange));
//                    未打卡
                } else if (attendancelog.get(getAtype2(attendancelog)).getStatus().equals("3")) {
                    goToWorkStatus2.setImageResource(R.drawable.lack_card_icon);
                    clocktime2.setText("未打卡");
                    down_update_clock.setVisibility(View.VISIBLE);
                    clocktime2.setTextColor(getResources().getColor(R.color.lack_card));
                }
//                未打卡
            } else if (attendancelog.get(getAtype2(attendancelog)).getLegwork().equals("")) {
                Log.d("davi", "attendancelog0");
                goToWorkStatus2.setImageResource(R.drawable.lack_card_icon);
                down_update_clock.setVisibility(View.VISIBLE);
                clocktime2.setText("未打卡");
                clocktime2.setTextColor(getResources().getColor(R.color.lack_card));
            }
        }
    }

    /**
     * Returns 0 when the first entry's atype is "1", otherwise 1, so the check-in record is taken
     * to be one of the first two entries. For example, if entry 0 has atype "2", entry 1 is used.
     * When index 1 is returned, the list needs at least two entries.
     */
    private int getAtype(List<TheDayCardDetailBean.AttendancelogBean> attendancelog) {
        if(attendancelog.get(0).getAtype().equals("1")){
            flag=0;
            return flag;
        }else{
            flag=1;
            return flag;
        }
    }

    /**
     * Mirror of getAtype: index 0 when the first entry's atype is "2", otherwise index 1 is
     * treated as the check-out record.
     */
    private int getAtype2(List<TheDayCardDetailBean.AttendancelogBean> attendancelog) {
        if(attendancelog.get(0).getAtype().equals("2")){
            flag2=0;
            return flag2;
        }else{
            flag2=1;
            return flag2;
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases open NewApprovalActivity; type "1" is the check-in make-up and "2" the
        // check-out make-up.
        switch (v.getId()) {
            case R.id.up_update_clock:
                // "[:]" is a regex character class matching a single colon. For uptime "09:00:00"
                // the extra becomes time + "-09-00-00".
                String[] split = uptime.split("[:]");
                Intent it = new Intent(TheDayCardDetailActivity.this, NewApprovalActivity.class);
                it.putExtra("type", "1");
                it.putExtra("time", time+"-"+split[0]+"-"+split[1]+"-"+split[2]);
                // The result code is set before finish so that a caller which started this screen
                // for a result receives 1000.
                setResult(1000);
                startActivity(it);
                // Closing here means going back from the approval screen returns to the caller,
                // not to this detail.
                finish();
                break;
            case R.id.down_update_clock:
                String[] split2 = downtime.split("[:]");
                Intent it2 = new Intent(TheDayCardDetailActivity.this, NewApprovalActivity.class);
                it2.putExtra("type", "2");
                it2.putExtra("time", time+"-"+split2[0]+"-"+split2[1]+"-"+split2[2]);
                setResult(1000);
                startActivity(it2);
                finish();
                break;
        }

    }

    @Override
    public int getView() {
        return R.layout.activity_the_day_card_detail;
    }
}
