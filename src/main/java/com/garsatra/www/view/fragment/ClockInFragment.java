/*
 * Shows the day's attendance page and sends on-duty and off-duty clock-ins. getAttIndex asks the
 * presenter for the page data. backData receives it under the request path as tag, shows one of
 * three panels based on how many records exist today, and creates a MapUtil. The MapUtil's
 * location callback measures the distance to the attendance point, sets flag and legwork, and
 * makes the two punch images clickable. Each punch method works out a status, sends the request
 * and stores clockSucceeded, which the getClockIn branch of backData runs. Dismissing the result
 * dialog reloads the page data. A Handler refreshes the clock view every second between onResume
 * and onPause, and onStart asks for location permission.
 */
package com.garsatra.www.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ClockInFragmentPresenter;
import com.garsatra.www.view.activity.MapPositionAcitivity;
import com.garsatra.www.view.activity.NewApprovalActivity;
import com.garsatra.www.view.activity.NewAttendanceUnitActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Dialog;
import com.garsatra.www.view.utils.MapUtil;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Both request kinds share one progress indicator: each request shows it, and the matching branch
 * of backData hides it again when the reply for that tag arrives.
 */
public class ClockInFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final int RC_LOCATION = 14; //授予定位权限

    /**
     * ButterKnife.bind in initView fills all the views below, so they are null until initView has
     * run and nothing may touch them earlier.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.clock_in_working_card)
    ImageView imageView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.clock_time)
    TextView clockTime;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.status)
    ImageView status;
    @BindView(R.id.after_work_iv)
    ImageView afterWorkIv;
    @BindView(R.id.fl_all_clock)
    FrameLayout flAllClock;
    /**
     * Used only by the error-code branches of backData, to show an empty view or a state view in
     * place of the page.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * The three panels are shown one at a time: workSituation before any punch, afterWorkSituation
     * after the on-duty punch, and finishSituation after both punches.
     */
    @BindView(R.id.work_situation)
    RelativeLayout workSituation;
    @BindView(R.id.after_work_situation)
    RelativeLayout afterWorkSituation;
    @BindView(R.id.finish_situation)
    RelativeLayout finishSituation;
    @BindView(R.id.go_to_work_status2)
    ImageView goToWorkStatus2;
    @BindView(R.id.from_work_status2)
    ImageView fromWrokStatus2;
    @BindView(R.id.go_to_work_time)
    TextView goToWorkTime;
    @BindView(R.id.from_work_time)
    TextView fromWorkTime;
    @BindView(R.id.go_to_work_time1)
    TextView goToWorkTime1;
    @BindView(R.id.from_work_time1)
    TextView fromWorkTime1;
    @BindView(R.id.go_to_work_time2)
    TextView goToWorkTime2;
    @BindView(R.id.from_work_time2)
    TextView fromWorkTime2;
    @BindView(R.id.go_to_work_clock_time2)
    TextView goToWorkClockTime2;
    @BindView(R.id.from_work_clock_time2)
    TextView fromWorkClockTime2;
    @BindView(R.id.re_location)
    TextView re_location;
    @BindView(R.id.re_location1)
    TextView re_location1;
    @BindView(R.id.location1)
    TextView location1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.work_position)
    TextView tvWorkPosition;
    @BindView(R.id.work_position1)
    TextView tvWorkPosition1;
    @BindView(R.id.position1)
    LinearLayout llPosition1;
    @BindView(R.id.position2)
    LinearLayout llPosition2;
    /**
     * up_update_clock and up_replace_clock are shown or hidden only while one record exists; the
     * ones ending in 1 only while two exist. Update buttons send a punch again, and replace
     * buttons open an approval.
     */
    @BindView(R.id.up_update_clock)
    TextView up_update_clock;
    @BindView(R.id.up_update_clock1)
    TextView up_update_clock1;
    @BindView(R.id.down_update_clock1)
    TextView down_update_clock1;
    @BindView(R.id.up_replace_clock)
    TextView up_replace_clock;
    @BindView(R.id.up_replace_clock1)
    TextView up_replace_clock1;
    @BindView(R.id.down_replace_clock1)
    TextView down_replace_clock1;

    /**
     * Created in initPresenter. Every request goes through its initData with an API path, and that
     * path comes back as the tag argument of backData.
     */
    ClockInFragmentPresenter clockInFragmentPresenter;
    /**
     * Holds the data from the last reply with code 0000. The click handlers and punch methods read
     * uptime, downtime, worksite and coordinates from it, so they need a load that has finished.
     */
    GetAttendancePageDataBean getAttendancePageDataBean;
    /**
     * workCardStatus holds the status string for the next punch. backData writes it, but each
     * punch method works it out again just before sending, so what is sent comes from the punch
     * method.
     */
    String companyCode,telephone,workCardStatus;
    /**
     * The account number, sent as a decimal string in the account field of every punch.
     */
    int operator;

    /**
     * A new instance is made on every page-data load. Its listener is the only code that turns the
     * punch images clickable.
     */
    MapUtil mapUtil;

    /**
     * Sent as the legwork field of each punch: "1" after the last location fix fell outside the
     * range of a type-"1" group, "0" otherwise, and "0" before any fix.
     */
    String legwork = "0";
    boolean isLeaveEarly = false;
    /**
     * What the last clock-in shows once the server accepts it: its punch time and result dialog.
     */
    Runnable clockSucceeded;
    //标志是否为外勤卡
    boolean flag = false;

    /**
     * Asks for location permission on every start. requestCamara does nothing when the permission
     * is already held.
     */
    @Override
    public void onStart() {
        requestCamara();
        super.onStart();
    }



    public static ClockInFragment newInstance(){
        return new ClockInFragment();
    }
    /**
     * Every request in this class uses the clockInFragmentPresenter field, not the value returned
     * here.
     */
    @Override
    protected BasePresenter initPresenter() {
        clockInFragmentPresenter = new  ClockInFragmentPresenter(this);
        return null;
    }

    @Override
    protected View initView() {
        // Binding must come before initClockInData, which sets listeners on the bound views and
        // sends the first page-data request.
        View view = View.inflate(getActivity(), R.layout.fragment_clock_in, null);
        ButterKnife.bind(this, view);

        initClockInData();
        return view;
    }

    private void initClockInData() {
        // These three values must be read before getAttIndex, which sends companyCode and
        // telephone, and before any punch, which sends all three.
        companyCode = Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        operator = Utils.getInstance().getOperator();

        getAttIndex();

        llPosition1.setOnClickListener(this);
        llPosition2.setOnClickListener(this);
        // The date is set once here. The one-second runnable updates only the time view, so the
        // date does not change while the page stays open.
        String dateString = Utils.getInstance().StringData();
        date.setText(dateString);
        imageView.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickable is turned off only after it. The
        // location callback in backData turns both punch images back on, so they can be pressed
        // only after a location fix.
        imageView.setClickable(false);
        afterWorkIv.setOnClickListener(this);
        afterWorkIv.setClickable(false);

        up_update_clock.setOnClickListener(this);
        up_update_clock1.setOnClickListener(this);
        down_update_clock1.setOnClickListener(this);
        up_replace_clock.setOnClickListener(this);
        up_replace_clock1.setOnClickListener(this);
        down_replace_clock1.setOnClickListener(this);
    }

    /**
     * Left empty because initView already starts the first load through initClockInData.
     */
    @Override
    protected void initData() {

    }

    // 每秒更新时间
    Handler handler=new  Handler();
    /**
     * Sets the time view from the current time and posts itself again one second later. The loop
     * runs until onPause clears the handler's queue.
     */
    Runnable runnable=new Runnable(){
        @Override
        public void run() {
            time.setText(Utils.getInstance().getCurrentTime1());
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        //开始runnable
        handler.postDelayed(runnable, 1000);
    }

    //停止runnable
    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message of this handler, which stops the
        // clock loop. onResume starts it again after a one-second delay.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every view wired in initClockInData; ids not listed here do nothing.
        switch (v.getId()){
            case R.id.clock_in_working_card ://上班打卡

                // flag comes from the last location fix. A field punch, outside the range, needs
                // one extra confirmation before it is sent.
                if(flag) {
                    SelectDialog.show(getContext(),"提示", "当前为外勤卡，确定打卡？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            inWorkingClock();
                        }
                    });
                } else {
                    inWorkingClock();
                }
                break;

            case R.id.after_work_iv  ://下班打卡
                // isLeaveEarly is recomputed whenever the page data loads with the on-duty record
                // alone, and while it is set an off-duty clock-in asks for confirmation.
                if(isLeaveEarly) {
                    SelectDialog.show(getContext(),"提示", "现在还未到下班时间，确定要提前下班吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if(flag) {
                                SelectDialog.show(getContext(),"提示", "当前为外勤卡，确定打卡？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        afterWorkClock();
                                    }
                                });
                            } else {
                                afterWorkClock();
                            }
                        }
                    });
                } else {
                    afterWorkClock();
                }
                break;

            case R.id.position1 ://查看上班所在位置
                if (getAttendancePageDataBean == null) {
                    break;
                }
                Intent intent1 = new Intent(getActivity(), MapPositionAcitivity.class);
                // position1 and position2 both open the same map with the same attendance
                // coordinates from the page data. position1 does nothing until it has loaded.
                intent1.putExtra("latitude", getAttendancePageDataBean.getAttendance().getLatitude());
                intent1.putExtra("longitude", getAttendancePageDataBean.getAttendance().getLongitude());
                intent1.putExtra("scope", getAttendancePageDataBean.getAttendance().getScope());
                getActivity().startActivity(intent1);
                break;

            case R.id.position2 ://查看下班所在位置
                Intent intent2 = new Intent(getActivity(), MapPositionAcitivity.class);
                intent2.putExtra("latitude", getAttendancePageDataBean.getAttendance().getLatitude());
                intent2.putExtra("longitude", getAttendancePageDataBean.getAttendance().getLongitude());
                intent2.putExtra("scope", getAttendancePageDataBean.getAttendance().getScope());
                getActivity().startActivity(intent2);
                break;

            case R.id.up_update_clock://补上班打卡
                // Sends an on-duty punch again straight away, with no confirmation dialog, using
                // the current flag, legwork and time.
                inWorkingClock();
                break;

            case R.id.up_update_clock1://补上班打卡(已上班)
                inWorkingClock();
                break;

            case R.id.down_update_clock1://补下班打卡
                // Sends an off-duty punch again straight away, with no early-leave or field
                // confirmation.
                afterWorkClock();
                break;

            case R.id.up_replace_clock://补上班审批
                // The approval time is getCurrentTime3 followed by the uptime fields joined by
                // dashes. An uptime of 09:00:00 splits into 09, 00 and 00 and gives the suffix
                // -09-00-00. uptime must contain at least two colons, or the indexing fails.
                String[] uptime = getAttendancePageDataBean.getAttendance().getUptime().split("[:]");

                Intent inWorking = new Intent(getActivity(), NewApprovalActivity.class);
                // The approval type is "1" for the on-duty buttons and "2" for the off-duty button
                // further down.
                inWorking.putExtra("type", "1");
                inWorking.putExtra("time", Utils.getInstance().getCurrentTime3() + "-" + uptime[0] + "-" + uptime[1] + "-" + uptime[2]);
                startActivity(inWorking);

                break;

            case R.id.up_replace_clock1://补上班审批(已上班)
                String[] uptime1 = getAttendancePageDataBean.getAttendance().getUptime().split("[:]");

                Intent upWorking = new Intent(getActivity(), NewApprovalActivity.class);
                upWorking.putExtra("type", "1");
                upWorking.putExtra("time", Utils.getInstance().getCurrentTime3() + "-" + uptime1[0] + "-" + uptime1[1] + "-" + uptime1[2]);
                startActivity(upWorking);
                break;

            case R.id.down_replace_clock1://补下班审批

                // Same time format as the on-duty approval, built from downtime. For example,
                // 18:30:00 gives the suffix -18-30-00.
                String[] downtime = getAttendancePageDataBean.getAttendance().getDowntime().split("[:]");

                Intent downIntent = new Intent(getActivity(), NewApprovalActivity.class);
                downIntent.putExtra("type", "2");
                downIntent.putExtra("time", Utils.getInstance().getCurrentTime3() + "-" + downtime[0] + "-" + downtime[1] + "-" + downtime[2]);
                startActivity(downIntent);

                break;
        }
    }

    /**
     * 上班打卡信息上传
     */
    private void inWorkingClock() {
        // The status sent is worked out here from the time of the click, not taken from the value
        // backData left in workCardStatus.
        String startTime = getAttendancePageDataBean.getAttendance().getUptime();
        String endTime = getAttendancePageDataBean.getAttendance().getDowntime();
        String now = Utils.getInstance().getCurrentTime1();

        Date startDate = new Date();
        Date nowDate = new Date();

        try {
            // startDate receives the current time and nowDate receives uptime, so the test below
            // compares uptime (nowDate) against now (startDate).
            startDate = Utils.getInstance().stringToDate(now,"HH:mm:ss");
            nowDate = Utils.getInstance().stringToDate(startTime, "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With uptime 09:00:00 and now 08:55:00, uptime is later, so the status is empty. At
        // 09:10:00, or at exactly 09:00:00, the status is "1".
        if (nowDate.getTime() > startDate.getTime()){
            workCardStatus = "";
        }else {
            workCardStatus = "1";
        }

        // The coordinates sent come from Constants, not from the values handed to the location
        // callback in backData.
        Map<String,String> map = new HashMap<String, String>();
        map.put("companycode", companyCode); //公司code
        map.put("account", String.valueOf(operator)); //工号
        map.put("mobileno", telephone); //手机号
        map.put("atype", "1"); //1代表上班打卡，2代表下班打卡
        map.put("status", workCardStatus); //状态,0代表正常,1代表迟到，2早退,3缺卡
        map.put("clocksite", getAttendancePageDataBean.getAttendance().getWorksite()); //上下班打卡位置
        map.put("longitude", Constants.LONGITUDE); //经度
        map.put("latitude", Constants.LATITUDE); //纬度
        map.put("legwork", legwork); //0正常的卡，1为外勤卡',
        map.put("attendanceway", "1");

        Log.d("davi","legwork " + legwork);
        showProgress(true, "正在加载中....");
        // The punch time and the result dialog wait for the response: the getClockIn branch of
        // backData runs clockSucceeded only when the server accepted the clock.
        clockInFragmentPresenter.initData(map, "api/ets/getClockIn");

        // Stored after the request is sent. A later punch replaces it before its own reply, so the
        // reply always runs the runnable of the most recent punch.
        clockSucceeded = new Runnable() {
            @Override
            public void run() {
                // The time shown is the device time when the reply arrives, not a time taken from
                // the server response.
                String currentTime2 = Utils.getInstance().getCurrentTime2();
                clockTime.setText(currentTime2);
                goToWorkClockTime2.setText(currentTime2);
                // On dismiss the page data is reloaded and the panels switch.
                Dialog.getInstance().showGoToWorkDialog(getActivity(), currentTime2).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getAttIndex();
                        workSituation.setVisibility(View.GONE);
                        afterWorkSituation.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
    }

    /**
     * 下班打卡信息上传
     */
    private void afterWorkClock() {
        //有上班打卡信息进入下班打卡的逻辑
        String startTime = getAttendancePageDataBean.getAttendance().getUptime();
        String endTime = getAttendancePageDataBean.getAttendance().getDowntime();
        // The names match the values here, unlike in inWorkingClock and backData: nowDate is the
        // current time and endDate is downtime.
        String now = Utils.getInstance().getCurrentTime1();

        Date startDate = new Date();
        Date endDate = new Date();
        Date nowDate = new Date();

        try {
            nowDate = Utils.getInstance().stringToDate(now, "HH:mm:ss");
            startDate = Utils.getInstance().stringToDate(startTime, "HH:mm:ss");
            endDate = Utils.getInstance().stringToDate(endTime, "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With downtime 18:00:00 and now 18:05:00, downtime is earlier, so the status is empty. At
        // 17:30:00, or at exactly 18:00:00, the status is "2".
        if (endDate.getTime() < nowDate.getTime()){
            workCardStatus = "";
        }else {
            workCardStatus = "2";
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("companycode", companyCode); //公司code
        map.put("account", String.valueOf(operator)); //工号
        map.put("mobileno", telephone); //手机号
        map.put("atype", "2"); //1代表上班打卡，2代表下班打卡
        map.put("status", workCardStatus); //状态,0代表正常,1代表迟到，2早退,3缺卡
        map.put("clocksite", getAttendancePageDataBean.getAttendance().getWorksite()); //上下班打卡位置
        map.put("longitude", Constants.LONGITUDE); //经度
        map.put("latitude", Constants.LATITUDE); //纬度
        map.put("legwork", legwork); //0正常的卡，1为外勤卡',
        map.put("attendanceway", "1");
        showProgress(true, "正在加载中....");
        clockInFragmentPresenter.initData(map, "api/ets/getClockIn");

        // Replaces any runnable left by an earlier punch. It shows the off-duty time and dialog,
        // then switches to the finished panel.
        clockSucceeded = new Runnable() {
            @Override
            public void run() {
                String currentTime2 = Utils.getInstance().getCurrentTime2();
                fromWorkClockTime2.setText(currentTime2);
                Dialog.getInstance().afterWorkDialog(getActivity(), currentTime2).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Reloads the page data before switching panels; the reload's reply may
                        // change the panels again once it arrives.
                        getAttIndex();
                        workSituation.setVisibility(View.GONE);
                        afterWorkSituation.setVisibility(View.GONE);
                        finishSituation.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
    }

    @Override
    public void backData(Object object, String tag) {
        // The tag is the path the request was sent with. Page data and punch replies are told
        // apart only by it.
        if ("api/ets/getAttIndex".equals(tag)) {
            hideProgress();
            // The cast relies on the presenter returning a NewLzyResponse for this tag.
            NewLzyResponse<GetAttendancePageDataBean> bean = (NewLzyResponse<GetAttendancePageDataBean>) object;
            // Only code 0000 draws the page, and a null data field then leaves the views as they
            // were. Codes 2007 and 2008 switch the loading layout, and any other code only hides
            // the progress.
            if (bean.code.equals("0000")) {
                getAttendancePageDataBean = bean.data;
                if(getAttendancePageDataBean != null) {
                    final GetAttendancePageDataBean.AttendanceBean attendanceBean = getAttendancePageDataBean.getAttendance();
                    List<GetAttendancePageDataBean.AttendancelogBean> attendancelogBeanList = getAttendancePageDataBean.getAttendancelog();
                    //防止在同一个集合内删除item引起冲突
                    List<GetAttendancePageDataBean.AttendancelogBean> attendancelogBeans = new ArrayList<GetAttendancePageDataBean.AttendancelogBean>();
                    //上班时间
                    String startTime = attendanceBean.getUptime();
                    //下班时间
                    String endTime = attendanceBean.getDowntime();
                    //当前时间，用来判断打卡方式
                    String now = Utils.getInstance().getCurrentTime1();

                    Date startDate = new Date();
                    Date endDate = new Date();
                    Date nowDate = new Date();
                    // Here too startDate holds the current time and nowDate holds uptime, while
                    // endDate holds downtime.
                    try {
                        startDate = Utils.getInstance().stringToDate(now, "HH:mm:ss");
                        nowDate = Utils.getInstance().stringToDate(startTime, "HH:mm:ss");
                        endDate = Utils.getInstance().stringToDate(endTime, "HH:mm:ss");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //判断是否签到或签到次数
                    switch (attendancelogBeanList.size()) {
                        case 0: //没打卡

                            // Same test as in inWorkingClock. An uptime later than now shows
                            // wrok_card; otherwise late_card is shown and the status is "1".
                            if (nowDate.getTime() > startDate.getTime()) {
                                workCardStatus = "";
                                imageView.setImageResource(R.drawable.wrok_card);
                            } else {
                                workCardStatus = "1";
                                imageView.setImageResource(R.drawable.late_card);
                            }

                            workSituation.setVisibility(View.VISIBLE);
                            afterWorkSituation.setVisibility(View.GONE);
                            finishSituation.setVisibility(View.GONE);
                            break;
                        case 1://上班打卡成功

                            //未到下班时间则为早退
                            if (endDate.getTime() < startDate.getTime()) {
                                workCardStatus = "";
                                afterWorkIv.setImageResource(R.drawable.after_work_card);
                                isLeaveEarly = false;
                            } else {
                                isLeaveEarly = true;
                                workCardStatus = "2";
                            }

                            workSituation.setVisibility(View.GONE);
                            afterWorkSituation.setVisibility(View.VISIBLE);
                            finishSituation.setVisibility(View.GONE);

                            //判断出现什么状态 status,0代表正常,1代表迟到 ，2早退,3缺卡
                            switch (Integer.parseInt(attendancelogBeanList.get(0).getStatus())) {
                                case 0://正常打卡和外勤打卡
                                    GetAttendancePageDataBean.AttendancelogBean attendancelogBean = attendancelogBeanList.get(0);
                                    // This local variable hides the legwork field, so rendering a
                                    // record never changes the legwork value sent with the next
                                    // punch.
                                    String legwork = attendancelogBean.getLegwork();
                                    switch (Integer.parseInt(legwork)) {
                                        case 0:
                                            status.setImageResource(R.drawable.normal_clock);
                                            up_update_clock.setVisibility(View.GONE);
                                            up_replace_clock.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            status.setImageResource(R.drawable.field_icon);
                                            up_update_clock.setVisibility(View.VISIBLE);
                                            up_replace_clock.setVisibility(View.GONE);
                                            break;
                                    }

                                    break;
                                case 1: //迟到
                                    String mark1 = attendancelogBeanList.get(0).getLegwork();
                                    switch (Integer.parseInt(mark1)) {
                                        case 0://迟到
                                            status.setImageResource(R.drawable.late_arrival_icon);
                                            up_replace_clock.setVisibility(View.VISIBLE);
                                            up_update_clock.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            status.setImageResource(R.drawable.field_icon);
                                            up_update_clock.setVisibility(View.VISIBLE);
                                            up_replace_clock.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 2://早退
                                    String mark = attendancelogBeanList.get(0).getLegwork();
                                    switch (Integer.parseInt(mark)) {
                                        case 0://早退
                                            status.setImageResource(R.drawable.leave_early_icon);
                                            up_update_clock.setVisibility(View.VISIBLE);
                                            up_replace_clock.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            status.setImageResource(R.drawable.field_icon);
                                            up_update_clock.setVisibility(View.VISIBLE);
                                            up_replace_clock.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                // The 缺卡 text set here is replaced by the clock-time step below
                                // whenever the clocktime contains a space.
                                case 3://缺卡
                                    status.setImageResource(R.drawable.lack_card_icon);
                                    clockTime.setText("缺卡");
                                    up_replace_clock.setVisibility(View.VISIBLE);
                                    break;
                            }

                            // Runs after the status switch. A clocktime of the form "A B" shows B;
                            // a value without a space keeps whatever the switch left in clockTime.
                            String[] times = attendancelogBeanList.get(0).getClocktime().split(" ");
                            if (times != null && times.length > 1 && times[1] != null) {
                                clockTime.setText(times[1]);
                            }
                            break;

                        case 2://下班打卡成功
                            workSituation.setVisibility(View.GONE);
                            afterWorkSituation.setVisibility(View.GONE);
                            finishSituation.setVisibility(View.VISIBLE);

                            // After this swap, index 0 is the on-duty record and index 1 the
                            // off-duty record, given one record of each atype. The status code
                            // below reads both records by that order.
                            if ("2".equals(attendancelogBeanList.get(0).getAtype())) {
                                //第一项为下班打卡信息时，
                                //需要把他们颠倒下顺序
                                attendancelogBeans.add(attendancelogBeanList.get(1));
                                attendancelogBeans.add(attendancelogBeanList.get(0));

                                attendancelogBeanList.clear();
                                attendancelogBeanList.addAll(attendancelogBeans);
                            }
                            // The on-duty time is looked up by atype "1" through getAttendanceMap,
                            // while the off-duty time below is read by position.
                            String[] times1 = getAttendanceMap(attendancelogBeanList).get("1").getClocktime().split(" ");
                            if (times1 != null && times1.length > 1 && times1[1] != null) {
                                goToWorkClockTime2.setText(times1[1]);
                            }

                            String[] times2 = attendancelogBeanList.get(1).getClocktime().split(" ");
                            if (times2 != null && times2.length > 1 && times2[1] != null) {
                                fromWorkClockTime2.setText(times2[1]);
                            }

                            // The on-duty record's status and legwork drive goToWorkStatus2 and
                            // the buttons ending in 1 that act on the on-duty punch.
                            switch (Integer.parseInt(attendancelogBeanList.get(0).getStatus())) {
                                case 0://正常打卡和外勤打卡
                                    switch (Integer.parseInt(attendancelogBeanList.get(0).getLegwork())) {
                                        case 0:
                                            goToWorkStatus2.setImageResource(R.drawable.normal_clock);
                                            up_update_clock1.setVisibility(View.GONE);
                                            up_replace_clock1.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            goToWorkStatus2.setImageResource(R.drawable.field_icon);
                                            up_update_clock1.setVisibility(View.VISIBLE);
                                            up_replace_clock1.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 1: //迟到
                                    switch (Integer.parseInt(attendancelogBeanList.get(0).getLegwork())) {
                                        case 0:
                                            goToWorkStatus2.setImageResource(R.drawable.late_arrival_icon);
                                            up_update_clock1.setVisibility(View.VISIBLE);
                                            up_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            goToWorkStatus2.setImageResource(R.drawable.field_icon);
                                            up_update_clock1.setVisibility(View.VISIBLE);
                                            up_replace_clock1.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 2://早退
                                    switch (Integer.parseInt(attendancelogBeanList.get(0).getLegwork())) {
                                        case 0:
                                            goToWorkStatus2.setImageResource(R.drawable.leave_early_icon);
                                            up_update_clock1.setVisibility(View.VISIBLE);
                                            up_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            goToWorkStatus2.setImageResource(R.drawable.field_icon);
                                            up_update_clock1.setVisibility(View.VISIBLE);
                                            up_replace_clock1.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 3://缺卡
                                    goToWorkStatus2.setImageResource(R.drawable.lack_card_icon);
                                    goToWorkClockTime2.setText("未打卡");
                                    up_replace_clock1.setVisibility(View.VISIBLE);
                                    break;
                            }

                            // The off-duty record drives fromWrokStatus2 and the down buttons.
                            // Status 0 with legwork 0 sets only the icon here; the location
                            // callback may then show down_update_clock1.
                            switch (Integer.parseInt(attendancelogBeanList.get(1).getStatus())) {
                                case 0://正常打卡和外勤打卡
                                    switch (Integer.parseInt(attendancelogBeanList.get(1).getLegwork())) {
                                        case 0:
                                            fromWrokStatus2.setImageResource(R.drawable.normal_clock);
                                            break;
                                        case 1:
                                            fromWrokStatus2.setImageResource(R.drawable.field_icon);
                                            down_update_clock1.setVisibility(View.VISIBLE);
                                            down_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    break;
                                case 1: //迟到
                                    switch (Integer.parseInt(attendancelogBeanList.get(1).getLegwork())) {
                                        case 0:
                                            fromWrokStatus2.setImageResource(R.drawable.late_arrival_icon);
                                            down_update_clock1.setVisibility(View.VISIBLE);
                                            down_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            fromWrokStatus2.setImageResource(R.drawable.field_icon);
                                            down_update_clock1.setVisibility(View.VISIBLE);
                                            down_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    break;
                                case 2://早退
                                    switch (Integer.parseInt(attendancelogBeanList.get(1).getLegwork())) {
                                        case 0:
                                            fromWrokStatus2.setImageResource(R.drawable.leave_early_icon);
                                            down_update_clock1.setVisibility(View.VISIBLE);
                                            down_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            fromWrokStatus2.setImageResource(R.drawable.field_icon);
                                            down_update_clock1.setVisibility(View.VISIBLE);
                                            down_replace_clock1.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    break;
                                case 3://缺卡
                                    fromWrokStatus2.setImageResource(R.drawable.lack_card_icon);
                                    fromWorkClockTime2.setText("未打卡");
                                    break;
                            }

                            break;
                    }

                    // Runs for every record count, so all three panels always show the configured
                    // start and end times.
                    goToWorkTime.setText("上班时间：" + startTime);
                    goToWorkTime1.setText("上班时间：" + startTime);
                    goToWorkTime2.setText("上班时间：" + startTime);

                    fromWorkTime.setText("下班时间：" + attendanceBean.getDowntime());
                    fromWorkTime1.setText("下班时间：" + attendanceBean.getDowntime());
                    fromWorkTime2.setText("下班时间：" + attendanceBean.getDowntime());

                    /**
                     * 考勤位置的经纬度
                     */
                    String latitude = attendanceBean.getLatitude();
                    // Both strings go through Double.parseDouble, so a null or non-numeric
                    // coordinate throws before the MapUtil is created, and the punch images then
                    // stay unclickable.
                    String longitude = attendanceBean.getLongitude();

                    final LatLng end = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                    // The listener captures attendanceBean, end and the record list from this
                    // reply. Every location fix compares the new position against those values.
                    mapUtil = new MapUtil(getActivity(), new MapUtil.OnReceiveLocationListener() {
                        @Override
                        public void onReceiverLocation(String latitude, String longitude) {
                            Log.d("davi", "latitude " + latitude + " longitude " + longitude);
                            //如果获取到经纬度，开启打卡功能
                            LatLng going = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // getDistance returns metres, such as 1111.95 for two equator points
                            // 0.01 degrees of longitude apart.
                            Double distance = getDistance(going, end);
                            Log.d("davi", "distance " + distance);
                            // Enabled on every fix, whether inside or outside the range; only flag
                            // and legwork tell the two cases apart.
                            afterWorkIv.setClickable(true);
                            imageView.setClickable(true);

                            // getDistance returns metres, so scope is read as metres. A distance
                            // equal to scope still counts as inside the attendance range. A 扫码
                            // group (type other than "1") has no range.
                            if ("1".equals(attendanceBean.getAttendancetype()) && distance > Double.parseDouble(attendanceBean.getScope())) {
                                Log.d("davi", "外勤");
                                flag = true;

                                location.setText(attendanceBean.getWorksite());
                                location1.setText(attendanceBean.getWorksite());
                                re_location1.setText("去重新定位");
                                re_location.setText("去重新定位");
                                tvWorkPosition.setText("非考勤范围：");
                                tvWorkPosition.setTextColor(getResources().getColor(R.color.slide_delete_bg));
                                location.setTextColor(getResources().getColor(R.color.slide_delete_bg));
                                legwork = "1";
                                tvWorkPosition1.setText("非考勤范围：");
                                tvWorkPosition1.setTextColor(getResources().getColor(R.color.slide_delete_bg));
                                location1.setTextColor(getResources().getColor(R.color.slide_delete_bg));
                            } else {
                                flag = false;
                                legwork = "0";
                                location.setText(attendanceBean.getWorksite());
                                location1.setText(attendanceBean.getWorksite());
                                tvWorkPosition.setText("进入考勤范围：");
                                tvWorkPosition.setTextColor(getResources().getColor(R.color.black));
                                tvWorkPosition1.setText("进入考勤范围：");
                                tvWorkPosition1.setTextColor(getResources().getColor(R.color.black));
                                re_location1.setText("去重新定位");
                                re_location.setText("去重新定位");
                                // Applies only inside the range: with both records present and the
                                // off-duty one normal and not a field punch, the update button is
                                // shown and the approval button hidden.
                                if (attendancelogBeanList.size() == 2
                                        && Integer.parseInt(attendancelogBeanList.get(1).getStatus()) == 0
                                        && Integer.parseInt(attendancelogBeanList.get(1).getLegwork()) == 0) {
                                    down_update_clock1.setVisibility(View.VISIBLE);
                                    down_replace_clock1.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            } else if (bean.code.equals("2007")) {
                // When home menu entry 00020 has show set to "true", the empty view offers
                // to_build. That button opens NewAttendanceUnitActivity for a new group with an
                // empty id and finishes the host activity. Otherwise a state view titled 公司没有考勤组
                // is shown.
                if(Utils.getInstance().getHomeMenu("00020").getShow().equals("true")) {
                    mLoadingLayout.showEmpty();
                    mLoadingLayout.setViewOncClickListener(R.id.to_build, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), NewAttendanceUnitActivity.class);
                            intent.putExtra("type", "new");
                            intent.putExtra("attendanceGroupId", "");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                } else {
                    mLoadingLayout.setViewText(R.id.title, "公司没有考勤组");
                    mLoadingLayout.showState();
                }

            } else if (bean.code.equals("2008")) {
                // Shows the loading layout's state view with whatever title it already holds.
                mLoadingLayout.showState();
            }
        } else if ("api/ets/getClockIn".equals(tag)) {
            hideProgress();
            NewCommonBean bean = (NewCommonBean) object;
            // Runs on every getClockIn reply, using the runnable stored by the most recent punch.
            clockSucceeded.run();
        }
    }


    /**
     * 以下是授予定位权限授权
     */
    @AfterPermissionGranted(RC_LOCATION) //表名请求定位权限的方法
    public void requestCamara() {
        // Checks only fine location; nothing else is asked for here.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) { //判断是否有定位权限
            EasyPermissions.requestPermissions(this, "使用考勤需要开启定位功能!", RC_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION); //请求权限
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied, and
        // run requestCamara again through the annotation after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. After an ordinary denial, the next
        // onStart asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { //点击禁止授予权限
            new AppSettingsDialog.Builder(this).build().show(); //显示已禁止提示框
        }
    }

    /**
     * 获取两个点之间距离，单位米
     */

    public Double getDistance(LatLng start, LatLng end) {
        // Degrees are converted to radians because Math.sin, Math.cos and Math.acos work in
        // radians.
        double lat1 = (Math.PI / 180) * start.latitude;
        double lat2 = (Math.PI / 180) * end.latitude;

        double lon1 = (Math.PI / 180) * start.longitude;
        double lon2 = (Math.PI / 180) * end.longitude;

        //地球半径
        double R = 6371;

        //两点间距离 km，如果想要米的话，结果*1000就可以了
        double d =  Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * R;

        // Distances under 1 km are returned in metres unrounded; longer ones are rounded to two
        // decimals. Locale.US keeps the decimal point as '.', so Double.parseDouble can read the
        // formatted text back.
        if(d < 1) {
            return d*1000;
        } else {
            return Double.parseDouble(String.format(Locale.US, "%.2f", d*1000));
        }

    }

    /**
     * Keys the records by atype. A later record with the same atype replaces an earlier one, and
     * an empty list gives an empty map.
     */
    private Map<String, GetAttendancePageDataBean.AttendancelogBean> getAttendanceMap(List<GetAttendancePageDataBean.AttendancelogBean> list) {
        Map<String, GetAttendancePageDataBean.AttendancelogBean> attendanceMap = new HashMap<>();

        for (GetAttendancePageDataBean.AttendancelogBean bean : list) {

            attendanceMap.put(bean.getAtype(), bean);
        }

        return attendanceMap;
    }

    //获取考勤记录的方法
    private void getAttIndex() {
        // Sends only the company code and mobile number; the reply arrives in backData under the
        // tag api/ets/getAttIndex. It is called on first load and again after each punch dialog
        // closes.
        Map<String,String> map = new HashMap<String, String>();
        map.put("companycode", companyCode);//公司code
        map.put("mobileno", telephone);
        showProgress(true, "正在加载中....");
        clockInFragmentPresenter.initData(map, "api/ets/getAttIndex");
    }
}
