/*
 * Screen for applying to join: the user picks a start date and an end date, and submit checks them
 * and posts the application through JoinPresenter to "api/company/applyfor". On a "0000" response
 * code, backData hides the form and shows the success panel, whose button opens
 * MobileOfficeRequestActivity. The start and end fields hold the values that are sent, while the
 * two text views show a separately formatted label for the same dates.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garsatra.www.R;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.JoinPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.hjq.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JoinActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {
    /**
     * Set only in initPresent; postDate depends on it, so it must not be called before that.
     */
    JoinPresenter joinPresenter;

    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.describe)
    FJEditTextCount mDescribe;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.Join)
    LinearLayout Join;
    @BindView(R.id.Join_success)
    LinearLayout Join_success;
    @BindView(R.id.go_look)
    Button go_look;
    /**
     * Submitted as stime and etime. They are seeded with the current time and updated from the
     * picker in getTime2 format, not in the displayed label's format.
     */
    String start = "";
    String end = "";

    @Override
    public int getView() {
        return R.layout.activity_join;
    }

    @Override
    protected BasePresenter initPresent() {
        joinPresenter = new JoinPresenter(this);
        return joinPresenter;
    }

    @Override
    protected void initdata() {
        start = Utils.getInstance().getCurrentTime();
        end = Utils.getInstance().getCurrentTime();
        mStartTime.setText(Utils.getInstance().getCurrentTime7());
        mEndTime.setText(Utils.getInstance().getCurrentTime7());
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        go_look.setOnClickListener(this);
    }


    @Override
    public void backData(Object o, String type) {
        NewLzyResponse response = (NewLzyResponse) o;
        // A null response or any other code leaves the form visible with no message.
        if (response != null && response.code.equals("0000")) {
            Join_success.setVisibility(View.VISIBLE);
            Join.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                setTime(mStartTime, "1");
                break;
            case R.id.end_time:
                setTime(mEndTime, "2");
                break;
            case R.id.submit_btn:
                // Both values are seeded in initdata, so this check only blocks submission if a
                // formatter returned an empty string.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    ToastUtils.show("请入驻选择时间!");
                } else {
                    // A true result from compareDate(end, start) stops submission with the
                    // ordering toast. The order of the arguments matters.
                    if (Utils.getInstance().compareDate(end, start)) {
                        ToastUtils.show("开始时间不能大于或等于结束时间!");
                    } else {
                        postDate(start, end, mDescribe.getText().toString());
                    }
                }
                break;
            case R.id.go_look:
                startActivity(new Intent(this, MobileOfficeRequestActivity.class));
                break;
        }
    }

    /**
     * Type "1" starts the picker's range at the current date. Type "2" starts it at the chosen
     * start date (or now if start is empty), so the end cannot be set before the start. Only "1"
     * and "2" fill mList.
     */
    public void setTime(final TextView view, String Type) {
        String[] mList = null;
        String s = "";
        if (Type.equals("1")) {
            s = Utils.getInstance().getCurrentYearMonthDayHms();
            // Spaces become '-' and then every '-' becomes ':', so "Y-M-D h:m:s" splits into [Y,
            // M, D, h, m, s]. Only the first three parts are used.
            mList = s.replaceAll(" ", "-").replaceAll("-", ":").split(":");
        }
        if (Type.equals("2")) {
            if (!TextUtils.isEmpty(start)) {
                s = start;
                mList = s.replaceAll(" ", "-").replaceAll("-", ":").split(":");
            } else {
                s = Utils.getInstance().getCurrentYearMonthDayHms();
                mList = s.replaceAll(" ", "-").replaceAll("-", ":").split(":");
            }
        }
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the parsed month is reduced by one. For example, a
        // parsed 5 becomes index 4.
        selectedDate.set(Integer.valueOf(mList[0]), Integer.valueOf(mList[1]) - 1, Integer.valueOf(mList[2]));

        Calendar endDate = Calendar.getInstance();
        // The fixed upper bound of the selectable range. Month index 11 is the last month of the
        // year.
        endDate.set(2040, 11, 28);

        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(Utils.getInstance().getTimeMMDD(date));

                // The target field is chosen by the view's id rather than by Type. Only the two
                // bound date views update the submitted values.
                if (view.getId() == R.id.start_time) {
                    start = Utils.getInstance().getTime2(date);
                } else if (view.getId() == R.id.end_time) {
                    end = Utils.getInstance().getTime2(date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.blue1))
                .setSubmitColor(getResources().getColor(R.color.blue1))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.blue1))
                .isCenterLabel(false)
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .build();

        // The wheels open at the current moment within the range set above.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }


    private void postDate(String startTime, String endTime, String demand) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cloudCode", Utils.getInstance().getCloudCode());
        maps.put("companyCode", Utils.getInstance().getCompanyCode());
        // Concatenating with "" turns the operator value into a string for the map.
        maps.put("accountid", Utils.getInstance().getOperator() + "");
        maps.put("stime", startTime);
        maps.put("etime", endTime);
        // The base applied to: its cloud code (map), or the code of its building or company (other callers).
        maps.put("faceCloudCode", getIntent().getStringExtra("faceCloudCode"));
        // getStringExtra yields null when the launching intent lacks the extra, so the map may
        // carry null values.
        maps.put("buildcode", getIntent().getStringExtra("buildcode"));
        maps.put("demand", demand);
        joinPresenter.initData(maps, "api/company/applyfor");
    }
}
