/*
 * Sends permission-management requests: add or update manager permissions, change a permission's
 * functions, transfer admin, delete managers, and read permission types and lists. Each method
 * builds a BaseNetRequest from a parser and the caller's callback, puts string fields into its
 * params and calls doLoad with a method-style name. The result reaches the caller only through the
 * callback. The company code comes from ConstantConfig.COMPANY_CODE, except in
 * updatePermissionFunction, which reads it from Utils, and getManagerAuthority, which takes it as
 * an argument. Numbers are made into strings by appending "".
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.IPermissionManageModel;
import com.garsatra.www.model.bean.response.PermissionTypeEntity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ArrayListGsonParser;
import com.garsatra.www.model.net.parser.ObjectGsonParser;
import com.garsatra.www.model.net.parser.PermissionManageParser;
import com.garsatra.www.view.utils.Utils;

public class PermissionManageModel implements IPermissionManageModel {
    @Override
    public void addManagerPermissions(LoadDataCallBack callBack,
                                      String accountId,
                                      String newIds,
                                      String oldIds,
                                      long operator,
                                      int permissionManager) {
        // The no-argument ObjectGsonParser is used here, with no target class given.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), callBack);

        // The account id and the new and old permission id strings are passed on unchanged.
        request.getParams().put("accountId", accountId);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        // The operator is sent as creator, and permissionManager is sent as permngroup.
        request.getParams().put("creator",operator+"");
        request.getParams().put("permngroup",permissionManager+"");
        request.getParams().put("companycode", ConstantConfig.COMPANY_CODE);

        // The request goes to m.public.addManagerauthority.
        request.doLoad("m.public.addManagerauthority");
    }

    @Override
    public void updateManagerPermissions(LoadDataCallBack callBack,
                                         String accountId,
                                         String newIds,
                                         String oldIds,
                                         long operator,
                                         int permissionManager) {
        // The fields match addManagerPermissions exactly. Only the method name given to doLoad
        // differs.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), callBack);

        request.getParams().put("accountId", accountId);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        request.getParams().put("creator",operator+"");
        request.getParams().put("permngroup",permissionManager+"");
        request.getParams().put("companycode", ConstantConfig.COMPANY_CODE);

        request.doLoad("m.public.updateManagerByAddMan");
    }

    @Override
    public void updatePermissionFunction(LoadDataCallBack callBack,
                                         String newIds,
                                         String oldIds,
                                         String permissionId,
                                         long operator,
                                         long managerType) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), callBack);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        // This call targets one permission by permissionId and sends no account id.
        request.getParams().put("permissionid", permissionId);
        request.getParams().put("creator", operator + "");
        request.getParams().put("permngroup", managerType + "");
        // The company code is read from Utils at call time, not from ConstantConfig.
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode());
        request.doLoad("m.public.updateManagerauthorityAddAcc");
    }

    @Override
    public void updateAdmin(LoadDataCallBack callBack, long beforeid, String nowId) {
        // The previous admin id is a long made into a string, and the new id is already a string.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), callBack);
        request.getParams().put("beforeAccid", beforeid+"");
        request.getParams().put("nowAccid", nowId);
        request.doLoad("m.public.updateAdmin");
    }

    @Override
    public void deleteManager(LoadDataCallBack callBack,
                              String accountSet,
                              long managerType) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), callBack);
        // The whole account set goes as one string under accountIds.
        request.getParams().put("accountIds", accountSet);
        request.getParams().put("permngroup", managerType + "");
        // The operator comes from ConstantConfig.ACCOUNT_ID, not from an argument.
        request.getParams().put("operator",ConstantConfig.ACCOUNT_ID+"");
        request.doLoad("m.public.delManagerByAcc");
    }

    @Override
    public void getPermissionTypes(LoadDataCallBack callBack) {
        // ArrayListGsonParser gives the callback a list of PermissionTypeEntity.
        BaseNetRequest request = new BaseNetRequest(new ArrayListGsonParser(PermissionTypeEntity.class), callBack);
        request.getParams().put("companycode", ConstantConfig.COMPANY_CODE);

        request.doLoad("m.public.queryManagerType");
    }



    @Override
    public void getPermissionManageList(LoadDataCallBack callBack) {
        // PermissionManageParser turns the list reply into the shape the callback receives.
        BaseNetRequest request = new BaseNetRequest(new PermissionManageParser(), callBack);
        request.getParams().put("companycode", ConstantConfig.COMPANY_CODE);
        request.doLoad("m.public.queryManagerauthorityList");
    }

    @Override
    public void getManagerAuthority(LoadDataCallBack callBack, String companyCode, long managerType) {
        // The same parser as the list call is used, but the company code and manager group are
        // given by the caller.
        BaseNetRequest request = new BaseNetRequest(new PermissionManageParser(), callBack);
        request.getParams().put("companycode", companyCode);
        request.getParams().put("permngroup", managerType + "");
        request.doLoad("m.public.queryManagerauthority");
    }
}
