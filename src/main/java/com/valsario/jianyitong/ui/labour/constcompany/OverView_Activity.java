/*
 * Shows a project overview: one POST to the labor statistics URL returns a total, per-type counts
 * and per-status counts, which fill a total label, five vertical bars and a pie chart. onCreate
 * binds the views, fires the first request, then sets up the title bar and the click listener. A
 * confirmed choice in the type dialog maps its label to status (0, 30 or 70) and reloads. status
 * is the only state carried between requests; typeCounts is rebuilt by each response. Every method
 * first lets PatchProxy divert the call to an installed Robust patch, and skips its own body when
 * it does.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.OverViewBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class OverView_Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * PatchProxy reads this in every method below; while no patch sets it, the methods run their
     * own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Made visible whenever the response carries at least one type count; no code in this class
     * sets it to hidden.
     */
    @BindView(R.id.all_type)
    LinearLayout allType;

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;

    @BindView(R.id.overview_chart)
    CustomMultiplePartPieChart overview_chart;

    @BindView(R.id.project_count)
    TextView project_count;

    /**
     * The five bars take appname1 to appname5 of the response's types, in that order; a bar is
     * GONE when its string is empty.
     */
    @BindView(R.id.testVerticalStatisticsView)
    VerticalStatisticsView testVerticalStatisticsView;

    @BindView(R.id.testVerticalStatisticsView1)
    VerticalStatisticsView testVerticalStatisticsView1;

    @BindView(R.id.testVerticalStatisticsView2)
    VerticalStatisticsView testVerticalStatisticsView2;

    @BindView(R.id.testVerticalStatisticsView3)
    VerticalStatisticsView testVerticalStatisticsView3;

    @BindView(R.id.testVerticalStatisticsView4)
    VerticalStatisticsView testVerticalStatisticsView4;

    /**
     * Its text is both the shown filter label and the value handed to the dialog as the current
     * choice.
     */
    @BindView(R.id.tvSelect_overview)
    TextView tvSelect_overview;
    // 0 = all, 30 = under construction, 70 = history
    private int status = 0;
    /**
     * The dialog lists these strings, and onResult matches the same literals to pick a status, so
     * both places must change together.
     */
    private List<String> typeNames = Arrays.asList("全部", "在建", "历史");
    /**
     * Counts parsed from the latest response, used here to find the largest type count; emptied at
     * the start of each response.
     */
    private ArrayList<Integer> typeCounts = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so the callback's clear and add calls change this
     * activity's own field.
     */
    public static ArrayList getTypeCounts(OverView_Activity activity) {
        return activity.typeCounts;
    }

    /**
     * Stores the new filter and returns it unchanged; the next requestOverview reads it.
     */
    public static int setStatus(OverView_Activity activity, int status) {
        activity.status = status;
        return status;
    }

    /**
     * Lets the dialog listener re-run the request after it has changed status.
     */
    public static void reloadOverview(OverView_Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 13569, new Class[]{OverView_Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 13569, new Class[]{OverView_Activity.class}, Void.TYPE);
        } else {
            activity.requestOverview();
        }
    }

    /**
     * Builds a fresh request from the current status on every call, so a reload after a dialog
     * choice uses the new filter; the response is handled by the callback below.
     */
    private void requestOverview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13564, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13564, null, Void.TYPE);
            return;
        }
        // Tagging with the activity lets OkGo cancel pending requests by this tag.
        PostRequest<OverViewBean> request = (PostRequest) OkGo.post(ApiUrls.laborStatisticsUrl).tag(this);
        int i = this.status;
        // Status 0 sends no status parameter at all, giving an unfiltered request; 30 or 70 is
        // sent as is.
        if (i != 0) {
            request.params("status", i);
        }
        request.execute(new CustomJsonCallBack<OverViewBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13571, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 13571, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Shows msg as a short toast and leaves the widgets as they were.
                    OverView_Activity.this.showShortToast(msg);
                }
            }

            @Override
            public void onDataReceived(OverViewBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13572, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13572, new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The cast assumes the callback parsed the body into an OverViewBean; any
                    // other type throws ClassCastException here.
                    showOverview(data);
                }
            }

            // Fills every widget from one response in a fixed order: total label, type counts and
            // their maximum, each bar against that maximum, then pie slices from the two status
            // counts plus any remainder.
            public void showOverview(OverViewBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 13570, new Class[]{OverViewBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 13570, new Class[]{OverViewBean.class}, Void.TYPE);
                    return;
                }
                // total is also the denominator for both pie percentages further down.
                int total = bean.getData().getTotal();
                OverView_Activity.this.project_count.setText("项目总数（" + total + "）");
                // counts from an earlier request must not affect the bar scale
                OverView_Activity.getTypeCounts(OverView_Activity.this).clear();
                // Only non-empty type strings are collected, so typeCounts can hold fewer than
                // five entries with the gaps closed up; each string must be a decimal integer or
                // parseInt throws.
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname1())) {
                    OverView_Activity.getTypeCounts(OverView_Activity.this).add(Integer.valueOf(Integer.parseInt(bean.getData().getTypes().getAppname1())));
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname2())) {
                    OverView_Activity.getTypeCounts(OverView_Activity.this).add(Integer.valueOf(Integer.parseInt(bean.getData().getTypes().getAppname2())));
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname3())) {
                    OverView_Activity.getTypeCounts(OverView_Activity.this).add(Integer.valueOf(Integer.parseInt(bean.getData().getTypes().getAppname3())));
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname4())) {
                    OverView_Activity.getTypeCounts(OverView_Activity.this).add(Integer.valueOf(Integer.parseInt(bean.getData().getTypes().getAppname4())));
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname5())) {
                    OverView_Activity.getTypeCounts(OverView_Activity.this).add(Integer.valueOf(Integer.parseInt(bean.getData().getTypes().getAppname5())));
                }
                // Largest collected count, or 0 when none are present. Example: type strings "5",
                // "", "12", "3", "" give typeCounts [5, 12, 3] and maxType 12.
                int maxType = 0;
                if (OverView_Activity.getTypeCounts(OverView_Activity.this) != null && OverView_Activity.getTypeCounts(OverView_Activity.this).size() > 0) {
                    maxType = ((Integer) OverView_Activity.getTypeCounts(OverView_Activity.this).get(0)).intValue();
                    for (int i = 1; i < OverView_Activity.getTypeCounts(OverView_Activity.this).size(); i++) {
                        if (((Integer) OverView_Activity.getTypeCounts(OverView_Activity.this).get(i)).intValue() > maxType) {
                            maxType = ((Integer) OverView_Activity.getTypeCounts(OverView_Activity.this).get(i)).intValue();
                        }
                    }
                }
                // Every visible bar gets the same maximum as its second argument; in the example
                // the bar for 3 and the bar for 12 both receive 12.
                int typeMax = maxType;
                // Each bar reads its own string again instead of indexing typeCounts, because
                // typeCounts drops empty entries and its positions no longer match the bars.
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname1())) {
                    OverView_Activity.this.testVerticalStatisticsView.setIntData(Integer.parseInt(bean.getData().getTypes().getAppname1()), typeMax, 220, "房建");
                    OverView_Activity.this.testVerticalStatisticsView.setVisibility(View.VISIBLE);
                    OverView_Activity.this.testVerticalStatisticsView.setDrwableBackground("#52ACFF");
                    OverView_Activity.this.allType.setVisibility(View.VISIBLE);
                } else {
                    // GONE (8) rather than INVISIBLE, so an absent type takes no space in the
                    // layout.
                    OverView_Activity.this.testVerticalStatisticsView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname2())) {
                    OverView_Activity.this.testVerticalStatisticsView1.setIntData(Integer.parseInt(bean.getData().getTypes().getAppname2()), typeMax, 220, "市政");
                    OverView_Activity.this.testVerticalStatisticsView1.setVisibility(View.VISIBLE);
                    OverView_Activity.this.testVerticalStatisticsView1.setDrwableBackground("#52ACFF");
                    OverView_Activity.this.allType.setVisibility(View.VISIBLE);
                } else {
                    OverView_Activity.this.testVerticalStatisticsView1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname3())) {
                    OverView_Activity.this.testVerticalStatisticsView2.setIntData(Integer.parseInt(bean.getData().getTypes().getAppname3()), typeMax, 220, "公路");
                    OverView_Activity.this.testVerticalStatisticsView2.setVisibility(View.VISIBLE);
                    OverView_Activity.this.testVerticalStatisticsView2.setDrwableBackground("#52ACFF");
                    OverView_Activity.this.allType.setVisibility(View.VISIBLE);
                } else {
                    OverView_Activity.this.testVerticalStatisticsView2.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname4())) {
                    OverView_Activity.this.testVerticalStatisticsView3.setIntData(Integer.parseInt(bean.getData().getTypes().getAppname4()), typeMax, 220, "水利");
                    OverView_Activity.this.testVerticalStatisticsView3.setVisibility(View.VISIBLE);
                    OverView_Activity.this.testVerticalStatisticsView3.setDrwableBackground("#52ACFF");
                    OverView_Activity.this.allType.setVisibility(View.VISIBLE);
                } else {
                    OverView_Activity.this.testVerticalStatisticsView3.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getTypes().getAppname5())) {
                    OverView_Activity.this.testVerticalStatisticsView4.setIntData(Integer.parseInt(bean.getData().getTypes().getAppname5()), typeMax, 220, "其他");
                    OverView_Activity.this.testVerticalStatisticsView4.setVisibility(View.VISIBLE);
                    OverView_Activity.this.testVerticalStatisticsView4.setDrwableBackground("#52ACFF");
                    OverView_Activity.this.allType.setVisibility(View.VISIBLE);
                } else {
                    OverView_Activity.this.testVerticalStatisticsView4.setVisibility(View.GONE);
                }
                List<CustomMultiplePartPieChart.PieSlice> slice = new java.util.ArrayList<>();
                // An empty status string counts as zero; the parsed int widens to float so the
                // division below is not integer division.
                float zaijianCount = !TextUtils.isEmpty(bean.getData().getStatus().getAppname30()) ? Integer.parseInt(bean.getData().getStatus().getAppname30()) : 0.0f;
                float lishiCount = !TextUtils.isEmpty(bean.getData().getStatus().getAppname70()) ? Integer.parseInt(bean.getData().getStatus().getAppname70()) : 0.0f;
                // Example: total 10 with status strings "6" and "3" gives 60.0 and 30.0. When
                // total and both counts are 0, both percentages are NaN, neither status slice is
                // added and NaN < 100 is false, so the chart receives an empty list.
                float zaijianPercent = (zaijianCount / total) * 100.0f;
                float lishiPercent = (lishiCount / total) * 100.0f;
                // Copies rounded to two decimals feed only the remainder sum below; the slices
                // keep the unrounded percentages while their labels show two decimals.
                float zaijianPercent1 = Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(zaijianPercent)));
                float lishiPercent1 = Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(lishiPercent)));
                // A zero count adds no slice, so the chart may get zero, one or two status slices
                // before the remainder.
                if (zaijianCount != 0.0f) {
                    int color = Color.parseColor("#52ACFF");
                    String value = ((int) zaijianCount) + "个";
                    String label = "在建" + String.format("%.2f", Float.valueOf(zaijianPercent)) + "%";
                    slice.add(new CustomMultiplePartPieChart.PieSlice(color, zaijianPercent, value, label));
                }
                if (lishiCount != 0.0f) {
                    int color2 = Color.parseColor("#FC6969");
                    String value2 = ((int) lishiCount) + "个";
                    String label2 = "竣工" + String.format("%.2f", Float.valueOf(lishiPercent)) + "%";
                    slice.add(new CustomMultiplePartPieChart.PieSlice(color2, lishiPercent, value2, label2));
                }
                // Whatever the two statuses leave of 100 becomes a third slice. In the example
                // 60.0 + 30.0 = 90.0, so otherPercent is 10.0 and its label reads "10.0%"; once
                // the rounded sum reaches 100, no remainder slice is added.
                float inTotal = zaijianPercent1 + lishiPercent1;
                if (inTotal < 100.0f) {
                    float otherPercent = 100.0f - inTotal;
                    int color3 = Color.parseColor("#04CF97");
                    String labelOther = otherPercent + "%";
                    slice.add(new CustomMultiplePartPieChart.PieSlice(color3, otherPercent, "其他", labelOther));
                }
                OverView_Activity.this.overview_chart.setData(slice);
            }
        });
    }

    /**
     * Only the selector is registered here; the title view receives this activity as its listener
     * in initTitleBar.
     */
    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13566, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13566, null, Void.TYPE);
        } else {
            this.tvSelect_overview.setOnClickListener(this);
        }
    }

    /**
     * Runs while status still holds its initial 0, so the first overview is unfiltered.
     */
    private void initOverviewData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13563, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13563, null, Void.TYPE);
        } else {
            requestOverview();
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13565, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13565, null, Void.TYPE);
        } else {
            // Passing this activity as the listener routes the title view's clicks into onClick.
            this.controlbu_titleView.setTitleWithLeftIcon("项目总览", R.drawable.ic_back, this);
        }
    }

    /**
     * currentType, the label currently shown, goes to the dialog together with typeNames.
     */
    private void showTypeDialog(String currentType) {
        if (PatchProxy.isSupport(new Object[]{currentType}, this, changeQuickRedirect, false, 13568, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{currentType}, this, changeQuickRedirect, false, 13568, new Class[]{String.class}, Void.TYPE);
        } else {
            new StandardBottomDialog2(this, "项目类型", this.typeNames, currentType, new StandardBottomDialog2.OnBottomButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean multiple, boolean confirm, String state) {
                    if (PatchProxy.isSupport(new Object[]{new Boolean(multiple), new Boolean(confirm), state}, this, changeQuickRedirect, false, 13573, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Boolean(multiple), new Boolean(confirm), state}, this, changeQuickRedirect, false, 13573, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    } else if (confirm) {
                        OverView_Activity.this.tvSelect_overview.setText(state);
                        if (state.equals("全部")) {
                            OverView_Activity.setStatus(OverView_Activity.this, 0);
                        } else if (state.equals("在建")) {
                            OverView_Activity.setStatus(OverView_Activity.this, 30);
                        } else if (state.equals("历史")) {
                            OverView_Activity.setStatus(OverView_Activity.this, 70);
                        }
                        OverView_Activity.reloadOverview(OverView_Activity.this);
                    }
                }
            }).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13567, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13567, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view finishes the activity, tvSelect_overview opens the type dialog with its
        // current label, and any other id does nothing.
        int id = v.getId();
        if (id != R.id.left_view) {
            if (id == R.id.tvSelect_overview) {
                showTypeDialog(this.tvSelect_overview.getText().toString());
                return;
            }
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13562, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13562, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set and the views bound before initOverviewData, because the response
        // callback writes into the bound views; since the request runs asynchronously, its
        // response arrives after the title bar and the listener are set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_);
        ButterKnife.bind(this);
        initOverviewData();
        initTitleBar();
        setupListeners();
    }
}
