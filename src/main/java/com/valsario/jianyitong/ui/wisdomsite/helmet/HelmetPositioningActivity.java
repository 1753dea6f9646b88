/*
 * Shows a project's helmet positions as markers on a satellite Baidu map, with three tabs that
 * filter the list by online state and show per-state counts. Startup reads the project id, binds
 * views, fills the tab list, sets up the map, then sends two POST requests: one for positions and
 * one for counts. Each position response clears the map, drops a red pin at the returned project
 * coordinates when present, and adds one marker per helmet. Marker ids map back to helmet records
 * in a shared map, so a tap can open an info window that links to the trajectory screen.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.HelmetCountModel;
import com.valsario.jianyitong.model.wisdomsite.HelmetPositioningModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import com.valsario.jianyitong.util.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelmetPositioningActivity extends BaseFragmentActivity {
    @BindView(R.id.bmapView_view)
    MapView bmapView;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tabTitle3)
    TextView tabTitle3;


    /**
     * Comes from the "projectId" intent extra and is sent with every request; it stays -1 when the
     * extra is absent.
     */
    private int projectId;
    private BaiduMap baiduMap;
    /**
     * Project coordinates as strings from the latest position response; they are forwarded
     * unchanged to the trajectory screen rather than the tapped helmet's coordinates.
     */
    private String latitude, longitude;
    private InfoWindow infoWindow;
    /**
     * Marker id to helmet record, filled by showHelmetMarkers and read by the marker click handler
     * to find which helmet was tapped.
     */
    private Map<String, HelmetPositioningModel.HelmetVosBean> helmetMarkers = new HashMap<>();

    private BitmapDescriptor onlineIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_loc);

    private BitmapDescriptor offlineIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_loc_one);

    private BitmapDescriptor pinIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_pin_red);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        // Read before any request is sent, because both loaders put projectId into their
        // parameters.
        projectId = getIntent().getIntExtra("projectId", -1);
        setContentView(R.layout.activity_helmet);
        // Binding must follow setContentView, since the bound views only exist once the layout is
        // inflated; every later init step uses them.
        ButterKnife.bind(this);
        initTitleBar();
        bindTabListeners();
        initMap();
        // An empty ifOnline string loads all helmets, matching the first tab's default state.
        loadHelmetPositions("");
        loadHelmetCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding each lifecycle event to the MapView lets the map pause, resume and free its
        // resources along with the activity.
        bmapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    private void initTitleBar() {
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        titleText.setSimpleTitle(R.drawable.white_page_return, "安全帽监控", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
            }
        });
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // A text size of zero, with a background matching the title bar, keeps the second
        // right-hand view from showing anything.
        titleText.getRight2View().setTextSize(0);

        // List order defines tab indexes: 0 is all, 1 is online, 2 is offline, as used by
        // updateTabSelection.
        tabTitles.add(tabTitle1);
        tabTitles.add(tabTitle2);
        tabTitles.add(tabTitle3);
    }

    private void initMap() {
        baiduMap = bmapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        // Any touch on the map closes the open info window, so a popup does not stay over a panned
        // or zoomed map.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                baiduMap.hideInfoWindow();
            }
        });
        //去掉地图缩放控件
        bmapView.showZoomControls(false);
    }

    /**
     * Static entry point that only delegates to the instance method, so outside callers can switch
     * tabs on a given activity.
     */
    public static void selectTab(HelmetPositioningActivity activity,int index){
        activity.updateTabSelection(index);
    }
    /**
     * Initialized at declaration, so it already exists when initTitleBar adds the three tabs
     * during onCreate.
     */
    private List<TextView> tabTitles = new ArrayList<>();
    /**
     * Highlights the chosen tab, clears the others and reloads positions with that tab's filter.
     * For example, index 1 sends "1" and index 2 sends "0". An index outside 0..2 never matches i,
     * so every tab turns transparent and no request is sent.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tv = tabTitles.get(i);
            if (i == index) {
                tv.setBackgroundResource(R.drawable.tablechange_white_shape1);
                if (index == 0) {
                    loadHelmetPositions("");
                } else if (index == 1) {
                    loadHelmetPositions("1");
                } else {
                    loadHelmetPositions("0");
                }
            } else {
                tv.setBackgroundResource(R.color.transparent);
            }
        }
    }

    private void bindTabListeners() {
        // Each click handler sets the text colors itself, because updateTabSelection only changes
        // backgrounds and reloads data.
        tabTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(HelmetPositioningActivity.this,0);
                tabTitle1.setTextColor(getResources().getColor(R.color.white));
                tabTitle2.setTextColor(getResources().getColor(R.color.gray_blue_1));
                tabTitle3.setTextColor(getResources().getColor(R.color.gray_blue_1));
            }
        });
        tabTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(HelmetPositioningActivity.this,1);
                tabTitle1.setTextColor(getResources().getColor(R.color.gray_blue_1));
                tabTitle2.setTextColor(getResources().getColor(R.color.white));
                tabTitle3.setTextColor(getResources().getColor(R.color.gray_blue_1));

            }
        });
        tabTitle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(HelmetPositioningActivity.this,2);
                tabTitle1.setTextColor(getResources().getColor(R.color.gray_blue_1));
                tabTitle2.setTextColor(getResources().getColor(R.color.gray_blue_1));
                tabTitle3.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Adds one overlay per helmet that has both coordinates, picks the icon from the online flag
     * and records the marker id. It then zooms to level 16 without moving the center, which
     * showPinMarker may already have set. Helmets with a null latitude or longitude get no marker
     * and no entry in helmetMarkers.
     */
    public void showHelmetMarkers(List<HelmetPositioningModel.HelmetVosBean> helmetVos) {
        //安全帽覆盖物
        for (int i = 0; i < helmetVos.size(); i++) {
            Marker marker = null;

            if (helmetVos.get(i).getLatitudeValue() != null && helmetVos.get(i).getLongitudeValue() != null) {
                LatLng ll = new LatLng(helmetVos.get(i).getLatitudeValue(), helmetVos.get(i).getLongitudeValue());
                OverlayOptions options = null;
                // Only an online flag of 0 gets the offline icon; every other value, including 2,
                // gets the online icon.
                if (helmetVos.get(i).getIfOnline() == 0) {
                    options = new MarkerOptions()
                            .position(ll)
                            .icon(offlineIcon);
                } else {
                    options = new MarkerOptions()
                            .position(ll)
                            .icon(this.onlineIcon);
                }

                // The returned overlay's id is the key used later to tell which helmet a tapped
                // marker belongs to.
                marker = (Marker) baiduMap.addOverlay(options);

                helmetMarkers.put(marker.getId(), helmetVos.get(i));
            }
        }
        //调整地图缩放大小
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(16.0f);
        baiduMap.setMapStatus(mMapStatusUpdate);


        //安全帽表点击处理
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtil.error("*********点击了"+marker.getId());

                // Scans every entry and opens the info window for each key equal to the tapped
                // marker's id, rebuilding the position from the stored record.
                for (Map.Entry<String, HelmetPositioningModel.HelmetVosBean> entry : helmetMarkers.entrySet()) {
                    System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
                    if (entry.getKey().equals(marker.getId())){
                        LatLng ll = new LatLng(entry.getValue().getLatitudeValue(), entry.getValue().getLongitudeValue());
                        showInfoWindowForHelmet(ll,entry.getValue());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Centers the map on the given point at zoom 16 and marks it with the red pin icon; the marker
     * reference is not kept, so only baiduMap.clear removes it.
     */
    public void showPinMarker(LatLng ll) {
        //设置地图中心点、缩放大小
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 16f));
        OverlayOptions options = new MarkerOptions()
                .position(ll)
                .icon(pinIcon);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(options);
    }

    /**
     * Inflates the popup layout, fills it from the helmet record and shows it at the helmet's
     * position. Any window already open is hidden first, so only one popup is visible at a time.
     */
    public void showInfoWindowForHelmet(LatLng latLng, HelmetPositioningModel.HelmetVosBean entity) {
        baiduMap.hideInfoWindow();
        //创建InfoWindow展示的view

        View view = LayoutInflater.from(this).inflate(R.layout.item_map_marker, null);
        Button lookTrajectory = (Button) view.findViewById(R.id.look_trajectory);
        TextView nameVTv = (TextView) view.findViewById(R.id.name_v_tv);
        TextView positionTv = (TextView) view.findViewById(R.id.position_tv);
        TextView modelTv = (TextView) view.findViewById(R.id.model_type);
        ImageView movementImg = (ImageView) view.findViewById(R.id.movement_img);
        TextView tvTmView = (TextView) view.findViewById(R.id.tv_tm_view);
        //定义用于显示该InfoWindow的坐标点
        LatLng pt = latLng;
        // The movement image is shown only when the online flag equals 2; values 0 and 1 hide it
        // but keep its space.
        if (entity.getIfOnline() == 2) {
            movementImg.setVisibility(View.VISIBLE);
        } else {
            movementImg.setVisibility(View.INVISIBLE);
        }
        //赋值
        nameVTv.setText(entity.getUserName());
        positionTv.setText(entity.getProjectDepartmentName());
        modelTv.setText(entity.getHelmetNumber());
        tvTmView.setText("定位时间：" + entity.getDeviceTime());


        lookTrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(HelmetPositioningActivity.this, TrajectoryMapActivity.class);
                // The helmet id identifies the helmet on the next screen, while latitude and
                // longitude are the project coordinates kept from the last position response.
                mIntent.putExtra("helmetId", entity.getHelmetId());
                mIntent.putExtra("latitudeValue", latitude);
                mIntent.putExtra("longitudeValue", longitude);
                startActivity(mIntent);
            }
        });

        //创建InfoWindow, 传入view、地理坐标、y轴偏移量
        InfoWindow mInfoWindow = infoWindow = new InfoWindow(view, pt, -60);

        //显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 获取安全帽定位信息
     */
    private void loadHelmetPositions(final String ifOnline) {
        // Tagging the request with the activity groups it under this screen's tag in OkGo.
        PostRequest request = OkGo.post(ApiEndpoints.helmetPositionListUrl).tag(this);
        request.params("projectId", projectId);
        request.params("ifOnline", ifOnline);

        request.execute(new CustomJsonCallBack<HelmetPositioningModel>(this, true) {
            @Override
            public void onDataReceived(HelmetPositioningModel data) {
                // Project coordinates are saved before drawing so the trajectory button always
                // sends those of the newest response.
                setLatitude(HelmetPositioningActivity.this,data.getLatitudeValue());
                setLongitude(HelmetPositioningActivity.this,data.getLongitudeValue());
                // Clearing removes every overlay from the last load, pin and helmet markers alike,
                // so tabs never stack markers on top of each other.
                baiduMap.clear();
                // The pin is drawn only when a project latitude is present; the longitude is then
                // parsed with no check of its own, and an unparsable string throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(data.getLatitudeValue())) {
                    LatLng ll = new LatLng(Double.parseDouble(data.getLatitudeValue()),
                            Double.parseDouble(data.getLongitudeValue()));
                    // The pin is drawn before the helmet markers so its call sets the map center,
                    // and the later zoomTo keeps that center.
                    showPinMarker(ll);
                }
                showHelmetMarkers(data.getHelmetVos());
            }

            @Override
            public void showError(String errorMsg, String code) {
                // Failures show the server message as a toast and leave the existing map as it
                // was.
                showPromptToast(errorMsg);
            }
        });
    }

    public static BaiduMap getBaiduMap(HelmetPositioningActivity helmetPositioningActivity) {
        return helmetPositioningActivity.baiduMap;
    }

    public static String getLatitude(HelmetPositioningActivity helmetPositioningActivity) {
        return helmetPositioningActivity.latitude;
    }

    /**
     * Stores the value on the given activity and returns it unchanged, allowing the call to be
     * used as an expression.
     */
    public static String setLatitude(HelmetPositioningActivity helmetPositioningActivity,String latitude) {
        helmetPositioningActivity.latitude = latitude;
        return helmetPositioningActivity.latitude;
    }

    public static String getLongitude(HelmetPositioningActivity helmetPositioningActivity) {
        return helmetPositioningActivity.longitude;
    }

    public static String setLongitude(HelmetPositioningActivity helmetPositioningActivity,String longitude) {
        helmetPositioningActivity.longitude = longitude;
        return helmetPositioningActivity.longitude;
    }
    /**
     * Returns the live map held by the activity, untyped, so callers see later additions from
     * showHelmetMarkers.
     */
    public static Map getHelmetMarkers(HelmetPositioningActivity activity) {
        return activity.helmetMarkers;
    }


    /**
     * 安全帽在线、离线数字统计
     */
    private void loadHelmetCount() {
        // Counts are requested only once, in onCreate; switching tabs reloads positions but not
        // these numbers.
        PostRequest request = OkGo.post(ApiEndpoints.helmetStatusNumUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<HelmetCountModel>(this, true) {
            @Override
            public void onDataReceived(HelmetCountModel data) {
                // Each tab label becomes its state name followed by the count in parentheses; a
                // total of 12 shows "全部(12)".
                tabTitle1.setText("全部(" + data.getAllHelmet() + ")");
                tabTitle2.setText("在线(" + data.getOnline() + ")");
                tabTitle3.setText("离线(" + data.getOffline() + ")");
            }

            @Override
            public void showError(String errorMsg, String code) {
                showPromptToast(errorMsg);
            }
        });
    }

}
