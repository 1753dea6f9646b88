/*
 * Shows one worker's labor competence profile. On create it binds the views, sets up an empty
 * project list, posts a request for the profile and wires the two exit buttons. The response
 * callback fills the score and label texts, the two photo grids and the project list, then
 * attaches the scroll and edit listeners. With no "userId" extra the server's default profile is
 * loaded and an edit entry is shown; a successful return from that edit screen triggers the same
 * request again. State flows through fields: detailsModel holds the last response for the edit
 * button, and the two URL lists are refilled on every load.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.AbilityToworkDetialsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AbilityToworkDetialsActivity extends BaseFragmentActivity {
    /**
     * Set when a patch is loaded for this class. Every method starts with a PatchProxy guard: if
     * isSupport reports a patch for that method, the call is dispatched to it and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ability_list)
    RecyclerView abilityList;

    private AbilityToworkAdapater abilityAdapter;

    /**
     * Only gives the adapter a starting list. Rows appear later when setNewData hands the adapter
     * the server's list.
     */
    private ArrayList<AbilityToworkDetialsModel.ProjectExperienceList> projectExperiences =  new ArrayList<>();

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.bgImg)
    ImageView bgImg;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.tvUser)
    ImageView tvUser;

    @BindView(R.id.left_tv)
    TextView leftTv;

    @BindView(R.id.workYear_tv)
    TextView workYearTv;

    @BindView(R.id.bmi_tv)
    TextView bmiTv;

    @BindView(R.id.age_tv)
    TextView ageTv;

    @BindView(R.id.scoreCompetence_tv)
    TextView scoreCompetenceTv;

    @BindView(R.id.Typeofwork_tv)
    TextView TypeofworkTv;

    @BindView(R.id.userEducation_tv)
    TextView userEducationTv;

    @BindView(R.id.managementSkill_tv)
    TextView managementSkillTv;

    @BindView(R.id.integrativeCompetence_tv)
    TextView integrativeCompetenceTv;

    @BindView(R.id.title_layout_re)
    RelativeLayout titleLayoutRe;

    @BindView(R.id.heard_layout)
    View heardLayout;

    @BindView(R.id.scrollview_layout)
    NestedScrollView scrollviewLayout;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.upload_list)
    SelectImgGridView uploadList;

    @BindView(R.id.upload_iamge_list)
    SelectImgGridView uploadIamgeList;

    @BindView(R.id.project_experience)
    LinearLayout project_experience;

    @BindView(R.id.modify_layout)
    RelativeLayout modifyLayout;

    /**
     * Stays -1 when the intent carries no "userId". That one value both leaves the parameter out
     * of the request and decides whether the edit entry is shown.
     */
    private int userId;
    /**
     * Null until the first successful response, and replaced on every reload. The edit button does
     * nothing while it is null.
     */
    private AbilityToworkDetialsModel detailsModel;

    private int defaultValueOne = 123;
    private int defaultValueTwo = 321;

    /**
     * Both URL lists are reused across loads. applyModel clears and refills them, then
     * initUploadViews passes them to the grids.
     */
    private List<String> lifePhotoUrls = new ArrayList<>();
    private List<String> constructionUrls = new ArrayList<>();

    /**
     * Binds each ProjectExperienceList to an ability_to_detils_item row. The adapter is raw, so
     * convert receives a plain Object and must cast it.
     */
    class AbilityToworkAdapater extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AbilityToworkAdapater(@Nullable List<AbilityToworkDetialsModel.ProjectExperienceList> data) {
            super(R.layout.ability_to_detils_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13183, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13183, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // The cast holds because the only lists ever given to this adapter are lists of
            // ProjectExperienceList.
            bindProjectExperience(helper, (AbilityToworkDetialsModel.ProjectExperienceList) item);
        }

        protected void bindProjectExperience(BaseViewHolder helper, AbilityToworkDetialsModel.ProjectExperienceList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13182, new Class[]{BaseViewHolder.class, AbilityToworkDetialsModel.ProjectExperienceList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13182, new Class[]{BaseViewHolder.class, AbilityToworkDetialsModel.ProjectExperienceList.class}, Void.TYPE);
                return;
            }
            // A null entry leaves the row's views as they are.
            if (item != null) {
                helper.setText(R.id.project_name_tv, item.getProjectName());
                helper.setText(R.id.workTypeName_tv, item.getWorkTypeName());
                // Start and end are joined with a hyphen. For example, a start of "2019" and an
                // end of "2021" show as "2019-2021".
                helper.setText(R.id.project_text, item.getProjectStartTime() + "-" + item.getProjectEndTime());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13157, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13157, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw under it, so the header sits behind the
        // title bar that the scroll listener later makes opaque or transparent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.ability_to_detials_activity);
        // Must run after setContentView and before any @BindView field is touched. Every method
        // below depends on these fields.
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra("userId", -1);
        // Only the own profile (no userId passed) can be modified
        if (userId == -1) {
            modifyLayout.setVisibility(View.VISIBLE);
        }
        // The adapter has to exist before the response arrives, because applyModel calls
        // abilityAdapter.setNewData.
        setupAbilityList();
        loadAbilityDetails();
        setupClickListeners();
    }

    private void setupAbilityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13158, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13158, null, Void.TYPE);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        abilityList.setLayoutManager(layoutManager);
        abilityAdapter = new AbilityToworkAdapater(projectExperiences);
        abilityList.setAdapter(abilityAdapter);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView. That
        // outer view then reports every scroll to the title-bar listener.
        abilityList.setNestedScrollingEnabled(false);
    }

    private void setupClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13159, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13159, null, Void.TYPE);
            return;
        }
        // This icon works as a back button: it only closes this screen.
        tvUser.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13175, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13175, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }
        });
        // The close icon opens the main screen first and then finishes this one, so the user lands
        // there instead of on whatever was below.
        close.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13176, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13176, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                MainLauncher.startMainActivity(AbilityToworkDetialsActivity.this);
                finish();
            }
        });
    }

    private void loadAbilityDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13160, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13160, null, Void.TYPE);
            return;
        }
        // Tagging the request with this activity lets OkGo's tag-based cancellation find it. The
        // same request is sent on first load and after an edit.
        PostRequest post = (PostRequest) OkGo.post(ContractorApi.userLaborCompetenceUrl).tag(this);
        if (userId != -1) {
            post.params("userId", userId);
        }

        // The callback runs when the response arrives, after onCreate has returned. onDataReceived
        // gets the parsed profile model.
        post.execute(new CustomJsonCallBack<AbilityToworkDetialsModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onDataReceived(AbilityToworkDetialsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13179, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13179, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                applyModel(data);
            }

            public void applyModel(final AbilityToworkDetialsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13177, new Class[]{AbilityToworkDetialsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13177, new Class[]{AbilityToworkDetialsModel.class}, Void.TYPE);
                    return;
                }
                // Storing the model here is what turns the edit button on. The model is later
                // passed whole to the edit screen.
                detailsModel = model;
                // Without a competence block the eight text views keep whatever they showed
                // before.
                if (detailsModel.getUserLabelCompetence() != null) {
                    // The work year gets a unit suffix. BMI and score go through formatDecimal, so
                    // "22.456" shows as "22.46". Joining with an empty string makes each argument
                    // a String, so setText never takes its resource-id overload.
                    workYearTv.setText(detailsModel.getUserLabelCompetence().getWorkYear() + "年");
                    bmiTv.setText(formatDecimal(detailsModel.getUserLabelCompetence().getBmi()) + "");
                    ageTv.setText(detailsModel.getUserLabelCompetence().getAge() + "");
                    scoreCompetenceTv.setText(formatDecimal(detailsModel.getUserLabelCompetence().getScoreCompetence()) + "分");
                    TypeofworkTv.setText(detailsModel.getUserLabelCompetence().getWorkTypename() + "");
                    // The three rating codes become label text through the switch helpers below.
                    // An unknown code leaves the view empty.
                    userEducationTv.setText(educationLevelText(detailsModel.getUserLabelCompetence().getUserEducation()));
                    managementSkillTv.setText(managementSkillLevelText(detailsModel.getUserLabelCompetence().getManagementSkill()));
                    integrativeCompetenceTv.setText(integrativeLevelText(detailsModel.getUserLabelCompetence().getIntegrativeCompetence()));
                }
                // Clearing first matters because this method runs again after an edit. Without it,
                // each reload would append the photos a second time.
                constructionUrls.clear();
                lifePhotoUrls.clear();
                for (AbilityToworkDetialsModel.LifePhotoListBean photo : model.getLifePhotoList()) {
                    lifePhotoUrls.add(photo.getDisplayUrl());
                }
                for (AbilityToworkDetialsModel.ConstructionListBean construction : model.getConstructionList()) {
                    constructionUrls.add(construction.getDisplayUrl());
                }
                // The project section is made visible and filled when the server sends at least
                // one project, and hidden and emptied otherwise.
                if (detailsModel.getProjectExperienceList() != null && detailsModel.getProjectExperienceList().size() > 0) {
                    project_experience.setVisibility(View.VISIBLE);
                    abilityAdapter.setNewData(detailsModel.getProjectExperienceList());
                } else {
                    project_experience.setVisibility(View.GONE);
                    abilityAdapter.setNewData(new ArrayList<AbilityToworkDetialsModel.ProjectExperienceList>());
                }
                // Runs on every load. Each set call replaces the earlier listener, so reloads
                // never stack duplicate listeners.
                bindScrollAndModifyListeners();
                // Runs last, so the grids receive the URL lists just refilled above.
                initUploadViews();
            }

            @Override
            public void showError(String errMsg, String code) {
                if (PatchProxy.isSupport(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 13178, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errMsg, code}, this, changeQuickRedirect, false, 13178, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // On failure only a toast is shown. detailsModel and all views keep their
                    // previous contents.
                    CommonUtils.showErrorToast(AbilityToworkDetialsActivity.this, errMsg);
                }
            }
        });
    }

    private void initUploadViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13164, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13164, null, Void.TYPE);
            return;
        }
        // Both grids get the same steps in the same order: URLs, a selection cap of 3, then
        // initPicker. The construction photos go to uploadIamgeList and the life photos to
        // uploadList.
        uploadIamgeList.setupGrid(18, constructionUrls);
        uploadIamgeList.setSelectImgMaxCount(3);
        uploadIamgeList.initPicker();
        uploadList.setupGrid(18, lifePhotoUrls);
        uploadList.setSelectImgMaxCount(3);
        uploadList.initPicker();
    }

    //学历评级
    private String educationLevelText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13161, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 13161, new Class[]{String.class}, String.class);
        }
        // Codes "1" to "9" map to fixed education labels, and any other code gives an empty
        // string. A null code throws NullPointerException, because a String switch calls hashCode
        // on its value.
        switch (value) {
            case "1": // 没上过学
                return "没上过学";
            case "2": //小学没毕业
                return "小学没毕业";
            case "3": //小学毕业
                return "小学毕业";
            case "4": //初中毕业
                return "初中毕业";
            case "5": //中专毕业
                return "中专毕业";
            case "6": //高中毕业
                return "高中毕业";
            case "7": //大专毕业
                return "大专毕业";
            case "8": //技校毕业
                return "技校毕业";
            case "9": //职校毕业
                return "职校毕业";
            default:
                return "";
        }
    }

    //管理能力评级
    private String managementSkillLevelText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13163, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 13163, new Class[]{String.class}, String.class);
        }
        // Codes "1" to "5" map to management-skill labels, and any other code gives an empty
        // string. As above, a null code throws.
        switch (value) {
            case "1": // 当不了班组长
                return "当不了班组长";
            case "2": //没当过，可以当
                return "没当过，可以当";
            case "3": //当班组长不超过1年
                return "当班组长不超过1年";
            case "4": //当班组长1-3年
                return "当班组长1-3年";
            case "5": //超过3年
                return "当班组长超过3年";
            default:
                return "";
        }
    }

    //综合素质评级
    private String integrativeLevelText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13162, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 13162, new Class[]{String.class}, String.class);
        }
        // Codes "1" to "5" map to five ratings from weakest to strongest, and any other code gives
        // an empty string. A null code throws.
        switch (value) {
            case "1": // 很弱
                return "很弱";
            case "2": //较弱
                return "较弱";
            case "3": //普通
                return "普通";
            case "4": //较强
                return "较强";
            case "5": //很强
                return "很强";
            default:
                return "";
        }
    }

    private void bindScrollAndModifyListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13165, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13165, null, Void.TYPE);
            return;
        }
        scrollviewLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.isSupport(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 13180, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 13180, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Make the title bar opaque once the header has scrolled beneath it
                if (scrollY > (heardLayout.getHeight() - titleLayoutRe.getHeight())) {
                    // The threshold is the header height minus the title bar height. For example,
                    // with a 600px header and a 150px bar the limit is 450: scrollY 451 turns the
                    // bar white and shows the title, while 450 keeps it transparent and the title
                    // hidden.
                    titleLayoutRe.setBackgroundColor(getResources().getColor(R.color.white));
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleLayoutRe.setBackgroundColor(getResources().getColor(R.color.transparent));
                    titleTv.setVisibility(View.GONE);
                }
            }
        });

        modifyLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13181, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13181, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A tap before the first response arrives is ignored, since there is no model to
                // pass on.
                if (detailsModel != null) {
                    Intent intent = new Intent(AbilityToworkDetialsActivity.this, AbilityToworkActivity.class);
                    intent.putExtra("resultData", detailsModel);
                    // The request code 1234 must match the check in onActivityResult, or a
                    // finished edit will not refresh this screen.
                    startActivityForResult(intent, 1234);
                }
            }
        });
    }

    /**
     * Returns "0" for null or empty input. Otherwise it parses the text as a BigDecimal, so the
     * decimal value is formatted exactly with no rounding through double first. A non-numeric
     * string throws NumberFormatException.
     */
    private String formatDecimal(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 13168, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 13168, new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(value)) {
            return "0";
        } else {
            // "###.##" keeps at most two fraction digits, drops trailing zeros and adds no
            // grouping. For example, "75.50" becomes "75.5", "1234" stays "1234", and "3.145"
            // becomes "3.14" under DecimalFormat's default half-even rounding.
            DecimalFormat myformat = new DecimalFormat("###.##");
            BigDecimal myNumber = new BigDecimal(value);
            return myformat.format(myNumber);
        }
    }

    /**
     * Reloads the profile only when the edit screen opened with code 1234 returns RESULT_OK. A
     * cancelled edit leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13166, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13166, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1234) {
            // Sends the same request as onCreate. The callback then clears and refills the lists
            // and replaces detailsModel.
            loadAbilityDetails();
        }
    }

    /**
     * Runs the base teardown first, then calls openCamera on both photo grids, in the same order
     * they were set up.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13167, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13167, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        uploadIamgeList.unregisterPhotoReceiver();
        uploadList.unregisterPhotoReceiver();
    }
}
