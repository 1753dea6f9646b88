/*
 * Shows one team's work records for the day picked on a calendar and lets the user add, change or
 * delete them, either as hourly work (type 1) or as piece work (type 3). Each date change,
 * work-type switch, successful network write or refresh broadcast goes through updateDateAndReload
 * or loadRecords. Those query the server and split the returned people into an unrecorded group
 * and a recorded group, each shown in its own list. Selecting unrecorded people enables the record
 * button; dialogs then gather hours or a piece count, and the result is posted as JSON before the
 * day is reloaded. Every method first asks PatchProxy whether a patch replaces it, and if so runs
 * that instead and skips its own body.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.group.AlreadyRecordWorkPersonAdapter;
import com.valsario.jianyitong.adapter.group.SelectRecordWorkPersonAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectBaoWorkCountUnitDialog;
import com.valsario.jianyitong.dialog.SelectBaoWorkPieceDialog;
import com.valsario.jianyitong.dialog.SelectDianWorkHoursDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the calendar's select listener, so every date the calendar reports as selected
 * reloads the records for that day.
 */
public class AddRecordWorkActivity extends BaseFragmentActivity implements CalendarView.OnCalendarSelectListener {

    /**
     * Passed into every PatchProxy check in this class; each anonymous class and the inner
     * receiver declare their own copy for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.mTitleView)
    TextView mTitleView;
    @BindView(R.id.btnDianWork)
    Button btnDianWork;
    @BindView(R.id.btnBaoWork)
    Button btnBaoWork;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.imgExpandedCalendar)
    ImageView imgExpandedCalendar;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btnToRecordWork)
    Button btnToRecordWork;
    @BindView(R.id.selectAllNoRecordWork)
    TextView selectAllNoRecordWork;
    @BindView(R.id.noRecordWorkTotal)
    TextView noRecordWorkTotal;
    @BindView(R.id.noRecordWorkHintText)
    TextView noRecordWorkHintText;
    @BindView(R.id.noRecordWorkRecyclerView)
    RecyclerView noRecordWorkRecyclerView;
    @BindView(R.id.alreadyRecordWorkTotal)
    TextView alreadyRecordWorkTotal;
    @BindView(R.id.alreadyRecordWorkHint)
    TextView alreadyRecordWorkHint;
    @BindView(R.id.llyAlreadyRecordWorkHead)
    LinearLayout llyAlreadyRecordWorkHead;
    @BindView(R.id.tvKey2)
    TextView tvKey2;
    @BindView(R.id.tvKey3)
    TextView tvKey3;
    @BindView(R.id.alreadyRecordWorkRecyclerView)
    RecyclerView alreadyRecordWorkRecyclerView;

    /**
     * Action that RefreshReceiver listens for; a broadcast with this action makes the activity
     * rebuild the current day from the server while it is alive.
     */
    public static final String ACTION_REFRESH_DATA = "com.addRecordWorkActivity.refresh.data";


    /**
     * People the last non-empty query returned with a salary record attached; rebuilt as a new
     * list by splitPersons on each such load, then handed to the recorded-list adapter.
     */
    private List<GroupUserInfoBean.DataBean> recordedPersons;

    /**
     * People from the same load without a salary record; handed to the selectable adapter, whose
     * item flags drive selection and submission.
     */
    private List<GroupUserInfoBean.DataBean> unrecordedPersons;

    /**
     * Null until the first successful load with data, so callers that reach it from a click must
     * expect that; the select-all case checks for it.
     */
    private SelectRecordWorkPersonAdapter selectAdapter;

    private AlreadyRecordWorkPersonAdapter alreadyAdapter;

    /**
     * Read once from the launching intent; 0 when the extra is missing, and then sent as is to the
     * query.
     */
    private int teamId;

    /**
     * Milliseconds of the date shown in the title, set only by updateDateAndReload and sent with
     * every query; the update call takes its own date from the dialog instead.
     */
    private long salaryDate;

    /**
     * Type chosen by the two tab buttons: 1 for the hourly button, 3 for the piece button. It
     * takes effect at once, before any data for it arrives.
     */
    private int selectedType;

    /**
     * Type of the last load whose response arrived. Unlike selectedType it changes only in the
     * response handler, so lists, headers and JSON fields always follow what is shown, not what
     * was just tapped.
     */
    private int loadedType;

    private RefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch is installed for this method, PatchProxy runs it and the body below is
        // skipped; the same check opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13669, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13669, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record_work);
        // Views must be bound before initListeners runs, since it selects buttons and reads the
        // calendar.
        ButterKnife.bind(this);
        // teamId must be read before initListeners, because that call triggers the first query,
        // which sends teamId.
        teamId = getIntent().getIntExtra("teamId", 0);
        // Registered here and unregistered in onDestroy, so refresh broadcasts reach the activity
        // for its whole life.
        registerRefreshReceiver();
        initListeners();
    }

    @OnClick({R.id.left_view, R.id.btnDianWork, R.id.btnBaoWork, R.id.btnToRecordWork, R.id.selectAllNoRecordWork})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13670, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13670, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tab buttons set selectedType and query at once with the current salaryDate; the record
        // button picks its dialog from loadedType.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.btnDianWork:
                setWorkTypeSelection(true);
                loadRecords(selectedType);
                break;
            case R.id.btnBaoWork:
                setWorkTypeSelection(false);
                loadRecords(selectedType);
                break;
            case R.id.btnToRecordWork:
                //已加载的类型为包工时记包工，否则记点工
                if (loadedType == 3 && btnToRecordWork.isSelected()) {
                    String workDate = mTitleView.getText().toString();
                    showBaoWorkPieceDialog(workDate);
                } else {
                    if (btnToRecordWork.isSelected()) {
                        // False plus the title date opens the hours dialog for creating new
                        // records; the recorded list passes true and an existing record to edit
                        // it.
                        showDianWorkDialog(false, mTitleView.getText().toString(), null);
                    } else {
                        CommonUtils.showWarningToast(this, "\u8bf7\u5148\u9009\u62e9\u8bb0\u5de5\u4eba\u5458");
                    }
                }
                break;
            // selectAdapter exists only after a load with data, so before that the tap does
            // nothing.
            case R.id.selectAllNoRecordWork:
                if (selectAdapter != null) {
                    selectAllUnrecorded();
                    // Selecting everyone changes the ticked state, so the button state is worked
                    // out again from the adapter data.
                    updateSubmitButton();
                }
                break;
        }
    }

    /**
     * 设置工作类型选项
     */
    private void setWorkTypeSelection(boolean isDianWork) {
        if (PatchProxy.isSupport(new Object[]{isDianWork}, this, changeQuickRedirect, false, 13673, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isDianWork}, this, changeQuickRedirect, false, 13673, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isDianWork) {
            btnDianWork.setSelected(true);
            btnBaoWork.setSelected(false);
            selectedType = 1;
        } else {
            btnDianWork.setSelected(false);
            btnBaoWork.setSelected(true);
            selectedType = 3;
        }
    }

    /**
     * 将人员数据分成已记工与未记工两组
     */
    private void splitPersons(List<GroupUserInfoBean.DataBean> allPersons) {
        if (PatchProxy.isSupport(new Object[]{allPersons}, this, changeQuickRedirect, false, 13674, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{allPersons}, this, changeQuickRedirect, false, 13674, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Fresh lists each call, so the adapters from the previous load keep their own lists and
        // are replaced rather than changed in place.
        unrecordedPersons = new ArrayList<>();
        recordedPersons = new ArrayList<>();
        for (GroupUserInfoBean.DataBean item : allPersons) {
            // The template flag is set on every person here; the click handlers and select-all
            // read it later to decide between ticking and opening the wage screen.
            item.setHaveSalaryTemplate(hasSalaryTemplate(item.getSalary()));
            if (item.getSalaryRecord() != null) {
                recordedPersons.add(item);
            } else {
                unrecordedPersons.add(item);
            }
        }
    }

    /**
     * 检查是否设置工资单模板
     */
    private boolean hasSalaryTemplate(GroupUserInfoBean.SalaryBean salary) {
        return salary != null;
    }

    /**
     * 进入设置工资页面
     */
    private void startSetWageActivity(GroupUserInfoBean.DataBean item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 13679, new Class[]{GroupUserInfoBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 13679, new Class[]{GroupUserInfoBean.DataBean.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, SetLabourWageActivity.class);
        intent.putExtra("is_house", loadedType != 3);
        intent.putExtra("serializable_data", item);
        startActivity(intent);
    }

    /**
     * 生成记工提交的JSON
     */
    private String buildSalaryJsonArray(double dayShift, double nightShift, int num, int type) {
        if (PatchProxy.isSupport(new Object[]{dayShift, nightShift, num, type}, this, changeQuickRedirect, false, 13676, new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dayShift, nightShift, num, type}, this, changeQuickRedirect, false, 13676, new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        }
        JsonArray ja = new JsonArray();
        // Reads from the adapter's data, whose items carry the select flags set by taps and
        // select-all.
        List<GroupUserInfoBean.DataBean> data = selectAdapter.getData();
        // The date is parsed again from the title text, which updateDateAndReload wrote in the
        // same format used for salaryDate, so both agree.
        Date date = CommonUtils.stringToDate(mTitleView.getText().toString());
        for (GroupUserInfoBean.DataBean item : data) {
            if (item.isSelect()) {
                JsonObject jo = new JsonObject();
                // teamId comes from each person, not from the activity field.
                jo.addProperty("teamId", item.getTeamId());
                jo.addProperty("userId", item.getUserId());
                jo.addProperty("salaryDate", date.getTime());
                jo.addProperty("salaryType", type);
                //如果是包工，需要设置num 否则需要设置白班、晚班
                if (loadedType == 3) {
                    jo.addProperty("num", num);
                } else {
                    jo.addProperty("dayShift", dayShift);
                    jo.addProperty("nightShift", nightShift);
                }
                ja.add(jo);
            }
        }
        return ja.toString();
    }

    /**
     * 构建未记工列表
     */
    private void buildSelectAdapter(List<GroupUserInfoBean.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 13678, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 13678, new Class[]{List.class}, Void.TYPE);
            return;
        }
        selectAdapter = new SelectRecordWorkPersonAdapter(dataList);
        // Nested scrolling is turned off so the enclosing NestedScrollView handles scrolling.
        noRecordWorkRecyclerView.setNestedScrollingEnabled(false);
        noRecordWorkRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        noRecordWorkRecyclerView.setAdapter(selectAdapter);
        // A tap ticks or unticks a person only when they have a salary template; otherwise it
        // opens wage setup and leaves the tick as it was.
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13715, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13715, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                GroupUserInfoBean.DataBean item = selectAdapter.getItem(position);
                if (item.isHaveSalaryTemplate()) {
                    item.setSelect(!item.isSelect());
                    selectAdapter.notifyItemChanged(position);
                } else {
                    startSetWageActivity(item);
                }
                // Runs on both branches so the record button always matches the current ticks.
                updateSubmitButton();
            }
        });
        // A long press always opens wage setup, even for people who already have a template;
        // returning true consumes the event so no click follows.
        selectAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13716, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13716, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                }
                GroupUserInfoBean.DataBean item = selectAdapter.getItem(position);
                startSetWageActivity(item);
                return true;
            }
        });
        // A new adapter may have no ticks, so the record button is reset for it here.
        updateSubmitButton();
    }

    /**
     * 构建 已记录列表
     */
    private void buildAlreadyAdapter(List<GroupUserInfoBean.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 13680, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 13680, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The two heading labels switch between the piece-work pair and the day/night pair,
        // matching the columns the adapter is told to show next.
        if (loadedType == 3) {
            tvKey2.setText("\u6570\u91cf");
            tvKey3.setText("\u5355\u4f4d");
        } else {
            tvKey2.setText("\u767d\u73ed");
            tvKey3.setText("\u665a\u73ed");
        }

        // 非包工时按白班、晚班显示
        alreadyAdapter = new AlreadyRecordWorkPersonAdapter(dataList, loadedType != 3);
        alreadyRecordWorkRecyclerView.setNestedScrollingEnabled(false);
        alreadyRecordWorkRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        alreadyRecordWorkRecyclerView.setAdapter(alreadyAdapter);
        // A tap on a recorded person opens the edit dialog for the loaded type; the dialogs'
        // callbacks then update or delete the record and reload.
        alreadyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13717, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13717, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                GroupUserInfoBean.DataBean item = alreadyAdapter.getItem(position);
                if (loadedType == 3) {
                    showBaoWorkDialog(item);
                } else {
                    showDianWorkDialog(true, "", item);
                }
            }
        });
    }

    /**
     * 初始化头部日期选择
     */
    private void initCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13672, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13672, null, Void.TYPE);
            return;
        }
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1 before handing the month to the calendar
        // range.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        calendarView.setRange(2000, 1, 1, year, month, day);
        calendarView.setOnCalendarSelectListener(this);
    }

    /**
     * 初始化
     */
    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13671, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13671, null, Void.TYPE);
            return;
        }
        setWorkTypeSelection(true);
        initCalendar();
        updateDateAndReload();
        // Flips the expand arrow icon: pointing up once the scroll view has moved down at all,
        // pointing down at the top.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13708, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13708, null, Void.TYPE);
                    return;
                }
                imgExpandedCalendar.setImageResource(nestedScrollView.getScrollY() > 0 ? R.drawable.ic_gray_triangle_up : R.drawable.ic_gray_triangle_down);
            }
        });
    }

    /**
     * 注册刷新广播，统一刷新
     */
    private void registerRefreshReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13693, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13693, null, Void.TYPE);
            return;
        }
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter(ACTION_REFRESH_DATA);
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * 提交记工表格
     */
    private void postSalaryRecord(String salaryRecordJson) {
        if (PatchProxy.isSupport(new Object[]{salaryRecordJson}, this, changeQuickRedirect, false, 13686, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{salaryRecordJson}, this, changeQuickRedirect, false, 13686, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The request is tagged with the activity and the callback is built with the activity as
        // context.
        OkGo.<BaseResultModel>post(ApiUrls.salaryRecordAddUrl)
                .tag(this)
                .params("salaryRecordJson", salaryRecordJson)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13722, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13722, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddRecordWorkActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13723, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13723, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    // Called by onDataReceived, not by the framework; it does not look at the
                    // result body, so any response that reaches onDataReceived counts as success.
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 13721, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 13721, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        AddRecordWorkActivity.this.showSuccessToast("\u8bb0\u5de5\u6210\u529f");
                        updateDateAndReload();
                    }
                });
    }


    /**
     * 更新包工记录
     */
    private void updateBaoRecord(int unitId, int num, int salaryRecordId, int salaryId, double salary) {
        if (PatchProxy.isSupport(new Object[]{unitId, num, salaryRecordId, salaryId, salary}, this, changeQuickRedirect, false, 13689, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{unitId, num, salaryRecordId, salaryId, salary}, this, changeQuickRedirect, false, 13689, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(ApiUrls.salaryRecordSalaryUpdateUrl)
                .tag(this)
                .params("unitId", unitId)
                .params("num", num)
                .params("salaryRecordId", salaryRecordId)
                .params("salaryId", salaryId)
                .params("salary", salary)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13731, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13731, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddRecordWorkActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13732, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13732, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 13730, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 13730, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        AddRecordWorkActivity.this.showSuccessToast("\u66f4\u6539\u6210\u529f");
                        updateDateAndReload();
                    }
                });
    }

    /**
     * 更改  白班、晚班
     */
    private void updateDayNightRecord(int salaryRecordId, long salaryDate, double dayShift, double nightShift) {
        // The salaryDate parameter hides the field, so the date sent is the one the dialog passes
        // back, not the title date.
        if (PatchProxy.isSupport(new Object[]{salaryRecordId, salaryDate, dayShift, nightShift}, this, changeQuickRedirect, false, 13688, new Class[]{Integer.TYPE, Long.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{salaryRecordId, salaryDate, dayShift, nightShift}, this, changeQuickRedirect, false, 13688, new Class[]{Integer.TYPE, Long.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        JsonObject jo = new JsonObject();
        jo.addProperty("salaryRecordId", salaryRecordId);
        jo.addProperty("salaryDate", salaryDate);
        jo.addProperty("dayShift", dayShift);
        jo.addProperty("nightShift", nightShift);
        OkGo.<BaseResultModel>post(ApiUrls.salaryRecordUpdateUrl)
                .tag(this)
                .params("salaryRecordJson", jo.toString())
                .execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13728, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13728, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddRecordWorkActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13729, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13729, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 13727, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 13727, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        AddRecordWorkActivity.this.showSuccessToast("\u66f4\u6539\u6210\u529f");
                        updateDateAndReload();
                    }
                });
    }

    /**
     * 删除记工记录
     */
    private void requestDeleteRecord(int salaryRecordId) {
        if (PatchProxy.isSupport(new Object[]{salaryRecordId}, this, changeQuickRedirect, false, 13687, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{salaryRecordId}, this, changeQuickRedirect, false, 13687, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(ApiUrls.salaryRecordDelUrl)
                .tag(this)
                .params("salaryRecordId", salaryRecordId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13725, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13725, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddRecordWorkActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13726, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13726, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 13724, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 13724, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        AddRecordWorkActivity.this.showSuccessToast("\u5220\u9664\u6210\u529f");
                        updateDateAndReload();
                    }
                });
    }

    /**
     * 全选已设置工资模板的未记工人员
     */
    private void selectAllUnrecorded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13675, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13675, null, Void.TYPE);
            return;
        }
        List<GroupUserInfoBean.DataBean> unrecorded = selectAdapter.getData();
        for (GroupUserInfoBean.DataBean item : unrecorded) {
            if (item.isHaveSalaryTemplate()) {
                item.setSelect(true);
            }
        }
        // Many items may change at once, so the whole list is redrawn instead of single positions.
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * 更新记工按钮显示
     */
    private void updateSubmitButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13677, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13677, null, Void.TYPE);
            return;
        }
        List<GroupUserInfoBean.DataBean> unrecorded = selectAdapter.getData();
        boolean hasSelected = false;
        // Stops at the first ticked person; an empty list leaves hasSelected false.
        for (GroupUserInfoBean.DataBean item : unrecorded) {
            if (item.isSelect()) {
                hasSelected = true;
                break;
            }
        }
        if (hasSelected) {
            btnToRecordWork.setSelected(true);
        } else {
            btnToRecordWork.setSelected(false);
        }
    }

    /**
     * 更新标题，和记工信息
     */
    private void updateDateAndReload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13684, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13684, null, Void.TYPE);
            return;
        }
        com.haibin.calendarview.Calendar cd = calendarView.getSelectedCalendar();
        String year = cd.getYear() + "";
        String month = cd.getMonth() + "";
        String day = cd.getDay() + "";
        // The three parts are joined with hyphens with no zero padding, and
        // CommonUtils.stringToDate then parses this same text.
        String date = year + "-" + month + "-" + day;
        mTitleView.setText(date);
        salaryDate = CommonUtils.stringToDate(date).getTime();
        // Queries the tab's type, not loadedType, so a refresh shows whichever tab is selected.
        loadRecords(selectedType);
    }

    /**
     * 汇总人数
     */
    private void updateTotals() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13685, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13685, null, Void.TYPE);
            return;
        }
        String allNoRecordCount = MessageFormat.format("\u672a\u8bb0\u5de5\u5de5\u4eba\uff08{0}\uff09", selectAdapter.getData().size());
        String alreadyCount = MessageFormat.format("\u5df2\u8bb0\u5de5\u5de5\u4eba\uff08{0}\uff09", alreadyAdapter.getData().size());
        noRecordWorkTotal.setText(allNoRecordCount);
        alreadyRecordWorkTotal.setText(alreadyCount);
    }

    /**
     * 加载某种类型的记工
     */
    private void loadRecords(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 13682, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 13682, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<GroupUserInfoBean>post(ApiUrls.salaryUserQueryUrl)
                .tag(this)
                .params("teamId", teamId)
                .params("type", type)
                .params("salaryDate", salaryDate)
                .execute(new CustomJsonCallBack<GroupUserInfoBean>(this, Boolean.TRUE) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13719, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13719, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            AddRecordWorkActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(GroupUserInfoBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13720, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13720, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(GroupUserInfoBean resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 13718, new Class[]{GroupUserInfoBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 13718, new Class[]{GroupUserInfoBean.class}, Void.TYPE);
                            return;
                        }
                        // loadedType changes even when the response carries no data; in that case
                        // the lists and totals keep what the previous load showed.
                        loadedType = type;
                        if (resultModel != null && resultModel.getData() != null) {
                            // The order is needed: splitting fills the two fields the adapters
                            // read, and the totals read both adapters, so both must exist first.
                            splitPersons(resultModel.getData());
                            buildSelectAdapter(unrecordedPersons);
                            buildAlreadyAdapter(recordedPersons);
                            updateTotals();
                        }
                    }
                });
    }

    /**
     * 显示点工记工弹窗
     */
    private void showDianWorkDialog(boolean isDianWork, String salaryDate, GroupUserInfoBean.DataBean record) {
        if (PatchProxy.isSupport(new Object[]{isDianWork, salaryDate, record}, this, changeQuickRedirect, false, 13690, new Class[]{Boolean.TYPE, String.class, GroupUserInfoBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isDianWork, salaryDate, record}, this, changeQuickRedirect, false, 13690, new Class[]{Boolean.TYPE, String.class, GroupUserInfoBean.DataBean.class}, Void.TYPE);
            return;
        }
        SelectDianWorkHoursDialog dialog = new SelectDianWorkHoursDialog(this);
        dialog.bindData(isDianWork, "\u65f6\u957f\u9009\u62e9", salaryDate, record);
        dialog.setListener(new SelectDianWorkHoursDialog.WorkHoursListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHoursSelected(double dayShift, double nightShift) {
                if (PatchProxy.isSupport(new Object[]{Double.valueOf(dayShift), Double.valueOf(nightShift)}, this, changeQuickRedirect, false, 13709, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Double.valueOf(dayShift), Double.valueOf(nightShift)}, this, changeQuickRedirect, false, 13709, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE);
                } else {
                    // New hourly records are posted as type 1 with num 0; the hours go to every
                    // ticked person.
                    String tmp = buildSalaryJsonArray(dayShift, nightShift, 0, 1);
                    postSalaryRecord(tmp);
                }
            }

            @Override
            public void onHoursUpdated(int salaryRecordId, long salaryDate, double dayShift, double nightShift) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(salaryRecordId), Long.valueOf(salaryDate), Double.valueOf(dayShift), Double.valueOf(nightShift)}, this, changeQuickRedirect, false, 13711, new Class[]{Integer.TYPE, Long.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(salaryRecordId), Long.valueOf(salaryDate), Double.valueOf(dayShift), Double.valueOf(nightShift)}, this, changeQuickRedirect, false, 13711, new Class[]{Integer.TYPE, Long.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE);
                } else {
                    // The dialog returns the record id and date with the new hours, so no lookup
                    // of the list is needed here.
                    updateDayNightRecord(salaryRecordId, salaryDate, dayShift, nightShift);
                }
            }

            @Override
            public void onDelete(int salaryRecordId) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(salaryRecordId)}, this, changeQuickRedirect, false, 13710, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(salaryRecordId)}, this, changeQuickRedirect, false, 13710, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    requestDeleteRecord(salaryRecordId);
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示包工记工弹窗
     */
    private void showBaoWorkPieceDialog(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 13691, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 13691, new Class[]{String.class}, Void.TYPE);
            return;
        }
        SelectBaoWorkPieceDialog dialog = new SelectBaoWorkPieceDialog(this, date);
        dialog.setListener(new SelectBaoWorkPieceDialog.OnPieceConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(int num) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(num)}, this, changeQuickRedirect, false, 13712, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(num)}, this, changeQuickRedirect, false, 13712, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Shifts are passed as 0 and type as 3; buildSalaryJsonArray writes num
                    // instead of shifts because loadedType is 3 on this path.
                    String salaryRecordJson = buildSalaryJsonArray(0, 0, num, 3);
                    postSalaryRecord(salaryRecordJson);
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示包工记工选单位弹窗
     */
    private void showBaoWorkDialog(GroupUserInfoBean.DataBean record) {
        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, 13692, new Class[]{GroupUserInfoBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{record}, this, changeQuickRedirect, false, 13692, new Class[]{GroupUserInfoBean.DataBean.class}, Void.TYPE);
            return;
        }
        SelectBaoWorkCountUnitDialog dialog = new SelectBaoWorkCountUnitDialog(this, record);
        dialog.setListener(new SelectBaoWorkCountUnitDialog.OnSalaryActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(int unitId, int num, int salaryRecordId, int salaryId, double salary) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(unitId), Integer.valueOf(num), Integer.valueOf(salaryRecordId), Integer.valueOf(salaryId), Double.valueOf(salary)}, this, changeQuickRedirect, false, 13714, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(unitId), Integer.valueOf(num), Integer.valueOf(salaryRecordId), Integer.valueOf(salaryId), Double.valueOf(salary)}, this, changeQuickRedirect, false, 13714, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Double.TYPE}, Void.TYPE);
                } else {
                    updateBaoRecord(unitId, num, salaryRecordId, salaryId, salary);
                }
            }

            @Override
            public void onDelete(int salaryRecordId) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(salaryRecordId)}, this, changeQuickRedirect, false, 13713, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(salaryRecordId)}, this, changeQuickRedirect, false, 13713, new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    requestDeleteRecord(salaryRecordId);
                }
            }
        });
        dialog.show();
    }

    /**
     * 收到刷新广播后重新加载记工数据
     */
    class RefreshReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 13733, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 13733, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Re-reads the calendar and reloads the selected tab, like a date change.
            updateDateAndReload();
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13681, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13681, null, Void.TYPE);
            return;
        }
        // Unregisters the receiver from onCreate before the activity is torn down; Android reports
        // a leaked receiver otherwise.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Dates outside the allowed range are ignored: no reload and no message.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 13683, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 13683, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        updateDateAndReload();
    }

}
