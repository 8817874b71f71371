/*
 * Lets the user pick employees from the company's account list and hands the picked records back
 * to the caller. initPresent requests the accounts for the company code. backData keeps the raw
 * records in dateBean and appends one display row per record to data in the same order, so row i
 * stands for record i. Taps toggle a row's checked flag. Tapping the title bar's second text view
 * collects the checked records into an ArrayList and returns it under the "backData" extra with
 * RESULT_OK.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.QueryNoDepartmentStaffBean;
import com.garsatra.www.presenter.AddDepartmentPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.AddEmployeeRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.AddEmployeeRvBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带头部的二级页面
 */
public class AddEmployeeActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.add_employee_rv)
    RecyclerView addEmployeeRv;
    /**
     * Display rows; index i matches dateBean index i.
     */
    final List<AddEmployeeRvBean> data = new ArrayList<>();
    AddEmployeeRvAdapter addEmployeeRvAdapter;
    /**
     * Raw records from the last account query; checked rows are mapped back to these by index.
     */
    List<QueryNoDepartmentStaffBean> dateBean;
    AddDepartmentPresenter addDepartmentPresenter;
    @Override
    protected BasePresenter initPresent() {
        addDepartmentPresenter = new AddDepartmentPresenter(this);
        HashMap map = new HashMap();
        String companyCode = Utils.getInstance().getCompanyCode();
        Log.d("davi", "companyCode " + companyCode);
        map.put("companyCode", companyCode);
        addDepartmentPresenter.initData(map, "api/account/queryAccByCode");
        return addDepartmentPresenter;
    }

    @Override
    public int getView() {
        return R.layout.activity_add_employee;
    }

    @Override
    protected void initdata() {
        // The title bar's second text view serves as the confirm control and is handled in
        // onClick.
        TextView tv2 = (TextView) secondaryPageTitle.findViewById(R.id.tv2_seocond);
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv2.setOnClickListener(this);
        initAddEmployeeRv();
    }


    private void initAddEmployeeRv() {
        addEmployeeRv.setLayoutManager(new LinearLayoutManager(this));
        addEmployeeRvAdapter = new AddEmployeeRvAdapter(data, this);
        addEmployeeRv.setAdapter(addEmployeeRvAdapter);
        addEmployeeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) {
                    return;
                }
                AddEmployeeRvBean addEmployeeRvBean = data.get(position);
                // Flips the row and repaints only its icon on the tapped view, so no adapter
                // refresh is needed.
                addEmployeeRvBean.setChecked(!addEmployeeRvBean.isChecked());
                data.set(position, addEmployeeRvBean);
                ImageView addEmployeeItemSwitch = (ImageView) view.findViewById(R.id.add_employee_item_switch);
                addEmployeeItemSwitch.setImageResource(addEmployeeRvBean.isChecked() ? R.drawable.fiel_list_selected : R.drawable.single_election_normal);
            }
        });
    }

    @Override
    public void backData(Object obj, String url) {
        if ("api/account/queryAccByCode".equals(url)) {
            hideProgress();
            List<QueryNoDepartmentStaffBean> queryNoDepartmentStaffBean = (List<QueryNoDepartmentStaffBean>) obj;
            Log.d("davi", "queryNoDepartmentStaffBean " + queryNoDepartmentStaffBean);
            // A null response leaves the list empty.
            if (queryNoDepartmentStaffBean != null) {
                dateBean = queryNoDepartmentStaffBean;
                for (int i = 0; i < dateBean.size(); i++) {
                    // Null or empty head image, name and occupation become "" before the row is
                    // built.
                    AddEmployeeRvBean addEmployeeRvBean = new AddEmployeeRvBean(
                            TextUtils.isEmpty(dateBean.get(i).getHeadimg()) ? "" : dateBean.get(i).getHeadimg(),
                            TextUtils.isEmpty(dateBean.get(i).getUsername()) ? "" : dateBean.get(i).getUsername(),
                            TextUtils.isEmpty(dateBean.get(i).getOccupationname()) ? "" : dateBean.get(i).getOccupationname());
                    data.add(addEmployeeRvBean);
                }
                addEmployeeRvAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv2_seocond:
                ArrayList<QueryNoDepartmentStaffBean> list = new ArrayList<>();
                // Collects the record behind each checked row: for example, rows 1 and 3 checked
                // return dateBean entries 1 and 3, in that order. With nothing checked, an empty
                // list is still returned with RESULT_OK.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        list.add(dateBean.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("backData", list);
                Log.d("davi", "backData " + list);
                // AddDepartmentActivity reads this list only when the result is RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}
