/*
 * Wraps a Baidu LocationClient that starts as soon as the object is built. Each fix is stored as
 * text in shared Constants fields and then passed to the optional listener. The owning screen
 * should forward onResume, onPause and onDestroy so updates stop while it is hidden.
 */
package com.garsatra.www.view.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** Asks the Baidu location client for a fix, keeps it in Constants.LATITUDE/LONGITUDE and reports it. */
public class MapUtil {

    public interface OnReceiveLocationListener {
        void onReceiverLocation(String latitude, String longitude);
    }

    private final LocationClient client;

    public MapUtil(Context context, final OnReceiveLocationListener listener) {
        // Using the application context keeps the client from holding on to the screen that
        // created it.
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix leaves the coordinates stored last in Constants unchanged.
                if (location == null) {
                    return;
                }
                Constants.LATITUDE = String.valueOf(location.getLatitude());
                Constants.LONGITUDE = String.valueOf(location.getLongitude());
                if (listener != null) {
                    listener.onReceiverLocation(Constants.LATITUDE, Constants.LONGITUDE);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll requests Baidu's own latitude and longitude system.
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.start();
    }

    public void onResume() {
        // Restarts the client only if onPause stopped it, so a running client is not started
        // twice.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void onPause() {
        client.stop();
    }

    public void onDestroy() {
        client.stop();
    }
}
