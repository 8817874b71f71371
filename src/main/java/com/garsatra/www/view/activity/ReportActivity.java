/*
 * Builds a fault report form. The fault type is picked from a list the server returns, name and
 * phone are prefilled from the stored user, and the user adds a location, a description and up to
 * nine photos. Photos come back from a picker activity and are each compressed and uploaded. Each
 * upload's ids are appended to imageList and also stored against that photo, so deleting a tile
 * removes its own ids. On submit the fields are checked, the code waits until there are at least
 * as many ids as photos, joins the ids with "|" and posts the form. The type list, uploads and
 * submission all answer through backData, told apart by their request tag.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ImageListBean;
import com.garsatra.www.model.bean.ReportSelectBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.ReportPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.adapter.ApprovalAnnexAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TImage;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportActivity extends SecondBaseActivity implements View.OnClickListener, ApprovalAnnexAdapter.onListener {
    @BindView(R.id.report_type)
    TextView report_type;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.information)
    FJEditTextCount information;
    @BindView(R.id.report_image_rv)
    RecyclerView rv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    //图片
    private ApprovalAnnexAdapter approvalAnnexAdapter;
    /**
     * Grid tiles: one add tile (item type 0) created first, with every photo tile (type 1)
     * inserted just before it.
     */
    private List<MyTImage> approvalAnnexdata = new ArrayList<MyTImage>();
    private ReportPresenter reportPresenter;
    private OptionsPickerView pvOptions;
    /**
     * Maps each type label to its code, filled from the fault-type reply. Submit sends the code
     * for the label currently shown.
     */
    private Map<String, String> mTpye = new HashMap<>();
    /**
     * Type labels in the order the server sent them, used to build the picker.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Upload ids in the order the uploads answered. Their count is compared with the photo count
     * before submit.
     */
    ArrayList<String> imageList = new ArrayList<String>();
    /**
     * Each photo's uploaded ids, kept with its tile so a delete removes that photo's own ids.
     */
    private Map<MyTImage, List<String>> imageIds = new HashMap<>();
    int type;

    @Override
    protected ReportPresenter initPresent() {
        reportPresenter = new ReportPresenter(this);
        return reportPresenter;
    }

    @Override
    protected void initdata() {
        // The type request is asynchronous, so the type label stays empty until backData fills it.
        getType();
        // Five tiles per row, and nested scrolling is off so the grid scrolls with the page.
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        report_type.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        name.setText(Utils.getInstance().getUserName());
        phone.setText(Utils.getInstance().getTelephone());
        approvalAnnexdata = new ArrayList<>();
        MyTImage image = new MyTImage();
        // resource id of the "add" item's icon
        image.setCompressPath("2131165383");
        // Item type 0 marks the add tile; photo tiles get type 1 in onActivityResult.
        image.setItemType(0);
        approvalAnnexdata.add(image);
        approvalAnnexAdapter = new ApprovalAnnexAdapter(approvalAnnexdata, this);
        rv.setAdapter(approvalAnnexAdapter);
        approvalAnnexAdapter.setListener(this);
        approvalAnnexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.annex_delete_imgbuttton:
                        // Removes the ids kept with this photo. A photo still uploading has none
                        // yet.
                        List<String> ids = imageIds.remove(approvalAnnexdata.remove(position));
                        // The removed tile itself was the map key, so the ids found belong to that
                        // photo whatever its position. Each id is removed once, first match, from
                        // imageList.
                        if (ids != null) {
                            for (String id : ids) {
                                imageList.remove(id);
                            }
                        }
                        // A full refresh, because every tile after the deleted one has moved.
                        approvalAnnexAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_report;
    }

    protected void showPopupWindow() {
        List<String> menuList = new ArrayList<>();
        menuList.add("拍照");
        menuList.add("从相册中选择");
        BottomMenu.show(this, menuList, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // The index follows the order of menuList: 0 opens the camera and 1 opens the
                // album.
                switch (index) {
                    case 0:
                        //拍照
                        getCamaraPermission();
                        break;
                    case 1:
                        //从相册中选择
                        getPhotoPermission();
                        break;
                    default:
                        break;
                }
            }
        }, true);
    }

    public void getCamaraPermission() {
        // The picker opens in takePhoto mode only after the camera permission is granted; a denial
        // does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(ReportActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "takePhoto");
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    public void getPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The album path asks for storage write permission and uses the same request code 200, so
        // both paths end in onActivityResult.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(ReportActivity.this, MyTakePhotoActivity.class);
                    intent.putExtra("message", "album");
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with RESULT_OK is handled, so a cancelled picker leaves the grid
        // unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<TImage> imageDatas = (ArrayList<TImage>) data.getSerializableExtra("imageDatas");
            int size = imageDatas.size();
            // Free slots are 10 minus the tiles, counting the add tile. With 3 photos there are 4
            // tiles, so 6 are free, and picking 8 keeps only the first 6.
            int approvalnumber = 10 - approvalAnnexdata.size();
            if (size > approvalnumber) {
                size = approvalnumber;
            }
            Log.d("davi", "size " + size);
            for (int i = 0; i < size; i++) {
                Log.d("davi", "originalPath " + imageDatas.get(i).getOriginalPath());
                // A progress indicator is shown for each photo and hidden when that photo's
                // compression succeeds or fails.
                showProgress(true, "正在加载中....");
                File file = new File(imageDatas.get(i).getOriginalPath());
                // A final tile object, so the compression and upload callbacks refer to the same
                // tile that is inserted below.
                final MyTImage image = new MyTImage();
                // Compression is started before this tile is filled in and added, and its
                // callbacks remove the tile if compression or upload fails.
                Luban.get(this)
                        .load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                hideProgress();
                                // Uploads answer in any order, so each result is kept with its
                                // photo and passed on to backData under "api/image/upload", which
                                // appends its ids to imageList. A result for a deleted photo is
                                // dropped, and a failed upload drops its photo.
                                new ReportPresenter(new BaseView() {
                                    // Each photo gets its own presenter and view, which ties the
                                    // reply to this tile. Its progress callback does nothing,
                                    // because progress is handled by the compression callbacks.
                                    @Override
                                    public void hideProgress() {
                                    }

                                    @Override
                                    public void backData(Object data, String tag) {
                                        // A null reply counts as a failed upload: the tile is
                                        // dropped and no ids are recorded.
                                        if (data == null) {
                                            approvalAnnexdata.remove(image);
                                            approvalAnnexAdapter.notifyDataSetChanged();
                                        } else if (approvalAnnexdata.contains(image)) {
                                            ReportActivity.this.backData(data, tag);
                                            imageIds.put(image, ((ImageListBean) data).getDate());
                                        }
                                    }
                                }).initData(file.getAbsolutePath(), "api/image/upload");
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                // A photo that failed to compress never uploads, so its tile is
                                // removed.
                                approvalAnnexdata.remove(image);
                                approvalAnnexAdapter.notifyDataSetChanged();
                            }
                        }).launch();
                // Copies the picker's paths and flags onto the tile, and item type 1 marks it as a
                // photo.
                image.setFromType(MyTImage.FromType.OTHER);
                image.setCompressed(imageDatas.get(i).isCompressed());
                image.setCompressPath(imageDatas.get(i).getCompressPath());
                image.setOriginalPath(imageDatas.get(i).getOriginalPath());
                image.setCropped(imageDatas.get(i).isCropped());
                image.setItemType(1);
                // Inserting at size minus 1 keeps the add tile last: [p1, add] becomes [p1, p2,
                // add].
                approvalAnnexdata.add(approvalAnnexdata.size() - 1, image);
            }
            // One refresh after the whole batch is inserted.
            approvalAnnexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void backData(Object data, String tag) {
        // The tag names the request that produced data, and each branch casts data to that
        // request's reply type.
        if ("api/maint/create".equals(tag)) {
            NewLzyResponse newLzyResponse = (NewLzyResponse) data;
            // Code "0000" shows the success dialog and any other code shows the failure dialog;
            // both close the screen when confirmed.
            if (newLzyResponse.code.equals("0000")) {
                MessageDialog.show(ReportActivity.this, "消息", "提交成功", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            } else {
                MessageDialog.show(ReportActivity.this, "消息", "提交失败", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        } else if ("api/image/upload".equals(tag)) {
            ImageListBean bean = (ImageListBean) data;
            // A null reply adds nothing.
            if (bean != null) {
                imageList.addAll(bean.getDate());
            }
        } else if ("api/maint/faulttype".equals(tag)) {
            ReportSelectBean bean = (ReportSelectBean) data;
            if (bean != null) {
                String ftype = bean.getFaulttype();
                // The brackets make "|" a literal, since a bare "|" is regex alternation. For
                // example "1:A|2:B" gives labels A and B, with A mapped to 1 and B to 2.
                String[] f1 = ftype.split("[|]");
                for (String str : f1) {
                    String[] f2 = str.split(":");
                    typeList.add(f2[1]);
                    mTpye.put(f2[1], f2[0]);
                }
                // The first label is shown as the default type.
                report_type.setText(typeList!= null?typeList.get(0):"");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_type:
                // The picker is rebuilt on every tap from the current typeList, so it picks up
                // types that arrived late.
                initOptionPicker(typeList);
                pvOptions.show();
                break;
            // Closes the screen when the shared back icon's id is clicked.
            case R.id.iv1_seocond:
                finish();
                break;
            case R.id.submit_btn:
                // Checks run in this order, and the first failure shows a toast, focuses its field
                // where there is one, and stops the submit.
                if (TextUtils.isEmpty(report_type.getText().toString().trim())) {
                    MyToast.showToask("请选择报修类型");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    MyToast.showToask("请输入姓名");
                    name.requestFocus();
                    return;
                }
                if (!Utils.getInstance().isMobileNO(phone.getText().toString().trim())) {
                    MyToast.showToask("请输入正确的手机号");
                    phone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(location.getText().toString().trim())) {
                    MyToast.showToask("请输入报修位置");
                    location.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(information.getText().toString().trim())) {
                    MyToast.showToask("请输入描述信息");
                    information.requestFocus();
                    return;
                }
                // With 3 photos there are 4 tiles, so fewer than 3 ids means an upload is still
                // pending.
                if (imageList.size() < approvalAnnexdata.size() - 1) {
                    MyToast.showToask("图片正在上传，请稍候");
                    return;
                }
                StringBuffer sb = new StringBuffer();
                String imageids = "";
                // Ids a and b give "a|b" once the trailing separator is cut; with no ids,
                // faultImgs is sent as an empty string.
                if (null != imageList && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        sb.append(imageList.get(i));
                        sb.append("|");
                    }
                    imageids = sb.substring(0, sb.length() - 1);
                }
                Map<String, String> map = new HashMap<>();
                map.put("cloudCode", Utils.getInstance().getCloudCode());
                map.put("companyCode", Utils.getInstance().getCompanyCode());
                map.put("accountid", Utils.getInstance().getOperator() + "");
                // The type code is looked up by the label shown, so a label that is not in mTpye
                // sends null.
                map.put("faulttype", mTpye.get(report_type.getText().toString()));
                map.put("contacts", name.getText().toString());
                map.put("contactphone", phone.getText().toString());
                map.put("faultaddr", location.getText().toString());
                map.put("faultdesc", information.getText().toString());
                map.put("faultImgs", imageids);
                // The reply comes back to backData under "api/maint/create".
                reportPresenter.initData(map, "api/maint/create");
                break;
        }
    }

    private void initOptionPicker(final List<String> list) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                report_type.setText(list.get(options1));
                // Only the label is read at submit, not this index.
                type = options1;
            }
        })
                .setTitleText("类型选择")
                .setContentTextSize(20)
                .setSelectOptions(0, 1)
                .setTitleColor(getResources().getColor(R.color.blue1))
                .setSubmitColor(getResources().getColor(R.color.blue1))
                .setCancelColor(getResources().getColor(R.color.blue1))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .build();
        // The picker shows labels from the list passed in, and options1 indexes the same list in
        // the select callback.
        pvOptions.setPicker(list);
    }

    @Override
    public void OnListener() {
        showPopupWindow();
    }

    private void getType() {
        Map<String, String> map = new HashMap<>();
        // The fault-type request needs no parameters, so an empty map is sent.
        reportPresenter.initData(map, "api/maint/faulttype");
    }
}
