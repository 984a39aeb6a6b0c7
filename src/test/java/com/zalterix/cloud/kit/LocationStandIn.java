package com.zalterix.cloud.kit;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's location fix behind AMap's location client (the tests have no GPS and no
 * network): the client keeps the listener the app sets, and a run hands a fix to the listeners of the
 * started clients with {@link #deliver}, as the device would.
 */
@Implements(AMapLocationClient.class)
public class LocationStandIn {

    private static final List<AMapLocationListener> started = new ArrayList<>();

    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        if (listener != null && !started.contains(listener))
            started.add(listener);
    }

    @Implementation
    protected void stopLocation() {
        started.remove(listener);
    }

    @Implementation
    protected void onDestroy() {
        started.remove(listener);
    }

    @Resetter
    public static void reset() {
        started.clear();
    }

    /** Hands a fix at the given place to every started client's listener. */
    public static void deliver(double latitude, double longitude, String address) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress(address);
        for (AMapLocationListener l : new ArrayList<>(started))
            l.onLocationChanged(location);
    }
}
