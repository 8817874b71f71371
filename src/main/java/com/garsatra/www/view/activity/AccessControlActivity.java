/*
 * Lists the rooms of the current building and lets the user give more accounts door access to one
 * room. initPresent sends the room-list query with the parameters kept in hashMap. backData builds
 * the list, and on a row tap it records that room's code, name and current account ids before
 * opening AddressBookForChooseActivity with request code 10002. onActivityResult turns the chosen
 * accounts into an addEmpRoomList request, and that response triggers a new room-list query with
 * the same hashMap, so the list redraws with the new members.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AccessControlBean;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.presenter.AccessControlPresenter;
import com.garsatra.www.view.adapter.AccessControlAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccessControlActivity<MainPresenter> extends SecondBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    @BindView(R.id.srrv)
    SuperRefreshRecyclerView rvList;
    AccessControlAdapter accessControlAdapter;

    AccessControlPresenter accessControlPresenter;
    /**
     * Room-list query parameters: company code, operator as accountid and building code. They are
     * built once in initPresent and reused unchanged by onRefresh and by the reload after an add.
     */
    HashMap<String, String> hashMap;
    HashMap<String, String> hashMap1;
    /**
     * Accids picked in the chooser; the list is filled and emptied within one onActivityResult
     * call.
     */
    List<String> newAccountIdList = new ArrayList<>();
    /**
     * Account ids already on the tapped room, handed to the chooser as the "while_list" extra; the
     * list is rebuilt on every row tap.
     */
    List<String> oldAccountIdList = new ArrayList<>();
    /**
     * Room being edited: set on a row tap, read when the chooser returns, and reset to empty
     * strings once the add request has been sent.
     */
    String roomcode, roomname;

    @Override
    protected AccessControlPresenter initPresent() {
        accessControlPresenter = new AccessControlPresenter(this);
        hashMap = new HashMap<>();
        hashMap.put("companycode", Utils.getInstance().getCompanyCode());
        hashMap.put("accountid", Utils.getInstance().getOperator() + "");
        hashMap.put("buildcode", Utils.getInstance().getBuildingCode());
        showProgress(true, "正在加载......");
        accessControlPresenter.initData(hashMap, "api/door/queryRoomLists");
        return accessControlPresenter;
    }

    @Override
    public int getView() {
        return R.layout.activity_access_control;
    }

    @Override
    protected void initdata() {
        rvList.init(new LinearLayoutManager(this), this, this);
        rvList.setRefreshEnabled(true);
        // Paging stays off: onLoadMore has no body and each response carries the whole room list.
        rvList.setLoadingMoreEnable(false);
        showProgress(true, "正在加载中....");

    }

    @Override
    public void backData(final Object obj, String url) {
        hideProgress();
        if ("api/door/queryRoomLists".equals(url)) {
            final AccessControlBean accessControlBean = (AccessControlBean) obj;
            if (accessControlBean != null) {
                // Pull-to-refresh is turned off once a non-null list arrives, so onRefresh can
                // only fire before the first successful load.
                rvList.setRefreshEnabled(false);
                // Each room-list response gets a new adapter, which replaces the previous list as
                // a whole.
                accessControlAdapter = new AccessControlAdapter(accessControlBean.getRoomlists());
                rvList.setAdapter(accessControlAdapter);
                accessControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (Utils.isFastClick()) {
                            return;
                        }
                        roomcode = accessControlBean.getRoomlists().get(position).getRoomcode();
                        roomname = accessControlBean.getRoomlists().get(position).getRoomname();
                        // Must run before the intent is built, because it refills
                        // oldAccountIdList, which is then passed as the whitelist.
                        getPermissionFunctionParamgs(accessControlBean, position);
                        Intent intent = new Intent(AccessControlActivity.this, AddressBookForChooseActivity.class);
                        intent.putExtra("choose_address_book", ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL);
                        intent.putExtra("choose_address_book_title", accessControlBean.getRoomlists().get(position).getRoomname());
                        // The cast holds because the field is created as an ArrayList.
                        intent.putStringArrayListExtra("while_list", (ArrayList<String>) oldAccountIdList);
                        startActivityForResult(intent, 10002);
                    }
                });
            }
        } else if ("api/door/addEmpRoomList".equals(url)) {
            // Re-queries with the original parameters so the room's member list shows the accounts
            // just added.
            accessControlPresenter.initData(hashMap, "api/door/queryRoomLists");
        }

    }

    /**
     * Replaces oldAccountIdList with the accountid of every member of room postion; a null bean
     * leaves the list empty.
     */
    public void getPermissionFunctionParamgs(AccessControlBean accessControlBean, int postion) {
        oldAccountIdList.clear();
        if (accessControlBean == null)
            return;
        for (AccessControlBean.RoomlistsBean.AlistBean gapFunBean : accessControlBean.getRoomlists().get(postion).getAlist()) {
            oldAccountIdList.add(gapFunBean.getAccountid());
        }
    }


    @Override
    public void onRefresh() {
        accessControlPresenter.initData(hashMap, "api/door/queryRoomLists");
    }


    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser launched from a row tap uses 10002; a cancelled chooser changes
        // nothing, and the room fields keep their values until the next tap.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<AddressBookBean.AlistBean> list1 = (List<AddressBookBean.AlistBean>) data.getExtras().get("multData");
            for (AddressBookBean.AlistBean b : list1) {
                newAccountIdList.add(b.getAccid());
            }
            hashMap1 = new HashMap<>();
            hashMap1.put("companycode", Utils.getInstance().getCompanyCode());
            hashMap1.put("operationid", Utils.getInstance().getOperator() + "");
            hashMap1.put("roomcode", roomcode);
            hashMap1.put("roomname", roomname);
            // Only the accounts picked this time are sent, not the room's existing members, and
            // they are joined by StringUtil.strListTostr with "," as the separator.
            hashMap1.put("accountids", StringUtil.strListTostr(newAccountIdList, ","));
            showProgress(true, "正在加载......");
            accessControlPresenter.initData(hashMap1, "api/door/addEmpRoomList");
            // Clearing here does not alter hashMap1, which already holds the String values; the
            // lists are emptied so the next room starts fresh.
            roomcode = "";
            roomname = "";
            newAccountIdList.clear();
            oldAccountIdList.clear();
        }
    }
}
