/*
 * Lets the user pick a time range, a set of monitoring points and a set of violation types, then
 * hands them back to the calling screen as an activity result. Preset values arrive as intent
 * extras. Violation types are built locally from two parallel arrays, while camera choices are
 * fetched from the server, and both lists are pre-marked from comma-separated id strings. Each
 * choice view keeps its display names as its text and its comma-separated ids as its tag. The
 * selection dialogs and the date picker write into those same views, and the confirm button reads
 * them back into the result intent.
 */
package com.valsario.jianyitong.ui.wisdomsite.violation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.dialog.SearchDialog;
import com.valsario.jianyitong.model.SearchViolationModel;
import com.valsario.jianyitong.model.wisdomsite.VideoHomeListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 违规查询页面
 */
public class SearchViolationActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays -1 when the launch intent has no "projectId" extra, and is still sent to the server as
     * is.
     */
    private int projectId;
    private String startTime;
    private String endTime;
    private String violationType;
    private String monitoringPoints;
    @BindView(R.id.titleView)
    TitleViewFormSearch titleView;
    @BindView(R.id.start_time_tv_view)
    TextView start_time_tv_view;                    //开始时间
    @BindView(R.id.end_time_tv_view)
    TextView end_time_tv_view;                      //结束时间
    @BindView(R.id.monitoring_points_tv)
    TextView monitoring_points_tv;                  //监控点
    @BindView(R.id.violation_type)
    TextView violation_type;                        //违规类型
    @BindView(R.id.tv_determine)
    TextView tv_determine;                          //确定

    /**
     * Index-aligned with violationTypeNames: entry i of the names labels id i, so both arrays must
     * keep the same length and order, or initViolationList mislabels entries or overruns the names array.
     */
    private int[] violationTypeIds = new int[] {
            11, 12,
            13, 14,
            15, 21,
            22, 23,
            31, 32
    };

    private String[] violationTypeNames = new String[] {
            "佩戴安全帽", "穿戴工服", "佩戴口罩",
            "吸烟识别", "人员跌倒", "人员聚集",
            "非法闯入", "越界检测", "烟雾识别",
            "火焰识别"
    };
    /**
     * Stays empty until the camera request succeeds with at least one camera; after that it holds
     * the "全选" entry with id 0, followed by one entry per camera.
     */
    private ArrayList<SearchViolationModel> monitoringList = new ArrayList<SearchViolationModel>();
    /**
     * Filled synchronously in onCreate with the "全选" entry (id 0) followed by the ten fixed types.
     */
    private ArrayList<SearchViolationModel> violationList = new ArrayList<SearchViolationModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before binding, but ButterKnife.bind must run before initViolationList because
        // that method writes into the bound TextViews; loadCameras returns at once and fills the
        // camera list later.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        projectId = getIntent().getIntExtra("projectId", -1);
        setContentView(R.layout.activity_search_violation);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        violationType = getIntent().getStringExtra("violationType");
        monitoringPoints = getIntent().getStringExtra("monitoring_points");
        ButterKnife.bind(this);
        initViolationList();
        loadCameras(projectId);
        initTitleBar();
        initListeners();
    }

    private void loadCameras(int projectId) {
        // Tagging the request with the activity groups it under this screen for OkGo's tag-based
        // cancellation.
        PostRequest request = OkGo.post(ApiEndpoints.cameraDataListUrl);
        request.tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<VideoHomeListModel>(this,false) {
            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(VideoHomeListModel result) {
                parseCameras(result);
            }
        });
    }

    /**
     * Does nothing when the response has no cameras, so the "全选" header is only added alongside
     * real cameras; a non-numeric cameraId makes Integer.parseInt throw.
     */
    public void parseCameras(VideoHomeListModel result) {
        if (result.getData() != null
        && result.getData().size() > 0) {
            SearchViolationModel hModel = new SearchViolationModel();
            hModel.setId(0);
            hModel.setName("全选");
            monitoringList.add(hModel);
            String[] vals = null;
            // An empty or null preset leaves vals null, which skips the marking below and keeps
            // whatever text the layout shows.
            if (!TextUtils.isEmpty(monitoringPoints)) {
                vals = monitoringPoints.split(",");
            }
            for (VideoHomeListModel.VideoHomeitemModel model: result.getData()) {
                SearchViolationModel dModel = new SearchViolationModel();
                dModel.setId(Integer.parseInt(model.cameraId));
                dModel.setName(model.cameraName);
                monitoringList.add(dModel);
            }

            if (vals != null) {
                for (String val: vals) {
                    for (SearchViolationModel sModel:monitoringList) {
                        // Matching compares strings, so a "0" in the preset also marks the "全选"
                        // entry; a repeated id just marks the same entry again.
                        if (val.equals(String.valueOf(sModel.getId()))) {
                            sModel.setIscontorl(true);
                        }
                    }
                }
                // Joins the marked entries in list order. For example, preset "7,5" with cameras
                // 5, 7 and 9 gives text "name5,name7" and tag "5,7"; the final substring trims the
                // trailing comma.
                String names = "";
                String ids = "";
                for (SearchViolationModel sModel:monitoringList) {
                    if (sModel.isIscontorl()) {
                        names += sModel.getName() + ",";
                        ids += sModel.getId() + ",";
                    }
                }

                if (TextUtils.isEmpty(names)) {
                    monitoring_points_tv.setText("请选择");
                } else {
                    monitoring_points_tv.setText(names.substring(0, names.length()-1));
                    if (!TextUtils.isEmpty(ids)) {
                        monitoring_points_tv.setTag(ids.substring(0, ids.length()-1));
                    }
                }


            }

        }
    }


    /**
     * Builds the violation list and applies the preset the same way parseCameras does. For
     * example, violationType "31,11" marks ids 11 and 31, giving text "佩戴安全帽,烟雾识别" and tag
     * "11,31", in array order rather than preset order.
     */
    private void initViolationList() {
        SearchViolationModel hModel = new SearchViolationModel();
        hModel.setId(0);
        hModel.setName("全选");
        violationList.add(hModel);
        for (int i=0;i<violationTypeIds.length;i++) {
            SearchViolationModel dModel = new SearchViolationModel();
            dModel.setId(violationTypeIds[i]);
            dModel.setName(violationTypeNames[i]);
            violationList.add(dModel);
        }

        String[] vals = null;
        if (!TextUtils.isEmpty(violationType)) {
            vals = violationType.split(",");
        }
        if (vals != null) {
            for (String val: vals) {
                for (SearchViolationModel sModel:violationList) {
                    if (val.equals(String.valueOf(sModel.getId()))) {
                        sModel.setIscontorl(true);
                    }
                }
            }

            String names = "";
            String ids = "";
            for (SearchViolationModel sModel:violationList) {
                if (sModel.isIscontorl()) {
                    names += sModel.getName() + ",";
                    ids += sModel.getId() + ",";
                }
            }

            if (TextUtils.isEmpty(names)) {
                violation_type.setText("请选择");
            } else {
                violation_type.setText(names.substring(0, names.length()-1));
                if (!TextUtils.isEmpty(ids)) {
                    violation_type.setTag(ids.substring(0, ids.length()-1));
                }
            }


        }

        // A missing time extra is null, which TextView shows as empty, so the range check on
        // confirm is skipped.
        start_time_tv_view.setText(startTime);
        end_time_tv_view.setText(endTime);
    }

    private void initListeners() {
        start_time_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 routes the picked time to the start view; the current text is passed so
                // the picker opens on it.
                openDatePicker(SearchViolationActivity.this, 0, start_time_tv_view.getText().toString());
            }
        });

        end_time_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-zero type, 2 here, routes the picked time to the end view.
                openDatePicker(SearchViolationActivity.this, 2, end_time_tv_view.getText().toString());
            }
        });

        monitoring_points_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog(monitoringList, monitoring_points_tv);
            }
        });

        violation_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog(violationList, violation_type);
            }
        });

        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering is only checked when both times are filled in; equal times are rejected
                // too, so a start and an end that are both 10:00 keep the page open with a toast.
                if (!TextUtils.isEmpty(start_time_tv_view.getText().toString())
                        && !TextUtils.isEmpty(end_time_tv_view.getText().toString())) {
                    Date date_end = CommonUtils.parseDateTime(end_time_tv_view.getText().toString());
                    long endTimeMills = date_end.getTime();
                    Date date_start = CommonUtils.parseDateTime(start_time_tv_view.getText().toString());
                    long startTimeMills = date_start.getTime();
                    if(startTimeMills>=endTimeMills){
                        showShortToast("结束时间需要大于开始时间");
                        return;
                    }
                }
                // Results are keyed "startTime", "endTime", "monitoring_points" and "violation";
                // note that the violation key differs from the "violationType" key read on launch.
                Intent intent = new Intent();
                intent.putExtra("startTime", start_time_tv_view.getText().toString());
                intent.putExtra("endTime", end_time_tv_view.getText().toString());

                // A null tag means nothing is selected, which is sent as an empty string rather
                // than left out.
                if (monitoring_points_tv.getTag() != null) {
                    intent.putExtra("monitoring_points", (String) monitoring_points_tv.getTag());
                } else {
                    intent.putExtra("monitoring_points", "");
                }

                if (violation_type.getTag() != null) {
                    intent.putExtra("violation", (String) violation_type.getTag());
                } else {
                    intent.putExtra("violation", "");
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void initTitleBar() {
        titleView.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleView.setTitleTextColor(getResources().getColor(R.color.white));
        // Only the left action does anything here, closing the page without setting a result; the
        // two right callbacks are empty.
        titleView.setSimpleTitle(R.drawable.white_page_return, "查询",
                new TitleViewFormSearch.TitleClickListener() {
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
        //设置标题字体为白色
        titleView.setTitleTextColor(Color.parseColor("#ffffff"));
        titleView.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // A zero text size keeps the right-hand view's text from showing.
        titleView.getRight2View().setTextSize(0);
    }

    public static void openDatePicker(SearchViolationActivity activity,
                                      int type, String current) {
        activity.showDatePicker(type, current);
    }

    /**
     * The allowed range runs from January 1 of the year 50 years back to January 1 of the year 50
     * years ahead; with current year Y, that is "(Y-50)-01-01 00:00" to "(Y+50)-01-01 00:00".
     */
    private void showDatePicker(final int type, String current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        String minTime = (year - 50) + "-01-01 00:00";
        String maxTime = (year + 50) + "-01-01 00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale
                .getDefault());
        // The default is the current time in the same "yyyy-MM-dd HH:mm" pattern that the picker
        // and CommonUtils.parseDateTime use, and it applies only when the field is empty.
        String def = sdf.format(new Date());
        DatePickerDialog2 datePickerDialog = new DatePickerDialog2(this,
                new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String dateTime) {
                        CommonUtils.parseDateTime(dateTime)
                                .getTime();
                        FormatUtils.toDotDateTime(dateTime);
                        if (type == 0) {
                            start_time_tv_view.setText(dateTime);
                        } else {
                            end_time_tv_view.setText(dateTime);
                        }
                    }
                }, minTime, maxTime, 1);
        datePickerDialog.setCyclic(false);
        datePickerDialog.show(!TextUtils.isEmpty(current) ? current
                : def);
    }

    /**
     * 显示选择对话框
     */
    public void showSelectDialog(ArrayList<SearchViolationModel> list, TextView textView) {
        //创建dialog
        final SearchDialog dialog = new SearchDialog(this);
        dialog.setCancelable(false);
        // On confirm, the view's text and tag are rebuilt from the entries marked in the list the
        // dialog returns, using the same comma join as the presets.
        dialog.setListener(new SearchDialog.OnSearchActionListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view, ArrayList<SearchViolationModel> list) {
                String names = "";
                String ids = "";
                for (SearchViolationModel sModel:list) {
                    if (sModel.isIscontorl()) {
                        names += sModel.getName() + ",";
                        ids += sModel.getId() + ",";
                    }
                }

                // With nothing marked, the tag is cleared as well as the text, so a later confirm
                // sends "" for this field.
                if (TextUtils.isEmpty(names)) {
                    textView.setText("请选择");
                    textView.setTag(null);
                } else {
                    textView.setText(names.substring(0, names.length()-1));
                    if (!TextUtils.isEmpty(ids)) {
                        textView.setTag(ids.substring(0, ids.length()-1));
                    }
                }

                dialog.dismiss();

            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Showing is skipped while the activity is finishing, so the window is not attached to a
        // closing activity.
        if (!isFinishing()) {
            dialog.show();
        }

        // The list is handed over after show() and passed by reference, so flags set in the dialog
        // land on this activity's own entries.
        dialog.setViolations(list);
    }

    /**
     * Hands outside code the live private list itself, not a copy, typed as a raw ArrayList.
     */
    public static ArrayList getMonitoringList(SearchViolationActivity activity) {
        return activity.monitoringList;
    }

    public static ArrayList getViolationList(SearchViolationActivity activity) {
        return activity.violationList;
    }

    /**
     * Returns the raw preset string from the launch intent, which may be null.
     */
    public static String getMonitoringPoints(SearchViolationActivity activity) {
        return activity.monitoringPoints;
    }
}
