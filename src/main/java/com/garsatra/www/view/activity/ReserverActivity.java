/*
 * Reservation form for one or more workplaces passed in through the intent extra "ListDate". Setup
 * first asks the presenter for a new contract number, then totals the places' prices, joins their
 * codes, pre-fills the contact fields and builds the coming-date picker. Presenter results come
 * back through backData, keyed by request name: the contract number fills the code label, and the
 * signing reply shows a tip dialog whose dismissal closes the screen. Submit checks the fields in
 * order, stops at the first problem, and otherwise sends the form with the shown contract code,
 * the total and the joined codes.
 */
package com.garsatra.www.view.activity;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AllWorkPlacesBean;
import com.garsatra.www.model.bean.ReseverCodeBean;
import com.garsatra.www.model.net.BaseResponse;
import com.garsatra.www.presenter.ReserverPresent;
import com.garsatra.www.view.adapter.ReserverAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.listener.DialogLifeCycleListener;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserverActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.reserver_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.customer)
    EditText customer;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.coming_time)
    TextView comingTime;
    @BindView(R.id.expire_time)
    TextView expire_time;
    @BindView(R.id.reserve_comment)
    EditText reserve_comment;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.resever_btn)
    Button resever_btn;
    @BindView(R.id.cancel_btn)
    Button cancel_btn;


    ReserverPresent reserverPresent;

    /**
     * Only the first entry's item code is sent, both when requesting the contract number and on
     * signing.
     */
    List<AllWorkPlacesBean.DataBean> backList;


    @Override
    protected ReserverPresent initPresent() {
        reserverPresent = new ReserverPresent(this);
        // The extra must be present and non-empty because the first entry is read right away; a
        // null or empty list fails here.
        backList = (List<AllWorkPlacesBean.DataBean>) getIntent().getSerializableExtra("ListDate");
        Map<String, String> map = new HashMap<>();
        map.put("itemcode", backList.get(0).getItemcode() + "");
        // The contract-number request goes out before initdata runs; its reply arrives in backData
        // under this same name.
        reserverPresent.initData(map, "m.contractNo.create");
        return null;
    }


    @Override
    protected void initdata() {

        // Sums prices and joins codes with a trailing comma: two places priced "1200" and "800"
        // with codes A1 and B2 give totalPrice 2000.0 and workNumber "A1,B2,". parseDouble throws
        // on a price that is not numeric.
        for (int i = 0; i < backList.size(); i++) {
            totalPrice += Double.parseDouble(backList.get(i).getWpprice());
            workNumber += backList.get(i).getWpcode() + ",";
        }
        // For the case above this shows "总计:2000.0元", since concatenating a Double keeps its
        // decimal part.
        secondaryPageTitle.tv2.setText("总计:"+totalPrice+"元");
        name.setText(Utils.getInstance().getUserName());
        comingTime.setOnClickListener(this);
        expire_time.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        resever_btn.setOnClickListener(this);
        // 声明GridLayoutManager，其中参数2为每行显示个数
        GridLayoutManager manager = new GridLayoutManager(ReserverActivity.this, 2);
        mRecyclerView.setLayoutManager(manager);
        ReserverAdapter adapter = new ReserverAdapter(backList);
        mRecyclerView.setAdapter(adapter);
        // Customer and phone default to the logged-in user's name and telephone and can still be
        // edited before submit.
        customer.setText(Utils.getInstance().getUserName());
        phone.setText(Utils.getInstance().getTelephone());
        // The coming-date picker is built once here, while the expiry picker is rebuilt on each
        // tap.
        initTimePicker();
    }

    @Override
    public void backData(Object date, String getTpeye) {

        if (getTpeye.equals("m.contractNo.create")) {
            Response<BaseResponse<ReseverCodeBean>> response = (Response<BaseResponse<ReseverCodeBean>>) date;
            if (response != null) {
                String codenumer = response.body().date.getContractNo();
                // The number is shown with a "Y" prefix, so 123 reads "Y123"; this label text is
                // what submit later sends as reservecd.
                code.setText("Y" + codenumer);
            }
        } else if (getTpeye.equals("m.contract.signing")) {
            Response<BaseResponse<String>> response = (Response<BaseResponse<String>>) date;
            if (response != null) {
                // Status "1" means success; any other value shows the failure tip.
                if (response.body().status.equals("1")) {
                    TipDialog.show(ReserverActivity.this, "预定成功", 0, 2).setDialogLifeCycleListener(new DialogLifeCycleListener() {
                        @Override
                        public void onCreate(Dialog dialog) {

                        }

                        @Override
                        public void onShow(Dialog dialog) {
                        }

                        @Override
                        public void onDismiss() {
                            // Success and failure both set result code 1001 and close the screen
                            // once the tip is dismissed, so the caller gets the same code either
                            // way.
                            ReserverActivity.this.setResult(1001);
                            ReserverActivity.this.finish();
                        }
                    });
                } else {
                    TipDialog.show(ReserverActivity.this, "预定失败", 0, 2).setDialogLifeCycleListener(new DialogLifeCycleListener() {
                        @Override
                        public void onCreate(Dialog dialog) {

                        }

                        @Override
                        public void onShow(Dialog dialog) {
                        }

                        @Override
                        public void onDismiss() {
                            ReserverActivity.this.setResult(1001);
                            ReserverActivity.this.finish();
                        }
                    });
                }

                // The selection list is emptied as soon as a signing reply arrives, before the tip
                // is dismissed.
                backList.clear();
            }
        }

    }

    @Override
    public void hideProgress() {
        WaitDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1_seocond:
                finish();
                break;
            case R.id.coming_time:
                // The label is handed to the picker so that its selection callback can write into
                // it.
                pvTime.show(comingTime);
                break;
            case R.id.expire_time:
                // Rebuilt each time so the start of its range follows the latest coming date
                // chosen.
                initTimePicker2(selcetTime);
                pvTime1.show(expire_time);
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.resever_btn:
                // Checks run in order and stop at the first failure: company, customer, phone
                // format, coming date, expiry date, then date order; only the first three move
                // focus to the field.
                if (TextUtils.isEmpty(company.getText().toString().trim())) {
                    ToastUtils.show("请输入公司名");
                    company.requestFocus();
                } else if (TextUtils.isEmpty(customer.getText().toString().trim())) {
                    ToastUtils.show("请输入预约人");
                    customer.requestFocus();
                } else if (!Utils.getInstance().isMobileNO(phone.getText().toString().trim())) {
                    ToastUtils.show("请输入正确手机号");
                    phone.requestFocus();
                } else if (TextUtils.isEmpty(comingTime.getText().toString().trim()) || comingTime.getText().toString().trim().equals("请选择入驻时间")) {
                    ToastUtils.show("请选择入驻时间");
                } else if (TextUtils.isEmpty(expire_time.getText().toString().trim())
                        || expire_time.getText().toString().trim().equals("请选择到期时间")) {
                    ToastUtils.show("请选择到期时间");
                } else if (!Utils.getInstance().compareDate(comingTime.getText().toString().trim(), expire_time.getText().toString().trim())) {
                    ToastUtils.show("入驻时间不能大于到期时间");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // Fixed values such as rtype, info_source, deposit, actual_price and discounts
                    // are sent as they are; service_charge carries the summed price and wps the
                    // comma-joined codes.
                    params.put("accountid", Utils.getInstance().getOperator() + "");
                    params.put("rtype", "1");
                    params.put("itemcode", backList.get(0).getItemcode() + "");
                    params.put("info_source", "9");
                    params.put("buildcode", Utils.getInstance().getBuildingCode());
                    // Sends the label text, including its "Y" prefix.
                    params.put("reservecd", code.getText() + "");
                    params.put("reserve_comment", reserve_comment.getText() + "");
                    params.put("customer", customer.getText() + "");
                    params.put("phone", phone.getText() + "");
                    params.put("company", company.getText() + "");
                    params.put("deposit", "0");
                    params.put("actual_price", "0");
                    params.put("service_charge", totalPrice + "");
                    params.put("discounts", "0");

                    params.put("wps", workNumber);
                    params.put("coming_time", comingTime.getText().toString().trim());
                    params.put("expire_time", expire_time.getText().toString().trim());

                    reserverPresent.initData(params, "m.contract.signing");
                }
                break;

        }
    }

    Double totalPrice = 0.0;
    String workNumber = "";
    /**
     * Last coming date chosen, in the getTime5 format that initTimePicker2 splits on "-"; null
     * until a date is picked.
     */
    String selcetTime;

    private TimePickerView pvTime, pvTime1;

    private void initTimePicker() {
        // Calendar的月份是从0-11的；setRangDate控制起始终止时间
        String currentYearMonthDay = Utils.getInstance().getCurrentYearMonthDay();
        String[] datestr = currentYearMonthDay.split("-");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar.getInstance().set(Integer.valueOf(datestr[0]), Integer.valueOf(datestr[1]), Integer.valueOf(datestr[2]));
        // The upper bound of the selectable range is fixed; Calendar months count from 0, so 11 is
        // the last month.
        endDate.set(2040, 11, 28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view passed to show() comes back as v, so the date goes into whichever label
                // opened the picker.
                TextView tv_name = (TextView) v;
                tv_name.setText(Utils.getInstance().getTime5(date));
                // Also kept so the expiry picker can start its range at this date.
                selcetTime = Utils.getInstance().getTime5(date);
            }

        }).setSubmitColor(getResources().getColor(R.color.blue1))
                .setCancelColor(getResources().getColor(R.color.blue1))
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();


    }

    private void initTimePicker2(String selcetTime) {
        // Calendar的月份是从0-11的；起始时间为已选的入驻时间，未选时为当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // Tests the field while splitting the parameter; onClick passes the field, so both hold
        // the same value. With no coming date chosen, the range starts today.
        if (!TextUtils.isEmpty(this.selcetTime)) {
            String[] datestr = selcetTime.split("-");
            // The month is lowered by one because Calendar months are zero-based: a month part of
            // 3 becomes Calendar month 2.
            selectedDate.set(Integer.valueOf(datestr[0]), Integer.valueOf(datestr[1]) - 1, Integer.valueOf(datestr[2]));
            startDate = selectedDate;
        }

        pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView tv_name = (TextView) v;
                // Only the label is updated; submit reads the expiry date back from the label.
                tv_name.setText(Utils.getInstance().getTime5(date));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue1))
                .setCancelColor(getResources().getColor(R.color.blue1))
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)
                .build();

    }


    @Override
    public int getView() {
        return R.layout.activity_reserver;
    }
}
