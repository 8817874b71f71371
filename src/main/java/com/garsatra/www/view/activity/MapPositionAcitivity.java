/*
 * Centres a Baidu map at zoom 17 on the point given by the latitude and longitude string extras
 * and marks it with an icon inflated from a layout. The caption shows the scope extra in metres.
 * This screen has no presenter, and backData ignores replies. The MapView's lifecycle follows the
 * activity's resume, pause and destroy calls.
 */
package com.garsatra.www.view.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

/**
 * The attendance point (extras latitude, longitude) on the map, with its range (extra scope, metres).
 */
public class MapPositionAcitivity extends SecondBaseActivity {
    private MapView mapview;

    @Override
    public int getView() {
        return R.layout.activity_map_position;
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    protected void initdata() {
        secondaryPageTitle.setIv1("考勤位置");
        // scope is shown as given; a missing extra turns into the text "null" in the caption.
        String scope = getIntent().getStringExtra("scope");
        ((TextView) findViewById(R.id.tv_scope)).setText("考勤范围：" + scope + "米");
        mapview = findViewById(R.id.mapview);
        mapview.showZoomControls(false);
        try {
            // parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for bad text. Both are caught below: the caption changes to
            // the invalid-position text and no status or marker is set.
            LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                    Double.parseDouble(getIntent().getStringExtra("longitude")));
            BaiduMap map = mapview.getMap();
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
            // The marker icon is drawn from this inflated view through fromView.
            View mark = View.inflate(this, R.layout.employees_mark, null);
            map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(mark)));
        } catch (RuntimeException e) {
            ((TextView) findViewById(R.id.tv_scope)).setText("考勤位置无效");
        }
    }

    @Override
    public void backData(Object data, String message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity and pauses before it, so it is active only while the
        // activity is resumed.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super so the map is released while the activity still exists.
        mapview.onDestroy();
        super.onDestroy();
    }
}
