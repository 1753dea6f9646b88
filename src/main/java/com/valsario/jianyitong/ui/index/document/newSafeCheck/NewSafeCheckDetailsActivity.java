/*
 * Shows one safety or quality inspection record, chosen by the "type" extra, and lets the assigned
 * checker pass or fail its rectification. On every resume it re-reads the intent extras and posts
 * a detail request. The callback fills the header views, copies the record into a CheckHistoryData
 * snapshot, and then fills the rectification panel, which is only rendered for result type 3. The
 * pass and fail buttons post the resultId captured from the last loaded CheckVo and then reload
 * the same record. Other buttons open follow-up screens and pass along state captured during the
 * last load.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CheckHistoryData;
import com.valsario.jianyitong.model.CheckVo;
import com.valsario.jianyitong.model.QualityInfoBean;
import com.valsario.jianyitong.model.SaftyCheckDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.create.info.EditProjectTextActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSafeCheckDetailsActivity extends BaseActivity {
    /**
     * 1 selects the quality endpoint and titles; any other value, including the default 0, selects
     * safety. It is re-read from the intent on every initData.
     */
    private int type;
    /**
     * Both ids default to -1 when the extra is absent. For quality records securityId is sent
     * under the "qualityId" parameter.
     */
    private long projectId;
    private long securityId;
    @BindView(R.id.center_appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toobar)
    CollapsingToolbarLayout collapsingToobar;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.title1)
    TextView title1;

    @BindView(R.id.title2)
    TextView title2;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.labelContent)
    TextView labelContent;

    @BindView(R.id.examine)
    TextView examine;

    @BindView(R.id.checkPersonText)
    TextView checkPersonText;
    @BindView(R.id.checkPerson)
    LinearLayout checkPerson;
    @BindView(R.id.dateText)
    TextView dateText;
    @BindView(R.id.selectDate)
    LinearLayout selectDate;
    @BindView(R.id.sponsorPerson)
    TextView sponsorPerson;
    @BindView(R.id.sponsorTime)
    TextView sponsorTime;
    @BindView(R.id.remarkAndFile)
    LinearLayout remarkAndFile;
    @BindView(R.id.recordPerson)
    TextView recordPerson;
    @BindView(R.id.notificationPerson)
    TextView notificationPerson;
    @BindView(R.id.consequence)
    TextView consequence;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.submit_rectification)
    TextView submitRectification;
    @BindView(R.id.iv_delete_toast)
    ImageView iv_delete_toast;
    @BindView(R.id.llayout_toast)
    LinearLayout llayout_toast;
    @BindView(R.id.ll_re_check)
    LinearLayout ll_re_check;
    @BindView(R.id.ll_recheck_result)
    LinearLayout ll_recheck_result;
    @BindView(R.id.ll_rectification_of)
    LinearLayout ll_rectification_of;
    @BindView(R.id.ll_rectify_measure)
    LinearLayout llRectifyMeasure;
    @BindView(R.id.rv_select_accessory)
    SelectImgGridView rvSelectAccessory;
    @BindView(R.id.tv_rectify_measure)
    TextView tvRectifyMeasure;
    @BindView(R.id.tv_rectify_date)
    TextView tvRectifyDate;
    @BindView(R.id.tv_rectify_reviewer)
    TextView tvRectifyReviewer;
    @BindView(R.id.txt_recheck_result)
    TextView txtRecheckResult;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.txt_nopass)
    TextView txtNopass;
    @BindView(R.id.txt_pass)
    TextView txtPass;
    @BindView(R.id.tv_lookresult)
    TextView tv_lookresult;
    /**
     * Recreated empty on every initData, filled by saveHistoryData, and handed to
     * NewSubmitRectificationActivity as an extra.
     */
    private CheckHistoryData checkHistory;

    /**
     * resultId stays 0 until a CheckVo has loaded, and submitResult posts whatever value it holds.
     * resultType gates showCheckVo, so saveHistoryData must set it first.
     */
    private int resultId = 0, resultType;
    private String rectificationMeasures, resultContent;


    /**
     * Replaced by the server's list on each load through setPicUrls and forwarded to
     * AddRemarkAndFileActivity.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Tracks the expand/collapse state of labelContent for the examine toggle.
     */
    private boolean contentExpanded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_safecheck_details_activity);
        ButterKnife.bind(this);
        initAppBarListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means that returning from the submit or edit screens
        // always refetches, so the panels reflect any change made there.
        initData();
    }

    private void initData() {
        checkHistory = new CheckHistoryData();
        type = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getLongExtra("projectId", -1);
        securityId = getIntent().getLongExtra("securityId", -1);
        // For example, type 1 gives the quality titles and requestQualityDetail; type 0 or a
        // missing extra gives the safety titles and requestSafeCheckDetail.
        if (type == 1) {
            title1.setText("质量检查详情");
            title2.setText("质量检查详情");
            requestQualityDetail();
        } else {
            title1.setText("安全检查详情");
            title2.setText("安全检查详情");
            requestSafeCheckDetail();
        }
    }

    /**
     * Cross-fades two title bars as the app bar collapses. With a total scroll range of 200 (half
     * 100), an offset of -40 shows title2 at alpha 40/100*255 = 102, and an offset of -150 shows
     * title1 at alpha (200-150)/100*255 = 127, with the divider line shown.
     */
    private void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int vertical) {
                int white = NewSafeCheckDetailsActivity.this.getResources().getColor(R.color.white);
                // AppBarLayout reports collapse as a negative offset, so 0 means fully expanded
                // and -full means fully collapsed.
                vertical = Math.abs(vertical);//为负数 取绝对值
                int full = appBarLayout.getTotalScrollRange();
                int half = full / 2;
                if (vertical <= half) {
                    title2.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.GONE);
                    // A fresh white background is set before each alpha change so the alpha
                    // applies to this color drawable.
                    title2.setBackgroundColor(white);
                    float percent = ((float) vertical / half);
                    title2.getBackground().setAlpha((int) (percent * 255));
                    line.setVisibility(View.GONE);
                } else {
                    title1.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.GONE);
                    title1.setBackgroundColor(white);
                    float percent = ((float) (full - vertical) / half);
                    title1.getBackground().setAlpha((int) (percent * 255));
                    line.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Posts securityId to the project-scoped safety detail URL. The request is tagged with the
     * activity, so it can be cancelled by that tag.
     */
    private void requestSafeCheckDetail() {
        PostRequest request = (PostRequest) OkGo
                .post(ApiUrls.getSelectSecurityCheckUrl(String.valueOf(projectId)))
                .tag(this);
        request.params("securityId", securityId);
        request.execute(new CustomJsonCallBack<SaftyCheckDetail>(this) {
            @Override
            public void onDataReceived(SaftyCheckDetail data) {
                showSafeCheckDetail(data);
            }


            @Override
            public void showError(String s, String errorCode) {
                showCenterToast(s);
            }

            // Reload retries the safety request regardless of type; only this callback overrides
            // reload.
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                refreshSafeCheckDetail(NewSafeCheckDetailsActivity.this);
            }
        });
    }

    /**
     * Mirrors the safety request for quality records but sends the id as "qualityId". It defines
     * no reload handler of its own.
     */
    public void requestQualityDetail() {
        PostRequest request = (PostRequest) OkGo
                .post(ApiUrls.getProjectQualityInfoUrl(String.valueOf(projectId)))
                .tag(this);
        request.params("qualityId", securityId);
        request.execute(new CustomJsonCallBack<QualityInfoBean>(this) {
            @Override
            public void onDataReceived(QualityInfoBean data) {
                showQualityDetail(data);
            }

            @Override
            public void showError(String s, String errorCode) {
                showCenterToast(s);
            }
        });
    }

    /**
     * result is 1 for pass and 2 for not passed (see onViewClicked). On success it refetches the
     * record through the path that matches type, so the review panels switch to their reviewed
     * state.
     */
    private void submitResult(final byte result) {
        PostRequest request = (PostRequest) OkGo
                .post(ApiUrls.checkResultUpdateUrl)
                .tag(this);
        request.params("result", result);
        request.params("resultId", resultId);
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void onDataReceived(String data) {
                showSuccessToast("已复核完成！");
                if (getType(NewSafeCheckDetailsActivity.this) == 1) {
                    requestQualityDetail();
                } else {
                    refreshSafeCheckDetail(NewSafeCheckDetailsActivity.this);
                }
            }

            @Override
            public void showError(String s, String errorCode) {
                showWarningToast(s);
            }
        });
    }


    /**
     * Exactly one source is expected: a null detail takes the quality path and reads everything
     * from qualityInfoVo. Both paths also set resultType, which showCheckVo relies on.
     */
    private void saveHistoryData(SaftyCheckDetail.SecurityBean detail, QualityInfoBean.ManagerQualityVoBean
            qualityInfoVo) {
        if (detail == null) {
            checkHistory.organizeDate = qualityInfoVo.getProjectQuality().getOrganizeDate();
            checkHistory.organizeUserName = qualityInfoVo.getOrganizeUserName();
            checkHistory.resultType = qualityInfoVo.getProjectQuality().getQualityResultType();
            checkHistory.typeName = qualityInfoVo.getProjectQuality().getQualityTypeName();
            checkHistory.userName = qualityInfoVo.getQualityUserName();
            checkHistory.content = qualityInfoVo.getProjectQuality().getQualityContent();
            resultType = qualityInfoVo.getProjectQuality().getQualityResultType();
        } else {
            checkHistory.organizeDate = detail.getOrganizeDate();
            checkHistory.organizeUserName = detail.getOrganizeUserName();
            checkHistory.resultType = detail.getSecurityResultType();
            checkHistory.typeName = detail.getSecurityTypeName();
            checkHistory.userName = detail.getSecurityUserName();
            checkHistory.content = detail.getSecurityContent();
            resultType = detail.getSecurityResultType();
        }
    }

    /**
     * Static forwarders like this one only delegate to the matching private method on the given
     * instance.
     */
    public static void applyDetailBeans(NewSafeCheckDetailsActivity activity, SaftyCheckDetail.SecurityBean detail,
                                        QualityInfoBean.ManagerQualityVoBean qualityInfoVo) {
        activity.saveHistoryData(detail, qualityInfoVo);
    }

    public static void applyCheckVo(NewSafeCheckDetailsActivity activity, CheckVo checkVo) {
        activity.showCheckVo(checkVo);
    }

    /**
     * Returns early unless the record's result type is 3, leaving the rectification views in
     * whatever state they already had. Must run after saveHistoryData for the same response.
     */
    private void showCheckVo(CheckVo checkVo) {
        if (resultType != 3) {
            return;
        }
        // The rectification hint banner appears whenever a CheckVo exists, even if the user
        // dismissed it on an earlier load.
        llayout_toast.setVisibility(checkVo == null ? View.GONE : View.VISIBLE);
        // The pass/fail row shows only when the logged-in user is the checker named in the result
        // and the rectification result is still 0, meaning it is not yet reviewed.
        ll_re_check.setVisibility(checkVo != null && checkVo.getProjectQualitySecurityResult().getChecker() == getLoginInfo()
                .getmUserInfo().getUserId() && checkVo.getProjectQualitySecurityResult()
                .getRectificationResult() == 0
                ? View.VISIBLE : View.GONE);
        // Shown only for a present CheckVo whose rectification result is non-zero, i.e. after a
        // pass or fail has been recorded.
        ll_recheck_result.setVisibility(checkVo != null && (checkVo == null || checkVo.getProjectQualitySecurityResult()
                .getRectificationResult() != 0)
                ? View.VISIBLE : View.GONE);
        ll_rectification_of.setVisibility(checkVo == null ? View.GONE : View.VISIBLE);
        // With result type 3 and no CheckVo, no rectification has been submitted yet, so the
        // submit button is offered instead of the panels.
        submitRectification.setVisibility(resultType == 3 && checkVo == null ? View.VISIBLE : View.GONE);
        tv_lookresult.setText(resultType == 3 && checkVo != null && checkVo.getProjectQualitySecurityResult()
                .getRectificationResult() == 0 ? "滑动查看整改情况" : "滑动查看复核结果");
        // Everything below needs a CheckVo. When it is null, resultId and rectificationMeasures
        // keep their values from any previous load.
        if (checkVo == null) return;
        resultId = checkVo.getProjectQualitySecurityResult().getResultId();
        rectificationMeasures = checkVo.getProjectQualitySecurityResult().getRectificationMeasures();
        // The attachment grid is hidden for an empty list. Otherwise it is set up, capped, and has
        // its picker initialised in that order.
        if (ListUtils.isEmpty(checkVo.getFileDisplayUrl())) {
            rvSelectAccessory.setVisibility(View.GONE);
        } else {
            rvSelectAccessory.setVisibility(View.VISIBLE);
            rvSelectAccessory.setupGrid(18, checkVo.getFileDisplayUrl());
            rvSelectAccessory.setSelectImgMaxCount(9);
            rvSelectAccessory.initPicker();
        }
        tvRectifyMeasure.setText(checkVo.getProjectQualitySecurityResult().getRectificationMeasures());
        tvRectifyDate.setText(FormatUtils.formatMillisAsDate(checkVo.getProjectQualitySecurityResult()
                .getRectificationTime().longValue()));
        tvRectifyReviewer.setText(checkVo.getCheckerName());
        // Only 2 reads as not passed; every other value, including 1, shows as passed with the
        // pass icon.
        txtRecheckResult.setText(checkVo.getProjectQualitySecurityResult().getRectificationResult() == 2 ? "未通过" : "通过");
        txtRecheckResult.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checkVo.getProjectQualitySecurityResult()
                .getRectificationResult() == 2 ? R.drawable.icon_not_pass : R.drawable.icon_adopt_pass, 0);
    }

    /**
     * Returns the value just assigned, so callers can chain on it.
     */
    public static List setPicUrls(NewSafeCheckDetailsActivity newSafeCheckDetailsActivity,
                                  List picUrl) {
        return newSafeCheckDetailsActivity.picUrls = picUrl;
    }

    public static String setResultContent(NewSafeCheckDetailsActivity newSafeCheckDetailsActivity,
                                          String securityResultContent) {
        return newSafeCheckDetailsActivity.resultContent = securityResultContent;
    }

    /**
     * applyDetailBeans must precede applyCheckVo because the latter checks the resultType set by
     * the former.
     */
    public void showSafeCheckDetail(SaftyCheckDetail data) {
        applyDetailBeans(this, data.getSecurity(), null);
        applyCheckVo(this, data.getSecurity().getCheckVo());
        // This hide is always overridden by the line-count check at the end of the method.
        if (TextUtils.isEmpty(data.getSecurity().getSecurityTypeName())) {
            this.examine.setVisibility(View.GONE);
        }
        this.label.setText(data.getSecurity().getSecurityTypeName());
        this.labelContent.setText(data.getSecurity().getSecurityContent());
        this.checkPersonText.setText(data.getSecurity().getSecurityUserName());

        this.dateText.setText(FormatUtils.formatMillisAsDate(data.getSecurity().getSecurityDate()));
        this.sponsorPerson.setText(data.getSecurity().getOrganizeUserName());

        this.sponsorTime.setText(FormatUtils.formatMillisAsDate(data.getSecurity().getOrganizeDate()));
        this.recordPerson.setText(data.getSecurity().getCreateUserName());
        setPicUrls(this, data.getSecurity().getPicUrl());
        setResultContent(this, data.getSecurity().getSecurityResultContent());
        // Joins names with commas and no trailing separator, e.g. [A, B, C] gives "A,B,C". The
        // 1-based counter i adds a comma only before the last element. A null list leaves the
        // previous text.
        if (data.getSecurity().getSendMsgUsers() != null) {
            List<String> sendMsgUsers = data.getSecurity().getSendMsgUsers();
            StringBuilder sendMsgStr = new StringBuilder();
            int i = 1;
            for (String sendMsgUser : sendMsgUsers) {
                sendMsgStr.append(sendMsgUser);
                if (i < sendMsgUsers.size()) {
                    sendMsgStr.append(",");
                }
                i++;
            }
            this.notificationPerson.setText(sendMsgStr.toString());
        }
        // Types other than 1 to 3 leave the previous consequence text unchanged.
        switch (data.getSecurity().getSecurityResultType()) {
            case 1:
                consequence.setText("合格通过");
                break;
            case 2:
                consequence.setText("口头警告");
                break;
            case 3:
                consequence.setText("书面整改");
                break;
        }

        // The "view all" toggle appears only when the content wraps beyond 4 lines.
        if (labelContent.getLineCount() > 4) {
            examine.setVisibility(View.VISIBLE);
        } else {
            examine.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showSafeCheckDetail, reading the nested ManagerQualityVo and ProjectQuality
     * beans instead of the security bean.
     */
    public void showQualityDetail(QualityInfoBean data) {
        applyDetailBeans(this, null, data.getManagerQualityVo());
        applyCheckVo(this, data.getCheckVo());
        if (TextUtils.isEmpty(data.getManagerQualityVo().getProjectQuality().getQualityTypeName())) {
            this.examine.setVisibility(View.GONE);
        }
        this.label.setText(data.getManagerQualityVo().getProjectQuality().getQualityTypeName());
        this.labelContent.setText(data.getManagerQualityVo().getProjectQuality().getQualityContent());
        this.checkPersonText.setText(data.getManagerQualityVo().getQualityUserName());

        this.dateText.setText(FormatUtils.formatMillisAsDate(data.getManagerQualityVo().getProjectQuality().getQualityDate()));
        this.sponsorPerson.setText(data.getManagerQualityVo().getOrganizeUserName());

        this.sponsorTime.setText(FormatUtils.formatMillisAsDate(data.getManagerQualityVo().getProjectQuality().getOrganizeDate()));
        this.recordPerson.setText(data.getManagerQualityVo().getCreateUserName());
        setPicUrls(this, data.getManagerQualityVo().getPicUrl());
        setResultContent(this, data.getManagerQualityVo().getProjectQuality().getQualityResultContent());
        // Same comma join as the safety branch: no trailing comma, and a null list leaves the text
        // as it was.
        if (data.getManagerQualityVo().getSendMsgUsers() != null) {
            List<String> sendMsgUsers = data.getManagerQualityVo().getSendMsgUsers();
            StringBuilder sendMsgStr = new StringBuilder();
            int i = 1;
            for (String sendMsgUser : sendMsgUsers) {
                sendMsgStr.append(sendMsgUser);
                if (i < sendMsgUsers.size()) {
                    sendMsgStr.append(",");
                }
                i++;
            }
            this.notificationPerson.setText(sendMsgStr.toString());
        }
        switch (data.getManagerQualityVo().getProjectQuality().getQualityResultType()) {
            case 1:
                consequence.setText("合格通过");
                break;
            case 2:
                consequence.setText("口头警告");
                break;
            case 3:
                consequence.setText("书面整改");
                break;
        }

        if (labelContent.getLineCount() > 4) {
            examine.setVisibility(View.VISIBLE);
        } else {
            examine.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the reload handler and after a successful submit on the non-quality path.
     */
    public static void refreshSafeCheckDetail(NewSafeCheckDetailsActivity newSafeCheckDetailsActivity) {
        newSafeCheckDetailsActivity.requestSafeCheckDetail();
    }

    public static void requestSubmitResult(NewSafeCheckDetailsActivity newSafeCheckDetailsActivity, byte result) {
        newSafeCheckDetailsActivity.submitResult(result);
    }

    /**
     * Read inside submitResult's callback to choose which detail request to repeat.
     */
    public static int getType(NewSafeCheckDetailsActivity newSafeCheckDetailsActivity) {
        return newSafeCheckDetailsActivity.type;
    }

    @OnClick({R.id.btn_back, R.id.examine, R.id.ll_rectify_measure, R.id.iv_delete_toast, R.id.txt_nopass, R
            .id.txt_pass, R.id.submit_rectification, R.id.remarkAndFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.examine:
                // Expanding allows up to 100 lines; collapsing returns to 5, one more than the
                // 4-line threshold that decides whether the toggle appears.
                if (!contentExpanded) {
                    labelContent.setMaxLines(100);
                    contentExpanded = true;
                    examine.setText("收起");
                } else {
                    labelContent.setMaxLines(5);
                    contentExpanded = false;
                    examine.setText("查看全部");

                }
                break;
            case R.id.iv_delete_toast:
                // Hides the banner only until the next load, because showCheckVo sets its
                // visibility again.
                llayout_toast.setVisibility(View.GONE);
                break;
            case R.id.txt_pass:
                // Confirmation sends result 1 (pass); cancel does nothing and leaves the row in
                // place.
                CustomA2Dialog mTwoBtnDialog = new CustomA2Dialog(this);
                mTwoBtnDialog.setContentWithButtons("提示", "是否确认信息并提交?", "取消", "确定",
                        new CustomA2Dialog.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                requestSubmitResult(NewSafeCheckDetailsActivity.this, (byte) 1);
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }
                        });
                mTwoBtnDialog.show();
                break;
            case R.id.txt_nopass:
                // Confirmation sends result 2, which the recheck label later renders as not
                // passed.
                CustomA2Dialog noPassDialog = new CustomA2Dialog(this);
                noPassDialog.setContentWithButtons("提示", "是否确认信息并提交?", "取消", "确定",
                        new CustomA2Dialog.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                requestSubmitResult(NewSafeCheckDetailsActivity.this, (byte) 2);
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }
                        });
                noPassDialog.show();
                break;
            case R.id.submit_rectification:
                // Passes the project id under the key "mProjectId" along with the record id, type
                // and the checkHistory snapshot built during the last load.
                startActivity(new Intent(this, NewSubmitRectificationActivity.class)

                        .putExtra("mProjectId", projectId)
                        .putExtra("securityId", securityId)
                        .putExtra("type", type)
                        .putExtra("CheckHistoryData", checkHistory));
                break;
            case R.id.ll_rectify_measure:
                // Opens the editor with the measures captured from the last CheckVo, or null if
                // none has loaded, under request code 2.
                openEditText("整改措施", rectificationMeasures, 2);
                break;
            case R.id.remarkAndFile:
                Intent intent = new Intent(this, AddRemarkAndFileActivity.class);
                // Opens the remark screen with isUpdate false, showing the last loaded result text
                // and picture list.
                intent.putExtra("isUpdate", false);
                intent.putExtra("text", resultContent);
                intent.putExtra("imageList", (Serializable) picUrls);
                startActivity(intent);
                break;
        }
    }

    /**
     * Always flags the editor as a modification and waits for a result under the given request
     * code.
     */
    private void openEditText(String title, String text, int requestCode) {
        Intent intent = new Intent(this, EditProjectTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("is_modification", true);
        startActivityForResult(intent, requestCode);
    }
}
