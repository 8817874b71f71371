/*
 * Builds the list of permission modules for account management from a successful response. The
 * "data" object holds arrays under keys "0" to "4": key "0" becomes the manager module directly,
 * and keys "1" to "4" are each reduced by getPermissions to one function entry for its permission
 * group. Each array is parsed in its own try block and its module is added in finally, so a bad or
 * missing array still yields its module in a fixed order. Two connect modules with no children
 * close the list.
 */
package com.garsatra.www.model.net.parser;

import android.util.Log;

import com.garsatra.www.model.bean.PermissionManageType;
import com.garsatra.www.model.bean.adapter.PermissionAccountEntity;
import com.garsatra.www.model.bean.adapter.PermissionItemEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageFunctionEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageManagerEntity;
import com.garsatra.www.model.bean.adapter.PermissionManageModuleEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.LoadDataCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class PermissionManageParser extends BaseParser {

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);

        Log.i(TAG, "response" + rootJsonObject.toString());
        // If "data" is missing, jsonObject is null; the NullPointerException from each
        // optJSONArray call falls into that block's catch, so the modules are still added.
        JSONObject jsonObject = rootJsonObject.optJSONObject("data");

        // The order of the adds below is the order of the resulting list: manager, four function
        // groups, then two connect entries.
        List<PermissionManageModuleEntity> modules = new ArrayList<>();

        // 每个模块在解析失败时以空列表加入
        List<PermissionManageManagerEntity> managerList = new ArrayList<>();
        try {
            JSONArray array = jsonObject.optJSONArray("0");
            // A missing key passes null to jsonToArrayList, which returns null, so the list
            // becomes null; a parse error instead leaves the initial empty list.
            managerList = jsonToArrayList(array == null ? null : array.toString(), PermissionManageManagerEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the manager module keeps the raw account list; the others go through
            // getPermissions.
            modules.add(new PermissionManageModuleEntity(PermissionManageType.MANAGER, "管理员", managerList));
        }

        List<PermissionManageManagerEntity> purchaseList = new ArrayList<>();
        try {
            JSONArray array = jsonObject.optJSONArray("1");
            purchaseList = jsonToArrayList(array == null ? null : array.toString(), PermissionManageManagerEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // getPermissions treats null and empty lists alike, giving a placeholder entry for the
            // group code.
            modules.add(new PermissionManageModuleEntity(PermissionManageType.FUNCTION, "职能购买", getPermissions(purchaseList, ConstantConfig.CODE_PERMISSION_GROUP_POSITION_BUSINESS)));
        }

        List<PermissionManageManagerEntity> officeList = new ArrayList<>();
        try {
            JSONArray array = jsonObject.optJSONArray("2");
            officeList = jsonToArrayList(array == null ? null : array.toString(), PermissionManageManagerEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            modules.add(new PermissionManageModuleEntity(PermissionManageType.FUNCTION, "办公用品企业月结", getPermissions(officeList, ConstantConfig.CODE_PERMISSION_GROUP_OFFICE_CONSUME_BALANCE)));
        }

        List<PermissionManageManagerEntity> businessList = new ArrayList<>();
        try {
            JSONArray array = jsonObject.optJSONArray("3");
            businessList = jsonToArrayList(array == null ? null : array.toString(), PermissionManageManagerEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            modules.add(new PermissionManageModuleEntity(PermissionManageType.FUNCTION, "商务消费企业月结", getPermissions(businessList, ConstantConfig.CODE_PERMISSION_GROUP_BUSINESS_CONSUME_BALANCE)));
        }

        List<PermissionManageManagerEntity> supplyList = new ArrayList<>();
        try {
            JSONArray array = jsonObject.optJSONArray("4");
            supplyList = jsonToArrayList(array == null ? null : array.toString(), PermissionManageManagerEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            modules.add(new PermissionManageModuleEntity(PermissionManageType.FUNCTION, "供应管理", getPermissions(supplyList, ConstantConfig.CODE_PERMISSION_GROUP_SUPPLY_PERMISSIONS)));
        }

        modules.add(new PermissionManageModuleEntity(PermissionManageType.CONNECT, "门禁权限", null));
        modules.add(new PermissionManageModuleEntity(PermissionManageType.CONNECT, "转交管理权限", null));

        back.onSuccess(modules);
    }

    /**
     * Collapses every account in clist into one function entry whose id and name come from the
     * first item of the first account's clist, with one (accountid, name) pair per account. For
     * example, accounts A and B whose first items are permission p give a single entry for p
     * listing A and B.
     */
    private List<PermissionManageFunctionEntity> getPermissions(List<PermissionManageManagerEntity> clist, int i) {
        List<PermissionManageFunctionEntity> permissionManageFunctionEntities = new ArrayList<PermissionManageFunctionEntity>();
        PermissionManageFunctionEntity permissionManageFunctionEntity;
        if (clist == null || clist.size() == 0) {
            permissionManageFunctionEntity = createEmptyFuncation(i);
        }else {
            // An empty or null inner list makes this line throw; since it runs inside a finally
            // block, the exception leaves doParser.
            PermissionItemEntity permissionItemEntity = clist.get(0).getClist().get(0);

            permissionManageFunctionEntity = new PermissionManageFunctionEntity(permissionItemEntity.getPermissionid(),permissionItemEntity.getPermissionname(),i);

            List<PermissionAccountEntity> permissionAccountEntities = new ArrayList<>();
            for (PermissionManageManagerEntity manageManagerEntity : clist) {
                permissionAccountEntities.add(new PermissionAccountEntity(manageManagerEntity.getAccountid(),manageManagerEntity.getName()));
                // The same list object is set on each pass, so after the loop the entry holds all
                // accounts.
                permissionManageFunctionEntity.setClist(permissionAccountEntities);
            }
        }
        permissionManageFunctionEntities.add(permissionManageFunctionEntity);

        return permissionManageFunctionEntities;
    }

    /**
     * Placeholder for a group with no accounts, using a fixed id and the group's display name.
     * Codes outside the five cases return null, which getPermissions adds to its list as is.
     */
    private PermissionManageFunctionEntity createEmptyFuncation(int i) {
        PermissionManageFunctionEntity entity = null;
        switch (i) {
            case ConstantConfig.CODE_PERMISSION_GROUP_MANAGER:
                entity = new PermissionManageFunctionEntity("","管理员",i);
                break;
            case ConstantConfig.CODE_PERMISSION_GROUP_POSITION_BUSINESS:
                entity = new PermissionManageFunctionEntity("4","职能购买",i);
                break;
            case ConstantConfig.CODE_PERMISSION_GROUP_OFFICE_CONSUME_BALANCE:
                entity = new PermissionManageFunctionEntity("5","办公用品企业月结",i);
                break;
            case ConstantConfig.CODE_PERMISSION_GROUP_BUSINESS_CONSUME_BALANCE:
                entity = new PermissionManageFunctionEntity("6","商务消费企业月结",i);
                break;
            case ConstantConfig.CODE_PERMISSION_GROUP_SUPPLY_PERMISSIONS:
                entity = new PermissionManageFunctionEntity("7","供应管理",i);
                break;
        }
        return entity;
    }
}
