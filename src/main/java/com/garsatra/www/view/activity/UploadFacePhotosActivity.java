/*
 * Shows the user's single stored face photo and lets them replace or delete it, all through
 * requests on one presenter whose replies come back to backData keyed by endpoint tag. Opening the
 * screen queries existing photos; a tap on the empty image asks for camera permission and opens
 * the photo screen, whose result is compressed and uploaded. Upload is a two-step chain: the raw
 * file goes to "api/image/upload", and the returned path is then registered through
 * "api/faceimage/upload". The isCamera flag and the delete button's visibility together track
 * whether a photo exists, and the delete reply resets both.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.UploadFaceBean;
import com.garsatra.www.model.bean.UploadFaceImageBean;
import com.garsatra.www.model.util.GlideApp;
import com.garsatra.www.presenter.UploadFacePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传人脸图片
 */

public class UploadFacePhotosActivity extends SecondBaseActivity implements View.OnClickListener {

    /**
     * Created in initPresent and used for every request here; its replies arrive in backData with
     * the tag that was passed in.
     */
    UploadFacePresenter uploadFacePresenter;
    /**
     * Its size caps how many picked images onActivityResult handles: the cap is 2 minus the
     * entries held here.
     */
    private List<MyTImage> uploadFaceData = new ArrayList<>();
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.image)
    AppCompatImageView image;
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * True while a face photo is shown; while set, taps on the image are ignored, and only the
     * delete reply clears it.
     */
    private boolean isCamera = false;

    @Override
    protected UploadFacePresenter initPresent() {
        uploadFacePresenter = new UploadFacePresenter(this);
        return uploadFacePresenter;
    }

    @Override
    protected void initdata() {
        // The query reply decides whether the screen starts in the "has photo" state, so the
        // listeners only affect what the user does after that.
        getFacePhontos();
        delete.setOnClickListener(this);
        image.setOnClickListener(this);
    }


    @Override
    public void backData(Object data, String tag) {
        // Only the first returned photo is shown; an empty list leaves the image and delete button
        // as the layout defines them.
        if ("api/faceimage/queryall".equals(tag)) {
            List<UploadFaceBean> uploadFaceBeans = (List<UploadFaceBean>) data;
            if (uploadFaceBeans.size() > 0) {
                isCamera = true;
                delete.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(uploadFaceBeans.get(0).getUrl())
                        .error(R.drawable.bg_default1_1)
                        .placeholder(R.drawable.bg_default1_1)
                        .into(image);
            }
        } else if ("api/image/upload".equals(tag)) {
            ImageListBean date = (ImageListBean) data;
            // A null reply, null list or empty list ends the chain here, so the progress shown
            // before compression is closed and a failure toast is shown.
            if (date == null || date.getDate() == null || date.getDate().isEmpty()) {
                hideProgress();
                MyToast.showToask("上传失败");
                return;
            }
            // The second step sends "1:" plus the first returned path, e.g. a returned "a.jpg"
            // becomes faceImages "1:a.jpg".
            getFacePhontosUrl("1:" + date.getDate().get(0));
        } else if ("api/faceimage/upload".equals(tag)) {
            // This reply closes the progress opened before compression, whether or not the list
            // holds a photo.
            hideProgress();
            List<UploadFaceImageBean> uploadFaceImageBeans = (List<UploadFaceImageBean>) data;
            if (uploadFaceImageBeans.size() > 0) {
                isCamera = true;
                delete.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(uploadFaceImageBeans.get(0).getImageUrl())
                        .error(R.drawable.bg_default1_1)
                        .placeholder(R.drawable.bg_default1_1)
                        .into(image);
            }
        } else if ("api/faceimage/delete".equals(tag)) {
            // After a delete the screen returns to the empty state: the add picture is shown and
            // taps on it open the camera again.
            hideProgress();
            isCamera = false;
            delete.setVisibility(View.GONE);
            GlideApp.with(this).load(R.drawable.addimg_1x).into(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the one used in getCamaraPermission; a cancelled result is
        // ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<TImage> imageDatas = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            // The count handled is the smaller of the cap and the number returned, e.g. cap 2 with
            // 3 images returned handles 2, and with 1 image returned handles 1.
            int size = 2 - uploadFaceData.size();
            if (imageDatas.size() <= size) {
                size = imageDatas.size();
            }
            Log.d("davi", "size " + size);
            for (int i = 0; i < size; i++) {
                Log.d("davi", "originalPath " + imageDatas.get(i).getOriginalPath());
                // The progress dialog stays up across compression and both upload requests; it is
                // closed by the later replies or by a compression error.
                showProgress(true, "正在加载中....");
                File file = new File(imageDatas.get(i).getOriginalPath());
                // Each picked file is compressed by Luban before upload, and the upload starts
                // from the compressed file in onSuccess, not from the original.
                Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The compressed file goes to the generic image upload with uploadType
                        // "3"; its reply continues the chain in backData.
                        hashMap.put("uploadType", "3");

                        uploadFacePresenter.postImage(hashMap, file.getAbsolutePath(), "api/image/upload");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the chain for this image, closing the
                        // progress dialog and showing the failure toast.
                        hideProgress();
                        MyToast.showToask("上传失败");
                    }
                }).launch();
            }
        }
    }


    public void getCamaraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The camera screen opens only when permission is granted; a denial does nothing.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(UploadFacePhotosActivity.this, MyTakePhotoActivity.class);
                            // The "takePhoto" extra is passed to MyTakePhotoActivity, which
                            // returns the images under "imageDatas".
                            intent.putExtra("message", "takePhoto");
                            startActivityForResult(intent, 200);
                        }
                    }
                });
    }

    public void getFacePhontos() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The same accountId, supplierCode and type values are sent by the query, upload and
        // delete requests.
        hashMap.put("accountId", "" + Utils.getInstance().getOperator());
        hashMap.put("supplierCode", "THINMOO");
        hashMap.put("type", "2");
        uploadFacePresenter.initData(hashMap, "api/faceimage/queryall");
    }

    public void getDelectFacePhontos(int index) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accountId", "" + Utils.getInstance().getOperator());
        hashMap.put("supplierCode", "THINMOO");
        hashMap.put("type", "2");
        // The index is sent as a string, e.g. 1 becomes "1".
        hashMap.put("index", index + "");
        showProgress(true, "正在加载中....");
        uploadFacePresenter.initData(hashMap, "api/faceimage/delete");
    }

    public void getFacePhontosUrl(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accountId", "" + Utils.getInstance().getOperator());
        hashMap.put("supplierCode", "THINMOO");
        hashMap.put("type", "2");
        hashMap.put("mobileno", "" + Utils.getInstance().getTelephone());
        // faceImages carries the "1:"-prefixed path built from the image upload reply.
        hashMap.put("faceImages", url);
        uploadFacePresenter.initData(hashMap, "api/faceimage/upload");
    }

    @Override
    public int getView() {
        return R.layout.activity_upload_face_photos;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The delete button always removes index 1, the same slot the upload registers
                // with its "1:" prefix.
                getDelectFacePhontos(1);
                break;
            case R.id.image:
                // A tap on an existing photo does nothing; the user must delete it first to take a
                // new one.
                if (!isCamera)
                    getCamaraPermission();
                break;
        }
    }
}
