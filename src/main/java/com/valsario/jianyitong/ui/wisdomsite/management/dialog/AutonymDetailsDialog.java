/*
 * Shows one worker's identity record as a full-width dialog anchored to the bottom of the screen.
 * It displays identity-card fields, two photos, the project, company and job, attendance areas and
 * the attendance rule, and offers editing and calling. onCreate inflates the layout, binds the
 * view fields, wires the click listeners and then calls populateData, which fills every view. The
 * attendanceRule field is either built locally or fetched asynchronously, and
 * updateAttendanceRuleView renders whichever value it holds. Tapping edit converts the identity
 * into an IcdInfo and opens AuthenticationWorkInfoCommitActivity. Tapping the mobile row asks for
 * confirmation before placing a call.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.AreaAdapter;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.IcdInfo;
import com.valsario.jianyitong.model.wisdomsite.AreaBean;
import com.valsario.jianyitong.model.wisdomsite.IdentitiesDataList;
import com.valsario.jianyitong.model.wisdomsite.SelectAttendanceRuleModel;
import com.valsario.jianyitong.network.BaseLoadingObserver;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.AttendanceRuleRepository;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.AuthenticationWorkInfoCommitActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.SexSideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so onClick branches on the view id for the exit, edit and
 * mobile-row views.
 */
public class AutonymDetailsDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.imgAvatar)
    SexSideImageView imgAvatar;
    @BindView(R.id.identityName)
    TextView identityName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_native_place)
    TextView tv_native_place;
    @BindView(R.id.tv_date_of_birth)
    TextView tv_date_of_birth;
    @BindView(R.id.tv_identId)
    TextView tv_identId;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_office)
    TextView tv_office;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.layout_moblie)
    RelativeLayout layoutMoblie;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_attendance_area)
    TextView tvAttendanceArea;
    @BindView(R.id.mAreaRecyclerView)
    RecyclerView mAreaRecyclerView;
    @BindView(R.id.tv_attendance_rule)
    TextView tvAttendanceRule;
    @BindView(R.id.lly_attendance_rule)
    LinearLayout llyAttendanceRule;
    @BindView(R.id.tv_attendance_rule_content)
    TextView tvAttendanceRuleContent;

    private BaseFragmentActivity activity;
    private IdentitiesDataList.Data.IdentitiesData identity;
    private int projectId;
    private String projectName;

    /**
     * Written either by populateData or by the load callback, and read only by
     * updateAttendanceRuleView, so it must be set before that method runs.
     */
    private SelectAttendanceRuleModel.AttendanceRulesBean attendanceRule;

    /**
     * Only stores the arguments; no view is touched here because the fields are bound later, in
     * onCreate.
     */
    public AutonymDetailsDialog(@NonNull BaseFragmentActivity activity, IdentitiesDataList.Data.IdentitiesData identity, int projectId, String projectName) {
        super(activity, R.style.sheet_dialog);

        this.activity = activity;
        this.identity = identity;
        this.projectId = projectId;
        this.projectName = projectName;
    }


    // Rule id -1 means full-day attendance, 0 means no attendance required, anything else is a configured rule
    private void updateAttendanceRuleView() {
        // Ids -1 and 0 are built locally by populateData from the required flag (flag 1 gives -1,
        // flag 0 gives 0). A rule fetched by loadAttendanceRule falls to the default branch, which
        // shows the fetched name and its appended text.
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

    /**
     * Converts the identity into the IcdInfo handed to the edit screen. The birthday and the start
     * and end dates are reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd".
     */
    private IcdInfo buildIcdInfo() {
        IcdInfo icdInfo = new IcdInfo();
        icdInfo.setName(identity.getIdentityName());
        icdInfo.setGender(GenderLabel.toLabel(identity.getSex()));
        icdInfo.setEthnic(identity.getNation());
        icdInfo.setBirthday(CommonUtils.reformatDate(identity.getBirthday(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        icdInfo.setIdNumber(identity.getIdentityCard());
        icdInfo.setAddress(identity.getIdentityAddress());
        icdInfo.setIssueAuthority(identity.getLicenceIssuingAuthority());
        icdInfo.setSignDate(CommonUtils.reformatDate(identity.getStartValidDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        // The sentinel end date becomes the label "长期" instead of a formatted date. The check is
        // an exact match on the full timestamp, whereas populateData only checks the date prefix,
        // and it calls equals on getEndValidDate, which must not be null here.
        if (identity.getEndValidDate().equals("9999-01-01 00:00:00")) {
            icdInfo.setExpiryDate("长期");
        } else {
            icdInfo.setExpiryDate(CommonUtils.reformatDate(identity.getEndValidDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        }
        return icdInfo;
    }

    /**
     * Builds a fresh layout manager and adapter on every call. Nested scrolling is off so the list
     * moves with the enclosing ScrollView rather than scrolling on its own.
     */
    private void showAreaList(List<AreaBean> areaBeans) {
        mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAreaRecyclerView.setNestedScrollingEnabled(false);
        AreaAdapter adapter = new AreaAdapter(areaBeans, false);
        mAreaRecyclerView.setAdapter(adapter);
    }

    private void loadAttendanceRule(int attendanceRuleId) {

        // Asynchronous: the rule views keep their layout defaults until the observer's onNext
        // delivers the loaded rule.
        AttendanceRuleRepository.loadAttendanceRule(projectId, attendanceRuleId)
                .subscribe(new BaseLoadingObserver(getContext(), false) {
                    // Stores the result in the dialog's field and then re-renders, so
                    // updateAttendanceRuleView sees the new value.
                    public void onAttendanceRuleLoaded(SelectAttendanceRuleModel.AttendanceRulesBean attendanceRuleDTO) {
                        attendanceRule = attendanceRuleDTO;
                        updateAttendanceRuleView();
                    }

                    @Override
                    public void onNext(Object item) {
                        // Casts the emitted object; anything other than an AttendanceRulesBean
                        // throws ClassCastException here.
                        onAttendanceRuleLoaded((SelectAttendanceRuleModel.AttendanceRulesBean) item);
                    }
                });
    }

    private void populateData() {
        // Without a head-image URL no load is posted and the avatar keeps its layout drawable.
        // Otherwise the load runs 100 ms later on the current thread's looper and uses the hexagon
        // default as both placeholder and error image.
        if (!TextUtils.isEmpty(identity.getHeadImg())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlideImageLoader.loadWithPlaceholder(getContext(), imgAvatar, identity.getHeadImg(),
                            R.drawable.icon_default_hexagon, R.drawable.icon_default_hexagon);
                }
            }, 100);
        }
        identityName.setText(identity.getIdentityName());
        tvSex.setText(GenderLabel.toLabel(identity.getSex()));
        tv_native_place.setText(TextUtils.isEmpty(identity.getNation()) ? "-" : identity.getNation());
        tv_native_place.setText(TextUtils.isEmpty(identity.getNation()) ? "-" : identity.getNation());
        tv_date_of_birth.setText(CommonUtils.reformatDate(identity.getBirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // Only the masked ID number is shown. buildIcdInfo still passes the full number to the
        // edit screen.
        tv_identId.setText(CommonUtils.maskString(identity.getIdentityCard()));
        tv_location.setText(identity.getIdentityAddress());
        tv_office.setText(identity.getLicenceIssuingAuthority());

        // Any end date starting with the sentinel day reads "长期". The final text is start + "至" +
        // end, each reduced to its date part by extractDate.
        String endDate = identity.getEndValidDate().startsWith("9999-01-01") ? "长期" : CommonUtils.extractDate(identity.getEndValidDate());

        tv_validity.setText(CommonUtils.extractDate(identity.getStartValidDate())
                + "至" + endDate);
        // If the collected photo fails to load, the square default is shown instead.
        GlideImageLoader.loadWithError(getContext(), iv_head_portrait, identity.getCollectImg(), R.drawable.icon_default_square);
        tv_project.setText(identity.getProjectName());
        tv_unit.setText(TextUtils.isEmpty(identity.getCompanyName()) ? "-" : identity.getCompanyName());
        tv_class.setText(TextUtils.isEmpty(identity.getJob()) ? "-" : identity.getJob());
        tv_unit.setText(TextUtils.isEmpty(identity.getCompanyName()) ? "-" : identity.getCompanyName());
        tv_class.setText(TextUtils.isEmpty(identity.getJob()) ? "-" : identity.getJob());
        tvMobile.setText(TextUtils.isEmpty(identity.getMobile()) ? "-" : identity.getMobile());

        // A null area list is treated as empty. When empty, a dash is shown and the RecyclerView
        // is never given an adapter.
        List<AreaBean> areaBeans = new ArrayList<>();
        if (identity.getProjectAreaList() != null) {
            for (IdentitiesDataList.Data.ProjectAreaBean area : identity.getProjectAreaList()) {
                areaBeans.add(new AreaBean(area.getProjectAreaId(), area.getProjectAreaName()));
            }
        }
        if (areaBeans.size() == 0) {
            tvAttendanceArea.setText("-");
        } else {
            showAreaList(areaBeans);
        }

        // 0: no attendance required, 1: full-day attendance; other values use a configured rule loaded remotely
        if (identity.getIfAttendanceRequired() == 0 || identity.getIfAttendanceRequired() == 1) {
            attendanceRule = new SelectAttendanceRuleModel.AttendanceRulesBean();
            attendanceRule.setAttendanceRuleId(identity.getIfAttendanceRequired() != 0 ? -1 : 0);
            updateAttendanceRuleView();
        } else {
            loadAttendanceRule(identity.getAttendanceRuleId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, and the binding must precede populateData,
        // which writes to every bound view. Setting the width to the screen width and the gravity
        // to BOTTOM makes the dialog span the screen at its bottom edge.
        setContentView(R.layout.dialog_autonym_details);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        tvExit.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        layoutMoblie.setOnClickListener(this);

        populateData();

        // The edit button is shown only when this permission string passes the check; the check
        // runs after the data is already filled.
        if (PermissionManager.checkPermission("project.wisodmSite.user.labor.manage")) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Opens the edit screen in non-add mode with the project, the converted IcdInfo
                // and the raw identity, then dismisses this dialog.
                Intent intent = new Intent(getContext(), AuthenticationWorkInfoCommitActivity.class);
                intent.putExtra("is_add", false);
                intent.putExtra("projectId", projectId);
                intent.putExtra("serializable_data", buildIcdInfo());
                intent.putExtra("projectName", projectName);
                intent.putExtra("IdentitiesData", identity);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.layout_moblie:

                // An empty mobile number makes the tap do nothing. Otherwise the call is placed
                // only on confirm and uses the stored activity rather than the dialog context;
                // cancel does nothing.
                if (TextUtils.isEmpty(identity.getMobile())) {
                    return;
                }
                CustomA3Dialog dialog = new CustomA3Dialog(getContext());
                dialog.setContent("是否给" + identity.getIdentityName() + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        CallUtil.callPhone(activity, identity.getMobile());
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
                dialog.show();
                break;

            default:
                break;
        }
    }
}
