/*
 * Scans QR codes with a ZXingView and turns recognised codes into OrderPaymentActivity launches.
 * The camera starts in onStart once the camera and storage permissions are held, stops in onStop
 * and is released in onDestroy. onScanQRCodeSuccess accepts only text beginning with "glgl|".
 * Three "|"-separated parts open payment at once as type 3, while two parts are sent to the
 * presenter as "api/order/autoproduct", and backData then opens payment as type 2 with the machine
 * and aisle kept in fields. Any other text restarts scanning with a vibration and a toast, and
 * dismissing the progress dialog restarts scanning too.
 */
package com.garsatra.www.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.AutomaticMachineGoodsBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ZXingQRCodePresenter;
import com.garsatra.www.presenter.utils.MyLog;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.ErrorCode;
import com.garsatra.www.view.ErrorListener;
import com.garsatra.www.view.UrlType;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ZXingQRCodeActivity extends SecondBaseActivity implements QRCodeView.Delegate, ErrorListener, View.OnClickListener, DialogInterface.OnDismissListener, EasyPermissions.PermissionCallbacks {
    private static final int RC_CAMARA_PERM = 12;
    private String
            strCompanyCode,
            strEmployeeId;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    ZXingQRCodePresenter zXingQRCodePresenter;
    //传参
    String aisleNo;
    /**
     * machineNo and aisleNo are set in the two-part branch and read back in backData after the
     * request returns.
     */
    String machineNo;
    /**
     * Text after the prefix, forwarded to the payment screen in both accepted branches.
     */
    String qrcode;

    @Override
    protected BasePresenter initPresent() {
        zXingQRCodePresenter = new ZXingQRCodePresenter(this);
        Utils.getInstance().getCompanyCode();
        Utils.getInstance().getTelephone();
        Utils.getInstance().getOperator();
        Utils.getInstance().getCurrentTime3();
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_zxing_qrcode;
    }

    @Override
    protected void initdata() {
        // Scan results and camera errors arrive on this activity as the delegate.
        mZXingView.setDelegate(this);
        secondaryPageTitle.iv1.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen after onStop reopens the camera.
        requestCamara();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d("davi", "result " + result);
        MyLog.logE("result = " + result);
        //解析扫码
        if (result != null && result.length() > 5) {
            if ("glgl|".equals(result.substring(0, 5))) {
                String strQRCode = result.substring(5, result.length());
                qrcode = strQRCode;
                Log.d("davi", "qrcode " + qrcode);
                // split takes a regex, so the bar is escaped; trailing empty parts are dropped,
                // e.g. "glgl|M1|" yields [M1] and is rejected.
                String[] array = strQRCode.split("\\|");
                Log.d("davi", "array.length " + array.length);
                for (int i = 0; i < array.length; i++) {
                    Log.d("davi", "array " + array[i]);
                }
                // E.g. "glgl|A1|9.5|Pen" gives code A1, price 9.5 and name Pen.
                if (array.length == 3) {
                    //商品码|价格|名称
                    Intent intent_auto = new Intent(ZXingQRCodeActivity.this, OrderPaymentActivity.class);
                    intent_auto.putExtra("code", array[0]);
                    intent_auto.putExtra("name", array[2]);
                    intent_auto.putExtra("price", Double.parseDouble(array[1]));
                    intent_auto.putExtra("type", 3);
                    intent_auto.putExtra("qrcode", qrcode);
                    startActivity(intent_auto);
                } else if (array.length == 2) {
                    // E.g. "glgl|M1|3" keeps M1 as machineNo and 3 as aisleNo, while the whole
                    // remainder goes to the server.
                    machineNo = array[0];
                    aisleNo = array[1];
                    Log.d("davi", "strQRCode " + strQRCode);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("QRCodeInfo", strQRCode);
                    showProgress(true, "正在加载中....");
                    // pd comes from the base class; closing it restarts scanning through
                    // onDismiss.
                    if (null != pd) {
                        pd.setOnDismissListener(this);
                    }
                    zXingQRCodePresenter.initData(hashMap, "api/order/autoproduct");
                } else {
                    // Restarting the camera and spotting lets another code be read after the
                    // rejection.
                    mZXingView.startCamera();
                    mZXingView.startSpot();
                    vibrate();
                    MyToast.showToask("您扫描的二维码非文具二维码，请选择文具对应二维码扫描！");
                }
            } else {
                mZXingView.startCamera();
                mZXingView.startSpot();
                vibrate();
                MyToast.showToask("您扫描的二维码非文具二维码，请选择文具对应二维码扫描！");
            }
        } else {
            mZXingView.startCamera();
            mZXingView.startSpot();
            vibrate();
            MyToast.showToask("您扫描的二维码非文具二维码，请选择文具对应二维码扫描！");
        }

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        MyToast.showToask("打开相机出错了");
        MyLog.logE("onScanQRCodeOpenCameraError: 打开相机出错了");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1_seocond:
                MyToast.showToask("扫描页面返回");
                finish();
                break;
        }
    }

    @Override
    public void backData(Object data, String url) {
        // Hides the progress dialog before opening payment; a null bean leaves the user on this
        // screen.
        if ("api/order/autoproduct".equals(url)) {
            hideProgress();
            AutomaticMachineGoodsBean businessModelBean = (AutomaticMachineGoodsBean) data;
            if (businessModelBean != null) {
                String code = businessModelBean.getCode();
                String name = businessModelBean.getName();
                double price = businessModelBean.getPrice();
                Intent intent = new Intent(ZXingQRCodeActivity.this, OrderPaymentActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("name", name);
                intent.putExtra("price", price);
                intent.putExtra("type", 2);
                intent.putExtra("machineNo", machineNo);
                intent.putExtra("aisleNo", aisleNo);
                intent.putExtra("qrcode", qrcode);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(UrlType urlType, String jsonData) {

    }

    @Override
    public void onError(UrlType urlType, ErrorCode errorCode) {

    }

    /**
     * Runs when the progress dialog closes and resumes the camera, scan frame and spotting.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //对话框消失之后要处理与相机相关的事情
        mZXingView.startCamera();
        mZXingView.showScanRect();
        mZXingView.startSpot();
    }

    /**
     * EasyPermissions calls this again once all perms are granted for RC_CAMARA_PERM, so the
     * camera starts without further user action.
     */
    @AfterPermissionGranted(RC_CAMARA_PERM)
    public void requestCamara() {
        // Both camera and external-storage write are required; missing either leads to the
        // rationale request.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            mZXingView.startCamera();
            mZXingView.showScanRect();
            mZXingView.startSpot();
        } else {
            // Ask for the permissions
            EasyPermissions.requestPermissions(this, "码上服务需要摄像头权限和存储卡读取权限", RC_CAMARA_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Once a permission is permanently denied the system prompt cannot appear again, so
            // the user is offered the app settings screen.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
