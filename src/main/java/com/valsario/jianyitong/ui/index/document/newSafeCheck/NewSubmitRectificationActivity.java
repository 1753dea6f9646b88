/*
 * Collects a rectification result for a safety or quality check and posts it to the server. The
 * launching intent supplies the project, check id, check type and an optional history record,
 * which is shown read-only. onCreate builds one AddCheckReviewResult that the rest of the screen
 * fills in. Clicks open a text editor, a person selector or a date picker, using request codes 0,
 * 1 and 2, and onActivityResult writes each returned value both to a view and into that shared
 * result object. Submitting asks for confirmation, checks that every required field and at least
 * one attachment are set, then uploads the JSON and the files in one request.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.SeclectNotionAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.AddCheckReviewResult;
import com.valsario.jianyitong.model.CheckHistoryData;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.create.info.EditProjectTextActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSubmitRectificationActivity extends BaseActivity {


    /**
     * Project id from the intent, -1 when the extra is absent; it is passed to the person selector
     * as "projectId".
     */
    private long projectId;
    /**
     * 安全检查ID
     */
    public long securityId;
    /**
     * 0 or 1 from the intent extra "type"; it picks both the result type code (14 or 15) and the
     * selector action (safety or quality).
     */
    private int checkType;
    /**
     * People returned by the selector for request code 1; null until the first selection, and
     * passed back to the selector so earlier choices arrive preselected.
     */
    private List<CustomSeclectPersonBean.Person> notifiers;
    /**
     * Only the first element is ever read; its name is shown and its id becomes the checker.
     */
    private List<CustomSeclectPersonBean.Person> reviewers;//复核人集合
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.center_appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toobar)
    CollapsingToolbarLayout collapsingToobar;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.check_histor_1)
    TextView checkHistor1;
    @BindView(R.id.check_histor_2)
    TextView checkHistor2;
    @BindView(R.id.check_histor_3)
    TextView checkHistor3;
    @BindView(R.id.check_histor_4)
    TextView checkHistor4;
    @BindView(R.id.check_histor_5)
    TextView checkHistor5;
    @BindView(R.id.check_histor_6)
    TextView checkHistor6;
    @BindView(R.id.select_accessory)
    SelectImgGridView select_accessory;
    @BindView(R.id.inform_staff_list)
    RecyclerView informStaffList;
    @BindView(R.id.add_inform_staff)
    TextView addInformStaff;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;
    @BindView(R.id.ll_is_pack_up)
    LinearLayout llIsPackUp;
    @BindView(R.id.ll_relative_description)
    LinearLayout llRelativeDescription;
    @BindView(R.id.rectify_date)
    TextView rectifyDate;
    @BindView(R.id.rectify_reviewer)
    TextView rectifyReviewer;
    @BindView(R.id.rectify_measure)
    TextView rectifyMeasure;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_username)
    TextView txt_username;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewLine)
    View viewLine;


    /**
     * Filled from the attachment grid only when the user confirms submission; an empty list blocks
     * the upload.
     */
    public List<File> accessoryFiles;

    private SeclectNotionAdapter notionAdapter;
    /**
     * Replaced in initIntentData by the intent extra, so it becomes null when no history is
     * passed.
     */
    private CheckHistoryData checkHistory = new CheckHistoryData();

    /**
     * Request body built up field by field; the submit check treats a zero or empty field as
     * missing.
     */
    private AddCheckReviewResult reviewResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_submit_rectification_activity);
        ButterKnife.bind(this);
        // Must run before initRecordList, which copies securityId and checkType into the result,
        // and initRecordList must run before initStaffListener, which uses the adapter it creates.
        initIntentData();
        initToolbarScroll();
        initRecordList();
        initStaffListener();
        initAccessoryPicker();
    }


    private void initIntentData() {
        projectId = getIntent().getLongExtra("mProjectId", -1);
        securityId = getIntent().getLongExtra("securityId", -1);
        checkType = getIntent().getIntExtra("type", 0);
        // Read from the intent as a Serializable; the history views are filled only when it is
        // present.
        checkHistory = (CheckHistoryData) getIntent().getSerializableExtra("CheckHistoryData");
        if (checkHistory != null) {
            fillCheckHistory();
        }
    }

    private void initAccessoryPicker() {
        select_accessory.setupGrid(17, null);
        // The attachment grid accepts up to nine images.
        select_accessory.setSelectImgMaxCount(9);
        select_accessory.initPicker();
    }

    private void initRecordList() {
        reviewResult = new AddCheckReviewResult();
        // The recorder is always the logged-in user, so it is never chosen on this screen.
        reviewResult.recorder = getLoginInfo().getmUserInfo().getUserId();
        reviewResult.refId = securityId;
        // Any checkType other than 0 or 1 leaves type at 0, which the submit check then rejects.
        if (checkType == 0) {
            reviewResult.type = 14;
        } else if (checkType == 1) {
            reviewResult.type = 15;
        }
        txt_username.setText("记录人 " + getLoginInfo().getmUserInfo().getUserName());
        informStaffList.setLayoutManager(new LinearLayoutManager(this));
        notionAdapter = new SeclectNotionAdapter(this);
        // Notifiers cannot be deleted from this list; they are changed by opening the selector
        // again.
        notionAdapter.setShowDelete(false);
        informStaffList.setAdapter(notionAdapter);
    }

    private void initStaffListener() {
        // The index from the adapter is removed from notifiers, so adapter rows and notifiers must
        // stay in the same order; the divider hides once no notifier is left.
        notionAdapter.setListener(new SelectionCallback() {
            @Override
            public void onSelected(int index) {
                notifiers.remove(index);
                if (notifiers.size() != 0) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initToolbarScroll() {
        title1.setText("提交整改结果");
        title2.setText("提交整改结果");
        // The offset i grows more negative as the bar collapses. With a total range of 400 the
        // midpoint is 200: at offset 100 title2 is shown with alpha 100/200*255 = 127; at 300
        // title1 is shown with alpha (400-300)/200*255 = 127. The header thus fades in up to the
        // midpoint and fades out again toward full collapse.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int colorWhite = getResources().getColor(R.color.white);
                int offset = Math.abs(i);
                int scrollRange = appBarLayout.getTotalScrollRange();
                int halfScrollRange = scrollRange / 2;
                if (offset <= halfScrollRange) {
                    title2.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.GONE);
                    title2.setBackgroundColor(colorWhite);
                    title2.getBackground().setAlpha((int) ((offset / (float) halfScrollRange) * 255));
                    line.setVisibility(View.GONE);
                } else {
                    title1.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.GONE);
                    title1.setBackgroundColor(colorWhite);
                    title1.getBackground().setAlpha((int) (((scrollRange - offset) / (float) halfScrollRange) * 255));
                    line.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid sees every result first, whatever the request code, so its own picker results
        // are handled before the RESULT_OK branches below.
        select_accessory.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // The reviewer selector is single-choice, so only the first returned person is
                // used for the label and the checker id.
                reviewers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                rectifyReviewer.setText(reviewers.get(0).getUserName());
                reviewResult.checker = reviewers.get(0).getUserId();
            } else if (requestCode == 1) {
                notifiers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                List<String> informNames = new ArrayList<>();
                for (int i = 0; i < notifiers.size(); i++) {
                    informNames.add(notifiers.get(i).getUserName());
                }
                // With more than three notifiers the list container gets a fixed height of 250
                // pixels; with fewer the existing height is kept.
                if (informNames.size() > 3) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
                    layoutParams.height = 250;
                    listLayout.setLayoutParams(layoutParams);
                }
                if (informNames.size() != 0) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.GONE);
                }
                notionAdapter.replaceItems(informNames);
                // Cleared first so a new selection replaces the earlier id list instead of
                // appending to it.
                if(!TextUtils.isEmpty( reviewResult.notifier)){
                    reviewResult.notifier="";
                }
                if (notifiers != null && notifiers.size() > 0) {
                    // 通知人ID以逗号分隔拼接
                    for (CustomSeclectPersonBean.Person person : notifiers) {
                        // Ids are joined with a trailing comma, so users 7 and 9 give "7,9,".
                        reviewResult.notifier = (TextUtils.isEmpty(reviewResult.notifier) ? "" : reviewResult.notifier)
                                + person.getUserId() + ",";
                    }
                }
            } else if (requestCode == 2) {
                // Any request code 2 result, from either editor launch, is stored as the
                // rectification measures.
                String measures = data.getStringExtra("text");
                rectifyMeasure.setText(measures);
                reviewResult.rectificationMeasures = measures;
            }

        }

    }

    @OnClick({R.id.btn_back, R.id.ll_relative_description, R.id.rectify_date, R.id.rectify_reviewer, R.id.rectify_measure,
            R.id.tv_pack_up, R.id.add_inform_staff, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_relative_description:
                // Shows the history description with readOnly set, under request code 2.
                openTextEditor("相关描述", checkHistory.content, true, 2);
                break;
            case R.id.rectify_date:
                showDatePicker("整改时间", rectifyDate);
                break;
            case R.id.rectify_reviewer:
                // Single-choice selector for the reviewer under request code 0, with the unique
                // flag set.
                openPersonSelector("选择复核人", reviewers, false, 0, true);
                break;
            case R.id.rectify_measure:
                openTextEditor("编辑整改措施", rectifyMeasure.getText().toString(), false, 2);
                break;
            case R.id.tv_pack_up:
                // The toggle state is read from the label itself, so the label text and the
                // visibility of llIsPackUp must change together.
                if (tvPackUp.getText().equals("展开检查历史")) {
                    tvPackUp.setText("收起检查历史");
                    tvPackUp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.pack_up_line), null);
                    llIsPackUp.setVisibility(View.VISIBLE);
                } else {
                    tvPackUp.setText("展开检查历史");
                    tvPackUp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.drop_down_line), null);
                    llIsPackUp.setVisibility(View.GONE);
                }
                break;
            case R.id.add_inform_staff:
                // Multi-choice selector for notifiers under request code 1; the current list is
                // sent so it opens preselected.
                openPersonSelector("选择通知人", notifiers, true, 1, false);
                break;
            case R.id.txt_submit:
                CustomA2Dialog customA2Dialog = new CustomA2Dialog(NewSubmitRectificationActivity.this);
                customA2Dialog.setContentWithButtons("提示", "是否确认信息并提交?", "取消", "确定", new CustomA2Dialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View view) {

                    }

                    @Override
                    public void onConfirmClick(View view) {
                        if (!ListUtils.isEmpty(accessoryFiles)) {
                            accessoryFiles = new ArrayList<>();
                        }
                        // The files are read from the grid at confirm time, so the check below
                        // sees the current selection.
                        accessoryFiles = select_accessory.getSelectFile();
                        // All fields must be set before upload: for example, a chosen date with no
                        // reviewer leaves checker at 0 and shows the error toast instead of
                        // uploading.
                        if (reviewResult.refId == 0L || reviewResult.type == 0 || TextUtils.isEmpty(reviewResult.rectificationTime) ||
                                reviewResult.recorder ==0 || reviewResult.checker == 0 || TextUtils.isEmpty(reviewResult.notifier) ||  TextUtils.isEmpty( reviewResult.rectificationMeasures)||ListUtils.isEmpty(accessoryFiles)){
                            showErrorToast("请填写完整信息后提交");
                        }else {
                            uploadRectification();
                        }
                    }
                });
                customA2Dialog.show();
                break;
        }
    }

    private void uploadRectification() {
        // Tagged with this activity so the request can be looked up through OkGo by that tag.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.checkReviewResultAddUrl).tag(this);
        // The whole result object goes as a single "resultJson" form field, with the attachments
        // sent alongside under "files".
        request.params("resultJson", new Gson().toJson(reviewResult));
        request.addFileParams("files", this.accessoryFiles);
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String errorMessage, String errorCode) {
                showWarningToast(errorMessage);
            }

            @Override
            public void onDataReceived(String result) {
                showSuccessToast("整改结果提交成功！");
                // The screen closes only after the server accepts the upload; on an error it stays
                // open with a warning.
                finish();
            }
        });
    }

    private void showDatePicker(String title, final TextView textView) {
        // The current text is passed as the picker's starting value.
        DatePickerUtil.showDatePicker(this, title, textView.getText().toString(), new DatePickerUtil.DateSelectCallback() {
            @Override
            public void onDateSelected(String date, Long timeMillis) {
                textView.setText(date);
                // Only the rectifyDate view updates the result, storing the epoch milliseconds as
                // a string.
                if (textView == rectifyDate) {
                    reviewResult.rectificationTime = timeMillis + "";
                }
            }
        });
    }


    private void fillCheckHistory() {
        checkHistor1.setText(checkHistory.typeName);
        checkHistor2.setText(checkHistory.content);
        checkHistor3.setText(checkHistory.organizeUserName);
        checkHistor4.setText(FormatUtils.formatMillisAsDate(checkHistory.organizeDate));
        checkHistor5.setText(checkHistory.userName);
        // Result types other than 1 to 3 leave checkHistor6 unchanged.
        switch (checkHistory.resultType) {
            case 1:
                checkHistor6.setText("合格通过");
                break;
            case 2:
                checkHistor6.setText("口头警告");
                break;
            case 3:
                checkHistor6.setText("书面整改");
                break;
        }
    }

    /**
     * The readOnly flag is sent under the extra "is_modification".
     */
    private void openTextEditor(String title, String originText, boolean readOnly, int requestCode) {
        Intent intent = new Intent(this, EditProjectTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", originText);
        intent.putExtra("is_modification", readOnly);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The list is cast to Serializable for the intent, so it must be null or a serializable List;
     * type is always 2 and unique is sent as "isMe".
     */
    public void openPersonSelector(String title, List<CustomSeclectPersonBean.Person> selectList, boolean multiSelect, int requestCode, boolean unique) {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", title);
        intent.putExtra("projectId", projectId);
        intent.putExtra("selectedPerson", (Serializable) selectList);
        intent.putExtra("isMultiple", multiSelect);
        intent.putExtra("type", 2);
        intent.putExtra("isMe", unique);
        // Quality checks use the quality action; every other checkType falls back to the safety
        // action.
        if (checkType == 1) {
            intent.putExtra("selectPersonAction", ApproveType.Quality_Check);
        } else {
            intent.putExtra("selectPersonAction", ApproveType.Safety_Check);
        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        select_accessory.unregisterPhotoReceiver();
        super.onDestroy();
    }

}
