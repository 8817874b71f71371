/*
 * Form for raising a service demand with another company. initPresent reads the operator, the
 * receiving company code and a default category from the intent, then asks for
 * "api/function/typelist"; backData turns that list into category names for the type picker.
 * initdata wires the clicks. Three SinglePicker dialogs set the demand type, company size and
 * demand period. The submit button checks size and period, trims the size label and posts
 * everything to "api/function/add"; that response closes the screen.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.QuaryAllServiceBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.UploadDemandPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadDemandActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.requirement_type)
    TextView tvRequirementType;
    @BindView(R.id.enterprise_num)
    TextView tvEnterpriseNum;
    @BindView(R.id.enterprise_time)
    TextView tvEnterpriseTime;
    @BindView(R.id.introduce)
    EditText etIntroduce;
    @BindView(R.id.btn)
    Button button;
    /**
     * Category picked from the type list; while empty, submission falls back to categoryName from
     * the intent.
     */
    String items = "";

    UploadDemandPresenter uploadDemandPresenter;

    /**
     * Category names from the typelist response; they are appended on each such response and form
     * the entries of the type picker.
     */
    List<String> data = new ArrayList<>();

    /**
     * Besides choosing a presenter, this method does the screen's setup and sends the first
     * request. It returns null, and the presenter stays in uploadDemandPresenter, which every
     * request here uses.
     */
    @Override
    protected BasePresenter initPresent() {
        operator = Utils.getInstance().getOperator();

        Intent intent = getIntent();
        // companycode in the intent is the receiving company and is sent as acceptcompanycode; the
        // sender's own code comes from Utils at submit time.
        acceptCompanycode = intent.getStringExtra("companycode");
        categoryName = intent.getStringExtra("categoryName");
        tvRequirementType.setText(categoryName);
        uploadDemandPresenter = new UploadDemandPresenter(this);

        HashMap<String, String> map = new HashMap<>();
        showProgress(true, "正在加载中....");
        uploadDemandPresenter.initData(map, "api/function/typelist");
        return null;
    }

    String acceptCompanycode = "";

    String peoplenum = "";
    String demandtime = "";
    int operator;

    String categoryName = "";

    @Override
    protected void initdata() {
        // Starting values come from whatever text the layout gives these views. If that text is
        // empty, the submit checks make the user pick from the dialogs first.
        peoplenum = tvEnterpriseNum.getText().toString().trim();
        tvEnterpriseNum.setText(peoplenum);

        demandtime = tvEnterpriseTime.getText().toString().trim();
        tvEnterpriseTime.setText(demandtime);


        button.setOnClickListener(this);
        tvRequirementType.setOnClickListener(this);
        tvEnterpriseNum.setOnClickListener(this);
        tvEnterpriseTime.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String name) {
        // The progress dialog is hidden for every response, including tags this method ignores.
        hideProgress();
        if ("api/function/typelist".equals(name)) {
            hideProgress();
            List<QuaryAllServiceBean> list = (List<QuaryAllServiceBean>) data;
            Log.d("davi","quaryAllServiceBean "+list);

            // A null list leaves data empty, so the type picker opens with no entries.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String bean = list.get(i).getCategoryname();
                    this.data.add(bean);
                }
            }
        } else if ("api/function/add".equals(name)) {
            hideProgress();
            // The screen closes on any "api/function/add" response; its content is not inspected.
            finish();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_upload_demand;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.requirement_type:
                SinglePicker<String> numberSinglePicker = new SinglePicker<>(this, data);
                numberSinglePicker.setCanceledOnTouchOutside(false);
                // Index 1 preselects the second entry of each picker, for example "10~99人" in the
                // company-size list.
                numberSinglePicker.setSelectedIndex(1);
                numberSinglePicker.setCycleDisable(true);
                numberSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        items = item;
                        tvRequirementType.setText(item);
                    }
                });
                numberSinglePicker.show();
                break;
            case R.id.enterprise_num:
                List<String> data1 = new ArrayList<>();
                data1.add("1~9人");
                data1.add("10~99人");
                data1.add("100~500人");
                SinglePicker<String> numberSinglePicker1 = new SinglePicker<>(this, data1);
                numberSinglePicker1.setCanceledOnTouchOutside(false);
                numberSinglePicker1.setSelectedIndex(1);
                numberSinglePicker1.setCycleDisable(true);
                numberSinglePicker1.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        peoplenum = item;
                        tvEnterpriseNum.setText(item);
                    }
                });
                numberSinglePicker1.show();
                break;
            case R.id.enterprise_time:
                List<String> data2 = new ArrayList<>();
                data2.add("一周内");
                data2.add("半月内");
                data2.add("一月内");
                SinglePicker<String> numberSinglePicker2 = new SinglePicker<>(this, data2);
                numberSinglePicker2.setCycleDisable(true);
                numberSinglePicker2.setCanceledOnTouchOutside(false);
                numberSinglePicker2.setSelectedIndex(1);
                numberSinglePicker2.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        demandtime = item;
                        tvEnterpriseTime.setText(demandtime);
                    }
                });
                numberSinglePicker2.show();
                break;
            // Only company size and period are checked; the type is optional because categoryName
            // stands in for it.
            case R.id.btn://如果提交保存了，则跳转界面
                for (int i = 0; i < data.size(); i++) {
                    items.equals(data.get(i));
                }
                if ("".equals(peoplenum)) {
                    MyToast.showToask("请选择企业规模");
                    return;
                }
                if ("".equals(demandtime)) {
                    MyToast.showToask("请选择需求周期");
                    return;
                }
                // The size is sent without the trailing "人": "100~500人" becomes "100~500". A value
                // that has already been stripped, for example after a repeated tap, has no "人" and
                // is left unchanged.
                if (peoplenum.lastIndexOf("人") >= 0) {
                    peoplenum = peoplenum.substring(0, peoplenum.lastIndexOf("人"));
                }
                String companycode = Utils.getInstance().getCompanyCode();
                //企业需求简介
                String introduce = etIntroduce.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                // Uses the picked type if there is one, otherwise the category name the screen was
                // opened with.
                map.put("demandtypename", "".equals(items) ? categoryName : items);
                map.put("peoplenum", peoplenum);
                map.put("demandtime", demandtime);
                map.put("requirement", introduce);
                map.put("companycode", companycode);
                // operator, the proposer's id from Utils, is sent as a decimal string.
                map.put("proposepeopleId", operator + "");
                map.put("acceptcompanycode", acceptCompanycode);
                showProgress(true, "正在加载中....");
                uploadDemandPresenter.initData(map, "api/function/add");
                break;
        }
    }
}
