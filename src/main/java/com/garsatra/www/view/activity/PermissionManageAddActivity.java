/*
 * Lets the user pick permissions for one manager account and submits the choice as an add or an
 * update. The account id and its current permission ids come from the launch intent.
 * bindRecycleView receives the permission types and pre-ticks the ones already owned. Each tap
 * toggles an item and asks the presenter to refresh the bottom area, which updateBottomView then
 * shows or hides. Submit collects the ticked ids and updates when the account already owned
 * permissions, otherwise it adds; either callback shows a toast, returns the outcome to the caller
 * and closes the screen.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.PermissionTypeEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.presenter.PermissionManageAddPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PermissionManageAddView;
import com.garsatra.www.view.adapter.PermissionManageAddAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.listener.RecycleViewOnItemClickListener;
import com.garsatra.www.view.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageAddActivity extends BaseActivity<PermissionManageAddPresenter> implements PermissionManageAddView, View.OnClickListener {

    @BindView(R.id.ryv_permissions) RecyclerView ryv_permissions;
    List<PermissionTypeEntity> permissionTypeEntities;

    @BindView(R.id.tv_remind) TextView tv_remind;
    @BindView(R.id.lly_buttons) LinearLayout lly_buttons;
    @BindView(R.id.tv_cancle) TextView tv_cancle;
    @BindView(R.id.tv_submit) TextView tv_submit;

    PermissionManageAddAdapter addAdapter;
    /**
     * newids is rebuilt from the ticked items on each submit, and oldids holds the owned ids from
     * the intent; both are passed to the presenter joined with ",".
     */
    String accountId="";
    String newids="";
    String oldids="";
    List<String> owerpermissionids=new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_permission_manage_add;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // getExtras() is used without a check, so the activity must be started with extras.
        accountId=getIntent().getExtras().getString("permission_manager_account_id");
        // A null or empty owned list makes submit take the add path.
        owerpermissionids=getIntent().getExtras().getStringArrayList("permission_manager_ower_permissions");
        oldids= StringUtil.strListTostr(owerpermissionids,",");
    }

    @Override
    public void bindRecycleView(List<?> entities) {
        this.permissionTypeEntities=(List<PermissionTypeEntity>) entities;
        //给已有的赋值
        if (owerpermissionids != null && owerpermissionids.size() > 0) {
            for (PermissionTypeEntity entitie : permissionTypeEntities) {
                // Ids are compared as strings, so the numeric id is turned into text first; with
                // owned ids "2" and "5", the entries with ids 2 and 5 start ticked.
                if (owerpermissionids.contains(entitie.getPermissionid() + "")) {
                    entitie.setChoosed(true);
                }
            }
        }
        addAdapter = new PermissionManageAddAdapter(permissionTypeEntities);
        ryv_permissions.setAdapter(addAdapter);
        addAdapter.setRecycleViewOnItemClickListener(new RecycleViewOnItemClickListener<PermissionTypeEntity>() {
            @Override
            public void onItemClick(PermissionTypeEntity entity, View view, int position) {
                // The whole list is redrawn after each toggle so the tick state stays in step with
                // the entity.
                entity.setChoosed(!entity.isChoosed());
                addAdapter.notifyDataSetChanged();
                basepresenter.updateBottomView();
            }
        });
    }

    @Override
    protected PermissionManageAddPresenter initPresent() {
        return new PermissionManageAddPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        ryv_permissions.setLayoutManager(new LinearLayoutManager(this));
        // This activity fills its list only in bindRecycleView; backData below ignores every
        // reply.
        basepresenter.initData("","");
        tv_submit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String action) {

    }


    @Override
    public void updateBottomView(boolean showButtons) {
        // true shows the cancel and submit buttons and hides the hint text; false does the
        // reverse.
        tv_remind.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        lly_buttons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addManagerPermissionsCallback(boolean result) {
        MyToast.showToask(result?"添加成功":"添加失败");
        Intent intent=new Intent();
        // Add and update return the outcome under the same key and code
        // CODE_RESULT_ADD_MANAGER_RESULT, so the caller cannot tell them apart by result alone.
        intent.putExtra("permission_manager_add_result",result);
        setResult(IntentConfig.CODE_RESULT_ADD_MANAGER_RESULT,intent);
        finish();
    }

    @Override
    public void updateManagerPermissionsCallback(boolean result) {
        MyToast.showToask(result?"修改成功":"修改失败");
        Intent intent=new Intent();
        intent.putExtra("permission_manager_add_result",result);
        setResult(IntentConfig.CODE_RESULT_ADD_MANAGER_RESULT,intent);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_submit:
                getNewids();
                // The branch depends on what the account owned at launch, not on the current
                // ticks; an owned list of size zero takes the add path.
                if(owerpermissionids!=null&&owerpermissionids.size()!=0){//修改
                    basepresenter.updateManagerPermissions(accountId,newids,oldids, ConstantConfig.ACCOUNT_ID);
                }else {//添加
                    basepresenter.addManagerPermissions(accountId,newids,oldids,ConstantConfig.ACCOUNT_ID);
                }
                break;
        }

    }

    public void getNewids() {
        List<String> stringList = new ArrayList<>();
        // Reads permissionTypeEntities, so bindRecycleView must have run first; with ids 3 and 7
        // ticked, the list holds "3" and "7" in list order before being joined with ",".
        for (PermissionTypeEntity entity : permissionTypeEntities) {
            if (entity.isChoosed() == true) {
                stringList.add(entity.getPermissionid() + "");
            }
        }
        newids = StringUtil.strListTostr(stringList, ",");
    }

}
