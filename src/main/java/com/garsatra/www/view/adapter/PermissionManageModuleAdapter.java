/*
 * Shows the permission screen as a list of modules with three view types. Manager and function
 * modules share one layout holding a nested list. Connect rows use their own layout and report a
 * tap with the module name. A manager module gets a new PermissionManageManagerAdapter on each
 * bind, and the edit, cancel and delete controls switch that adapter's edit mode. Add,
 * edit-manager and delete requests go to a PermissionManageListener. A function module gets a
 * PermissionManageFunctionAdapter whose row taps go to editPermission. The managerAdapter and
 * functionAdapter fields hold the adapter from the latest bind of each type, and the click
 * handlers read these fields when clicked.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.PermissionManageType;
import com.garsatra.www.model.bean.adapter.PermissionManageFunctionEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageManagerEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageModuleEntity;
import com.garsatra.www.view.listener.PermissionManageListener;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageModuleAdapter extends BaseMultiItemQuickAdapter<PermissionManageModuleEntity, BaseViewHolder> {

    /**
     * Replaced on every bind of a manager module. The edit, cancel and delete handlers use
     * whatever adapter this field holds at click time.
     */
    private PermissionManageManagerAdapter managerAdapter;
    private PermissionManageFunctionAdapter functionAdapter;
    Context mContext;
    /**
     * Each PermissionManageType value is mapped to a layout. MANAGER and FUNCTION share the module
     * layout because setMoudleView shows or hides its parts by module type.
     */
    public PermissionManageModuleAdapter(List<PermissionManageModuleEntity> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(PermissionManageType.MANAGER.getValue(), R.layout.item_permission_manager_module);
        addItemType(PermissionManageType.FUNCTION.getValue(), R.layout.item_permission_manager_module);
        addItemType(PermissionManageType.CONNECT.getValue(), R.layout.item_permission_manager_connect);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PermissionManageModuleEntity item) {
        // Only the connect row named "门禁权限" gets its text, black color and back arrow set here.
        // Any other connect row keeps what its layout supplies.
        if (helper.getItemViewType() == PermissionManageType.CONNECT.getValue()) {
            if (item.getMoudleName().equals("门禁权限")) {
                helper.setText(R.id.tv_permission_name, item.getMoudleName());
                helper.setTextColor(R.id.tv_permission_name, ContextCompat.getColor(mContext, R.color.text_black));
                helper.setImageResource(R.id.icon_arrows, R.drawable.icon_arrows_back);
            }
            // The whole row forwards the module name. The listener field is read at click time, so
            // it can be set after binding.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (permissionManageListener != null) {
                        permissionManageListener.permissionConnect( item.getMoudleName());
                    }
               }
            });
        } else {
            setMoudleView(helper, item);
        }
    }

    private void setMoudleView(BaseViewHolder helper, final PermissionManageModuleEntity item) {
        helper.setText(R.id.tv_module_name, item.getMoudleName());
        // A new LinearLayoutManager is attached on each bind, so a recycled row never keeps an
        // older one.
        RecyclerView ryv = helper.getView(R.id.ryv_permission_items);
        ryv.setLayoutManager(new LinearLayoutManager(mContext));

        final LinearLayout lly_manger_edit = helper.getView(R.id.lly_manger_edit);
        final LinearLayout lly_manger_edit_text = helper.getView(R.id.lly_manger_edit_text);
        TextView tv_edit_cancle = helper.getView(R.id.tv_edit_cancle);
        TextView tv_edit_delete = helper.getView(R.id.tv_edit_delete);
        ImageView iv_manager_edit = helper.getView(R.id.iv_manager_edit);
        ImageView iv_mangager_add = helper.getView(R.id.iv_mangager_add);

        switch (item.getMoudleType()) {
            case MANAGER:
                lly_manger_edit.setVisibility(View.VISIBLE);
                lly_manger_edit_text.setVisibility(View.GONE);
                // The add button is hidden once there are five or more managers: four shows it,
                // five hides it. A null list counts as zero and shows it. The edit button is
                // hidden when StringUtil.emptyList reports no managers.
                iv_mangager_add.setVisibility(item.getItems() != null && item.getItems().size() >= 5 ? View.GONE : View.VISIBLE);
                iv_manager_edit.setVisibility(StringUtil.emptyList(item.getItems()) ? View.GONE : View.VISIBLE);
                // A freshly built adapter starts with edit mode off. This is also why any previous
                // edit state of the row is dropped on rebind.
                managerAdapter = new PermissionManageManagerAdapter(item.getItems());
                ryv.setAdapter(managerAdapter);
                if (!managerAdapter.isEditAble()) {
                    managerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (Utils.isFastClick()) {
                                return;
                            }
                            // Edit mode is checked again at tap time because the edit button can
                            // switch it on after this listener is attached. While managers are
                            // being selected, row taps do not open the manager editor.
                            if (permissionManageListener != null && !managerAdapter.isEditAble()) {
                                // The position indexes the module's item list, which is the same
                                // list handed to the manager adapter, so row and entity line up.
                                PermissionManageManagerEntity managerEntity = (PermissionManageManagerEntity) item.getItems().get(position);
                                permissionManageListener.editManager(managerEntity.getAccountid(), managerEntity.getClist());
                            }
                        }
                    });
                } else {
                    managerAdapter.setOnItemClickListener(null);
                }
                break;
            case FUNCTION:
                // Function modules hide both edit bars. Their rows only lead to editPermission.
                lly_manger_edit.setVisibility(View.GONE);
                lly_manger_edit_text.setVisibility(View.GONE);
                functionAdapter = new PermissionManageFunctionAdapter(item.getItems());
                ryv.setAdapter(functionAdapter);
                functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (Utils.isFastClick()) {
                            return;
                        }
                        if (permissionManageListener != null) {
                            PermissionManageFunctionEntity functionEntity = (PermissionManageFunctionEntity) item.getItems().get(position);
                            permissionManageListener.editPermission(functionEntity);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Flips the manager adapter's edit mode. While editing it shows the text bar
        // (cancel/delete) and otherwise the icon bar (edit/add). It then redraws every row so each
        // one swaps between arrow and checkbox.
        iv_manager_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // 编辑
                Log.i(TAG, "管理员——编辑:"+item.getMoudleName());
                item.getItems();
                managerAdapter.setEditAble(!managerAdapter.isEditAble());
                lly_manger_edit.setVisibility(managerAdapter.isEditAble() ? View.GONE : View.VISIBLE);
                lly_manger_edit_text.setVisibility(managerAdapter.isEditAble() ? View.VISIBLE : View.GONE);
                managerAdapter.notifyDataSetChanged();
            }
        });
        iv_mangager_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "管理员——添加:"+item.getMoudleName());
              // 添加管理
                if(permissionManageListener != null) {
                    permissionManageListener.addManager();
                }
            }
        });
        tv_edit_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections are cleared before leaving edit mode, so the next edit session starts
                // with nothing chosen.
                managerAdapter.clearAllChoosed();
                managerAdapter.setEditAble(!managerAdapter.isEditAble());
                lly_manger_edit.setVisibility(managerAdapter.isEditAble() ? View.GONE : View.VISIBLE);
                lly_manger_edit_text.setVisibility(managerAdapter.isEditAble() ? View.VISIBLE : View.GONE);
                managerAdapter.notifyDataSetChanged();
            }
        });
        // Gathers the account ids of all chosen managers, joins them with a comma separator, and
        // hands them to deleteManager. When StringUtil.isEmtpy reports the joined ids empty, it
        // returns before the toggle, so the screen stays in edit mode. Without a listener nothing
        // is sent, but edit mode is still toggled off.
        tv_edit_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permissionManageListener != null) {
                    List<String> strs = new ArrayList<>();
                    for (PermissionManageManagerEntity permissionManageManagerEntity : managerAdapter.getData()) {
                        if(permissionManageManagerEntity.isChoosed()) {
                            strs.add(permissionManageManagerEntity.getAccountid());
                        }
                    }
                    String ids = StringUtil.strListTostr(strs, ",");
                    if(StringUtil.isEmtpy(ids)) {
                        return;
                    }
                    permissionManageListener.deleteManager( ids);
                }
                managerAdapter.setEditAble(!managerAdapter.isEditAble());
                lly_manger_edit.setVisibility(managerAdapter.isEditAble() ? View.GONE : View.VISIBLE);
                lly_manger_edit_text.setVisibility(managerAdapter.isEditAble() ? View.VISIBLE : View.GONE);
                managerAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * May stay null. Every use checks it first.
     */
    private PermissionManageListener permissionManageListener;

    public void setPermissionManageListener(PermissionManageListener permissionManageListener) {
        this.permissionManageListener = permissionManageListener;
    }
}
