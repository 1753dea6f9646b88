/*
 * Shows a labour overview for a company's projects: a Baidu map of project markers, a row of
 * work-type bars, and pie charts of worker ages, workers by sex and salaries. The region,
 * build-status and project-type filters are kept in fields. Each filter popup updates those fields
 * and then calls loadAllData or loadSurveyList, which post the current filters to the server and
 * redraw the map and charts from the replies. The region picker is a three-column popup filled one
 * column at a time by loadRegionData, and regionLevel tells the shared reply handler which column
 * to fill. Every method begins with a PatchProxy guard that, when it reports support, passes the
 * call to the dispatcher and skips the body.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.LocationPopupAdapter;
import com.valsario.jianyitong.adapter.NewTypePopAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MarkeItemModel;
import com.valsario.jianyitong.model.ProjectDistribute;
import com.valsario.jianyitong.model.StatisticalNumBean;
import com.valsario.jianyitong.model.SurverBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MapLinearlayout;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.VerticalStatisticsView;
import com.valsario.jianyitong.view.map.clusterutil.MapClusterController;
import com.valsario.jianyitong.view.map.clusterutil.MapSearchHelper;
import com.valsario.jianyitong.view.map.clusterutil.clustering.ClusterManager;

import com.valsario.jianyitong.util.LogUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the filter bars, popup items and search controls, and as
 * the RegionSelectListener for all three region adapters, so every user choice ends up in onClick
 * or onRegionSelected.
 */
public class Survey_Activity extends BaseFragmentActivity implements View.OnClickListener, LocationPopupAdapter.RegionSelectListener {
    /**
     * Redirect handle read by every PatchProxy guard in this class. Each anonymous class below
     * declares its own field of the same name for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.controlbu_titleView)
    TitleViewFormSearch controlbu_titleView;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.money_layout)
    LinearLayout money_layout;
    @BindView(R.id.TextLocation)
    TextView TextLocation;
    @BindView(R.id.LinearLayoutLocation)
    LinearLayout LinearLayoutLocation;
    @BindView(R.id.TextHistoryOrNew)
    TextView TextHistoryOrNew;
    @BindView(R.id.LinearLayoutHistoryOrNew)
    LinearLayout LinearLayoutHistoryOrNew;
    @BindView(R.id.TextType)
    TextView TextType;
    @BindView(R.id.LinearLayoutType)
    LinearLayout LinearLayoutType;
    @BindView(R.id.horizontal)
    HorizontalScrollView horizontal;
    @BindView(R.id.searchClean)
    ImageView searchClean;
    @BindView(R.id.gmSearchEditText)
    TextView gmSearchEditText;
    @BindView(R.id.mapLinearlayout)
    MapLinearlayout mapLinearlayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Filled by handleStatistics from the worker-count list, with one slice per sex.
     */
    @BindView(R.id.wages_chart)
    CustomMultiplePartPieChart wages_chart;
    /**
     * Filled by handleStatistics from the salary list, with slices sized by share of the total
     * salary.
     */
    @BindView(R.id.mTwoPartPieChart)
    CustomMultiplePartPieChart mTwoPartPieChart;
    @BindView(R.id.shrink_Image)
    ImageView shrink_Image;

    @BindView(R.id.shrink_layout)
    RelativeLayout shrink_layout;
    /**
     * Project-name label handed to mapClusterController. It is hidden on any map touch, on a type
     * change and when the map is collapsed.
     */
    @BindView(R.id.addaders_popup)
    TextView addaders_popup;
    /**
     * Filled by handleStatistics from the age-range list.
     */
    @BindView(R.id.old_char)
    CustomMultiplePartPieChart old_char;
    /**
     * Shows the total worker count, truncated to a whole number.
     */
    @BindView(R.id.persent_tv)
    TextView persentTv;
    /**
     * Shows the total salary after rounding to two places.
     */
    @BindView(R.id.tv_money_data)
    TextView tvMoneyData;
    /**
     * Shows how many work-type bars are currently in money_layout.
     */
    @BindView(R.id.work_type)
    TextView work_type;

    /**
     * True while the shrink toggle has hidden the map. It starts false, so the map starts
     * expanded. It is a boxed Boolean, so onClick reads it with booleanValue().
     */
    private Boolean mapCollapsed = false;
    /**
     * Built on the first showHistoryOrNew call and reused after that. The two text views are the
     * status choices inside it.
     */
    private PopupWindow historyPopup;
    private TextView underConstructionView, historyView;
    /**
     * 0 for the 在建 choice and 1 for 竣工. It also decides which choice is highlighted each time the
     * popup reopens.
     */
    private int historyType = 0;

    /**
     * Region popup built once in showLocation. Its three adapters report picks to onRegionSelected
     * with their level, 0, 1 or 2, as the first argument.
     */
    private PopupWindow locationPopup;
    private LocationPopupAdapter provinceAdapter, cityAdapter, countyAdapter;
    /**
     * Chooses which column the next loadRegionData reply fills: 0 fills provinces, 1 fills cities,
     * anything else fills counties. The callback reads this field when the reply arrives and does
     * not capture it, so callers set it before sending the request.
     */
    private int regionLevel = 0;
    /**
     * Backing lists for the three columns. After each load, index 0 holds a synthetic whole-area
     * row, so a row position an adapter reports back maps directly onto these lists.
     */
    private List<ProjectDistribute.ProjectAmount.ProjectCounts> provinceList = new ArrayList<>(),
            cityList = new ArrayList<>(),
            countyList = new ArrayList<>();
    /**
     * Region filter. It starts at 1 and is sent only while positive. Picking the 全国 row, whose id
     * is 0, stores 1 again.
     */
    private long regionId = 1;
    /**
     * -1 means no type filter, and the parameter is then left out of both requests. The type popup
     * stores its row position here, so choosing 全部 sends type 0 rather than omitting it.
     */
    private int projectType = -1;
    /**
     * Build-status filter. It stays -1 until the status popup sets it to 30 or 70.
     */
    private int status = -1;
    private int projectId = -1;
    private PopupWindow typePopup;
    private NewTypePopAdapter typeAdapter;
    /**
     * Created in initTitleAndMap and released in onDestroy. The survey reply uses it to look up
     * the chosen district by name.
     */
    private MapSearchHelper mapSearchHelper;
    /**
     * Draws the survey markers and the single searched marker, and writes the tapped project's
     * name into addaders_popup.
     */
    private MapClusterController mapClusterController;
    private ClusterManager<MarkeItemModel> clusterManager;
    private ArrayList<LatLng> latLngs = new ArrayList<>();
    private ArrayList<SurverBean.SurverRootBean> surverList = new ArrayList<>();
    /**
     * Region names passed to the district search after each survey load. countyName is reset to an
     * empty string whenever a province-level or city-level whole-area row is applied.
     */
    String provinceName;
    String cityName;
    String countyName;

    //饼字形图标的颜色
    private String[] ageColors = new String[]{"#1875F0", "#C049FA", "#04cf97"};
    /**
     * Salary slice colours, picked by index modulo the array length.
     */
    private String[] salaryColors = new String[]{"#04CF97", "#52ACFF", "#FC6969"};
    /**
     * Bar colours for the work types: four colours repeated, indexed with i % length so any number
     * of work types wraps around. For example, the fifth bar (i = 4) gets the first colour again.
     */
    private String[] workTypeColors = new String[]{"#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB",
            "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57",
            "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1",
            "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578",
            "#59BCFB", "#FECA57",};

    /**
     * Empties all three region lists and pushes the empty lists into whichever adapters exist, so
     * the next time the popup opens it rebuilds from a fresh province load. It runs only when the
     * 全国 row is picked. The adapters are all created together in showLocation, so they are either
     * all null or all present.
     */
    private void clearRegionData() {
        // When the guard reports support, accessDispatchVoid runs the replacement and this body is
        // skipped. Every method and callback below opens with the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13639, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13639, null, Void.TYPE);
            return;
        }
        if (this.provinceList != null) {
            this.provinceList.clear();
        }
        if (this.provinceAdapter != null) {
            this.provinceAdapter.setItems(this.provinceList);
        }
        if (this.cityList != null) {
            this.cityList.clear();
        }
        if (this.countyAdapter != null) {
            this.cityAdapter.setItems(this.cityList);
            this.cityAdapter.clearItems();
        }
        if (this.countyList != null) {
            this.countyList.clear();
        }
        if (this.countyAdapter != null) {
            this.countyAdapter.setItems(this.countyList);
            this.countyAdapter.clearItems();
        }
    }

    /**
     * Posts the current filters to the project list endpoint. A filter is added only when it is
     * set: regionId when positive, the others when not -1. An unset filter therefore widens the
     * query instead of sending a placeholder value. The request is tagged with this activity, and
     * the reply replaces the map markers and recentres the map on the chosen district.
     */
    private void loadSurveyList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13627, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13627, null, Void.TYPE);
            return;
        }
        PostRequest post = OkGo.post(ApiUrls.laborProjectsUrl).tag(this);
        if (this.regionId > 0) {
            post.params("regionId", this.regionId);
        }
        if (this.projectType != -1) {
            post.params("type", this.projectType);
        }
        if (this.status != -1) {
            post.params("status", this.status);
        }
        if (this.projectId != -1) {
            post.params("projectId", this.projectId);
        }
        // The callback gets the activity as its context. Failures arrive in showError, and the
        // parsed SurverBean arrives in onDataReceived.
        post.execute(new CustomJsonCallBack<SurverBean>(Survey_Activity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13647, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13647, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only shows a toast. The map keeps whatever markers it already had.
                Survey_Activity.this.showShortToast(msg);
            }

            @Override
            public void onDataReceived(SurverBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13648, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13648, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSurverBean(data);
            }

            // Markers are drawn only when the reply holds at least one project. A null or empty
            // list leaves the map as it was and also skips the district search.
            private void handleSurverBean(final SurverBean surverBean) {
                if (PatchProxy.isSupport(new Object[]{surverBean}, this, changeQuickRedirect, false, 13646, new Class[]{SurverBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{surverBean}, this, changeQuickRedirect, false, 13646, new Class[]{SurverBean.class}, Void.TYPE);
                    return;
                }
                // Cleared on every reply, including empty ones.
                Survey_Activity.this.latLngs.clear();
                if (surverBean.getData() != null && surverBean.getData().size() != 0) {
                    // Markers are drawn 500 ms later on the activity's handler instead of
                    // immediately. The bean is captured as final, so the delayed Runnable draws
                    // this reply's data even if another request finishes in the meantime.
                    Survey_Activity.this.handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13649, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13649, null, Void.TYPE);
                                return;
                            }
                            Survey_Activity.this.mapClusterController.showSurveyMarkers(surverBean.getData());
                        }
                    }, 500);
                    // Recentres on a district only after a province has been picked. On the first
                    // load provinceName is null, which TextUtils.isEmpty treats as empty, so the
                    // map keeps its default view.
                    if (!TextUtils.isEmpty(Survey_Activity.this.provinceName)) {
                        Survey_Activity.this.mapSearchHelper.searchDistrictByName(Survey_Activity.this.provinceName,
                                Survey_Activity.this.cityName,
                                Survey_Activity.this.countyName);
                    }
                }
            }
        });
    }

    /**
     * Routes the filter bars, the map shrink toggle, the search field and the clear icon to
     * onClick. The map layout is also given the ScrollView it sits inside.
     */
    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13628, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13628, null, Void.TYPE);
            return;
        }
        this.mapLinearlayout.setScrollView(this.scrollView);
        this.LinearLayoutHistoryOrNew.setOnClickListener(this);
        this.LinearLayoutLocation.setOnClickListener(this);
        this.LinearLayoutType.setOnClickListener(this);
        this.shrink_layout.setOnClickListener(this);
        this.gmSearchEditText.setOnClickListener(this);
        this.searchClean.setOnClickListener(this);
    }

    /**
     * Sets up the title bar actions, the map search helper and the marker controller. This must
     * run before loadAllData, because the survey reply uses mapClusterController and
     * mapSearchHelper, which are created here.
     */
    private void initTitleAndMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13629, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13629, null, Void.TYPE);
            return;
        }
        // Resets the filter strip to its left edge.
        this.horizontal.scrollTo(0, 0);
        this.mapSearchHelper = MapSearchHelper.create(this, this.bmapView);
        // The left icon closes the screen, the first right icon opens the search screen, and the
        // second right icon opens the project overview.
        this.controlbu_titleView.setFullTitle(R.drawable.ic_back_blank, R.drawable.seek_icon, R.drawable.icon_overview, "劳务概况", "搜索", "项目总览", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13650, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13650, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Survey_Activity.this.finish();
            }

            @Override
            public void clickRight1(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13651, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13651, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(Survey_Activity.this, Search_Activity.class);
                // Unlike the search field in onClick, this path passes -1 for every filter, asks
                // the search screen to show history, and starts it without a request code, so its
                // result never reaches onActivityResult.
                intent.putExtra("regionId", -1);
                intent.putExtra("type", -1);
                intent.putExtra("status", -1);
                intent.putExtra("IsshowHistory", "showHistory");
                Survey_Activity.this.startActivity(intent);
            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13652, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13652, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Survey_Activity.this.startActivity(new Intent(Survey_Activity.this, OverView_Activity.class));
            }
        });
        this.mapClusterController = new MapClusterController(this.bmapView, this, this);
        this.mapClusterController.setProjectNameView(this.addaders_popup);
        // Any touch on the map hides the project-name label.
        this.bmapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, 13653, new Class[]{MotionEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{motionEvent}, this, changeQuickRedirect, false, 13653, new Class[]{MotionEvent.class}, Void.TYPE);
                    return;
                }
                Survey_Activity.this.addaders_popup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Refreshes both halves of the screen with the current filters: statistics with -1 as their
     * argument, then the project list. The two requests run independently, so either reply can
     * arrive first.
     */
    private void loadAllData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13625, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13625, null, Void.TYPE);
            return;
        }
        loadStatistics(-1);
        loadSurveyList();
    }

    /**
     * Requests the child regions of parentRegionId at the given level. parentRow is the parent's
     * row in its own column and is used to copy its id into the synthetic first row of the list.
     * For example, picking province row 2 sends that row's id with level 2, and the new 全省 row
     * takes provinceList.get(2)'s id. The column that gets filled depends on regionLevel, not on
     * level. This callback passes false as its second argument, unlike the other requests.
     */
    private void loadRegionData(long parentRegionId, final int level, final int parentRow) {
        if (PatchProxy.isSupport(new Object[]{new Long(parentRegionId), new Integer(level), new Integer(parentRow)}, this, changeQuickRedirect, false, 13640, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(parentRegionId), new Integer(level), new Integer(parentRow)}, this, changeQuickRedirect, false, 13640, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<ProjectDistribute>post(ApiUrls.buildSelectCountsUrl).tag(this).params("regionId", parentRegionId).params("level", level).execute(new CustomJsonCallBack<ProjectDistribute>(Survey_Activity.this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13656, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13656, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                Survey_Activity.this.showShortToast(msg);
            }

            @Override
            public void onDataReceived(ProjectDistribute data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13657, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13657, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleDistribute(data);
            }

            private void handleDistribute(ProjectDistribute projectDistribute) {
                if (PatchProxy.isSupport(new Object[]{projectDistribute}, this, changeQuickRedirect, false, 13655, new Class[]{ProjectDistribute.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectDistribute}, this, changeQuickRedirect, false, 13655, new Class[]{ProjectDistribute.class}, Void.TYPE);
                } else if (Survey_Activity.this.regionLevel == 0) {
                    try {
                        Survey_Activity.this.provinceList.clear();
                        ProjectDistribute.ProjectAmount.ProjectCounts projectCounts = new ProjectDistribute.ProjectAmount.ProjectCounts();
                        projectCounts.setRegionId(0);
                        projectCounts.setRegionName("全国");
                        Survey_Activity.this.provinceList.add(projectCounts);
                        Survey_Activity.this.provinceList.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                        Survey_Activity.this.provinceAdapter.setItems(Survey_Activity.this.provinceList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Survey_Activity.this.regionLevel == 1) {
                    try {
                        Survey_Activity.this.cityList.clear();
                        ProjectDistribute.ProjectAmount.ProjectCounts projectCounts2 = new ProjectDistribute.ProjectAmount.ProjectCounts();
                        // The 全省 row carries the selected province's id, found by the row passed
                        // to loadRegionData, so choosing it applies the whole province as the
                        // filter.
                        projectCounts2.setRegionId(Survey_Activity.this.provinceList.get(parentRow).getRegionId());
                        projectCounts2.setRegionName("全省");
                        Survey_Activity.this.cityList.add(projectCounts2);
                        Survey_Activity.this.cityList.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                        Survey_Activity.this.cityAdapter.setItems(Survey_Activity.this.cityList);
                        // Empties the county column so it does not keep showing counties of a
                        // previously chosen province.
                        Survey_Activity.this.countyAdapter.clearItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Survey_Activity.this.countyList.clear();
                        ProjectDistribute.ProjectAmount.ProjectCounts projectCounts3 = new ProjectDistribute.ProjectAmount.ProjectCounts();
                        // The 全市 row takes the id of the city at parentRow, so choosing it applies
                        // the whole city.
                        projectCounts3.setRegionId(Survey_Activity.this.cityList.get(parentRow).getRegionId());
                        projectCounts3.setRegionName("全市");
                        Survey_Activity.this.countyList.add(projectCounts3);
                        Survey_Activity.this.countyList.addAll(projectDistribute.getProjectAmount().getProjectCounts());
                        Survey_Activity.this.countyAdapter.setItems(Survey_Activity.this.countyList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRegionSelected(int level, long regionId, String regionName, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level), new Long(regionId), regionName, new Integer(position)}, this, changeQuickRedirect, false, 13635, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(level), new Long(regionId), regionName, new Integer(position)}, this, changeQuickRedirect, false, 13635, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.error("type:" + level + "regionId:" + regionId + "regionName" + regionName + "postoin" + position);
        if (level == 0) {
            // Set before loadRegionData so the reply fills the city column.
            this.regionLevel = 1;
            // Clears the highlights in the lower columns, which are about to be refilled.
            this.cityAdapter.setSelectedPosition(-1);
            this.countyAdapter.setSelectedPosition(-1);
            this.provinceName = regionName;
            if (position == 0) {
                this.TextLocation.setText(regionName);
                clearRegionData();
                this.locationPopup.dismiss();
                this.regionId = regionId;
                // The 全国 row has id 0. It is stored as 1, the value regionId starts with, so the
                // region stays positive and is still sent.
                if (regionId == 0) {
                    this.regionId = 1;
                }
                this.countyName = "";
                loadAllData();
            } else {
                loadRegionData(regionId, 2, position);
            }
            this.cityName = regionName;
        } else if (level == 1) {
            // The next reply fills the county column.
            this.regionLevel = 2;
            this.countyAdapter.setSelectedPosition(-1);
            if (position == 0) {
                this.TextLocation.setText(regionName);
                this.locationPopup.dismiss();
                this.regionId = regionId;
                loadAllData();
                this.countyName = "";
            } else {
                loadRegionData(regionId, 3, position);
            }
            this.cityName = regionName;
        } else {
            // A county pick ends the drill-down: the label, popup and both requests are updated at
            // once.
            this.countyName = regionName;
            this.TextLocation.setText(regionName);
            this.locationPopup.dismiss();
            this.regionId = regionId;
            loadAllData();
        }
    }

    /**
     * Posts the filters with the user's company id to the statistics endpoint, then rebuilds the
     * bars, the three pie charts and their totals from the reply. The key names differ from
     * loadSurveyList: type goes as projectType and status as projectStatus. The argument i is
     * added, under the same projectStatus key, only while a status filter is set.
     */
    public void loadStatistics(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13626, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13626, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        PostRequest post = OkGo.post(ApiUrls.laborProjectStatisticalNumUrl).tag(this);
        if (this.regionId > 0) {
            post.params("regionId", this.regionId);
        }
        if (this.projectType != -1) {
            post.params("projectType", this.projectType);
        }
        if (this.status != -1) {
            post.params("projectStatus", this.status);
        }
        if (this.status != -1 && i != -1) {
            post.params("projectStatus", i);
        }
        // companyId is sent on every call. getLoginInfo comes from the base activity.
        post.params("companyId", getLoginInfo().getmUserInfo().getCompanyId());
        post.execute(new CustomJsonCallBack<StatisticalNumBean>(Survey_Activity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13644, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13644, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                Survey_Activity.this.showShortToast(msg);
            }

            @Override
            public void onDataReceived(StatisticalNumBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13645, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13645, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleStatistics(data);
            }

            // Runs four independent sections, each reading one list from the reply: work-type
            // bars, the age pie, the worker pie and the salary pie. Each pie turns counts into
            // percentages of that list's own total and leaves out slices that come to zero.
            private void handleStatistics(StatisticalNumBean statisticalNumBean) {
                if (PatchProxy.isSupport(new Object[]{statisticalNumBean}, this, changeQuickRedirect, false, 13643, new Class[]{StatisticalNumBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{statisticalNumBean}, this, changeQuickRedirect, false, 13643, new Class[]{StatisticalNumBean.class}, Void.TYPE);
                    return;
                }
                // The bar row is cleared only when work types arrive. A null or empty list keeps
                // the previous bars, and the 用工工种 label below still counts them.
                if (statisticalNumBean.getData().getWorkTypeDataList() != null && statisticalNumBean.getData().getWorkTypeDataList().size() > 0) {
                    Survey_Activity.this.money_layout.removeAllViews();
                    // Starts at the first count and is raised by the inner loop to the largest.
                    // For example, counts 40, 80 and 20 give 80, which is passed with every bar.
                    int maxNum = statisticalNumBean.getData().getWorkTypeDataList().get(0).getNum();
                    for (int i = 0; i < statisticalNumBean.getData().getWorkTypeDataList().size(); i++) {
                        StatisticalNumBean.StatisticalRootNumBean.WorkTypeDataListBean workTypeDataListBean = statisticalNumBean.getData().getWorkTypeDataList().get(i);
                        View itemView = LayoutInflater.from(Survey_Activity.this).inflate(R.layout.survey_item, null);
                        VerticalStatisticsView verticalStatisticsView = (VerticalStatisticsView) itemView.findViewById(R.id.testVerticalStatisticsView);
                        // Largest count over the list, used as the bar scale
                        for (int j = 1; j < statisticalNumBean.getData().getWorkTypeDataList().size(); j++) {
                            if (statisticalNumBean.getData().getWorkTypeDataList().get(j).getNum() > maxNum) {
                                maxNum = statisticalNumBean.getData().getWorkTypeDataList().get(j).getNum();
                            }
                        }
                        // A zero count gets no bar and shows the no-data text. Visibility is set
                        // per item, so the last item in the list decides whether that text shows.
                        if (workTypeDataListBean.getNum() != 0) {
                            Survey_Activity.this.noDataTv.setVisibility(View.GONE);
                            verticalStatisticsView.setIntData(workTypeDataListBean.getNum(), maxNum, 220, workTypeDataListBean.getWorkTypeName());
                            // The colour index wraps with the modulo, so more than 36 work types
                            // reuse colours from the start.
                            verticalStatisticsView.setDrwableBackground(Survey_Activity.this.workTypeColors[i % Survey_Activity.this.workTypeColors.length]);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            Survey_Activity.this.money_layout.addView(itemView, layoutParams);
                        } else {
                            Survey_Activity.this.noDataTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // More than four bars get a 150 px left inset.
                if (Survey_Activity.this.money_layout.getChildCount() > 4) {
                    Survey_Activity.this.money_layout.setPadding(150, 0, 0, 0);
                }
                Survey_Activity.this.work_type.setText("用工工种(" + Survey_Activity.this.money_layout.getChildCount() + ")");
                List ageSlices = new ArrayList();
                if (statisticalNumBean.getData().getAgeScopeNumDataList() != null && statisticalNumBean.getData().getAgeScopeNumDataList().size() > 0) {
                    // Sums every count first, so each slice is a share of the list total. Counts
                    // 30, 50 and 20 give a total of 100 and slices of 30.00%, 50.00% and 20.00%.
                    float ageTotal = 0.0f;
                    for (int i = 0; i < statisticalNumBean.getData().getAgeScopeNumDataList().size(); i++) {
                        ageTotal += statisticalNumBean.getData().getAgeScopeNumDataList().get(i).getNum();
                    }
                    for (int i = 0; i < statisticalNumBean.getData().getAgeScopeNumDataList().size(); i++) {
                        StatisticalNumBean.StatisticalRootNumBean.AgeScopeNumDataListBean ageScopeNumDataListBean = statisticalNumBean.getData().getAgeScopeNumDataList().get(i);
                        // Float division. If every count is 0, this is 0/0, which gives NaN, and
                        // NaN > 0 is false, so no slice is added and the chart receives an empty
                        // list.
                        float percent = ageScopeNumDataListBean.getNum() / ageTotal * 100.0f;
                        if (percent > 0.0f) {
                            // The value label is the count followed by 人. The caption joins the
                            // age text with the percentage to two decimals.
                            ageSlices.add(
                                    new CustomMultiplePartPieChart.PieSlice(Color.parseColor(Survey_Activity.this.ageColors[i % Survey_Activity.this.ageColors.length]), percent, String.valueOf(ageScopeNumDataListBean.getNum()) + "人", ageScopeNumDataListBean.getAge() + String.format("%.2f", Float.valueOf(percent)) + "%"));
                        }
                    }
                    Survey_Activity.this.old_char.setData(ageSlices);
                } else {
                    // With no age data, the chart is cleared by passing null.
                    Survey_Activity.this.old_char.setData(null);
                }
                List personSlices = new ArrayList();
                // Declared outside the if so the worker-count label below can use it. It is 0 when
                // there is no list.
                float personTotal;
                if (statisticalNumBean.getData().getWorkPersonNumDataList() != null && statisticalNumBean.getData().getWorkPersonNumDataList().size() > 0) {
                    personTotal = 0.0f;
                    for (int i = 0; i < statisticalNumBean.getData().getWorkPersonNumDataList().size(); i++) {
                        personTotal += statisticalNumBean.getData().getWorkPersonNumDataList().get(i).getNum();
                    }
                    for (int i = 0; i < statisticalNumBean.getData().getWorkPersonNumDataList().size(); i++) {
                        StatisticalNumBean.StatisticalRootNumBean.WorkPersonNumDataListBean workPersonNumDataListBean = statisticalNumBean.getData().getWorkPersonNumDataList().get(i);
                        float percent = workPersonNumDataListBean.getNum() / personTotal * 100.0f;
                        if (percent > 0.0f) {
                            // Worker slices reuse the age colours, and each caption uses the sex
                            // text.
                            personSlices.add(
                                    new CustomMultiplePartPieChart.PieSlice(Color.parseColor(Survey_Activity.this.ageColors[i % Survey_Activity.this.ageColors.length]), percent, String.valueOf(workPersonNumDataListBean.getNum()) + "人", workPersonNumDataListBean.getSex() + String.format("%.2f", Float.valueOf(percent)) + "%"));
                        }
                    }
                    Survey_Activity.this.wages_chart.setData(personSlices);
                } else {
                    Survey_Activity.this.wages_chart.setData(null);
                    personTotal = 0.0f;
                }
                // Cast to int for the 用工人数 label. For example, a total of 12.0 shows as 12.
                int personCount = (int) personTotal;
                Survey_Activity.this.persentTv.setText("用工人数（" + personCount + "）");
                List salarySlices = new ArrayList();
                float salaryTotal;
                if (statisticalNumBean.getData().getTotalSalaryDataList() != null && statisticalNumBean.getData().getTotalSalaryDataList().size() > 0) {
                    salaryTotal = 0.0f;
                    for (int i = 0; i < statisticalNumBean.getData().getTotalSalaryDataList().size(); i++) {
                        salaryTotal += statisticalNumBean.getData().getTotalSalaryDataList().get(i).getNum();
                    }
                    for (int i = 0; i < statisticalNumBean.getData().getTotalSalaryDataList().size(); i++) {
                        StatisticalNumBean.StatisticalRootNumBean.TotalSalaryDataList totalSalaryDataList = statisticalNumBean.getData().getTotalSalaryDataList().get(i);
                        // The total is rounded to two places with rounding mode 4 (ROUND_HALF_UP)
                        // before each share is computed. After the first pass the value stops
                        // changing. For example, a total of 10.125 becomes 10.13.
                        salaryTotal = Float.parseFloat(new BigDecimal(salaryTotal).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                        // Each amount is rounded the same way. The resulting string feeds both the
                        // share and the formatted amount label.
                        String salaryText = new BigDecimal(totalSalaryDataList.getNum()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        // Share of the rounded total. Amounts 2.50 and 7.50 against 10.00 give
                        // 25.00% and 75.00%.
                        float percent = Float.parseFloat(salaryText) / salaryTotal * 100.0f;
                        if (percent > 0.0f) {
                            salarySlices.add(
                                    new CustomMultiplePartPieChart.PieSlice(Color.parseColor(Survey_Activity.this.salaryColors[i % Survey_Activity.this.salaryColors.length]), percent, CommonUtils.formatAmountWithUnit(Double.parseDouble(salaryText)), totalSalaryDataList.getSalaryName() + String.format("%.2f", Float.valueOf(percent)) + "%"));
                        }
                    }
                    Survey_Activity.this.mTwoPartPieChart.setData(salarySlices);
                } else {
                    // Gets an empty list here, whereas the age and worker charts get null when
                    // their data is missing.
                    Survey_Activity.this.mTwoPartPieChart.setData(salarySlices);
                    salaryTotal = 0.0f;
                }
                // The 用工工资 total, rounded half up to two places. Any '-' in the formatted text is
                // shown as '0'.
                String totalText = new BigDecimal(salaryTotal).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                Survey_Activity.this.tvMoneyData.setText("用工工资(" + CommonUtils.formatAmountWithUnit(Double.parseDouble(totalText)).replace("-", "0") + ")");
            }
        });
    }

    /**
     * MapClusterController hands over the project of the tapped marker; loadSurveyList sends it
     * from then on.
     */
    public void selectProject(int projectId) {
        this.projectId = projectId;
    }

    /**
     * Applies the status popup choice. Index 0 (在建) sets status 30, anything else sets 70. It then
     * closes the popup, updates the bar label and reloads both requests. historyType is kept so
     * the popup highlights this choice next time.
     */
    public void setHistoryOrNew(int index, String label) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), label}, this, changeQuickRedirect, false, 13631, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), label}, this, changeQuickRedirect, false, 13631, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.historyType = index;
        int newStatus = 70;
        if (this.historyType == 0) {
            newStatus = 30;
        }
        this.status = newStatus;
        // Reached only from the popup's own items, which exist only after showHistoryOrNew has
        // built the popup, so the popup is never null here.
        this.historyPopup.dismiss();
        this.TextHistoryOrNew.setText(label);
        loadAllData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13641, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13641, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200 && resultCode == 200 && intent != null) {
            this.gmSearchEditText.setText(intent.getStringExtra("projecnname"));
            loadStatistics(intent.getIntExtra("projectid", -1));
            // Both coordinates default to 0.0 when missing. LatLng takes latitude first, so the
            // second extra read here is passed as the first argument.
            double longitude = intent.getDoubleExtra("longitude", 0.0d);
            double latitude = intent.getDoubleExtra("latitude", 0.0d);
            this.mapClusterController.showSingleMarker(new LatLng(latitude, longitude), intent.getStringExtra("projecnname"), intent.getIntExtra("projectid", -1));
            // The clear icon appears only once the field holds text.
            if (!TextUtils.isEmpty(this.gmSearchEditText.getText().toString())) {
                this.searchClean.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13630, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13630, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.LinearLayoutHistoryOrNew:
                showHistoryOrNew(view);
                return;
            case R.id.LinearLayoutLocation:
                showLocation(view);
                return;
            case R.id.LinearLayoutType:
                showLayoutType(view);
                return;
            case R.id.underConstruction:
                setHistoryOrNew(0, "在建");
                return;
            case R.id.left_view:
                finish();
                return;
            case R.id.gmSearchEditText:
                // Passes the current filters so the search is limited the same way, and asks the
                // search screen to hide history. The reply comes back to onActivityResult under
                // request code 200.
                Intent intent = new Intent(this, Search_Activity.class);
                intent.putExtra("regionId", this.regionId);
                intent.putExtra("type", this.projectType);
                intent.putExtra("status", this.status);
                intent.putExtra("IsshowHistory", "HindHistory");
                startActivityForResult(intent, 200);
                return;
            case R.id.history:
                setHistoryOrNew(1, "竣工");
                return;
            case R.id.searchClean:
                // Only empties the text. The statistics and the single marker from the search stay
                // until the next load.
                this.gmSearchEditText.setText("");
                this.searchClean.setVisibility(View.GONE);
                return;
            case R.id.shrink_layout:
                // Collapsing hides the map and the name label and swaps the arrow image. Expanding
                // restores both and swaps the image back.
                if (!this.mapCollapsed.booleanValue()) {
                    this.shrink_Image.setBackgroundResource(R.drawable.map_down);
                    this.bmapView.setVisibility(View.GONE);
                    this.addaders_popup.setVisibility(View.GONE);
                    this.mapCollapsed = true;
                    return;
                }
                this.shrink_Image.setBackgroundResource(R.drawable.map_up);
                this.bmapView.setVisibility(View.VISIBLE);
                this.addaders_popup.setVisibility(View.VISIBLE);
                this.mapCollapsed = false;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13624, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13624, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_survey_);
        ButterKnife.bind(this);
        initTitleAndMap();
        setupListeners();
        loadAllData();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13638, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13638, null, Void.TYPE);
            return;
        }
        // The map view and the district searchers are released before the base class tears down.
        this.bmapView.onDestroy();
        this.mapSearchHelper.destroySearchers();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13637, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13637, null, Void.TYPE);
            return;
        }
        super.onPause();
        // Forwards the pause to the map view after the activity's own pause. onResume forwards the
        // resume the same way.
        this.bmapView.onPause();
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13636, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13636, null, Void.TYPE);
            return;
        }
        super.onResume();
        this.bmapView.onResume();
    }

    /**
     * Builds the status popup on first use and reuses it afterwards. Each time it opens, the
     * choice matching historyType is highlighted and the popup drops down under the tapped bar.
     * Its items click back into onClick.
     */
    public void showHistoryOrNew(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13632, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13632, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.historyPopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.historyornew_pop, null);
            this.underConstructionView = (TextView) popupView.findViewById(R.id.underConstruction);
            this.historyView = (TextView) popupView.findViewById(R.id.history);
            View background = popupView.findViewById(R.id.bgView);
            this.underConstructionView.setOnClickListener(this);
            this.historyView.setOnClickListener(this);
            background.setOnClickListener(this);
            this.historyView.setText("竣工");
            // Full width and wrap-content height. A background drawable is set and the window is
            // focusable, so it takes focus and can be dismissed by touching outside it.
            this.historyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.historyPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            this.historyPopup.setFocusable(true);
            this.historyPopup.update();
        }
        if (this.historyType == 0) {
            this.underConstructionView.setTextColor(getResources().getColor(R.color.green_9));
            this.historyView.setTextColor(getResources().getColor(R.color.gray_114));
        } else {
            this.underConstructionView.setTextColor(getResources().getColor(R.color.gray_114));
            this.historyView.setTextColor(getResources().getColor(R.color.green_9));
        }
        this.historyPopup.showAsDropDown(view);
    }

    /**
     * Builds the project-type popup once, with six fixed labels whose row positions become
     * projectType values 0 to 5. A pick updates the bar label, highlights the row, hides the name
     * label and reloads only the project list. The statistics are not reloaded.
     */
    public void showLayoutType(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13634, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13634, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.typePopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.new_type_pop, null);
            RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
            popupView.findViewById(R.id.bgView3).setOnClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            List<String> typeNames = new ArrayList<>();
            typeNames.add("全部");
            typeNames.add("房建");
            typeNames.add("市政");
            typeNames.add("公路");
            typeNames.add("水利");
            typeNames.add("其它");
            this.typeAdapter = new NewTypePopAdapter(this, typeNames);
            recyclerView.setAdapter(this.typeAdapter);
            this.typeAdapter.setTypeSelectedListener(new NewTypePopAdapter.OnTypeSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTypeSelected(int index, String typeText) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(index), typeText}, this, changeQuickRedirect, false, 13654, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), typeText}, this, changeQuickRedirect, false, 13654, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    // The row position is stored directly. The switch below assigns the same value
                    // again for 0 to 5, so projectType always ends up equal to the position.
                    Survey_Activity.this.projectType = index;
                    switch (index) {
                        case 0:
                            Survey_Activity.this.projectType = 0;
                            break;
                        case 1:
                            Survey_Activity.this.projectType = 1;
                            break;
                        case 2:
                            Survey_Activity.this.projectType = 2;
                            break;
                        case 3:
                            Survey_Activity.this.projectType = 3;
                            break;
                        case 4:
                            Survey_Activity.this.projectType = 4;
                            break;
                        case 5:
                            Survey_Activity.this.projectType = 5;
                            break;
                    }
                    Survey_Activity.this.TextType.setText(typeText);
                    Survey_Activity.this.typeAdapter.setSelectedPosition(index);
                    Survey_Activity.this.typePopup.dismiss();
                    Survey_Activity.this.addaders_popup.setVisibility(View.GONE);
                    Survey_Activity.this.loadSurveyList();
                }
            });
            this.typePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            this.typePopup.setFocusable(true);
            this.typePopup.update();
        }
        this.typePopup.showAsDropDown(view);
    }

    /**
     * Builds the three-column region popup on first use and requests the province list. Whenever
     * the location label reads 全国, regionLevel is reset to 0 and provinces are requested again, so
     * the first opening sends two province requests.
     */
    public void showLocation(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13633, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13633, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.locationPopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.locationpopup_view, null);
            RecyclerView provinceRecycler = (RecyclerView) popupView.findViewById(R.id.provinceRecycler);
            RecyclerView cityRecycler = (RecyclerView) popupView.findViewById(R.id.cityRecycler);
            RecyclerView countyRecycler = (RecyclerView) popupView.findViewById(R.id.countyRecycler);
            View background = popupView.findViewById(R.id.bgView2);
            provinceRecycler.setLayoutManager(new LinearLayoutManager(this));
            cityRecycler.setLayoutManager(new LinearLayoutManager(this));
            countyRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The level given to each adapter comes back as the first argument of
            // onRegionSelected.
            this.provinceAdapter = new LocationPopupAdapter(this, 0);
            this.cityAdapter = new LocationPopupAdapter(this, 1);
            this.countyAdapter = new LocationPopupAdapter(this, 2);
            provinceRecycler.setAdapter(this.provinceAdapter);
            cityRecycler.setAdapter(this.cityAdapter);
            countyRecycler.setAdapter(this.countyAdapter);
            this.provinceAdapter.setListener(this);
            this.cityAdapter.setListener(this);
            this.countyAdapter.setListener(this);
            background.setOnClickListener(this);
            this.locationPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.locationPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            this.locationPopup.setFocusable(true);
            this.locationPopup.update();
            loadRegionData(0, 0, 0);
        }
        // While the label reads 全国, the popup restarts at the province column so the reply fills
        // the first column.
        if (this.TextLocation.getText().equals("全国")) {
            this.regionLevel = 0;
            loadRegionData(0, 0, 0);
        }
        this.locationPopup.showAsDropDown(view);
    }
}
