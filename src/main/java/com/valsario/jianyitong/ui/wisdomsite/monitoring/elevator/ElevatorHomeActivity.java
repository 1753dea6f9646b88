/*
 * Shows the elevator monitoring screen for one project. It reads projectId from the launching
 * intent, builds the title bar, then posts one request for the monitoring list and fills a ring
 * chart and a RecyclerView from the reply. Control runs onCreate, initTitleBar, initRecyclerView
 * and loadElevatorList, and then, when the reply arrives, the callback's onDataReceived and
 * showElevatorData. The activity and its adapter share elevatorList, so the callback fills that
 * list in place and only notifies the adapter. The title bar's right-hand action opens
 * WarningHomeActivity for the same project.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.ElevatorAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.ElevatorHomeModel;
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

public class ElevatorHomeActivity extends BaseFragmentActivity {

    /**
     * Patch hook checked at the top of every method below, including those of the anonymous
     * classes, which read this outer static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.ssv_statistics_view)
    StatisticsView ssvStatisticsView;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.elecator_list)
    RecyclerView elecatorList;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.totalAlarm)
    TextView totalAlarm;
    @BindView(R.id.totalLiftingNum)
    TextView totalLiftingNum;
    @BindView(R.id.towerCraneName)
    TextView towerCraneName;
    @BindView(R.id.employt_layout)
    RelativeLayout employtLayout;
    @BindView(R.id.CallthePoliceLayout)
    RelativeLayout CallthePoliceLayout;

    /**
     * Backing list handed to the adapter; the shown code only appends to it, so rows stay for the
     * life of the activity.
     */
    private ArrayList<ElevatorHomeModel.ElevatorMonitoringDataListBean> elevatorList = new ArrayList<>();
    /**
     * Slices for the statistics ring; each ValueHolder carries a color and a percentage
     * in ratio.
     */
    private List<ValueHolder> statisticsList = new ArrayList<>();
    private ElevatorAdapter adapter;
    /**
     * Set to -1 when the launching intent has no projectId extra; that value is still sent to the
     * server as the string "-1".
     */
    private int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18941, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18941, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
            setContentView(R.layout.activity_elevator_home);
            // Read before the init calls, because both the adapter and the request use it.
            projectId = getIntent().getIntExtra("projectId", -1);
            // Must follow setContentView, since the lookups search the views set there, and must
            // come before the init calls, which use the bound fields.
            ButterKnife.bind(this);

            initTitleBar();
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18942, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18942, null, Void.TYPE);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            elecatorList.setLayoutManager(linearLayoutManager);
            // The adapter keeps this same list instance, which is why the reply is added to
            // elevatorList rather than replacing it.
            adapter = new ElevatorAdapter(elevatorList, String.valueOf(projectId));
            elecatorList.setAdapter(adapter);
            // The list sits inside nestedscrollview, so turning off its own nested scrolling lets
            // the outer view scroll the whole page as one.
            elecatorList.setNestedScrollingEnabled(false);

            // The fetch starts only after the adapter is attached, so the callback can notify it.
            loadElevatorList(String.valueOf(projectId));
        }
    }

    private void loadElevatorList(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, this, changeQuickRedirect, false, 18943, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectId}, this, changeQuickRedirect, false, 18943, new Class[]{String.class}, Void.TYPE);
        } else {
            // Asks for only the first page of 15 entries, and nothing here requests later pages;
            // the request is tagged with the activity so OkGo can find or cancel it by that tag.
            OkGo.<ElevatorHomeModel>post(ApiEndpoints.elevatorMonitoringDataListUrl)
                    .tag(this)
                    .params("projectId", projectId)
                    .params("pageIndex", "1")
                    .params("pageSize", "15")
                    .execute(new CustomJsonCallBack<ElevatorHomeModel>(this, Boolean.TRUE) {
                        @Override
                        public void showError(String message, String errCode) {
                            if (PatchProxy.isSupport(new Object[]{message, errCode}, this, changeQuickRedirect, false, 18946, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{message, errCode}, this, changeQuickRedirect, false, 18946, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                ElevatorHomeActivity.this.showPromptToast(message);
                            }
                        }

                        @Override
                        public void onDataReceived(ElevatorHomeModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18947, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18947, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                showElevatorData(data);
                            }
                        }

                        public void showElevatorData(ElevatorHomeModel response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 18945, new Class[]{ElevatorHomeModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 18945, new Class[]{ElevatorHomeModel.class}, Void.TYPE);
                            } else {
                                // Made visible on every successful reply; the list's own
                                // visibility is set further down, depending on whether any rows
                                // came back.
                                nestedscrollview.setVisibility(View.VISIBLE);
                                ElevatorHomeModel.ElevatorHomeDataModel data = response.getData();
                                // Each label wraps its count in full-width parentheses. Both
                                // counts are strings that are also parsed as decimal integers
                                // below, so a non-numeric value throws NumberFormatException
                                // inside the callback.
                                totalAlarm.setText("预警（" + data.getTotalAlarm() + "）次");
                                totalLiftingNum.setText("升降（" + data.getTotalLiftingNum() + "）次");
                                // With no alarms and no lifts, a single translucent white slice at
                                // 100 percent is drawn so the ring is not blank.
                                if (Integer.parseInt(data.getTotalAlarm()) == 0 && Integer.parseInt(data.getTotalLiftingNum()) == 0) {
                                    ValueHolder holder = new ValueHolder();
                                    holder.color = Color.parseColor("#8cFFFFFF");
                                    holder.ratio = 100;
                                    statisticsList.add(holder);
                                } else {
                                    // Example: 3 alarms and 9 lifts give a total of 12, so the
                                    // alarm slice is 3 * 100f / 12 = 25.0 and the lifting slice 9
                                    // * 100f / 12 = 75.0. The 100f keeps the division in float, so
                                    // small shares are not truncated to zero. With non-negative
                                    // counts, total cannot be zero in this branch.
                                    int total = Integer.parseInt(data.getTotalAlarm()) + Integer.parseInt(data.getTotalLiftingNum());
                                    // A zero count adds no slice, so the ring ends up with one or
                                    // two slices.
                                    if (Integer.parseInt(data.getTotalAlarm()) != 0) {
                                        ValueHolder valueHolder = new ValueHolder();
                                        valueHolder.color = Color.parseColor("#EE4678");
                                        valueHolder.ratio = Integer.parseInt(data.getTotalAlarm()) * 100f / total;
                                        statisticsList.add(valueHolder);
                                    }

                                    if (Integer.parseInt(data.getTotalLiftingNum()) != 0) {
                                        ValueHolder valueHolder = new ValueHolder();
                                        valueHolder.color = Color.parseColor("#4D62EF");
                                        valueHolder.ratio = Integer.parseInt(data.getTotalLiftingNum()) * 100f / total;
                                        statisticsList.add(valueHolder);
                                    }
                                }

                                // Passes the whole slice list, with the alarm slice ahead of the
                                // lifting slice when both exist.
                                ssvStatisticsView.setList(statisticsList);

                                // A null or empty list hides the RecyclerView and shows
                                // employtLayout in its place.
                                if (data.getElevatorMonitoringDataList() != null && data.getElevatorMonitoringDataList().size() > 0) {
                                    elevatorList.addAll(data.getElevatorMonitoringDataList());
                                    // notifyDataSetChanged is needed because rows were added
                                    // directly to the adapter's own list with no finer-grained
                                    // notification.
                                    adapter.notifyDataSetChanged();
                                    elecatorList.setVisibility(View.VISIBLE);
                                    employtLayout.setVisibility(View.GONE);
                                } else {
                                    elecatorList.setVisibility(View.GONE);
                                    employtLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18944, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18944, null, Void.TYPE);
        } else {
            // Users with the alarm permission get a title with the alarm icon on the right;
            // everyone else gets the plain title.
            if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
                titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "升降机监控", " ", new TitleViewFormSearch.TitleClickListener() {
                    @Override
                    public void clickLeft(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18948, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18948, new Class[]{View.class}, Void.TYPE);
                        } else {
                            finish();
                        }
                    }

                    // Ignored; this title wires only the back arrow and the second right-hand
                    // slot.
                    @Override
                    public void clickRight1(View view) {
                    }

                    @Override
                    public void clickRight2(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18949, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18949, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Opens the warning list with alarmType 20 and the same projectId,
                            // which is -1 when the extra was missing.
                            Intent intent = new Intent(ElevatorHomeActivity.this, WarningHomeActivity.class);
                            intent.putExtra("alarmType", 20);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // Carries the same listener logic as the other branch, so clickRight2 still opens
                // the warning list if the plain title delivers that event.
                titleText.setSimpleTitle(R.drawable.white_page_return, "升降机监控", new TitleViewFormSearch.TitleClickListener() {
                    @Override
                    public void clickLeft(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18950, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18950, new Class[]{View.class}, Void.TYPE);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void clickRight1(View view) {
                    }

                    @Override
                    public void clickRight2(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18951, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18951, new Class[]{View.class}, Void.TYPE);
                        } else {
                            Intent intent = new Intent(ElevatorHomeActivity.this, WarningHomeActivity.class);
                            intent.putExtra("alarmType", 20);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    }
                });
            }

            // This styling runs after either branch, so both kinds of title get the site
            // background color and white title text.
            titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
            titleText.setTitleTextColor(Color.parseColor("#ffffff"));
            titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
            // Shrinks the right-hand text to size zero after giving that view the bar's background
            // color.
            titleText.getRight2View().setTextSize(0);
        }
    }

}
