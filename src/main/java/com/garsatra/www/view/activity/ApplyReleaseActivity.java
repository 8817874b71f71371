/*
 * Collects a release request made of a release date, a free-text description and up to nine
 * photos, then posts it with company and user details to "api/allow/add" and closes when that call
 * answers. Photos come from a camera or album screen. Each is compressed with Luban and uploaded
 * to "api/image/upload" through its own presenter. The returned paths go into imageList and are
 * also kept per thumbnail in imagePaths, so deleting a thumbnail takes its paths back out.
 * approvalAnnexdata backs the thumbnail grid; new photos are inserted before the add-button item,
 * which opens the photo source menu through the adapter's listener.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.presenter.ApplyReleasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.adapter.ApprovalAnnexAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请放行单
 */
public class ApplyReleaseActivity extends SecondBaseActivity implements View.OnClickListener, ApprovalAnnexAdapter.onListener {
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.release_time)
    TextView release_time;
    @BindView(R.id.information)
    FJEditTextCount information;
    @BindView(R.id.release_image_rv)
    RecyclerView rv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    private ApplyReleasePresenter applyReleasePresenter;
    private TimePickerView pvTime;
    private ApprovalAnnexAdapter approvalAnnexAdapter;
    /**
     * Grid items are the photo thumbnails followed by the add-button item, so size minus one is
     * the photo count the submit check relies on.
     */
    private List<MyTImage> approvalAnnexdata = new ArrayList<>();
    /**
     * Every uploaded path so far, in arrival order; submit joins them with "|" into goodsImgs.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Each thumbnail's uploaded paths, kept with it so a delete removes that thumbnail's own paths.
     */
    HashMap<MyTImage, List<String>> imagePaths = new HashMap<>();
    AlertView alertView;
    int type;

    @Override
    protected ApplyReleasePresenter initPresent() {
        applyReleasePresenter = new ApplyReleasePresenter(this);
        return applyReleasePresenter;
    }

    @Override
    protected void initdata() {
        company_name.setText(Utils.getInstance().getCompanyName());
        // Five thumbnails per row.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        submit_btn.setOnClickListener(this);
        release_time.setOnClickListener(this);
        // The list starts with only the add-button item, so the grid first shows just that button.
        approvalAnnexdata = new ArrayList<>();
        MyTImage myTImage = new MyTImage();
        myTImage.setCompressPath("2131165383");
        myTImage.setItemType(0);//0添加按钮 1网络图片 2本地图片
        approvalAnnexdata.add(myTImage);
        approvalAnnexAdapter = new ApprovalAnnexAdapter(approvalAnnexdata, this);
        rv.setAdapter(approvalAnnexAdapter);
        submit_btn.setOnClickListener(this);
        //将监听器对象回传到自定义的布局中
        approvalAnnexAdapter.setListener(this);
        approvalAnnexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.annex_delete_imgbuttton:
                        // Removes the paths kept with this thumbnail. One still uploading has none
                        // yet.
                        List<String> paths = imagePaths.remove(approvalAnnexdata.remove(position));
                        if (paths != null) {
                            for (String path : paths) {
                                imageList.remove(path);
                            }
                        }
                        // A full refresh is used because removing an item shifts every later
                        // position.
                        approvalAnnexAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Offers camera at index 0 or album at index 1, and each choice first asks for its own
     * permission.
     */
    protected void showPopupWindow() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册中选择");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        getCamaraPermission();
                        break;
                    case 1:
                        getPhotoPermission();
                        break;
                }
            }
        }, true);
    }

    /**
     * Opens the photo screen in camera mode only once CAMERA is granted; a refusal does nothing,
     * and the result returns under request code 200.
     */
    public void getCamaraPermission() {
        RxPermissions rxPermission = new RxPermissions(ApplyReleaseActivity.this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(ApplyReleaseActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "takePhoto");
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * Album path, gated on WRITE_EXTERNAL_STORAGE; it shares request code 200 with the camera, so
     * onActivityResult handles both alike.
     */
    public void getPhotoPermission() {
        RxPermissions rxPermission = new RxPermissions(ApplyReleaseActivity.this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(ApplyReleaseActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "album");
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<TImage> imageDatas = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            if (imageDatas != null) {

            }
            // Free slots are ten items in all, one of them the add button, so at most nine photos.
            // Example: three photos plus the button leave 10 - 4 = 6, so picking eight keeps the
            // first six and picking two keeps both.
            int size = 10 - approvalAnnexdata.size();
            if (imageDatas.size() <= size) {
                size = imageDatas.size();
            }
            Log.d("davi", "size " + size);
            for (int i = 0; i < size; i++) {
                Log.d("davi", "originalPath " + imageDatas.get(i).getOriginalPath());
                // Shown once per image and hidden when that image's compression succeeds or fails.
                showProgress(true, "正在加载中....");
                final MyTImage myTImage = new MyTImage();
                File rawFile = new File(imageDatas.get(i).getOriginalPath());
                Luban.get(this).load(rawFile)
                        .putGear(3)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(final File file) {
                                hideProgress();
                                // Uploads answer in any order, so each response is kept with its
                                // thumbnail, and dropped if the thumbnail was deleted. A failed
                                // upload drops its thumbnail.
                                new ApplyReleasePresenter(new BaseView() {
                                    @Override
                                    public void hideProgress() {
                                    }

                                    @Override
                                    public void backData(Object dataSource, String url) {
                                        // A null result means the upload failed, so the thumbnail
                                        // leaves the grid; no paths were stored for it.
                                        if (dataSource == null) {
                                            approvalAnnexdata.remove(myTImage);
                                            approvalAnnexAdapter.notifyDataSetChanged();
                                        } else if (approvalAnnexdata.contains(myTImage)) {
                                            // Routed through the activity's own backData so these
                                            // paths join imageList the same way as any upload
                                            // response.
                                            ApplyReleaseActivity.this.backData(dataSource, url);
                                            imagePaths.put(myTImage, ((ImageListBean) dataSource).getDate());
                                        }
                                    }
                                }).initData(file.getAbsolutePath(), "api/image/upload");
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                // A failed compress drops the thumbnail without any upload.
                                approvalAnnexdata.remove(myTImage);
                                approvalAnnexAdapter.notifyDataSetChanged();
                            }
                        }).launch();
                // The callbacks hold this same object, so it is the key in imagePaths and the item
                // they remove from the grid.
                myTImage.setFromType(MyTImage.FromType.OTHER);
                //是否压缩
                myTImage.setCompressed(imageDatas.get(i).isCompressed());
                //压缩图片路径
                myTImage.setCompressPath(imageDatas.get(i).getCompressPath());
                //原始图片路径
                myTImage.setOriginalPath(imageDatas.get(i).getOriginalPath());
                //是否裁剪
                myTImage.setCropped(imageDatas.get(i).isCropped());
                myTImage.setItemType(1);//0添加按钮 1网络图片 2本地图片

                // Inserting at size minus one keeps the add button last. Example: [button] becomes
                // [p1, button], then [p1, p2, button].
                approvalAnnexdata.add(approvalAnnexdata.size()-1, myTImage);
            }
            approvalAnnexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_apply_release;
    }

    @Override
    public void backData(Object dataSource, String url) {
        // A submit response closes the screen.
        if ("api/allow/add".equals(url)) {
            finish();
        } else if ("api/image/upload".equals(url)) {
            ImageListBean imageBean = (ImageListBean) dataSource;
            if (imageBean != null) {
                imageList.addAll(imageBean.getDate());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Paths are joined with "|" and the trailing separator is cut: ["a","b"] gives
                // "a|b|", then "a|b". With no paths, goodsImgs stays empty.
                StringBuffer stringBuffer = new StringBuffer();
                String goodsImgs = "";
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        stringBuffer.append(imageList.get(i));
                        stringBuffer.append("|");
                    }
                    goodsImgs = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                // The checks run in order: date chosen, then uploads finished, then at least one
                // photo.
                if(TextUtils.isEmpty(release_time.getText().toString().trim())){
                    MyToast.showToask("请选择放行时间!");
                    return;
                }
                // Each thumbnail should have given at least one path, so fewer paths than
                // thumbnails means uploads are still running. Example: two photos plus the button
                // is 3 items, so one path so far gives the wait message.
                if (imageList.size() < approvalAnnexdata.size() - 1) {
                    MyToast.showToask("图片正在上传，请稍候");
                    return;
                }
                if (TextUtils.isEmpty(goodsImgs)) {
                    MyToast.showToask("请添加图片!");
                    return;
                }
                // accountid is sent as a string, and the description is sent exactly as typed,
                // even when empty.
                HashMap map = new HashMap<>();
                map.put("companycode", Utils.getInstance().getCompanyCode());
                map.put("mobileno", Utils.getInstance().getTelephone());
                map.put("accountid",Utils.getInstance().getOperator()+"");
                map.put("goodsDescr", information.getText().toString());
                map.put("goodsImgs", goodsImgs);
                map.put("username", Utils.getInstance().getUserName());
                map.put("applytime", release_time.getText().toString());
                applyReleasePresenter.initData(map, "api/allow/add");
                break;
            case R.id.release_time:
                // The picker is rebuilt on each tap and shown with release_time as its view, which
                // onTimeSelect then fills.
                initTimePicker();
                pvTime.show(release_time);
                break;
        }
    }

    /**
     * 放行时间
     */
    private void initTimePicker() {
        // The range runs from now to 28 December 2040 (Calendar months count from 0, so 11 is
        // December), and earlier dates cannot be chosen. Only the year, month and day columns are
        // shown.
        Calendar selectedDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);//设置最大时间

        //时间选择器
        pvTime = new TimePickerBuilder(ApplyReleaseActivity.this, new OnTimeSelectListener() {
            // v is the view passed to show(), here release_time, so the cast holds; getTime5
            // formats the text.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(Utils.getInstance().getTime5(date));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue1))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.blue1))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .build();

    }

    /**
     * Adapter callback, registered in initdata, that opens the photo source menu.
     */
    @Override
    public void OnListener() {
        showPopupWindow();
    }
}
