package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

/**
 * Community post operations. Each call reports its result through the given LoadDataCallBack
 * rather than returning it.
 */
public interface ICommunityModel {

    void uploadImage(LoadDataCallBack loadDataCallBack, String filePath);

    void communityIssue(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, String title, String content, String image);

    void communityMyList(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, int pageIndex, int pageSize);

    void communityList(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, String type, int pageIndex, int pageSize);

    void communityDetail(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, String postId);

    void communityComment(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, String postId, String comment);

    /**
     * value1 and value2 are passed through as they stand, next to the account, company and comment
     * ids.
     */
    void communityReply(LoadDataCallBack loadDataCallBack, long interfaceId, long value1, String accountId, String companyCode, String commentId, long value2);

    /**
     * postId is a long here, while communityDetail and communityComment take it as a String.
     */
    void communityDelete(LoadDataCallBack loadDataCallBack, long interfaceId, String accountId, String companyCode, long postId);
}
