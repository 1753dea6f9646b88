/*
 * Shows attendance statistics for one team. onCreate reads teamId from the intent, binds the views
 * and posts a statistics request. The callback fills a per-person list, a two-slice pie chart and
 * the summary text views. Picking a date range stores its start and end and posts the request
 * again. Data moves in two stages: bindStatistics turns the response into fields, then refreshUi
 * copies those fields onto views, so the second must run after the first. Tapping a row opens that
 * person's details screen, and the title's back icon closes the activity.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.AttendanceRecordStatisticsAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.group.AttendaceRecordStatisticBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordStatisticsActivity extends BaseFragmentActivity
        implements View.OnClickListener, MyDateSelectView.DateChangeListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Every method checks this through PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Color of the first pie slice, which setupPieChart builds from dayPercent.
     */
    private static final int LEFT_SWATCH_COLOR = Color.parseColor("#FEE540");

    /**
     * Color of the second pie slice, which setupPieChart builds from nightPercent.
     */
    private static final int RIGHT_SWATCH_COLOR = Color.parseColor("#04CF97");

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;

    @BindView(R.id.tvUnitName)
    TextView tvUnitName;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    @BindView(R.id.mMyDateSelectView)
    MyDateSelectView mMyDateSelectView;

    @BindView(R.id.mMultiplePartPieChart)
    CustomMultiplePartPieChart mMultiplePartPieChart;

    @BindView(R.id.tvKey1)
    TextView tvKey1;

    @BindView(R.id.tvValue1)
    TextView tvValue1;

    @BindView(R.id.tvKey2)
    TextView tvKey2;

    @BindView(R.id.tvValue2)
    TextView tvValue2;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read once in onCreate, defaulting to 0 when the extra is absent. It is sent with every
     * request and passed on to the details screen.
     */
    private int teamId;
    /**
     * Zero means no range has been chosen yet. onDateRangeChanged sets both, and loadData leaves
     * out any time that is still zero.
     */
    private long startTime, endTime;
    /**
     * Written by bindStatistics and read by setupPieChart as slice sizes. These are unrounded,
     * unlike the percentages shown in the labels.
     */
    private float dayPercent, nightPercent;
    /**
     * Label texts built by bindStatistics that combine hours and a percentage.
     */
    private String dayLabel, nightLabel;
    private String totalHoursText, userCountText;
    private String groupName, companyName, projectName;
    private AttendanceRecordStatisticsAdapter adapter;

    /**
     * Forwards to setupList so the anonymous request callback can rebuild the list through an
     * activity reference.
     */
    public static void updateChart(AttendanceRecordStatisticsActivity activity,
        List<AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean> list) {
        // When isSupport reports a redirect, the arguments go to accessDispatchVoid and the body
        // below never runs. Every method in the class, including the callback's, opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[] {
            activity, list
        }, null, changeQuickRedirect, true, 13795, new Class[] {
            AttendanceRecordStatisticsActivity.class, List.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                activity, list
            }, null, changeQuickRedirect, true, 13795, new Class[] {
                AttendanceRecordStatisticsActivity.class, List.class
            }, Void.TYPE);
            return;
        }
        activity.setupList(list);
    }

    /**
     * Forwards to bindStatistics for the request callback.
     */
    public static void bindSummary(AttendanceRecordStatisticsActivity activity, AttendaceRecordStatisticBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[] {
            activity, dataBean
        }, null, changeQuickRedirect, true, 13796, new Class[] {
            AttendanceRecordStatisticsActivity.class, AttendaceRecordStatisticBean.DataBean.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                activity, dataBean
            }, null, changeQuickRedirect, true, 13796, new Class[] {
                AttendanceRecordStatisticsActivity.class, AttendaceRecordStatisticBean.DataBean.class
            }, Void.TYPE);
            return;
        }
        activity.bindStatistics(dataBean);
    }

    /**
     * Forwards to refreshUi for the request callback. It is called last, after bindSummary has
     * filled the fields it reads.
     */
    public static void refreshViews(AttendanceRecordStatisticsActivity activity) {
        if (PatchProxy.isSupport(new Object[] {
            activity
        }, null, changeQuickRedirect, true, 13797, new Class[] {
            AttendanceRecordStatisticsActivity.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                activity
            }, null, changeQuickRedirect, true, 13797, new Class[] {
                AttendanceRecordStatisticsActivity.class
            }, Void.TYPE);
            return;
        }
        activity.refreshUi();
    }

    /**
     * Runs on every successful load. Each response therefore builds a new adapter and replaces the
     * old one rather than updating its data.
     */
    private void setupList(List<AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean> list) {
        if (PatchProxy.isSupport(new Object[] {
            list
        }, this, changeQuickRedirect, false, 13791, new Class[] {
            List.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                list
            }, this, changeQuickRedirect, false, 13791, new Class[] {
                List.class
            }, Void.TYPE);
            return;
        }
        adapter = new AttendanceRecordStatisticsAdapter(list);
        // Row taps come back to this activity's onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs at startup and again after every date change. Each successful response replaces the
     * list, chart and summary as a whole.
     */
    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13793, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13793, null, Void.TYPE);
            return;
        }
        PostRequest postRequest = OkGo.post(ApiUrls.attendanceTeamStatisticsUrl).params("teamId", teamId).tag(this);
        // The date range is only sent once one has been selected
        if (startTime != 0) {
            postRequest.params("startTime", startTime);
        }
        // Checked separately from startTime, so a range with only one nonzero end sends only that
        // end.
        if (endTime != 0) {
            postRequest.params("endTime", endTime);
        }
        postRequest.execute(new CustomJsonCallBack<AttendaceRecordStatisticBean>(this, true) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(AttendaceRecordStatisticBean result) {
                if (PatchProxy.isSupport(new Object[] {
                    result
                }, this, changeQuickRedirect, false, 13800, new Class[] {
                    Object.class
                }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {
                        result
                    }, this, changeQuickRedirect, false, 13800, new Class[] {
                        Object.class
                    }, Void.TYPE);
                    return;
                }
                // The cast expects the callback to deliver an AttendaceRecordStatisticBean for
                // this URL.
                onStatisticsLoaded(result);
            }

            public void onStatisticsLoaded(AttendaceRecordStatisticBean attendaceRecordStatisticBean) {
                if (PatchProxy.isSupport(new Object[] {
                    attendaceRecordStatisticBean
                }, this, changeQuickRedirect, false, 13798, new Class[] {
                    AttendaceRecordStatisticBean.class
                }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {
                        attendaceRecordStatisticBean
                    }, this, changeQuickRedirect, false, 13798, new Class[] {
                        AttendaceRecordStatisticBean.class
                    }, Void.TYPE);
                    return;
                }
                // Order matters: bindSummary must fill the percent, label and name fields before
                // refreshViews reads them. The list depends only on the response.
                AttendanceRecordStatisticsActivity.updateChart(AttendanceRecordStatisticsActivity.this,
                    attendaceRecordStatisticBean.getData().getAttendanceCounts());
                AttendanceRecordStatisticsActivity.bindSummary(AttendanceRecordStatisticsActivity.this,
                    attendaceRecordStatisticBean.getData());
                AttendanceRecordStatisticsActivity.refreshViews(AttendanceRecordStatisticsActivity.this);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[] {
                    message, code
                }, this, changeQuickRedirect, false, 13799, new Class[] {
                    String.class, String.class
                }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {
                        message, code
                    }, this, changeQuickRedirect, false, 13799, new Class[] {
                        String.class, String.class
                    }, Void.TYPE);
                    return;
                }
                // On failure only a toast appears. The list, chart and summary keep whatever the
                // previous successful load put there.
                AttendanceRecordStatisticsActivity.this.showPromptToast(message);
            }
        });
    }

    /**
     * Always builds exactly two slices: the day share first in the left color, then the night
     * share in the right color. Each slice carries a fixed title and the label text from
     * bindStatistics, and setData receives a fresh list on each call.
     */
    private void setupPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13789, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13789, null, Void.TYPE);
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CustomMultiplePartPieChart.PieSlice(LEFT_SWATCH_COLOR, dayPercent, "\u767d\u73ed", dayLabel));
        arrayList.add(new CustomMultiplePartPieChart.PieSlice(RIGHT_SWATCH_COLOR, nightPercent, "\u665a\u73ed", nightLabel));
        mMultiplePartPieChart.setData(arrayList);
    }

    /**
     * Only computes fields and touches no view; refreshUi displays them afterwards.
     */
    private void bindStatistics(AttendaceRecordStatisticBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[] {
            dataBean
        }, this, changeQuickRedirect, false, 13794, new Class[] {
            AttendaceRecordStatisticBean.DataBean.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                dataBean
            }, this, changeQuickRedirect, false, 13794, new Class[] {
                AttendaceRecordStatisticBean.DataBean.class
            }, Void.TYPE);
            return;
        }
        double dayTime = dataBean.getDayTime();
        double nightTime = dataBean.getNightTime();
        double timeCount = dataBean.getTimeCount();
        int userCount = dataBean.getUserCount();
        // Both shares use timeCount as the denominator rather than dayTime plus nightTime.
        // Example: dayTime 6.0, nightTime 2.0 and timeCount 8.0 give dayPercent 75.0 and
        // nightPercent 25.0.
        dayPercent = timeCount > 0 ? ((float) dayTime) / ((float) timeCount) * 100.0f : 0.0f;
        // Concatenating the double prints it in Java's default form. With 6.0 hours the label
        // starts with 6.0, then the unit text, then the rounded day percentage.
        dayLabel = dayTime + "\u5c0f\u65f6 " + CommonUtils.floatToIntRound(dayPercent) + "%";
        nightPercent = timeCount > 0 ? ((float) nightTime) / ((float) timeCount) * 100.0f : 0.0f;
        // The percentage in this label is 100 minus the rounded day figure, not a rounding of
        // nightPercent. When any time was recorded, the two labels therefore add up to 100,
        // whatever floatToIntRound returns.
        nightLabel = nightTime + "\u5c0f\u65f6 " + (timeCount > 0 ? 100 - CommonUtils.floatToIntRound(dayPercent) : 0) + "%";
        // The total comes from CommonUtils.formatHours, while the user count is the plain integer
        // followed by a unit string.
        totalHoursText = CommonUtils.formatHours(timeCount);
        userCountText = userCount + "\u4eba";
        groupName = dataBean.getTeamName();
        companyName = dataBean.getCompanyName();
        projectName = dataBean.getProjectName();
    }

    /**
     * Must follow bindStatistics. It redraws the chart, then writes the totals and the team,
     * company and project names from the stored fields.
     */
    private void refreshUi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13790, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13790, null, Void.TYPE);
            return;
        }
        setupPieChart();
        tvValue1.setText(totalHoursText);
        tvValue2.setText(userCountText);
        tvGroupName.setText(groupName);
        tvUnitName.setText(companyName);
        tvProjectName.setText(projectName);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13786, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13786, null, Void.TYPE);
            return;
        }
        // Passing this as the listener is what routes the left icon's click to onClick.
        mTitleView.setTitleWithLeftIcon("\u8003\u52e4\u8bb0\u5f55", R.drawable.ic_back_blank, this);
        // Date picks arrive at onDateRangeChanged, which triggers a reload.
        mMyDateSelectView.setDateChangeListener(this);
        // The key captions are set once here; the matching values are written by refreshUi after
        // each load.
        tvKey1.setText("\u603b\u65f6\u957f");
        tvKey2.setText("\u51fa\u52e4\u4eba\u6570");
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[] {
            view
        }, this, changeQuickRedirect, false, 13787, new Class[] {
            View.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                view
            }, this, changeQuickRedirect, false, 13787, new Class[] {
                View.class
            }, Void.TYPE);
            return;
        }
        // Finishes for any clicked view. The title view is the only place this activity registers
        // itself as a click listener.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {
            bundle
        }, this, changeQuickRedirect, false, 13785, new Class[] {
            Bundle.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                bundle
            }, this, changeQuickRedirect, false, 13785, new Class[] {
                Bundle.class
            }, Void.TYPE);
            return;
        }
        // setContentView must come before ButterKnife.bind, which looks up the bound ids in the
        // content. initViews needs those bound fields, and teamId must be read before loadData
        // sends it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_attendance_record_statistics);
        ButterKnife.bind(this);
        teamId = getIntent().getIntExtra("teamId", 0);
        initViews();
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[] {
            baseQuickAdapter, view, Integer.valueOf(position)
        }, this, changeQuickRedirect, false, 13792, new Class[] {
            BaseQuickAdapter.class, View.class, Integer.TYPE
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                baseQuickAdapter, view, Integer.valueOf(position)
            }, this, changeQuickRedirect, false, 13792, new Class[] {
                BaseQuickAdapter.class, View.class, Integer.TYPE
            }, Void.TYPE);
            return;
        }
        // Rows hold AttendanceCountsBean items from the latest response, so the tapped position
        // maps directly to that person's userId.
        int userId = ((AttendaceRecordStatisticBean.DataBean.AttendanceCountsBean) baseQuickAdapter.getItem(position)).getUserInfo().getUserId();
        Intent intent = new Intent(this, AttendanceRecordDetailsActivity.class);
        // The details screen gets the same teamId used for this statistics request, together with
        // the person's id.
        intent.putExtra("userId", userId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void onDateRangeChanged(long start, String startDate, long end, String endDate) {
        if (PatchProxy.isSupport(new Object[] {
            new Long(start), startDate, new Long(end), endDate
        }, this, changeQuickRedirect, false, 13788, new Class[] {
            Long.TYPE, String.class, Long.TYPE, String.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {
                new Long(start), startDate, new Long(end), endDate
            }, this, changeQuickRedirect, false, 13788, new Class[] {
                Long.TYPE, String.class, Long.TYPE, String.class
            }, Void.TYPE);
            return;
        }
        // Both values replace the previous range, and the whole screen reloads. The date strings
        // passed in are not used here.
        startTime = start;
        endTime = end;
        loadData();
    }
}
