/*
 * Shows one person's attendance for a month as a Monday-first calendar grid of day cells, with
 * counts for each kind of attendance and a scrollable strip of the eleven months before the
 * current one for switching months. initPresent reads the person and the month from the intent and
 * sends the first getMyMonthAtt request. initdata then builds the grid for that month, followed by
 * the tab strip. Selecting a tab sends a new request and rebuilds the grid in the same list the
 * adapter shows; backData fills the counters and sets each day cell's type from the reply.
 * Clicking a day cell whose type is not 0 opens that day's card detail.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MyStatisticalFragmentBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.PersonalMonthDetailPresenter;
import com.garsatra.www.view.adapter.CalendarRvTypeAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyCalendarBean;
import com.garsatra.www.view.utils.Utils;

import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PersonalMonthDetailActivity extends SecondBaseActivity implements View.OnClickListener{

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
     * Intent extras read in initPresent. years and months are the year and the 1-based month, and
     * both must parse as ints for initdata and initHorizontalCalendar.
     */
    String name;
    String years ;
    String months ;
    String aweek ;
    String seeAccountid ;

    String companyCode;
    String cloudCode;
    int operator;
    String telephone;
    /**
     * First day of the month the grid shows. initdata sets it from the extras, each tab selection
     * resets it, and the day-click handler reads its year and month.
     */
    Calendar startDate;
    String ytd;
    /**
     * Tab index of the passed month, or -1 when none of the eleven tabs matches it.
     */
    int selectPosition;

    PersonalMonthDetailPresenter personalMonthDetailPresenter;

    /**
     * Cells behind the calendar adapter: blank padding cells (number "", type 0), then one cell
     * per day (type 1 until backData sets a code). The same list instance is cleared and refilled,
     * so the adapter only needs notifyDataSetChanged.
     */
    ArrayList<MyCalendarBean> myCalendarBeanArrayList = new ArrayList<MyCalendarBean>();
    CalendarRvTypeAdapter calendarRvTypeAdapter;


    /**
     * Reads the extras and sends the first month request. The ytd value joins years and months
     * exactly as passed, so a months extra of "3" is sent unpadded, unlike the "yyyy-MM" text the
     * tab handler sends.
     */
    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        years = intent.getStringExtra("years");
        months = intent.getStringExtra("months");
        aweek = intent.getStringExtra("aweek");
        seeAccountid = intent.getStringExtra("seeAccountid");

        personalMonthDetailPresenter = new PersonalMonthDetailPresenter(this);
        companyCode = Utils.getInstance().getCompanyCode();
        cloudCode = Utils.getInstance().getCloudCode();
        operator = Utils.getInstance().getOperator();
        telephone = Utils.getInstance().getTelephone();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cloudCode", cloudCode);
        hashMap.put("seeAccountid", seeAccountid);
        hashMap.put("companycode", companyCode);
        hashMap.put("accountid", "" + operator);
        hashMap.put("aweek", aweek);
        hashMap.put("mobileno", telephone);
        String ytd = years + "-" + months;
        hashMap.put("ytd", ytd);
        showProgress(true, "正在加载中....");
        personalMonthDetailPresenter.initData(hashMap, "api/ets/getMyMonthAtt");


        return null;
    }

    /**
     * Sets the title to the person's name. The grid must be built before the tab strip, because
     * building the grid creates calendarRvTypeAdapter, which the tab listener notifies.
     */
    @Override
    protected void initdata() {
        TextView titleTv = secondaryPageTitle.findViewById(R.id.tv1_seocond);
        titleTv.setText(name);

        // The initial grid is built for the month passed in.
        startDate  = Calendar.getInstance();
        // Calendar months are 0-based, hence months - 1; day 1 makes startDate the first of the
        // month.
        startDate.set(Integer.parseInt(years), Integer.parseInt(months) - 1, 1);

        initStatisticalMyData();
        initHorizontalCalendar();
    }

    /**
     * Adds the tabs oldest first, so tab position p is the month 11 - p months before now. Eleven
     * consecutive months are all distinct, so at most one tab matches the passed month. When none
     * matches, for example when the passed month is the current month, selectPosition stays -1 and
     * no tab is selected.
     */
    public void initHorizontalCalendar(){
        List<String> TabStartDate = new ArrayList<String>();
        selectPosition = -1;

        for (int i = 11; i >= 1; i--) {
            Calendar startDate = Calendar.getInstance();
            View view = LayoutInflater.from(PersonalMonthDetailActivity.this).inflate(R.layout.item_tab2, null);
            // Each pass starts from now: i = 11 gives the month eleven back (tab 0) and i = 1
            // gives last month (tab 10).
            startDate.add(Calendar.MONTH, -i);


            TextView month = (TextView) view.findViewById(R.id.month);


            // The label is only the 1-based month number followed by 月; the year is not shown.
            TabStartDate.add(startDate.get(Calendar.MONTH) + 1 + "月");
            LogUtils.d("" + (startDate.get(Calendar.MONTH) + 1));
            month.setText(startDate.get(Calendar.MONTH) + 1 + "月");


            //记录与传入月份对应的标签位置
            if (startDate.get(Calendar.MONTH) + 1 == Integer.parseInt(months)) {
                selectPosition = 11 - i;
                tab_layout.addTab(tab_layout.newTab().setCustomView(view), false);

            } else {
                tab_layout.addTab(tab_layout.newTab().setCustomView(view), false);

            }

        }

        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        recomputeTlOffset1(selectPosition, TabStartDate);



        // Attached after the tabs are added and the passed month's tab is selected, so that
        // selection triggers no load. Reselecting a tab does nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Loads the chosen month. It sends the request and then rebuilds the grid cells in the
            // same call; backData sets types on whatever cells the list holds when it runs.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Format f = new SimpleDateFormat("yyyy-MM");
                startDate =Calendar.getInstance();
                // Recomputes the month from now rather than from the tab text: position p moves p
                // + 1 - 12 months, so position 0 is 11 months back and position 10 is last month,
                // matching the order in which the tabs were added.
                startDate.add(Calendar.MONTH,tab.getPosition()+1 - 12);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("cloudCode", cloudCode);
                hashMap.put("seeAccountid", seeAccountid);
                hashMap.put("companycode", companyCode);
                hashMap.put("accountid", "" + operator);
                hashMap.put("aweek", aweek);
                hashMap.put("mobileno", telephone);
                hashMap.put("ytd", f.format(startDate.getTime()));
                showProgress(true, "正在加载中....");
                personalMonthDetailPresenter.initData(hashMap, "api/ets/getMyMonthAtt");


                // Padding and day cells follow the same rules as in initStatisticalMyData, applied
                // to the newly selected month.
                int week = getWeekdayOfMonth(startDate.get(Calendar.YEAR),startDate.get(Calendar.MONTH)+1);
                myCalendarBeanArrayList.clear();
                if(week!=0) {
                    //补齐前面的天数
                    for (int i = 0; i < week - 1; i++) {
                        myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    }
                } else {
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                    myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
                }
                boolean isLeapYer = startDate.get(Calendar.YEAR)%4==0 ;   //判断是否为闰年
                int day = getDaysOfMonth(isLeapYer, startDate.get(Calendar.MONTH)+1);
                for (int j = 1; j <= day; j++) {
                    myCalendarBeanArrayList.add(new MyCalendarBean(""+j,0,1));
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
    }
    /**
     * getTabAt returns null for an index out of range, such as -1, so in that case nothing is
     * selected. The scroll is posted to the tab layout's queue, so it runs after the current setup
     * code returns.
     */
    private void recomputeTlOffset1(final int index, final List<String> monthtv) {
        if (this.tab_layout.getTabAt(index) != null) {
            this.tab_layout.getTabAt(index).select();
        }
        this.tab_layout.post(new Runnable() {
            @Override
            public void run() {
                tab_layout.setScrollPosition(0, index, true);
            }
        });


    }

    /**
     * Parses "yyyy-MM" text from its start. SimpleDateFormat.parse with a ParsePosition returns
     * null instead of throwing when the text does not match.
     */
    public static Date strToDateLong(String strDate) {
        String date_style = "yyyy-MM";
        SimpleDateFormat formatter = new SimpleDateFormat(date_style);
        ParsePosition pos = new ParsePosition(0);
        Date strtodatetime = formatter.parse(strDate, pos);

        return strtodatetime;
    }

    /**
     * Handles only getMyMonthAtt replies and hides the progress shown when the request was sent. A
     * null reply leaves the counters and the grid unchanged. Each day in the reply gives its code
     * as the type of the cell with the same number. Day strings must equal the cell numbers
     * exactly to match, so "5" matches and "05" does not, and a code that is not an integer throws
     * NumberFormatException.
     */
    @Override
    public void backData(Object result, String URL) {
        if("api/ets/getMyMonthAtt".equals(URL)) {
            hideProgress();
            MyStatisticalFragmentBean myStatisticalFragmentBean = (MyStatisticalFragmentBean) result;
            if(myStatisticalFragmentBean!=null) {
                tvAttenance.setText("出勤："+myStatisticalFragmentBean.getOutAtt()+"天");
                tvAskForLeave.setText("请假："+myStatisticalFragmentBean.getLeave()+"天");
                tvLate.setText("迟到："+myStatisticalFragmentBean.getTardy()+"天");
                tvLeaveEarly.setText("早退："+myStatisticalFragmentBean.getEarly()+"天");
                tvLackCard.setText("缺卡："+myStatisticalFragmentBean.getLackblock()+"天");
                tvAbsenteeism.setText("旷工："+myStatisticalFragmentBean.getAbsenteeism()+"天");
                tvField.setText("外勤："+myStatisticalFragmentBean.getOutwork()+"天");
                tvGoOut.setText("外出："+myStatisticalFragmentBean.getGoout()+"天");
                List<MyStatisticalFragmentBean.MonthBean> monthBeanList = myStatisticalFragmentBean.getMonth();
                for(int i=0;i<monthBeanList.size();i++) {
                    MyStatisticalFragmentBean.MonthBean monthBean = monthBeanList.get(i);
                    String day = monthBean.getDay();
                    String code = monthBean.getCode();
                    for(int k=0;k<myCalendarBeanArrayList.size();k++) {
                        MyCalendarBean myCalendarBean = myCalendarBeanArrayList.get(k);
                        if(myCalendarBean.getNumber().equals(day)) {
                            myCalendarBean.setType(Integer.parseInt(code));
                        }
                    }
                }
                calendarRvTypeAdapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * Sets up a seven-column grid, fills the cell list for the month in startDate, then creates
     * the adapter and its click handler.
     */
    private void initStatisticalMyData() {
        calendarRv.setLayoutManager(new GridLayoutManager(this, 7));
        calendarRv.setHasFixedSize(true);
        calendarRv.setNestedScrollingEnabled(false);
        // Padding before day 1 for a Monday-first grid. week is 0 for Sunday and 1 to 6 for Monday
        // to Saturday, which gives week - 1 blanks, or six blanks for Sunday. For example, a month
        // starting on a Thursday gives week 4 and three blanks, so day 1 sits in the fourth
        // column.
        int week = getWeekdayOfMonth(startDate.get(Calendar.YEAR),startDate.get(Calendar.MONTH)+1);
        if(week!=0) {
            //补齐前面的天数
            for (int i = 0; i < week - 1; i++) {
                myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            }
        } else {
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
            myCalendarBeanArrayList.add(new MyCalendarBean("",0,0));
        }
        boolean isLeapYer = startDate.get(Calendar.YEAR) % 4 == 0;   //判断是否为闰年
        int day = getDaysOfMonth(isLeapYer, startDate.get(Calendar.MONTH) + 1);
        // One cell per day, numbered from 1, with type 1, which keeps it clickable until backData
        // sets its code.
        for (int j = 1; j <= day; j++) {
            myCalendarBeanArrayList.add(new MyCalendarBean("" + j, 0, 1));
        }
        calendarRvTypeAdapter = new CalendarRvTypeAdapter(myCalendarBeanArrayList,this);
        calendarRv.setAdapter(calendarRvTypeAdapter);

        // Ignores fast repeat clicks and cells of type 0, meaning padding or any day whose code
        // was set to 0. Otherwise it opens TheDayCardDetailActivity with the year, month and day
        // joined by dashes without zero padding, so month 3, day 5 ends in "-3-5", and it passes
        // seeAccountid along.
        calendarRvTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) {
                    return;
                }
                TextView tv_tips = view.findViewById(R.id.number);
                if ("0".equals(tv_tips)) {
                    return;
                }
                if(myCalendarBeanArrayList.get(position).getType() == 0) {
                    return ;
                }
                String day =  myCalendarBeanArrayList.get(position).getNumber();
                Intent intent = new Intent(PersonalMonthDetailActivity.this,TheDayCardDetailActivity.class);
                intent.putExtra("time", startDate.get(Calendar.YEAR) + "-" + (startDate.get(Calendar.MONTH)+1) + "-" + day);
                intent.putExtra("seeAccountid", seeAccountid);
                startActivity(intent);
            }
        });


    }

    /*
  *   int year：需要知道星期几的年份
  *   int month：从1月～12月对应1-12
  * */
    public int getWeekdayOfMonth(int mYear,int mMonth){
        // Returns DAY_OF_WEEK - 1 for the first of the given month: 0 for Sunday, 1 for Monday, up
        // to 6 for Saturday.
        Log.d("davi","mYear "+mYear+"mMonth "+mMonth);
        // 取出指定年月的第一天是星期几
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,mYear);
        cal.set(Calendar.MONTH,mMonth - 1);
        cal.set(Calendar.DAY_OF_MONTH,1);

        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        Log.d("davi","weekIndex "+weekday);
        return weekday - 1;
    }

    /**
     * Replaces aweek, which the tab listener sends with each later request.
     */
    public void setWeek(String week) {
        this.aweek = week;
    }

    /**
     * 获得每月多少天，返回int 型
     */
    public  int getDaysOfMonth(boolean isLeapyear,int month) {
        // The month is 1-based; any other value gives 0 days, so no day cells are added. The leap
        // flag matters only for February, which gets 29 days when it is set and 28 otherwise.
        int days;
        isLeapyear = (month == 2 && isLeapyear);
        switch (month){
            case 1:case 3:case 5:case 7:case 8:case 10:case 12:days = 31;break;
            case 4:case 6:case 9:case 11:days = 30;break;
            case 2:days = isLeapyear ? 29 :28;break;
            default:days = 0;break;
        }
        return days;
    }

    @Override
    public int getView() {
        return R.layout.activity_personal_month_detail;
    }

    @Override
    public void onClick(View view) {

    }
}
