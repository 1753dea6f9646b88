/*
 * Connects a Baidu MapView to a ClusterManager of MarkeItemModel markers and to the survey screen.
 * The constructor first takes the map and schedules an initial zoom for when it loads. It then
 * creates the cluster manager and makes it the map's status-change and marker-click listener, so
 * markers regroup as the camera moves. The show methods replace the whole marker set and, after a
 * one-second delay, move the camera to the first marker. Tapping a single marker recenters on it;
 * if setProjectNameView was called, the tap also shows the project name in that view and makes the
 * view open a project screen chosen by the user kind.
 */
package com.valsario.jianyitong.view.map.clusterutil;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valsario.jianyitong.model.MarkeItemModel;
import com.valsario.jianyitong.model.SurverBean;
import com.valsario.jianyitong.ui.labour.constcompany.ProjectHome_Activity;
import com.valsario.jianyitong.ui.labour.constcompany.Survey_Activity;
import com.valsario.jianyitong.ui.labour.labcompany.ProjectName_Activity;
import com.valsario.jianyitong.ui.main.HomePageFragment;
import com.valsario.jianyitong.view.map.clusterutil.clustering.Cluster;
import com.valsario.jianyitong.view.map.clusterutil.clustering.ClusterItem;
import com.valsario.jianyitong.view.map.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图显示控制类
 */

public class MapClusterController {

    /**
     * 控制类传递的变量
     */
    private MapView mapView;
    private Context context;
    private Survey_Activity surveyActivity;
    private TextView projectNameView;

    /**
     * The list handed to the cluster manager; each show method empties it together with
     * clusterManager.clearItems before refilling it.
     */
    List<MarkeItemModel> markerItems = new ArrayList<>();

    /**
     *  地图操作管理类
     */
    private BaiduMap baiduMap;
    private ClusterManager<MarkeItemModel> clusterManager;
    /**
     * Target camera state for the next delayed animation; the Runnables read this field when they
     * run, so a later show call within the delay changes where an earlier one moves.
     */
    private MapStatus mapStatus;
    /**
     * Captured at the start of showSurveyMarkers, even when the list turns out empty; the delayed
     * task zooms relative to its zoom.
     */
    private MapStatus savedMapStatus;

    public MapClusterController(MapView mapView, Context context, Survey_Activity surveyActivity){
        this.mapView = mapView;
        this.context = context;
        this.surveyActivity = surveyActivity;
        // initMap must run first because initClusterManager uses the baiduMap it assigns.
        initMap();
        initClusterManager();
    }

    /**
     * 初始化聚类管理器类,绑定监听器
     */
    private void initClusterManager() {
        clusterManager = new ClusterManager<>(context, baiduMap);
        // Both listeners go to the cluster manager, which regroups markers when the camera changes
        // and turns marker taps into cluster or item clicks.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkeItemModel>() {
            @Override
            public boolean onClusterClick(Cluster<MarkeItemModel> cluster) {
                // Returning false adds no handling of its own for cluster taps.
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener() {
            @Override
            public boolean onClusterItemClick(ClusterItem clusterItem) {
                // The cast holds because only MarkeItemModel items are ever added to this manager.
                MarkeItemModel model = (MarkeItemModel) clusterItem;
                return onItemClicked(model);
            }
            /**
             * 点击后移动地图到该点
             */
            public boolean onItemClicked(final MarkeItemModel markerItem) {
                // Recenters at once, without animation, and keeps the current zoom.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(markerItem.getPosition()));
                if(projectNameView != null){
                    projectNameView.setVisibility(View.VISIBLE);
                    projectNameView.setText(markerItem.getProject());
                    // The survey activity learns the selected project id only when a name view has
                    // been set.
                    surveyActivity.selectProject(markerItem.getProjeectid());
                    projectNameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // userKind is read when the label is tapped, not when the marker was
                            // tapped: 0 opens ProjectHome_Activity, 3 opens ProjectName_Activity,
                            // and any other value does nothing. Both screens receive the project
                            // name and id as extras.
                            int userKind = HomePageFragment.userKind;
                            if(userKind==0){
                                Intent intent = new Intent(context, ProjectHome_Activity.class);
                                intent.putExtra("name",markerItem.getProject());
                                intent.putExtra("projectid",markerItem.getProjeectid());
                                context.startActivity(intent);
                            }else if(userKind==3){
                                Intent intent = new Intent(context, ProjectName_Activity.class);
                                intent.putExtra("name",markerItem.getProject());
                                intent.putExtra("projectid",markerItem.getProjeectid());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                // Returns false after the tap has been handled here.
                return false;
            }
        });
    }

    /**
     * 初始化地图信息
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 地图加载后缩放到12级
                mapStatus = new MapStatus.Builder().zoom(12).build();
                // Replaces mapStatus with a zoom-only state of level 12 and animates to it once
                // the map has finished loading.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }
        });
    }

    /**
     * 展示单独点
     * @param l  点位置
     */
    public void showSingleMarker(LatLng l, String name, int projectid){
        // Clearing both collections first leaves only the new marker on the map.
        markerItems.clear();
        clusterManager.clearItems();
        markerItems.add(new MarkeItemModel(l,context, name, projectid));
        clusterManager.addItems(markerItems);
        mapStatus = new MapStatus.Builder().target(l).zoom(9).build();
        // Handler binds to the calling thread's looper, so this method must be called from a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // The camera move waits one second and reads mapStatus only then, not at posting time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }
        },1000);
    }

    /**
     * 展示巡检管理项目
     * @param svdrootBean  项目数组
     */
    public void showSurveyMarkers(ArrayList<SurverBean.SurverRootBean> svdrootBean) {
        savedMapStatus = baiduMap.getMapStatus();
        // A null or empty list returns here and leaves the previous markers in place, but
        // savedMapStatus has already been updated.
        if(svdrootBean==null||svdrootBean.size()<=0)return;
        markerItems.clear();
        // Unlike showSingleMarker, this clears every overlay on the map, not only the cluster
        // markers.
        baiduMap.clear();
        clusterManager.clearItems();
        for(int i=0;i<svdrootBean.size();i++){
            markerItems.add(new MarkeItemModel(
                    new LatLng(
                            svdrootBean.get(i).getLatitude(),
                            svdrootBean.get(i).getLongitude()
                    ),
                    context,
                    svdrootBean.get(i).getProjectName(),
                    svdrootBean.get(i).getProjectId()
            ));
        }
        clusterManager.addItems(markerItems);
        // The camera targets the first project in the list at zoom 9, not the bounds of all the
        // projects.
        mapStatus = new MapStatus.Builder().target(
                new LatLng(
                        svdrootBean.get(0).getLatitude(),
                        svdrootBean.get(0).getLongitude()
                )
        ).zoom(9).build();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Two instant zoom changes based on the saved zoom come first; for example, a
                // saved zoom of 12 gives 9 and then 15, before the animation to the first project
                // at zoom 9.
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(savedMapStatus.zoom - 3));
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(savedMapStatus.zoom +3));
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }
        },1000);
    }

    public TextView getProjectNameView() {
        return projectNameView;
    }

    /**
     * Until a view is set, tapping a marker only recenters the map.
     */
    public void setProjectNameView(TextView projectNameView) {
        this.projectNameView = projectNameView;
    }
}
