/*
 * Runs the screen where a labor user fills in or edits their work-ability profile: height, weight,
 * education level, trade, years worked, a single-choice team-leader experience level, up to three
 * certificate photos and up to three life photos. If the launching intent carries an existing
 * record under "resultData", the fields, both photo grids and the checked experience level are
 * pre-filled from it; otherwise the form starts empty. The education and trade fields show text to
 * the user but keep the value to submit in the view tag, set either from the record or by the
 * bottom-sheet pickers. Submitting validates the required fields, uploads only newly picked local
 * files and, when editing, also sends the attachment ids of server images the user removed from a
 * grid. Every method first asks the Robust PatchProxy whether a hot patch applies and, if so, runs
 * the patch instead of its own body.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CompanyDialogModel;
import com.valsario.jianyitong.model.laborSystem.AbilityToworkDetialsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One click listener serves the close button, the education field, the trade field and the exit
 * icon, and onClick tells them apart by view id.
 */
public class AbilityToworkActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Read by every PatchProxy.isSupport check in this class to decide whether a patched body
     * should run in place of the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.userHeight_tv)
    EditText userHeightTv;
    @BindView(R.id.userWeight_tv)
    EditText userWeightTv;
    /**
     * Besides its label, this view's tag holds the education code as an Integer from 1 to 9, and
     * submitAbility reads that tag with an int cast.
     */
    @BindView(R.id.userEducation)
    TextView userEducation;
    /**
     * The tag holds the selected work type id as a String, and submitAbility reads it with a
     * String cast.
     */
    @BindView(R.id.workTypeId_tv)
    TextView workTypeIdTv;
    @BindView(R.id.year_editext)
    EditText yearEditext;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.tvUser)
    ImageView tvUser;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title_layout_re)
    RelativeLayout titleLayoutRe;
    /**
     * Its height, minus the title bar height, is the scroll distance at which the title bar
     * switches from transparent to white.
     */
    @BindView(R.id.heard_layout)
    View heardLayout;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.scrollview_layout)
    NestedScrollView scrollviewLayout;
    /**
     * Grid for life photos, paired with lifePhotoPaths and lifePhotoRequestCode.
     */
    @BindView(R.id.upload_list)
    SelectImgGridView uploadList;
    @BindView(R.id.ability_list)
    RecyclerView abilityList;
    /**
     * Grid for skill-certificate photos, paired with qualificationPaths and
     * qualificationRequestCode.
     */
    @BindView(R.id.upload_iamge_list)
    SelectImgGridView uploadIamgeList;

    /**
     * The five team-leader experience options; the adapter keeps at most one of them checked, and
     * submitAbility sends that item's level.
     */
    private ArrayList<ManagementSkillItem> skillItems = new ArrayList<>();
    private AbilityToworkAdapater adapter;
    private StandardDialog_A_1 exitDialog;
    /**
     * Stays null when the screen is opened to create a new profile; submitAbility and the
     * experience preselection both branch on this.
     */
    private AbilityToworkDetialsModel abilityDetails;

    /**
     * Each request code is given to one grid as its picker mode, so results returning through
     * onActivityResult can be matched to the grid that started the picker.
     */
    private int qualificationRequestCode = 123; // 技能证图片
    private int lifePhotoRequestCode = 321; // 生活照

    /**
     * Seeded with the server image URLs of an existing record before being handed to setupGrid, so
     * the grids open showing the images already stored.
     */
    private List<String> lifePhotoPaths = new ArrayList<>();
    private List<String> qualificationPaths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a hot patch is installed for this method, the patch handles the call and the
        // original body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13124, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13124, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the header draw under the status bar, which is why the
        // title bar starts transparent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.ability_to_work_activity);
        ButterKnife.bind(this);
        // May be null, which means a new profile; every later use of abilityDetails checks for
        // that case.
        abilityDetails = (AbilityToworkDetialsModel) getIntent().getSerializableExtra("resultData");
        // fillExistingData must run before initUploadViews, because it fills the two path lists
        // that setupGrid receives.
        fillExistingData();
        initScrollAndList();
        bindClickListeners();
        initUploadViews();
    }

    private void fillExistingData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13125, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13125, null, Void.TYPE);
            return;
        }
        // With no record nothing is pre-filled, the path lists stay empty and both grids start
        // blank.
        if (abilityDetails == null) {
            return;
        }
        if (abilityDetails.getUserLabelCompetence() != null) {
            yearEditext.setText(abilityDetails.getUserLabelCompetence().getWorkYear());
            userEducation.setText(getEducationLabel(abilityDetails.getUserLabelCompetence().getUserEducation()));
            // The education code arrives as a numeric string and is stored as an Integer tag; for
            // example "4" gives the label 初中毕业 and the tag 4.
            userEducation.setTag(Integer.parseInt(abilityDetails.getUserLabelCompetence().getUserEducation()));
            // Concatenating with "" turns the value into text for the EditText, whatever type the
            // getter returns.
            userHeightTv.setText(abilityDetails.getUserLabelCompetence().getUserHeight() + "");
            userWeightTv.setText(abilityDetails.getUserLabelCompetence().getUserWeight() + "");
            workTypeIdTv.setText(abilityDetails.getUserLabelCompetence().getWorkTypename());
            // String.valueOf makes the tag a String, which the (String) cast in submitAbility
            // requires.
            workTypeIdTv.setTag(String.valueOf(abilityDetails.getUserLabelCompetence().getWorkTypeId()));
        }
        if (abilityDetails.getConstructionList() != null) {
            for (AbilityToworkDetialsModel.ConstructionListBean data :
                    abilityDetails.getConstructionList()) {
                // These are server URLs; toFiles skips entries that start with "http", so stored
                // images are never uploaded again, and the deletion lookups compare against them.
                qualificationPaths.add(data.getAttachmentUrl());
            }
        }
        if (abilityDetails.getLifePhotoList() != null) {
            for (AbilityToworkDetialsModel.LifePhotoListBean data :
                    abilityDetails.getLifePhotoList()) {
                lifePhotoPaths.add(data.getAttachmentUrl());
            }
        }
    }

    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13127, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13127, null, Void.TYPE);
            return;
        }
        workTypeIdTv.setOnClickListener(this);
        userEducation.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initUploadViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13128, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13128, null, Void.TYPE);
            return;
        }
        // Both grids allow at most three images each and use separate picker modes so that
        // returning picks go to the right grid.
        uploadIamgeList.setupGrid(17, qualificationPaths);

        uploadIamgeList.setSelectImgMaxCount(3);
        uploadIamgeList.setPickerMode(qualificationRequestCode);
        uploadList.setupGrid(17, lifePhotoPaths);

        uploadList.setSelectImgMaxCount(3);
        uploadList.setPickerMode(lifePhotoRequestCode);
    }

    private void initScrollAndList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13130, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13130, null, Void.TYPE);
            return;
        }
        // The title bar stays transparent and untitled until the scroll passes the header's height
        // minus the bar's height; for example, a 600 px header and a 150 px bar switch to the
        // white bar with a visible title once scrollY exceeds 450.
        scrollviewLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 13142, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 13142, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                } 
                //滚动距离超过头部高度减去标题栏高度时
                if (scrollY > (heardLayout.getHeight() -
                        titleLayoutRe.getHeight())) {
                    //将标题栏的背景颜色设置为白色
                    titleLayoutRe.setBackgroundColor(getResources()
                            .getColor(R.color.white));
                    //设置导航字体可见
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    //设置导航栏为透明色
                    titleLayoutRe.setBackgroundColor(getResources()
                            .getColor(R.color.transparent));
                    titleTv.setVisibility(View.GONE);
                }
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13143, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13143, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Submission goes through the static triggerSubmit, which can be hot-patched on
                // its own before it calls submitAbility.
                triggerSubmit(AbilityToworkActivity.this);
            }
        });
        // The levels 1 to 5 are the values exchanged with the server as managementSkill; the
        // labels run from "cannot lead a team" up to "led a team for more than three years".
        skillItems.add(new ManagementSkillItem("当不了班组长", 1));
        skillItems.add(new ManagementSkillItem("没当过，可以当", 2));
        skillItems.add(new ManagementSkillItem("当班组长不超过1年", 3));
        skillItems.add(new ManagementSkillItem("当班组长1-3年", 4));
        skillItems.add(new ManagementSkillItem("当班组长超过3年", 5));
        if (abilityDetails != null && abilityDetails.getUserLabelCompetence() != null
                && abilityDetails.getUserLabelCompetence().getManagementSkill() != null) {
            for (ManagementSkillItem item :
                    skillItems) {
                // Preselects the option whose level equals the stored managementSkill after
                // parsing, so a stored "3" checks the third option.
                if (item.level == Integer.parseInt(abilityDetails.getUserLabelCompetence().getManagementSkill())) {
                    item.checked = true;
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        abilityList.setLayoutManager(layoutManager);
        adapter = new AbilityToworkAdapater(skillItems);
        abilityList.setAdapter(adapter);
        // Turning off nested scrolling lets the list scroll together with the NestedScrollView
        // instead of scrolling on its own.
        abilityList.setNestedScrollingEnabled(false);
    }


    /**
     * Draws each experience option as a label with a checkbox and makes the options behave like
     * radio buttons: a tap checks one item and unchecks the rest.
     */
    class AbilityToworkAdapater extends BaseQuickAdapter<ManagementSkillItem, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AbilityToworkAdapater(@Nullable List<ManagementSkillItem> data) {
            super(R.layout.ability_to_work_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ManagementSkillItem item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13154, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13154, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // convert only hands off to bindItem, which holds the binding logic.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ManagementSkillItem item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13153, new Class[]{BaseViewHolder.class, ManagementSkillItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13153, new Class[]{BaseViewHolder.class, ManagementSkillItem.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.project_text, item.label);
            CheckBox boxview = helper.getView(R.id.CheckBox_boxview);
            // Rows are recycled, so the checkbox is set from the item's checked flag on every bind
            // instead of keeping an old state.
            if (item.checked) {
                boxview.setChecked(true);
            } else {
                boxview.setChecked(false);
            }
            // Tapping the checkbox checks only the item at this row's position, clears all others
            // and redraws every row; for example, tapping row 2 leaves only item 2 checked.
            boxview.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13155, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13155, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    for (int i = 0; i < AbilityToworkAdapater.this.getData().size(); i++) {
                        // getAdapterPosition is read when the click happens, so the row's current
                        // position is used even after rebinding.
                        if (helper.getAdapterPosition() == i) {
                            AbilityToworkAdapater.this.getData().get(i).checked = true;
                        } else {
                            AbilityToworkAdapater.this.getData().get(i).checked = false;
                        }
                    }
                    AbilityToworkAdapater.this.notifyDataSetChanged();
                }
            });
            // Tapping anywhere on the row does the same single selection as tapping its checkbox,
            // so either target picks the option.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13156, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13156, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    for (int i = 0; i < AbilityToworkAdapater.this.getData().size(); i++) {
                        if (helper.getAdapterPosition() == i) {
                            AbilityToworkAdapater.this.getData().get(i).checked = true;
                        } else {
                            AbilityToworkAdapater.this.getData().get(i).checked = false;
                        }
                    }
                    AbilityToworkAdapater.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A single experience option; checked starts false and only the adapter's click handlers or
     * the preselection in initScrollAndList change it.
     */
    class ManagementSkillItem {
        public int level;
        public String label;
        public boolean checked; // 是否被选择
        public ManagementSkillItem(String labelCon, int level) {
            this.level = level;
            this.label = labelCon;
        }
    }

    private void submitAbility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13131, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13131, null, Void.TYPE);
            return;
        }
        // The checks run in a fixed order, and the first empty field shows its toast and stops the
        // submit; they test the visible text, not the tags.
        if (TextUtils.isEmpty(userHeightTv.getText().toString())) {
            showLongToast("身高不能为空");
            return;
        } else if (TextUtils.isEmpty(userWeightTv.getText().toString())) {
            showLongToast("体重不能为空");
            return;
        } else if (TextUtils.isEmpty(workTypeIdTv.getText().toString())) {
            showLongToast("工种不能为空");
            return;
        } else if (TextUtils.isEmpty(userEducation.getText().toString())) {
            showLongToast("文化程度不能为空");
            return;
        } else if (TextUtils.isEmpty(yearEditext.getText().toString())) {
            showLongToast("工作年限不能为空");
            return;
        }
        // The adapter keeps at most one item checked, so this gives that item's level; an empty
        // string means no option was chosen and the submit stops.
        String managementSkill = "";
        for (ManagementSkillItem item : adapter.getData()) {
            if (item.checked) {
                managementSkill = String.valueOf(item.level);
            }
        }
        if (TextUtils.isEmpty(managementSkill)) {
            showLongToast("管理能力不能为空");
            return;
        }
        // The request is tagged with this activity, so it can be found and cancelled by that tag.
        final PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(ContractorApi.saveOrUpdateUserLaborCompetenceUrl).tag(this);
        uploadList.getSelectFile();
        HttpParams params = new HttpParams();
        // Only local files are uploaded; grid entries that are still server URLs are filtered out
        // by toFiles.
        params.putFileParams("qualificationList", toFiles(uploadIamgeList.getSelectFilePath()));
        params.putFileParams("lifePhotosList", toFiles(uploadList.getSelectFilePath()));
        params.put("managementSkill", managementSkill);
        params.put("userHeight", userHeightTv.getText().toString());
        params.put("userWeight", userWeightTv.getText().toString());
        // The int cast relies on the education tag having been set, either from the record in
        // fillExistingData or by the education picker.
        params.put("userEducation", (int) userEducation.getTag());
        params.put("workTypeId", (String) workTypeIdTv.getTag());
        params.put("workYear", yearEditext.getText().toString());
        // Deletion ids are only computed when editing, because both lookups read the existing
        // record's attachment lists.
        if (abilityDetails != null) {
            for (String qualificationId : getDeletedQualificationIds(uploadIamgeList.getSelectFilePath())) {
                // Passing false means the value is added instead of replacing earlier ones, so
                // several removed ids go out as repeated delQualificationList parameters.
                params.put("delQualificationList", qualificationId, false);
            }
            for (String lifePhotoId : getDeletedLifePhotoIds(uploadList.getSelectFilePath())) {
                params.put("delLifePhotosList", lifePhotoId, false);
            }
        }

        //接口调用
        request.params(params).execute(new
                CustomJsonCallBack<BaseResultModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13145, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13145, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showErrorToast(AbilityToworkActivity.this, msg);
                    }

                    // On success a toast is shown, RESULT_OK is set only when an existing record
                    // was edited, and the screen closes; a new profile finishes with no result
                    // set.
                    @Override
                    public void onDataReceived(BaseResultModel laborHomeDataModelModel) {
                        if (PatchProxy.isSupport(new Object[]{laborHomeDataModelModel}, this, changeQuickRedirect, false, 13144, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{laborHomeDataModelModel}, this, changeQuickRedirect, false, 13144, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        AbilityToworkActivity.this.showLongToast("提交成功");
                        if (getAbilityDetails(AbilityToworkActivity.this) != null) {
                            AbilityToworkActivity.this.setResult(RESULT_OK);
                        }
                        AbilityToworkActivity.this.finish();
                    }
                });
    }

    /**
     * Every result is passed to both grids; each was given its own picker mode, so the request
     * code tells which grid's picker returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13129, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13129, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        uploadIamgeList.onActivityResult(requestCode, resultCode, data);
        uploadList.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13135, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13135, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // The close button opens the main screen before finishing this one, whereas the exit
            // dialog below only finishes.
            case R.id.close:
                MainLauncher.startMainActivity(this);
                finish();
                break;

            case R.id.userEducation:
                showEducationDialog(userEducation);
                break;
            case R.id.workTypeId_tv:
                loadWorkTypes();
                break;
            case R.id.tvUser: //弹出退出编辑确认框
                // The exit confirmation dialog is built once on first use and then reused on later
                // taps.
                if (exitDialog == null) {
                    exitDialog = new StandardDialog_A_1(this);
                    exitDialog.setTitleText("退出编辑");
                    exitDialog.setMessageText("您确定要退出当前编辑吗？");
                    exitDialog.setMainText("确定");
                    exitDialog.setSecondText("取消");
                    exitDialog.setListener(new DialogActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View v) {

                        }

                        @Override
                        public void onMainClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13147, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13147, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Only the confirm button closes the screen; cancel and dismiss add no
                            // behavior of their own.
                            finish();
                        }
                    });
                }
                exitDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet of education levels with the current label preselected; picking one
     * sets the label and the numeric code tag.
     */
    private void showEducationDialog(final TextView userEducation) {
        if (PatchProxy.isSupport(new Object[]{userEducation}, this, changeQuickRedirect, false, 13137, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userEducation}, this, changeQuickRedirect, false, 13137, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        String content = userEducation.getText().toString();
        // The list order must match getEducationLabel: index i is code i + 1, so 初中毕业 at index 3
        // gets the tag 4.
        final List<String> items = Arrays.asList("没上过学", "小学没毕业", "小学毕业", "初中毕业", "中专毕业", "高中毕业", "大专毕业", "技校毕业", "职校毕业");
        new StandardBottomDialog2(this, "文化程度", items, content, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean confirm, boolean hasSelectContent, String content) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(confirm), new Boolean(hasSelectContent), content}, this, changeQuickRedirect, false, 13149, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(confirm), new Boolean(hasSelectContent), content}, this, changeQuickRedirect, false, 13149, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // If nothing was selected, both the label and the tag keep their previous values.
                if (hasSelectContent) {
                    userEducation.setText(content);
                    for (int i = 0; i < items.size(); i++) {
                        if (content.equals(items.get(i))) {
                            userEducation.setTag(i + 1);
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * Shows the fetched work type names in server order with the current text preselected; a
     * selection sets the view's text and puts the matching entry's workTypeId in its tag.
     */
    private void showWorkTypeDialog(final TextView manageOrderName, final String title, final List<CompanyDialogModel.WorkTypeListData> adapters) {
        if (PatchProxy.isSupport(new Object[]{manageOrderName, title, adapters}, this, changeQuickRedirect, false, 13136, new Class[]{TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{manageOrderName, title, adapters}, this, changeQuickRedirect, false, 13136, new Class[]{TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        String current = manageOrderName.getText().toString();
        ArrayList<String> datas = new ArrayList<>();
        for (CompanyDialogModel.WorkTypeListData company : adapters) {
            datas.add(company.workTypeName);
        }
        new StandardBottomDialog2(this, title, datas, current, new StandardBottomDialog2.OnBottomButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean confirm, boolean hasSelectContent, String content) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(confirm), new Boolean(hasSelectContent), content}, this, changeQuickRedirect, false, 13148, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(confirm), new Boolean(hasSelectContent), content}, this, changeQuickRedirect, false, 13148, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                if (hasSelectContent) {
                    for (CompanyDialogModel.WorkTypeListData company : adapters) {
                        if (company.workTypeName == content) {
                            manageOrderName.setText(content);
                            manageOrderName.setTag(company.workTypeId);
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * Fetches the work type list with userRoleType 1 every time the trade field is tapped and
     * opens the picker only after a successful response; on an error only a prompt toast is shown.
     */
    private void loadWorkTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13138, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13138, null, Void.TYPE);
            return;
        }
        PostRequest<CompanyDialogModel> request = OkGo.<CompanyDialogModel>post(ContractorApi.laborPersonnelWorkTypeUrl)
                .tag(this);
        request.params("userRoleType", 1);
        request.execute(new CustomJsonCallBack<CompanyDialogModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13151, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13151, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                AbilityToworkActivity.this.showPromptToast(msg);
            }

            @Override
            public void onDataReceived(CompanyDialogModel d) {
                if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, 13150, new Class[]{CompanyDialogModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{d}, this, changeQuickRedirect, false, 13150, new Class[]{CompanyDialogModel.class}, Void.TYPE);
                    return;
                }
                // The result goes through the static openWorkTypeDialog bridge, which fills
                // workTypeIdTv with the choice.
                openWorkTypeDialog(AbilityToworkActivity.this, workTypeIdTv, "招募工种", d.workTypes);
            }

        });
    }

    /**
     * Turns a stored education code from "1" to "9" into its label; any other code gives an empty
     * label, which makes the education check in submitAbility fail.
     */
    private String getEducationLabel(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 13126, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 13126, new Class[]{String.class}, String.class);
        }
        switch (type) {
            case "1":
                return "没上过学";
            case "2":
                return "小学没毕业";
            case "3":
                return "小学毕业";
            case "4":
                return "初中毕业";
            case "5":
                return "中专毕业";
            case "6":
                return "高中毕业";
            case "7":
                return "大专毕业";
            case "8":
                return "技校毕业";
            case "9":
                return "职校毕业";
        }
        return "";
    }

    /**
     * Turns only local picks into files; for example, a list with an http URL and a local path
     * gives one File for the local path.
     */
    private List<File> toFiles(List<String> paths) {
        if (PatchProxy.isSupport(new Object[]{paths}, this, changeQuickRedirect, false, 13132, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{paths}, this, changeQuickRedirect, false, 13132, new Class[]{List.class}, List.class);
        }
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            if (!path.startsWith("http")) { // 本地文件
                files.add(new File(path));
            }
        }
        return files;
    }

    /**
     * Works out which stored certificate images the user removed: every stored entry whose URL is
     * still in the grid is taken out of the list, and the attachment ids of the remaining entries
     * are returned. For example, stored A (id 1), B (id 2) and C (id 3) with A and C still in the
     * grid returns ["2"].
     */
    private List<String> getDeletedQualificationIds(List<String> uploadImgs) {
        if (PatchProxy.isSupport(new Object[]{uploadImgs}, this, changeQuickRedirect, false, 13133, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{uploadImgs}, this, changeQuickRedirect, false, 13133, new Class[]{List.class}, List.class);
        }
        List<String> deletedIds = new ArrayList<>();
        List<AbilityToworkDetialsModel.ConstructionListBean> con = abilityDetails.getConstructionList();
        if (con == null) {
            return deletedIds;
        }
        con = new ArrayList<>(con);

        for (int i = 0; i < con.size(); i++) {
            for (int j = 0; j < uploadImgs.size(); j++) {
                if (uploadImgs.get(j).equals(con.get(i).getAttachmentUrl())) {
                    con.remove(i);
                    // 移除后重新检查当前位置的下一个元素
                    i--;
                    break;
                }
            }
        }
        for (int i = 0; i < con.size(); i++) {
            deletedIds.add(String.valueOf(con.get(i).getAttachmentId()));
        }
        return deletedIds;
    }

    /**
     * Gives the same result for life photos: stored entries whose URL is still in the grid are
     * removed from the list, and the ids of the entries left over are returned as deleted.
     */
    private List<String> getDeletedLifePhotoIds(List<String> uploadImgs) {
        if (PatchProxy.isSupport(new Object[]{uploadImgs}, this, changeQuickRedirect, false, 13134, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{uploadImgs}, this, changeQuickRedirect, false, 13134, new Class[]{List.class}, List.class);
        }
        List<String> deletedIds = new ArrayList<>();
        // Requires abilityDetails to be non-null, which submitAbility guarantees by calling this
        // only when editing.
        List<AbilityToworkDetialsModel.LifePhotoListBean> ph = abilityDetails.getLifePhotoList();
        if (ph == null) {
            return deletedIds;
        }
        ph = new ArrayList<>(ph);
        for (int i = 0; i < uploadImgs.size(); i++) {
            for (int j = 0; j < ph.size(); j++) {
                if (uploadImgs.get(i).equals(ph.get(j).getAttachmentUrl())) {
                    ph.remove(j);
                }
            }
        }
        for (int i = 0; i < ph.size(); i++) {
            deletedIds.add(String.valueOf(ph.get(i).getAttachmentId()));
        }
        return deletedIds;
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13139, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13139, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        uploadIamgeList.unregisterPhotoReceiver();
        uploadList.unregisterPhotoReceiver();
    }

    /**
     * A static, patchable bridge that the submit button's listener uses to call the private
     * submitAbility.
     */
    public static void triggerSubmit(AbilityToworkActivity abilityToworkActivity) {
        if (PatchProxy.isSupport(new Object[]{abilityToworkActivity}, null, changeQuickRedirect, true, 13140, new Class[]{AbilityToworkActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{abilityToworkActivity}, null, changeQuickRedirect, true, 13140, new Class[]{AbilityToworkActivity.class}, Void.TYPE);
            return;
        }
        abilityToworkActivity.submitAbility();
    }
    /**
     * Has no patch check; the success callback uses it to tell an edit from a new profile.
     */
    public static AbilityToworkDetialsModel getAbilityDetails(AbilityToworkActivity abilityToworkActivity) {
        return abilityToworkActivity.abilityDetails;
    }

    /**
     * Takes a raw List, so its elements must be CompanyDialogModel.WorkTypeListData as
     * showWorkTypeDialog expects.
     */
    public static void openWorkTypeDialog(AbilityToworkActivity abilityToworkActivity, TextView companyName,
                                          String title, List workTypeList) {
        if (PatchProxy.isSupport(new Object[]{abilityToworkActivity, companyName, title, workTypeList}, null, changeQuickRedirect, true, 13141, new Class[]{AbilityToworkActivity.class, TextView.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{abilityToworkActivity, companyName, title, workTypeList}, null, changeQuickRedirect, true, 13141, new Class[]{AbilityToworkActivity.class, TextView.class, String.class, List.class}, Void.TYPE);
            return;
        }
        abilityToworkActivity.showWorkTypeDialog(companyName, title, workTypeList);
    }
}
