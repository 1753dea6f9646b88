/*
 * Collects one worker's identity card data, photos, work assignment and attendance settings, then
 * creates or updates that person's identity record on the server. initParams reads the intent extras
 * and fills the form, in either add mode or edit mode. Click handlers open pickers and dialogs,
 * and their callbacks write the chosen values into shared fields (laborCompany, group,
 * projectDepartmentId, attendanceRule, the area adapter). On commit, validateInput must run first
 * because it derives birthday, startValidDate and endValidDate. uploadImagesAndSubmit then uploads
 * any local photos on an IO thread, stores the resulting URLs, and posts the add or edit request
 * built from the form and those fields.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.AreaAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.dialog.StringListDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.IcdInfo;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.wisdomsite.AreaBean;
import com.valsario.jianyitong.model.wisdomsite.IdentitiesDataList;
import com.valsario.jianyitong.model.wisdomsite.SelectAllLaborcoMpanyModel;
import com.valsario.jianyitong.model.wisdomsite.SelectAttendanceRuleModel;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectareaListModel;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.model.wisdomsite.UploadImgModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.network.ModelResponseTransformer;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.PeopleHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.SelectAttendanceRuleActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

import okhttp3.Response;

/**
 * Form screen used for both adding and editing a person. The is_add intent extra decides which
 * endpoint is used, and whether initial values come from IdentitiesData or only from the optional
 * IcdInfo.
 */
public class AuthenticationWorkInfoCommitActivity extends BaseFragmentActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.mSelectFileGridView)
    SelectFileGridView mSelectFileGridView;

    @BindView(R.id.mHeadImgGridView)
    SelectFileGridView mHeadImgGridView;

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;

    @BindView(R.id.edit_name)
    ContainsEmojiEditText editName;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.edit_ethnic)
    ContainsEmojiEditText editEthnic;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.edit_idNumber)
    ContainsEmojiEditText editIdNumber;

    @BindView(R.id.edit_address)
    ContainsEmojiEditText editAddress;

    @BindView(R.id.edit_issueAuthority)
    ContainsEmojiEditText editIssueAuthority;

    @BindView(R.id.tv_card_date)
    TextView tvCardDate;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_attendance_area)
    TextView tvAttendanceArea;
    @BindView(R.id.tv_attendance_rule)
    TextView tvAttendanceRule;
    @BindView(R.id.tv_attendance_rule_content)
    TextView tvAttendanceRuleContent;

    @BindView(R.id.edit_phone)
    ContainsEmojiEditText editPhone;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rly_commit)
    RelativeLayout rlyCommit;

    @BindView(R.id.mAreaRecyclerView)
    RecyclerView mAreaRecyclerView;

    /**
     * True when creating a new identity (the intent default). False means edit mode, which sends
     * identityId to the update endpoint and locks the phone field.
     */
    private boolean isAdd;

    /**
     * Only set in edit mode from IdentitiesData. buildEditRequest sends it to name the record
     * being updated.
     */
    private int identityId;

    /**
     * Card data used to prefill the form. It is replaced by a fresh IcdInfo when the intent has
     * none, so the dialog callbacks that call its setters always have an object to write to.
     */
    private IcdInfo personInfo = new IcdInfo();
    /**
     * Final head image URL sent to the server. uploadImagesAndSubmit sets it inside the zip step,
     * and sets it to null when no head image path exists.
     */
    private String headImg;
    /**
     * Final collected photo URL sent to the server. It holds either the uploaded URL or the
     * already remote path, and is set inside the zip step before the request is built.
     */
    private String collectImg;

    //所选单位，
    private SelectAllLaborcoMpanyModel.LaborCompanyVOListBean laborCompany;

    //所选考勤组
    private StatisticsFragModel.GroupListBean group;

    private AreaAdapter areaAdapter;
    /**
     * Created on first use and reused afterwards, so its upper date bound stays the day of first
     * creation.
     */
    private DatePickerDialog2 datePickerDialog;
    private int projectId;
    /**
     * Built lazily once. Its initial values are taken from personInfo only at creation time.
     */
    private SelectValidityDialog validityDialog;
    /**
     * Built lazily once with projectId, so later openings reuse the same dialog and its loaded
     * state.
     */
    private SelectUnitDialog unitDialog;
    private String projectName;
    /**
     * Cache of the project's areas. It stays null until the first successful fetch, and every
     * later area selection reuses the same list and only resets its select flags.
     */
    private List<SelectProjectareaListModel.ProjectAreasBean> projectAreas;
    /**
     * Department id sent as projectDepartmentId. In edit mode it comes from IdentitiesData, and
     * afterwards from the chosen group.
     */
    private int projectDepartmentId;
    /**
     * Selected rule. Id -1 means all-day attendance, 0 means no attendance needed, and any other
     * id is a named rule. It is sent as ifAttendanceRequired 1, 0 or 2 respectively. It may be
     * null in edit mode until loadAttendanceRule returns.
     */
    private SelectAttendanceRuleModel.AttendanceRulesBean attendanceRule;

    /**
     * Millisecond timestamps filled by validateInput just before submit. Both request builders
     * read them, so they are only valid after a successful validation.
     */
    private long birthday, startValidDate, endValidDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_work_info_commit);

        // Views must be bound before initParams, because initParams writes text and configs into them.
        ButterKnife.bind(this);
        initParams();
    }

    private void initParams() {
        Intent intent = getIntent();
        // May be null. That case is handled after the mode-specific setup, where either the form
        // is filled from it or an empty IcdInfo replaces it.
        personInfo = (IcdInfo) intent.getSerializableExtra("serializable_data");
        projectId = intent.getIntExtra("projectId", 0);
        String headImgUrl = intent.getStringExtra("head_img_url");
        isAdd = intent.getBooleanExtra("is_add", true);
        projectName = intent.getStringExtra("projectName");
        String cardImg = null;
        List<AreaBean> areas = new ArrayList<>();
        // In add mode, the rule defaults to id -1, so the form starts on all-day attendance and
        // validation of the rule always passes.
        if (isAdd) {
            attendanceRule = new SelectAttendanceRuleModel.AttendanceRulesBean();
            attendanceRule.setAttendanceRuleId(-1);
            refreshAttendanceRuleView();
        } else {
            // Edit mode requires this extra. Its collect image and head image replace any
            // head_img_url extra, and its values seed the unit, group, phone, areas and rule.
            IdentitiesDataList.Data.IdentitiesData identitiesData =
                    (IdentitiesDataList.Data.IdentitiesData) intent.getSerializableExtra("IdentitiesData");
            cardImg = identitiesData.getCollectImg();
            identityId = identitiesData.getId();
            headImgUrl = identitiesData.getHeadImg();

            // A minimal company bean is rebuilt from the record, using the company id as its
            // projectDepartmentId. This lets showGroupPicker query groups without opening the unit
            // picker first.
            laborCompany = new SelectAllLaborcoMpanyModel.LaborCompanyVOListBean();
            laborCompany.setProjectDepartmentId(identitiesData.getCompanyId());
            laborCompany.setProjectDepartmentName(identitiesData.getProjectDepartmentName());

            //编辑时手机号不可修改
            editPhone.setInputType(InputType.TYPE_NULL);
            //所选单位
            projectDepartmentId = identitiesData.getProjectDepartmentId();
            tvUnit.setText(laborCompany.getProjectDepartmentName());
            //所选考勤组
            String groupText = laborCompany.getProjectDepartmentName() + "-" + identitiesData.getJob();
            tvGroup.setText(groupText);
            //手机号
            editPhone.setText(identitiesData.getMobile());

            // Converts the record's areas into adapter rows. A null list leaves the area list
            // empty.
            List<IdentitiesDataList.Data.ProjectAreaBean> projectAreaList = identitiesData.getProjectAreaList();
            if (projectAreaList != null) {
                for (IdentitiesDataList.Data.ProjectAreaBean area : projectAreaList) {
                    areas.add(new AreaBean(area.getProjectAreaId(), area.getProjectAreaName()));
                }
            }
            // Flag values 0 and 1 map to the local pseudo rules 0 (no attendance) and -1
            // (all-day). Any other value means a named rule whose details must be fetched by id.
            if (identitiesData.getIfAttendanceRequired() == 0 || identitiesData.getIfAttendanceRequired() == 1) {
                attendanceRule = new SelectAttendanceRuleModel.AttendanceRulesBean();
                attendanceRule.setAttendanceRuleId(identitiesData.getIfAttendanceRequired() == 0 ? 0 : -1);
                refreshAttendanceRuleView();
            } else {
                final int attendanceRuleId = identitiesData.getAttendanceRuleId();
                loadAttendanceRule(attendanceRuleId);
            }
        }
        tvProjectName.setText(projectName);

        // Card data is applied after the mode-specific fields, so it only fills the identity
        // fields (name, gender, ethnic, birthday, id number, address, authority, validity).
        if (personInfo != null) fillFromPersonInfo();
        else personInfo = new IcdInfo();

        // Card image in add mode is always null, giving an empty picker. In edit mode it shows the
        // existing remote photo.
        setupCardImage(cardImg);
        setupHeadImage(headImgUrl);
        setupAreaList(areas);


        // The title reads "Add person" or "Edit person" depending on isAdd. The back icon simply
        // finishes the screen.
        mTitleView.setTitleWithLeftIcon(isAdd ? "添加人员" : "编辑人员", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches one rule by project and id asynchronously. Until onNext arrives, attendanceRule
     * remains null, so submitting earlier fails validation with the "select attendance rule"
     * message.
     */
    private void loadAttendanceRule(final int attendanceRuleId) {
        AttendanceRuleRepository.loadAttendanceRule(projectId, attendanceRuleId)
                .subscribe(new BaseLoadingObserver<SelectAttendanceRuleModel.AttendanceRulesBean>(this, false) {
                    @Override
                    public void onNext(SelectAttendanceRuleModel.AttendanceRulesBean rulesBean) {
                        attendanceRule = rulesBean;
                        refreshAttendanceRuleView();
                    }
                });
    }

    /**
     * Configures the collected photo grid to hold at most one file. It is pre-populated with the
     * existing URL, if any, wrapped as a FileBean named after the URL's file name.
     */
    private void setupCardImage(String cardImg) {

        List<FileBean> images = new ArrayList<>();
        // The emptiness check keeps a null or blank URL from producing a broken placeholder entry.
        if (!CommonUtils.isEmptyOrNull(cardImg))
            images.add(new FileBean(FileUtil.getFileName(cardImg), cardImg));
        // 单选
        mSelectFileGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setMultiSelect(true)
                .setMaxCount(1)
                .setFiles(images)
                .setLayoutRes(R.layout.layout_general_add_img1)
                .setSpanCount(1));
        mSelectFileGridView.createPickerWithSize(
                6, 7
        );
    }

    /**
     * Same single-file setup as the collected photo grid, but for the identity card head image. It
     * is seeded from the intent URL or the edit record.
     */
    private void setupHeadImage(String headImg) {
        List<FileBean> images = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(headImg))
            images.add(new FileBean(FileUtil.getFileName(headImg), headImg));
        // 单选
        mHeadImgGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setSignable(true)
                .setMultiSelect(true)
                .setMaxCount(1)
                .setFiles(images)
                .setLayoutRes(R.layout.layout_general_add_img1)
                .setSpanCount(1));
        mHeadImgGridView.createPickerWithSize(
                56, 57
        );
    }

    /**
     * Disabling nested scrolling lets the list scroll with its parent instead of independently.
     */
    private void setupAreaList(List<AreaBean> areas) {
        mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAreaRecyclerView.setNestedScrollingEnabled(false);
        areaAdapter = new AreaAdapter(areas,true);
        mAreaRecyclerView.setAdapter(areaAdapter);
        // Any child-view click on a row removes that area, so the adapter data is always exactly
        // the areas that will be submitted.
        areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                areaAdapter.remove(position);
            }
        });
    }

    /**
     * Both photo grids receive every result first, so they can handle their own picker results.
     * The codes 10 and 11 below are reserved for area and rule selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data);
        mHeadImgGridView.onActivityResult(requestCode, resultCode, data);
        // The returned list is the full project list with select flags,
        // and only the flagged entries replace the adapter's data.
        if (requestCode == 10 && resultCode == RESULT_OK) {//选择区域回调
            List<SelectProjectareaListModel.ProjectAreasBean> areas =
                    (List<SelectProjectareaListModel.ProjectAreasBean>) data.getSerializableExtra("serializable_data");
            List<AreaBean> beans = new ArrayList<>();
            for (SelectProjectareaListModel.ProjectAreasBean bean : areas) {
                if (bean.isSelect()) {
                    beans.add(new AreaBean(bean.getProjectAreaId(), bean.getProjectAreaName()));
                }
            }
            areaAdapter.setNewData(beans);
        } else if (requestCode == 11 && resultCode == RESULT_OK) {//选择考勤规则
            SelectAttendanceRuleModel.AttendanceRulesBean selectedRule =
                    (SelectAttendanceRuleModel.AttendanceRulesBean) data.getSerializableExtra("serializable_data");
            if (selectedRule != null) {
                attendanceRule = selectedRule;
                refreshAttendanceRuleView();
            }
        }
    }

    /**
     * Requires attendanceRule to be non-null. The pseudo ids -1 and 0 use fixed labels, and real
     * rules show their own name and appended description text.
     */
    private void refreshAttendanceRuleView() {
        switch (attendanceRule.getAttendanceRuleId()) {
            case -1:
                tvAttendanceRule.setText("全天考勤");
                tvAttendanceRuleContent.setVisibility(View.VISIBLE);
                tvAttendanceRuleContent.setText("记录每天最早进场时间，最晚出场时间");
                break;
            case 0:
                tvAttendanceRule.setText("无需考勤");
                tvAttendanceRuleContent.setVisibility(View.GONE);
                break;
            default:
                tvAttendanceRule.setText(attendanceRule.getAttendanceRuleName());
                tvAttendanceRuleContent.setVisibility(View.VISIBLE);
                tvAttendanceRuleContent.setText(attendanceRule.getAppendStr());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mSelectFileGridView.unregisterPhotoReceiver();
        mHeadImgGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    /**
     * One ButterKnife handler serves every selectable row and the commit button, dispatching on
     * the view id.
     */
    @OnClick({R.id.lly_attendance_area,
            R.id.lly_card_date,
            R.id.lly_unit,
            R.id.lly_group,
            R.id.tv_commit,
            R.id.lly_attendance_rule,
            R.id.lly_gender,
            R.id.lly_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Validation must succeed first, both to block incomplete forms and because it
                // computes the date timestamps the request builders send.
                if (validateInput()) {
                    uploadImagesAndSubmit();
                }
                break;
            case R.id.lly_gender:
                showGenderPicker();
                break;
            case R.id.lly_unit:
                showUnitPicker();
                break;
            case R.id.lly_attendance_rule:
                Intent intent = new Intent(this, SelectAttendanceRuleActivity.class);
                intent.putExtra("projectId", projectId);
                // Passing the current rule lets the rule picker start on it. The result comes back
                // through request code 11.
                if (attendanceRule != null) intent.putExtra("serializable_data", attendanceRule);
                startActivityForResult(intent, 11);
                break;
            case R.id.lly_group:
                showGroupPicker();
                break;
            case R.id.lly_date:
                showDatePicker();
                break;
            case R.id.lly_card_date:
                showValidityPicker();
                break;
            case R.id.lly_attendance_area:
                showAreaPicker();
                break;
        }
    }

    /**
     * The first call posts for up to 2000 areas in a single page and caches them. Later calls skip
     * the network and go straight to the selection screen.
     */
    private void showAreaPicker() {
        if (projectAreas == null) {
            OkGo.<SelectProjectareaListModel>post(ApiEndpoints.projectAreaListUrl)
                    .params("projectId", projectId)
                    .params("pageIndex", 1)
                    .params("pageSize", 2000)
                    .execute(new CustomJsonCallBack<SelectProjectareaListModel>(this, true) {
                        @Override
                        public void showError(String message, String code) {
                            showPromptToast(message);
                        }

                        @Override
                        public void onDataReceived(SelectProjectareaListModel responseModel) {
                            // A null area list from the server is replaced by an empty one, so the
                            // cache counts as loaded and no refetch happens.
                            projectAreas = responseModel.getProjectAreas();
                            if (projectAreas == null) {
                                projectAreas = new ArrayList<>();
                            }
                            showAreaSelection();
                        }
                    });
        } else {
            showAreaSelection();
        }
    }

    /**
     * Rebuilds select flags from the adapter every time, so removals done in the list are
     * reflected in the picker. For example, if the adapter holds areas 3 and 5, only the project
     * entries with those ids are flagged true.
     */
    private void showAreaSelection() {
        for (SelectProjectareaListModel.ProjectAreasBean projectArea : projectAreas) {
            projectArea.setSelect(false);
        }
        List<AreaBean> selectedAreas = areaAdapter.getData();
        for (AreaBean area : selectedAreas) {
            for (SelectProjectareaListModel.ProjectAreasBean projectArea : projectAreas) {
                if (area.getAreaId() == projectArea.getProjectAreaId()) {
                    projectArea.setSelect(true);
                }
            }
        }

        // The whole cached list, flags included, is sent as a Serializable extra. The result
        // returns through request code 10.
        Intent intent = new Intent(this, SelectAreaActivity.class);
        intent.putExtra("serializable_data", (Serializable) projectAreas);
        startActivityForResult(intent, 10);
    }

    /**
     * The dialog reports a start date, an end date and a long-term flag in yyyy-MM-dd form. The
     * callback stores them in personInfo as yyyyMMdd, or as the long-term marker, and shows
     * "start至end" in the field.
     */
    private void showValidityPicker() {
        if (validityDialog == null) {
            validityDialog = new SelectValidityDialog(this, new SelectValidityDialog.OnValidityChangedListener() {
                @Override
                public void onValidityChosen(boolean isLongTerm, String start, String end) {
                    // populate personInfo validity
                    personInfo.setSignDate(CommonUtils.reformatDate(start, "yyyy-MM-dd", "yyyyMMdd"));
                    // For a long-term card, the long-term marker replaces the end date both in
                    // storage and in the displayed text, which validateInput later detects after
                    // splitting on 至.
                    if (isLongTerm) {
                        personInfo.setExpiryDate("长期");
                        end = personInfo.getExpiryDate();
                    } else {
                        personInfo.setExpiryDate(CommonUtils.reformatDate(end, "yyyy-MM-dd", "yyyyMMdd"));
                    }

                    // update UI
                    String date = CommonUtils.reformatDate(personInfo.getSignDate(), "yyyyMMdd", "yyyy-MM-dd") + "至" + end;
                    // The field shows the start date converted back to yyyy-MM-dd, then 至, then
                    // either the yyyy-MM-dd end date from the dialog or the long-term marker.
                    tvCardDate.setText(date);
                }
            });

            // Only preloads when both dates exist in personInfo. For a long-term card the current
            // time is passed as the end, since no real end date exists.
            if (!CommonUtils.isEmptyOrNull(personInfo.getSignDate())
                    && !CommonUtils.isEmptyOrNull(personInfo.getExpiryDate())) {
                boolean isLongTerm = personInfo.getExpiryDate().equals("长期");
                long validStart = CommonUtils.parseToMillis(personInfo.getSignDate(), "yyyyMMdd");
                long validEnd = isLongTerm ?
                        new Date().getTime() :
                        CommonUtils.parseToMillis(personInfo.getExpiryDate(), "yyyyMMdd");
                validityDialog.setInitialValues(validStart, validEnd, isLongTerm);
            }
        }
        validityDialog.show();
    }

    /**
     * Choosing a unit also clears the group text and bean. Groups are fetched per company, so
     * validateInput then forces a new group choice.
     */
    private void showUnitPicker() {
        if (unitDialog == null) {
            unitDialog = new SelectUnitDialog(this, projectId, new SelectUnitDialog.OnUnitSelectedListener() {
                @Override
                public void onSelected(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean) {
                    laborCompany = bean;
                    tvUnit.setText(laborCompany.getProjectDepartmentName());
                    // 刷新所选考勤组
                    tvGroup.setText("");
                    group = null;
                }
            });
        }
        unitDialog.show();
    }

    /**
     * A group list can only be fetched once a company is known, either picked or seeded in edit
     * mode. Otherwise a toast asks for the unit first.
     */
    private void showGroupPicker() {
        if (laborCompany == null) {
            showSuccessToast("请先选择单位");
            return;
        }

        // Groups are fetched fresh on every tap, filtered by project and the company's
        // projectDepartmentId.
        OkGo.<StatisticsFragModel>post(ApiEndpoints.allGroupUrl)
                .tag(this)
                .params("projectId", projectId)
                .params("laborCompanyId", laborCompany.getProjectDepartmentId())
                .execute(new CustomJsonCallBack<StatisticsFragModel>(this, false) {
                    @Override
                    public void showError(String message, String code) {
                        showPromptToast(message);
                    }

                    @Override
                    public void onDataReceived(StatisticsFragModel responseModel) {
                        handleGroups(responseModel);
                    }
                });

    }

    /**
     * Builds display names as parent department, a dash, then department. The dialog is
     * preselected on the currently chosen group, matched by department id, and falls back to index
     * 0.
     */
    private void handleGroups(StatisticsFragModel responseModel) {
        final List<StatisticsFragModel.GroupListBean> list = responseModel.getGroupList();
        ArrayList<String> groupNames = new ArrayList<>();

        int selectedIndex = 0;

        for (int i = 0; i < list.size(); i++) {
            // When several entries share the same id, the last match wins, because the loop keeps
            // overwriting selectedIndex.
            if (group != null && group.getProjectDepartmentId() == list.get(i).getProjectDepartmentId()) {
                selectedIndex = i;
            }
            groupNames.add(list.get(i).getParentProjectDepartmentName() + "-" + list.get(i).getProjectDepartmentName());
        }

        new StringListDialog(this, groupNames, selectedIndex, new StringListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String content, int index) {
                // Picking a group also sets projectDepartmentId, which is the department id
                // actually submitted.
                group = list.get(index);
                projectDepartmentId = group.getProjectDepartmentId();
                tvGroup.setText(content);
            }
        }).show();
    }

    /**
     * The dialog starts on the second option when the current text ends with 女 (female), and on
     * the first otherwise. The choice is written to both personInfo and the label.
     */
    private void showGenderPicker() {
        ArrayList<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        new StringListDialog(this,
                genders,
                tvGender.getText().toString().endsWith("女") ? 1 : 0,
                new StringListDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String content, int index) {
                personInfo.setGender(content);
                tvGender.setText(content);
            }
        }).show();
    }

    /**
     * Allows dates from 1900-01-01 up to today. The dialog opens on the field's current date when
     * present, otherwise on today.
     */
    private void showDatePicker() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String curDate = tvDate.getText().toString();
        if (!CommonUtils.isEmptyOrNull(curDate)) {
            curDate = CommonUtils.reformatDate(curDate, "yyyy-MM-dd", "yyyy-MM-dd");
        }

        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog2(this,
                    new DatePickerDialog2.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String date) {
                            tvDate.setText(date);
                        }
                    }, "1900-01-01 00:00", today);
            // Only the date part is chosen, so the time columns are hidden once at creation.
            datePickerDialog.showSpecificTime(false);
        }
        // Blank text falls back to today, so the picker always gets a concrete starting date.
        datePickerDialog.show(!CommonUtils.isEmptyOrNull(curDate) ? curDate : today);
    }

    /**
     * Checks the fields in on-screen order and toasts the first missing one. On success it also
     * converts the birthday and validity texts into the millisecond fields used by both request
     * builders.
     */
    private boolean validateInput() {
        if (CommonUtils.isEmptyOrNull(editName.getText().toString())) {
            showSuccessToast("请输入姓名");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(tvGender.getText().toString())) {
            showSuccessToast("请选择性别");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(editEthnic.getText().toString())) {
            showSuccessToast("请选择民族");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(tvDate.getText().toString())) {
            showSuccessToast("请选择出生日期");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(editIdNumber.getText().toString())) {
            showSuccessToast("请输入身份证号码");
            return false;
        }
        if (!IdCardValidator.isValid(editIdNumber.getText().toString())) {
            showSuccessToast("请输入正确的身份证号码");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(editAddress.getText().toString())) {
            showSuccessToast("请输入地址");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(editIssueAuthority.getText().toString())) {
            showSuccessToast("请输入发证机关");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(tvCardDate.getText().toString())) {
            showSuccessToast("请选择证件有效期");
            return false;
        }
        // The two photo grids are checked by their selected file count, and at least one file is
        // required in each.
        if (mSelectFileGridView.getSelectAllFileBean().size() == 0) {
            showSuccessToast("请添加照片采集");
            return false;
        }
        if (mHeadImgGridView.getSelectAllFileBean().size() == 0) {
            showSuccessToast("请添加身份证头像");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(tvUnit.getText().toString())) {
            showSuccessToast("请选择单位");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(tvGroup.getText().toString())) {
            showSuccessToast("请选择班组");
            return false;
        }
        if (areaAdapter.getData().size() == 0) {
            showSuccessToast("请选择考勤区域");
            return false;
        }
        // Null here means a rule is still loading in edit mode. Add mode always has the -1
        // default.
        if (attendanceRule == null) {
            showSuccessToast("请选择考勤规则");
            return false;
        }
        if (CommonUtils.isEmptyOrNull(editPhone.getText().toString())) {
            showSuccessToast("请输入电话号码");
            return false;
        }
        // The phone check shows its own toast, so no extra message is needed here.
        if (!checkPhone(editPhone.getText().toString(), true)) {
            return false;
        }

        // Birthday text must be in yyyy-MM-dd form, as written by fillFromPersonInfo.
        birthday = CommonUtils.parseToMillis(tvDate.getText().toString(), "yyyy-MM-dd");
        // The validity text is always built as start, 至, end by this class, so splitting on 至
        // yields the start date at index 0 and the end part at index 1.
        String[] dates = tvCardDate.getText().toString().split("至");
        startValidDate = CommonUtils.parseToMillis(dates[0], "yyyy-MM-dd");
        // A long-term card has no end date, so the fixed far-future timestamp in the code is sent
        // instead. A dated card uses the yyyyMMdd expiry stored in personInfo.
        if (dates[1].equals("长期")) {//有效期只要结束日期和长期两种，存储格式不同
            endValidDate = CommonUtils.parseToMillis("9999-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        } else {
            endValidDate = CommonUtils.parseToMillis(personInfo.getExpiryDate(), "yyyyMMdd");
        }
        return true;
    }

    /**
     * Requires exactly 11 digits: a leading 1, then one of 3, 4, 5, 6, 7, 8 or 9, then nine more
     * digits. For example, 13 followed by nine digits passes, while a number starting 12, or one
     * only 10 digits long, fails.
     */
    private boolean checkPhone(String phone, boolean showToast) {

        if (!phone.matches("^1([3456789])\\d{9}$")) {
            if (showToast)
                showSuccessToast("请输入正确的电话号码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Photos that are already http URLs are reused as they are. Local files are compressed and
     * uploaded first, both images are resolved in parallel, and only then is the add or edit
     * request sent.
     */
    private void uploadImagesAndSubmit() {
        List<String> cardImageList = new ArrayList<>();
        // validateInput guarantees this grid holds one selection, so index 0 is read without a
        // size check.
        String selectAllFilePath = mSelectFileGridView.getSelectAllFilePath().get(0);
        // A path that does not start with http is treated as a local file and queued for upload.
        if (!selectAllFilePath.startsWith("http")) cardImageList.add(selectAllFilePath);

        List<String> headImageList = new ArrayList<>();
        String headFilePath = null;
        // The head image is guarded by a size check. Without a selection it resolves to an empty
        // string, which later becomes a null headImg.
        if (mHeadImgGridView.getSelectAllFilePath().size() > 0) {
            headFilePath = mHeadImgGridView.getSelectAllFilePath().get(0);
            if (!headFilePath.startsWith("http")) headImageList.add(headFilePath);
        }

        // 本地图片先压缩上传，已是网络地址的直接使用
        Observable<String> cardImages = cardImageList.size() > 0
                ? Observable.just(cardImageList)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> files) throws Exception {
                        // Luban compresses the local images synchronously, leaving files under 100
                        // KB uncompressed, before upload.
                        return Luban.with(AuthenticationWorkInfoCommitActivity.this).load(files)
                                .ignoreBy(100).get();
                    }
                })
                .map(new Function<List<File>, Response>() {
                    @Override
                    public Response apply(List<File> files) throws Exception {
                        // A blocking execute() call, which works here because the chain is
                        // subscribed on the IO scheduler.
                        return OkGo.<String>post(ApiEndpoints.uploadImagesUrl)
                                .tag(this)
                                .addFileParams("files", files).execute();
                    }
                })
                .compose(new ModelResponseTransformer<UploadImgModel>(UploadImgModel.class))
                .map(new Function<UploadImgModel, String>() {
                    @Override
                    public String apply(UploadImgModel uploadImgModel) throws Exception {
                        // The server returns a list of uploaded files. Only the first URL is used,
                        // since each grid allows one image.
                        return uploadImgModel.getData().get(0).getUrl();
                    }
                })
                : Observable.just(selectAllFilePath);
        // Same compress-upload-extract pipeline as the collected photo, applied to the head image.
        // It falls back to the existing path or an empty string.
        Observable<String> headImages = headImageList.size() > 0
                ? Observable.just(headImageList)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> files) throws Exception {
                        return Luban.with(AuthenticationWorkInfoCommitActivity.this)
                                .load(files).ignoreBy(100).get();
                    }
                })
                .map(new Function<List<File>, Response>() {
                    @Override
                    public Response apply(List<File> files) throws Exception {
                        return OkGo.<String>post(ApiEndpoints.uploadImagesUrl)
                                .tag(this)
                                .addFileParams("files", files).execute();
                    }
                })
                .compose(new ModelResponseTransformer<UploadImgModel>(UploadImgModel.class))
                .map(new Function<UploadImgModel, String>() {
                    @Override
                    public String apply(UploadImgModel uploadImgModel) throws Exception {
                        return uploadImgModel.getData().get(0).getUrl();
                    }
                })
                : Observable.just(headFilePath == null ? "" : headFilePath);

        // zip waits for both image sources to emit one URL each, stores them in collectImg and
        // headImg, and emits a dummy value that only triggers the request step.
        Observable.zip(cardImages, headImages, new BiFunction<String, String, String>() {
            @Override
            public String apply(String images1, String images2) throws Exception {
                collectImg = images1;
                // An empty head image URL is stored as null rather than an empty string.
                if (CommonUtils.isEmptyOrNull(images2)) {
                    headImg = null;
                } else {
                    headImg = images2;
                }
                return "";
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Response>() {
                    @Override
                    public Response apply(String s) throws Exception {
                        // Runs on an IO thread, reading the stored image URLs, the computed
                        // timestamps and the current view texts to build a blocking POST.
                        if (isAdd) {
                            return buildAddRequest();
                        } else {
                            return buildEditRequest();
                        }
                    }
                })
                .compose(new ModelResponseTransformer<BaseResultModel>(BaseResultModel.class))
                .subscribe(new BaseLoadingObserver<BaseResultModel>(this, true) {
                    @Override
                    public void onNext(BaseResultModel baseResultModel) {
                        // Broadcasts the person list action so listening screens can refresh, then
                        // shows a success toast.
                        sendBroadcast(new Intent("com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.person"));
                        showInfoToast(isAdd ? "添加成功！" : "保存成功！");
                        // return to home page
                        Intent intent = new Intent(AuthenticationWorkInfoCommitActivity.this, PeopleHomeActivity.class);
                        // Returns to PeopleHomeActivity with the same project and its first tab.
                        // CLEAR_TOP with SINGLE_TOP reuses an existing instance and finishes the
                        // screens above it.
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectName", projectName);
                        intent.putExtra("CurrentItem", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Posts a new identity. Area ids and attendance settings go into a separate HttpParams that is
     * merged into the request after the personal fields.
     */
    private Response buildAddRequest() throws Exception {

        HttpParams params = new HttpParams();

        // Passing false means repeated keys are appended, not replaced. For example, areas 3 and 5
        // produce two projectAreaIdList values.
        for (AreaBean area : areaAdapter.getData()) {
            params.put("projectAreaIdList", area.getAreaId(), false);
        }
        // Maps the local rule id to the server flag: 0 gives 0, -1 gives 1, and any real id gives
        // 2, with attendanceRuleId also sent.
        if (attendanceRule.getAttendanceRuleId() == 0) {
            params.put("ifAttendanceRequired", 0);
        } else if (attendanceRule.getAttendanceRuleId() == -1) {
            params.put("ifAttendanceRequired", 1);
        } else {
            params.put("ifAttendanceRequired", 2);
            //考勤规则Id
            params.put("attendanceRuleId", attendanceRule.getAttendanceRuleId());
        }
        // sex is sent as 1 when the label is 男 (male) and 2 otherwise. The dates are sent as the
        // millisecond values from validateInput.
        Response execute = OkGo.<String>post(ApiEndpoints.identityUrl)
                .tag(this)
                .params("projectId", projectId)
                .params("projectDepartmentId", projectDepartmentId)
                .params("collectImg", collectImg)
                .params("headImg", headImg)
                .params("sex", tvGender.getText().toString().equals("男") ? 1 : 2)
                .params("nation", editEthnic.getText().toString())
                .params("identityName", editName.getText().toString())
                .params("identityCard", editIdNumber.getText().toString())
                .params("identityAddress", editAddress.getText().toString())
                .params("licenceIssuingAuthority", editIssueAuthority.getText().toString())
                .params("birthday", birthday)
                .params("startValidDate", startValidDate)
                .params("endValidDate", endValidDate)
                .params("mobile", editPhone.getText().toString())
                .params(params)
                .execute();
        return execute;
    }

    /**
     * Same fields and rule mapping as buildAddRequest. It adds identityId and posts to the update
     * endpoint instead.
     */
    private Response buildEditRequest() throws Exception {
        HttpParams params = new HttpParams();
        for (AreaBean area : areaAdapter.getData()) {
            params.put("projectAreaIdList", area.getAreaId(), false);
        }
        if (attendanceRule.getAttendanceRuleId() == 0) {
            params.put("ifAttendanceRequired", 0);
        } else if (attendanceRule.getAttendanceRuleId() == -1) {
            params.put("ifAttendanceRequired", 1);
        } else {
            params.put("ifAttendanceRequired", 2);
            //考勤规则Id
            params.put("attendanceRuleId", attendanceRule.getAttendanceRuleId());
        }
        Response execute = OkGo.<String>post(ApiEndpoints.identityUpdateUrl)
                .tag(this)
                .params("identityId", identityId)
                .params("projectId", projectId)
                .params("projectDepartmentId", projectDepartmentId)
                .params("collectImg", collectImg)
                .params("headImg", headImg)
                .params("sex", tvGender.getText().toString().equals("男") ? 1 : 2)
                .params("nation", editEthnic.getText().toString())
                .params("identityName", editName.getText().toString())
                .params("identityCard", editIdNumber.getText().toString())
                .params("identityAddress", editAddress.getText().toString())
                .params("licenceIssuingAuthority", editIssueAuthority.getText().toString())
                .params("birthday", birthday)
                .params("startValidDate", startValidDate)
                .params("endValidDate", endValidDate)
                .params("mobile", editPhone.getText().toString())
                .params(params)
                .execute();
        return execute;
    }

    /**
     * Copies the non-blank card fields into the form. Dates stored as yyyyMMdd are shown as
     * yyyy-MM-dd.
     */
    private void fillFromPersonInfo() {
        if (!CommonUtils.isBlank(personInfo.getName())) {
            editName.setText(personInfo.getName());
        }

        if (!CommonUtils.isBlank(personInfo.getGender())) {
            // Any gender other than exactly 男 or 女 is ignored, leaving the label blank so
            // validation forces a manual choice.
            if (personInfo.getGender().equals("男") || personInfo.getGender().equals("女")) {
                tvGender.setText(personInfo.getGender());
            }
        }

        if (!CommonUtils.isBlank(personInfo.getEthnic())) {
            editEthnic.setText(personInfo.getEthnic());
        }


        if (!CommonUtils.isBlank(personInfo.getBirthday())) {
            String birthday = CommonUtils.reformatDate(
                    personInfo.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
            tvDate.setText(birthday);
        }

        if (!CommonUtils.isBlank(personInfo.getIdNumber())) {
            editIdNumber.setText(personInfo.getIdNumber());
        }

        if (!CommonUtils.isBlank(personInfo.getAddress())) {
            editAddress.setText(personInfo.getAddress());
        }

        if (!CommonUtils.isBlank(personInfo.getIssueAuthority()))
            editIssueAuthority.setText(personInfo.getIssueAuthority());

        // Validity is shown only when both start and end exist. A long-term marker is shown as it
        // is, without date reformatting.
        if (!CommonUtils.isBlank(personInfo.getSignDate()) &&
                !CommonUtils.isBlank(personInfo.getExpiryDate())) {
            String endDate = personInfo.getExpiryDate().equals("长期")
                    ? personInfo.getExpiryDate()
                    : CommonUtils.reformatDate(personInfo.getExpiryDate(), "yyyyMMdd", "yyyy-MM-dd");
            String date = CommonUtils.reformatDate(personInfo.getSignDate(), "yyyyMMdd", "yyyy-MM-dd") + "至" + endDate;
            tvCardDate.setText(date);
        }
    }

}
