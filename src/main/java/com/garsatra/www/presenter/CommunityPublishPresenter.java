/*
 * Uploads a post's images one at a time and then publishes the post. uploadImage resets the state
 * and starts uploadImageForLoop. That method finds the first path with no recorded id, uploads it,
 * stores the returned id, and calls itself again from the success callback. When no path is left,
 * it passes the collected ids to the view. Uploads run strictly one after another, because the
 * next one starts only inside the previous success callback.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.ICommunityModel;
import com.garsatra.www.model.bean.response.UploadPictureResultEnity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.impl.CommunityModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityPublishView;
import com.garsatra.www.view.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPublishPresenter extends BasePresenter {

    /**
     * Private copy of the caller's paths; the loop always searches it from the start.
     */
    private List<String> imagePaths = new ArrayList<>();
    ICommunityModel communityModel;
    CommunityPublishView communityPublishView;
    /**
     * Maps each path to its uploaded id; a path with no entry here is still pending.
     */
    Map<String, String> uploadResult;
    /**
     * Uploaded ids in the order they finished, which follows the order of imagePaths.
     */
    List<String> ids;

    public CommunityPublishPresenter(CommunityPublishView communityPublishView) {
        this.communityPublishView = communityPublishView;
        communityModel = new CommunityModel();
    }

    @Override
    public void initData(Object data, String apiName) {
    }

    /**
     * Must run before uploadImageForLoop, which dereferences the uploadResult and ids created
     * here. Because uploadResult is keyed by path, a duplicate path is uploaded once and
     * contributes a single id.
     */
    public void uploadImage(List<String> imagePaths) {
        this.imagePaths.clear();
        this.imagePaths.addAll(imagePaths);
        uploadResult = new HashMap<>();
        ids = new ArrayList<>();
        uploadImageForLoop();
    }

    /**
     * 循环上传图片
     */
    public void uploadImageForLoop() {
        // An empty imagePath after the scan means every path has an id. This includes an empty
        // list, which reports an empty id list at once.
        String imagePath = "";
        for (String path : imagePaths) {
            if (StringUtil.isEmtpy(uploadResult.get(path))) {
                imagePath = path;
                break;
            }
        }
        if (StringUtil.isEmtpy(imagePath)) {
            communityPublishView.upLoadImagesSuccess(ids);
        } else {
            Log.i(TAG, "imagePath：" + imagePath);
            final String finalImagePath1 = imagePath;
            communityModel.uploadImage(new LoadDataCallBack<UploadPictureResultEnity>() {
                @Override
                public void onSuccess(UploadPictureResultEnity data) {
                    Log.i(TAG, "onSuccess:" + data.getId());
                    uploadResult.put(finalImagePath1, "" + data.getId());
                    ids.add("" + data.getId());
                    // Recursing here moves on to the next pending path. After a failure only a
                    // toast appears. Calling uploadImageForLoop again resumes from the first path
                    // still lacking an id, because the recorded ids are kept.
                    uploadImageForLoop();
                }

                @Override
                public void onFail(Object error) {
                    MyToast.showToask((String)error);
                }
            }, imagePath);
        }
    }

    /**
     * Publishes using the ConstantConfig account values. picture is passed through as given, and
     * issueSuccess is the only success signal.
     */
    public void communityIssue(String subject, String content, String picture) {
        communityModel.communityIssue(new LoadDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                communityPublishView.issueSuccess();
            }
            @Override
            public void onFail(Object error) {
                MyToast.showToask((String)error);

            }
        }, ConstantConfig.ACCOUNT_ID, ConstantConfig.MOBILE_NO, ConstantConfig.COMPANY_CODE,  subject,  content,  picture);
    }
}
