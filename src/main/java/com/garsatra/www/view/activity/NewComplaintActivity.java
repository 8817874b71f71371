/*
 * Collects a complaint and posts it to api/complain/createcomplain: a title, one type picked from
 * tags loaded from the server, a description and up to nine photos. initdata first asks for the
 * type list, and backData uses the answer to fill the tag layout. The adapter's listener callback
 * opens a camera/album menu; after the permission is granted, it starts MyTakePhotoActivity with
 * request code 200. onActivityResult compresses each returned picture with Luban and uploads it
 * through its own presenter, and each answer stores that photo's URLs in imageList and imageUrls.
 * Deleting a photo also drops its URLs, and submit waits until there are at least as many URLs as
 * listed photos before joining them with '|'.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.NewComplaintGetTypeBean;
import com.garsatra.www.presenter.NewComplaintPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.adapter.ApprovalAnnexAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NewComplaintActivity extends SecondBaseActivity implements View.OnClickListener, ApprovalAnnexAdapter.onListener {
        @BindView(R.id.report_image_rv)
        RecyclerView rv;
        @BindView(R.id.information)
        FJEditTextCount information;
        @BindView(R.id.name)
        EditText name;
        @BindView(R.id.submit_btn)
        Button submit_btn;
        @BindView(R.id.id_flowlayout)
        TagFlowLayout mFlowlayout;
        /**
         * Adapter data: photo entries (item type 1) followed by one entry of item type 0, kept
         * last because photos are inserted at size() - 1. The photo count is therefore size() - 1.
         */
        private List<MyTImage> approvalAnnexdata = new ArrayList<>();
        private ApprovalAnnexAdapter approvalAnnexAdapter;
        /**
         * Id of the chosen complaint type, as a string; null or empty means none is chosen, and
         * TextUtils.isEmpty then blocks submit.
         */
        private String complaintypeId;
        /**
         * Type names in server order, so tag position i matches entry i of the type answer when a
         * tag is clicked.
         */
        private List<String> typeList =new ArrayList<>();
        /**
         * Presenter for the type list and the final submit; photo uploads use a separate presenter
         * created for each photo.
         */
        private NewComplaintPresenter newComplaintPresenter;
        int type;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
        protected NewComplaintPresenter initPresent() {
                // Kept in a field because getType and the submit branch call it directly.
                newComplaintPresenter = new NewComplaintPresenter(this);
                return newComplaintPresenter;
        }
        @Override
        public int getView() {
                return R.layout.activity_new_complaint;

        }

        @Override
        protected void initdata() {
            // Requests the type list first, which relies on newComplaintPresenter already being
            // set by initPresent.
            getType();
                //图片列表加载
                rv.setLayoutManager(new GridLayoutManager(this, 5));
                // Five columns: nine photos plus the item-type-0 entry fill at most two rows of
                // five.
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                submit_btn.setOnClickListener(this);
                approvalAnnexdata = new ArrayList<>();
                // Seeds the list with the one entry of item type 0 that the adapter shows besides
                // photos. It takes one of the ten slots counted in onActivityResult, and the
                // submit check subtracts it.
                MyTImage file = new MyTImage();
                file.setCompressPath("2131165383");
                file.setItemType(0);
                approvalAnnexdata.add(file);
                approvalAnnexAdapter = new ApprovalAnnexAdapter(approvalAnnexdata, this);
                rv.setAdapter(approvalAnnexAdapter);
               approvalAnnexAdapter.setListener(this);
                submit_btn.setOnClickListener(this);
                // Delete buttons on photo items report here with their adapter position.
                approvalAnnexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                        case R.id.annex_delete_imgbuttton:
                                                // Removes the URLs kept with this photo. A photo
                                                // still uploading has none yet.
                                                List<String> urls = imageUrls.remove(approvalAnnexdata.remove(position));
                                                // A null result means no upload answer was stored
                                                // for this photo, so nothing needs to come out of
                                                // imageList.
                                                if (urls != null) {
                                                        for (String url : urls) {
                                                                // Removes by value, one occurrence per URL, so
                                                                // imageList's count keeps pace with the photos still
                                                                // listed.
                                                                imageList.remove(url);
                                                        }
                                                }
                                                // Full refresh so that the entries after the removed
                                                // position rebind at their new positions.
                                                approvalAnnexAdapter.notifyDataSetChanged();
                                                break;
                                        default:
                                                break;
                                }

                        }
                });

        }

    /**
     * Two-entry bottom menu: index 0 is the camera and index 1 the album, matching the order in
     * which the labels are added.
     */
    protected void showPopupWindow() {
        List<String> typeList = new ArrayList<>();
        typeList.add("拍照");
        typeList.add("从相册中选择");
        BottomMenu.show(this, typeList, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int which) {
                switch (which) {
                    case 0:
                        getCamaraPermission();
                        break;

                    case 1:
                        getPhotoPermission();
                        break;

                   default:
                        break;

                }
            }
        }, true);
    }
    /**
     * Asks for CAMERA and opens MyTakePhotoActivity in camera mode only when it is granted; a
     * denial does nothing.
     */
    public void getCamaraPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(NewComplaintActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "takePhoto");
                    // Request code 200 is the only one onActivityResult handles.
                    startActivityForResult(intent, 200);

                }
            }
        });
    }

    /**
     * Same flow for the album, gated on WRITE_EXTERNAL_STORAGE; the extra value "album" selects
     * the picker mode.
     */
    public void getPhotoPermission() {

        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(NewComplaintActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "album");
                    startActivityForResult(intent, 200);
                }

            }
        });
    }
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                // Other request codes and cancelled results are ignored.
                if (requestCode == 200 && resultCode == RESULT_OK) {
                        // data is used without a null check, so an OK result must carry the
                        // imageDatas extra.
                        List<TImage> selectList = (ArrayList) data.getSerializableExtra("imageDatas");
                        // Free slots out of ten list entries, one of which is the item-type-0
                        // entry. Example: with 3 photos listed, 10 - 4 = 6, so picking 8 adds only
                        // the first 6 and picking 2 adds both.
                        int size = 10 - approvalAnnexdata.size();
                        if (selectList.size() <= size) {
                                size = selectList.size();
                        }
                        Log.d("davi", "size " + size);
                        for (int i = 0; i < size; i++) {
                                Log.d("davi", "originalPath " + selectList.get(i).getOriginalPath());

                                // Each picture shows the progress indicator, and that picture's
                                // success or error callback hides it again.
                                showProgress(true, "正在加载中....");
                            File file = new File(selectList.get(i).getOriginalPath());
                                // Created before the compression starts so that both callbacks
                                // refer to this exact entry; its fields are filled after launch is
                                // called.
                                final MyTImage photo = new MyTImage();
                                Luban.get(this)
                                        .load(file)
                                        .putGear(Luban.THIRD_GEAR)
                                        .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // Uploads the compressed file returned here, not the
                                                    // original picture.
                                                    hideProgress();
                                                    // Uploads answer in any order, so each answer is
                                                    // kept with its photo, and dropped if the photo was
                                                    // deleted. A failed upload drops its photo.
                                                    new NewComplaintPresenter(new BaseView() {
                                                        @Override
                                                        public void hideProgress() {
                                                        }

                                                        @Override
                                                        public void backData(Object data, String url) {
                                                            // A null answer means the upload failed, so the
                                                            // photo leaves the list and no longer counts toward
                                                            // the submit check.
                                                            if (data == null) {
                                                                approvalAnnexdata.remove(photo);
                                                                approvalAnnexAdapter.notifyDataSetChanged();
                                                            } else if (approvalAnnexdata.contains(photo)) {
                                                                // The activity's handler appends the URLs to
                                                                // imageList. The same list is then stored under this
                                                                // photo in imageUrls, so a later delete removes
                                                                // exactly these URLs.
                                                                NewComplaintActivity.this.backData(data, url);
                                                                imageUrls.put(photo, ((ImageListBean) data).getDate());
                                                            }
                                                        }
                                                    }).initData(file.getAbsolutePath(), "api/image/upload");

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Compression failed, so the photo is dropped and
                                                    // submit does not wait for an upload that never
                                                    // starts.
                                                    hideProgress();
                                                    approvalAnnexdata.remove(photo);
                                                    approvalAnnexAdapter.notifyDataSetChanged();
                                                }
                                        }).launch();
                                photo.setFromType(MyTImage.FromType.OTHER);
                                photo.setCompressed(selectList.get(i).isCompressed());
                                photo.setCompressPath(selectList.get(i).getCompressPath());
                                photo.setOriginalPath(selectList.get(i).getOriginalPath());
                                photo.setCropped(selectList.get(i).isCropped());
                                photo.setItemType(1);
                                // Inserted just before the last entry, which keeps the item-type-0
                                // entry at the end.
                                approvalAnnexdata.add(approvalAnnexdata.size() - 1, photo);
                        }
                        // One refresh after the loop shows all the new entries at once.
                        approvalAnnexAdapter.notifyDataSetChanged();


                }
        }
        /**
         * Uploaded image URLs, appended as the upload answer of each photo still listed arrives.
         * They are joined with '|' on submit.
         */
        ArrayList<String> imageList = new ArrayList<>();
        /**
         * Each photo's uploaded URLs, kept with its entry so a delete removes that photo's own URLs.
         */
        HashMap<MyTImage, List<String>> imageUrls = new HashMap<>();

        @Override
        public void backData(Object data, String url) {
            // Dispatches server answers by request path. The upload branch is reached from the
            // per-photo views in onActivityResult, and only for photos still listed.
            if("api/complain/complaintypelist".equals(url)){
                final List<NewComplaintGetTypeBean> listBean = (List<NewComplaintGetTypeBean>) data;
                // If the type list is null, a toast is shown and the tags stay empty, so no type
                // can be chosen and submit stays blocked.
                if(listBean !=null){
                    for(int i=0;i<listBean.size();i++){
                        typeList.add(listBean.get(i).getTypename());
                    }
                    TagAdapter tagAdapter = new TagAdapter<String>(typeList) {

                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(NewComplaintActivity.this).inflate(R.layout.complaint_flowlayout_item,
                                    mFlowlayout, false);
                            tv.setText(o);
                            return tv;
                        }

                    };
                    mFlowlayout.setAdapter(tagAdapter);
                    // Only one tag can be selected at a time.
                    mFlowlayout.setMaxSelectCount(1);
                    mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The tapped tag's id is kept only while that tag is in the selected
                            // set. Unselecting it clears complaintypeId, so submit asks for a type
                            // again.
                            if (mFlowlayout.getSelectedList().contains(position)) {
                                complaintypeId = listBean.get(position).getId()+"";
                            } else {
                                complaintypeId = "";
                            }
                            return true;
                        }
                    });
                }else{
                    MyToast.showToask("上传失败");
                }

            }else if("api/image/upload".equals(url)){
                ImageListBean listBean = (ImageListBean) data;
                // Each answer can hold several URLs, so imageList counts URLs rather than photos.
                if(listBean!=null){
                    imageList.addAll(listBean.getDate());
                }
            }else if("api/complain/createcomplain".equals(url)){
                NewCommonBean listBean = (NewCommonBean) data;
                // Confirmation dialog; its button finishes the activity.
                MessageDialog.show(NewComplaintActivity.this, "消息", "您已提交完成", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv1_seocond:
                    // Finishes the screen without submitting.
                    NewComplaintActivity.this.finish();
                    break;
                case R.id.submit_btn:
                    // The checks run in this order and stop at the first failure: title, type,
                    // description, then pending uploads.
                    if(TextUtils.isEmpty(name.getText().toString().trim())){
                        ToastUtils.show("请输入投诉标题");
                        return;
                    }
                    if(TextUtils.isEmpty(complaintypeId)){
                        ToastUtils.show("请选择投诉主题");
                        return;
                    }
                    if(TextUtils.isEmpty(information.getText().toString().trim())){
                        ToastUtils.show("请输入描述信息");
                        return;
                    }
                    // The photo count is size() - 1 because of the item-type-0 entry. Example: two
                    // photos listed and one upload answered with one URL gives 1 < 2, so submit
                    // waits.
                    if(imageList.size() < approvalAnnexdata.size() - 1){
                        ToastUtils.show("图片正在上传，请稍候");
                        return;
                    }
                    // Stays empty when there are no URLs, so imgurls is then sent as an empty
                    // string.
                    String imgUrls = "";
                    StringBuffer s = new StringBuffer();
                    if(imageList !=null && imageList.size()>0){
                        for(int i=0;i<imageList.size();i++){
                            s.append(imageList.get(i));
                            s.append("|");
                        }
                        // Drops the trailing separator: URLs a and b build "a|b|", which becomes
                        // "a|b".
                        imgUrls = s.substring(0,s.length()-1);

                    }
                    HashMap<String, 	Object> map = new HashMap<>();
                    // cloudCode and accountId come from the shared Utils instance. Title and
                    // content are sent as typed, because the trimming was done only for the
                    // emptiness checks.
                    map.put("cloudCode", Utils.getInstance().getCloudCode());
                    map.put("title", name.getText().toString());
                    map.put("complaintypeId", complaintypeId);
                    map.put("accountId", Utils.getInstance().getOperator()+"");
                    map.put("content", information.getText().toString());
                    map.put("imgurls", imgUrls);
                    // The answer returns to backData under this same path and triggers the
                    // confirmation dialog.
                    newComplaintPresenter.initData(map, "api/complain/createcomplain");
                    break;
                default:
                    break;
            }
        }


    private void getType() {
        HashMap<String, 	Object> map = new HashMap<>();
        map.put("cloudCode", Utils.getInstance().getCloudCode());
        // The answer comes back through backData with this path, where it fills the tag layout.
        newComplaintPresenter.initData(map,"api/complain/complaintypelist");
    }


    @Override
    public void OnListener() {
        showPopupWindow();
    }
}
