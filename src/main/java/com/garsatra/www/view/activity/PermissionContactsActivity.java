/*
 * Loads every account for the stored company code and shows them in an expandable address-book
 * list. The request is started while the presenter is created, before initdata builds the adapter.
 * Its reply reaches backData under the same path string, and a non-null list is handed to the
 * adapter.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.AddressBookPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.AddressBookRvExpandableAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionContactsActivity extends SecondBaseActivity {
    @BindView(R.id.rv)    RecyclerView rv;
    private AddressBookRvExpandableAdapter addressBookRvExpandableAdapter;

    AddressBookPresenter addressBookPresenter;
    String comeFrom;

    @Override
    public int getView() {
        return R.layout.activity_permission_contacts;
    }

    @Override
    protected BasePresenter initPresent() {
        addressBookPresenter=new AddressBookPresenter(this);
        Map<String, String> param = new HashMap<>();
        param.put("companyCode", Utils.getInstance().getCompanyCode());
        param.put("accountid", Utils.getInstance().getOperator()+"");
        showProgress(true,"正在加载中....");
        // backData uses the adapter built in initdata to show this reply.
        addressBookPresenter.initData(param,"api/account/queryAllByCode");
        return addressBookPresenter;
    }

    @Override
    protected void initdata() {
        initAddressBookRv();
    }

    /**
     * 通讯录
     */
    private void initAddressBookRv() {
        addressBookRvExpandableAdapter = new AddressBookRvExpandableAdapter(this);
        // A one-column grid lays the items out like a vertical list; the same manager is also
        // given to the adapter.
        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        rv.setLayoutManager(layoutManager);
        addressBookRvExpandableAdapter.setLayoutManager(layoutManager);
        rv.setAdapter(addressBookRvExpandableAdapter);
    }

    @Override
    public void backData(Object data, String action) {
        if ("api/account/queryAllByCode".equals(action)) {
            List addressBookBeanList = (List) data;
            // A null reply leaves the adapter's current data as it was; the value is logged either
            // way.
            if (addressBookBeanList != null) {
                addressBookRvExpandableAdapter.setData(addressBookBeanList);
            }
            Log.d("davi", "addressBookBeanList " + addressBookBeanList);
        }
    }
}
