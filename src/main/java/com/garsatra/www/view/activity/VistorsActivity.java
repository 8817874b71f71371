/*
 * Runs the visitor-invitation screen. A staff level of 0 shows a panel whose button opens
 * EnterpriseJoinCommunityActivity; any other level shows the form. The date picker in setTime
 * fills the label and two time strings. The submit click checks the name and the date, then hands
 * name, telephone and both time strings to VistorsQrCodeActivity as extras. The popup code needs
 * initView to inflate view before showDropDown first builds mPopup, because the popup captures
 * that view when it is created.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.adapter.TimePopupAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VistorsActivity extends SecondBaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.time_option)
    TextView timeOption;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.telephone)
    EditText telephone;
    /**
     * PopupWindow的View视图
     */
    private View view;
    /**
     * 下啦框弹出
     */
    private PopupWindow mPopup;
    @BindView(R.id.tourist)
    LinearLayout llTourist;
    @BindView(R.id.to_move_into)
    Button toMoveInto;
    @BindView(R.id.content)
    LinearLayout llContent;
    /**
     * Both strings stay empty until a date is picked, and the submit check tests exactly that.
     * strTime holds the display form of the date, and strTime1 holds the same date with a fixed
     * time of day.
     */
    String strTime = "";
    String strTime1 = "";
    /**
     * Refreshed from the field on every submit click; it may be empty, because only the name and
     * the date are checked.
     */
    String strTelephone = "";
    /**
     * Only ever set to false here, in onDismiss.
     */
    Boolean flag = false;

    @Override
    protected void initdata() {
        btn.setOnClickListener(this);
        timeOption.setOnClickListener(this);
    }

    @Override
    protected BasePresenter initPresent() {

        // These calls use bound views, so this runs only after binding. The move-in button gets
        // its listener only in the level-0 branch, the one case where its panel is visible.
        // Returning null leaves the screen without a presenter, and backData does nothing.
        if (Utils.getInstance().getStaffLevel() != 0) {// 员工
            llContent.setVisibility(View.VISIBLE);
            llTourist.setVisibility(View.GONE);
        } else { //游客
            llContent.setVisibility(View.GONE);
            llTourist.setVisibility(View.VISIBLE);
            toMoveInto.setOnClickListener(this);
        }
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_vistor;
    }

    @Override
    public void backData(Object obj, String method) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_option:
                setTime();
                break;
            case R.id.btn:
                String strName = name.getText().toString().trim();
                strTelephone = telephone.getText().toString().trim();
                // Checks run in order: an empty trimmed name is reported first, then a missing
                // date. The extra keys must match what VistorsQrCodeActivity reads (strName,
                // strTelephone and strTime1); strTime is sent but not read there.
                if (TextUtils.isEmpty(strName)) {
                    MyToast.showToask("姓名不能为空");
                } else if ("".equals(strTime) || "".equals(strTime1)) {
                    MyToast.showToask("请选择时间");
                } else {
                    Intent intent = new Intent(this, VistorsQrCodeActivity.class);
                    intent.putExtra("strName", strName);
                    intent.putExtra("strTelephone", strTelephone);
                    intent.putExtra("strTime", strTime);
                    intent.putExtra("strTime1", strTime1);
                    startActivity(intent);
                }
                break;
            case R.id.to_move_into:
                startActivity(new Intent(this, EnterpriseJoinCommunityActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 设置时间
     */
    private void setTime() {
        //设置日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. These values are only logged;
        // the picker below uses fixed dates.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        Log.d("davi", "year " + year);
        Log.d("davi", "month " + month);
        Log.d("davi", "day " + day);
        Log.d("davi", "hour " + hour);
        Log.d("davi", "minute " + minute);

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The range and the first selection are fixed dates, not today. Selectable dates run from
        // 2016-8-29 to 2111-1-11, and the wheel opens on 2017-10-14, which lies inside that range.
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2016, 8, 29);
        picker.setSelectedItem(2017, 10, 14);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Built from the picker's strings. For example, "2017", "10", "14" gives the label
                // 2017-10-14 and strTime1 "2017-10-14 12:05:05". Any zero padding comes from the
                // picker.
                timeOption.setText(year + "-" + month + "-" + day);
                strTime = year + "年" + month + "月" + day + "日";
                strTime1 = year + "-" + month + "-" + day + " 12:05:05";
            }
        });
        picker.show();
    }

    /**
     * 下啦框隐藏调整UP箭头
     */
    private void hideTime() {
        // Loads the arrow drawable and sizes its bounds to its minimum width and height; the
        // drawable is not attached to any view here.
        Drawable drawable = getResources().getDrawable(R.drawable.time_arror);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * 显示PopupWindow
     */
    protected void showDropDown() {
        // The popup is built once and reused on later calls; it wraps whatever view holds at that
        // moment and is anchored below relativeLayout.
        if (mPopup == null) {
            mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置是否允许点击PopupWindow之外其他组件,如果不设置,PopupWindow出现的时候就不能点击它之外的其他view组件,不行.
            mPopup.setFocusable(false);
            mPopup.setOutsideTouchable(false);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        //设置消失的监听
        mPopup.setOnDismissListener(this);
        mPopup.showAsDropDown(relativeLayout);
    }

    /**
     * 初始化下俩款中的视图
     */
    private void initView() {
        // The list holds four fixed strings, and every position from 0 to 3 just dismisses the
        // popup.
        view = View.inflate(this, R.layout.time_popup_page, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.time_popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<String> data = new ArrayList<>();
        data.add("测试数据0");
        data.add("测试数据1");
        data.add("测试数据2");
        data.add("测试数据3");
        TimePopupAdapter timePopupAdapter = new TimePopupAdapter(data);
        recyclerView.setAdapter(timePopupAdapter);
        //点击事件
        timePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click that Utils.isFastClick flags is ignored, so the popup stays open.
                if (Utils.isFastClick()) {
                    return;
                }
                switch (position) {
                    case 0:
                        mPopup.dismiss();
                        break;
                    case 1:
                        mPopup.dismiss();
                        break;
                    case 2:
                        mPopup.dismiss();
                        break;
                    case 3:
                        mPopup.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        hideTime();
        flag = false;
    }
}
