/*
 * Callbacks that report a successful issue and deliver the list of strings returned after an image
 * upload.
 */
package com.garsatra.www.view;

import java.util.List;

public interface CommunityPublishView {
    void issueSuccess();

    //上传到服务器
    void upLoadImagesSuccess(List<String> message);
}
