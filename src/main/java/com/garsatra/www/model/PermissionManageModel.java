/*
 * Sends permission-management requests to the server. Each method builds a new BaseNetRequest with
 * a parser that matches the expected reply: a single object, a PermissionTypeEntity list or a
 * PermissionManageParser result. It fills the request's parameters as strings and then calls
 * doLoad with the server method name, and the result reaches the caller through the
 * LoadDataCallBack. The parameters have to be in place before doLoad, and no request object is
 * shared between calls. Numeric arguments become text by concatenation, so operator 1024L is sent
 * as "1024". The class does not declare IPermissionManageModel, although its public methods have
 * the same signatures.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.bean.response.PermissionTypeEntity;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ArrayListGsonParser;
import com.garsatra.www.model.net.parser.ObjectGsonParser;
import com.garsatra.www.model.net.parser.PermissionManageParser;
import com.garsatra.www.view.utils.Utils;

public class PermissionManageModel {

    /**
     * Sends the new and old id lists for one account, with the company code taken from the Utils
     * singleton rather than from the caller.
     */
    public void addManagerPermissions(LoadDataCallBack loadDataCallBack, String accountId,String newIds,String oldIds,long operator,int permissionManager){
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), loadDataCallBack);
        request.getParams().put("accountId", accountId);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        request.getParams().put("creator", operator+"");//操作人
        request.getParams().put("permngroup", permissionManager+"");//权限项编码
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode());//企业编号
        request.doLoad("m.public.addManagerauthority");
    }

    /**
     * Uses the same parameters as addManagerPermissions and differs only in the server method it
     * calls.
     */
    public void updateManagerPermissions(LoadDataCallBack loadDataCallBack,String accountId,String newIds,String oldIds,long operator,int permissionManager){
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), loadDataCallBack);
        request.getParams().put("accountId", accountId);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        request.getParams().put("creator", operator+"");//操作人
        request.getParams().put("permngroup", permissionManager+"");//权限项编码
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode());//企业编号
        request.doLoad("m.public.updateManagerByAddMan");
    }

    /**
     * Works on a permission entry by permissionid instead of an account, and sends no company
     * code.
     */
    public void updatePermissionFunction(LoadDataCallBack loadDataCallBack,String newIds,String oldIds,String permissionId,long operator,long managerType){
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), loadDataCallBack);
        request.getParams().put("newids", newIds);
        request.getParams().put("oldids", oldIds);
        request.getParams().put("permissionid", permissionId);
        request.getParams().put("creator", operator+"");//操作人
        request.getParams().put("permngroup", managerType+"");//权限项编码
        request.doLoad("m.public.updateManagerauthorityAddAcc");
    }

    /**
     * Only the previous admin's id goes through string conversion; the new one is passed on as
     * given.
     */
    public void updateAdmin(LoadDataCallBack loadDataCallBack,long before,String after){
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), loadDataCallBack);
        request.getParams().put("beforeAccid", before+"");
        request.getParams().put("nowAccid", after);
        request.doLoad("m.public.updateAdmin");
    }

    /**
     * The operator comes from the Utils singleton, so the caller never supplies it.
     */
    public void deleteManager(LoadDataCallBack loadDataCallBack,String accountId,long managerType){
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(), loadDataCallBack);
        request.getParams().put("accountIds", accountId);
        request.getParams().put("permngroup", managerType+"");
        request.getParams().put("operator", Utils.getInstance().getOperator()+"");
        request.doLoad("m.public.delManagerByAcc");
    }

    public void getPermissionTypes(LoadDataCallBack loadDataCallBack){
        // ArrayListGsonParser is given PermissionTypeEntity.class so that the reply is read as a
        // list of that type.
        BaseNetRequest request = new BaseNetRequest(new ArrayListGsonParser(PermissionTypeEntity.class), loadDataCallBack);
        // The company code comes from the Utils singleton, the same as in
        // getPermissionManageList.
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode());
        request.doLoad("m.public.queryManagerType");
    }

    public void getPermissionManageList(LoadDataCallBack loadDataCallBack){
        BaseNetRequest request = new BaseNetRequest(new PermissionManageParser(), loadDataCallBack);
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode());
        request.doLoad("m.public.queryManagerauthorityList");
    }

    public void getManagerAuthority(LoadDataCallBack loadDataCallBack,String companyCode,long managerType){
        // Unlike the two queries above, this one takes the company code from the caller.
        BaseNetRequest request = new BaseNetRequest(new PermissionManageParser(), loadDataCallBack);
        request.getParams().put("companycode", companyCode);
        // managerType is turned into text the same way as the other numeric fields.
        request.getParams().put("permngroup", managerType+"");
        request.doLoad("m.public.queryManagerauthority");
    }

}
