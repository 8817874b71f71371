/*
 * Builds and submits an approval request form, with a make-up clock-in mode that the launching
 * intent turns on and that pre-fills the subject and time. The form keeps three grids
 * (attachments, approvers and copy recipients), and each one ends with a fixed "add" tile. People
 * picked in the address book screen and images returned by the photo screen are inserted in front
 * of that tile. Each picked image is compressed and uploaded straight away, and the returned
 * server id is stored against its tile, so that removing a tile also deletes the uploaded file.
 * The submit button checks the form, joins the ids into comma lists and posts them through the
 * presenter, while backData routes each answer by its request path and closes the screen once the
 * apply call returns.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.bean.UploadImageResultBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.NewApprovalPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.presenter.utils.ThreadManager;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.ApprovalAdapter;
import com.garsatra.www.view.adapter.ApprovalAnnexAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.MyApproveBean;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Activity that is the presenter's view, handles clicks on its own widgets, receives
 * EasyPermissions callbacks and gets the attachment adapter's "add" callback through OnListener.
 */
@SuppressWarnings("deprecation")
public class NewApprovalActivity extends SecondBaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, ApprovalAnnexAdapter.onListener {

    @BindView(R.id.approval_annex_rv)
    RecyclerView annexRv;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.subject)
    EditText subject;
    @BindView(R.id.examination_approval_detail)
    FJEditTextCount examinationApprovalDetail;
    @BindView(R.id.approval_rv)
    RecyclerView approvalRv;
    @BindView(R.id.cc_rv)
    RecyclerView ccRv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.approval_type)
    TextView tvApprovalType;
    @BindView(R.id.time_option_start)
    TextView timeStart;
    @BindView(R.id.time_option_end)
    TextView timeEnd;

    /*开始时间标题、结束时间标题*/
    @BindView(R.id.title_starttime)
    TextView title_starttime;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Adapter for the attachment grid, created in initNewApprovalData over approvalAnnexdata, so
     * the list and the adapter must be changed together and followed by notifyDataSetChanged.
     */
    private ApprovalAnnexAdapter approvalAnnexAdapter;
    /**
     * Attachment tiles, with picked images first and the "add" tile (item type 0) always last; the
     * list is rebuilt in initNewApprovalData, so this first instance is replaced before use.
     */
    private List<MyTImage> approvalAnnexdata = new ArrayList<>();
    private static final int RC_CAMARA_PERM = 12;
    /**
     * Request code for the album path, tied to getPhotoPermission in the same way.
     */
    private static final int RC_PHOTO_PERM = 13;
    /**
     * Approver tiles, with picked people first and the "add" tile last; the submit code skips that
     * last entry when it joins ids.
     */
    List<MyApproveBean> approvalData;
    /**
     * Copy-recipient tiles, laid out the same way as approvalData.
     */
    List<MyApproveBean> ccData;
    ApprovalAdapter approvalAdapter, ccAdapter;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    NewApprovalPresenter newApprovalPresenter;
    private ScrollView scrollView;
    /**
     * Comma-joined attachment ids, built at submit time and sent as "closureids"; it stays empty
     * when no image has an id yet.
     */
    String imageId = "";
    HashMap<MyTImage, String> imageList = new HashMap<>(); // each attachment's server id, kept with its tile
    /**
     * Current type label, read back from tvApprovalType; the submit code maps it to a numeric code
     * and setTime uses it to choose the picker layout.
     */
    String approveType;
    /**
     * Parts of the "time" intent extra split on "-", in this order: year, month, day, hour,
     * minute, second. It is filled only in the make-up clock-in branch of initdata.
     */
    String[] time;

    /**
     * Creates the presenter bound to this view and keeps it in a field, because uploads, deletes
     * and the final submit all go through this one instance.
     */
    @Override
    protected BasePresenter initPresent() {
        newApprovalPresenter = new NewApprovalPresenter(this);
        return newApprovalPresenter;
    }

    /**
     * Sets the form up from the intent and then builds the grids. An intent "type" of "1" or "2"
     * forces the label to "补卡"; any other value leaves the label's text as the layout sets it, and
     * that text then decides which rows are shown.
     */
    @Override
    protected void initdata() {
        if (getIntent().getStringExtra("type").equals("1")||getIntent().getStringExtra("type").equals("2")) {
            tvApprovalType.setText("补卡");
        }
        // Every later branch, and the submit code too, works from the label text rather than from
        // the intent, so the text set just above is what turns on make-up mode.
        approveType = tvApprovalType.getText().toString().trim(); //获取当前审批的type
        if ("通用".equals(approveType)) {
            showRole(PeopleType.GENERAL_PURPOSE);
        } else if ("补卡".equals(approveType)) {
            // A make-up clock-in has a single time, so the end-time value and its title are hidden
            // and the start row is relabelled.
            timeEnd.setVisibility(View.GONE); //隐藏时间
            tv_end_time.setVisibility(View.GONE);
            title_starttime.setText("补卡时间");  //添加一个标题，表示是补卡的时间
            // The extra must have at least six dash-separated numeric parts, because indexes 0 to
            // 5 are all read below.
            time = getIntent().getStringExtra("time").split("-"); //获取补卡的日期
            // Builds a default subject from the month and day parts; for example, parts [1]="3"
            // and [2]="5" with type "1" give "关于3月5日漏打上班卡补卡申请", and type "2" puts "下班" in place of
            // "上班".
            subject.setText("关于" + time[1] + "月" + time[2] + "日漏打" + ("2".equals(getIntent().getStringExtra("type")) ? "下班" : "上班") + "卡补卡申请");  //设置一个默认的申请标题
            Calendar start = Calendar.getInstance();
            // Calendar months start at zero, so month part "3" is set as index 2; the remaining
            // parts are used unchanged.
            start.set(Integer.valueOf(time[0]), Integer.valueOf(time[1]) - 1, Integer.valueOf(time[2]), Integer.valueOf(time[3]), Integer.valueOf(time[4]), Integer.valueOf(time[5]));
            timeStart.setText(Utils.getInstance().getTime2(start.getTime()));
        } else {
            showRole(PeopleType.ASK_FOR_LEAVE);
        }
        // Listeners are attached only after the grids and pickers are ready, so a click can't
        // reach a field that is still null.
        tvApprovalType.setOnClickListener(this);
        initNewApprovalData();
        timeStart.setOnClickListener(this);
        timeEnd.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    /**
     * Switches the form between its two layouts. For leave-style types both time rows and the
     * end-time widgets are shown; for the general type both time rows are hidden. Both branches
     * clear the subject and set the start time to a single space, which trims to "" at submit, so
     * the start-time check treats it as not chosen.
     */
    private void showRole(PeopleType type) {
        switch (type) {
            case ASK_FOR_LEAVE:
                rlStart.setVisibility(View.VISIBLE);
                rlEnd.setVisibility(View.VISIBLE);
                timeEnd.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.VISIBLE);
                title_starttime.setText("开始时间");
                subject.setHint("请输入审批主题(限15字)");
                subject.setText("");
                timeStart.setText(" ");
                break;
            case GENERAL_PURPOSE:
                rlStart.setVisibility(View.GONE);
                rlEnd.setVisibility(View.GONE);
                title_starttime.setText("开始时间");
                subject.setText("");
                subject.setHint("请输入审批主题(限15字)");
                timeStart.setText(" ");
                break;
        }
    }

    /*新建审批页面初始化数据*/
    private void initNewApprovalData() {
        scrollView = findViewById(R.id.scroll_view);
        //审批附件
        annexRv.setLayoutManager(new GridLayoutManager(this, 5));
        annexRv.setHasFixedSize(true);
        // The grid sits inside a ScrollView, so its own scrolling is turned off and the outer view
        // scrolls the whole form.
        annexRv.setNestedScrollingEnabled(false);  //禁止RecycleView滑动，让他平滑滑动

        approvalAnnexdata = new ArrayList<>();
        MyTImage tImage = new MyTImage();
        //compressPath 用作图标的id
        tImage.setCompressPath(R.drawable.approval_annex_add + "");
        tImage.setItemType(0);
        approvalAnnexdata.add(tImage);
        approvalAnnexAdapter = new ApprovalAnnexAdapter(approvalAnnexdata, this);
        approvalAnnexAdapter.setListener(this);
        annexRv.setAdapter(approvalAnnexAdapter);
        approvalAnnexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.annex_delete_imgbuttton:
                        /*删除图片*/
                        MyTImage tile = approvalAnnexdata.remove(position);
                        approvalAnnexAdapter.notifyDataSetChanged();
                        // The server id is the one kept with the removed tile.
                        String imgeid = NewApprovalActivity.this.imageList.remove(tile);
                        // Without an id yet, the upload answer sends the delete for this tile.
                        if (imgeid != null) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("id", imgeid);
                            showProgress(true, "正在加载中....");
                            // Asks the server to drop the stored attachment; backData hides the
                            // progress dialog when the answer arrives.
                            newApprovalPresenter.initData(hashMap, "api/approve/delApprovenclosure");
                        }
                        break;
                }


            }
        });

        //审批人
        approvalRv.setLayoutManager(new GridLayoutManager(this, 5));
        approvalRv.setHasFixedSize(true);
        approvalRv.setNestedScrollingEnabled(false);  //禁止RecycleView滑动，让他平滑滑动

        approvalData = new ArrayList<>();
        MyApproveBean data = new MyApproveBean();
        data.setImageIcon(R.drawable.approval_add + "");  //设置图标Id
        data.setItemType(0);
        data.setName("添加");
        approvalData.add(data);
        approvalAdapter = new ApprovalAdapter(approvalData);
        approvalRv.setAdapter(approvalAdapter);
        // The add tile opens the address book only when it is the last item; remove is ignored on
        // that last position, so the add tile can't be deleted.
        approvalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.approval_add_img:
                        if (position == approvalData.size() - 1) {
                            Intent intent = new Intent(NewApprovalActivity.this, AddressBookActivity.class);
                            intent.putExtra("comeFrom", "NewApprovalActivity");
                            // Request code 100 sends the chosen person back into the approver list
                            // in onActivityResult.
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case R.id.remove_content:
                        if (position != approvalData.size() - 1) {
                            approvalData.remove(position);
                            approvalAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        //抄送人
        ccRv.setLayoutManager(new GridLayoutManager(this, 5));
        ccRv.setHasFixedSize(true);
        ccRv.setNestedScrollingEnabled(false);  //禁止RecycleView滑动，让他平滑滑动

        ccData = new ArrayList<>();
        MyApproveBean data1 = new MyApproveBean();
        data1.setImageIcon(R.drawable.approval_add + "");  //设置图标Id
        data1.setItemType(0);
        data1.setName("添加");
        ccData.add(data1);
        ccAdapter = new ApprovalAdapter(ccData);
        ccRv.setAdapter(ccAdapter);
        ccAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.approval_add_img:
                        if (position == ccData.size() - 1) {
                            Intent intent = new Intent(NewApprovalActivity.this, AddressBookActivity.class);
                            intent.putExtra("comeFrom", "NewApprovalActivity");
                            // Request code 300 puts the chosen person into the copy-recipient
                            // list, which is the only difference from the approver grid.
                            startActivityForResult(intent, 300);
                        }
                        break;
                    case R.id.remove_content:
                        if (position != ccData.size() - 1) {
                            ccData.remove(position);
                            ccAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a bottom menu for the two image sources: index 0 goes through the camera permission
     * path and index 1 through the album path, and both lead to the photo screen with request code
     * 200.
     */
    protected void showPopupWindow() {
        List<String> buttons = new ArrayList<>();
        buttons.add("拍照");
        buttons.add("从相册中选择");

        BottomMenu.show(this, buttons, new OnMenuItemClickListener() {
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
     * Single click handler for the type label, the submit button and the two time fields, which
     * are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approval_type:
                /*Type类型选择*/
                List<String> data = new ArrayList<>();
                data.add("通用");
                data.add("请假");
                data.add("出差");
                data.add("外出");
                data.add("补卡");
                // Picking "补卡" here does not switch the form. It opens the attendance details
                // screen and finishes this one; a make-up request is started again from that
                // screen with the intent extras initdata reads.
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvApprovalType.setText(data.get(options1));
                        approveType = data.get(options1);
                        if ("通用".equals(data.get(options1))) {
                            showRole(PeopleType.GENERAL_PURPOSE);
                        } else if ("补卡".equals(data.get(options1))) {
                            Intent intent = new Intent(NewApprovalActivity.this, AttendanceDetailsActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showRole(PeopleType.ASK_FOR_LEAVE);
                        }
                    }
                }).setTitleText("类型选择")
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setSelectOptions(0, 1)//默认选中项
                        .setTitleColor(getResources().getColor(R.color.blue1))
                        .setSubmitColor(getResources().getColor(R.color.blue1))
                        .setCancelColor(getResources().getColor(R.color.blue1))
                        .setTextColorCenter(Color.BLACK)
                        .isCenterLabel(false)
                        .build();
                pvOptions.setPicker(data);
                pvOptions.show();
                break;
            case R.id.btn:
                Log.d("davi", "approvalAnnexdata.size()-1 " + (approvalAnnexdata.size() - 1));
                // Maps the label to the numeric type sent to the server: "请假" 0, "出差" 1, "外出" 2,
                // "补卡" 3, "通用" 9. Any other label keeps the starting value 0.
                int approveCode = 0;
                if ("请假".equals(approveType)) {
                    approveCode = 0;
                } else if ("出差".equals(approveType)) {
                    approveCode = 1;
                } else if ("外出".equals(approveType)) {
                    approveCode = 2;
                } else if ("通用".equals(approveType)) {
                    approveCode = 9;
                } else if ("补卡".equals(approveType)) {
                    approveCode = 3;
                }
                String subject1 = subject.getText().toString().trim();
                String approveconent = examinationApprovalDetail.getText().toString().trim();
                int originatorid = Utils.getInstance().getOperator();
                String starttime = timeStart.getText().toString().trim();
                String endtime = timeEnd.getText().toString().trim();
                String peopleIds = "";
                String ccIds = "";

                StringBuilder stringBuilder = new StringBuilder();
                // Stops one short of the end to skip the add tile; for example, approvers with ids
                // 7 and 12 plus the add tile give "7,12," and the trailing comma is cut to leave
                // "7,12".
                for (int i = 0; i < approvalData.size() - 1; i++) {
                    stringBuilder.append(approvalData.get(i).getPeopleId());
                    stringBuilder.append(",");
                }
                if (stringBuilder.lastIndexOf(",") >= 0) {
                    peopleIds = stringBuilder.substring(0, stringBuilder.lastIndexOf(",")).toString();
                }
                StringBuilder stringBuilder1 = new StringBuilder();
                for (int i = 0; i < ccData.size() - 1; i++) {
                    stringBuilder1.append(ccData.get(i).getPeopleId());
                    stringBuilder1.append(",");
                }
                if (stringBuilder1.lastIndexOf(",") >= 0) {
                    ccIds = stringBuilder1.substring(0, stringBuilder1.lastIndexOf(",")).toString();
                }
                // The checks run in this order: type, subject, start time for codes 0 to 3, and
                // then at least one approver; the first failure shows a toast and the request is
                // not sent.
                if (-1 == approveCode) {
                    MyToast.showToask("请选择审批类型");
                    return;
                }
                if ("".equals(subject1)) {
                    MyToast.showToask("请输入审批主题");
                    return;
                }
                if (approveCode == 0 || 1 == approveCode || 2 == approveCode || approveCode == 3) {
                    if ("".equals(starttime)) {
                        MyToast.showToask("请选择开始时间");
                        return;
                    }  /*补卡时间校验 为空判断*/
                    if ("".equals(starttime) && !tvApprovalType.getText().equals("补卡")) {
                        MyToast.showToask("请选择补卡时间");
                        return;
                    }
                }
                if ("".equals(peopleIds)) {
                    MyToast.showToask("请选择审批人");
                    return;
                }
                // Every image tile except the add tile needs a stored server id before submitting;
                // for example, three images plus the add tile make a size of 4, so with only 2
                // ids, 2 < 3 blocks the submit until the uploads have answered.
                if (imageList.size() < approvalAnnexdata.size() - 1) {
                    MyToast.showToask("图片正在上传，请稍候");
                    return;
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                // HashMap values are walked in no fixed order, so the ids in closureids need not
                // follow the order of the tiles.
                for (String id : imageList.values()) {
                    stringBuilder2.append(id);
                    stringBuilder2.append(",");
                }
                Log.d("davi", "stringBuilder2 " + stringBuilder2);
                if (stringBuilder2.lastIndexOf(",") >= 0) {
                    imageId = stringBuilder2.substring(0, stringBuilder2.lastIndexOf(","));
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("approvetype", approveCode + "");
                hashMap.put("subject", subject1);
                hashMap.put("approveconent", approveconent);
                hashMap.put("originatorid", originatorid + "");
                // Leave, business-trip and outing types send both times; make-up sends its one
                // time plus a fixed end value; the general type (9) sends neither key.
                if (approveCode == 0 || 1 == approveCode || 2 == approveCode) {
                    hashMap.put("starttime", starttime);
                    hashMap.put("endtime", endtime);
                } else if (3 == approveCode) {

                    hashMap.put("starttime", starttime);
                    hashMap.put("endtime", "2000-11-11 11:11:11"); //补卡没有结束时间，传固定的占位值
                }
                // The attendance type is the intent's "type" extra only when the label reads "补卡",
                // and an empty string otherwise.
                hashMap.put("attendancetype", tvApprovalType.getText().equals("补卡") ? getIntent().getStringExtra("type") : ""); //补卡时传考勤类型
                hashMap.put("companycode", Utils.getInstance().getCompanyCode());
                hashMap.put("peoperIds", peopleIds);


                hashMap.put("carbonIds", ccIds);
                hashMap.put("closureids", imageId);
                showProgress(true, "正在加载中....");
                // backData finishes the activity when this apply call answers.
                newApprovalPresenter.initData(hashMap, "api/approve/addApproveapply");
                break;
            case R.id.time_option_start:
                setTime(timeStart);
                break;
            case R.id.time_option_end:
                setTime(timeEnd);
                break;
            default:
                break;
        }
    }

    /**
     * On a pool thread, sends the original path of every tile before the trailing add tile to the
     * upload endpoint through the shared presenter. It does nothing when only the add tile is
     * present.
     */
    private void UploadImageResult(final ImageBackDataListener listener) {
        //在线程池中上传图片
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                if ((approvalAnnexdata.size() - 1) > 0) {
                    for (int i = 0; i < approvalAnnexdata.size() - 1; i++) {
                        String strImg = approvalAnnexdata.get(i).getOriginalPath();
                        File file = new File(strImg);
                        newApprovalPresenter.initData(strImg, "api/approve/addApprovenclosure");
                    }
                }
            }
        });
    }

    /**
     * Opens a time picker that writes the chosen time into the given field in Utils' getTime2
     * format.
     */
    private void setTime(final TextView tv) {
        Calendar startDate = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        /*补卡*/
        if (approveType.equals("补卡")) {
            //以补卡日期作为默认时间
            end.set(Integer.valueOf(time[0]), Integer.valueOf(time[1]) - 1, Integer.valueOf(time[2]), Integer.valueOf(time[3]), Integer.valueOf(time[4]), Integer.valueOf(time[5]));
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(Utils.getInstance().getTime2(date));
            }
        })
                .setType(approveType.equals("补卡") ? new boolean[]{false, false, false, true, true, true} : new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.blue1))
                .setSubmitColor(getResources().getColor(R.color.blue1))
                .setCancelColor(getResources().getColor(R.color.blue1))
                .setDate(approveType.equals("补卡") ? end : startDate)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }


    /**
     * Handles results from the photo screen (200), from the address book for approvers (100) and
     * from the address book for copy recipients (300); a result that is not RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                ArrayList<TImage> images = ((ArrayList<TImage>) data.getSerializableExtra("imageDatas"));
                // The grid holds at most 10 tiles including the add tile, so 9 images; for
                // example, with 3 images present the size is 4 and maxLength is 6, so picking 8
                // images adds only the first 6.
                int maxLength = 10 - approvalAnnexdata.size();
                int lengthImagaes = images.size();
                int length = maxLength <= lengthImagaes ? maxLength : lengthImagaes;
                for (int i = 0; i < length; i++) {
                    // Shows the progress dialog once per image; each upload answer, or a
                    // compression error, hides it again.
                    showProgress(true, "正在加载中....");
                    File file = new File(images.get(i).getOriginalPath());
                    final MyTImage mTImage = new MyTImage();
                    Luban.get(this)
                            .load(file)
                            .putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                // Compression and uploads finish asynchronously, in any order,
                                // so each answer's id is kept with the tile it was uploaded for.
                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    new NewApprovalPresenter(new BaseView() {
                                        @Override
                                        public void hideProgress() {
                                        }

                                        @Override
                                        public void backData(Object data, String url) {
                                            if (data != null) {
                                                String id = ((UploadImageResultBean) data).getData().getId();
                                                // If the tile was removed while its upload was
                                                // running, the id is not kept and the server copy is
                                                // deleted at once, since the delete handler found no
                                                // id to send.
                                                if (approvalAnnexdata.contains(mTImage)) {
                                                    imageList.put(mTImage, id);
                                                } else {
                                                    HashMap<String, String> delMap = new HashMap<>();
                                                    delMap.put("id", id);
                                                    newApprovalPresenter.initData(delMap, "api/approve/delApprovenclosure");
                                                }
                                            }
                                            // Passes the answer on so that the activity's own
                                            // routing hides the progress dialog.
                                            NewApprovalActivity.this.backData(data, url);
                                        }
                                    }).initData(file.getAbsolutePath(),"api/approve/addApprovenclosure");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    NewApprovalActivity.this.hideProgress();
                                    // A tile whose compression fails is removed, so it never
                                    // counts toward the pending-upload check at submit.
                                    approvalAnnexdata.remove(mTImage);
                                    approvalAnnexAdapter.notifyDataSetChanged();
                                }
                            }).launch();    //启动压缩
                    mTImage.setFromType(MyTImage.FromType.OTHER);
                    mTImage.setCompressed(images.get(i).isCompressed());
                    mTImage.setCompressPath(images.get(i).getCompressPath());
                    mTImage.setOriginalPath(images.get(i).getOriginalPath());
                    mTImage.setCropped(images.get(i).isCropped());
                    mTImage.setItemType(1);
                    // The new tile goes in front of the add tile, keeping the add tile last.
                    approvalAnnexdata.add(approvalAnnexdata.size() - 1, mTImage);
                }
                approvalAnnexAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The address book returns the chosen person as a serialized bean; its accid
                // becomes the id later joined into peoperIds.
                AddressBookBean.AlistBean backData = ((AddressBookBean.AlistBean) data.getSerializableExtra("backPeopleData"));
                MyApproveBean mData = new MyApproveBean();
                mData.setPeopleId(backData.getAccid());
                mData.setImageIcon(backData.getHeadimg());
                mData.setName(backData.getUsername());
                mData.setItemType(1);
                // Inserting at size()-1 keeps the add tile last, which both the click handlers and
                // the submit loops depend on.
                approvalData.add(approvalData.size() - 1, mData);
                approvalAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                AddressBookBean.AlistBean backData = ((AddressBookBean.AlistBean) data.getSerializableExtra("backPeopleData"));
                MyApproveBean mData = new MyApproveBean();
                mData.setPeopleId(backData.getAccid());
                mData.setImageIcon(backData.getHeadimg());
                mData.setName(backData.getUsername());
                mData.setItemType(1);
                ccData.add(ccData.size() - 1, mData);
                ccAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Layout resource id that the base activity inflates for this screen.
     */
    @Override
    public int getView() {
        return R.layout.activity_new_approval;
    }

    /**
     * Routes answers by request path: upload and delete answers only hide the progress dialog, the
     * apply answer hides it and closes the screen, and any other path is ignored.
     */
    @Override
    public void backData(Object modelToBean, String addressUrl) {
        // Responses are routed by request path. Each attachment upload answer closes the progress
        // dialog; its id was kept with its tile in onActivityResult.
        if ("api/approve/addApprovenclosure".equals(addressUrl)) {
            hideProgress();
        } else if ("api/approve/delApprovenclosure".equals(addressUrl)) {
            hideProgress();
        } else if ("api/approve/addApproveapply".equals(addressUrl)) {
            hideProgress();
            NewApprovalActivity.this.finish();
        }

    }


    /**
     * Callback type that carries a single image id string.
     */
    public interface ImageBackDataListener {
        void imageBackData(String imageId);
    }

    /**
     * Called by the attachment adapter when its add tile is tapped; it opens the source menu.
     */
    @Override
    public void OnListener() {
        showPopupWindow();

    }

    /*6.0动态申请权限两种获取图片的方式*/
    @AfterPermissionGranted(RC_CAMARA_PERM)
    public void getCamaraPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, MyTakePhotoActivity.class);
            intent.putExtra("message", "takePhoto");
            startActivityForResult(intent, 200);
        } else {
            // Do not have permissions, request them now
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                    this,
                    "拍照需要摄像头权限和存储卡读取权限",
                    RC_CAMARA_PERM,
                    perms);
        }
    }

    /**
     * Album path, which asks for the same two permissions and opens the photo screen in album mode
     * with request code 200.
     */
    @AfterPermissionGranted(RC_PHOTO_PERM)
    public void getPhotoPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, MyTakePhotoActivity.class);
            intent.putExtra("message", "album");
            startActivityForResult(intent, 200);
        } else {
            // Do not have permissions, request them now
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                    this,
                    "打开相册获取存储卡权限",
                    RC_PHOTO_PERM,
                    perms);
        }
    }

    /**
     * Hands the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied and reruns the method annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * When any permission is denied permanently the system will no longer ask, so the app settings
     * screen is offered instead.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this).build().show();
        }
    }
}
