/*
 * Shows sites fetched from the server as map markers, lets the user tap one to switch login to it
 * or apply to join it, and shows the device's own location. initdata sends the "api/main/map"
 * request and sets up the map and the location client. backData handles each presenter result by
 * its URL flag: the site list becomes markers, a successful "api/acc/vipLogin" triggers
 * "api/menu/list", and the menu opens MainActivity and finishes. dateBeanList, markers and current
 * are shared by marker drawing and the click handler. When launched with the
 * NewAttendanceUnitActivity extra, location fixes are returned as the activity result.
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garsatra.www.MainActivity;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.MapTestBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MapTestPresenter;
import com.garsatra.www.view.ErrorCode;
import com.garsatra.www.view.ErrorListener;
import com.garsatra.www.view.MyOrientationListener;
import com.garsatra.www.view.UrlType;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.kongzue.dialog.v2.SelectDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 公司基地
 */
public class MapTestAcitivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {
    private String Statu;
    // 图片标注
    BitmapDescriptor bd;
    // 定位SDK
    LocationClient mLocClient;
    /**
     * Cleared on the first location fix so the camera zooms to the user once; later fixes only
     * move the location dot.
     */
    boolean isFirstLoc = true;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Parallel to dateBeanList: markers.get(i) is drawn from dateBeanList.get(i), which lets a
     * tapped marker be mapped back to its site by index.
     */
    private List<Marker> markers;
    private TextView city;
    private BaiduMap mBaiduMap;
    private MapView mapview;
    private MapTestPresenter mapTestPresenter;
    private ErrorListener loginListener = new ErrorListener() {
        @Override
        public void onError(UrlType urlType, ErrorCode code) {
            gotoLogin();
        }

        @Override
        public void onSuccess(UrlType urlType, String message) {

        }
    };
    private MyOrientationListener mOrientationListener;
    /**
     * Latest heading from the orientation listener, used as the dot's direction on each location
     * update.
     */
    private float mCurrentX;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Last received fix, read by adjustLocation to centre the camera.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Launch extra; when it equals "NewAttendanceUnitActivity" each location fix is handed back to
     * the caller.
     */
    private String newAttendanceUnitActivity;

    @Override
    protected BasePresenter initPresent() {
        // Kept in a field because later requests (login switch, menu) go through the same
        // presenter, whose results arrive in backData.
        mapTestPresenter = new MapTestPresenter(this);
        return mapTestPresenter;
    }

    /**
     * Sites from "api/main/map"; replaced whole by each non-null response.
     */
    private List<MapTestBean> dateBeanList = new ArrayList<>();
    /**
     * Index of the marker whose info window is open, or -1 when none is open.
     */
    private int current = -1;

    @Override
    public int getView() {
        return R.layout.activity_map;
    }

    /**
     * initView must run before initMap, which reads mapview, and initMap before initLocation,
     * which configures mBaiduMap; addover also uses mBaiduMap, so the map response must be handled
     * after initMap has run.
     */
    @Override
    protected void initdata() {
        getMapPoint();
        initView();
        initMap();
        // 定位
        initLocation();
        Toast.makeText(this, "点击标注可切换场地", Toast.LENGTH_LONG).show();
        mapview = findViewById(R.id.mapview);
        //跳转到我的考勤记录
        ImageView iv_record = findViewById(R.id.iv_record);
        iv_record.setOnClickListener(this);
        newAttendanceUnitActivity = getIntent().getStringExtra("NewAttendanceUnitActivity");
    }

    /**
     * Turns on the my-location layer in NORMAL mode, which does not make the camera follow, then
     * starts a location client whose fixes go to myListener, and creates an orientation listener
     * that only stores the heading.
     */
    private void initLocation() {
        // 定位图层显示方式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes come as bd09ll latitude and longitude, which are passed straight to the map in
        // onReceiveLocation and adjustLocation.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix every 1000 ms, so onReceiveLocation runs repeatedly, not once.
        option.setScanSpan(1000);

        mLocClient.setLocOption(option);
        mLocClient.start();
        //方向传感器
        mOrientationListener = new MyOrientationListener(this);
        mOrientationListener.setmOnOrientationListener(new MyOrientationListener.OnOrientationListener() {

            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
            }
        });
    }

    /**
     * Binds the map view and the title bar's second text view, whose clicks go to onClick.
     */
    public void initView() {
        mapview = (MapView) findViewById(R.id.mapview);
        city = secondaryPageTitle.findViewById(R.id.tv2_seocond);
        city.setOnClickListener(this);
    }

    /**
     * Gets the BaiduMap controller used by every other method, hides the zoom buttons and centres
     * on a fixed point at zoom 12 until the first fix moves the camera.
     */
    private void initMap() {
        mBaiduMap = mapview.getMap();
        mapview.showZoomControls(false);
        LatLng point = new LatLng(22.553122, 113.925112);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(point).zoom(12).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Builds a fresh marker list with one marker per site, in list order, then installs the click
     * handler that opens or closes an info window.
     */
    private void addover() {

        markers = new ArrayList<Marker>();
        for (int i = 0; i < dateBeanList.size(); i++) {

            MapTestBean mapTestBean = dateBeanList.get(i);
            // Coordinates arrive as strings; a value that is not a number makes Double.parseDouble
            // throw NumberFormatException.
            LatLng mapMark = new LatLng(Double.parseDouble(mapTestBean.getLatitude()),
                    Double.parseDouble(mapTestBean.getLongitude()));

            View visitor = View.inflate(this, R.layout.visotr_mark, null);
            View employees = View.inflate(this, R.layout.employees_mark, null);
            final TextView visitorMark = visitor.findViewById(R.id.text);
            final TextView employeesMark = employees.findViewById(R.id.text);
            // Exist "1" picks the employees icon and anything else the visitor icon; the same flag
            // later decides between the switch and join dialogs.
            if (dateBeanList.get(i).getExist().equals("1")) {
                bd = BitmapDescriptorFactory.fromView(employeesMark);
            } else {
                bd = BitmapDescriptorFactory.fromView(visitorMark);
            }
            MarkerOptions options = new MarkerOptions().position(mapMark).icon(bd).zIndex(9).draggable(true);
            options.animateType(MarkerOptions.MarkerAnimateType.drop);
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            markers.add(marker);
        }
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The index found here is used against dateBeanList, relying on both lists sharing
                // order.
                int position = markers.indexOf(marker);
                // Tapping the marker whose window is already open closes it and resets current,
                // returning false; opening a window returns true.
                if (current == position) {
                    mBaiduMap.hideInfoWindow();
                    current = -1;
                    return false;
                }
                mBaiduMap.hideInfoWindow();

                //文字显示
                TextView footText = new TextView(getApplicationContext());
                footText.setBackgroundResource(R.drawable.popup);
                // 17 is Gravity.CENTER, vertical 16 plus horizontal 1.
                footText.setGravity(17);
                footText.setTextColor(getResources().getColor(R.color.blue));
                footText.setPadding(10, 5, 10, 25);

                footText.setText("示例科技\n" + dateBeanList.get(position).getCloudName() + "基地");

                // throttleFirst lets only the first tap in each 3-second window through, so quick
                // repeated taps open one dialog.
                RxView.clicks(footText)
                        .throttleFirst(3, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // For a site the user belongs to, confirming sends a login with
                                // the site's company code and the stored account and password; the
                                // answer comes back in backData under "api/acc/vipLogin".
                                if (dateBeanList.get(position).getExist().equals("1")) {
                                    SelectDialog.show(MapTestAcitivity.this, "确定切换到", dateBeanList.get(position).getCloudName() + "?", "确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("companycode", dateBeanList.get(position).getCompanyCode());
                                                    map.put("mobileno", SharedPreferenceUtil.getInstance().getString("acount", ""));
                                                    map.put("password", SharedPreferenceUtil.getInstance().getString("PASSWORD", ""));
                                                    showProgress(true, "正在加载中....");
                                                    mapTestPresenter.initData(map, "api/acc/vipLogin");
                                                }
                                            }, "取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                } else {
                                    // For any other site, confirming opens JoinActivity with the
                                    // site's cloud code as "faceCloudCode".
                                    SelectDialog.show(MapTestAcitivity.this, "加入" + dateBeanList.get(position).getCloudName() + "?", "您暂未入驻该办公基地,可以选择\n申请加入", "申请加入",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(MapTestAcitivity.this, JoinActivity.class);
                                                    intent.putExtra("faceCloudCode", dateBeanList.get(position).getCloudCode());
                                                    startActivity(intent);
                                                }
                                            }, "取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });

                                }
                            }
                        });


                final LatLng l = marker.getPosition();
                // The window is offset 70 pixels upward from the marker position so that it sits
                // above the icon.
                InfoWindow mInfoWindow = new InfoWindow(footText, l, -70);
                //展示
                mBaiduMap.showInfoWindow(mInfoWindow);
                current = position;
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record://跳转到我的外勤记录
                startActivity(new Intent(this, MobileOfficeRequestActivity.class));
                break;
        }
    }


    @Override
    public void backData(Object o, String flag) {
        hideProgress();
        if ("api/main/map".equals(flag)) {
            List<MapTestBean> list = (List<MapTestBean>) o;
            if (list != null) {
                dateBeanList = list;
                addover();
            }
        } else if ("api/acc/vipLogin".equals(flag)) {
            NewLzyResponse<EnterpriseEmployeeLoginBean> response = (NewLzyResponse<EnterpriseEmployeeLoginBean>) o;
            if (response != null && response.code.equals("0000")) {
                EnterpriseEmployeeLoginBean bean = response.data;

                // Saves the new login as JSON and in the application object before the menu
                // request, which reads session values from Utils.
                SharedPreferenceUtil.getInstance().putString("user_login_date_bean", new Gson().toJson(bean));
                MyApplication.getApp().setLoginData(bean);
                getMenu();
            }
        } else if ("api/menu/list".equals(flag)) {
            List<?> list = (List<?>) o;
            if (list != null) {
                // Clears the menu state cached in Utils before the new menu JSON is saved under
                // "homemenu".
                Utils.getInstance().childMenuBeanMap = null;
                Utils.getInstance().dateBean = null;
                SpUtil.getInstance().putString("homemenu", new Gson().toJson(list));
                startActivity(new Intent(this, MainActivity.class));
                // Result code 1002 tells the caller that the site was switched before this
                // activity closes.
                setResult(1002, new Intent());
                finish();
            }
        }
    }

    /**
     * Animates to the last fix at zoom 19, much closer than the starting zoom 12.
     */
    private void adjustLocation() {
        LatLng ll = new LatLng(mLatitude, mLongitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(19.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The fix is returned as RESULT_OK with "latitude" and "longitude" extras and finish
            // is called; the rest of the method still runs for this fix.
            if ("NewAttendanceUnitActivity".equals(newAttendanceUnitActivity)) {
                Intent intent = new Intent();
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                setResult(RESULT_OK, intent);
                finish();
            }
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapview == null)
                return;
            // Accuracy comes from the fix radius and direction from the latest sensor heading.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentX).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);

            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();

            if (isFirstLoc) {
                isFirstLoc = false;
                adjustLocation();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 重写destory
     */
    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        if (mOrientationListener != null) {
            mOrientationListener.stop();
            mOrientationListener = null;
        }
        mapview.onDestroy();
        mapview = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // MapView has to get the activity's resume and pause calls to manage its own rendering.
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    /**
     * Opens MainActivity and closes this screen; the only caller is loginListener's error
     * callback.
     */
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for the site list for the current session's company, account, cloud and phone; the
     * operator id is concatenated with "" to make it a string.
     */
    private void getMapPoint() {
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        map.put("cloudCode", Utils.getInstance().getCloudCode());
        map.put("mobileno", Utils.getInstance().getTelephone());
        mapTestPresenter.initData(map, "api/main/map");
    }

    /**
     * Asks for the menu of the current cloud, company and account; backData's "api/menu/list"
     * branch then opens MainActivity.
     */
    public void getMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("cloudCode", Utils.getInstance().getCloudCode());
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        mapTestPresenter.initData(map, "api/menu/list");
    }
}
