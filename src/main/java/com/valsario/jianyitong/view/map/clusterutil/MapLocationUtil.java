/*
 * Wraps the Baidu location SDK and map so a screen can get a one-shot device position, show it on
 * a map and optionally turn it into an address or nearby POIs. Each instance owns one
 * LocationClient configured by initOption; startLocating registers a listener, starts the client,
 * and the listener stops it after the first fix. Results reach the caller either as Handler
 * messages (the MSG_ constants) or through LocationCallback. Reverse geocoding runs asynchronously
 * after the fix is delivered, so address or POI results always arrive after the location itself.
 * The class also offers map-marker helpers, a GPS check and prompt, and a static great-circle
 * distance.
 */
package com.valsario.jianyitong.view.map.clusterutil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class MapLocationUtil {

    /**
     * Message "what" codes used by the Handler flavour of startLocating; they only need to differ
     * from each other and from any other codes the receiving Handler handles.
     */
    public static final int MSG_LOCATION = 11;
    public static final int MSG_SPARE = 22;
    public static final int MSG_POI_RESULT = 33;
    public static final int MSG_POI_EMPTY = 44;
    public static final int MSG_ADDRESS = 55;

    protected LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Device_Sensors;
    protected LocationClient locationClient = null;
    private Context context;
    private LocationClientOption locationOption;
    /**
     * Only read inside initOption, so it must be set before initOption runs; a null value would
     * fail when it is unboxed there.
     */
    private Boolean continuousScan = false;
    /**
     * Request code passed to startActivityForResult by showGpsDialog, so the Activity can
     * recognise the return from the location settings screen in onActivityResult.
     */
    public int GPS_REQUEST_CODE = 10;

    /**
     * onLocation fires first on every fix; onAddress fires later and only when reverse geocoding
     * was requested and succeeded.
     */
    public interface LocationCallback {
        void onLocation(BDLocation location);

        void onAddress(String address);
    }

    private LocationCallback callback;
    private BDLocationListener handlerListener;
    private BDLocationListener callbackListener;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }


    public MapLocationUtil(Context context) {
        this.context = context;
        locationClient = new LocationClient(context.getApplicationContext());
        this.initOption(context);
    }

    /**
     * continuousScan is assigned before initOption so that the 2000 ms scan span is applied; the
     * one-argument constructor leaves it false.
     */
    public MapLocationUtil(Context context, Boolean continuousScan) {
        this.context = context;
        this.continuousScan = continuousScan;
        locationClient = new LocationClient(context.getApplicationContext());
        this.initOption(context);
    }


    /**
     * Builds the option once and applies it to locationClient; coordinates are requested in bd09ll
     * so they match the Baidu map directly.
     */
    private void initOption(Context context) {
//        设置定位参数
        this.locationOption = new LocationClientOption();
        // Network availability is sampled only here, at construction; restartLocation re-checks it
        // before every restart.
        if (CommonUtils.isNetworkAvailable(context)) {
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        } else {
            locationOption.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        }
        locationOption.setCoorType("bd09ll");
        locationOption.setNeedDeviceDirect(false);
        if (continuousScan) {
            // Without continuousScan the scan span is never set, so the SDK default applies;
            // either way the listeners below stop the client after the first fix.
            locationOption.setScanSpan(2000);
        }
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        // Value is in milliseconds, giving a 9-second location timeout.
        locationOption.setTimeOut(9 * 1000);
        locationOption.setLocationNotify(false);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.SetIgnoreCacheException(false);
//        设置是否允许模拟定位。
        locationOption.setEnableSimulateGps(false);
        locationClient.setLocOption(locationOption);
    }

    /**
     * Restarts using whatever listeners earlier startLocating calls registered; it does not
     * register one itself, so results only go to existing listeners.
     */
    public void restartLocation() {
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            if (locationOption != null) {
                if (CommonUtils.isNetworkAvailable(this.context)) {
                    locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                } else {
                    locationOption.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
                }
            }
            // The option is reapplied because the mode may have changed above; stopping first lets
            // the client start again with the new mode.
            locationClient.setLocOption(locationOption);
            locationClient.start();
        }
    }

     /*
     * 开始定位
     *
     * @param baiduMap 百度map
     * @param needReverseGeo  是否反向地理编码
     */

    public void startLocating(Handler handler, BaiduMap baiduMap, boolean needReverseGeo) {
        // Recreates the client if it is null, so a new client gets the same option set-up as in
        // the constructor.
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
            initOption(context);
        }

        // Each call replaces the listener registered by the previous call of this flavour, so only
        // the latest one receives later fixes.
        if (handlerListener != null) {
            locationClient.unRegisterLocationListener(handlerListener);
        }
        handlerListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                Message msg = new Message();
                msg.what = MSG_LOCATION;
                msg.obj = bdLocation;
                // The location message is always posted before the marker is drawn and before any
                // reverse geocoding, so the Handler sees MSG_LOCATION first.
                handler.sendMessage(msg);
                if (baiduMap != null) {
                    showLocationMarker(baiduMap, latLng);
                }
                if (needReverseGeo) {
                    sendPoiToHandler(handler, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                }
                // Stopping inside the listener makes each startLocating a single fix; call
                // startLocating or restartLocation again for another.
                locationClient.stop();
            }
        };
        locationClient.registerLocationListener(handlerListener);
        locationClient.start();
    }


    public void startLocating(Handler handler, boolean needReverseGeo) {
        startLocating(handler, null, needReverseGeo);
    }


    /**
     * Equatorial radius in kilometres; getDistance multiplies by it, then by 1000, to return
     * metres.
     */
    private static double EARTH_RADIUS_KM = 6378.137;

    private static double toRadians(double coord) {
        return coord * Math.PI / 180;
    }

    /**
     * Takes longitude before latitude for each point. Uses the haversine formula, rounds the
     * kilometre result to 4 decimals, converts to metres and rounds half-up to 2 decimals.
     * Example: (0,0) to (1,0) gives a central angle of about 0.0174533 rad, times 6378.137 is
     * 111.3195 km, returned as about 111319.5 metres.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double lat1Radians = toRadians(lat1);
        double lat2Radians = toRadians(lat2);
        double lon1Radians = toRadians(lon1);
        double lon2Radians = toRadians(lon2);
        double latDiffRadians = lat1Radians - lat2Radians;
        double lonDiffRadians = lon1Radians - lon2Radians;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiffRadians / 2), 2) + Math.cos(lat1Radians) * Math.cos(lat2Radians)
                * Math.pow(Math.sin(lonDiffRadians / 2), 2)));
        s = Math.round(s * EARTH_RADIUS_KM * 10000d) / 10000d;
        s = s * 1000;
        // BigDecimal(double) keeps the exact binary value, so the half-up rounding acts on that
        // value, not on its decimal text.
        BigDecimal b = new BigDecimal(s);
        s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return s;
    }


    public void startLocating(LocationCallback callback, boolean needReverseGeo) {
        startLocating(callback, null, needReverseGeo);
    }

    /*
     * 开始定位
     *
     * @param baiduMap 百度map
     * @param needReverseGeo  是否反向地理编码
     */
    public void startLocating(LocationCallback callback, BaiduMap baiduMap, boolean needReverseGeo) {
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
            initOption(context);
        }

        if (callbackListener != null) {
            locationClient.unRegisterLocationListener(callbackListener);
        }
        callbackListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The callback must be non-null; it is invoked with no null check.
                callback.onLocation(bdLocation);
                if (baiduMap != null) {
                    showLocationMarker(baiduMap, latLng);
                }
                if (needReverseGeo) {
                    reverseGeocodeToCallback(callback, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                }
                locationClient.stop();
            }
        };
        locationClient.registerLocationListener(callbackListener);
        locationClient.start();
    }

    /**
     * Clears all overlays, then uses the built-in my-location layer instead of a marker and
     * centres the map at the given zoom, using the same tilt of -10 as the marker helpers.
     */
    public void showMyLocation(BaiduMap baiduMap, LatLng latLng, float zoom) {

        baiduMap.clear();
        baiduMap.setMyLocationEnabled(true); //设置定位数据, 只有先允许定位图层后设置数据才会生效.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0) //设置精度圈，默认为0
                .direction(0) //此处设置开发者从获取的方向信息，顺时针0-360
                .latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        baiduMap.setMyLocationData(locationData);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus()).target(latLng).zoom(zoom).overlook(-10).build()));

    }


    /**
     * Clears every overlay before adding the marker, so only this marker remains; the zoom is
     * fixed at 17.
     */
    public void showLocationMarker(BaiduMap baiduMap, LatLng latLng) {
        if (baiduMap == null) {
            return;
        }
        baiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus()).target(latLng).zoom(17).overlook(-10).build()));
    }

    /**
     * Unlike showLocationMarker this does not clear the map, so repeated calls leave several
     * markers.
     */
    public void showMarkerAtZoom(BaiduMap baiduMap, LatLng latLng, float zoom) {
        if (baiduMap == null) {
            return;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(baiduMap.getMapStatus()).target(latLng).zoom(zoom).overlook(-10).build()));
    }

    /**
     * Checks only the GPS provider; network-based location being on still returns false.
     */
    public boolean isGpsEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch; cancel just closes it, and the
     * settings button opens the system location settings for a result.
     */
    public void showGpsDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("定位提示")
                .setMessage("GPS未开启，GPS开启后定位更精确，是否设置GPS？")
                .setNegativeButton(R.string.cancel,
                        null)

                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent ii = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivityForResult(ii, GPS_REQUEST_CODE);
                            }
                        })
                .setCancelable(false)
                .show();

    }


    public void stopLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * Creates a fresh GeoCoder per call; on a null or failed result the callback is never called,
     * so callers must not wait for onAddress.
     */
    public void reverseGeocodeToCallback(LocationCallback callback, LatLng location) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        Log.e("getTaskAroundPoi", "getTaskAroundPoi");
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    callback.onAddress(reverseGeoCodeResult.getAddress());
                }
                geoCoder.destroy();
            }
        });
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(location));
    }

    /**
     * On success the Handler gets MSG_POI_RESULT (non-empty list) or MSG_POI_EMPTY (null or empty
     * list), then always MSG_ADDRESS with the address string; on a null or failed result nothing
     * is sent.
     */
    public void sendPoiToHandler(Handler handler, LatLng location) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        Message msg = new Message();
                        msg.what = MSG_POI_RESULT;
                        msg.obj = poiList;
                        handler.sendMessage(msg);
                        // Only the non-empty POI path stops the location client.
                        stopLocation();
                    } else {
                        Message msg = new Message();
                        msg.what = MSG_POI_EMPTY;
                        msg.obj = poiList;
                        handler.sendMessage(msg);
                    }
                    Message msg = new Message();
                    msg.what = MSG_ADDRESS;
                    msg.obj = reverseGeoCodeResult.getAddress();
                    handler.sendMessage(msg);
                }
                geoCoder.destroy();
            }
        });
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(location));
    }

}
