/*
 * Shows one day's attendance statistics in a four-column grid, and lets the user pick another
 * month and day to reload them. initPresenter builds the request for the current date and sends it
 * to the presenter under "api/ets/getDayAtt". backData later fills the grid adapter and the
 * head-count line from the returned bean. The date picker's callback sends the same request for
 * the picked date, reusing the cloud code, company code and telephone that initPresenter kept in
 * fields.
 */
package com.garsatra.www.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.DailyStatisticalFragmentBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.DailyStatisticalFragmentPresenter;
import com.garsatra.www.view.adapter.RvExpandableAdapter;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.Map;

//日考勤
public class DailyStatisticalFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.time_option)
    TextView timeOPtion;
    @BindView(R.id.people_number)
    TextView peopleNumber;

    /**
     * Read once in initPresenter and reused by the date picker's request, so the picker depends on
     * initPresenter having run.
     */
    private String cloudCode;
    RvExpandableAdapter adapter;
    DailyStatisticalFragmentPresenter dailyStatisticalFragmentPresenter;
    String companyCode;
    String telephone;

    @Override
    protected BasePresenter initPresenter() {
        dailyStatisticalFragmentPresenter = new DailyStatisticalFragmentPresenter(this);
        companyCode = Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        cloudCode = Utils.getInstance().getCloudCode();
        // The first request takes its date from getCurrentTime3; the picker's request builds its
        // own date string instead.
        String time = Utils.getInstance().getCurrentTime3();
        Map<String,String> params = new HashMap<>();
        params.put("cloudCode",cloudCode);
        params.put("companycode",companyCode);
        // accountid is sent as the operator value turned into a string by concatenation with an
        // empty string.
        params.put("accountid", "" + Utils.getInstance().getOperator());
        params.put("mobileno",telephone);
        params.put("ytd",time);
        // This progress indicator is hidden in backData when the reply for this url arrives.
        showProgress(true, "正在加载中....");
        dailyStatisticalFragmentPresenter.initData(params, "api/ets/getDayAtt");
        return null;
    }


    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_daily_statistical, null);
        ButterKnife.bind(this,view);
        initDailyStatisticalData();
        return view;
    }

    /**
     * Left at its default of false here, so the adapter is told not to show headers for empty
     * sections.
     */
    boolean showEmptySections;
    private void initDailyStatisticalData() {
        timeOPtion.setOnClickListener(this);
        adapter = new RvExpandableAdapter();
        // The same four-column manager goes to both the RecyclerView and the adapter through
        // setLayoutManager.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        rv.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.shouldShowHeadersForEmptySections(showEmptySections);
        rv.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void backData(Object object, String url) {
        // Only replies for the day-attendance url are handled. Progress is hidden even when the
        // bean is null, and a null bean leaves the grid and count as they were.
        if("api/ets/getDayAtt".equals(url)){
            hideProgress();
            DailyStatisticalFragmentBean bean = (DailyStatisticalFragmentBean) object;
            if(bean != null){
                adapter.setData(bean);
                adapter.notifyDataSetChanged();
                // Example: a bean with peoplenum 12 shows "总人数：12人".
                peopleNumber.setText("总人数：" + bean.getPeoplenum() + "人");

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_option:
                DatePicker picker = new DatePicker(getActivity(), 2);
                picker.setUseWeight(false);
                picker.setTextPadding(ConvertUtils.toPx(getActivity(), 15));
                picker.setGravity(Gravity.CENTER);
                // The range runs from month 1 day 1 to month 12 day 31, with month 10 day 14
                // preselected.
                picker.setRangeStart(1, 1);
                picker.setRangeEnd(12, 31);
                picker.setSelectedItem(10, 14);
                picker.setOnDatePickListener(new DatePicker.OnMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String month, String day) {
                        // The label joins the picked strings as given, so month "3" and day "5"
                        // read "3月5日".
                        timeOPtion.setText(month + "月" + day + "日");
                        String time = Utils.getInstance().getCurrentTime4();
                        Map<String,String> params = new HashMap<>();
                        params.put("cloudCode",cloudCode);
                        params.put("accountid", "" + Utils.getInstance().getOperator());
                        params.put("cloudCode",cloudCode);
                        params.put("companycode",companyCode);
                        params.put("mobileno",telephone);
                        // The value from getCurrentTime4 is joined with the picked month and day
                        // by hyphens, so month "03" and day "05" give that value followed by
                        // "-03-05".
                        params.put("ytd",time+"-"+month+"-"+day);
                        showProgress(true, "正在加载中....");
                        dailyStatisticalFragmentPresenter.initData(params, "api/ets/getDayAtt");
                    }
                });
                picker.show();
                break;
        }
    }

}
