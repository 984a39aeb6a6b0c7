/*
 * Turns orientation-sensor readings into a rotation for a map marker, corrected for how the screen
 * is turned. Readings only arrive between start, which registers this listener, and stop, which
 * removes it. setMarker may be called at any time; with no marker set, angles are still tracked
 * but nothing is rotated. Each reading passes a 100 ms throttle, is shifted by getDisplayRotation,
 * folded into -180..180 and applied only when it moved by 3 degrees or more, with lastAngle and
 * lastUpdateTime carrying state between readings.
 */
package com.zalterix.cloud.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps2d.model.Marker;

/**
 * 传感器监听器(获取方向)
 */
public class CompassListener implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    private Context context;
    /**
     * Last angle applied, kept in -180..180; it starts at 0, so the first reading 3 or more
     * degrees away from 0 is applied.
     */
    private float lastAngle;
    private Marker marker;


    /**
     * Set only when a rotation is applied, so the 100 ms throttle measures from the last real
     * change, not from the last reading.
     */
    private long lastUpdateTime = 0;

    private final int minIntervalMillis = 100;

    public CompassListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //获取方向传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    //注册
    public void start() {
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    //移除监听器(降低能耗)
    public void stop() {
        sensorManager.unregisterListener(this, sensor);
    }

    //设置需要随方向旋转的标记
    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings arriving within minIntervalMillis of the last applied rotation are dropped
        // before any work.
        if ((System.currentTimeMillis() - lastUpdateTime) < minIntervalMillis)
            return;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                float angle = event.values[0];
                // Example: azimuth 350 with the screen at ROTATION_90 gives (350 + 90) % 360 = 80;
                // azimuth 350 at ROTATION_0 stays 350, and the next branch folds it to -10.
                angle = (angle + getDisplayRotation(context)) % 360;
                if (angle > 180) {
                    angle = angle - 360;
                } else if (angle < -180) {
                    angle = angle + 360;
                }

                //浮动达到3°时，旋转箭头,过于频繁会出现抖动
                if (!(Math.abs(lastAngle - angle) < 3)) {
                    // The negated test above is also true when angle is NaN, because every
                    // comparison with NaN is false, and that case stores 0. A jump from 179 to
                    // -179 counts as 358 degrees and is applied.
                    lastAngle = Float.isNaN(angle) ? 0 : angle;
                    if (marker != null) {
                        // The marker turns opposite to the heading, written as 360 - angle, so a
                        // heading of -10 gives 370.
                        marker.setRotateAngle(360 - lastAngle);
                    }
                    lastUpdateTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Maps the display's rotation constant to degrees. ROTATION_270 returns -90, which equals 270
     * modulo 360, and any other value returns 0.
     */
    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }


}
