/*
 * Runs a two-step form that records a wage payment for a project. Step one picks a labour unit, a
 * payment date and a pay period; step two takes an amount, a list of workers and photos of the pay
 * sheet. Both steps live on one screen, and ivLast being GONE is the only marker that step one is
 * showing, so iv_next either advances or submits depending on it. Choices land in fields that
 * submitSalary later reads, and choosing a new unit reloads its people and clears the chosen list.
 * Submitting runs a fixed chain: paths go through Luban, the returned files are uploaded, and the
 * returned URLs are posted with the form before a broadcast goes out and the screen closes.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.wisdomsite.LaborListModel;
import com.valsario.jianyitong.model.wisdomsite.LaborUnitPersonModel;
import com.valsario.jianyitong.model.wisdomsite.UploadImgModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.AddPeopleDialog;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenSalaryDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.SelectImgGridView;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * <p>Description  :工资发放单添加.</p>
 */
public class AddSalaryActivity extends BaseFragmentActivity implements SelectImgGridView.OnSelectionChangedListener {
    /**
     * Passed to every PatchProxy.isSupport check. Whenever a check succeeds, the method runs
     * accessDispatchVoid with the same arguments and returns, so none of its own body runs, not
     * even the super calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Its background switches between add_salary_1 and add_salary_2 to show which step is active.
     */
    @BindView(R.id.topImg)
    ImageView topImg;
    /**
     * Its visibility doubles as step state: GONE means step one and VISIBLE means step two.
     * onViewClicked reads it to decide whether iv_next advances or submits.
     */
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Starts GONE; onSelectionChanged swaps it with the addSalaryImg placeholder once at least one
     * file is chosen.
     */
    @BindView(R.id.selectImgGridView)
    SelectImgGridView mSelectImgGridView;
    /**
     * Container of the step-one fields, shown while ivLast is GONE.
     */
    @BindView(R.id.ll_basics_info)
    LinearLayout llBasicsInfo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    /**
     * Shows the chosen payment date; its text is also the starting value offered when the picker
     * reopens.
     */
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    /**
     * Its getMoneyText value is both the step-two check and the fundAmount sent on submit,
     * unchanged.
     */
    @BindView(R.id.editMoney)
    MoneyEditTextUnit editMoney;
    @BindView(R.id.editMoneyClean)
    ImageView editMoneyClean;
    /**
     * Container of the step-two fields, shown only while ivLast is VISIBLE.
     */
    @BindView(R.id.ll_select_identity)
    LinearLayout llSelectIdentity;
    @BindView(R.id.addSalaryImg)
    RelativeLayout addSalaryImg;
    @BindView(R.id.llyPeople)
    LinearLayout llyPeople;
    @BindView(R.id.llyMonth)
    LinearLayout llyMonth;
    @BindView(R.id.tvTimeInterval)
    TextView tvTimeInterval;
    @BindView(R.id.llyTimeInterval)
    LinearLayout llyTimeInterval;

    /**
     * Display names rebuilt from labors on each tap of the unit row, in the same order, so a
     * position picked in ScreenListDialog indexes labors directly.
     */
    private ArrayList<String> companyNames;
    /* 项目Id */
    private int projectId;
    /**
     * Labour units for projectId, null until loadLaborList's response arrives; while it is null
     * the unit list dialog opens empty.
     */
    private List<LaborListModel.DataBean> labors;
    /* 选择的工劳单位 */
    private LaborListModel.DataBean selectedLabor;
    /**
     * People of the chosen unit, filled by loadLaborUnitPersons and handed to AddPeopleDialog;
     * null before any unit has been chosen and loaded.
     */
    private List<LaborUnitPersonModel.DataBean> unitPersons;
    /* 选择的人员Id数据*/
    private List<Integer> selectedUserIds;
    /**
     * Payment date string as returned by DatePickerDialog2. It is required in step one and
     * converted with CommonUtils.parseDate on submit.
     */
    private String fundArrivalDate;
    /**
     * Pay period start; it is set together with salaryEndDate, and only when the range dialog
     * returns both ends non-empty.
     */
    private String salaryBeginDate;
    private String salaryEndDate;
    /**
     * Created on the first tap of llyTimeInterval and reused afterwards, so later taps reopen the
     * same dialog instance.
     */
    private ScreenSalaryDialog salaryScreenDialog;

    /**
     * Inflates the layout and binds views before initParams. This order matters because initParams
     * configures mSelectImgGridView, which stays null until ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18521, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18521, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_salary);
        ButterKnife.bind(this);

        initParams();
    }

    /**
     * Reads projectId from the starting Intent, using 0 when the extra is missing. It then
     * prepares the photo grid and starts loading the labour units for that project.
     */
    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18522, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18522, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", 0);
        companyNames = new ArrayList<>();
        // Sets the grid item layout and a limit of nine photos; setListener registers this
        // activity so that selection changes reach onSelectionChanged.
        mSelectImgGridView.setupGridWithLayout(17, null, R.layout.layout_add_salary_img);
        mSelectImgGridView.setSelectImgMaxCount(9);
        mSelectImgGridView.initPicker();
        mSelectImgGridView.setListener(this);
        // Hidden until the first pick, so at first the user sees and taps the addSalaryImg
        // placeholder instead.
        mSelectImgGridView.setVisibility(View.GONE);
        // 加载工方单位数据
        loadLaborList();
    }

    /**
     * Passes every activity result on to mSelectImgGridView unfiltered, so results from screens
     * launched through the grid reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        mSelectImgGridView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18524, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18524, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        mSelectImgGridView.unregisterPhotoReceiver();
    }

    /**
     * One handler covers all taps. iv_last and iv_next only toggle which container is visible, so
     * values entered in either step are kept when moving back and forth.
     */
    @OnClick({R.id.tv_exit, R.id.iv_last, R.id.iv_next, R.id.llyCompanyName, R.id.llyPeople, R.id.llyMonth, R.id.addSalaryImg, R.id.editMoneyClean, R.id.llyTimeInterval})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18525, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18525, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exit:
                // 退出当前页面
                finish();
                break;
            // Going back only hides step two; the amount, chosen people and photos stay as
            // entered.
            case R.id.iv_last:
                // 返回上一步
                ivLast.setVisibility(View.GONE);
                llBasicsInfo.setVisibility(View.VISIBLE);
                llSelectIdentity.setVisibility(View.GONE);
                // 显示步骤1
                topImg.setBackgroundResource(R.drawable.add_salary_1);
                break;
            // On step one this validates and advances; on step two it validates and submits. Each
            // check returns at the first missing value: with a unit chosen but no date, only the
            // date prompt shows.
            case R.id.iv_next:
                // 下一步/提交
                if (ivLast.getVisibility() == View.GONE) {
                    // 显示部分页面
                    if (selectedLabor == null) {
                        showSuccessToast("请选择劳务单位");
                        return;
                    }
                    if (CommonUtils.isEmptyString(fundArrivalDate)) {
                        showSuccessToast("请选择工资发放日期");
                        return;
                    }
                    // Both ends must be set. The range callback stores them together, so they are
                    // either both empty or both filled.
                    if (CommonUtils.isEmptyString(salaryBeginDate) || CommonUtils.isEmptyString(salaryEndDate)) {
                        showSuccessToast("请选择工资发放时段");
                        return;
                    }
                    // Switches to step two; making ivLast visible is what turns the next tap of
                    // iv_next into a submit.
                    ivLast.setVisibility(View.VISIBLE);
                    llBasicsInfo.setVisibility(View.GONE);
                    llSelectIdentity.setVisibility(View.VISIBLE);
                    // 显示步骤2
                    topImg.setBackgroundResource(R.drawable.add_salary_2);
                } else {
                    // 执行提交
                    if (CommonUtils.isEmptyString(editMoney.getMoneyText())) {
                        showSuccessToast("请添加发放金额");
                        return;
                    }
                    // Null when no people have been picked yet, or after a unit change reset it in
                    // loadLaborUnitPersons; an empty list returned by the dialog also fails here.
                    if (selectedUserIds == null || selectedUserIds.size() < 1) {
                        showSuccessToast("请选择工资发放名单");
                        return;
                    }
                    // Counts the files the grid currently holds, which is the same list
                    // compressImages reads next.
                    if (mSelectImgGridView.getSelectFile().size() < 1) {
                        showSuccessToast("请上传工资发放表");
                        return;
                    }

                    // 压缩上传所有图片
                    compressImages();
                }
                break;
            // Opens the grid's gallery picker; the resulting selection is reported back through
            // onSelectionChanged.
            case R.id.addSalaryImg:
                // 添加照片
                mSelectImgGridView.openGallery();
                break;
            // Rebuilds companyNames from labors on every tap so it mirrors the latest list; if
            // labors is still null, the dialog opens with an empty list.
            case R.id.llyCompanyName:
                // 选择劳务单位
                companyNames.clear();
                if (labors != null) {
                    // Each unit reaches onNext, which casts it back to LaborListModel.DataBean and
                    // appends its project department name, keeping the order of labors.
                    Observable.fromIterable(labors)
                            .subscribe(new SimpleObserver() {
                                public void addCompanyName(LaborListModel.DataBean dataBean) {
                                    if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 18537, new Class[]{LaborListModel.DataBean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{dataBean}, this, changeQuickRedirect, false, 18537, new Class[]{LaborListModel.DataBean.class}, Void.TYPE);
                                    } else {
                                        companyNames.add(dataBean.getProjectDepartmentName());
                                    }
                                }

                                @Override
                                public void onNext(Object item) {
                                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 18538, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 18538, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        addCompanyName((LaborListModel.DataBean) item);
                                    }
                                }
                            });
                }
                // The chosen position indexes labors directly. This holds only because
                // companyNames was built one-to-one, in the same order.
                new ScreenListDialog(this, companyNames, new ScreenListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String fromJson, int position) {
                        if (PatchProxy.isSupport(new Object[]{fromJson, new Integer(position)}, this, changeQuickRedirect, false, 18542, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fromJson, new Integer(position)}, this, changeQuickRedirect, false, 18542, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            // Picking a unit, even the same one again, reloads its people and
                            // clears any chosen list through loadLaborUnitPersons.
                            selectedLabor = labors.get(position);
                            // 重新加载工方人员数据
                            loadLaborUnitPersons(selectedLabor.getProjectDepartmentId());
                            tvCompanyName.setText(selectedLabor.getProjectDepartmentName());
                        }
                    }
                }).show();
                break;
            // Moves focus onto this row, away from whichever field held it, before the people
            // dialog opens.
            case R.id.llyPeople:
                // 获得焦点
                llyPeople.setFocusableInTouchMode(true);
                llyPeople.requestFocus();
                // 选择发放名单
                AddPeopleDialog dialog = new AddPeopleDialog(this, selectedLabor, unitPersons);
                // The dialog receives the current unit and its loaded people, and both may be null
                // if no unit has been chosen yet.
                dialog.setOnPeopleSelectedListener(new AddPeopleDialog.OnPeopleSelectedListener() {
                    @Override
                    public void onPeopleSelected(List<Integer> personable) {
                        if (PatchProxy.isSupport(new Object[]{personable}, this, changeQuickRedirect, false, 18544, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{personable}, this, changeQuickRedirect, false, 18544, new Class[]{List.class}, Void.TYPE);
                            return;
                        }
                        // The returned list is stored as given. A non-empty list shows as a count
                        // (three ids give 已选择3人); an empty one restores the hint, so step two's
                        // check rejects it.
                        selectedUserIds = personable;
                        if (personable.size() > 0) {
                            String s = "已选择" + personable.size() + "人";
                            tvPeople.setText(s);
                        } else {
                            tvPeople.setText("");
                            tvPeople.setHint("选择发放名单");
                        }
                    }
                });
                dialog.show();
                break;
            // Passes the current label text so the picker opens on the previous choice instead of
            // today.
            case R.id.llyMonth:
                // 选择工资发放日期
                showMonthPicker(tvMonth.getText().toString());
                break;
            case R.id.llyTimeInterval:
                // 显示时间段选择器
                if (salaryScreenDialog == null) {
                    // Built once; its listener writes into this activity's salaryBeginDate and
                    // salaryEndDate.
                    salaryScreenDialog = new ScreenSalaryDialog(this, new ScreenSalaryDialog.DateRangeListener() {
                        @Override
                        public void onDateRangeSelected(String startDate, String endDate) {
                            if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 18543, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 18543, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // Only a complete range is accepted. If either end is empty, the
                            // earlier range and its label stay unchanged; otherwise the label
                            // reads start 至 end.
                            if (!CommonUtils.isEmptyString(startDate) && !CommonUtils.isEmptyString(endDate)) {
                                salaryBeginDate = startDate;
                                salaryEndDate = endDate;
                                String s = startDate + " 至 " + endDate;
                                tvTimeInterval.setText(s);
                            }
                        }
                    });
                }
                salaryScreenDialog.show();
                break;
            // Clears only the amount text; the chosen people and photos are untouched.
            case R.id.editMoneyClean:
                // 金额清空
                editMoney.setText("");
                break;

        }
    }

    /**
     * Toggles between the placeholder and the grid. One or more files show the grid; zero files,
     * such as after removing the last one, bring the placeholder back.
     */
    @Override
    public void onSelectionChanged(List<File> selectFile) {
        if (PatchProxy.isSupport(new Object[]{selectFile}, this, changeQuickRedirect, false, 18527, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectFile}, this, changeQuickRedirect, false, 18527, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (selectFile.size() > 0) {
            addSalaryImg.setVisibility(View.GONE);
            mSelectImgGridView.setVisibility(View.VISIBLE);
        } else {
            addSalaryImg.setVisibility(View.VISIBLE);
            mSelectImgGridView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载工劳单位列表
     */
    private void loadLaborList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18528, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18528, null, Void.TYPE);
            return;
        }
        // GETs the labour units for projectId as a request tagged with this activity. Success only
        // fills labors, and nothing shows until the unit row is tapped; an error shows a toast and
        // leaves labors as it was.
        OkGo.<LaborListModel>get(ApiEndpoints.projectDeptListUrl)
                .tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<LaborListModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18547, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18547, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showSuccessToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(LaborListModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18548, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18548, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(LaborListModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18546, new Class[]{LaborListModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18546, new Class[]{LaborListModel.class}, Void.TYPE);
                        } else {
                            // Stores result.getData() as is; a null data field leaves labors null
                            // and the unit list empty.
                            labors = result.getData();
                        }
                    }
                });
    }

    /**
     * 加载工劳单位的人员数据
     *
     * @param projectDepartmentId 劳务单位Id
     */
    private void loadLaborUnitPersons(int projectDepartmentId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectDepartmentId)}, this, changeQuickRedirect, false, 18529, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectDepartmentId)}, this, changeQuickRedirect, false, 18529, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clears the shown selection and selectedUserIds before the request. A list picked for the
        // previous unit therefore can never be submitted with the new one, even if this request
        // fails.
        tvPeople.setText("");
        tvPeople.setHint("选择发放名单");
        // 清空已选的人员名单
        selectedUserIds = null;
        // GETs the people for the given unit id. On success unitPersons is replaced; on error a
        // toast shows and the previous unitPersons remains.
        OkGo.<LaborUnitPersonModel>get(ApiEndpoints.projectDeptUsersUrl)
                .tag(this)
                .params("projectDepartmentId", projectDepartmentId)
                .execute(new CustomJsonCallBack<LaborUnitPersonModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18550, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18550, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showSuccessToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(LaborUnitPersonModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18551, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18551, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(LaborUnitPersonModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18549, new Class[]{LaborUnitPersonModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18549, new Class[]{LaborUnitPersonModel.class}, Void.TYPE);
                        } else {
                            unitPersons = result.getData();
                        }
                    }
                });
    }

    private void compressImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18530, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18530, null, Void.TYPE);
            return;
        }
        // Collects the paths in the grid's current order; their count is what the callback waits
        // for before uploading.
        final List<String> filePathList = new ArrayList<>();
        // Gathers the files handed back one by one; it is final so the anonymous callback can
        // append to it.
        final List<File> files = new ArrayList<>();
        List<File> fileList = mSelectImgGridView.getSelectFile();
        for (File selectFile : fileList) {
            filePathList.add(selectFile.getAbsolutePath());
        }

        // Hands the paths to Luban with the values given here; each resulting file arrives in
        // onSuccess(File).
        Luban.with(this)
                .load(filePathList)
                .ignoreBy(300)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 18552, new Class[]{File.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 18552, new Class[]{File.class}, Void.TYPE);
                        } else {
                            files.add(file);
                            // The upload starts only when as many files have arrived as paths were
                            // sent. For example, three photos trigger one upload after the third
                            // callback; if fewer arrive, no upload happens.
                            if (files.size() == filePathList.size()) {
                                uploadImages(files);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showPromptToast("图片压缩失败");
                    }
                }).launch();
    }

    private void uploadImages(List<File> imageFiles) {
        if (PatchProxy.isSupport(new Object[]{imageFiles}, this, changeQuickRedirect, false, 18531, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageFiles}, this, changeQuickRedirect, false, 18531, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // POSTs all files under the repeated key files in one multipart request. On success the
        // returned list goes straight to submitSalary; on error only a toast shows and the form
        // stays open for another try.
        OkGo.<UploadImgModel>post(ApiEndpoints.uploadImagesUrl)
                .tag(this)
                .addFileParams("files", imageFiles)
                .execute(new CustomJsonCallBack<UploadImgModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18554, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18554, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(UploadImgModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18555, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18555, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(UploadImgModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18553, new Class[]{UploadImgModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18553, new Class[]{UploadImgModel.class}, Void.TYPE);
                            return;
                        }
                        // 提交请求
                        submitSalary(result.getData());
                    }
                });
    }

    private void submitSalary(List<UploadImgModel.DataBean> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18532, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18532, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Repeated keys are built in a separate HttpParams because put with false appends rather
        // than replaces. For example, ids [3, 7] become userId=3 and userId=7, not only userId=7.
        HttpParams params = new HttpParams();
        // selectedUserIds was checked non-empty in step two before this chain started.
        for (Integer selectedUserId : selectedUserIds) {
            params.put("userId", selectedUserId.intValue(), false);
        }
        // Each uploaded image contributes one imgs entry with its URL, in the order the upload
        // response listed them.
        for (UploadImgModel.DataBean dataBean : result) {
            params.put("imgs", dataBean.getUrl(), false);
        }

        // The three dates are sent as the getTime() value of CommonUtils.parseDate, so each stored
        // string must parse. fundAmount is the raw text from editMoney, and selectedLabor is
        // non-null because step one required it.
        OkGo.<BaseResultModel>post(ApiEndpoints.salaryRecordAddUrl)
                .tag(this)
                .params("projectId", projectId)
                .params("projectDepartmentId", selectedLabor.getProjectDepartmentId())
                .params("salaryBeginDate", CommonUtils.parseDate(salaryBeginDate).getTime())
                .params("salaryEndDate", CommonUtils.parseDate(salaryEndDate).getTime())
                .params("fundAmount", editMoney.getMoneyText())
                .params("fundArrivalDate", CommonUtils.parseDate(fundArrivalDate).getTime())
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18540, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18540, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18541, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18541, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    // On success, sends a broadcast whose action is the SalaryFragment class path,
                    // shows a toast and closes; that finish also plays the custom exit animation.
                    public void handleResult(BaseResultModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18539, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18539, new Class[]{BaseResultModel.class}, Void.TYPE);
                        } else {
                            // 发送广播刷新列表
                            AddSalaryActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.SalaryFragment"));
                            AddSalaryActivity.this.showInfoToast("添加成功");
                            AddSalaryActivity.this.finish();
                        }
                    }
                });
    }

    private void showMonthPicker(String curDate) {
        if (PatchProxy.isSupport(new Object[]{curDate}, this, changeQuickRedirect, false, 18526, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{curDate}, this, changeQuickRedirect, false, 18526, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Today, formatted yyyy-MM-dd, is both the latest date passed to the picker and the
        // fallback starting value.
        String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        DatePickerDialog2 pickerDialog = new DatePickerDialog2(this,
                new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String year) {
                        if (PatchProxy.isSupport(new Object[]{year}, this, changeQuickRedirect, false, 18545, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{year}, this, changeQuickRedirect, false, 18545, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // The selected string goes to both the label and fundArrivalDate, so the
                        // text offered on reopening and the date submitted stay equal.
                        tvMonth.setText(year);
                        fundArrivalDate = year;
                    }
                }, "1980-01-01", endDate);
        pickerDialog.showSpecificTime(false);
        // Opens on the previous choice when tvMonth has text, otherwise on today.
        pickerDialog.show(CommonUtils.isEmptyString(curDate) ? endDate : curDate);
    }

    /**
     * Every close path goes through here, including the exit button and a successful submit. All
     * of them therefore use no enter animation and activity_close_exit as the exit animation.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18533, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18533, null, Void.TYPE);
            return;
        }
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_exit);
    }
}
