/*
 * Declares the community post operations: uploading an image, publishing, listing one's own or a
 * building's posts, reading a post's detail and comments, replying and deleting. Each call reports
 * its result through the LoadDataCallBack passed first, not by a return value.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

public interface ICommunityModel {

    void uploadImage(LoadDataCallBack loadDataCallBack, String filePath);

    void communityIssue(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String content, String imageIds, String type);

    void communityMyList(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, int pageIndex, int pageSize);

    void communityList(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String buildingCode, int pageIndex, int pageSize);

    void communityDetail(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String postId);

    void communityComment(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, String postId, String type);

    /**
     * Unlike the other calls, postId comes before accountId here, and companyCode before mobileNo,
     * so callers must follow this order.
     */
    void communityReply(LoadDataCallBack loadDataCallBack, long postId, long accountId, String companyCode, String mobileNo, String content, long parentId);

    void communityDelete(LoadDataCallBack loadDataCallBack, long accountId, String mobileNo, String companyCode, long postId);
}
