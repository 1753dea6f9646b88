/*
 * Shows the tower crane monitoring home screen for one project: a pie-style statistics view of
 * alert count against lift count, plus a list of cranes. onCreate binds the views, reads projectId
 * from the intent, sets up the title bar and then the RecyclerView, and that setup starts a single
 * POST request for the first page of data. When the response arrives, the callback fills the
 * shared statisticsItems list and the towerCraneList that the adapter also holds, then switches
 * between the list and the empty-state layout. When the caller holds the alarm permission, the
 * title bar gets a button that opens the warning screen for the same project.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.TowerCraneAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.TowerCrabeHomeModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method first asks PatchProxy whether a redirect is registered through changeQuickRedirect;
 * if one is, the call goes there and the body below is skipped.
 */
public class TowerCraneHomeActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.CallThePoliceLayout)
    RelativeLayout CallThePoliceLayout;
    @BindView(R.id.elecator_list)
    RecyclerView elecatorList;
    @BindView(R.id.employt_layout)
    RelativeLayout employtLayout;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.ssv_statistics_view)
    StatisticsView ssvStatisticsView;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.totalAlarm)
    TextView totalAlarm;
    @BindView(R.id.totalLiftingNum)
    TextView totalLiftingNum;
    @BindView(R.id.towerCraneName)
    TextView towerCraneName;
    /**
     * Read once in onCreate; it is -1 when the intent carries no "projectId" extra, and that -1 is
     * then sent to the server as the string "-1".
     */
    private int projectId;
    private TowerCraneAdapter towerCraneAdapter;
    /**
     * The same list instance is passed to TowerCraneAdapter, so adding rows here and calling
     * notifyDataSetChanged is how the list gets refreshed; replacing the list object would
     * disconnect the adapter.
     */
    private ArrayList<TowerCrabeHomeModel.TowerCraneMonitoringDataMapList> towerCraneList = new ArrayList<>();
    /**
     * Slices for ssvStatisticsView, each holding a colour and a percentage in ratio;
     * bindData fills it and then hands it to the view.
     */
    private List<ValueHolder> statisticsItems = new ArrayList();

    /**
     * The static accessors let the anonymous callback classes below reach private state through
     * the activity instance passed to them.
     */
    public static List getStatisticsItems(TowerCraneHomeActivity towerCraneHomeActivity) {
        return towerCraneHomeActivity.statisticsItems;
    }

    public static ArrayList getTowerCraneList(TowerCraneHomeActivity towerCraneHomeActivity) {
        return towerCraneHomeActivity.towerCraneList;
    }

    public static TowerCraneAdapter getTowerCraneAdapter(TowerCraneHomeActivity towerCraneHomeActivity) {
        return towerCraneHomeActivity.towerCraneAdapter;
    }

    public static int getProjectId(TowerCraneHomeActivity towerCraneHomeActivity) {
        return towerCraneHomeActivity.projectId;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 19042, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 19042, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The status bar uses the same colour resource that initTitleBar applies to the title bar,
        // so the two match.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_tower_crane_home);
        // Must follow setContentView, because ButterKnife looks the bound ids up in the content
        // that was just set.
        ButterKnife.bind(this);
        this.projectId = getIntent().getIntExtra("projectId", -1);
        initTitleBar();
        // Title bar setup comes before the RecyclerView setup, and the RecyclerView setup is what
        // starts the network load.
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19043, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19043, null, Void.TYPE);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.elecatorList.setLayoutManager(linearLayoutManager);
        // The adapter is created before the request is sent, so the response callback always finds
        // an adapter to notify.
        TowerCraneAdapter towerCraneAdapter = new TowerCraneAdapter(this.towerCraneList, String.valueOf(this.projectId));
        this.towerCraneAdapter = towerCraneAdapter;
        this.elecatorList.setAdapter(towerCraneAdapter);
        // Turning off nested scrolling lets the enclosing NestedScrollView scroll the statistics
        // and the list as one page.
        this.elecatorList.setNestedScrollingEnabled(false);
        loadTowerCraneData(String.valueOf(this.projectId));
    }

    private void loadTowerCraneData(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, this, changeQuickRedirect, false, 19044, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectId}, this, changeQuickRedirect, false, 19044, new Class[]{String.class}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.towerCraneMonitoringDataListUrl).params("projectId", projectId)).params("pageIndex", "1")).params("pageSize", "15")).execute(new CustomJsonCallBack<TowerCrabeHomeModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
                public void showError(String message, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19047, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19047, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Failures are shown as a toast of message only; errorCode is not used.
                        TowerCraneHomeActivity.this.showPromptToast(message);
                    }
                }

                @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
                public void onDataReceived(TowerCrabeHomeModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19048, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19048, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The response is expected to be a TowerCrabeHomeModel; bindData does all
                        // the UI work.
                        bindData(data);
                    }
                }

                public void bindData(TowerCrabeHomeModel towerCrabeHomeModel) {
                    if (PatchProxy.isSupport(new Object[]{towerCrabeHomeModel}, this, changeQuickRedirect, false, 19046, new Class[]{TowerCrabeHomeModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{towerCrabeHomeModel}, this, changeQuickRedirect, false, 19046, new Class[]{TowerCrabeHomeModel.class}, Void.TYPE);
                        return;
                    }
                    // The scroll view is made VISIBLE only when data arrives, so a failed
                    // request leaves it as the layout set it.
                    TowerCraneHomeActivity.this.nestedscrollview.setVisibility(View.VISIBLE);
                    TowerCrabeHomeModel.TowerCrabeHomeDataModel data = towerCrabeHomeModel.getData();
                    // The two counts arrive as strings and are shown as is inside the label text,
                    // then parsed with Integer.parseInt for the chart.
                    TowerCraneHomeActivity.this.totalAlarm.setText("预警（" + data.getTotalAlarm() + "）次");
                    TowerCraneHomeActivity.this.totalLiftingNum.setText("吊次（" + data.getTotalLiftingNum() + "）次");
                    // Slices are built only when at least one count is non-zero, which also keeps
                    // total from being zero in the divisions below.
                    if (Integer.parseInt(data.getTotalAlarm()) != 0 || Integer.parseInt(data.getTotalLiftingNum()) != 0) {
                        // For example, totalAlarm "3" and totalLiftingNum "9" give total 12.
                        int total = Integer.parseInt(data.getTotalAlarm()) + Integer.parseInt(data.getTotalLiftingNum());
                        // Each slice is its share of the total, in percent
                        if (Integer.parseInt(data.getTotalAlarm()) != 0) {
                            ValueHolder alarmItem = new ValueHolder();
                            alarmItem.color = Color.parseColor("#EE4678");
                            // The cast applies to the parsed count before the division, so the
                            // division is done in float: 3 / 12 * 100 = 25.0, where integer
                            // division would give 0.
                            alarmItem.ratio = (float) Integer.parseInt(data.getTotalAlarm()) / total * 100;
                            TowerCraneHomeActivity.getStatisticsItems(TowerCraneHomeActivity.this).add(alarmItem);
                        }
                        // A zero count adds no slice at all; with 0 alerts and 9 lifts, the only
                        // slice is lifting at 9 / 9 * 100 = 100.0.
                        if (Integer.parseInt(data.getTotalLiftingNum()) != 0) {
                            ValueHolder liftingItem = new ValueHolder();
                            liftingItem.color = Color.parseColor("#4D62EF");
                            liftingItem.ratio = (float) Integer.parseInt(data.getTotalLiftingNum()) / total * 100;
                            TowerCraneHomeActivity.getStatisticsItems(TowerCraneHomeActivity.this).add(liftingItem);
                        }
                    } else {
                        // When both counts are 0, one neutral slice at 100 fills the whole chart
                        // instead.
                        ValueHolder emptyItem = new ValueHolder();
                        emptyItem.color = Color.parseColor("#8cFFFFFF");
                        emptyItem.ratio = 100.0f;
                        TowerCraneHomeActivity.getStatisticsItems(TowerCraneHomeActivity.this).add(emptyItem);
                    }
                    // The view is given the list only after every slice has been added.
                    TowerCraneHomeActivity.this.ssvStatisticsView.setList(TowerCraneHomeActivity.getStatisticsItems(TowerCraneHomeActivity.this));
                    // A null or empty crane list shows employtLayout instead of the RecyclerView.
                    if (data.getTowerCraneMonitoringDataMapList() != null && data.getTowerCraneMonitoringDataMapList().size() > 0) {
                        TowerCraneHomeActivity.getTowerCraneList(TowerCraneHomeActivity.this).addAll(data.getTowerCraneMonitoringDataMapList());
                        // Rows are appended to the shared list, so the adapter must be told the
                        // data set changed.
                        TowerCraneHomeActivity.getTowerCraneAdapter(TowerCraneHomeActivity.this).notifyDataSetChanged();
                        TowerCraneHomeActivity.this.elecatorList.setVisibility(View.VISIBLE);
                        // The empty-state layout is hidden while the list is
                        // shown, and the reverse holds below.
                        TowerCraneHomeActivity.this.employtLayout.setVisibility(View.GONE);
                        return;
                    }
                    TowerCraneHomeActivity.this.elecatorList.setVisibility(View.GONE);
                    TowerCraneHomeActivity.this.employtLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19045, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19045, null, Void.TYPE);
            return;
        } else if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            // The second right slot gets the alarm icon and a single-space label; the last lines
            // of this method style that slot.
            this.titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "塔机监控", " ", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickLeft(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19049, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19049, new Class[]{View.class}, Void.TYPE);
                    } else {
                        TowerCraneHomeActivity.this.finish();
                    }
                }

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickRight2(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19050, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19050, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(TowerCraneHomeActivity.this, WarningHomeActivity.class);
                    // The warning screen is opened with alarmType 10 and the same projectId this
                    // screen loaded.
                    intent.putExtra("alarmType", 10);
                    intent.putExtra("projectId", TowerCraneHomeActivity.getProjectId(TowerCraneHomeActivity.this));
                    TowerCraneHomeActivity.this.startActivity(intent);
                }

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickRight1(View view) {
                }
            });
        } else {
            this.titleText.setSimpleTitle(R.drawable.white_page_return, "塔机监控", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickRight1(View view) {
                }

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickRight2(View view) {
                }

                @Override // com.valsario.jianyitong.view.TitleViewFormSearch.TitleClickListener
                public void clickLeft(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19051, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19051, new Class[]{View.class}, Void.TYPE);
                    } else {
                        TowerCraneHomeActivity.this.finish();
                    }
                }
            });
        }
        // These styling lines run after either branch, so both title variants get the same
        // background and white title text.
        this.titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        this.titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        this.titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // Text size 0 keeps the " " label of the second right slot from taking visible space,
        // leaving only its icon and background.
        this.titleText.getRight2View().setTextSize(0.0f);
    }
}
