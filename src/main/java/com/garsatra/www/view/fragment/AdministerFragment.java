/*
 * Shows the current company's attendance group for the signed-in phone number by requesting
 * api/ets/getAttIndex with the company code and mobile number, then filling name, head count,
 * times, working days, type, clock site and range from the reply. BaseFragment calls initPresenter
 * in onCreate before initView, so the presenter exists when initView sends the first request. An
 * EventBus post tagged UPDATE repeats the request; registration lasts from initView to onDestroy.
 * The response code, together with whether home menu 00020 is shown, chooses between the filled
 * form, an empty view that leads to group creation, and a plain state view.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ClockInFragmentPresenter;
import com.garsatra.www.view.activity.NewAttendanceUnitActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AdministerFragment extends BaseFragment {
    /**
     * Set in initPresenter and used by getAttIndex; this fragment calls it directly rather than
     * through mBasePresenter.
     */
    ClockInFragmentPresenter clockInFragmentPresenter;

    @BindView(R.id.aname)
    TextView aname;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.up_time)
    TextView upTime;
    @BindView(R.id.down_time)
    TextView downTime;
    @BindView(R.id.workperiod)
    TextView WrokPeriod;
    @BindView(R.id.attendancetype)
    TextView attendanceType;
    @BindView(R.id.clocksite)
    TextView clockSite;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * Day labels at indexes 0 to 6, filled in initView; backData maps a working-day number n to
     * week.get(n - 1).
     */
    ArrayList<String> week = new ArrayList<>();
    @BindView(R.id.tv_scope)
    TextView tvScope;

    @Override
    protected void initData() {

    }


    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so BaseFragment's mBasePresenter stays null here and the request in
        // getAttIndex goes through clockInFragmentPresenter.
        clockInFragmentPresenter = new ClockInFragmentPresenter(this);
        return null;
    }

    public static AdministerFragment newInstance() {
        return new AdministerFragment();
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_administer, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The request starts before the day labels below are added; backData needs all seven
        // labels in week by the time it handles a response.
        getAttIndex();

        week.add("周日");
        week.add("周一");
        week.add("周二");
        week.add("周三");
        week.add("周四");
        week.add("周五");
        week.add("周六");
        return view;
    }

    @Override
    public void backData(Object object, String code) {
        // Only the attendance-index response is handled, and the progress dialog opened in
        // getAttIndex is hidden only on this path.
        if ("api/ets/getAttIndex".equals(code)) {
            hideProgress();
            NewLzyResponse LzyResponse = (NewLzyResponse) object;

            // Code 2008 fills the form only when home menu 00020 is shown; otherwise it reaches
            // the last branch.
            if (LzyResponse.code.equals("0000") || (LzyResponse.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true"))) {//成功
                if (LzyResponse != null) {
                    GetAttendancePageDataBean attendancePageDataBean = (GetAttendancePageDataBean) LzyResponse.data;
                    GetAttendancePageDataBean.AttendanceBean attendanceBean = attendancePageDataBean.getAttendance();
                    aname.setText(attendanceBean.getAname());
                    peopleNumber.setText(attendanceBean.getPeoplenum() + "人");
                    upTime.setText(attendanceBean.getUptime());
                    downTime.setText(attendanceBean.getDowntime());
                    // Workperiod is a comma-separated list of day numbers from 1 to 7; a number
                    // outside that range or a non-number throws while the text is built.
                    String[] weeks = attendanceBean.getWorkperiod().split(",");

                    StringBuilder stringBuilder = new StringBuilder();
                    String string = "";
                    for (int i = 0; i < weeks.length; i++) {
                        int day = Integer.parseInt(weeks[i]);
                        stringBuilder.append(week.get(day-1));
                        stringBuilder.append(",");

                    }
                    // Cuts the comma appended after the last label, so "2,3,4" yields the labels
                    // at indexes 1, 2 and 3 joined by commas.
                    if (stringBuilder.toString().contains(",")) {
                        string = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
                    } else {
                        string = "";
                    }
                    WrokPeriod.setText(string);
                    // Type "1" shows the clock-in label; any other value shows the scan label.
                    attendanceType.setText(attendanceBean.getAttendancetype().equals("1") ? "打卡" : "扫码");
                    clockSite.setText(attendanceBean.getWorksite());
                    tvScope.setText(attendanceBean.getScope()+"米");
                }

            } else if (LzyResponse.code.equals("2007")){
                // With menu 00020 shown, the empty view's to_build button opens
                // NewAttendanceUnitActivity in "new" mode with an empty group id and finishes the
                // host activity. Otherwise a state view titled with a no-group message is shown.
                if (Utils.getInstance().getHomeMenu("00020").getShow().equals("true")){
                    mLoadingLayout.showEmpty();
                    mLoadingLayout.setViewOncClickListener(R.id.to_build, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), NewAttendanceUnitActivity.class);
                            intent.putExtra("type","new");
                            intent.putExtra("attendanceGroupId","");
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                }else {
                    mLoadingLayout.setViewText(R.id.title,"公司没有考勤组");
                    mLoadingLayout.showState();
                }
            }else if (LzyResponse.code.equals("2008")){
                mLoadingLayout.showState();
            }
        }
    }


    /**
     * Reloads the form when an EventBus post tagged UPDATE arrives; the payload is ignored.
     */
    @Subscriber(tag = "UPDATE")
    public void upDate(String data) {
        getAttIndex();
    }

    /**
     * Sends the company code and telephone from Utils as companycode and mobileno, and opens a
     * progress dialog that backData hides.
     */
    private void getAttIndex(){
        String code = Utils.getInstance().getCompanyCode();
        String phone = Utils.getInstance().getTelephone();
        HashMap map = new HashMap();
        map.put("companycode", code);
        map.put("mobileno", phone);
        showProgress(true, "正在加载中....");
        clockInFragmentPresenter.initData(map, "api/ets/getAttIndex");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

}
