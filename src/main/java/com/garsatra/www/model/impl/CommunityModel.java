/*
 * Sends community message requests: image upload, posting, listing, detail, comment, reply and
 * delete. Every method creates its own BaseNetRequest with a parser for the expected reply and the
 * caller's callback. It fills string form fields and then starts the call, and the reply comes
 * back only through the callback. Identity values such as account id, mobile and company code are
 * always passed in as arguments here, never read from a shared singleton. Appending "" to a value
 * makes a null reference arrive as the text "null".
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.bean.response.UploadPictureResultEnity;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ObjectGsonParser;
import com.garsatra.www.view.model.CommunityDetailBean;
import com.garsatra.www.view.model.CommunityPageBean;

public class CommunityModel implements ICommunityModel {
    @Override
    public void uploadImage(LoadDataCallBack loadDataCallBack, String filePath) {
        // The upload goes through uploadFile with the local file path and sets no form params. The
        // reply is parsed into an UploadPictureResultEnity.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(UploadPictureResultEnity.class),loadDataCallBack);
        request.uploadFile("api/loc/image",filePath);
    }

    @Override
    public void communityIssue(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String compycode, String content, String imageIds, String type) {
        // Posting a message returns only a plain String reply.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("companycode",compycode+"");
        request.getParams().put("content",content+"");
        // Image ids go as one string under imageids, and the type argument is sent under appType.
        request.getParams().put("imageids",imageIds+"");
        request.getParams().put("appType",type+"");
        request.doLoad("api/loc/issue");
    }

    @Override
    public void communityList(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String buildingCode, int current, int shownum) {
        // The building code is sent under buildcode, and shownum is sent as pagenum.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(CommunityPageBean.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("buildcode",buildingCode+"");
        request.getParams().put("currentpage",current+"");
        request.getParams().put("pagenum",shownum+"");
        request.doLoad("api/loc/list");
    }

    @Override
    public void communityMyList(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, int current, int shownum) {
        // The "my list" call uses the same paging keys as communityList but sends no building
        // code.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(CommunityPageBean.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("currentpage",current+"");
        request.getParams().put("pagenum",shownum+"");
        request.doLoad("api/loc/mylist");
    }

    @Override
    public void communityDetail(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String communityId) {
        // The message id is sent under assmsgid, and the detail reply is parsed into a
        // CommunityDetailBean.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(CommunityDetailBean.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("assmsgid",""+communityId+"");
        request.doLoad("api/loc/detail");
    }

    @Override
    public void communityComment(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String assdmsgId, String type) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("assmsgid",""+assdmsgId+"");
        // Unlike the other fields, type is put into the map as it is, without appending "".
        request.getParams().put("type",type);
        request.doLoad("api/loc/comment");
    }

    @Override
    public void communityReply(LoadDataCallBack loadDataCallBack, long assmsgId, long accountId, String companyCode, String mobileNo, String content, long parentId) {
        // parentid links the reply to the comment it answers, and both ids are sent as strings.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("assmsgid",""+assmsgId+"");
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("content",content+"");
        request.getParams().put("parentid",""+parentId+"");
        request.doLoad("api/loc/reply");
    }

    @Override
    public void communityDelete(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, long assmsgId) {
        // Delete sends the message id, taken as a long, together with the identity fields.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountId+"");
        request.getParams().put("companycode",companyCode+"");
        request.getParams().put("mobileno",mobileNo+"");
        request.getParams().put("assmsgid",assmsgId+"");
        request.doLoad("api/loc/delete");
    }
}
