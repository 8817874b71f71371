/*
 * Listens to the orientation sensor. start registers this object at UI rate and stop unregisters
 * it. Each event passes its X value to the callback only when it moved more than one unit since
 * the previous event.
 */
package com.garsatra.www.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Reports the device heading (orientation sensor, degrees) while started. */
public class MyOrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager sensorManager;
    private OnOrientationListener mOnOrientationListener;
    private float lastX;

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setmOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    public void start() {
        // When the sensor manager is null or the device has no such sensor, start does nothing and
        // gives no error.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[SensorManager.DATA_X];
        // Compared with the previous event, not the last report. For example, lastX 10.0 then 10.8
        // gives no callback. Wrapping from 359.5 to 0.5 differs by 359 and does report.
        if (Math.abs(x - lastX) > 1.0 && mOnOrientationListener != null) {
            mOnOrientationListener.onOrientationChanged(x);
        }
        // Updated on every event, even with no callback set, so slow drifts below one unit per
        // event are never reported.
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
