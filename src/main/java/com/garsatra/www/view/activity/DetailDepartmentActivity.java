/*
 * Shows one department's members and lets the user rename the department, add members, remove
 * checked members or delete the department, sending each request through AddDepartmentPresenter.
 * initdata reads the department name and id from the launching Intent and, when a name is present,
 * asks the server for the department's members. Replies come back through backData, which picks a
 * branch by API path. Two lists are kept in step: backDataAll holds the server beans and
 * addEmployeeRvBeanArrayList holds the rows the adapter draws, and every add or removal touches
 * both, so index i means the same person in each. Saving, removing and deleting each show a
 * progress dialog that the matching backData branch hides.
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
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
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailDepartmentActivity extends SecondBaseActivity implements View.OnClickListener {
    /**
     * companyCode is set in initPresent; departmentName and depid come from the Intent extras of
     * the same names and are sent as request parameters.
     */
    String companyCode, departmentName, depid;
    @BindView(R.id.tv_add_employee)
    TextView tvAddEmployee;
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
    AddDepartmentPresenter addDepartmentPresenter;
    /**
     * The adapter is built on this same list instance, so any change here appears after
     * notifyDataSetChanged.
     */
    final List<AddEmployeeRvBean> addEmployeeRvBeanArrayList = new ArrayList<>();
    AddEmployeeRvAdapter addEmployeeRvAdapter;
    public static final int REQUEST_CODE = 100;
    /**
     * Server beans in the same order as addEmployeeRvBeanArrayList; saving and removing read
     * account ids from here by row index.
     */
    ArrayList<QueryNoDepartmentStaffBean> backDataAll = new ArrayList<>();
    /**
     * Comma-joined account ids of the members last confirmed for removal; it is set just before
     * removeStaffFromDepartment reads it.
     */
    String ids = "";

    @Override
    protected BasePresenter initPresent() {
        // Kept in a field as well as returned, because initdata and the click handlers call the
        // presenter directly; initdata also relies on companyCode being set here.
        addDepartmentPresenter = new AddDepartmentPresenter(this);
        companyCode = Utils.getInstance().getCompanyCode();
        return addDepartmentPresenter;
    }

    @Override
    protected void initdata() {
        TextView title = (TextView) secondaryPageTitle.findViewById(R.id.tv1_seocond);
        ImageView deleteDepartment = (ImageView) secondaryPageTitle.findViewById(R.id.iv2_second);
        // The title bar's second icon becomes the delete-department button, and its id iv2_second
        // is the case onClick matches.
        deleteDepartment.setVisibility(View.VISIBLE);
        deleteDepartment.setImageResource(R.drawable.delete_partment);
        deleteDepartment.setOnClickListener(this);
        Intent intent = getIntent();
        departmentName = intent.getStringExtra("departmentName");
        depid = intent.getStringExtra("depid");
        // A missing or empty name skips the title, the input text and the member query, so the
        // list starts empty.
        if (departmentName != null && !departmentName.equals("")) {
            title.setText(departmentName);
            inputDepartment.setText(departmentName);
            //部门下人员
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("depid", depid);
            stringStringHashMap.put("companycode", companyCode);
            showProgress(true, "正在加载中....");
            // The reply arrives in backData under this same path and fills both lists.
            addDepartmentPresenter.initData(stringStringHashMap, "api/account/queryAccByDep");
        }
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
                // Taps in quick succession are dropped, so a double tap does not toggle the check
                // twice.
                if (Utils.isFastClick()) {
                    return;
                }
                AddEmployeeRvBean addEmployeeRvBean = addEmployeeRvBeanArrayList.get(position);
                // Only the checked flag changes; the tapped row's icon is swapped directly instead
                // of rebinding the row through the adapter.
                addEmployeeRvBean.setChecked(!addEmployeeRvBean.isChecked());
                addEmployeeRvBeanArrayList.set(position, addEmployeeRvBean);
                ImageView is_selected = (ImageView) view.findViewById(R.id.add_employee_item_switch);
                is_selected.setImageResource(addEmployeeRvBean.isChecked() ? R.drawable.fiel_list_selected : R.drawable.single_election_normal);

            }
        });
    }

    /**
     * Switches between the no-member panel and the member-list panel; any other PeopleType value
     * changes nothing.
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
    public int getView() {
        return R.layout.activity_add_department;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_employee:
                // The picked staff come back in onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, AddEmployeeActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                //跳转到addEmployeeActivity
                break;
            case R.id.preservation:
                StringBuilder stringBuilder = new StringBuilder();
                // The trimmed input is the new name; a blank input stops here with a toast, before
                // any request is sent.
                String departmentName = inputDepartment.getText().toString().trim();
                if (TextUtils.isEmpty(departmentName)) {
                    MyToast.showToask("请输入部门");
                    return;
                }
                HashMap<String, String> stringStringHashMap1 = new HashMap<>();
                Utils.getInstance().getCompanyCode();
                int operator = Utils.getInstance().getOperator();

                Log.d("davi", "addEmployeeRvBeanArrayList " + addEmployeeRvBeanArrayList);
                Log.d("davi", "backDataAll " + backDataAll);
                // Takes the account id of every row, checked or not, so the request lists every
                // member currently shown; this reads backDataAll by the row index, which the two
                // lists being kept in step allows.
                for (int i = 0; i < addEmployeeRvBeanArrayList.size(); i++) {
                    stringBuilder.append(backDataAll.get(i).getAccid());
                    stringBuilder.append(",");
                }

                String s = "";
                // Drops the trailing comma, e.g. ids 12 and 34 build "12,34," and become "12,34";
                // with no rows there is no comma, and ids goes out as an empty string.
                int i = stringBuilder.lastIndexOf(",");
                if (i >= 0) {
                    s = stringBuilder.substring(0, stringBuilder.lastIndexOf(","));
                }
                stringStringHashMap1.put("depname", departmentName);
                stringStringHashMap1.put("depid", depid);
                stringStringHashMap1.put("operator", operator + "");
                stringStringHashMap1.put("ids", s);
                showProgress(true, "正在加载中....");
                // backData answers this path with a toast and closes the screen.
                addDepartmentPresenter.initData(stringStringHashMap1, "api/department/updateDepartment");
                break;
            case R.id.iv2_second:
                //删除部门
                SelectDialog.show(this, "删除", "确定删除“" + DetailDepartmentActivity.this.departmentName + "”部门?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("id", depid);
                        showProgress(true, "正在加载中....");
                        // backData closes the screen when this path replies.
                        addDepartmentPresenter.initData(stringStringHashMap, "api/department/delDepartment");
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.delete:
                //如何获取选中项
                final List<QueryNoDepartmentStaffBean> backBeanList = new ArrayList<QueryNoDepartmentStaffBean>();
                final List<AddEmployeeRvBean> selectList = new
                        ArrayList<AddEmployeeRvBean>();
                StringBuilder stringBuilder1 = new StringBuilder();
                Log.d("davi", "backDataAll " + backDataAll);
                // Each checked row is collected together with the server bean at the same index,
                // so both lists can later be pruned by object.
                for (int i1 = 0; i1 < addEmployeeRvBeanArrayList.size(); i1++) {
                    if (addEmployeeRvBeanArrayList.get(i1).isChecked()) {
                        stringBuilder1.append(backDataAll.get(i1).getAccid());
                        stringBuilder1.append(",");
                        backBeanList.add(backDataAll.get(i1));
                        selectList.add(addEmployeeRvBeanArrayList.get(i1));
                    }
                }
                Log.d("davi", "stringBuilder " + stringBuilder1.toString());
                String selectIds = "";
                int i1 = stringBuilder1.lastIndexOf(",");
                if (i1 >= 0) {
                    selectIds = stringBuilder1.substring(0, i1);
                }
                // An empty selectIds means nothing was checked, so only a toast is shown and no
                // dialog opens.
                if (selectIds.equals("")) {
                    MyToast.showToask("你没有选择");
                } else {
                    final String finalSelectIds = selectIds;
                    SelectDialog.show(this, "将所选员工移除本部门?", null, "移除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //成功移除
                            backDataAll.removeAll(backBeanList);
                            // Together with the line above, the rows leave both lists and the list
                            // redraws as soon as the user confirms, before the server replies.
                            addEmployeeRvBeanArrayList.removeAll(selectList);
                            addEmployeeRvAdapter.notifyDataSetChanged();

                            // Passes the selection through the field, because
                            // removeStaffFromDepartment reads ids rather than taking a parameter.
                            ids = finalSelectIds;
                            removeStaffFromDepartment();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends whatever is in ids, so callers must set that field first.
     */
    private void removeStaffFromDepartment() {
        HashMap<String, String> params = new HashMap<>();
        Log.d("Davi", "ids " + ids);
        params.put("ids", ids);
        showProgress(true, "正在加载中....");
        addDepartmentPresenter.initData(params, "api/account/updataDepByAccid");
    }

    @Override
    public void backData(Object o, String api) {
        // Each branch matches one API path; a reply for any other path does nothing.
        if ("api/account/queryAccByCode".equals(api)) {
            hideProgress();
            // A null list leaves both panels as they are; an empty list shows the no-member panel,
            // otherwise the member list is shown.
            List<QueryNoDepartmentStaffBean> queryNoDepartmentStaffBean = (List<QueryNoDepartmentStaffBean>) o;
            Log.d("davi", "queryNoDepartmentStaffBean " + queryNoDepartmentStaffBean);
            if (queryNoDepartmentStaffBean != null) {
                if (queryNoDepartmentStaffBean.size() == 0) {
                    showRole(PeopleType.NO_DIVIDED_EMPLOYEE);
                } else {
                    showRole(PeopleType.DIVIDED_EMPLOYEE);
                }
            }
        } else if ("api/account/queryAccByDep".equals(api)) {
            hideProgress();
            List<QueryNoDepartmentStaffBean> dateBeanList = (List<QueryNoDepartmentStaffBean>) o;
            if (dateBeanList != null) {
                Log.d("davi", "dateBeanList " + dateBeanList);
                // Appends rather than replaces, so the beans and rows grow in step; missing or
                // empty text fields become "" in the row.
                backDataAll.addAll(dateBeanList);
                for (int i = 0; i < dateBeanList.size(); i++) {
                    addEmployeeRvBeanArrayList.add(new AddEmployeeRvBean(TextUtils.isEmpty(dateBeanList.get(i).getHeadimg()) ? "" : dateBeanList.get(i).getHeadimg(), TextUtils.isEmpty(dateBeanList.get(i).getUsername()) ? "" : dateBeanList.get(i).getUsername(), TextUtils.isEmpty(dateBeanList.get(i).getOccupationname()) ? "" : dateBeanList.get(i).getOccupationname()));
                }
                addEmployeeRvAdapter.notifyDataSetChanged();
            }
        } else if ("api/account/updataDepByAccid".equals(api)) {
            hideProgress();
            // The result is only logged; the rows were already removed locally when the user
            // confirmed.
            NewCommonBean deleteStaffUnderDepartmentBean = (NewCommonBean) o;
            Log.d("davi", "deleteStaffUnderDepartmentBean " + deleteStaffUnderDepartmentBean);
        } else if ("api/department/updateDepartment".equals(api)) {
            hideProgress();
            // The returned bean is not inspected before the success toast and finish.
            NewCommonBean baseBean = (NewCommonBean) o;
            MyToast.showToask("修改成功");
            finish();
        } else if ("api/department/delDepartment".equals(api)) {
            hideProgress();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("davi", "requestCode " + requestCode + " resultCode" + resultCode);
        // Only a RESULT_OK reply to REQUEST_CODE is read; cancelling AddEmployeeActivity changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {//如果是添加员工界面传递回来
            // Picked staff arrive as a serializable list under "backData" and are appended to both
            // lists in the same order; unlike the queryAccByDep branch, the fields are passed on
            // without replacing empty values with "".
            ArrayList<QueryNoDepartmentStaffBean> backData = (ArrayList<QueryNoDepartmentStaffBean>) data.getSerializableExtra("backData");
            if (backData != null) {
                backDataAll.addAll(backData);
                for (int i = 0; i < backData.size(); i++) {
                    addEmployeeRvBeanArrayList.add(new AddEmployeeRvBean(backData.get(i).getHeadimg(), backData.get(i).getUsername(), backData.get(i).getOccupationname()));
                }
                addEmployeeRvAdapter.notifyDataSetChanged();
            }
        }
    }
}
