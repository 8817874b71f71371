/*
 * Shows a list of people's attendance for one month, fetched through the presenter, and lets the
 * user re-query it by month or by attendance type. initPresenter sets the default query (the
 * previous calendar month, type "1") and sends the first request. initView binds the views, builds
 * the list adapter and fills the eleven-month picker list. Every request uses the same endpoint
 * key, and backData refills the shared data list when a response with that key comes back. The
 * years, months and mType fields hold the current query, so each picker keeps the other picker's
 * last choice, and row taps pass the month on to the detail screen.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MonthStatisticalFragmentBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MonthStatisticalFragmentPresenter;
import com.garsatra.www.view.activity.PersonalMonthDetailActivity;
import com.garsatra.www.view.adapter.MonthStatisticalAdapter;
import com.garsatra.www.view.model.MonthStatisticalBean;
import com.garsatra.www.view.utils.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 个人月统计
 */

public class MonthStatisticalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by the generated view binding when initView calls ButterKnife.bind, and set back to
     * null by unbind.
     */
    @BindView(R.id.istart_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.attendance_type)
    TextView tvAttendanceType;

    MonthStatisticalFragmentPresenter monthStatisticalFragmentPresenter;
    /**
     * Backing list shared with the adapter; it is final because the adapter keeps this same
     * instance while backData clears and refills it.
     */
    final List<MonthStatisticalBean> data = new ArrayList<>();
    MonthStatisticalAdapter monthStatisticalAdapter;
    /**
     * Attendance type code sent as mtype: "1" by default, otherwise the picked index plus one.
     */
    String mType;

    private String companyCode;
    private String telephone;
    private String cloudCode;
    private String accountid;
    /**
     * Current query month as two-digit text and four-digit year; both start at the previous month
     * and change when a month is picked.
     */
    private String months;
    private String years;
    /**
     * Set only from outside through setWeek and passed unchanged to the detail screen.
     */
    private String aweek;


    private OptionsPickerView pvOptions;
    /**
     * Eleven "yyyy-MM" entries for the month picker, filled by getTimeList.
     */
    List<String> times;
    Format yymm;
    Format mm;
    Calendar nowTime;

    @Override
    protected BasePresenter initPresenter() {
        mType = "1";
        monthStatisticalFragmentPresenter = new MonthStatisticalFragmentPresenter(this);

        companyCode = Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        cloudCode = Utils.getInstance().getCloudCode();
        accountid = Utils.getInstance().getOperator() + "";


        yymm = new SimpleDateFormat("yyyy-MM");
        mm = new SimpleDateFormat("MM");
        nowTime = Calendar.getInstance();
        // Steps back one month so the first query covers the previous month; Calendar rolls the
        // year over, so a current date in January gives months "12" and the previous year.
        nowTime.add(Calendar.MONTH, -1);

        // The "MM" pattern pads to two digits, so months has the same form as the month part of
        // the picker entries.
        months = mm.format(nowTime.getTime()) + "";
        years = nowTime.get(Calendar.YEAR) + "";



        // The same six keys are rebuilt for every request; only ytd and mtype vary between them.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accountid", accountid);
        hashMap.put("cloudCode", cloudCode);
        hashMap.put("companycode", companyCode);
        hashMap.put("mobileno", telephone);
        hashMap.put("ytd", yymm.format(nowTime.getTime()));
        hashMap.put("mtype", mType);
        showProgress(true, "正在加载中....");
        // The result arrives later through backData under this same endpoint string, and the
        // progress shown above is hidden there.
        monthStatisticalFragmentPresenter.initData(hashMap, "api/ets/getMonthAtt");
        return null;
    }

    public void setWeek(String aweek) {
        this.aweek = aweek;
    }

    @Override
    protected View initView() {
        // The views must be bound before initMonthStatisticalData uses them, and getTimeList fills
        // times before a tap on the month label can open the picker.
        View inflate = View.inflate(getActivity(), R.layout.fragment_month_statistical, null);
        ButterKnife.bind(this, inflate);
        initMonthStatisticalData();
        getTimeList();
        return inflate;
    }

    private void initMonthStatisticalData() {
        tvAttendanceType.setOnClickListener(this);
        tvMonth.setText(months + "月");
        tvMonth.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        monthStatisticalAdapter = new MonthStatisticalAdapter(data);
        recyclerView.setAdapter(monthStatisticalAdapter);
        monthStatisticalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so one tap opens one detail screen.
                if (Utils.isFastClick()) {
                    return;
                }
                // Sends the tapped row's name and account id with the current year, month and
                // aweek.
                Intent intent = new Intent(getActivity(), PersonalMonthDetailActivity.class);
                intent.putExtra("name", data.get(position).getName());
                intent.putExtra("years", years);
                intent.putExtra("months", months);
                intent.putExtra("aweek", aweek);
                intent.putExtra("seeAccountid", data.get(position).getAccountid());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void backData(Object data, String where) {
        // Only responses for the month attendance endpoint are handled; any other key is ignored
        // and leaves the progress showing.
        if ("api/ets/getMonthAtt".equals(where)) {
            hideProgress();
            List<MonthStatisticalFragmentBean> dataList = (List<MonthStatisticalFragmentBean>) data;
            // A null list keeps the previous rows on screen, while a non-null list, even an empty
            // one, replaces them.
            if (dataList != null) {
                this.data.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    // Copies name, day count and account id into the adapter's row model.
                    this.data.add(new MonthStatisticalBean(
                            dataList.get(i).getUname(),
                            dataList.get(i).getUdays(),
                            dataList.get(i).getAccountid()));
                }
                // Full refresh, because the whole list was replaced.
                monthStatisticalAdapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * 获取过去11个月的月份时间
     */
    private void getTimeList() {

        times = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // i runs from 1 to 11, so entries go from the previous month back to eleven months ago and
        // the current month is never offered; each pass starts from a fresh Calendar so the
        // offsets do not add up.
        for (int i = 1; i < 12; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -(i));
            times.add(sdf.format(calendar.getTime()));// 对象转换成字符串
        }
        LogUtils.d(times.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month:
                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        years = times.get(options1).split("[-]")[0] + "";
                        // Splitting the "yyyy-MM" entry on the hyphen gives the year at index 0
                        // and the two-digit month at index 1, so an entry ending in "-07" sets
                        // months to "07".
                        months = times.get(options1).split("[-]")[1] + "";
                        tvMonth.setText(times.get(options1).split("[-]")[1] + "月");
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("accountid", accountid);
                        hashMap.put("cloudCode", cloudCode);
                        hashMap.put("companycode", companyCode);
                        hashMap.put("mobileno", telephone);
                        // Sends the picked entry as ytd as it is, while mType keeps its last value
                        // so the type filter carries over to the new month.
                        hashMap.put("ytd", times.get(options1));
                        hashMap.put("mtype", mType);
                        showProgress(true, "正在加载中....");
                        monthStatisticalFragmentPresenter.initData(hashMap, "api/ets/getMonthAtt");

                    }
                })
                        .setTitleText("时间选择")
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.blue1))
                        .setCancelColor(getResources().getColor(R.color.blue1))
                        .isRestoreItem(true)
                        .isCenterLabel(false)

                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        })
                        .build();
                // Single-level picker, so only options1 is used in the select callback.
                pvOptions.setPicker(times);//一级选择器
                pvOptions.show();
                break;
            case R.id.attendance_type:

                // The position in this list sets the type code, so index 0 maps to "1" and index 1
                // maps to "2".
                final List<String> linkedList = new ArrayList<>();
                linkedList.add("正常出勤");
                linkedList.add("迟到");
                linkedList.add("早退");
                linkedList.add("缺卡");
                linkedList.add("外勤");
                linkedList.add("旷工");
                linkedList.add("请假");
                linkedList.add("外出");
                linkedList.add("出差");
                final SinglePicker<String> singlePicker = new SinglePicker<>(getActivity(),
                        linkedList);
                singlePicker.setCanceledOnTouchOutside(false);
                singlePicker.setSelectedIndex(1);
                singlePicker.setCycleDisable(true);
                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        tvAttendanceType.setText(item);
                        Log.d("davi", " " + (index + 1));
                        // Turns the zero-based index into the one-based code, so index 5 becomes
                        // "6".
                        mType = (index + 1) + "";
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("accountid", accountid);
                        hashMap.put("cloudCode", cloudCode);
                        hashMap.put("companycode", companyCode);
                        hashMap.put("mobileno", telephone);
                        // Builds ytd from years and months so the new type is queried for the
                        // month currently shown.
                        hashMap.put("ytd", years + "-" + months);
                        hashMap.put("mtype", mType);
                        showProgress(true, "正在加载中....");
                        monthStatisticalFragmentPresenter.initData(hashMap, "api/ets/getMonthAtt");
                    }
                });
                singlePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; loading starts in initPresenter and again from the picker callbacks.
     */
    @Override
    protected void initData() {

    }


}
