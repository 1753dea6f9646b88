/*
 * Shows construction-project statistics on one screen: a swipeable gallery of regions that can be
 * drilled into, a total project count, a bar chart of counts per project type, a funds total, and
 * a curve fragment given the current year. onCreate binds the views, then loadStatistics starts
 * three independent POST requests, and each callback fills only its own views. Drill-down state
 * lives in level, regionIds and regionNames. A gallery tap calls loadRegionStats with drill-down
 * true, while the back button or back key calls goBack, which requests the parent level; its reply
 * pops both lists. Every method first asks PatchProxy whether an installed patch replaces its body.
 */
package com.valsario.jianyitong.ui.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.GalleryAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ChartTotalFundsBean;
import com.valsario.jianyitong.model.ProjectStatBean;
import com.valsario.jianyitong.model.RegionStatBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ZoomOutPageTransformer;
import com.valsario.jianyitong.view.ValueMarkerView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener only for the back button; the other listeners are anonymous or
 * inner classes that read and write this activity's fields directly.
 */
public class ChartData2Activity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Checked by PatchProxy at the top of every method here; when a patch for that method is
     * present, the call is dispatched to it and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.viewPagerContainer)
    RelativeLayout viewPagerContainer;

    @BindView(R.id.barChart)
    BarChart mBarChart;

    private AppBarLayout appBarLayout;
    private ImageView backButton;
    private View divider;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView moneyText;
    private TextView countText;
    /**
     * Null until the first non-empty region response, and replaced by a new adapter on each later
     * one, which is why the empty-data branch checks it for null.
     */
    private GalleryAdapter galleryAdapter;

    // 当前钻取层级
    private int level = 0;

    /**
     * Reused on every showProjectChart call and cleared first, so it only ever holds the entries
     * of the latest response.
     */
    private List<BarEntry> barEntries = new ArrayList<>();
    private List<View> galleryViews = new ArrayList<>(); // gallery条目
    private List<RegionStatBean.DataBean> regionData = new ArrayList<>(); // 返回的gallery数据
    /**
     * Lags regionNames by one, because the root request sends -1 and never stores an id: after the
     * root and a tap on region 5, regionNames holds [root, A] while regionIds holds [5].
     */
    private List<Integer> regionIds = new ArrayList<>(); // 下钻层级regionId用于回溯
    private List<String> regionNames = new ArrayList<>(); // 下钻层级地区Name
    private boolean backPending = false;

    /**
     * The order matters: ButterKnife must bind viewPager, viewPagerContainer and mBarChart before
     * initViews uses them, and initViews must find backButton before bindClickListeners sets its
     * listener.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4464, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4464, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_chart2);
        ButterKnife.bind(this);
        initViews();
        bindClickListeners();
        // Starts the network loads last, so their callbacks always find every view already
        // assigned.
        loadStatistics();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4465, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4465, null, Void.TYPE);
            return;
        }
        appBarLayout = findViewById(R.id.center_appbar_layout);
        backButton = findViewById(R.id.btn_back);
        divider = findViewById(R.id.line);
        titleOne = findViewById(R.id.title1);
        titleTwo = findViewById(R.id.title2);
        // Runs only after titleOne, titleTwo and divider are found, because the offset listener
        // reads them on every scroll.
        setupAppBarListener();
        moneyText = findViewById(R.id.money);
        countText = findViewById(R.id.tv_count);

        // gallery相关
        viewPager.setPageMargin(20);
        // The first argument asks ViewPager to draw pages in reverse order while the transformer
        // scales pages as they move.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The listener repaints the container during scrolls and tells the adapter which page is
        // selected.
        ChartData2Activity.MyOnPageChangeListener listener = new ChartData2Activity.MyOnPageChangeListener();
        viewPager.setOnPageChangeListener(listener);

        // 分发触摸事件
        viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, 4478, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, 4478, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                }
                // Forwards every touch on the container, including areas outside the pager's own
                // bounds, to the pager and returns the pager's result as the handled flag.
                return viewPager.dispatchTouchEvent(event);
            }
        });

        // 曲线图
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The layout must declare a ChartCurveLine2Fragment with this id; otherwise the lookup
        // returns null and the call below throws.
        ChartCurveLine2Fragment fragment = (ChartCurveLine2Fragment) getSupportFragmentManager().findFragmentById(R.id.curveFragment2);
        // Passes two fixed label strings and the current calendar year, taken from the device's
        // default time zone, as the fragment's starting state.
        fragment.setInitialParams("\u5df2\u6295\u8d44", "\u5b9e\u9645\u4f7f\u7528", year); // 传递初始数据
    }

    private void setupAppBarListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4473, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4473, null, Void.TYPE);
            return;
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 4489, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 4489, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                } else if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    // While the bar is collapsed by at most half its range, titleTwo shows and
                    // titleOne and the divider hide; with a range of 300, an offset of -120 gives
                    // 120 ≤ 150, so this branch runs.
                    titleTwo.setVisibility(View.VISIBLE);
                    titleOne.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                } else {
                    // Past half the range the titles swap; with a range of 300, an offset of -200
                    // gives 200 > 150 and lands here.
                    titleOne.setVisibility(View.VISIBLE);
                    titleTwo.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4466, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4466, null, Void.TYPE);
            return;
        }
        // Only the back button is wired; onClick ignores any other view id.
        backButton.setOnClickListener(this);
    }

    public void loadStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4467, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4467, null, Void.TYPE);
            return;
        }
        // Loads the root level with no regionId and drill-down true, so level goes from 0 to 1 and
        // this title becomes regionNames[0], which goBack later reuses when it returns to the
        // root.
        loadRegionStats(-1, true, "\u516c\u53f8\u5728\u5efa\u603b\u9879\u76ee\u6570");
        // These three requests run independently and may finish in any order, since each one
        // writes to different views.
        loadProjectStats();
        loadFundsTotal();
    }

    public void loadProjectStats() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4470, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4470, null, Void.TYPE);
            return;
        }
        OkGo.<ProjectStatBean>post(ApiUrls.projectStatUrl)
                .execute(new CustomJsonCallBack<ProjectStatBean>(ChartData2Activity.this) {
                    @Override
                    public void onDataReceived(ProjectStatBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4485, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4485, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleProjectStats(data);
                        }
                    }

                    @Override
                    public void showError(String error, String code) {
                        if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 4484, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 4484, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Failures only show a toast, which leaves the bar chart as it was.
                            showPromptToast(error);
                        }
                    }

                    public void handleProjectStats(ProjectStatBean projectStatBean) {
                        if (PatchProxy.isSupport(new Object[]{projectStatBean}, this, changeQuickRedirect, false, 4483, new Class[]{ProjectStatBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectStatBean}, this, changeQuickRedirect, false, 4483, new Class[]{ProjectStatBean.class}, Void.TYPE);
                        } else {
                            // Only the per-type counts are used from this response.
                            showProjectChart(projectStatBean.getProjectTypeCounts());
                        }
                    }
                });
    }

    public void loadFundsTotal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4471, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4471, null, Void.TYPE);
            return;
        }
        OkGo.<ChartTotalFundsBean>post(ApiUrls.projectTotalFundsUrl).execute(new CustomJsonCallBack<ChartTotalFundsBean>(ChartData2Activity.this) {
            @Override
            public void onDataReceived(ChartTotalFundsBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4488, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4488, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleFundsTotal(data);
                }
            }

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 4487, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 4487, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showPromptToast(error);
                }
            }

            public void handleFundsTotal(ChartTotalFundsBean chartTotalFundsBean) {
                if (PatchProxy.isSupport(new Object[]{chartTotalFundsBean}, this, changeQuickRedirect, false, 4486, new Class[]{ChartTotalFundsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{chartTotalFundsBean}, this, changeQuickRedirect, false, 4486, new Class[]{ChartTotalFundsBean.class}, Void.TYPE);
                } else {
                    // The value is formatted by FormatUtils.formatTenThousand, then a fixed unit
                    // suffix is appended.
                    moneyText.setText(FormatUtils.formatTenThousand(chartTotalFundsBean.getData()) + "\u4e07\u5143");
                }
            }
        });
    }

    /**
     * Fetches the child regions of regionId, where -1 means the top level, and on success rebuilds
     * the gallery and count. isDrillDown picks the direction: true moves one level down and
     * records the title, false moves one level up. title, when not empty, replaces the count
     * caption.
     */
    public void loadRegionStats(final int regionId, final boolean isDrillDown, final String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(regionId), new Boolean(isDrillDown), title}, this, changeQuickRedirect, false, 4468, new Class[]{Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(regionId), new Boolean(isDrillDown), title}, this, changeQuickRedirect, false, 4468, new Class[]{Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Omitting the parameter for -1 and below is what asks the server for the top level.
        if (regionId > -1) params.put("regionId", regionId);
        ((PostRequest) OkGo.<RegionStatBean>post(ApiUrls.projectRegionStatUrl).params(params)).execute(new CustomJsonCallBack<RegionStatBean>(ChartData2Activity.this) {
            @Override
            public void onDataReceived(RegionStatBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4481, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4481, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleRegionStats(data);
                }
            }

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 4480, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 4480, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    showPromptToast(error);
                    if (!isDrillDown) backPending = false;
                }
            }

            public void handleRegionStats(RegionStatBean regionStatBean) {
                if (PatchProxy.isSupport(new Object[]{regionStatBean}, this, changeQuickRedirect, false, 4479, new Class[]{RegionStatBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{regionStatBean}, this, changeQuickRedirect, false, 4479, new Class[]{RegionStatBean.class}, Void.TYPE);
                    return;
                }
                // Keeps three pages on each side of the current one alive, so the neighbouring
                // pages drawn beside the current page stay built.
                viewPager.setOffscreenPageLimit(3); // 缓存的屏数
                // Replaced on every response, because the selection callback looks up ids and
                // names by gallery position in this list.
                regionData.clear();
                regionData.addAll(regionStatBean.getData());

                // 记录钻取级次
                if (isDrillDown) {
                    // Level changes on every successful response, even an empty one: root gives 1,
                    // one tap gives 2, a second tap gives 3.
                    level++;
                    regionNames.add(title); // 记录向下钻取的区域title
                    // Only drill-downs into a real region push an id; the root load and back
                    // navigation never push, since the back reply pops instead.
                    if (regionId > -1) regionIds.add(regionId);
                } else {
                    // The stacks are popped here, once the reply to the back request arrives.
                    level--;
                    regionIds.remove(regionIds.size() - 1);
                    regionNames.remove(regionNames.size() - 1);
                    backPending = false;
                }

                // An empty response leaves the previous gallery pages on screen.
                if (regionStatBean.getData().size() > 0) {
                    showRegionGallery(regionStatBean);
                } else { // 无下级 gallery不可点击
                    // Turns off taps on the pages still shown, so no further drill-down starts
                    // from a level that has no children.
                    if (galleryAdapter != null) galleryAdapter.setClickable(false);
                }

                // An empty or null title keeps the previous caption.
                if (!TextUtils.isEmpty(title)) {
                    countText.setText(title);
                }

                // 统计总数
                int count = 0;
                // Sums projectCount over all regions in the response; an empty list gives 0.
                for (int i = 0; i < regionStatBean.getData().size(); i++) {
                    count += regionStatBean.getData().get(i).getProjectCount();
                }
                // titleTwo is the title shown while the app bar is mostly expanded, so the total
                // appears there.
                titleTwo.setText(count + "");
            }
        });
    }

    /**
     * Builds one bar per entry in input, placed at x equal to its index, and tracks the largest
     * count for the axis setup. The first branch feeds the new entries into the chart's existing
     * data object. The else branch builds a new data set with its value formatter, text colour and
     * colour pairs, then attaches it.
     */
    public void showProjectChart(List<ProjectStatBean.ProjectTypeCountsBean> input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 4474, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{input}, this, changeQuickRedirect, false, 4474, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Prevents bars from an earlier response from being kept.
        barEntries.clear();

        // 获取最大值
        int max = 0;
        // max starts at 0, so an empty list gives max 0 and no entries; with counts 3, 8 and 5 it
        // gives max 8 and bars at x 0, 1 and 2.
        for (int i = 0; i < input.size(); i++) {
            max = Math.max(max, input.get(i).getProjectCount());
            barEntries.add(new BarEntry(i, input.get(i).getProjectCount()));
        }
        // Axis setup runs on every call, before data is attached, so it uses the latest max and
        // entry count.
        setupBarChart(max, barEntries.size()); // 设置图表和坐标轴
        // The first branch runs only when the chart already has data that passes this check, which
        // means only on a repeated call.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            // Only the first data set is reused; this chart only ever creates a single set.
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            //set相关
            BarLineScatterCandleBubbleDataSet<BarEntry> barDataSet = new BarDataSet(barEntries, "");
            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
            barDataSet.setDrawValues(true);
            barDataSet.setValueTextSize(12f);
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 4490, new Class[]{Float.TYPE}, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 4490, new Class[]{Float.TYPE}, String.class);
                    }
                    // Truncates bar values to whole numbers, so a count of 7.0 prints as 7.
                    return String.valueOf((int) value);
                }
            });
            barDataSet.setValueTextColor(getResources().getColor(R.color.white));

            // Colours are parsed from fixed hex strings, so parseColor cannot receive bad input
            // here.
            int color1 = Color.parseColor("#98999C");
            int color2 = Color.parseColor("#D2D2D3");

            int colorDown1 = Color.parseColor("#7F8185");
            int colorDown2 = Color.parseColor("#80838A");

            // Five pairs alternate between the two colour schemes, starting and ending on the
            // first one.
            List<GradientColor> list = new ArrayList<>();
            list.add(new GradientColor(color1, colorDown1));
            list.add(new GradientColor(color2, colorDown2));
            list.add(new GradientColor(color1, colorDown1));
            list.add(new GradientColor(color2, colorDown2));
            list.add(new GradientColor(color1, colorDown1));
            barDataSet.setGradientColors(list);

            ArrayList dataSetArrayList = new ArrayList<>();
            dataSetArrayList.add(barDataSet);
            // The cast to a raw ArrayList is what lets the single typed set be passed to this
            // constructor.
            BarData data = new BarData(dataSetArrayList);
            data.setBarWidth(1f);
            mBarChart.setData(data);
        }
        // Runs on both branches, so the chart redraws whether data was reused or newly created.
        mBarChart.invalidate();
    }

    /**
     * Inflates one page per region, then installs a new adapter and selection callback. The
     * callback reads regionData by position, which lines up with the pages because
     * handleRegionStats refills regionData from the same response just before calling here.
     */
    public void showRegionGallery(RegionStatBean regionStatBean) {
        if (PatchProxy.isSupport(new Object[]{regionStatBean}, this, changeQuickRedirect, false, 4469, new Class[]{RegionStatBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{regionStatBean}, this, changeQuickRedirect, false, 4469, new Class[]{RegionStatBean.class}, Void.TYPE);
            return;
        }
        // Views from the previous level are dropped before the new pages are built.
        galleryViews.clear();
        for (int i = 0; i < regionStatBean.getData().size(); i++) {
            // Inflates without a parent, so the layout's root attributes are not applied until the
            // adapter adds the view.
            View item = LayoutInflater.from(ChartData2Activity.this).inflate(R.layout.gallery_item, null);
            TextView region = item.findViewById(R.id.region);
            TextView tvExamine = item.findViewById(R.id.examine);
            region.setText(regionStatBean.getData().get(i).getRegionName());

            LinearLayout linearLayout = item.findViewById(R.id.linearLayout);
            // The first page gets its own background and is the only one that may keep the examine
            // label, and only above level 3.
            if (i == 0) {
                linearLayout.setBackgroundResource(R.drawable.icon_gallery_1);
                // level has already been updated by handleRegionStats for this response, so this
                // checks the level being shown now.
                if (level == 3) { // 最底层级，隐藏审查
                    tvExamine.setVisibility(View.INVISIBLE);
                }
            } else {
                tvExamine.setVisibility(View.INVISIBLE);
                // Pages after the first alternate backgrounds by index: index 1 uses
                // icon_gallery_3, index 2 uses icon_gallery_2, index 3 uses icon_gallery_3 again.
                if (i % 2 == 0) {
                    linearLayout.setBackgroundResource(R.drawable.icon_gallery_2);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.icon_gallery_3);
                }
            }
            TextView projectNumber = item.findViewById(R.id.projectNumber);
            // Appends a fixed suffix after the project count.
            projectNumber.setText(regionStatBean.getData().get(i).getProjectCount() + "\u4e2a");
            galleryViews.add(item);
        }
        // The adapter receives level as it stands now; a later level change does not reach this
        // adapter.
        galleryAdapter = new GalleryAdapter(ChartData2Activity.this, galleryViews, level);
        viewPager.setAdapter(galleryAdapter);
        galleryAdapter.setListener(new SelectionCallback() {
            @Override
            public void onSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4482, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4482, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (level == 3) { // 最底层级无法钻取
                } else {
                    // A tap below level 3 drills into the region at that position, with a caption
                    // built from its name plus a fixed suffix. At level 3 the tap does nothing.
                    loadRegionStats(regionData.get(position).getRegionId(), true, regionData.get(position).getRegionName() + "\u5728\u5efa\u603b\u9879\u76ee\u6570");
                }
            }
        });
    }

    /**
     * Configures the chart, both axes, the marker and the reference lines using max and the bar
     * count. It is called before data is attached and again on every refresh.
     */
    public void setupBarChart(float max, int entryCount) {
        if (PatchProxy.isSupport(new Object[]{new Float(max), new Integer(entryCount)}, this, changeQuickRedirect, false, 4475, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(max), new Integer(entryCount)}, this, changeQuickRedirect, false, 4475, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // no description text
        mBarChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be drawn
        mBarChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        // The bottom axis labels bars by their x index through the formatter set below.
        XAxis xl = mBarChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);
        xl.setLabelCount(5);
        xl.setDrawAxisLine(false);
        xl.setTextColor(Color.GRAY);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Indices 0 to 3 get four fixed labels, and every other index gets the fifth. A
                // bar at x 4 or x 7 therefore shows the same label, so the order of the server's
                // list decides which bar gets which label.
                if (value == 0) {
                    return "\u623f\u5efa";
                } else if (value == 1) {
                    return "\u5e02\u653f";
                } else if (value == 2) {
                    return "\u516c\u8def";
                } else if (value == 3) {
                    return "\u6c34\u5229";
                } else {
                    return "\u5176\u4ed6";
                }
            }
        });
        // The right axis is switched off below, so every value setting here goes on the left axis.
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setAxisMinimum(0f);
        // Leaves 2 units of headroom above the tallest bar, so a max of 8 puts the top at 10.
        leftAxis.setAxisMaximum(max + 2f);
        mBarChart.getAxisRight().setEnabled(false);

        // Built at the same max + 2 value as the axis top, so with a max of 8 it sits at 10.
        LimitLine maxAxis = new LimitLine(max + 2f, "");
        maxAxis.setLineWidth(1f);
        maxAxis.setLineColor(Color.WHITE);
        maxAxis.enableDashedLine(2f, 10f, 0f);
        // 置顶和右边展示文字
        maxAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

        leftAxis.addLimitLine(maxAxis);
        ValueMarkerView mv = new ValueMarkerView(this, R.layout.custom_marker_view_number);
        mv.setChartView(mBarChart);
        mBarChart.setMarker(mv);
        // The value passed is (int) max + 2 while max + 2 is below 7, and a tenth of it otherwise:
        // a max of 3 gives 5, and a max of 28 gives 30 / 10 = 3.
        if (max + 2f < 7f)
            leftAxis.setLabelCount((int) max + 2);
        else
            leftAxis.setLabelCount(((int) max + 2) / 10);

        // One g_2 is made per bar index and added to the x axis, so a chart with five bars adds
        // five on each call.
        for (int i = 0; i < entryCount; i++) {
            LimitLine maxAxis2 = new LimitLine(i, "");
            maxAxis2.setLineWidth(1f);
            maxAxis2.setLineColor(Color.GRAY);
            maxAxis2.enableDashedLine(2f, 10f, 2f);
            xl.addLimitLine(maxAxis2);
            xl.setDrawLimitLinesBehindData(true);
        }

        // add a nice and smooth animation
        mBarChart.animateY(1500);
        // The legend is turned off, so the data set's empty label is never shown.
        mBarChart.getLegend().setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4472, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4472, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Back navigation goes through goBack instead of finishing directly, so a drilled-down
        // view returns one level up first.
        if (v.getId() == R.id.btn_back) {
            goBack();
        }
    }

    // 处理钻取回退
    public void goBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4477, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4477, null, Void.TYPE);
            return;
        }
        if (backPending) return;
        // An empty id stack means the root level, where back closes the screen.
        if (regionIds.size() > 0) { // layer2以上层级可以回溯
            try {
                if (regionIds.size() == 1) {
                    // With one id left, the parent is the root, so -1 is requested and
                    // regionNames[0] is reused as the caption.
                    loadRegionStats(-1, false, regionNames.get(0));
                } else {
                    // 回到上一层级 取size-2的ID和名称
                    loadRegionStats(regionIds.get(regionIds.size() - 2), false, regionNames.get(regionNames.size() - 2));
                }
                // The reply pops both stacks, and further presses wait until it arrives. With ids
                // [5, 7] and names [root, A, B], a press requests 5 with caption A and its reply
                // leaves [5] and [root, A].
                backPending = true;
            } catch (Exception e) {
                // Any exception here, such as an index out of range, is only printed, and the
                // stacks stay as they were at the failing step.
                e.printStackTrace();
            }
        } else {
            // Reached only at the top level.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4476, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4476, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key takes the same path as the back button.
            goBack();
            // Returns false without calling super, so the default back handling of the base class
            // does not run for this key.
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    // 内部类
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Registered in initViews as the pager's page-change listener.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 4492, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 4492, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Repaints the container on every scroll step, so whatever it draws beside the pager
            // follows the pages as they move.
            if (viewPagerContainer != null)
                viewPagerContainer.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Called by the pager whenever a new page becomes the current one.
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4491, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4491, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // Reports the current page to the adapter. Pages, and so selection events, exist only
            // after showRegionGallery has set galleryAdapter.
            galleryAdapter.selectPage(position);
        }

        /**
         * Scroll state changes are not used.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
