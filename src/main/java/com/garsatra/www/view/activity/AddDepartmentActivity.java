/*
 * Creates a department from a typed name and a list of employees picked in AddEmployeeActivity. On
 * start it asks for the company's accounts, but uses the answer only to choose which of two panels
 * to show. Tapping add employee requires a name and opens the picker. The picker's result is
 * appended both to backData, which holds the raw records, and to addEmployeeRvBeanArrayList, which
 * holds the rows shown. The two lists stay index-aligned, and the delete and save branches depend
 * on that. Saving posts the name with the comma-joined account ids, and the page closes when the
 * response arrives.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.QueryNoDepartmentStaffBean;
import com.garsatra.www.presenter.AddDepartmentPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.AddEmployeeRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.AddEmployeeRvBean;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带头部的二级页面
 */
public class AddDepartmentActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.add_department_rv)
    RecyclerView addDepartmentRv;
    @BindView(R.id.fl_no_divided_employee)
    FrameLayout flNoDividedEmployee;
    @BindView(R.id.rl_divided_employee)
    RelativeLayout rlDividedEmployee;
    @BindView(R.id.input_department)
    EditText inputDepartment;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.tv_add_employee)
    TextView tvAddEmployee;
    @BindView(R.id.iv_add_department_empty)
    ImageView ivAddDepartmentEmpty;
    /**
     * Rows shown by the adapter; row i describes backData entry i, and each row's checked flag
     * decides what delete removes.
     */
    final List<AddEmployeeRvBean> addEmployeeRvBeanArrayList = new ArrayList<>();
    AddEmployeeRvAdapter addEmployeeRvAdapter;
    AddDepartmentPresenter addDepartmentPresenter;
    /**
     * Request code for the AddEmployeeActivity picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Records picked so far; their accids are what the save request sends.
     */
    ArrayList<QueryNoDepartmentStaffBean> backData = new ArrayList<>();



    @Override
    protected BasePresenter initPresent() {
        addDepartmentPresenter = new AddDepartmentPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        showProgress(true, "正在加载中....");
        addDepartmentPresenter.initData(map, "api/account/queryAccByCode");
        return addDepartmentPresenter;
    }

    @Override
    public int getView() {
        return R.layout.activity_add_department;
    }

    @Override
    protected void initdata() {
        TextView tv1 = (TextView) secondaryPageTitle.findViewById(R.id.tv1_seocond);
        inputDepartment.setHint("请输入部门名称");
        delete.setOnClickListener(this);
        preservation.setOnClickListener(this);
        tvAddEmployee.setOnClickListener(this);
        initAddDepartmentRv();

    }

    private void initAddDepartmentRv() {
        addDepartmentRv.setLayoutManager(new LinearLayoutManager(this));
        addEmployeeRvAdapter = new AddEmployeeRvAdapter(addEmployeeRvBeanArrayList, this);
        addDepartmentRv.setAdapter(addEmployeeRvAdapter);
        addEmployeeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) {
                    return;
                }
                AddEmployeeRvBean addEmployeeRvBean = addEmployeeRvBeanArrayList.get(position);
                // Flips only the tapped row and repaints its icon on the row view in place,
                // without notifying the adapter.
                addEmployeeRvBean.setChecked(!addEmployeeRvBean.isChecked());
                addEmployeeRvBeanArrayList.set(position, addEmployeeRvBean);
                ImageView addEmployeeItemSwitch = (ImageView) view.findViewById(R.id.add_employee_item_switch);
                addEmployeeItemSwitch.setImageResource(addEmployeeRvBean.isChecked() ? R.drawable.fiel_list_selected : R.drawable.single_election_normal);
            }
        });
    }

    /**
     * Shows exactly one of the two panels; any other PeopleType value leaves both as they are.
     */
    private void showRole(PeopleType peopleType) {
        switch (peopleType) {
            case NO_DIVIDED_EMPLOYEE:
                flNoDividedEmployee.setVisibility(View.VISIBLE);
                rlDividedEmployee.setVisibility(View.GONE);
                break;
            case DIVIDED_EMPLOYEE:
                flNoDividedEmployee.setVisibility(View.GONE);
                rlDividedEmployee.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Checked rows are gathered first and removed afterwards, so removing cannot shift
                // the indices the loop is still reading. For example, rows 0 and 2 checked out of
                // three leave only row 1 in both lists.
                List<QueryNoDepartmentStaffBean> list1 = new ArrayList<>();
                List<AddEmployeeRvBean> list2 = new ArrayList<>();
                for (int i = 0; i < addEmployeeRvBeanArrayList.size(); i++) {
                    if (addEmployeeRvBeanArrayList.get(i).isChecked()) {
                        list1.add(backData.get(i));
                        list2.add(addEmployeeRvBeanArrayList.get(i));
                    }
                }
                backData.removeAll(list1);
                addEmployeeRvBeanArrayList.removeAll(list2);
                addEmployeeRvAdapter.notifyDataSetChanged();
                break;
            case R.id.preservation:
                String substring = "";
                StringBuilder stringBuilder = new StringBuilder();
                final String et = inputDepartment.getText().toString().trim();
                if(TextUtils.isEmpty(et)){
                    MyToast.showToask("请输入部门");
                    return;
                }
                final HashMap<String, String> map = new HashMap<>();
                String companyCode = Utils.getInstance().getCompanyCode();
                int operator = Utils.getInstance().getOperator();
                // Appends one accid per shown row, each followed by a comma; row i reads backData
                // entry i, which holds only while both lists are aligned.
                for (int i = 0; i < addEmployeeRvBeanArrayList.size(); i++) {
                    stringBuilder.append(backData.get(i).getAccid()).append(",");
                }
                // Drops the trailing comma: accids 7 and 9 give "7,9,", lastIndexOf returns 3, and
                // the substring is "7,9". With no rows there is no comma, so ids is sent as an
                // empty string.
                if (stringBuilder.lastIndexOf(",") >= 0) {
                    substring = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
                }
                Log.d("davi", "substring "+substring);
                map.put("depname", et);
                map.put("companycode", companyCode);
                map.put("operator", operator + "");
                map.put("ids", substring);
                showProgress(true, "正在加载中....");
                addDepartmentPresenter.initData(map, "api/department/addDepartment");
                break;
            case R.id.tv_add_employee:
                // A name is required before employees can be picked, the same check that save
                // applies.
                if(TextUtils.isEmpty(inputDepartment.getText().toString().trim())){
                    MyToast.showToask("请输入部门");
                    return;
                }
                Intent intent = new Intent(this, AddEmployeeActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    @Override
    public void backData(Object obj, String url) {
        if ("api/account/queryAccByCode".equals(url)) {
            hideProgress();
            List<QueryNoDepartmentStaffBean> queryNoDepartmentStaffBean = (List<QueryNoDepartmentStaffBean>) obj;
            // A null list leaves both panels untouched; an empty list shows the no-employee panel
            // and any other list shows the employee panel.
            if (queryNoDepartmentStaffBean != null) {
                if (queryNoDepartmentStaffBean.size() == 0) {
                    showRole(PeopleType.NO_DIVIDED_EMPLOYEE);
                } else {
                    showRole(PeopleType.DIVIDED_EMPLOYEE);
                }
            }
        } else if (("api/department/addDepartment".equals(url))){
            // Progress is hidden only for the two requests handled here.
            hideProgress();
            NewCommonBean objs = (NewCommonBean)obj;
            ToastUtils.show("新增成功!");
            // The page closes once the department is stored, so the directory reloads with it.
            finish();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("davi", "requestCode "+requestCode +" resultCode"+resultCode);
        // A cancelled picker or a different request code leaves both lists unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // AddEmployeeActivity puts an ArrayList of its checked records under "backData"; if
            // the extra is missing it arrives as null and is ignored.
            ArrayList<QueryNoDepartmentStaffBean> chosen = (ArrayList<QueryNoDepartmentStaffBean>) data.getSerializableExtra("backData");
            if (chosen != null) {
                // keep backData index-aligned with the adapter list
                backData.addAll(chosen);
                for (int i = 0; i < chosen.size(); i++) {
                    // Null or empty head image, name and occupation become "", so the row never
                    // gets a null value.
                    AddEmployeeRvBean addEmployeeRvBean = new AddEmployeeRvBean(
                            TextUtils.isEmpty(chosen.get(i).getHeadimg())?"":chosen.get(i).getHeadimg(),
                            TextUtils.isEmpty(chosen.get(i).getUsername())?"":chosen.get(i).getUsername(),
                            TextUtils.isEmpty(chosen.get(i).getOccupationname())?"":chosen.get(i).getOccupationname());
                    addEmployeeRvBeanArrayList.add(addEmployeeRvBean);
                }
                // A full refresh is needed because several rows may have been appended at once.
                addEmployeeRvAdapter.notifyDataSetChanged();
            }

        }
    }
}
