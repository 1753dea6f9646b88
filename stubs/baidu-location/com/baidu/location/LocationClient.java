// Plain stand-in for the Baidu Location SDK (a location service; not served by any registry): Baidu's network location
// and its address lookup are not reached. While started, the client asks the device's own location
// providers (GPS, and network where the option allows) through LocationManager and hands each fix they
// report, on the main thread, to every registered listener. Without a device fix (no provider, no
// permission, or none reported) no listener is called. The coordinates are the provider's as reported:
// no conversion to the requested coordinate type is made, and the address fields stay empty.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener deviceListener = this::onDeviceLocation;
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        List<String> providers = new ArrayList<>();
        if (locOption.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (locOption.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        for (String provider : providers) {
            try {
                if (locationManager != null && locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, locOption.scanSpan, 0f, deviceListener,
                            Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException noDeviceFix) {
                // no permission or no such provider: this provider reports nothing
            }
        }
    }

    public synchronized void stop() {
        if (started && locationManager != null) {
            locationManager.removeUpdates(deviceListener);
        }
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    private void onDeviceLocation(Location location) {
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude());
        List<BDLocationListener> registered;
        synchronized (listeners) {
            registered = new ArrayList<>(listeners);
        }
        for (BDLocationListener listener : registered) {
            if (isStarted()) {
                listener.onReceiveLocation(bdLocation);
            }
        }
    }
}
