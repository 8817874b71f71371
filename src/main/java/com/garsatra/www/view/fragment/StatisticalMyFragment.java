/*
 * Shows one user's attendance by month: a scrollable strip of the last twelve months, a
 * seven-column day grid and eight summary counters. When the presenter is set up it requests the
 * attendance home data. That reply supplies the work period (aweek), which is then sent with a
 * request for the current month's totals and per-day codes. Selecting another month tab rebuilds
 * the grid's blank and day cells for that month and requests its data. backData later writes the
 * returned codes into the matching day cells, while startDate holds the month shown for the grid
 * builders and the day click handler.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.MyStatisticalFragmentBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MyStatisticalFragmentPresenter;
import com.garsatra.www.view.activity.TheDayCardDetailActivity;
import com.garsatra.www.view.adapter.CalendarRvTypeAdapter;
import com.garsatra.www.view.model.MyCalendarBean;
import com.garsatra.www.view.utils.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 统计_我的
 */

public class StatisticalMyFragment extends BaseFragment {
    @BindView(R.id.calendar_rv)
    RecyclerView calendarRv;
    @BindView(R.id.tv_attenance)
    TextView tvAttenance;
    @BindView(R.id.tv_ask_for_leave)
    TextView tvAskForLeave;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_leave_early)
    TextView tvLeaveEarly;
    @BindView(R.id.tv_lack_card)
    TextView tvLackCard;
    @BindView(R.id.tv_absenteeism)
    TextView tvAbsenteeism;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_go_out)
    TextView tvGoOut;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Sends every request; results come back through backData, keyed by endpoint name.
     */
    MyStatisticalFragmentPresenter myStatisticalFragmentPresenter;
    String cloudCode, companyCode;
    int operator;
    String telephone;
    /**
     * Set only by the getAttIndex reply in backData, then reused by every later month-tab request.
     */
    String aweek;

    /**
     * Backing list of the grid, shared with calendarRvTypeAdapter: leading blank cells (empty
     * number, type 0), then one cell per day numbered from "1" (type 1). Every rebuild clears and
     * refills this same instance, so the adapter only needs notifyDataSetChanged.
     */
    ArrayList<MyCalendarBean> myCalendarBeanArrayList = new ArrayList<>();
    CalendarRvTypeAdapter calendarRvTypeAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        myStatisticalFragmentPresenter = new MyStatisticalFragmentPresenter(this);
        // These fields are read by getAttIndex right below and by every later request.
        companyCode = Utils.getInstance().getCompanyCode();
        operator = Utils.getInstance().getOperator();
        telephone = Utils.getInstance().getTelephone();
        cloudCode = Utils.getInstance().getCloudCode();

        getAttIndex();
        return null;
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_statistical_my, null);
        ButterKnife.bind(this, view);
        // The list is a field and the grid builder only appends, so cells left from an earlier
        // view creation are dropped first.
        myCalendarBeanArrayList.clear();
        monthFormat = new SimpleDateFormat("yyyy-MM");
        // Must run before initStatisticalMyData, which reads startDate as this method leaves it,
        // at the current month.
        initHorizontalCalendar();
        initStatisticalMyData();
        return view;
    }

    //年月格式
    Format monthFormat ;

    //当前选中的月份
    Calendar startDate;

    /**
     * Builds twelve month tabs, oldest first, ending with the current month selected, then makes
     * tab selection reload that month.
     */
    public void initHorizontalCalendar() {
        List<String> arrayList = new ArrayList<>();//标签
        Date date = new Date();
        startDate = Calendar.getInstance();
        // a counts down from 11 to 0, so tab position p shows the month 11 - p months back; e.g. p
        // 9 is two months ago. After the loop startDate equals now.
        for (int a = 11; a >= 0; a--) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab2, null);
            // Resetting to now before each subtraction keeps every offset relative to today
            // instead of accumulating.
            startDate.setTime(date);
            startDate.add(Calendar.MONTH, -a);
            TextView month = (TextView) view.findViewById(R.id.month);
            // Calendar.MONTH is zero-based, hence the + 1 in the label.
            arrayList.add(startDate.get(Calendar.MONTH) + 1 + "月");
            month.setText(startDate.get(Calendar.MONTH) + 1 + "月");
            if (a == 0) {//默认选中当前月
                tab_layout.addTab(tab_layout.newTab().setCustomView(view), true);
            } else {
                tab_layout.addTab(tab_layout.newTab().setCustomView(view));
            }
        }
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);//滑动模式
        // Registered after the tabs are added, so the default selection of the current month fires
        // no request; the first load comes from the getAttIndex reply instead.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                startDate = Calendar.getInstance();
                // Maps position back to a month offset of 1 + p - 12: position 11 gives 0 (this
                // month) and position 0 gives -11.
                startDate.add(Calendar.MONTH, 1 + tab.getPosition() - 12);
                HashMap<String, String> parms = new HashMap<>();
                parms.put("cloudCode", cloudCode);
                parms.put("seeAccountid", operator + "");
                parms.put("companycode", companyCode);
                parms.put("accountid", operator + "");
                parms.put("aweek",aweek);
                parms.put("mobileno", telephone);
                parms.put("ytd", monthFormat.format(startDate.getTime()));
                showProgress(true, "正在加载中....");
                myStatisticalFragmentPresenter.initData(parms, "api/ets/getMyMonthAtt");

                int weekdayOfMonth = getWeekdayOfMonth(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1);

                // Rebuilt right after the request is sent, so the new day cells show type 1 until
                // backData sets types from the reply.
                myCalendarBeanArrayList.clear();
                // Pads the grid so day 1 falls under its weekday with Monday in the first column:
                // a weekday value w of 1 to 6 gives w - 1 blanks (a Wednesday start, 3, gives
                // two), and Sunday, 0, gives six.
                if (weekdayOfMonth != 0) {
                    for (int i = 0; i < weekdayOfMonth - 1; i++) {
                        myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    }
                } else {//weekdayOfMonth等于0

                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));

                }

                int daysOfMonth = getDaysOfMonth((startDate.get(Calendar.YEAR)) % 4 == 0, startDate.get(Calendar.MONTH) + 1);

                for (int a = 1; a <= daysOfMonth; a++) {

                    myCalendarBeanArrayList.add(new MyCalendarBean(a + "", 0, 1));
                }
                calendarRvTypeAdapter.notifyDataSetChanged();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passes the label count, 12, as position, so the offset spans all labels and scrolls
        // toward the current month at the end; getTabAt(12) is past the last index 11 and returns
        // null, so no tab is reselected.
        recomputeTlOffset1(arrayList.size(), arrayList);

    }


    //日历
    private void initStatisticalMyData() {

        // Seven columns, one per weekday, so the padding cells plus day cells line up as a
        // Monday-first month.
        calendarRv.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendarRv.setHasFixedSize(true);
        calendarRv.setNestedScrollingEnabled(false);

        // Same padding rule as in onTabSelected, applied here to startDate, the current month.
        int weekdayOfMonth = getWeekdayOfMonth(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1);

        if (weekdayOfMonth != 0) {
            for (int i = 0; i < weekdayOfMonth - 1; i++) {
                myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            }
        } else {//weekdayOfMonth等于0

            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));
            myCalendarBeanArrayList.add(new MyCalendarBean("", 0, 0));

        }

        int daysOfMonth = getDaysOfMonth((startDate.get(Calendar.YEAR)) % 4 == 0, startDate.get(Calendar.MONTH) + 1);

        for (int a = 1; a <= daysOfMonth; a++) {

            myCalendarBeanArrayList.add(new MyCalendarBean(a + "", 0, 1));
        }
        // The adapter takes the shared list, so later in-place refills only need
        // notifyDataSetChanged.
        calendarRvTypeAdapter = new CalendarRvTypeAdapter(myCalendarBeanArrayList, getActivity());
        calendarRv.setAdapter(calendarRvTypeAdapter);
        calendarRvTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps, as judged by Utils.isFastClick, are ignored.
                if (Utils.isFastClick()) {
                    return;
                }
                TextView number1 = (TextView) view.findViewById(R.id.number);
                if ("0".equals(number1)) {
                    return;
                }
                // Type 0 marks padding cells and any day whose code from the reply is 0; these
                // open nothing.
                if (myCalendarBeanArrayList.get(position).getType() == 0) {
                    return;
                }
                String number = myCalendarBeanArrayList.get(position).getNumber();
                Intent intent = new Intent(getActivity(), TheDayCardDetailActivity.class);
                // Builds year-month-day without zero padding from startDate and the cell's number;
                // e.g. month index 2 and cell "7" give the year followed by -3-7.
                intent.putExtra("time", startDate.get(Calendar.YEAR) + "-" + (startDate.get(Calendar.MONTH) + 1) + "-" + number);
                intent.putExtra("seeAccountid", "" + Utils.getInstance().getOperator());
                startActivityForResult(intent, 1000);
            }
        });
    }


    //自适应宽度
    private void recomputeTlOffset1(final int position, List<String> text) {
        // Selects the tab at position when one exists, then scrolls by the estimated width of the
        // tabs before it, converted from dp to pixels by screen density.
        if (tab_layout.getTabAt(position) != null) {
            tab_layout.getTabAt(position).select();
        }
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        final int width = (int) (getTablayoutOffsetWidth(position, text) * dm.density);
        // Posted so the scroll runs after the TabLayout has laid out its tabs.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                tab_layout.smoothScrollTo(width, 0);
            }
        });
    }

    /**
     * Estimates in dp the width of the first position tabs as 12 per tab plus 16 per label
     * character; e.g. labels "11月" and "12月" give 12*2 + 6*16 = 120.
     */
    private int getTablayoutOffsetWidth(final int position, List<String> text) {//自适应宽度
        String TAB = "";
        for (int i = 0; i < position; i++) {
            LogUtils.d(text.get(i));
            TAB += text.get(i);
        }
        return 12 * position + TAB.length() * 16;
    }

    /**
     * Handles replies by endpoint name; each branch hides the progress shown when its request was
     * sent.
     */
    @Override
    public void backData(Object data, String who) {
        if ("api/ets/getMyMonthAtt".equals(who)) {//我的月度考勤统计
            hideProgress();
            MyStatisticalFragmentBean responseLzy = (MyStatisticalFragmentBean) data;
            if (responseLzy != null) {
                tvAttenance.setText("出勤：" + responseLzy.getOutAtt() + "天");
                tvAskForLeave.setText("请假：" + responseLzy.getLeave() + "天");
                tvLate.setText("迟到：" + responseLzy.getTardy() + "天");
                tvLeaveEarly.setText("早退：" + responseLzy.getEarly() + "天");
                tvLackCard.setText("缺卡：" + responseLzy.getLackblock() + "天");
                tvAbsenteeism.setText("旷工：" + responseLzy.getAbsenteeism() + "天");
                tvField.setText("外勤：" + responseLzy.getOutwork() + "天");
                tvGoOut.setText("外出：" + responseLzy.getGoout() + "天");
                List<MyStatisticalFragmentBean.MonthBean> list = responseLzy.getMonth();
                // Each returned day is matched against cell numbers as strings; padding cells have
                // empty numbers, so only a cell whose number equals the day changes.
                // Integer.parseInt throws NumberFormatException on a non-numeric code.
                for (int a = 0; a < list.size(); a++) {
                    MyStatisticalFragmentBean.MonthBean monthBean = list.get(a);
                    String day = monthBean.getDay();
                    String code = monthBean.getCode();
                    for (int b = 0; b < myCalendarBeanArrayList.size(); b++) {

                        MyCalendarBean myCalendarBean = myCalendarBeanArrayList.get(b);
                        if (myCalendarBean.getNumber().equals(day)) {
                            myCalendarBean.setType(Integer.parseInt(code));

                        }

                    }

                }
                calendarRvTypeAdapter.notifyDataSetChanged();

            }

        } else if ("api/ets/getAttIndex".equals(who)) {//查询首页数据 NewLzyResponse<GetAttendancePageDataBean>
            hideProgress();
            NewLzyResponse<GetAttendancePageDataBean> responseLzy = (NewLzyResponse<GetAttendancePageDataBean>) data;
            // Proceeds on code 0000, or on 2008 when home menu 00020 is shown; any other code
            // sends no month request.
            if (responseLzy.code.equals("0000") || (responseLzy.code.equals("2008") && Utils.getInstance().getHomeMenu("00020").getShow().equals("true"))) {
                GetAttendancePageDataBean getAttendancePageDataBean = responseLzy.data;
                GetAttendancePageDataBean.AttendanceBean attendance = getAttendancePageDataBean.getAttendance();
                // Kept for the month-tab requests sent later from onTabSelected.
                aweek = attendance.getWorkperiod();
                HashMap<String, String> parms = new HashMap<>();
                parms.put("seeAccountid", operator + "");
                parms.put("cloudCode", cloudCode);
                parms.put("companycode", companyCode);
                parms.put("accountid", operator + "");
                parms.put("aweek",attendance.getWorkperiod());
                parms.put("mobileno", telephone);
                // For this first load, ytd comes from Utils.getCurrentTime5 rather than from a
                // selected tab.
                parms.put("ytd", Utils.getInstance().getCurrentTime5());
                showProgress(true, "正在加载中....");
                myStatisticalFragmentPresenter.initData(parms, "api/ets/getMyMonthAtt");

            }
        }

    }

    /**
     * 获取某年某月的第一天是星期几
     *
     * @param year
     * @param month
     * @return 0星期天；1星期一；2星期二；以此类推
     */

    public int getWeekdayOfMonth(int year, int month) {
        // Starts from now and sets the year, the zero-based month and day 1; DAY_OF_WEEK runs from
        // Sunday 1 to Saturday 7, so subtracting 1 gives 0 for Sunday through 6 for Saturday.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取考勤首页数据
     *
     */
    private void getAttIndex() {
        // Sends only the company code and phone; the reply reaches backData under
        // api/ets/getAttIndex and triggers the first month request.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("companycode", companyCode);
        parms.put("mobileno", telephone);
        showProgress(true, "正在加载中....");
        myStatisticalFragmentPresenter.initData(parms, "api/ets/getAttIndex");
    }

    /**
     * 判断某一月的天数是多少
     *
     * @param isLeapYear
     * @param month
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        // Stays 0 for a month outside 1 to 12, which would leave the grid with no day cells.
        int daysOfMonth = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 2:
                if (isLeapYear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
        }
        return daysOfMonth;
    }
}
