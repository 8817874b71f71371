/*
 * Uploads an image file by path through the inherited newUploadImage. One postImage overload first
 * merges extra string fields into the inherited newImageParams; the other uploads with whatever
 * newImageParams already holds.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.BaseLoadData;
import com.garsatra.www.presenter.CallBack;

import java.util.HashMap;

public class UploadImageModel extends BaseLoadData implements BaseImageModel {

    @Override
    public void getData(CallBack baseLoadDataCallBack, String method, String path) {
    }

    public void postImage(CallBack baseLoadDataCallBack, String method, String path, Object object) {
        HashMap<String, String> map = (HashMap<String, String>) object;

        newImageParams.putAll(map);

        newUploadImage(baseLoadDataCallBack, method, path);
    }

    public void postImage(CallBack baseLoadDataCallBack, String method, String path) {

        newUploadImage(baseLoadDataCallBack, method, path);
    }


}
