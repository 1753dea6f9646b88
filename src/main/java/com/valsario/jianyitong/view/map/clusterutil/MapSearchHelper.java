/*
 * Wraps Baidu's district, geocoding and POI searchers around one MapView. The constructor creates
 * each searcher and registers this object as its listener, the public methods start asynchronous
 * queries, and the overridden listener methods receive the answers. District results are drawn
 * straight onto the map as dotted outlines, and the camera is fitted to them. Geocode and
 * reverse-geocode answers each go to the GeocodeCallback most recently passed in for that kind of
 * request, so a second request of the same kind made before the first answers also redirects the
 * first answer. destroySearchers releases all three searchers when the map is no longer needed.
 */
package com.valsario.jianyitong.view.map.clusterutil;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import com.valsario.jianyitong.util.LogUtil;
import java.util.List;

public class MapSearchHelper implements OnGetGeoCoderResultListener, OnGetDistricSearchResultListener, OnGetPoiSearchResultListener {


    /**
     * 地图相关方法类
     */
    private DistrictSearch districtSearch;
    /**
     * These searchers stay null when the constructor receives a null MapView, because
     * initSearchers returns before creating them.
     */
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    private BaiduMap baiduMap = null;
    private MapView mapView = null;

    private Context context;

    /**
     * 地理编码接口
     */
    public static abstract class GeocodeCallback {
        /**
         * Both hooks default to no-ops, so a caller overrides only the one that matches its
         * request; neither is called when the search fails.
         */
        public void onReverseGeocoded(ReverseGeoCodeResult result){}
        public void onLocationFound(double latitude, double longitude){}
    }

    /**
     * Set by geocodeAddress, overwritten on every such request and read later when the
     * asynchronous answer arrives; reverseGeocode uses reverseCallback the same way.
     */
    private GeocodeCallback callback;
    private GeocodeCallback reverseCallback;
    /**
     * Color given to every district outline drawn in onGetDistrictResult.
     */
    private final int polylineColor =  0xAA000000;
    /**
     * Same as calling the constructor; the searchers are ready once it returns.
     */
    public static MapSearchHelper create(Context context, MapView mapView){
        return new MapSearchHelper(context, mapView);
    }
    public MapSearchHelper(Context context, MapView mapView) {
        this.mapView = mapView;
        this.context = context;
        initSearchers();
    }

    /**
     * 初始化地理编码，地区搜索，POI搜索接口
     */
    private void initSearchers() {
        // Without a MapView nothing is created, so baiduMap and all three searchers stay null.
        if(mapView==null)return;
        baiduMap = mapView.getMap();
        // 地区检索实例化
        districtSearch = DistrictSearch.newInstance();
        // Registering this object routes every district answer to onGetDistrictResult; the two
        // registrations below do the same for geocoding and POI answers.
        districtSearch.setOnDistrictSearchListener(this);
        // 地理编码接口  GEO
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // POI搜索回调接口
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * search 销毁
     */
    public void destroySearchers() {
        // The null checks cover the case where initSearchers returned early because the MapView
        // was null.
        if (districtSearch != null) {
            districtSearch.destroy();
        }
        if(geoCoder != null){
            geoCoder.destroy();
        }
        if(poiSearch != null){
            poiSearch.destroy();
        }
    }

    /**
     * 通过地址查找位置
     * @param city 城市
     * @param address 地址详情
     * @param callback 返回函数
     */
    public void geocodeAddress(String city, String address, GeocodeCallback callback){
        // Stored before the query starts, because the answer comes back later through
        // onGetGeoCodeResult, which reads this field.
        this.callback = callback;
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * 通过名称查找地域
     * @param key 上级地区名称
     * @param city 城市
     * @param district 城区
     */
    public void searchDistrictByName(String key, String city, String district) {
        // When the city matches either of two fixed labels and the district matches the first of
        // them, the search uses the parent name key with an empty district, so the whole parent
        // region is outlined.
        if ((city.equals("\u4e0d\u9650")||city.equals("\u5e02\u8f96\u533a"))&&district.equals("\u4e0d\u9650")) {
            districtSearch.searchDistrict(new DistrictSearchOption().cityName(key).districtName(""));
        } else {
            // Otherwise three labels in city are replaced by key and one is removed, and two
            // labels are removed from district; replace acts on every occurrence, so a label
            // inside a longer name is changed as well.
            city = city.replace("\u5e02\u8f96\u533a", key).replace("\u53bf", key).replace("\u4e0d\u9650", "").replace("\u5168\u7701",key);
            district = district.replace("\u4e0d\u9650", "").replace("\u5168\u5e02", "");
            LogUtil.error("\u57ce\u5e02:"+city+"district:"+district);
            // If the rewritten city equals one fixed label, no search is made and all overlays are
            // cleared, so no outline remains.
            if(!city.equals("\u5168\u56fd")) {
                districtSearch.searchDistrict(new DistrictSearchOption().cityName(city).districtName(district));
            }else{
                baiduMap.clear();
            }
        }
    }

    /**
     * 反向地理编码
     * 通过经纬度找地址
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void reverseGeocode(double latitude, double longitude, GeocodeCallback callback){
        this.reverseCallback = callback;
        LatLng ll = new LatLng(latitude, longitude);
        // This only starts the search; the result reaches the stored callback through
        // onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll).newVersion(1).radius(500));
    }

    /**
     * 异步地域搜索函数实现
     * 根据地域生成多边形，划片用
     * @param districtResult 区域结果
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Overlays are cleared before the null and error checks, so a failed search still removes
        // the previous outline.
        baiduMap.clear();
        if (districtResult == null) {
            return;
        }
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }
            // The builder collects every point of every ring, so the camera frames all pieces of a
            // district made of several separate polygons.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> polyline : polyLines) {
                PolylineOptions ooPolyline = new PolylineOptions().width(10)
                        .points(polyline).dottedLine(true).color(polylineColor);
                baiduMap.addOverlay(ooPolyline);
                for(LatLng l : polyline){
                    builder.include(l);
                }
            }
            // Fits the camera to the combined bounds of all outlines just drawn.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code shows a long toast and skips the callback, so the caller
        // receives nothing on failure.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "\u62b1\u6b49\uff0c\u672a\u80fd\u627e\u5230\u7ed3\u679c", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Goes to whichever callback the latest geocodeAddress call stored.
        callback.onLocationFound(result.getLocation().latitude, result.getLocation().longitude);
    }

    /**
     * 反地理编码回调
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "\u62b1\u6b49\uff0c\u672a\u80fd\u627e\u5230\u7ed3\u679c", Toast.LENGTH_LONG).show();
            return;
        }
        // Passes the whole result on, leaving the choice of fields to read to the callback.
        reverseCallback.onReverseGeocoded(result);
    }

    /**
     * POI检索回调，未使用
     */
    @Override
    public void onGetPoiResult(PoiResult result) {

    }

    /**
     * No POI search is ever started by this class, so these empty handlers only satisfy the
     * listener interface.
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }
}
