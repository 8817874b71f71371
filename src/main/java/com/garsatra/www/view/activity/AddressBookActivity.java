/*
 * Shows the company address book as an expandable, one-column list of groups and their members,
 * controlled by home-menu entries. initdata builds the adapter and sets the red dot, the
 * first-visit mask and the add-department icon from stored flags and menu entries. onStart asks
 * the presenter for the full list, and backData relabels groups and fills the adapter. When the
 * activity is opened with comeFrom set to NewApprovalActivity, the current operator is taken out
 * of the list, and tapping a member returns that member to the caller as the result.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.presenter.AddressBookPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.AddressBookRvExpandableAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Not bound by annotation; initAddressBookRv looks it up in the secondary page title.
     */
    private ImageView addDepartment;

    /**
     * The red-dot marker. It stays hidden once first_red_dot has been stored as false.
     */
    @BindView(R.id.red_dot)
    View view;
    /**
     * Caller tag read from the intent. Only the value NewApprovalActivity changes behaviour, in
     * backData.
     */
    String comeFrom;

    @BindView(R.id.mask)
    ImageView mask;


    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;//加载布局
    /**
     * Menu entry for code 00021. Its show value decides whether the empty state is shown here and
     * whether onStart sends the request.
     */
    HomeMenuBean content;

    AddressBookPresenter addressBookPresenter;

    private AddressBookRvExpandableAdapter addressBookRvExpandableAdapter;
    @Override
    protected BasePresenter initPresent() {
        addressBookPresenter=new AddressBookPresenter(this);
        return addressBookPresenter;
    }

    @Override
    protected void initdata() {
        comeFrom = getIntent().getStringExtra("comeFrom");
        initAddressBookRv();

    }

    private void initAddressBookRv() {


        addDepartment = (ImageView) secondaryPageTitle.findViewById(R.id.iv2_second);

        addDepartment.setOnClickListener(this);
        addressBookRvExpandableAdapter = new AddressBookRvExpandableAdapter(this);





        content = Utils.getInstance().getHomeMenu("00021");


        // Only the literal "false" shows the empty state, and onStart loads data only for the
        // literal "true". Any other value leaves the list showing but never loaded.
        if (content.getShow().equals("false")) {

            mLoadingLayout.showEmpty();
        } else {

            if (!SharedPreferenceUtil.getInstance().getBoolean("first_red_dot", true)) {
                view.setVisibility(View.GONE);
            }

            // first_into defaults to false, so the mask overlay appears on every visit until it is
            // tapped, which stores true.
            if (!SharedPreferenceUtil.getInstance().getBoolean("first_into", false)) {
                mask.setVisibility(View.VISIBLE);
                mask.setOnClickListener(this);
            }



        }




        // This runs after the branch above and overrides its dot visibility. When 00023 is "true"
        // the dot shows only while first_red_dot has not been cleared.
        if (Utils.getInstance().getHomeMenu("00023").getShow().equals("true")) {
            view.setVisibility(SharedPreferenceUtil.getInstance().getBoolean("first_red_dot", true) ? View.VISIBLE : View.GONE);
            addDepartment.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            addDepartment.setVisibility(View.GONE);
        }
        if (Utils.getInstance().getHomeMenu("00022").getShow().equals("true")) {
            // Passes the 00022 entry's show flag to setArror: true only for the literal "true".
            addressBookRvExpandableAdapter.setArror(true);
        } else {
            addressBookRvExpandableAdapter.setArror(false);
        }


        // A span count of 1 makes the grid a single vertical column. The adapter is given the same
        // manager, and its sections are set up before it is attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv.setLayoutManager(gridLayoutManager);
        addressBookRvExpandableAdapter.setLayoutManager(gridLayoutManager);
        addressBookRvExpandableAdapter.expandAllSections();
        addressBookRvExpandableAdapter.shouldShowHeadersForEmptySections(true);
        addressBookRvExpandableAdapter.shouldShowFooters(false);
        rv.setAdapter(addressBookRvExpandableAdapter);
    }

    @Override
    public int getView() {
        return R.layout.activity_address_book;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv2_second:
                // Tapping the add icon stores first_red_dot as false, so the dot stays hidden on
                // later visits, and then opens AddDepartmentActivity.
                SharedPreferenceUtil.getInstance().putBoolean("first_red_dot",false);
                // this.view is the red-dot field; the parameter named view hides it here.
                this.view.setVisibility(View.GONE);

                startActivity(new Intent(this, AddDepartmentActivity.class));
                break;
            case R.id.mask:
                Log.d("davi","点击了");
                mask.setVisibility(View.GONE);
                // Storing first_into as true keeps the mask hidden on later visits.
                SharedPreferenceUtil.getInstance().putBoolean("first_into", true);

                break;


        }

    }

        @Override
    public void backData(Object data, String url) {
        // Only the queryAllByCode response is handled. The progress shown in onStart is hidden
        // before the null check, so a null list still dismisses it.
        if ("api/account/queryAllByCode".equals(url)){
            hideProgress();
            List<AddressBookBean> addressBookBeanList = (List<AddressBookBean>) data;
            Log.d("davi","addressBookBeanList "+addressBookBeanList);

            if (addressBookBeanList != null) {
                List<AddressBookBean> addressBookBeanList1 = new ArrayList<>();

                //这个是替换接口新增字段，有nodepname 字段不再显示部门显示未分组
                for(int i=0;i<addressBookBeanList.size();i++){
                    AddressBookBean addressBookBean=addressBookBeanList.get(i);
                    // Putting the literal first means a group with a null dname is skipped instead
                    // of failing.
                    if("nodepname".equals(addressBookBean.getDname())){
                        addressBookBean.setDname("未分组");
                    }

                }
                Log.d("davi","comeFrom "+comeFrom);
                // comeFrom is null when the intent has no such extra, hence the explicit check
                // before equals.
                if (comeFrom != null && comeFrom.equals("NewApprovalActivity")) {

                    for (int i = 0; i < addressBookBeanList.size(); i++) {

                        for (int j = 0; j < addressBookBeanList.get(i).getAlist().size(); j++) {
                            AddressBookBean.AlistBean alistBean =addressBookBeanList.get(i).getAlist().get(j);
                            // The operator id is made a string with + "" so that it can equal
                            // accid; a number would never equal a string.
                            if (alistBean.getAccid().equals(Utils.getInstance().getOperator() + "")) {
                                addressBookBeanList.get(i).getAlist().remove(alistBean);

                            }
                        }
                    }
                    // In picker mode a tap returns the member under backPeopleData with RESULT_OK
                    // and closes the screen.
                    addressBookRvExpandableAdapter.setData1(addressBookBeanList, new AddressBookRvExpandableAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(AddressBookBean.AlistBean data) {
                            Intent intent = new Intent();
                            intent.putExtra("backPeopleData", data);
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    });
                } else {
                    // Outside picker mode the adapter gets the list with no tap listener from this
                    // screen.
                    addressBookRvExpandableAdapter.setData(addressBookBeanList);
                }
            }
            Log.d("davi","addressBookBeanList "+addressBookBeanList);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen, for example from
        // AddDepartmentActivity, reloads the list. content must already have been set by
        // initAddressBookRv.
        if (content.getShow().equals("true")){
            Map<String,String> map =new HashMap<>();
            map.put("companyCode", Utils.getInstance().getCompanyCode());
            map.put("accountid", Utils.getInstance().getOperator() + "");
            // The request carries the company code and the operator id as a string, and backData
            // hides the progress.
            showProgress(true,"正在加载中....");
            addressBookPresenter.initData(map,"api/account/queryAllByCode");
        }

    }
}
