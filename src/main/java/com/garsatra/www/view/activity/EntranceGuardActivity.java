/*
 * Lists the door-access devices of the logged-in user's building in a three-column grid and opens
 * a tapped door. The open goes over one of two vendor Bluetooth SDKs or through a server
 * remote-open call, and the screen also shows a QR code for door access. For a user with a
 * non-zero staff level it requests the device list and, as a chain, a linglingid and then the QR
 * code string; visitors get a join prompt instead. A tap swaps the tile to its open image and
 * calls openDoor, whose outcomes end in openDoorSuccess or openDoorFail. Those restore the tile,
 * re-enable taps, show a toast and upload an open log. Server replies all arrive in backData,
 * keyed by the endpoint path passed to the presenter's initData.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GetEntranceListBean;
import com.garsatra.www.model.bean.GetLingLingIdBean;
import com.garsatra.www.model.bean.OpenDoorCodeBean;
import com.garsatra.www.model.bean.OpenDoorRemoteBean;
import com.garsatra.www.model.bean.TencentOpenDoorBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.EntranceGuardPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.EntranceGuardView;
import com.garsatra.www.view.adapter.EntranceGuardAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallback;
import com.izhihuicheng.api.lling.LLingOpenDoorConfig;
import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EntranceGuardActivity extends SecondBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks
            , EntranceGuardView{

    @BindView(R.id.entrance_guard_rv)
    RecyclerView entranceGuardRV;

    @BindView(R.id.img)
    ImageView img;

    /**
     * Backing list of the grid adapter. backData clears and refills it in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    final List<GetEntranceListBean> data = new ArrayList<>();
    EntranceGuardAdapter entranceGuardAdapter;
    /**
     * Entry of the last tapped tile. localOpenMethod reads it, including on the retry after the
     * location settings screen.
     */
    GetEntranceListBean dateBean;

    EntranceGuardPresenter entranceGuardPresenter;

    /**
     * Equipment id of the tapped entry, sent as "equipmentid" in the open log.
     */
    String equipmentId;

    String companyCode;
    String telephone;
    String buildingCode;
    /**
     * Set to "1" on success and "0" on failure. The log upload takes its status from its argument
     * instead.
     */
    String doorStatus;
    String louCeng;
    int operator;//操作人          当前登录人id
    String userName;
    String buildingName;
    String roomName;
    String companyName;
    String roomNumber;

    private static final int RC_LOCATION_PERM = 123;
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    ImageView imageView;
    /**
     * Created with the activity, so it is bound to the main thread's looper and runnables posted
     * from the worker threads in openDoorSuccess and openDoorFail run there.
     */
    private Handler handler = new Handler();

    /**
     * Result text and phone type, filled by openDoorSuccess or openDoorFail just before
     * onOpenDiary puts them in the log request.
     */
    String message = "";
    String phonetype = "";
    private String key;

    private long start;

    @BindView(R.id.content)
    LinearLayout llContent;
    @BindView(R.id.tourist)
    LinearLayout llTourist;
    @BindView(R.id.to_move_into)
    Button toMoveInto;

    @BindView(R.id.tv)
    TextView tv;

    private String isOpenType = "0";
    /**
     * Tap gate. The first tile tap sets it to false and later taps are ignored until success,
     * failure or a refused location prompt sets it back to true.
     */
    private boolean isOnClick = true;
    /**
     * 蓝牙门禁
     */

    //蓝牙控制智能门禁对象
    private TencentOpenDoorBean tencentOpenDoorBean;
    //扫描到设备时为true，改为远程开门
    private boolean isRemoteDoor = false;

    /**
     * Sets up the presenter and picks the layout. Only non-visitors get user fields loaded and
     * requests sent.
     */
    @Override
    protected BasePresenter initPresent() {
        entranceGuardPresenter = new EntranceGuardPresenter(this);
        // A staff level of 0 shows the visitor layout with the join button; any other value shows
        // the door grid.
        if (Utils.getInstance().getStaffLevel() != 0) {
            llContent.setVisibility(View.VISIBLE);
            llTourist.setVisibility(View.GONE);

            operator = Utils.getInstance().getOperator();
            userName = Utils.getInstance().getUserName();
            telephone = Utils.getInstance().getTelephone();
            companyCode = Utils.getInstance().getCompanyCode();
            companyName = Utils.getInstance().getCompanyName();
            buildingCode = Utils.getInstance().getBuildingCode();
            buildingName = Utils.getInstance().getBuildingName();
            louCeng = Utils.getInstance().getLouCeng();

            // Starts the chain linglingid, then door code, then QR image, which continues in
            // backData.
            HashMap<String, String> stringLinglingId = new HashMap<>();
            stringLinglingId.put("companycode", companyCode + "");
            stringLinglingId.put("mobileno", telephone + "");
            stringLinglingId.put("accountid", operator + "");
            entranceGuardPresenter.initData(stringLinglingId, "api/door/linglingid");

            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("accountid", operator + "");
            stringHashMap.put("mobileno", telephone + "");
            stringHashMap.put("companycode", companyCode);
            stringHashMap.put("buildcode", buildingCode);
            // The progress shown here is hidden when the "api/door/list" reply reaches backData.
            showProgress(true, "正在加载中....");
            entranceGuardPresenter.initData(stringHashMap, "api/door/list");
        } else {
            llContent.setVisibility(View.GONE);
            llTourist.setVisibility(View.VISIBLE);
            toMoveInto.setOnClickListener(this);
        }
        return null;
    }

    @Override
    protected void initdata() {
        // Asks for fine location first, since the open path depends on location access.
        requestLocation();
        initEntranceGuardData();
        img.setOnClickListener(this);
    }

    private void initEntranceGuardData() {
        // Three tiles per row. Nested scrolling is turned off so the grid scrolls with its parent.
        entranceGuardRV.setLayoutManager(new GridLayoutManager(EntranceGuardActivity.this, 3));
        entranceGuardRV.setNestedScrollingEnabled(false);
        entranceGuardAdapter = new EntranceGuardAdapter(data);
        entranceGuardRV.setAdapter(entranceGuardAdapter);

        entranceGuardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Lets one open run at a time. The flag is cleared here and restored only by the
                // end of that open.
                if (isOnClick) {
                    isOnClick = false;
                } else {
                    return;
                }
                switch (view.getId()) {
                    case R.id.entrance_guard_img:
                        roomName = data.get(position).getRoomName();
                        roomNumber = data.get(position).getRoomcode();
                        imageView = (ImageView) view.findViewById(R.id.entrance_guard_img);
                        Log.d("davi","roomName "+roomName);
                        Log.d("davi","imageView "+imageView);

                        // Checks run in order, so the first keyword found wins. For example, a
                        // name containing both the office and general-manager keywords gets the
                        // office image, not the manager image.
                        if (roomName.contains("办公室")) {
                            imageView.setImageResource(R.drawable.office_open_door);
                        } else if (roomName.contains("大门")) {
                            imageView.setImageResource(R.drawable.door_open);

                        } else if(roomName.contains("总经理")){
                            imageView.setImageResource(R.drawable.manager_office_open_door);

                        }else if(roomName.contains("财务")){
                            imageView.setImageResource(R.drawable.finance_office_open_door);

                        }else if(roomName.contains("会议室")){
                            imageView.setImageResource(R.drawable.conference_room_open_door);

                        } else {
                            imageView.setImageResource(R.drawable.other_open_door);
                        }
                        // Stores the tapped entry and its equipment id before opening, because the
                        // callbacks and the log read these fields rather than parameters.
                        dateBean = data.get(position);
                        equipmentId = dateBean.getEquipmentId();

                        localOpenMethod();

                        break;
                }

            }
        });


    }

    /**
     * Opens the system location settings. The result comes back to onActivityResult under
     * REQUEST_CODE_LOCATION_SETTINGS.
     */
    private void setLocationService() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS); // 设置完成后返回到原来的界面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location-settings return is handled here; other request codes go to the
        // superclass.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (Utils.getInstance().isLocationEnable(this)) {
                // Location is now on, so the open is retried with the same stored dateBean.
                localOpenMethod();
                Log.d("davi", "以打开");
            } else {
                // Location is still off, so the tap is abandoned: taps are re-enabled and the tile
                // gets back its closed image from the same keyword order used for the open image.
                isOnClick = true;
                if (roomName.contains("办公室")) {
                    imageView.setImageResource(R.drawable.entrance_office);
                } else if (roomName.contains("大门")) {
                    imageView.setImageResource(R.drawable.door);

                } else if(roomName.contains("总经理")){
                    imageView.setImageResource(R.drawable.manager_office);

                }else if(roomName.contains("财务")){
                    imageView.setImageResource(R.drawable.finance_office);

                }else if(roomName.contains("会议室")){
                    imageView.setImageResource(R.drawable.conference_room);

                } else {
                    imageView.setImageResource(R.drawable.other);
                }
                Log.d("davi", "定位依然没有打开");
                Toast.makeText(EntranceGuardActivity.this, "定位依然没有打开", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 本地开门
     */
    private void localOpenMethod() {
        // An open needs the tapped entry and its control key. Without them the open fails, which
        // restores the tile and the grid.
        if (dateBean != null && dateBean.getControlKey() != null) {
            Log.d("davi","dateBean.getControlKey() "+dateBean.getControlKey());
            openDoor(dateBean);
        } else {
            openDoorFail("未找到可用设备!");
        }
    }

    /**
     * 开门失败提示
     */
    private Handler handlerFail = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.obj is the prefixed failure text built in openDoorFail.
            String message = (String) msg.obj;
            MyToast.showToask(message);
        }
    };
    /**
     * Posted on the main handler after a failure to upload the log with status "0".
     */
    Runnable mRunnableFaild = new Runnable() {
        @Override
        public void run() {
            onOpenDiary("0");
        }
    };

    private void onOpenDiary(String status) {
        // Hides the progress shown for an open attempt and logs its result. Both the success and
        // failure runnables end here.
        hideProgress();
        // Log upload is skipped only when OpenDoorIndex is -1. It starts at 0.
        if (-1 == OpenDoorIndex) {
            return;
        }
        // Fields come from the logged-in user and the tapped entry. message and phonetype must
        // already be set by openDoorSuccess or openDoorFail.
        HashMap<String, String> map = new HashMap<>();
        map.put("accountid", operator + "");
        map.put("username", userName);
        map.put("mobileno", telephone);
        map.put("companycode", companyCode);
        map.put("companyname", companyName);
        map.put("buildcode", buildingCode);
        map.put("buildname", buildingName);
        map.put("louceng", louCeng);
        map.put("roomcode", roomNumber);
        map.put("roomname", roomName);
        map.put("equipmentid", equipmentId);
        map.put("status", status);
        map.put("phonetype", phonetype);
        map.put("message", message);
        entranceGuardPresenter.initData(map, "api/log/door/open");
    }


    /**
     * 门锁控制
     */
    private void openDoor(GetEntranceListBean bean) {
        // This progress is hidden by openDoorSuccess, openDoorFail or onOpenDiary.
        showProgress(false, "正在开门");
        try {
            key = bean.getControlKey();
            // A null supplier throws here and lands in the catch below as a no-device failure.
            if (bean.getDevsupplier().equals("LINGLING")) {
                String[] keys = new String[1];
                keys[0] = key;
                // Single-key config for the LingLing handler. Success or failure is reported
                // through listener.
                LLingOpenDoorConfig config = new LLingOpenDoorConfig(9, keys);
                LLingOpenDoorHandler mHandler = LLingOpenDoorHandler.getSingle(this);
                start = System.currentTimeMillis();
                mHandler.doOpenDoor(config, listener);
            } else if (bean.getDevsupplier().equals("THINMOO")) {
                // For THINMOO the control key holds JSON. Malformed JSON throws and is handled by
                // the catch below.
                tencentOpenDoorBean = new Gson().fromJson(key, TencentOpenDoorBean.class);
                // Networked devices ("1") are scanned for first to choose between remote and
                // Bluetooth opening; others go straight to Bluetooth.
                if(bean.getIsNetworking().equals("1")){
                    // The scan result arrives later in onScanResult; result0 only says whether the
                    // scan could start.
                    int result0 = LibDevModel.scanDevice(this, false, 1300, new ScanCallback() {
                        @Override
                        public void onScanResult(ArrayList<String> ndevSnList, ArrayList<Integer> ndevRssiList) {
                            //搜索到的设备sn列表
                            LogUtils.d("蓝牙扫描数据" + ndevSnList.toString() + ndevRssiList.toString());
                            // Marks the remote path if any scanned serial equals the device's
                            // dev_sn. Duplicate matches just set the flag again.
                            for (String sn : ndevSnList) {
                                if (tencentOpenDoorBean.getDev_sn().equals(sn)) {
                                    isRemoteDoor = true;
                                }
                            }
                            // When the device is seen, the server is asked to open it; the reply
                            // is handled under "api/door/remoteopen" in backData, which also
                            // resets isRemoteDoor.
                            if (isRemoteDoor) {
                                HashMap<String, String> stringHashMap = new HashMap<>();
                                stringHashMap.put("accountId", operator + "");
                                stringHashMap.put("mobileno", telephone);
                                stringHashMap.put("devsn", tencentOpenDoorBean.getDev_sn());//腾讯devsn
                                entranceGuardPresenter.initData(stringHashMap, "api/door/remoteopen");
                            } else {
                                // Device not seen: open locally over Bluetooth; the outcome
                                // arrives in callback.
                                LibDevModel libDevModel = getLibDev(tencentOpenDoorBean);
                                int result = LibDevModel.openDoor(EntranceGuardActivity.this, libDevModel, callback);
                                // -100 from openDoor is the case this code reports as Bluetooth
                                // being off. Other return codes rely on callback.
                                if (result == -100) {
                                    openDoorFail("蓝牙未打开");
                                }
                            }
                        }

                        @Override
                        public void onScanResultAtOnce(String devSn, int rssi) {
                            //搜索到第一个的设备sn
                        }
                    });
                    // A non-zero return means the scan did not start, so the code opens directly
                    // over Bluetooth without the remote check.
                    if (result0 != 0) {
                        LibDevModel libDevModel = getLibDev(tencentOpenDoorBean);
                        int result = LibDevModel.openDoor(EntranceGuardActivity.this, libDevModel, callback);
                        if (result == -100) {
                            openDoorFail("蓝牙未打开");
                        }
                    }
                }else {
                    // Non-networked device: direct Bluetooth open.
                    LibDevModel libDevModel = getLibDev(tencentOpenDoorBean);
                    int result = LibDevModel.openDoor(EntranceGuardActivity.this, libDevModel, callback);
                    if (result == -100) {
                        openDoorFail("蓝牙未打开");
                    }
                }

            } else {
                // Any supplier other than LINGLING or THINMOO is reported as no usable device.
                openDoorFail("未找到可用设备!");
            }
        } catch (Exception e) {
            // Any exception in the open setup, such as a null field, bad JSON or a non-numeric
            // device type, ends in the same failure path.
            openDoorFail("未找到可用设备!");
        }
    }


    /**
     * 蓝牙回调接口
     */
    LibInterface.ManagerCallback callback = new LibInterface.ManagerCallback() {
        @Override
        public void setResult(final int resultCode, Bundle data1) {
            // The SDK may call back off the UI thread, and success and failure touch views, so the
            // result is moved to the UI thread. Only code 0 counts as success.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resultCode == 0) {
                        //蓝牙门禁
                        openDoorSuccess();
                    } else {
                        openDoorFail("未找到可用设备!");
                    }
                }
            });
        }
    };

    /**
     * Listener for the LingLing open. Only success and failure change state; the other callbacks
     * just log progress.
     */
    private LLingOpenDoorStateListener listener = new LLingOpenDoorStateListener() {

        @Override
        public void onOpenFaild(int statusCode, int protocolType, String objectMac, String objectSn, String result) {
            // The SDK's result string becomes the failure message shown in the toast and sent in
            // the log.
            openDoorFail(result);
        }

        @Override
        public void onOpenSuccess(String objectMac, String objectSn, int protocolType) {
            openDoorSuccess();
        }

        @Override
        public void onRunning() {
            Log.d("BORTURN", "onRunning");
        }

        @Override
        public void onConnectting(String objectMac, String objectSn, int protocolType) {
            Log.d("BORTURN", "开始连接!");
        }

        @Override
        public void onFoundDevice(String objectMac, String objectSn, int protocolType) {
            Log.d("BORTURN", "找到可用的设备!");
        }
    };

    /**
     * 蓝牙dev转换方法
     *
     * @param openDoorBean
     * @return
     */
    public static LibDevModel getLibDev(TencentOpenDoorBean openDoorBean) {
        // Copies the parsed THINMOO key fields into the SDK's device model, one to one.
        LibDevModel devModel = new LibDevModel();
        devModel.devSn = openDoorBean.getDev_sn();
        devModel.devMac = openDoorBean.getDev_mac();
        // dev_type must be a decimal integer string, or parseInt throws NumberFormatException.
        devModel.devType = Integer.parseInt(openDoorBean.getDev_type());
        devModel.eKey = openDoorBean.getEkey();
        devModel.endDate = openDoorBean.getEndDate();
        devModel.openType = openDoorBean.getOpenType();
        devModel.privilege = openDoorBean.getPrivilege();
        devModel.startDate = openDoorBean.getStartDate();
        devModel.useCount = openDoorBean.getUseCount();
        devModel.verified = openDoorBean.getVerified();
        devModel.cardno = "123";
        return devModel;
    }

    /**
     * Ends a successful open: restores the tile, re-enables taps, records the result fields, then
     * shows a toast and logs status "1" via mRunnable.
     */
    private void openDoorSuccess() {
        hideProgress();
        // Callers may run off the UI thread (SDK listeners), so the image change is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomName.contains("办公室")) {
                    imageView.setImageResource(R.drawable.entrance_office);
                } else if (roomName.contains("大门")) {
                    imageView.setImageResource(R.drawable.door);

                } else if(roomName.contains("总经理")){
                    imageView.setImageResource(R.drawable.manager_office);

                }else if(roomName.contains("财务")){
                    imageView.setImageResource(R.drawable.finance_office);

                }else if(roomName.contains("会议室")){
                    imageView.setImageResource(R.drawable.conference_room);

                } else {
                    imageView.setImageResource(R.drawable.other);
                }
            }
        });

        doorStatus = "1";
        phonetype = "android";
        long end = System.currentTimeMillis();
        message = "开门成功";
        // Re-enables tile taps now that this open has finished.
        isOnClick = true;
        // mRunnable runs on the main handler, not this worker thread, so the toast and log request
        // come from the main thread after the fields above are set.
        new Thread() {
            @Override
            public void run() {
                handler.post(mRunnable);
            }
        }.start();

    }

    /**
     * Ends a failed open with the same tile and flag reset as success, plus a failure toast and a
     * log upload with status "0".
     */
    private void openDoorFail(final String message) {
        hideProgress();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomName.contains("办公室")) {
                    imageView.setImageResource(R.drawable.entrance_office);
                } else if (roomName.contains("大门")) {
                    imageView.setImageResource(R.drawable.door);

                } else if(roomName.contains("总经理")){
                    imageView.setImageResource(R.drawable.manager_office);

                }else if(roomName.contains("财务")){
                    imageView.setImageResource(R.drawable.finance_office);

                }else if(roomName.contains("会议室")){
                    imageView.setImageResource(R.drawable.conference_room);

                } else {
                    imageView.setImageResource(R.drawable.other);
                }
            }
        });
        doorStatus = "0";
        phonetype = "android";
        long end = System.currentTimeMillis();
        // Stores the reason in the field so onOpenDiary sends it as "message". The parameter
        // shadows the field.
        this.message = message;
        isOnClick = true;
        // Toast text is " 开门失败：" plus the reason, delivered through handlerFail.
        Message message1 = handlerFail.obtainMessage();
        message1.obj = " 开门失败：" + message;
        message1.sendToTarget();
        // Posting mRunnableFaild hides the progress and uploads the failure log.
        new Thread() {
            @Override
            public void run() {
                handler.post(mRunnableFaild);
            }
        }.start();
    }


    /**
     * Posted on the main handler by openDoorSuccess.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            OpenDoor();
        }
    };

    /**
     * Shows the success toast, then uploads the open log with status "1".
     */
    private void OpenDoor() {
        MyToast.showToask("开门成功！");
        onOpenDiary("1");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the progress dialog so it does not outlive the screen if an open or request is
        // still running.
        hideProgress();
    }

    /**
     * Checked by onOpenDiary, where -1 suppresses the log upload.
     */
    private int OpenDoorIndex = 0;

    /**
     * Dispatches each presenter reply on the endpoint path given to initData; objectBean is cast
     * to that endpoint's bean type.
     */
    @Override
    public void backData(Object objectBean, String type) {
        if ("api/door/key".equals(type)) {
            hideProgress();
        } else if ("api/door/list".equals(type)) {
            hideProgress();
            // A null list keeps the grid as it was.
            List<GetEntranceListBean> list = (List<GetEntranceListBean>) objectBean;
            if(list!=null){
                data.clear();
                data.addAll(list);
                entranceGuardAdapter.notifyDataSetChanged();
            }
        } else if ("api/log/door/open".equals(type)) {
            hideProgress();
        } else if ("api/door/code".equals(type)) {
            hideProgress();
            OpenDoorCodeBean openDoorCodeBean = (OpenDoorCodeBean) objectBean;
            if(openDoorCodeBean!=null){
                // Draws the door code as a 230dp by 230dp QR bitmap. If encoding fails,
                // generateBitmap returns null and the image is cleared.
                Bitmap bitmap = generateBitmap(openDoorCodeBean.getCode(), DpPxConversion.getInstance().dp2px(this,230), DpPxConversion.getInstance().dp2px(this,230));
                img.setImageBitmap(bitmap);
            }else {
                // A null code reply shows the no-permission image instead of a QR code.
                img.setImageResource(R.drawable.without_permission);
            }
        } else if ("api/door/linglingid".equals(type)) {
            // Second link of the QR chain: the returned linglingid is sent with the user's fields
            // to "api/door/code". A null reply ends the chain with no request.
            GetLingLingIdBean getLingLingIdBean = (GetLingLingIdBean) objectBean;
            if(getLingLingIdBean!=null){
                String linglingId = getLingLingIdBean.getLinglingId();
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("accountid", operator + "");
                stringHashMap.put("mobileno", telephone + "");
                stringHashMap.put("companycode", companyCode);
                stringHashMap.put("linglingid", linglingId);
                stringHashMap.put("buildcode", buildingCode);
                entranceGuardPresenter.initData(stringHashMap, "api/door/code");
            }
        } else if ("api/door/remoteopen".equals(type)) {
            // Clears the remote flag so the next open starts from the local path unless the scan
            // finds the device again.
            isRemoteDoor = false;
            OpenDoorRemoteBean doorRemoteBean = (OpenDoorRemoteBean) objectBean;
            // If the server reports failure, the code falls back to a local Bluetooth open with
            // the last parsed THINMOO key.
            if(doorRemoteBean.isStatus()){
                openDoorSuccess();
            }else {
                LibDevModel libDevModel = getLibDev(tencentOpenDoorBean);
                int result = LibDevModel.openDoor(EntranceGuardActivity.this, libDevModel, callback);
                if (result == -100) {
                    openDoorFail("蓝牙未打开");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_move_into:
                startActivity(new Intent(EntranceGuardActivity.this, EnterpriseJoinCommunityActivity.class));
                break;
            // Tapping the QR image restarts the linglingid-to-code chain, which refreshes the
            // code.
            case R.id.img:
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("companycode", companyCode + "");
                stringHashMap.put("mobileno", telephone + "");
                stringHashMap.put("accountid", operator + "");
                entranceGuardPresenter.initData(stringHashMap, "api/door/linglingid");
                break;
        }
    }

    /**
     * The annotation makes EasyPermissions call this method again once RC_LOCATION_PERM is
     * granted. If the permission is already held, nothing happens.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    public void requestLocation() {
        String perm = Manifest.permission.ACCESS_FINE_LOCATION;
        if (!EasyPermissions.hasPermissions(this, perm)) {
            // Request one permission
            EasyPermissions.requestPermissions(this, "必须开启定位权限.否则无法开门", RC_LOCATION_PERM, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun annotated methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial shows the app settings dialog. An ordinary denial can be asked again
     * on the next requestLocation.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 根据字符串生成二维码
     *
     * @param codeStr
     * @param qr_codeWidth
     * @param qr_codeHeight
     * @return
     */
    private Bitmap generateBitmap(String codeStr, int qr_codeWidth, int qr_codeHeight) {
        // Encodes codeStr as a QR code into a bitmap of exactly the given pixel size, with one
        // pixel per matrix cell.
        QRCodeWriter writer = new QRCodeWriter();

        Map<EncodeHintType, String> hst = new HashMap<>();
        // UTF-8 so non-ASCII code strings encode as the server sent them.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bm = writer.encode(codeStr, BarcodeFormat.QR_CODE, qr_codeWidth, qr_codeHeight, hst);
            // Row-major pixel buffer: the cell at x=3, y=2 in a 230-wide image goes to index
            // 2*230+3 = 463.
            int[] pix = new int[qr_codeWidth * qr_codeHeight];
            for (int y = 0; y < qr_codeHeight; y++)
                for (int x = 0; x < qr_codeWidth; x++)
                    if (bm.get(x, y))
                        pix[y * qr_codeWidth + x] = 0x00000000;//black pix
                    else
                        pix[y * qr_codeWidth + x] = 0xffffffff;//white pix
            // RGB_565 has no alpha, so 0x00000000 draws black and 0xffffffff white. The stride
            // equals the width because rows are packed.
            Bitmap codeBitmap = Bitmap.createBitmap(pix, 0, qr_codeWidth, qr_codeWidth, qr_codeHeight, Bitmap.Config.RGB_565);
            return codeBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // On encoding failure the caller gets null.
            return null;
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_entrance_guard;
    }

    /**
     * Bluetooth open requested through the view interface. It uses the key parsed by the latest
     * THINMOO openDoor, so such an open must have run first.
     */
    @Override
    public void blueOpenDoor() {
        LibDevModel libDevModel = getLibDev(tencentOpenDoorBean);
        int result = LibDevModel.openDoor(EntranceGuardActivity.this, libDevModel, callback);
        if (result == -100) {
            openDoorFail("蓝牙未打开");
        }
    }
}
