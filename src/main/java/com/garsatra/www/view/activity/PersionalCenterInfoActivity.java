/*
 * Loads the operator's profile into editable name and email rows plus read-only rows, and lets the
 * user save changed values or replace the avatar. initView requests the profile; getInfoSuccess
 * stores the loaded name and email as the baseline, and showSaveButton compares the fields against
 * it on each edit to show or hide the save bar. Tapping the avatar checks camera and storage
 * permissions, opens GalleryPick for a cropped image, compresses it with Luban on a new thread and
 * uploads it through the presenter. After an upload, updateHeaderPicture reloads the profile, and
 * getInfoSuccess pushes a changed image or name into the shared account cache and onto RxBus.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.PersionalInfoEnity;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.model.util.CustomPermissionException;
import com.garsatra.www.model.util.GlideImageLoader;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.model.util.GotoAPPSystemSetting;
import com.garsatra.www.presenter.PersionalCenterInfoPersenter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.HorizontalColumnView;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.PersionalCenterInfoView;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息修改
 */
public class PersionalCenterInfoActivity extends BaseActivity<PersionalCenterInfoPersenter> implements PersionalCenterInfoView, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    @BindView(R.id.iv_header)
    AvatarImageView iv_header;
    @BindView(R.id.hcv_name)
    HorizontalColumnView hcv_name;
    @BindView(R.id.hcv_email)
    HorizontalColumnView hcv_email;
    @BindView(R.id.hcv_phone)
    HorizontalColumnView hcv_phone;
    @BindView(R.id.hcv_deparment)
    HorizontalColumnView hcv_deparment;
    @BindView(R.id.hcv_position)
    HorizontalColumnView hcv_position;
    @BindView(R.id.tv_make_sure)
    TextView tv_make_sure;
    @BindView(R.id.lly_save)
    LinearLayout lly_save;

    /**
     * Values last loaded by getInfoSuccess; showSaveButton compares the edit fields against them.
     */
    String oldName = "";
    String oldEmail = "";
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Given to the gallery config as its path list and refilled by the gallery callback; yasuo
     * reads only its first entry.
     */
    List<String> imagePaths = new ArrayList<>();
    private GalleryConfig galleryConfig;


    @Override
    protected PersionalCenterInfoPersenter initPresent() {
        return new PersionalCenterInfoPersenter(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_persional_center_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The operator id becomes a string by concatenation with an empty string, as in the other
        // presenter calls in this class.
        basepresenter.getPersionalInfo(Utils.getInstance().getOperator() + "");
        tv_make_sure.setOnClickListener(this);
        // Each text change in either editable row re-runs showSaveButton.
        hcv_name.getRightEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showSaveButton();
            }
        });
        hcv_email.getRightEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showSaveButton();
            }
        });

        // Builds galleryConfig, which gotoChoosePicture passes to GalleryPick, so it must exist
        // before the avatar can be tapped.
        initGallery();
    }

    private void showSaveButton() {
        // Appending "" turns each Editable into a String.
        String newEmail = hcv_email.getRightEditText().getText() + "";
        String newName = hcv_name.getRightEditText().getText() + "";
        // The bar shows when either field differs from its loaded value. Example: loaded name
        // "Ann"; typing "Anna" shows the bar, and changing it back to "Ann" with the email
        // untouched hides it again.
        if (!(oldName.equals(newName) && oldEmail.equals(newEmail))) {
            lly_save.setVisibility(View.VISIBLE);
        } else {
            lly_save.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only after getInfoSuccess, which is where iv_header gets this listener.
            case R.id.iv_header:
                choosePicture();
                break;
            case R.id.tv_make_sure:
                String newEmail = hcv_email.getRightEditText().getText() + "";
                String newname = hcv_name.getRightEditText().getText() + "";
                // The operator id fills the first two parameters, followed by the edited email and
                // name.
                basepresenter.updataAccountInfo(Utils.getInstance().getOperator() + "", Utils.getInstance().getOperator() + "", newEmail, newname);
                break;
        }
    }

    private void choosePicture() {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both camera and storage must already be granted; otherwise EasyPermissions asks with
        // request code 10013, and the answer arrives in onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            gotoChoosePicture();
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", 10013, perms);
        }
    }

    private void gotoChoosePicture() {
        GalleryPick.getInstance().setGalleryConfig(galleryConfig)
                .open(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls the two callbacks below
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 10013, the one sent by choosePicture, opens the gallery.
        if (requestCode == 10013) {
            gotoChoosePicture();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10013) {
            // A denial shows a hint dialog whose button calls
            // GotoAPPSystemSetting.gotoSystemSetting.
            CustomPermissionException.showPermissionHintDialog(PersionalCenterInfoActivity.this, getString(R.string.request_camera_permission), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    GotoAPPSystemSetting.gotoSystemSetting(PersionalCenterInfoActivity.this.getBaseContext());
                }
            }, false);
        }
    }

    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i(TAG, "onSuccess: 返回数据");
                // Cleared and refilled so that index 0 holds the newest pick.
                imagePaths.clear();
                imagePaths.addAll(photoList);
                if (imagePaths.size() > 0) {
                    // Compression starts on a new thread instead of the callback's thread, and
                    // only when at least one path came back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            yasuo();
                        }
                    }).start();

                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.i(TAG, "onError: 出错");
            }
        };
        // Configures a single image, cropped to a 1:1 aspect at 500 by 500, with a camera entry,
        // Glide for loading and imagePaths as the path list.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.garsatra.www.fileProvider")
                .pathList(imagePaths)
                .multiSelect(false)
                .multiSelect(false, 9)
                .maxSize(1)
                .crop(true)
                .crop(true, 1, 1, 500, 500)
                .isShowCamera(true)
                .filePath("/Gallery/Pictures")
                .build();
        galleryConfig.getBuilder()
                .multiSelect(true)
                .build();

    }

    private void yasuo() {
        // Uses only the first selected path; onSuccess starts this only when the list is not
        // empty.
        File file = new File(imagePaths.get(0));
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's absolute path is what gets uploaded.
                        basepresenter.updateHeaderPicuture(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a picker result carrying TImage items under imageDatas; the loop only logs
        // paths, and the list must hold at least one image because the first image's original path
        // is uploaded.
        if (requestCode == IntentConfig.CODE_REQUEST_CHOOSE_PICTURE_RESULT && resultCode == Activity.RESULT_OK) {
            ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            for (TImage image : images) {
                Log.i(TAG, "OriginalPath:" + image.getOriginalPath());
                Log.i(TAG, "CompressPath:" + image.getCompressPath());
            }

            basepresenter.updateHeaderPicuture(images.get(0).getOriginalPath());
        }
    }

    @Override
    public void updateHeaderPicture(boolean isSuccess) {
        // Reloads the profile whether or not the upload succeeded, so getInfoSuccess shows the
        // server's current image.
        basepresenter.getPersionalInfo(Utils.getInstance().getOperator() + "");
    }

    @Override
    public void backData(Object data, String tag) {

    }

    @Override
    public void getInfoSuccess(PersionalInfoEnity enity) {
        // The avatar becomes tappable only once a profile has loaded.
        iv_header.setOnClickListener(this);
        oldName = enity.getUsername();
        oldEmail = enity.getMail();
        hcv_name.setTvRight(oldName);
        // showSaveButton runs at the end of this method, so the bar reflects the freshly set
        // baseline and stays hidden while the fields still match it.
        hcv_name.setTvRightEditAble(true);
        hcv_email.setTvRight(oldEmail);
        hcv_phone.setTvRight(enity.getMobileno());
        hcv_email.setTvRightEditAble(true);
        hcv_deparment.setTvRight(enity.getDepname());
        hcv_position.setTvRight(enity.getOccupationname());
        // The cached account is updated, and an RxBus event carrying the new value is sent, only
        // when the image or the name actually changed.
        if (!Utils.getInstance().getAccountBean().getHeadimg().equals(enity.getHeadimg())) {
            Utils.getInstance().setHeadimg(enity.getHeadimg());
            RxBus.getInstance().send(new RxBusEvent(2002, enity.getHeadimg()));
        }
        if (!Utils.getInstance().getAccountBean().getUsername().equals(oldName)) {
            Utils.getInstance().setUserName(oldName);
            RxBus.getInstance().send(new RxBusEvent(2003, oldName));
        }
        // With no image URL the avatar is drawn from the user name; otherwise GlideUtil loads the
        // URL, passing bg_default1_1.
        if (TextUtils.isEmpty(enity.getHeadimg())) {
            Utils.getInstance().setTextImage(iv_header, enity.getUsername(), MyApplication.getAppContext());
        } else {
            GlideUtil.loadNetImage(MyApplication.getAppContext().getApplicationContext(), enity.getHeadimg(), iv_header, R.drawable.bg_default1_1);
        }
        showSaveButton();
    }
}
