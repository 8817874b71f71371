/*
 * Shows the permission modules from PermissionManagePresenter in a pull-to-refresh list and turns
 * the adapter's callbacks into chooser screens and presenter calls. initView and onRefresh ask the
 * presenter for data. bindNetDataView builds or refills the adapter and collects the current
 * manager account ids into managerList. Adding, editing and transferring a manager, and assigning
 * a permission, each start another activity for a result; onActivityResult picks a branch by
 * request and result code and then calls the presenter. editPermission fills permissionid, groupId
 * and oldAccountIdList before opening the multi-choice chooser, and the CODE_REQUEST_ADD_FUNCTION
 * branch reads them back and then clears both id lists.
 */
package com.garsatra.www.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.bean.PermissionManageType;
import com.garsatra.www.model.bean.adapter.PermissionAccountEntity;
import com.garsatra.www.model.bean.adapter.PermissionItemEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageFunctionEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageManagerEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageModuleEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.presenter.PermissionManagePresenter;
import com.garsatra.www.view.PermissionManageView;
import com.garsatra.www.view.adapter.PermissionManageModuleAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.listener.PermissionManageListener;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */

public class PermissionManagerActivity extends BaseActivity<PermissionManagePresenter> implements PermissionManageView, OnRefreshListener, OnLoadMoreListener, PermissionManageListener {

    /**
     * Assigned by PermissionManagerActivity_ViewBinding from the view with id srrv_permission.
     */
    @BindView(R.id.srrv_permission)
    SuperRefreshRecyclerView srrv_permission;
    /**
     * Created on the first bindNetDataView call and reused afterwards, so later loads replace its
     * data instead of building a new adapter.
     */
    PermissionManageModuleAdapter adapter;
    /**
     * Set in getPermissionFunctionParamgs before the chooser opens with CODE_REQUEST_ADD_FUNCTION,
     * and read again when that result returns. They must keep their values across the round trip.
     */
    String permissionid = "";
    /**
     * Account ids picked in the multi-choice chooser; filled and cleared within the
     * CODE_REQUEST_ADD_FUNCTION branch.
     */
    List<String> newAccountIdList = new ArrayList<>();
    /**
     * Account ids that already hold the permission being edited; also sent to the chooser as its
     * while_list.
     */
    List<String> oldAccountIdList = new ArrayList<>();
    /**
     * Account ids of the current managers, rebuilt on each load and passed as while_list when
     * adding a manager.
     */
    List<String> managerList = new ArrayList<>();
    /**
     * Group code of the permission being edited, sent along with the update.
     */
    long groupId;

    @Override
    protected PermissionManagePresenter initPresent() {
        return new PermissionManagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is both refresh and load-more listener, but load-more is switched off next,
        // so only pull-to-refresh reaches a callback.
        srrv_permission.init(new LinearLayoutManager(this), this, this);
        srrv_permission.setRefreshEnabled(true);
        srrv_permission.setLoadingMoreEnable(false);
        showProgress(true, "正在加载中....");
        // The same empty-argument load is repeated by onRefresh and after a successful add, so
        // every reload ends in bindNetDataView.
        basepresenter.initData("", "");
    }


    @Override
    public void bindNetDataView(List<PermissionManageModuleEntity> data) {
        // Both refresh indicators are stopped before binding, whichever path started the load.
        hideProgress();
        srrv_permission.setRefreshing(false);
        srrv_permission.setLoadingMore(false);
        if (null == adapter) {
            adapter = new PermissionManageModuleAdapter(data, this);
            adapter.setPermissionManageListener(this);
            srrv_permission.setAdapter(adapter);
        } else {
            adapter.replaceData(data);
        }
        // managerList is rebuilt from the first MANAGER module only; the break stops the scan
        // after it, and if that module's items are null the method returns with the list left
        // empty.
        managerList.clear();
        for (PermissionManageModuleEntity entity : data) {
            if (entity.getMoudleType() == PermissionManageType.MANAGER) {
                List items = entity.getItems();
                if (items == null) return;
                for (Object itemEntity : items) {
                    // Items of a MANAGER module are cast to PermissionManageManagerEntity, so any
                    // other item type there throws ClassCastException.
                    PermissionManageManagerEntity managerEntity = (PermissionManageManagerEntity) itemEntity;
                    managerList.add(managerEntity.getAccountid());
                }
                break;
            }
        }
    }


    @Override
    public void permissionConnectSuccess() {
        //完成转交权限
        Intent intent = new Intent(this, UserLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its task, so
        // after the handover only the login screen remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_permission_manager;
    }

    @Override
    public void onRefresh() {
        showProgress(true, "正在加载中....");
        basepresenter.initData("", "");
    }

    /**
     * Empty because initView turns load-more off.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CODE_REQUEST_ADD_MANAGER_RESULT is the request used when PermissionManageAddActivity is
        // started. The list reloads only when its extra reports success.
        if (requestCode == IntentConfig.CODE_REQUEST_ADD_MANAGER_RESULT && resultCode == IntentConfig.CODE_RESULT_ADD_MANAGER_RESULT) {
            //添加管理员界面返回
            boolean isAddSucc = data.getBooleanExtra("permission_manager_add_result", false);
            if (isAddSucc) {
                basepresenter.initData("", "");
            }
        } else if (requestCode == IntentConfig.CODE_REQUEST_ADD_FUNCTION && resultCode == Activity.RESULT_OK) {
            //权限分配选择账号
            List<AddressBookBean.AlistBean> multData = (List<AddressBookBean.AlistBean>) data.getExtras().get("multData");
            // multData is read without a null check, so a RESULT_OK from the chooser must carry
            // that extra; each chosen account id is appended.
            for (AddressBookBean.AlistBean alistBean : multData) {
                newAccountIdList.add(alistBean.getAccid());
            }

            // Both id lists are joined by StringUtil.strListTostr with a comma separator and sent
            // with the permission id and group code saved by getPermissionFunctionParamgs.
            basepresenter.updatePermissionFunction(StringUtil.strListTostr(newAccountIdList, ","), StringUtil.strListTostr(oldAccountIdList, ","), permissionid, groupId);
            // Clearing both lists afterwards keeps ids from this edit out of the next one.
            newAccountIdList.clear();
            oldAccountIdList.clear();
        } else if (requestCode == IntentConfig.CODE_REQUEST_ADD_MANAGER && resultCode == Activity.RESULT_OK) {
            //点击添加 选择要添加的成员
            AddressBookBean.AlistBean alistBean = (AddressBookBean.AlistBean) data.getSerializableExtra("singleData");
            // The chosen member goes on to PermissionManageAddActivity with request
            // CODE_REQUEST_ADD_MANAGER_RESULT, so its result is handled by the first branch.
            Intent intent = new Intent(PermissionManagerActivity.this, PermissionManageAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("permission_manager_account_id", alistBean.getAccid());
            intent.putExtras(bundle);
            PermissionManagerActivity.this.startActivityForResult(intent, IntentConfig.CODE_REQUEST_ADD_MANAGER_RESULT);
        } else if (requestCode == IntentConfig.CODE_REQUEST_MANAGER_CONNECT && resultCode == Activity.RESULT_OK) {
            //转交管理员
            AddressBookBean.AlistBean alistBean = (AddressBookBean.AlistBean) data.getSerializableExtra("singleData");
            String accountId = alistBean.getAccid();
            // The account chosen from the CODE_REQUEST_MANAGER_CONNECT chooser started in
            // permissionConnect.
            basepresenter.updateAdmin(accountId);
        }
    }

    /**
     * Empty; data passed back through this callback is not used here.
     */
    @Override
    public void backData(Object data, String tag) {

    }

    /**
     * Copies the permission id, group code and current holders of entity into the fields read by
     * the CODE_REQUEST_ADD_FUNCTION result. oldAccountIdList is cleared first, so when getClist()
     * is null it stays empty.
     */
    public void getPermissionFunctionParamgs(PermissionManageFunctionEntity entity) {
        permissionid = entity.getPermissionid();
        groupId = entity.getGorupCode();
        oldAccountIdList.clear();
        if (entity.getClist() == null) return;
        for (PermissionAccountEntity permissionAccountEntity : entity.getClist()) {
            oldAccountIdList.add(permissionAccountEntity.getAccountid());
        }


    }

    @Override
    public void addManager() {
        Intent intent = new Intent(this, AddressBookForChooseActivity.class); //选择要添加的成员
        intent.putExtra("choose_address_book", ConstantConfig.TYPE_CHOOSE_ACCOUNT_SINGLE);
        intent.putExtra("choose_address_book_title", "添加管理员");
        // managerList is created as an ArrayList, so this cast holds.
        intent.putStringArrayListExtra("while_list", (ArrayList<String>) managerList);
        // The picked member returns in the CODE_REQUEST_ADD_MANAGER branch of onActivityResult.
        startActivityForResult(intent, IntentConfig.CODE_REQUEST_ADD_MANAGER);
    }

    @Override
    public void editManager(String accountId, List<PermissionItemEntity> haveFuctionList) {
        // Collects the permission ids the account already holds; a null list leaves it empty.
        List<String> haveFuction = new ArrayList<>(); //别人已有的权限列表
        if (null != haveFuctionList) {
            for (PermissionItemEntity permissionItemEntity : haveFuctionList) {
                haveFuction.add(permissionItemEntity.getPermissionid());
            }
        }
        //修改权限
        Intent intent = new Intent(this, PermissionManageAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("permission_manager_account_id", accountId);
        bundle.putStringArrayList("permission_manager_ower_permissions", (ArrayList<String>) haveFuction);
        intent.putExtras(bundle);
        // Uses the same request code as the add flow, so a successful edit also reloads the list
        // through the first branch of onActivityResult.
        this.startActivityForResult(intent, IntentConfig.CODE_REQUEST_ADD_MANAGER_RESULT);
    }

    @Override
    public void deleteManager(String accountId) { //删除管理员
        basepresenter.deleteManager(accountId);
    }

    @Override
    public void editPermission(PermissionManageFunctionEntity entity) {
        // Must run before the chooser opens, because the result branch reads the fields it sets.
        getPermissionFunctionParamgs(entity);
        Intent intent1 = new Intent(this, AddressBookForChooseActivity.class);
        intent1.putExtra("choose_address_book", ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL);
        intent1.putExtra("choose_address_book_title", entity.getPermissionname());
        // Current holders go in as while_list, and the permission's name becomes the chooser
        // title.
        intent1.putStringArrayListExtra("while_list", (ArrayList<String>) oldAccountIdList);
        startActivityForResult(intent1, IntentConfig.CODE_REQUEST_ADD_FUNCTION);
    }

    @Override
    public void permissionConnect(String permissionName) {
        // Picks the action by comparing permissionName with two literal names; any other name does
        // nothing, and a null name throws NullPointerException.
        if (permissionName.equals("转交管理权限")) {
            //转交公司管理权限
            Intent intent = new Intent(this, AddressBookForChooseActivity.class);
            intent.putExtra("choose_address_book", ConstantConfig.TYPE_CHOOSE_ACCOUNT_SINGLE);
            intent.putExtra("choose_address_book_title", "转交管理权限");
            List<String> whileList = new ArrayList<>();
            // The list holds only ConstantConfig.ACCOUNT_ID, turned into a string by
            // concatenation.
            whileList.add(ConstantConfig.ACCOUNT_ID + "");
            intent.putStringArrayListExtra("while_list", (ArrayList<String>) whileList);
            startActivityForResult(intent, IntentConfig.CODE_REQUEST_MANAGER_CONNECT);
        } else if (permissionName.equals("门禁权限")) {
            //门禁权限
            Intent intent=new Intent(this, AccessControlActivity.class);
            // Passes the name as the extra "name"; this screen expects no result back.
            intent.putExtra("name",permissionName);
            startActivity(intent);
        }
    }
}
