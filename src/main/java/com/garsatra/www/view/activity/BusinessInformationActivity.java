/*
 * Loads a merchant's business information into an edit form, lets the user change it and add
 * images until nine are shown, and submits it all back. initPresent requests the current data, and
 * backData fills the form from the reply. For each stored image path, backData adds an entry to
 * photoList and a tile placed before the trailing add tile. A picked image goes through a
 * permission check, the photo screen, Luban compression and an upload; its tile is added at pick
 * time and removed again if compression or upload fails. Submit is refused while any shown image
 * lacks an uploaded path; otherwise it sends the form with the paths joined by "|", and the update
 * reply closes the screen.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessInformationBean;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.BusinessInformationPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.adapter.BusinessInFormationImageAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the click listener for the status and submit buttons and as the EasyPermissions
 * callback target. It is also the adapter's listener, answering OnListener with the picker sheet.
 */
public class BusinessInformationActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, BusinessInFormationImageAdapter.onListener {
    @BindView(R.id.approval_annex_rv)
    RecyclerView annexRv;
    @BindView(R.id.business_state)
    Button business_state1;
    @BindView(R.id.shipping_method1)
    CheckBox shipping_method1;
    @BindView(R.id.shipping_method2)
    CheckBox shipping_method2;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.purchase_notice)
    EditText purchase_notice;
    @BindView(R.id.contacts)
    TextView contacts;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.contact_address)
    TextView contact_address;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * Sent as status on submit; the toggle sets it, but submit derives it again from the button
     * label.
     */
    String status;
    /**
     * Sent as servicemode; it is set only at submit, and keeps its earlier value (null at first)
     * when neither shipping box is checked.
     */
    String servicemode;
    /**
     * Image paths sent as newimageurls on submit. Paths loaded from the server are added here, and
     * so are paths returned by the upload of each image still shown.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Each image's path in photoList, kept with its tile so a delete removes that image's own path.
     */
    private HashMap<MyTImage, String> photoPaths = new HashMap<>();
    /**
     * Tiles shown by the adapter: image tiles of item type 1, then one add tile of item type 0
     * that stays last. That is why inserts use size() - 1 and the submit check compares with
     * size() - 1.
     */
    private List<MyTImage> approvalAnnexdata;
    private BusinessInFormationImageAdapter businessInFormationImageAdapter;
    /**
     * Request codes EasyPermissions passes back, so that once all permissions are granted the
     * method annotated with the same code runs again.
     */
    private static final int RC_CAMARA_PERM = 0x0C;
    private static final int RC_PHOTO_PERM = 0x0D;
    private static final int REQUEST_CODE_CHOOSE = 0xe9;

    BusinessInformationPresenter businessInformationPresenter;
    BusinessInformationBean businessInformationBean;
    MyTImage myTImage;
    AlertView alertView;
    private List<MyTImage> imageList = new ArrayList<>();
    String value2="";
    String value;
    String http;
    /**
     * Creates the presenter and starts the merchant info request right away with the company code,
     * phone and operator id. The reply arrives in backData under the merinfo URL, which hides the
     * progress shown here.
     */
    @Override
    protected BasePresenter initPresent() {
        businessInformationPresenter = new BusinessInformationPresenter(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("companycode", Utils.getInstance().getCompanyCode());
        params.put("mobileno", Utils.getInstance().getTelephone());
        params.put("accountid", Utils.getInstance().getOperator()+"");
        showProgress(true, "正在加载中....");
        businessInformationPresenter.initData(params, "api/company/merinfo");
        return businessInformationPresenter;
    }

    @Override
    protected void initdata() {
        submit_btn.setOnClickListener(this);
        business_state1.setOnClickListener(this);
        annexRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        annexRv.setHasFixedSize(true);
        annexRv.setNestedScrollingEnabled(false);

        // The list starts with only the add tile, whose compress path holds the drawable id as
        // text. Server and picked images are inserted before it.
        approvalAnnexdata = new ArrayList<>();
        MyTImage addImage = new MyTImage();
        addImage.setCompressPath(R.drawable.addimg+"");
        addImage.setItemType(0);
        approvalAnnexdata.add(addImage);
        businessInFormationImageAdapter = new BusinessInFormationImageAdapter(approvalAnnexdata, this);
        annexRv.setAdapter(businessInFormationImageAdapter);

        businessInFormationImageAdapter.setListeners(this);
        businessInFormationImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.annex_delete_imgbuttton:
                        // Removes the path kept with this image. One still uploading has none yet.
                        MyTImage removed = approvalAnnexdata.remove(position);
                        businessInFormationImageAdapter.notifyDataSetChanged();
                        // For a tile with no recorded path the lookup yields null, which matches
                        // no entry in photoList, so only the tile goes.
                        photoList.remove(photoPaths.remove(removed));
                        break;
                }
            }
        });
    }

    @Override
    public void backData(Object data, String httpurl) {
        hideProgress();
        if ("api/company/merinfo".equals(httpurl)) {
            businessInformationBean = (BusinessInformationBean) data;
            if(businessInformationBean !=null){
             if(businessInformationBean.getImageurls()!=null){
                 String imageurls=businessInformationBean.getImageurls();
                 if(!TextUtils.isEmpty(imageurls)){
                     // Stored paths are joined by "|". For "a.jpg|b.jpg", two tiles are inserted,
                     // each before the add tile so it stays last. Each path also goes into
                     // photoList and photoPaths, so it counts as already uploaded.
                     String[] results = imageurls.split("\\|");
                         for(int i=0;i<results.length;i++){
                             photoList.add(results[i]);
                             MyTImage mMyTImage= new MyTImage();
                             photoPaths.put(mMyTImage, results[i]);
                             mMyTImage.setItemType(1);
                             mMyTImage.setOriginalPath(results[i]);
                             approvalAnnexdata.add(approvalAnnexdata.size() - 1,mMyTImage);
                             imageList.add(mMyTImage);
                         }
                         }
             }
                businessInFormationImageAdapter.notifyDataSetChanged();
                // The label set here is what onClick later reads back to toggle and to derive
                // status, so both places must use the same two strings. Any other status leaves
                // the button as laid out.
                if (businessInformationBean.getStatus().equals("1")) {
                    business_state1.setText("正在营业");
                    business_state1.setBackgroundResource(R.drawable.btn_shape);
                    business_state1.setTextColor(getResources().getColor(R.color.text_bule_color));
                } else if (businessInformationBean.getStatus().equals("0")) {
                    business_state1.setText("休息中");
                    business_state1.setBackgroundResource(R.drawable.btn_no_select);
                    business_state1.setTextColor(getResources().getColor(R.color.text_second_color));
                }
                // Mode "0" and mode "1" each check one box and "2" checks both; submit turns the
                // boxes back into a code with the same mapping.
                if (businessInformationBean.getServicemode().equals("0")) {
                    shipping_method1.setChecked(true);
                } else if (businessInformationBean.getServicemode().equals("1")) {
                    shipping_method2.setChecked(true);
                } else if (businessInformationBean.getServicemode().equals("2")) {
                    shipping_method1.setChecked(true);
                    shipping_method2.setChecked(true);
                }
                et_introduce.setText(businessInformationBean.getIntroduce());
                // Multi-line display with wrapping, so long texts wrap instead of scrolling
                // sideways.
                et_introduce.setSingleLine(false);
                et_introduce.setHorizontallyScrolling(false);
                purchase_notice.setText(businessInformationBean.getRemind());
                purchase_notice.setSingleLine(false);
                purchase_notice.setHorizontallyScrolling(false);
                contacts.setText(businessInformationBean.getLinkman());
                tv_phone_number.setText(businessInformationBean.getPhone());
                contact_address.setText(businessInformationBean.getAddress());
            }
        } else if ("api/company/merinfoupdate".equals(httpurl)) {
                // A reply to the update closes the screen; nothing in the reply is read.
                finish();
        } else if ("api/image/upload".equals(httpurl)) {
                // Only the first path in the upload reply is used. It is appended, so photoList
                // grows by one per finished upload, which the submit check counts on.
                ImageListBean imageListBean=(ImageListBean)data;
                StringBuffer value=new StringBuffer();
                if(imageListBean!=null){
                    photoList.add(imageListBean.getDate().get(0));
                }

        }
    }

    /*** 展示上传图片方式选择**/
    protected void showPopupWindow() {
        // Position 0 runs the camera request and position 1 the album request; each dismisses the
        // sheet after starting its request.
        alertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        requestCamara();
                        alertView.dismiss();
                        break;
                    case 1:
                        requestPhoto();
                        alertView.dismiss();
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public int getView() {
        return R.layout.activity_business_information;
    }

    @AfterPermissionGranted(RC_CAMARA_PERM)
    public void requestCamara() {
        if (EasyPermissions.hasPermissions(BusinessInformationActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //如果有相机权限和存储卡读写权限
            Intent intent = new Intent(BusinessInformationActivity.this,MyTakePhotoActivity.class);
            intent.putExtra("message","takePhoto");
            startActivityForResult(intent, 200);
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要摄像头权限和存储卡读取权限",
                    RC_CAMARA_PERM, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @AfterPermissionGranted(RC_PHOTO_PERM)
    public void requestPhoto() {
        if (EasyPermissions.hasPermissions(BusinessInformationActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //如果有相机权限和存储卡读写权限
            Intent intent = new Intent(BusinessInformationActivity.this,MyTakePhotoActivity.class);
            intent.putExtra("message","album");
            startActivityForResult(intent, 200);
        } else {
            EasyPermissions.requestPermissions(this, "打开相册获取存储卡权限",
                    RC_PHOTO_PERM, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsDenied and re-runs the annotated
     * request methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, since the annotated request method is re-run instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial sends the user to the app settings; a plain denial just leaves
        // the picker closed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //跳转到应用设置界面
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    //获取用户选择的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a successful return with code 200 is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            int size = images != null ? images.size() : 0;
            // Ten tiles at most, the add tile included, so at most nine images are shown. With
            // three images plus the add tile, size is 4 and up to 6 more are taken; a negative
            // maxNum takes none.
            int maxNum = 10 - approvalAnnexdata.size();
            int num = images.size() <= maxNum ? images.size() : maxNum;
            Log.d("davi","size "+num);
             for (int i = 0; i < num; i++) {
                Log.d("davi", "originalPath " + images.get(i).getOriginalPath());
                showProgress(true, "正在加载中....");
                final MyTImage image = new MyTImage();
                File f=new File(images.get(i).getOriginalPath());
                Luban.get(this)
                        .load(f)                     //传人要压缩的图片
                        .putGear(Luban.THIRD_GEAR)      //设定压缩档次，默认三挡
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                hideProgress();
                                // Uploads answer in any order, so each answer is kept with its
                                // image, and dropped if the image was deleted. A failed upload
                                // drops its image.
                                new BusinessInformationPresenter(new BaseView() {
                                    @Override
                                    public void hideProgress() {
                                    }

                                    @Override
                                    public void backData(Object data, String httpurl) {
                                        // A failed upload leaves the tile without a path, so
                                        // dropping it also stops it from holding back submit.
                                        if (data == null) {
                                            approvalAnnexdata.remove(image);
                                            businessInFormationImageAdapter.notifyDataSetChanged();
                                        } else if (approvalAnnexdata.contains(image)) {
                                            // Forwarding to the activity's backData appends the
                                            // path to photoList. Recording it in photoPaths right
                                            // after lets a later delete remove that same path.
                                            BusinessInformationActivity.this.backData(data, httpurl);
                                            photoPaths.put(image, ((ImageListBean) data).getDate().get(0));
                                        }
                                    }
                                }).initData(file.getAbsolutePath(), "api/image/upload");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure drops the tile, so the submit check no
                                // longer waits for it.
                                hideProgress();
                                approvalAnnexdata.remove(image);
                                businessInFormationImageAdapter.notifyDataSetChanged();
                            }
                        }).launch();    //启动压缩
                // The tile is added at once with the picked image's paths, and removed again if
                // compression fails.
                image.setFromType(MyTImage.FromType.OTHER);
                image.setCompressed(images.get(i).isCompressed());
                image.setCompressPath(images.get(i).getCompressPath());
                image.setOriginalPath(images.get(i).getOriginalPath());
                image.setCropped(images.get(i).isCropped());
                image.setItemType(1);
                // Inserted before the add tile. Until its upload returns, the tile count exceeds
                // photoList and submit is held back.
                approvalAnnexdata.add(approvalAnnexdata.size() - 1, image);
            }
            businessInFormationImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.business_state:
                  Log.d("business_state1",business_state1.getText().toString());
                    // The label text is the state: a tap swaps between the two labels, restyles
                    // the button and sets status to match. Any other text leaves it unchanged.
                    if (business_state1.
                            getText().equals("正在营业")) {
                        business_state1.setText("休息中");
                        business_state1.setBackgroundResource(R.drawable.btn_no_select);
                        business_state1.setTextColor(getResources().getColor(R.color.text_second_color));
                        status = "0";
                    } else if (business_state1.getText().
                            equals("休息中")) {
                        business_state1.setText("正在营业");
                        business_state1.setBackgroundResource(R.drawable.btn_shape);
                        business_state1.setTextColor(getResources().getColor(R.color.text_bule_color));
                        status = "1";
                    }
                break;
            case R.id.submit_btn:
                // status is taken again from the label, so the label alone decides what is sent.
                if (business_state1.getText().toString().trim().equals("正在营业")) {
                    status = "1";
                } else if (business_state1.getText().toString().trim().equals("休息中")) {
                    status = "0";
                }
                // Both boxes give "2", only the first gives "0" and only the second gives "1".
                // With neither checked, servicemode keeps its earlier value.
                if (shipping_method1.isChecked() && shipping_method2.isChecked()) {
                    servicemode = "2";
                } else if (shipping_method1.isChecked() && !shipping_method2.isChecked()) {
                    servicemode = "0";
                } else if (shipping_method2.isChecked() && !shipping_method1.isChecked()) {
                    servicemode = "1";
                }
                // Each shown image needs an uploaded path first. With two stored images and one
                // still uploading, photoList holds 2 against 3 image tiles, so submit waits.
                if (photoList.size() < approvalAnnexdata.size() - 1) {
                    MyToast.showToask("图片正在上传，请稍候");
                    return;
                }
                StringBuffer stringBuffer=new StringBuffer();
                StringBuffer newstringBuffer=new StringBuffer();
                // Each path becomes "image/" plus the text after its first "image/", or gets
                // "image/" prefixed if it has none: "files/image/a.jpg" and "a.jpg" both give
                // "image/a.jpg". Text after a second "image/" is cut off by the split.
                for(int i=0;i<photoList.size();i++){
                    newstringBuffer.append(photoList.get(i));
                    if(photoList.get(i).contains("image/")){
                        stringBuffer.append("image/"+photoList.get(i).split("image/")[1]);
                    }else{
                        stringBuffer.append("image/"+photoList.get(i));
                    }
                    stringBuffer.append("|");
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("companycode", Utils.getInstance().getCompanyCode());
                params.put("mobileno", Utils.getInstance().getTelephone());
                params.put("accountid", Utils.getInstance().getOperator()+"");
                params.put("status", status);
                params.put("servicemode", servicemode);
                // The trailing "|" is cut off; with no images the value is an empty string.
                params.put("newimageurls", TextUtils.isEmpty(stringBuffer)?"":stringBuffer.substring(0,stringBuffer.length()-1));
                params.put("introduce", et_introduce.getText().toString().trim());
                params.put("remind", purchase_notice.getText().toString().trim());
                params.put("linkman", contacts.getText().toString());
                params.put("phone", tv_phone_number.getText().toString().trim());
                params.put("address", contact_address.getText().toString().trim());
                showProgress(true, "正在修改中....");
                // The update reply comes back to backData, which closes the screen.
                businessInformationPresenter.initData(params, "api/company/merinfoupdate");
                break;
        }

    }

    /**
     * Called by the image adapter through its onListener callback; opens the camera or album
     * choice.
     */
    @Override
    public void OnListener() {
        showPopupWindow();
    }
}
