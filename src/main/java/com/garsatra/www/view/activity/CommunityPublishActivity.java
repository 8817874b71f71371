/*
 * Lets the user write a community post with up to nine pictures and publish it. initView wires the
 * title bar's done button, a three-column picture grid and a gallery picker, and all of them share
 * imagePaths as the list of chosen files. Publishing runs as a chain: the done button stores the
 * text, yasuo snapshots the paths and starts a thread, and yasuoImageForLoop compresses one file
 * per pass before handing the outputs to the presenter's uploadImage. upLoadImagesSuccess then
 * joins the returned links and calls communityIssue, and issueSuccess closes the screen. Camera
 * and storage permissions are checked before the picker opens.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.model.util.CustomPermissionException;
import com.garsatra.www.model.util.GlideImageLoader;
import com.garsatra.www.model.util.GotoAPPSystemSetting;
import com.garsatra.www.presenter.CommunityPublishPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityPublishView;
import com.garsatra.www.view.adapter.PublichPictureAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommunityPublishActivity extends BaseActivity<CommunityPublishPresenter> implements CommunityPublishView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rcv_picture)
    RecyclerView rcv_picture;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;//标题
    @BindView(R.id.et_content)
    FJEditTextCount et_content;//内容
    PublichPictureAdapter adapter;
    /**
     * Backing rows for the grid, rebuilt from imagePaths by showImagesPicture whenever the
     * selection changes.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Chosen image files. This same list is given to the gallery config as its pre-selected list
     * and to the preview screen, so the grid, picker and preview all see one selection.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Post text captured when the done button is tapped, and read again in upLoadImagesSuccess
     * once the upload returns.
     */
    String content;

    @Override
    protected CommunityPublishPresenter initPresent() {
        return new CommunityPublishPresenter(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_community_issue;
    }

    public void initView() {
        super.initView();

        secondary_message_title.setTv2("完成", getResources().getColor(R.color.text_bule_color), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the editor's text into a String.
                content = et_content.getText() + "";
                if (StringUtil.isEmtpy(content)) {
                    MyToast.showToask("还未输入内容");
                } else {
                    // The progress dialog stays up through compression, upload and publishing, and
                    // is hidden only by issueSuccess or by a compression error.
                    showProgress(true, "正在发布");
                    yasuo(imagePaths);
                }

            }
        });
        // Three columns, vertical, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        rcv_picture.setLayoutManager(manager);
        adapter = new PublichPictureAdapter(new PublichPictureAdapter.PictureListener() {
            @Override
            public void delete(ImageBean imageBean) {
                // Removing by path drops the first matching entry from imagePaths. The grid is
                // then rebuilt, so the add tile can reappear once the count falls below nine.
                imagePaths.remove(imageBean.getImageurl());
                showImagesPicture();
            }
        });
        rcv_picture.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks for which Utils.isFastClick returns true are ignored.
                if (Utils.isFastClick()) {
                    return;
                } else {
                    // The add tile is recognised by its name, not its position. Because it is
                    // always appended last, each picture row's position equals its index in
                    // imagePaths and can be passed straight to the preview.
                    if ("添加".equals(((ImageBean) adapter.getData().get(position)).getName())) {
                        Log.i(TAG, "添加");
                        choosePicture();
                    } else {
                        transition(view, (ArrayList<String>) imagePaths, position);

                    }
                }
            }
        });

        // This must follow setAdapter, because showImagesPicture writes into adapter.
        showImagesPicture();
        // galleryConfig is built here and reused by every later gotoChoosePicture.
        initGallery();

    }

    /**
     * Compressed file paths, appended as each compression finishes. Files are compressed one after
     * another, so this keeps the order of beferPaths.
     */
    List<String> afterPaths = new ArrayList<>();
    /**
     * Snapshot of imagePaths taken when publishing starts, so the run works over a fixed list.
     */
    List<String> beferPaths = new ArrayList<>();

    /**
     * Maps each original path to its compressed path; an entry marks that file as done.
     */
    Map<String, String> yasuoMap;

    /**
     * 图片压缩
     *
     * @param paths
     */
    private void yasuo(final List<String> paths) {
        // Both lists and the map are reset, so a second publish attempt starts from nothing
        // instead of reusing earlier results.
        afterPaths.clear();
        beferPaths.clear();
        beferPaths.addAll(paths);
        yasuoMap = new HashMap<>();
        // The first compression is started from this new thread rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                yasuoImageForLoop();
            }
        }).start();

    }

    /**
     * Compresses one pending file per call and calls itself again from the success callback, so
     * files are handled strictly one after another. Example with paths A and B: the first call
     * picks A, and on success A's output is mapped and added to afterPaths. The next call skips A
     * and picks B. After B the scan finds nothing pending, and both outputs are uploaded.
     */
    public void yasuoImageForLoop() {
        String beferPath = "";
        for (String path : beferPaths) {
            // A path is pending while yasuoMap has no entry for it. A duplicate path shares the
            // first copy's entry, so it is compressed once and appears once in afterPaths.
            if (StringUtil.isEmtpy(yasuoMap.get(path))) {
                beferPath = path;
                break;
            }
        }
        // When no pending path was found, every file has an output, and the collected list goes to
        // the presenter.
        if (StringUtil.isEmtpy(beferPath)) {
            //说明压缩完毕
            basepresenter.uploadImage(afterPaths);
            Log.i(TAG, "压缩完毕");

        } else {
            File file = new File(beferPath);
            String finalBeforPath = beferPath;
            // Luban compresses this single file at THIRD_GEAR and reports back through the
            // listener below.
            Luban.get(this).load(file).putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            //存储
                            yasuoMap.put(finalBeforPath, file.getAbsolutePath());
                            Log.i(TAG, "afterPath:" + yasuoMap.get(finalBeforPath));
                            afterPaths.add(file.getAbsolutePath());

                            // Continues with the next pending file; this recursion is what drives
                            // the loop.
                            yasuoImageForLoop();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure ends the chain here: no further files are compressed and
                            // uploadImage is never called.
                            Log.e(TAG, "压缩失败", e);
                            // Hiding the dialog and showing the toast are posted with
                            // runOnUiThread, so they run on the main thread whichever thread
                            // delivers the error.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    MyToast.showToask("图片压缩失败");
                                }
                            });
                        }
                    }).launch();
        }

    }


    /**
     * Builds the picker configuration once. Its success callback replaces the whole selection with
     * the list the picker returns.
     */
    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i(TAG, "onSuccess: 返回数据");
                // The returned list replaces imagePaths entirely rather than being appended to it.
                imagePaths.clear();
                imagePaths.addAll(photoList);
                showImagesPicture();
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
        //配置
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                .provider("com.garsatra.www.fileProvider")   // provider(必填)
                .pathList(imagePaths)                         // 记录已选的图片
                .multiSelect(false)                      // 是否多选   默认：false
                .multiSelect(false, 9)   // 配置是否多选的同时 配置多选数量   默认：false ， 9
                .maxSize(9)
                .crop(false)                             // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500)        // 配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(true)                     // 是否现实相机按钮  默认：false
                .filePath("/Gallery/Pictures")          // 图片存放路径
                .build();
        // Turns multi-select back on, on the same builder, after the chain above set it off.
        galleryConfig.getBuilder().multiSelect(true).build(); //是否多选
    }


    /**
     * Opens PictureReviewActivity at the tapped index with the full path list, using a
     * shared-element transition from the tapped view named "test". Below API 21 the tap does
     * nothing.
     */
    private void transition(View view, ArrayList<String> imagePaths, int position) {
        if (Build.VERSION.SDK_INT >= 21) {

            Intent intent = new Intent(this, PictureReviewActivity.class);
            //把图片的地址传递
            intent.putExtra("picturePosition", position);
            intent.putStringArrayListExtra("pictureUrls", imagePaths);

            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "test");
            startActivity(intent, options.toBundle());
        }
    }

    /**
     * 将数据设置到显示多张图片的控件上
     */
    private void showImagesPicture() {

        // Rows follow the order of imagePaths, with the add tile last.
        imageBeans.clear();
        for (String url : imagePaths) {
            ImageBean imageBean = new ImageBean();
            imageBean.setImageurl(url);
            imageBeans.add(imageBean);
        }
        // The limit of nine matches the picker's maxSize, and the add tile is dropped at nine
        // images. For example, 8 images give 9 rows including the tile, and 9 images also give 9
        // rows with no tile.
        if (imagePaths.size() < 9) {
            ImageBean imageBean1 = new ImageBean();
            imageBean1.setName("添加");
            imageBeans.add(imageBean1);
        }
        adapter.replaceData(imageBeans);

    }

    @Override
    public void backData(Object object, String type) {

    }

    @Override
    public void upLoadImagesSuccess(List<String> object) {
        // The uploaded links are joined with commas into one string for communityIssue.
        String imagesLink = StringUtil.strListTostr(object, ",");
        basepresenter.communityIssue(content, imagesLink, Constants.APPTPYE);
    }

    @Override
    public void issueSuccess() {
        // Last step of the publish chain. On the main thread it hides progress, sends an RxBus
        // event with code 2001, returns result code 1001 to the caller and finishes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                RxBus.getInstance().send(new RxBusEvent(2001, "完成"));
                setResult(1001);
                finish();
            }
        });

    }


    /*-----------------------------------相机权限-------------------------------------------------------------------------*/
    private void choosePicture() {
        // Both camera and external-storage write permission must be held before the picker opens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            gotoChoosePicture();
        } else {
            // Do not have permissions, request them now
            int perssionFET = 10013;
            // Request code 10013 must match the value checked in onPermissionsGranted and
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限", perssionFET, perms);
        }
    }

    /**
     * Before opening the picker, this reapplies the nine-image limit and turns off direct camera
     * launch. It also refreshes the pre-selected list from imagePaths, so the picker reflects
     * deletions made in the grid.
     */
    private void gotoChoosePicture() {
        galleryConfig.getBuilder().maxSize(9).build();
        galleryConfig.getBuilder().isOpenCamera(false).build();
        galleryConfig.getBuilder().pathList(imagePaths).build();
        //启动
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentConfig.CODE_REQUEST_CHOOSE_PICTURE_RESULT:
                // Handles request code CODE_REQUEST_CHOOSE_PICTURE_RESULT only, and only when the
                // result is RESULT_OK.
                if (resultCode == RESULT_OK) {
                    ArrayList<TImage> list = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
                    imageBeans.clear();
                    for (TImage timage : list) {
                        Log.i(TAG, "OriginalPath:" + timage.getOriginalPath());
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImageurl(timage.getOriginalPath());
                        imageBeans.add(imageBean);
                    }
                    showImagesPicture();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        int perssionFET = 10013;
        // Only the picker's request code leads on to opening the picker.
        if (requestCode == perssionFET) {
            gotoChoosePicture();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        int perssionFET = 10013;
        if (requestCode == perssionFET) {
            // On denial, a hint dialog is shown whose button calls
            // GotoAPPSystemSetting.gotoSystemSetting.
            CustomPermissionException.showPermissionHintDialog(CommunityPublishActivity.this, getString(R.string.request_camera_permission),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GotoAPPSystemSetting.gotoSystemSetting(getBaseContext());
                        }
                    }, false);
        }
    }

}
