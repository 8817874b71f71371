/*
 * Reads and updates company information, requests an invite, and uploads a company logo. Each
 * method builds a BaseNetRequest from a parser and the caller's callback and puts string fields
 * into its params. The last step is either doLoad with an endpoint or a multipart upload. The
 * result reaches the caller only through that callback.
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.ICompanyInfoModel;
import com.garsatra.www.model.bean.response.CompanyInfoEnity;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.InviteParser;
import com.garsatra.www.model.net.parser.ObjectGsonParser;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoModel implements ICompanyInfoModel {
    @Override
    public void getCompanyInfo(LoadDataCallBack loadDataCallBack, String companycode) {
        // Only the company code is sent, and the reply is parsed into a CompanyInfoEnity.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(CompanyInfoEnity.class),loadDataCallBack);
        request.getParams().put("companycode",companycode);
        request.doLoad("api/company/locinfo");
    }

    @Override
    public void updateCompanyInfo(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo, String companyCode, String serviceType, String introduce, String appType) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",""+accountId);
        request.getParams().put("mobileno",mobileNo);
        request.getParams().put("companycode",companyCode);
        // The serviceType argument is sent under the key servedtype.
        request.getParams().put("servedtype",serviceType);
        request.getParams().put("introduce",introduce);
        request.getParams().put("appType",appType);
        request.doLoad("api/company/update");
    }

    @Override
    public void getinvite(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo, String companycode, String username, String companyname) {
        // InviteParser reads this reply instead of ObjectGsonParser, and the endpoint is the
        // method-style name m.acc.getinvite.
        BaseNetRequest request = new BaseNetRequest(new InviteParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo);
        request.getParams().put("companycode",companycode);
        request.getParams().put("username",username);
        request.getParams().put("companyname",companyname);
        request.doLoad("m.acc.getinvite");
    }

    @Override
    public void updateCompanyLog(LoadDataCallBack loadDataCallBack, int accountId, String mobileNo, String companyCode, String imgPath, String appType) {
        // The identity params are put into the request before the upload starts.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo);
        request.getParams().put("companycode",companyCode);

        // The single image path is wrapped in a one-item list, because uploadFileWithPartMap takes
        // a list of paths.
        List<String> fileList = new ArrayList<>();
        fileList.add(imgPath);
        request.uploadFileWithPartMap("api/company/logo",fileList);
    }
}
