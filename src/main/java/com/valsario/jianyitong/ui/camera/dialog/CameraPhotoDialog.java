/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers a fixed subset of
 * home-grid entries and opens the matching screen when one is picked. onCreate inflates the layout
 * and calls initData, which filters the supplied items by name, puts them in a fixed order and
 * hands them to HomeGridAdapter. The adapter's selection callback passes a number to openFunction
 * and then dismisses the dialog. openFunction maps each code to an Activity start, some only after
 * a permission grant or a loader callback. A separate group of members keeps a start and end date
 * pair and enables the confirm button once both are chosen.
 */
package com.valsario.jianyitong.ui.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.HomeGridAdapter;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.ui.Projectprogress.ProjectProgressActivity;
import com.valsario.jianyitong.ui.approval.approvalfile.ApprovalListActivity;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.approval.certificate.CertificateActivity;
import com.valsario.jianyitong.ui.businessTravel.BusinessTravelTabActivity;
import com.valsario.jianyitong.ui.chart.ChartData2Activity;
import com.valsario.jianyitong.ui.commercialOffer.CommercialOfferListActivity;
import com.valsario.jianyitong.ui.contract.ContractManageActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.index.company.CompanySigntureActivity;
import com.valsario.jianyitong.ui.index.company.NewEnterprisePersonnelActivity;
import com.valsario.jianyitong.ui.index.company.finance.FinanceManagementTabActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyApproveListActivity;
import com.valsario.jianyitong.ui.index.document.SearchNewProjectActivity;
import com.valsario.jianyitong.ui.index.stage.ProjectAnnouncementListActivity;
import com.valsario.jianyitong.ui.index.stage.ProjectStageActivity;
import com.valsario.jianyitong.ui.labour.constcompany.Survey_Activity;
import com.valsario.jianyitong.ui.labour.group.WorkGroupManagerActivity;
import com.valsario.jianyitong.ui.labour.worker.RecordWorkStatisticsActivity;
import com.valsario.jianyitong.ui.log.construction.ConstructionLogProjectListActivity;
import com.valsario.jianyitong.ui.log.supervisorlog.SupervisorLogActivity;
import com.valsario.jianyitong.ui.wisdomsite.SelectProjectActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.WisdomSitePlatformMainActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraPhotoDialog extends Dialog implements View.OnClickListener {
    /**
     * Every PatchProxy guard in this class consults this hook. With no patch for a method, the
     * original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the launching context for every Activity that openFunction starts and the adapter's
     * context. Only the three-argument constructor sets it.
     */
    private Activity activity;
    /**
     * The caller supplies the full list. initData keeps only the entries whose names match its
     * eight labels.
     */
    private List<HomePageGridBean> items;
    private NoScrollGridView gridView;
    /**
     * Allocated in onCreate just before initData fills it.
     */
    private ArrayList<HomePageGridBean> items1;//过滤后数据
    /**
     * These are the entries the grid shows, in the order the eight scans in initData produce.
     */
    private ArrayList<HomePageGridBean> newItems;//重新排序后数据
    private HomeGridAdapter adapter;
    private ImageView cancelImg;

    private OptionDialog.ConfirmListener optionListener;

    /**
     * 为true时最大可选日期为今天，否则为若干年后的1月1日
     */
    private boolean isUnlimitedYear = true;
    /**
     * 最大可选年份在当前年份之后的年数
     */
    private int yearOffset = 10;

    /**
     * These hold the raw strings the picker returns. Both must be non-null before confirm is
     * enabled, and isDateRangeValid parses them as yyyy-MM-dd.
     */
    private String startDate;
    private String endDate;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvCancel;
    private TextView tvConfirm;
    private CheckBox checkBox;

    /**
     * Delegates with a null listener, so activity and items stay null with this constructor.
     */
    public CameraPhotoDialog(Context context) {
        this(context, null);
    }

    /**
     * Callback shape that carries a success flag and the chosen start and end strings.
     */
    public interface DateRangeCallback {
        void onResult(boolean success, String startTime, String endTime);
    }

    public CameraPhotoDialog(@NonNull Context context, OptionDialog.ConfirmListener optionalListener) {
        // R.style.sheet_dialog supplies the theme. Window width and gravity are set later, in
        // onCreate.
        super(context, R.style.sheet_dialog);
        this.optionListener = optionalListener;
    }

    /**
     * The only constructor that sets activity and items, which onCreate and openFunction both
     * read.
     */
    public CameraPhotoDialog(@NonNull Context context, Activity activity, List<HomePageGridBean> items) {
        super(context, R.style.sheet_dialog);
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a patch covers onCreate, the patched code runs and none of the setup below happens.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4394, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4394, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_camera_photo);
        gridView = (NoScrollGridView) findViewById(R.id.dialog_camera_photo_gridView);
        items1 = new ArrayList<>();
        newItems = new ArrayList<>();
        cancelImg = findViewById(R.id.cancel_img);
        cancelImg.setOnClickListener(this);
        //宽度占满屏，底部弹出类型
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Runs last because it needs gridView and both lists assigned above.
        initData();
    }

    /**
     * Builds the grid in two passes. A switch keeps the items whose name is one of eight labels,
     * then eight scans of the filtered list append entries in a fixed order, so the grid order
     * does not depend on the caller's order. Each scan appends every match, so a name that appears
     * twice in items appears twice in the grid. For example, items [合同管理, 资金审批, other] gives
     * items1 [合同管理, 资金审批] and newItems [工程款拨付, 合同管理].
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4395, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4395, null, Void.TYPE);
            return;
        }
        // getName() is the switch key, so a null name throws NullPointerException. Names outside
        // the eight cases are dropped.
        for (HomePageGridBean gridBean : items) {
            switch (gridBean.getName()) {
                case "项目阶段":
                case "施工日志":
                case "合同管理":
                case "资金审批":
                case "监理日志":
                case "财务管理":
                case "智慧工地":
                case "出差管理":
                    items1.add(gridBean);
                    break;
            }
        }

        //第1个是监理日志
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("监理日志")) {
                newItems.add(item1);
            }
        }

        //第2个由资金审批生成，显示为工程款拨付
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("资金审批")) {
                // 资金审批 is not shown as itself. A new bean keeps the source item's type value but
                // gets the 工程款拨付 label and a different icon.
                newItems.add(new HomePageGridBean(item1.getType(), "工程款拨付", R.drawable.icon_projectpayment));
            }
        }

        //第3个是出差管理
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("出差管理")) {
                newItems.add(item1);
            }
        }

        //第4个是施工日志
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("施工日志")) {
                newItems.add(item1);
            }
        }

        //第5个是财务管理
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("财务管理")) {
                newItems.add(item1);
            }
        }

        //第6个是合同管理
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("合同管理")) {
                newItems.add(item1);
            }
        }

        //第7个是项目阶段
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("项目阶段")) {
                newItems.add(item1);
            }
        }

        //第8个是智慧工地
        for (int i = 0; i < items1.size(); i++) {
            HomePageGridBean item1 = items1.get(i);
            if (item1.getName().equals("智慧工地")) {
                newItems.add(item1);
            }
        }

        // The adapter is built with the host activity rather than the dialog's own context.
        adapter = new HomeGridAdapter(activity, newItems);

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The callback calls openFunction first and dismisses afterwards. Direct launches
        // therefore start while the dialog is still showing, but the permission and contract cases
        // launch later, after the dialog is gone.
        adapter.setListener(new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int selPosition) {
                if (PatchProxy.isSupport(new Object[]{new Integer(selPosition)}, this, changeQuickRedirect, false, 4400, new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(selPosition)}, this, changeQuickRedirect, false, 4400, new Class[]{int.class}, Void.TYPE);
                    return;
                }
                openFunction(selPosition);
                dismiss();
            }
        });
    }

    /**
     * 显示日期选择器，isStart为true时设置开始日期，否则设置结束日期
     */
    private void showDatePicker(boolean isStart, String date, TextView datetxt) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isStart), date, datetxt}, this, changeQuickRedirect, false, 4399, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isStart), date, datetxt}, this, changeQuickRedirect, false, 4399, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
            return;
        }
        // The lower bound is fixed, and the upper bound defaults to today in yyyy-MM-dd form.
        String minDate = "1980-01-01";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String maxDate = sdf.format(new Date());

        // When the year is limited, the upper bound is replaced by January 1 of the current year
        // plus yearOffset, with a time part. For example, year Y gives (Y+10)-01-01 00:00.
        if (!isUnlimitedYear) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int currentYear = calendar.get(Calendar.YEAR);
            maxDate = (currentYear + yearOffset) + "-01-01" + " 00:00";
        }


        DatePickerDialog2 datePicker = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 4405, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 4405, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The label shows the date converted by FormatUtils.toChineseDate, while startDate
                // and endDate keep the picker's raw string.
                datetxt.setText(FormatUtils.toChineseDate(date));
                if (isStart) {
                    startDate = date;
                    // The end-date field is made clickable only once a start date has been picked.
                    tvEndDate.setClickable(true);
                } else {
                    endDate = date;
                }
                // Confirm stays disabled until both dates are set. Choosing either date again
                // keeps it enabled, and the order of the two dates is not checked here.
                if (startDate == null || endDate == null) {
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setEnabled(true);
                }
            }
        }, minDate, maxDate);

        datePicker.showSpecificTime(false);
        // 显示日期选择器
        datePicker.show(date != null ? date : maxDate);
    }

    /**
     * 验证开始日期不晚于结束日期
     */
    private boolean isDateRangeValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4398, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4398, null, Boolean.TYPE)).booleanValue();
        }
        // Equal dates count as valid. Any parse failure returns false instead of throwing,
        // including the exception from a null field.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            return (start.before(end) || start.equals(end));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Maps a type code to the screen to open, and unknown codes reach default and do nothing.
     * Several codes share a target: 256 and 258 open RecordWorkStatisticsActivity with type 1, and
     * 257 and 260 open it with type 2. activity must be non-null for every case.
     */
    public void openFunction(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4396, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4396, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (type) {
            case 20:
                //电子印章
                new RxPermissions((FragmentActivity) activity)
                        .request(android.Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new SimpleObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onNext(Object o) {
                                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 4402, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 4402, new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                // RxPermissions emits one Boolean for this single request, which
                                // is cast here before the check.
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 4401, new Class[]{Boolean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect, false, 4401, new Class[]{Boolean.class}, Void.TYPE);
                                    return;
                                }
                                if (aBoolean) {
                                    activity.startActivity(new Intent(activity, CompanySigntureActivity.class));
                                }
                            }
                        });
                break;
            case 22:
                Intent searchIntent = new Intent(activity, SearchNewProjectActivity.class);
                searchIntent.putExtra("status", "status");
                activity.startActivity(searchIntent);
                break;
            case 25:
                activity.startActivity(new Intent(activity, ConstructionLogProjectListActivity.class));
                break;

            case 32://监理日志
                // Builds the Intent with the dialog's context but still starts it from activity.
                activity.startActivity(new Intent(getContext(), SupervisorLogActivity.class));
                break;
            case 33://智慧工地
                activity.startActivity(new Intent(activity, SelectProjectActivity.class));
                break;
            case 35:
                Intent intent = new Intent(activity, WisdomSitePlatformMainActivity.class);
                activity.startActivity(intent);
                break;
            case 34://项目进度
                activity.startActivity(new Intent(activity, ProjectProgressActivity.class));
                break;
            case 36://出差管理
                activity.startActivity(new Intent(activity, BusinessTravelTabActivity.class));
                break;
            case 37://项目阶段
                activity.startActivity(new Intent(activity, ProjectStageActivity.class));
                break;
            case 38://项目公示
                activity.startActivity(new Intent(activity, ProjectAnnouncementListActivity.class).putExtra("type", 1));
                break;
            case 39://合同管理
                // The contract screen opens only after ContractInfoLoader reports success. On
                // error a toast asks the user to retry and nothing is launched.
                ContractInfoLoader.getInstance().loadClassification(activity, new ContractInfoLoader.ContractLoadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4403, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4403, null, Void.TYPE);
                            return;
                        }
                        activity.startActivity(new Intent(activity, ContractManageActivity.class));
                    }


                    @Override
                    public void onError() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4404, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4404, null, Void.TYPE);
                            return;
                        }
                        CommonUtils.showToastWithIcon(getContext(), "配置文件加载失败，请点击重试", 0, 1);
                    }
                });

                break;
            case 40://商务报价
                activity.startActivity(new Intent(activity, CommercialOfferListActivity.class));
                break;
            case 17:
                activity.startActivity(new Intent(activity, NewEnterprisePersonnelActivity.class));
                break;
            case 18://财务管理
                Intent intentFinance = new Intent(activity, FinanceManagementTabActivity.class);
                // The company id is read from ShareData.getUser(), which must hold a user at this
                // point or the call fails.
                intentFinance.putExtra("companyId", ShareData.getUser().getCompanyId());
                activity.startActivity(intentFinance);
                break;
            case 19://资金审批
                Intent guaranteeIntent = new Intent(activity, GuaranteeMoneyApproveListActivity.class);
                activity.startActivity(guaranteeIntent);
                break;
            case 21://审批管理
                Intent approvalIntent = new Intent(activity, ApprovalListActivity.class);
                activity.startActivity(approvalIntent);
                break;
            case 23://数据统计
                activity.startActivity(new Intent(activity, ChartData2Activity.class));
                break;
            case 24://证书管理
                activity.startActivity(new Intent(activity, CertificateActivity.class));
                break;
            case 256:
            case 258:
                Intent recordStatisticsIntent = new Intent(activity, RecordWorkStatisticsActivity.class);
                recordStatisticsIntent.putExtra("type", 1);
                activity.startActivity(recordStatisticsIntent);
                break;
            case 257:
            case 260:
                Intent attendanceStatisticsIntent = new Intent(activity, RecordWorkStatisticsActivity.class);
                attendanceStatisticsIntent.putExtra("type", 2);
                activity.startActivity(attendanceStatisticsIntent);
                break;
            case 259:
                activity.startActivity(new Intent(activity, WorkGroupManagerActivity.class));
                break;
            case 262:
            case 261:
                activity.startActivity(new Intent(activity, Survey_Activity.class));
                break;
            default:
                break;
        }
    }

    public void setOptionListener(OptionDialog.ConfirmListener optionListener) {
        this.optionListener = optionListener;
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4397, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4397, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the cancel image has this listener, set in onCreate. Any other id is ignored.
        if (view.getId() == R.id.cancel_img) {
            dismiss();
        }
    }
}
