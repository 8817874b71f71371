/*
 * Shows a form for creating or editing an attendance group and sends it to the server through
 * NewAttendanceUnitPresenter, with the mode taken from the "type" intent extra ("new" or "edit").
 * Session values such as building, company and phone are read in initdata. In edit mode the
 * group's details are requested first, and backData fills the form from the reply, including the
 * weekdays to preselect in the picker. The participant screen, the two time pickers, the weekday
 * picker and the radio group each write shared fields (strId, uptime, downtime, workperiod,
 * attendancetype), which the submit button checks and packs into one request map. backData tells
 * replies apart by the endpoint path passed to initData, so the same strings must be used on both
 * sides.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.NewAttendanceUnitPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.MapUtil;
import com.garsatra.www.view.utils.MultiplePicker;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @desc 新建/编辑考勤组
 */
public class NewAttendanceUnitActivity extends SecondBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.participate_in_attendance)
    RelativeLayout participateInAttendance;
    @BindView(R.id.go_to_work)
    TextView goToWork;
    @BindView(R.id.after_work)
    TextView afterWork;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.number_people)
    TextView numberPeople;
    @BindView(R.id.rl_attendance_position)
    RelativeLayout rlAttendancePosition;
    @BindView(R.id.ll_scope)
    LinearLayout llScope;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn)
    Button determine;
    @BindView(R.id.attendance_unit_name)
    EditText attendanceUnitName;
    @BindView(R.id.go_to_location)
    TextView goToLocation;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.et_scope)
    EditText etScope;
    NewAttendanceUnitPresenter newAttendanceUnitPresenter;
    String buildingCode;
    int operator;
    String companyCode;
    String uptime;
    String downtime;
    /**
     * Comma-separated day codes, where code n is week1.get(n - 1), so 周日 is 1 and 周六 is 7; stays
     * null in new mode until a weekday is picked, which blocks submit.
     */
    String workperiod;
    String telephone;
    /**
     * Participant list from the participant screen or from edit-mode loading; starting empty means
     * submit is refused until one of those sets it, and it is handed back to the participant
     * screen as the current choice.
     */
    String strId = "";
    String type;
    String[] split;
    MapUtil mapUtil;
    String attendanceGroupId;

    /**
     * Sent as attendancetype: "2" for rb_one, with the position and scope rows hidden, and "1" for
     * rb_two; initdata sets "2" as the starting value.
     */
    String attendancetype;
    /**
     * Index order fixes the day codes in workperiod; setWeek and backData both convert through
     * this list, so reordering it changes the codes sent and read.
     */
    ArrayList<String> week1 = new ArrayList<>();
    /**
     * Days shown as already chosen when the weekday picker opens; filled only from edit-mode data.
     */
    private List<String> weekpicker = new ArrayList<>();

    @Override
    public int getView() {
        return R.layout.activity_new_attendance_unit;
    }

    @Override
    protected BasePresenter initPresent() {
        newAttendanceUnitPresenter = new NewAttendanceUnitPresenter(this);
        return newAttendanceUnitPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new MapUtil is made on each onStart; the pause, resume and destroy callbacks below
        // forward to whichever one is current.
        mapUtil = new MapUtil(this,null);
    }

    @Override
    protected void initdata() {
        buildingCode = Utils.getInstance().getBuildingCode();
        operator = Utils.getInstance().getOperator();
        companyCode = Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        goToLocation.setOnClickListener(this);

        week1.add("周日");
        week1.add("周一");
        week1.add("周二");
        week1.add("周三");
        week1.add("周四");
        week1.add("周五");
        week1.add("周六");

        attendancetype = "2";
        Intent intent = getIntent();
        attendanceGroupId = intent.getStringExtra("attendanceGroupId");
         type = intent.getStringExtra("type");
        TextView tv1_seocond = secondaryPageTitle.findViewById(R.id.tv1_seocond);
        // The title is set only for the two known modes; any other type keeps the default title
        // and also sends nothing on submit.
        if ("edit".equals(type)) {
            tv1_seocond.setText("编辑考勤组");
        } else if ("new".equals(type)) {
            tv1_seocond.setText("新建考勤组");
        }

        // In edit mode the form is filled only when the getAttIndex reply reaches backData.
        if ("edit".equals(type)) {
            getAttIndex();
        }
        rg.setOnCheckedChangeListener(this);
        participateInAttendance.setOnClickListener(this);
        goToWork.setOnClickListener(this);
        afterWork.setOnClickListener(this);
        week.setOnClickListener(this);
        determine.setOnClickListener(this);

        String buildingName = Utils.getInstance().getBuildingName();
        // In edit mode backData replaces this label with the saved worksite, while submit always
        // sends the session building name as worksite.
        goToLocation.setText(buildingName);
    }

    /**
     * 获取考勤组详情
     */
    private void getAttIndex() {
        // The request carries only the company code and phone number; the getAttIndex branch of
        // backData handles the reply and hides this progress dialog.
        HashMap<String, Object> map = new HashMap<>();
        map.put("companycode", companyCode);
        map.put("mobileno", telephone);
        showProgress(true, "正在加载中....");
        newAttendanceUnitPresenter.initData(map, "api/ets/getAttIndex");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 参与考勤人员
            case R.id.participate_in_attendance:
                // Request code 0 pairs with the check in onActivityResult.
                Intent intent = new Intent(this, ParticipateInAttendanceActivity.class);
                intent.putExtra("strId",strId);
                startActivityForResult(intent, 0);
                break;
            // 上班时间
            case R.id.go_to_work:
                setTime(goToWork);
                break;
            // 下班时间
            case R.id.after_work:
                setTime1(afterWork);
                break;
            // 周
            case R.id.week:
                setWeek(week);
                break;
            // 确定
            case R.id.btn:
                // Checks run in form order and stop at the first failure with a toast, so only one
                // message shows per tap.
                String trim = attendanceUnitName.getText().toString().trim();

                if (TextUtils.isEmpty(trim)){
                    MyToast.showToask("请输入考勤组名称");
                    return;
                }

                if (TextUtils.isEmpty(strId)){
                    MyToast.showToask("请输入参与考勤人员");
                    return;
                }

                // uptime and downtime are re-read from the displayed labels here, so the values
                // the time pickers stored are replaced by the shown text, or by the loaded text in
                // edit mode.
                uptime = goToWork.getText().toString().trim();
                if (TextUtils.isEmpty(uptime)){
                    MyToast.showToask("请选择上班时间");
                    return;
                }

                downtime = afterWork.getText().toString().trim();
                if (TextUtils.isEmpty(downtime)){
                    MyToast.showToask("请选择下班时间");
                    return;
                }

                // workperiod has no field on screen; only the weekday picker or edit-mode loading
                // sets it.
                if (TextUtils.isEmpty(workperiod)){
                    MyToast.showToask("请选择班次");
                    return;
                }

                // Scope is required only where its row shows (打卡, not 扫码).
                if (llScope.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etScope.getText().toString())){
                    MyToast.showToask("请设置考情范围");
                    return;
                }

                // Both requests carry the same keys, except that edit adds the group id and posts
                // to updateAtt instead of setAtt; scope is sent even when its row is hidden, and
                // the position comes from Constants.
                if ("new".equals(type)){
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("buildcode", buildingCode);
                    hashMap.put("adduser", "" + Utils.getInstance().getOperator());
                    hashMap.put("companycode", companyCode);
                    hashMap.put("mobileno", telephone);
                    hashMap.put("aname", trim);
                    hashMap.put("uptime", uptime);
                    hashMap.put("downtime", downtime);
                    hashMap.put("workperiod",workperiod);
                    hashMap.put("attendancetype",attendancetype);
                    hashMap.put("worksite", Utils.getInstance().getBuildingName());
                    hashMap.put("longitude", Constants.LONGITUDE);
                    hashMap.put("latitude", Constants.LATITUDE);
                    hashMap.put("scope",etScope.getText().toString());
                    hashMap.put("accountArray",strId);
                    showProgress(true,"正在加载中....");
                    newAttendanceUnitPresenter.initData(hashMap, "api/ets/setAtt");
                }else if ("edit".equals(type)){
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("id",attendanceGroupId);
                    hashMap.put("adduser", "" + Utils.getInstance().getOperator());
                    hashMap.put("buildcode", buildingCode);
                    hashMap.put("companycode", companyCode);
                    hashMap.put("mobileno", telephone);
                    hashMap.put("aname", trim);
                    hashMap.put("uptime", uptime);
                    hashMap.put("downtime", downtime);
                    hashMap.put("workperiod",workperiod);
                    hashMap.put("attendancetype",attendancetype);
                    hashMap.put("worksite", Utils.getInstance().getBuildingName());
                    hashMap.put("longitude", Constants.LONGITUDE);
                    hashMap.put("latitude", Constants.LATITUDE);
                    hashMap.put("scope",etScope.getText().toString());
                    hashMap.put("accountArray",strId);
                    showProgress(true,"正在加载中....");
                    newAttendanceUnitPresenter.initData(hashMap, "api/ets/updateAtt");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with request code 0 counts, and any other result keeps the earlier
        // selection; this branch expects a non-null Intent carrying number and strId.
        if (200 == resultCode && requestCode == 0) {
            int number = data.getIntExtra("number", 0);
             strId = data.getStringExtra("strId");
            Log.d("davi","strId " + strId);
            numberPeople.setText(number + "人");
        }
    }


    /**
     * 时间   上班时间1
     */
    private void setTime(final TextView tv) {
        // Allows 00:00 to 23:59 without wrap-around and opens at the current time.
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);
        picker.setRangeStart(0,0);
        picker.setRangeEnd(23,59);
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tv.setTextColor(getResources().getColor(R.color.black));
                // The field gets seconds ":59" while the label shows ":00"; picking 08 and 30
                // shows 08:30:00, and because submit reads the label, 08:30:00 is what is sent.
                uptime = hour + ":" + minute + ":59";
                tv.setText(hour + ":" + minute+":00");
            }
        });
        picker.show();
    }


    /**
     * 时间   下班时间1
     */
    private void setTime1(final TextView tv) {
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);
        picker.setRangeStart(0,0);
        picker.setRangeEnd(23,59);
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                tv.setTextColor(getResources().getColor(R.color.black));
                // Same as setTime, but for the off-work label and downtime.
                downtime = hour + ":" + minute + ":59";
                tv.setText(hour + ":" + minute+":00");
            }
        });
        picker.show();
    }

    private void setWeek(final TextView tv) {

        Log.d("davi","split " + split);

        final String[] dayArr = new String[]{
                "周日", "周一", "周二", "周三", "周四",
                "周五", "周六"
        };

        // weekpicker supplies the days already chosen, so in edit mode the picker starts from the
        // saved selection.
        MultiplePicker picker = new MultiplePicker(this, dayArr,weekpicker);
        picker.setOnItemPickListener(new MultiplePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, List<String> selectedItems) {


                // stringBuilder builds the label and stringBuilder1 the day codes: picking 周一 and
                // 周三 gives the label "周一,  周三" and sets workperiod to "2,4". With nothing picked,
                // no comma is found, so neither the label nor workperiod changes.
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilder1 = new StringBuilder();
                for (int i = 0; i < selectedItems.size(); i++) {

                    for (int z = 0; z<week1.size(); z++){
                        if (selectedItems.get(i).equals(week1.get(z))){
                            stringBuilder1.append(z+1);
                            stringBuilder1.append(",");
                        }
                    }
                    stringBuilder.append(selectedItems.get(i) + ",  ");
                }
                tv.setTextColor(getResources().getColor(R.color.black));
                if (stringBuilder.lastIndexOf(",") >= 0) {
                    tv.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
                }
                Log.d("davi","stringBuilder1 " + stringBuilder1);
                if (stringBuilder1.lastIndexOf(",") >= 0) {
                    workperiod = stringBuilder1.substring(0, stringBuilder1.lastIndexOf(","));
                }
            }
        });
        picker.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the two buttons are handled; hiding the scope row also lifts the scope check on
        // submit.
        switch (i){
            case R.id.rb_one:
                attendancetype = "2";
                rlAttendancePosition.setVisibility(View.GONE);
                llScope.setVisibility(View.GONE);
                break;
            case R.id.rb_two:
                attendancetype = "1";
                rlAttendancePosition.setVisibility(View.VISIBLE);
                llScope.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void backData(Object object, String methodName) {
        // Replies are matched by endpoint string; the create and update branches finish the screen
        // without reading the reply.
        if ("api/ets/setAtt".equals(methodName)) {
            hideProgress();
            finish();
            ToastUtils.show("新建成功");
        } else if ("api/ets/updateAtt".equals(methodName)){
            hideProgress();
            MyToast.showToask("编辑成功");
            // Posts "UPDATE" under the tag "UPDATE" so subscribers registered for that tag can
            // reload.
            EventBus.getDefault().post("UPDATE","UPDATE");
            finish();
        } else if ("api/ets/getAttIndex".equals(methodName)) {
            hideProgress();
            NewLzyResponse response = (NewLzyResponse) object;
            // && binds tighter than ||, so the form is filled on "0000", or on "2008" only when
            // home menu "00020" has show "true"; any other code leaves the form unfilled.
            if (response.code.equals("0000")
                    || response.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true")) {
                GetAttendancePageDataBean data = (GetAttendancePageDataBean) response.data;
                GetAttendancePageDataBean.AttendanceBean attendance = data.getAttendance();

                strId = attendance.getParticipant();
                attendanceUnitName.setText(attendance.getAname());
                numberPeople.setText(attendance.getPeoplenum() + "人");
                goToWork.setText(attendance.getUptime());
                afterWork.setText(attendance.getDowntime());
                etScope.setText(attendance.getScope());

                workperiod = attendance.getWorkperiod();
                // Each code n maps to week1.get(n - 1): "2,4" gives the label "周一,周三" (no space,
                // unlike setWeek) and preselects both days. A code that is not a number from 1 to
                // 7 throws.
                split = workperiod.split(",");

                StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < split.length; i++) {
                    int i1 = Integer.parseInt(split[i]);
                    String s = week1.get(i1 - 1);
                    weekpicker.add(week1.get(i1-1));
                    stringBuilder.append(s);
                    stringBuilder.append(",");
                }

                String stringBuilderstring = "";
                if (stringBuilder.toString().contains(",")) {
                    Log.d("davi", "stringBuilder.lastIndexOf() " + stringBuilder.lastIndexOf(","));
                    stringBuilderstring = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
                }
                week.setText(stringBuilderstring);

                // Checking a button that was not already checked fires onCheckedChanged, which
                // sets attendancetype and row visibility to the saved type; a type other than "1"
                // or "2" leaves both unchecked.
                rbOne.setChecked("2".equals(attendance.getAttendancetype()));
                rbTwo.setChecked("1".equals(attendance.getAttendancetype()));
                goToLocation.setText(attendance.getWorksite());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapUtil stays null only if onStart has not run yet.
        if (mapUtil != null) {
            mapUtil.onDestroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mapUtil != null) {
            mapUtil.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mapUtil != null) {
            mapUtil.onPause();
        }
    }
}
