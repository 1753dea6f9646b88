/*
 * Drives a form for posting a labor recruitment and sends it to the server. The user picks a
 * company, then a project for that company, then work type, team and unit. All of these come from
 * network calls and bottom-sheet dialogs. Each choice is stored as a TextView's text, with its id
 * in the view's tag. The work type, team and unit lists are fetched once and cached in
 * companyDialogModel. Radio buttons write string codes into fields. submitRecruit checks every
 * field in order, builds a RecruitmentDetialModel, serializes it with Gson and posts it, then
 * finishes with RESULT_OK.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.CompanyDialogModel;
import com.valsario.jianyitong.model.RecruitmentDetialModel;
import com.valsario.jianyitong.model.laborSystem.AddProjectImageModel;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.worker.SelectArrivalTimeDialog;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReleaseRecruitActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.unit_layout)
    RelativeLayout unit_layout;
    @BindView(R.id.unit_tv)
    TextView unit_tv;
    @BindView(R.id.unit_tv_tv)
    TextView unit_tv_tv;

    @BindView(R.id.add_project)
    TextView addprojecttv;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_back_clos)
    ImageView tvBackClos;

    @BindView(R.id.rd_group)
    RadioGroup rdGroup;

    @BindView(R.id.Casualworker_btn)
    RadioButton CasualworkerBtn;

    @BindView(R.id.time_btn)
    RadioButton timeBtn;

    @BindView(R.id.diangong)
    RadioButton diangong;

    @BindView(R.id.baogong)
    RadioButton baogong;

    @BindView(R.id.addressDetail_tv)
    TextView addressDetailTv;
    @BindView(R.id.buildScale_tv)
    TextView buildScaleTv;
    @BindView(R.id.estimate_tv)
    TextView estimateTv;
    @BindView(R.id.recruitComment_tv)
    EditText recruitComment_tv;
    @BindView(R.id.night_shift_layout)
    RelativeLayout nightShiftLayout;

    @BindView(R.id.TypeofworkLayout)
    RelativeLayout TypeofworkLayout;

    @BindView(R.id.project_name)
    RelativeLayout projectName;

    @BindView(R.id.project_name_textview)
    TextView projectNameTextview;


    @BindView(R.id.workTypeName_tv)
    TextView workTypeNameTv;

    @BindView(R.id.recruitNumber_edt)
    EditText recruitNumberEdt;

    @BindView(R.id.skill_requirements_layout)
    RelativeLayout skillRequirementsLayout;

    @BindView(R.id.skill_requirements_name)
    TextView skillRequirementsName;

    @BindView(R.id.team_name_tv)
    TextView teamNameTv;

    @BindView(R.id.theteam)
    RelativeLayout theteam;

    @BindView(R.id.LatestArrivalTimelayout)
    RelativeLayout LatestArrivalTimelayout;

    @BindView(R.id.LatestArrivalTime_tv)
    TextView LatestArrivalTime_tv;

    @BindView(R.id.ifRoomBoard_yes)
    RadioButton ifRoomBoardYes;

    @BindView(R.id.ifRoomBoard_no)
    RadioButton ifRoomBoardNo;

    @BindView(R.id.ifApplyTravel_yes)
    RadioButton ifApplyTravelYes;

    @BindView(R.id.ifApplyTravel_no)
    RadioButton ifApplyTravelNo;
    @BindView(R.id.commpany_tv)
    TextView commpanyTv;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;

    @BindView(R.id.NightPriceAmplification_tv)
    EditText NightPriceAmplificationTv;
    @BindView(R.id.release_view)
    CardView releaseView;
    @BindView(R.id.unit_pic_tv)
    EditTextDecimalAddUnit unitPicTv;
    @BindView(R.id.Estimate_layout)
    RelativeLayout EstimateLayout;

    @BindView(R.id.estimatedWorkload_edt)
    EditText estimatedWorkloadEdt;
    /**
     * Set to "1" by Casualworker_btn and "2" by time_btn. It stays null until one of them is
     * tapped, and submitRecruit rejects that.
     */
    private String recruitType;
    /**
     * "1" or "0" from the yes/no radio buttons. It is null until one is tapped, which blocks
     * submission.
     */
    private String ifRoomBoard;
    /**
     * "1" or "0" from the travel yes/no radio buttons. It is null until one is tapped, which
     * blocks submission.
     */
    private String ifApplyTravel;
    /**
     * "1" is the diangong mode and "2" the baogong mode. It decides which extra fields
     * submitRecruit checks and sends. It starts at "1" to match the layout that showEstimateMode
     * sets up in onCreate.
     */
    private String priceType = "1";
    /**
     * Created on the first tap and then reused, so the dialog keeps its state between openings.
     */
    private StandardBottomDialog2 skillDialog;
    /**
     * Created on the first tap and reused. Its callback writes the chosen time through
     * setLatestArrivalTime.
     */
    private SelectArrivalTimeDialog arrivalTimeDialog;


    /**
     * Gathers the image entries from project-detail responses. Their attachment URLs are what
     * PhotoActivity receives.
     */
    private List<AddProjectImageModel.ImageItemListModel> imageItems = new ArrayList<>();
    /**
     * Caches the work type, team and unit lists for the chosen project; null means they have not
     * been fetched yet. loadTeamsThenShow requests only while this is null. loadTeamList replaces
     * its teamList with search results.
     */
    public CompanyDialogModel companyDialogModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent before StatusBarUtil paints it, so the colored bar lies
        // under the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blueone));
        setContentView(R.layout.release_recruit_activity);
        // Hides the soft keyboard 100 ms later, once the content view has been set, rather than
        // straight away in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInput();
            }
        }, 100);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. showEstimateMode and initViews touch bound fields, so they must come after it.
        ButterKnife.bind(this);
        showEstimateMode();
        initViews();
    }

    /**
     * Shows the day-rate layout: the night-shift row is visible and the estimated-workload row is
     * hidden. The baogong branch of onClick does the reverse.
     */
    private void showEstimateMode() {
        EstimateLayout.setVisibility(View.GONE);
        nightShiftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Single handler for every listener that initViews registers. Each case either updates a code
     * field or starts a load-and-pick flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These four actions need both a company and a project. loadTeamsThenShow and the
            // later dialogs read both views' tags. If baogong was tapped too early, the radio goes
            // back to diangong so the checked button still matches priceType, which is still "1".
            case R.id.baogong:
            case R.id.theteam:
            case R.id.unit_tv:
            case R.id.TypeofworkLayout:
                if (TextUtils.isEmpty(commpanyTv.getText().toString())) {
                    showLongToast("所属公司不能为空");
                    switch (view.getId()) {
                        case R.id.baogong:
                            diangong.setChecked(true);
                            break;
                    }
                    return;
                }
                if (TextUtils.isEmpty(projectNameTextview.getText().toString())) {
                    showLongToast("工程名称不能为空");
                    switch (view.getId()) {
                        case R.id.baogong:
                            diangong.setChecked(true);
                            break;
                    }
                    return;
                }
                // Both checks passed. The view id is now mapped to a type string, which
                // showDialogForType uses to choose the dialog.
                switch (view.getId()) {
                    case R.id.theteam:
                        loadTeamsThenShow("theteam");
                        break;
                    case R.id.TypeofworkLayout:
                        loadTeamsThenShow("workTypeList");
                        break;
                    case R.id.unit_tv:
                        loadTeamsThenShow("unitList");
                        break;
                    // Switches to priceType "2" and swaps the visible rows. The "baogong" type
                    // then falls through to showDialogForType's default branch, which fills in the
                    // first unit.
                    case R.id.baogong:
                        priceType = "2";
                        EstimateLayout.setVisibility(View.VISIBLE);
                        nightShiftLayout.setVisibility(View.GONE);
                        loadTeamsThenShow("baogong");
                        break;
                }
                break;
            // The project tag holds the project id, so a project must be chosen first. Building
            // and labor company roles open AddProjectImageActivity to add images. Every other role
            // only views them through openProjectDetail. The empty-project toast differs by role
            // in the same way.
            case R.id.add_project:
                if (TextUtils.isEmpty(projectNameTextview.getText().toString())) {
                    if (ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.BUILDING_COMPANY.getValue() ||
                            ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.LABOR_COMPANY.getValue()) {
                        showLongToast("工程名称为空不能添加项目详情");
                    } else {
                        showLongToast("工程名称为空不能查看项目详情");
                    }
                    return;
                }
                if (ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.BUILDING_COMPANY.getValue() ||
                        ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.LABOR_COMPANY.getValue()) {
                    Intent intent = new Intent(this, AddProjectImageActivity.class);
                    intent.putExtra("projectId", projectNameTextview.getTag().toString());
                    startActivity(intent);
                } else {
                    openProjectDetail();
                }
                break;
            case R.id.company_layout:
                loadCompanies();
                break;
            case R.id.project_name:
                loadProjects();
                break;
            // close opens the main screen before finishing. tv_back_clos only finishes, returning
            // to the previous screen.
            case R.id.close:
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.tv_back_clos:
                finish();
                break;
            // The radio buttons only record codes here. Nothing is checked until submitRecruit.
            case R.id.time_btn:
                recruitType = "2";
                break;
            case R.id.Casualworker_btn:
                recruitType = "1";
                break;

            case R.id.ifApplyTravel_yes:
                ifApplyTravel = "1";
                break;
            case R.id.ifApplyTravel_no:
                ifApplyTravel = "0";
                break;

            case R.id.ifRoomBoard_yes:
                ifRoomBoard = "1";
                break;
            case R.id.ifRoomBoard_no:
                ifRoomBoard = "0";
                break;
            // The first tap builds and shows the dialog inside showSkillDialog. Later taps re-show
            // that same instance.
            case R.id.skill_requirements_layout:
                if (skillDialog == null) {
                    showSkillDialog(skillRequirementsName);
                } else {
                    skillDialog.show();
                }
                break;
            // Back to day-rate pricing. The unit text is cleared and the price label reset to the
            // per-day form. submitRecruit sends a unit only for priceType "2", so the old unit tag
            // is never sent in this mode.
            case R.id.diangong:
                priceType = "1";
                unit_tv.setText("");
                unit_tv_tv.setText("元/天");
                showEstimateMode();
                break;
            // The dialog is built once with a callback that writes the picked time into
            // LatestArrivalTime_tv. It is re-shown on later taps.
            case R.id.LatestArrivalTimelayout:
                if (arrivalTimeDialog == null) {
                    arrivalTimeDialog = new SelectArrivalTimeDialog(ReleaseRecruitActivity.this, time -> setLatestArrivalTime(time));
                }
                arrivalTimeDialog.show();
                break;
            // Everything is checked and sent by submitRecruit. Nothing is validated as the user
            // fills the form.
            case R.id.release_view:
                submitRecruit();
                break;
        }
    }

    /**
     * Asks the server for the chosen project's images and opens them in PhotoActivity. The request
     * is tagged with this activity, so OkGo can cancel it by that tag.
     */
    private void openProjectDetail() {
        PostRequest<AddProjectImageModel> request = OkGo.<AddProjectImageModel>post(ContractorApi.projectDetailsUrl)
                .tag(this);
        request.params("projectId", projectNameTextview.getTag().toString());
        request.execute(new CustomJsonCallBack<AddProjectImageModel>(this, true) {
            @Override
            public void showError(String messge, String code) {
                ReleaseRecruitActivity.this.showPromptToast(messge);
            }

            @Override
            public void onDataReceived(AddProjectImageModel addProjectImageModel) {
                handleResponse(addProjectImageModel);
            }

            // Appends the attachment, canteen, environment and dormitory lists to imageItems in
            // that order, skipping any that are null. It then collects their URLs. For example,
            // two attachments and one canteen image give a list of three, with the first
            // attachment's URL as "ID". An empty list shows a toast instead.
            private void handleResponse(AddProjectImageModel addProjectImageModel) {
                imageItems.clear();
                if (addProjectImageModel.attachmentList != null) {
                    imageItems.addAll(addProjectImageModel.attachmentList);
                }
                if (addProjectImageModel.canteenList != null) {
                    imageItems.addAll(addProjectImageModel.canteenList);
                }
                if (addProjectImageModel.projectEnvironmentList != null) {
                    imageItems.addAll(addProjectImageModel.projectEnvironmentList);
                }
                if (addProjectImageModel.dormitoryList != null) {
                    imageItems.addAll(addProjectImageModel.dormitoryList);
                }
                List<String> list = new ArrayList<>();
                if (imageItems != null) {
                    for (AddProjectImageModel.ImageItemListModel bean : imageItems) {
                        list.add(bean.attachmentUrl);
                    }
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(ReleaseRecruitActivity.this, PhotoActivity.class);
                    // The variable is declared as List, which is not Serializable. The cast picks
                    // the Serializable overload of putExtra; the ArrayList behind it is
                    // serializable.
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("ID", list.get(0));
                    startActivity(intent);
                } else {
                    showShortToast("没有项目详情");

                }

            }
        });
    }

    /**
     * Fetches the projects of the company chosen in commpanyTv. The company id is that view's tag,
     * set by showCompanyDialog. TextUtils.isEmpty is true for both null and "", so no request is
     * sent before a company is picked.
     */
    private void loadProjects() {
        String companyId = (String) commpanyTv.getTag();
        if (TextUtils.isEmpty(companyId)) {
            showLongToast("请选择所属公司");
            return;
        }
        PostRequest<CompanyDialogModel> request = OkGo.<CompanyDialogModel>post(ContractorApi.checkUserTyAndBackToProjectAgainUrl)
                .params("companyId", companyId);
        request.execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {

            @Override
            public void showError(String messge, String code) {
                Toast.makeText(ReleaseRecruitActivity.this, messge, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(CompanyDialogModel companyDialogModel) {
                handleResponse(companyDialogModel);
            }

            private void handleResponse(CompanyDialogModel companyDialogModel) {
                showProjectDialog(projectNameTextview, "工程名称", companyDialogModel.projectList);
            }
        });
    }

    /**
     * Fetches the user's companies without parameters and shows them in a picker. Choosing one
     * clears any project picked earlier.
     */
    private void loadCompanies() {
        OkGo.<CompanyDialogModel>post(ContractorApi.checkUserTypeAndBackToCompanyUrl)
                .execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {
                    @Override
                    public void showError(String messge, String code) {
                        Toast.makeText(ReleaseRecruitActivity.this, messge, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataReceived(CompanyDialogModel companyDialogModel) {
                        handleResponse(companyDialogModel);
                    }

                    private void handleResponse(CompanyDialogModel companyDialogModel) {
                        showCompanyDialog(commpanyTv, "所属公司", companyDialogModel.companyList);
                    }
                });
    }

    // Loads work types, teams and units for the selected project once, then handles the requested type.
    private void loadTeamsThenShow(String type) {
        // The first call needs non-null project and company tags, because of the toString calls.
        // onClick checks both names before it gets here. The type string is captured and handled
        // once the response arrives.
        if (companyDialogModel == null) {
            PostRequest<CompanyDialogModel> request = OkGo.<CompanyDialogModel>post(ContractorApi.workTypeAndTeamAndUnitByInfoUrl)
                    .params("projectId", projectNameTextview.getTag().toString())
                    .params("companyId", commpanyTv.getTag().toString());
            request.execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {
                @Override
                public void showError(String messge, String code) {
                    Toast.makeText(ReleaseRecruitActivity.this, messge, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDataReceived(CompanyDialogModel companyDialogModel) {
                    handleResponse(companyDialogModel);
                }

                private void handleResponse(CompanyDialogModel model) {
                    // The cache must be filled before showDialogForType runs, because every branch
                    // there reads companyDialogModel.
                    ReleaseRecruitActivity.this.companyDialogModel = model;
                    showDialogForType(type);
                }
            });
        } else {
            showDialogForType(type);
        }
    }

    // Any other type preselects the first unit, or resets the unit fields when there is none.
    private void showDialogForType(String type) {
        // The work type and unit dialogs get their lists from the cache here. The team dialog
        // reads companyDialogModel.teamList itself, since loadTeamList can replace that list while
        // the dialog is open.
        if (type.equals("workTypeList")) {
            showWorkTypeDialog(workTypeNameTv, "招募工种", companyDialogModel.workTypeList);
        } else if (type.equals("unitList")) {
            showUnitDialog(unit_tv, "招募工种", companyDialogModel.unitList);
        } else if (type.equals("theteam")) {
            showTeamDialog(teamNameTv, "所属班组");
        } else {
            // Used for the "baogong" switch: the first unit is filled in. For example, a first
            // unit named X sets the label to 元/X, the text to X and the tag to X's id. With no
            // units, the placeholder text is shown, and submitRecruit refuses it in baogong mode.
            if (companyDialogModel != null && companyDialogModel.unitList.size() > 0) {
                unit_tv_tv.setText("元/" + companyDialogModel.unitList.get(0).unitName);
                unit_tv.setText(companyDialogModel.unitList.get(0).unitName);
                unit_tv.setTag(companyDialogModel.unitList.get(0).unitId);
            } else {
                unit_tv.setText("请选择");
                unit_tv_tv.setText("元");
            }
        }
    }

    /**
     * Registers this activity as the click listener for every interactive view. It then adapts the
     * screen to the stored labor role. Building and labor company roles get the add-details label
     * and the time_btn option. Other roles see the view-details label, and time_btn is hidden, so
     * only Casualworker_btn can set recruitType.
     */
    private void initViews() {
        diangong.setOnClickListener(this);
        baogong.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        TypeofworkLayout.setOnClickListener(this);
        projectName.setOnClickListener(this);
        skillRequirementsLayout.setOnClickListener(this);
        theteam.setOnClickListener(this);
        LatestArrivalTimelayout.setOnClickListener(this);
        releaseView.setOnClickListener(this);
        timeBtn.setOnClickListener(this);
        CasualworkerBtn.setOnClickListener(this);
        ifRoomBoardYes.setOnClickListener(this);
        ifRoomBoardNo.setOnClickListener(this);
        ifApplyTravelYes.setOnClickListener(this);
        ifApplyTravelNo.setOnClickListener(this);
        tvBackClos.setOnClickListener(this);
        addprojecttv.setOnClickListener(this);
        close.setOnClickListener(this);
        unit_tv.setOnClickListener(this);
        if (ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.BUILDING_COMPANY.getValue() ||
                ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.LABOR_COMPANY.getValue()) {
            addprojecttv.setText("添加项目详情");
            timeBtn.setVisibility(View.VISIBLE);
        } else {
            addprojecttv.setText("查看项目详情");
            timeBtn.setVisibility(View.GONE);
        }
        unitPicTv.setDigitsAndUnit(11, 2, "");

    }

    /**
     * Offers five fixed ability levels whose ids are their positions, "0" to "4". When confirmed
     * (isLeft), the chosen label is shown and its id stored in the tag. submitRecruit parses that
     * tag as workCompetence. For example, picking the third label stores "2". The current text is
     * passed in so the dialog opens on it.
     */
    private void showSkillDialog(TextView textView) {
        String selectedItem = textView.getText().toString();
        List<String> values = Arrays.asList("很弱", "较弱", "普通", "较强", "很强");
        List<String> ids = Arrays.asList("0", "1", "2", "3", "4");
        skillDialog = new StandardBottomDialog2(this, "能力要求",
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            textView.setText(result);

                            for (int i = 0; i < values.size(); i++) {
                                if (values.get(i).equals(result)) {
                                    textView.setTag(ids.get(i));
                                }
                            }
                        }
                    }
                });
        skillDialog.show();
    }

    private void setLatestArrivalTime(String time) {
        LatestArrivalTime_tv.setText(time);
    }

    /**
     * Checks each required field in a fixed order. It stops at the first empty one with a toast,
     * so only one message appears per tap. Only after every check passes does it read the tags and
     * build the request.
     */
    private void submitRecruit() {
        if (TextUtils.isEmpty(recruitType)) {
            showLongToast("招募类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(commpanyTv.getText().toString())) {
            showLongToast("所属公司不能为空");
            return;
        }
        if (TextUtils.isEmpty(projectNameTextview.getText().toString())) {
            showLongToast("工程名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(workTypeNameTv.getText().toString())) {
            showLongToast("招募工种不能为空");
            return;
        }
        if (TextUtils.isEmpty(skillRequirementsName.getText().toString())) {
            showLongToast("所属班组不能为空");
            return;
        }
        if (TextUtils.isEmpty(recruitNumberEdt.getText().toString())) {
            showLongToast("招募人数不能为空");
            return;
        }
        if (TextUtils.isEmpty(teamNameTv.getText().toString())) {
            showLongToast("所属班组不能为空");
            return;
        }
        if (TextUtils.isEmpty(LatestArrivalTime_tv.getText().toString())) {
            showLongToast("最晚到场时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(ifRoomBoard)) {
            showLongToast("是否包吃住不能为空");
            return;
        }
        if (TextUtils.isEmpty(ifApplyTravel)) {
            showLongToast("是否报销路费不能为空");
            return;
        }
        if (TextUtils.isEmpty(priceType)) {
            showLongToast("计价方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(unitPicTv.getText().toString())) {
            showLongToast("单价不能为空");
            return;
        }
        // Mode-specific checks. Day-rate mode needs the night-shift value. Baogong mode needs an
        // estimated workload and a real unit, not the placeholder that showDialogForType sets when
        // there are no units.
        if (priceType.equals("1")) {
            if (TextUtils.isEmpty(NightPriceAmplificationTv.getText().toString())) {
                showLongToast("夜班增值不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(estimatedWorkloadEdt.getText().toString())) {
                showLongToast("预估工程量不能为空");
                return;
            }
            if (TextUtils.isEmpty(unit_tv.getText().toString()) || unit_tv.getText().toString().equals("请选择")) {
                showLongToast("单位不能为空");
                return;
            }
        }
        // The tags read below were set by the selection dialogs. The work type, skill and company
        // tags must be Strings; the work type and skill tags are then parsed as integers.
        RecruitmentDetialModel model = new RecruitmentDetialModel();
        model.setCompanyId(commpanyTv.getTag().toString());
        model.setProjectId(projectNameTextview.getTag().toString());
        // Depends on showWorkTypeDialog having stored a numeric String id in the tag.
        model.setWorkTypeId(Integer.parseInt((String) (workTypeNameTv.getTag())));
        model.setTeamId((String) teamNameTv.getTag());
        model.setRecruitType(Integer.parseInt(recruitType));
        model.setWorkCompetence(Integer.parseInt((String) (skillRequirementsName.getTag())));
        model.setRecruitNumber(recruitNumberEdt.getText().toString());
        model.setLastReportTime(LatestArrivalTime_tv.getText().toString());
        model.setIfRoomBoard(Integer.parseInt(ifRoomBoard));
        model.setIfApplyTravel(Integer.parseInt(ifApplyTravel));
        model.setPriceType(Integer.parseInt(priceType));
        model.setUnitPrice(unitPicTv.getText().toString());
        // The fields here match the checks above. Night-shift data is sent only for priceType "1",
        // and workload and unit only for "2".
        if (priceType.equals("1")) {
            model.setNightPriceAmplification(NightPriceAmplificationTv.getText().toString());
        } else {
            model.setEstimatedWorkload(estimatedWorkloadEdt.getText().toString());
            // String.valueOf turns the tag into text whatever its type.
            model.setUnitId(String.valueOf(unit_tv.getTag()));
        }
        model.setRecruitComment(recruitComment_tv.getText().toString());
        // The whole model goes to the server as one JSON string in the laborRecruit form
        // parameter, not as separate fields.
        Gson gson = new Gson();
        String json = gson.toJson(model);

        PostRequest<CompanyDialogModel> request = OkGo.<CompanyDialogModel>post(ContractorApi.postRecruitmentUrl)
                .params("laborRecruit", json);
        request.execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {


            @Override
            public void showError(String messge, String code) {
                Toast.makeText(ReleaseRecruitActivity.this, messge, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(CompanyDialogModel companyDialogModel) {
                handleResponse(companyDialogModel);
            }

            // The response body is ignored. Success only reports RESULT_OK to the caller and
            // closes the form.
            private void handleResponse(CompanyDialogModel companyDialogModel) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Lists the cached work type names and opens them with the current text selected. On confirm,
     * every entry whose name matches the result is scanned, and its id is put in the tag. If names
     * repeat, the last match wins.
     */
    private void showWorkTypeDialog(TextView textView, String title, List<CompanyDialogModel.WorkTypeListData> valuesList) {
        String selectedItem = textView.getText().toString();
        List<String> values = new ArrayList<>();
        for (CompanyDialogModel.WorkTypeListData item : valuesList) {
            values.add(item.workTypeName);
        }
        new StandardBottomDialog2(this, title,
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            for (CompanyDialogModel.WorkTypeListData item : valuesList) {
                                if (item.workTypeName == result) {
                                    textView.setText(result);
                                    textView.setTag(item.workTypeId);
                                }
                            }
                        }
                    }
                }).show();

    }

    /**
     * Builds the team list from the cached teamList. For building and labor company roles, a typed
     * name is sent to loadTeamList to search for teams. Other roles get no input listener, so they
     * can only pick from the cached list. The listener is attached after show().
     */
    private void showTeamDialog(TextView textView, String title) {
        String selectedItem = textView.getText().toString();
        List<String> values = new ArrayList<>();
        for (CompanyDialogModel.TeamListData item : companyDialogModel.teamList) {
            values.add(item.teamName);
        }
        StandardBottomDialog2 dialog = new StandardBottomDialog2(this, title,
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            // teamList is read when the user confirms, not when the dialog opens.
                            // After a search, the result is matched against the searched teams.
                            for (CompanyDialogModel.TeamListData item : companyDialogModel.teamList) {
                                if (item.teamName == result) {
                                    textView.setText(result);
                                    textView.setTag(item.teamId);
                                }
                            }
                        }
                    }
                });
        dialog.show();
        if (title.equals("所属班组")) {
            if (ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.BUILDING_COMPANY.getValue() ||
                    ShareData.getLaborRole(ReleaseRecruitActivity.this).getValue() == LaborRole.LABOR_COMPANY.getValue()) {
                dialog.setInputListener(new StandardBottomDialog2.OnInputConfirmListener() {
                    @Override
                    public void onInput(String result) {
                        loadTeamList(result, dialog);
                    }
                });
            } else {
                dialog.setInputListener(null);
            }
        }

    }

    /**
     * Searches the teams of the chosen project and company by name. The response's teams replace
     * the cached teamList, and their names are loaded into the open dialog, which is then reset.
     * Later showTeamDialog calls will list these searched teams.
     */
    private void loadTeamList(String teanName, StandardBottomDialog2 dialog) {
        PostRequest<CompanyDialogModel> request = OkGo.<CompanyDialogModel>post(ContractorApi.teamUrl)
                .params("projectId", projectNameTextview.getTag().toString())
                .params("teamName", teanName)
                .params("companyId", commpanyTv.getTag().toString());
        request.execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {
            @Override
            public void showError(String messge, String code) {
                Toast.makeText(ReleaseRecruitActivity.this, messge, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(CompanyDialogModel companyDialogModel) {
                handleResponse(companyDialogModel);
            }

            private void handleResponse(CompanyDialogModel teamDialogModel) {
                companyDialogModel.teamList = teamDialogModel.teams;
                List<String> items = new ArrayList<>();
                for (CompanyDialogModel.TeamListData item : teamDialogModel.teams) {
                    items.add(item.teamName);
                }
                dialog.setItems(items);
                dialog.reset();
            }
        });
    }

    /**
     * Opens the company list. Confirming a company stores its id in the tag and clears the project
     * fields, so a project from the company chosen before cannot be kept or submitted.
     */
    private void showCompanyDialog(TextView textView, String title, List<CompanyDialogModel.CompanyDialogData> valuesList) {
        String selectedItem = textView.getText().toString();
        List<String> values = new ArrayList<>();
        for (CompanyDialogModel.CompanyDialogData item : valuesList) {
            values.add(item.companyName);
        }
        new StandardBottomDialog2(this, title,
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            for (CompanyDialogModel.CompanyDialogData item : valuesList) {
                                if (item.companyName == result) {
                                    textView.setText(result);
                                    textView.setTag(item.companyId);
                                    clearProjectFields();
                                }
                            }
                        }
                    }
                }).show();
    }

    /**
     * Clears the project text so the empty-project checks in onClick and submitRecruit fail until
     * a new project is picked. The detail rows are cleared along with it.
     */
    private void clearProjectFields() {
        projectNameTextview.setText("");
        projectNameTextview.setTag("");
        addressDetailTv.setText("");
        buildScaleTv.setText("");
        estimateTv.setText("");
    }


    /**
     * Opens the project list. Confirming stores the project id in the tag and fills the detail
     * rows. The address is the region joined with the address detail. The scale gets a m² suffix,
     * or "-" when empty; for example "1200" becomes 1200m². The planned period is the begin and
     * end dates joined by "-".
     */
    private void showProjectDialog(TextView textView, String title, List<CompanyDialogModel.projectListData> valuesList) {
        String selectedItem = textView.getText().toString();
        List<String> values = new ArrayList<>();
        for (CompanyDialogModel.projectListData item : valuesList) {
            values.add(item.projectName);
        }

        new StandardBottomDialog2(this, title,
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            for (CompanyDialogModel.projectListData item : valuesList) {
                                if (item.projectName == result) {
                                    textView.setText(result);
                                    textView.setTag(item.projectId);
                                    companyDialogModel = null;
                                    workTypeNameTv.setText("");
                                    workTypeNameTv.setTag(null);
                                    teamNameTv.setText("");
                                    teamNameTv.setTag(null);
                                    if (TextUtils.isEmpty(item.regionFullName) && TextUtils.isEmpty(item.addressDetail)) {
                                        addressDetailTv.setText("-");
                                    } else {
                                        addressDetailTv.setText(item.regionFullName + item.addressDetail);
                                    }
                                    buildScaleTv.setText(TextUtils.isEmpty(item.buildScale) ? "-" : item.buildScale + "m²");
                                    estimateTv.setText(item.estimateBeginDate + "-" + item.estimateEndDate);
                                }
                            }
                        }
                    }
                }).show();
    }

    /**
     * Opens the unit list. Confirming stores the unit id in the tag and puts the unit into the
     * price label. For example, choosing X sets it to 元/X.
     */
    private void showUnitDialog(TextView textView, String title, List<CompanyDialogModel.UnitListData> list) {
        String selectedItem = textView.getText().toString();
        List<String> values = new ArrayList<>();
        for (CompanyDialogModel.UnitListData item : list) {
            values.add(item.unitName);
        }
        new StandardBottomDialog2(this, title,
                values, selectedItem,
                new StandardBottomDialog2.OnBottomButtonListener() {
                    @Override
                    public void onResult(boolean showAgain, boolean isLeft, String result) {
                        if (isLeft) {
                            for (CompanyDialogModel.UnitListData item : list) {
                                if (item.unitName == result) {
                                    textView.setText(result);
                                    textView.setTag(item.unitId);
                                    unit_tv_tv.setText("元/" + result);
                                }
                            }
                        }
                    }
                }).show();
    }

}
