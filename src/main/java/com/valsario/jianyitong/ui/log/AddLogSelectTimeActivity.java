/*
 * Collects one or two project dates before a log can be written, then saves them and moves on to
 * the log-entry screen. The launching intent picks the mode: contract mode (activity_type_key 0)
 * asks for a contract start and end date and leads to AddSupervisorActivity, while any other value
 * asks for construction dates and leads to AddJournalActivity. Date text views are filled through
 * a date picker, each with a clear icon that updateClearIcon keeps in step with the text. On
 * submit, the dates are checked locally with isDateRangeValid and errors go to a banner that hides
 * itself. Only if they pass are they posted to the server, and the next screen opens from the
 * success callback. The "next time" link skips saving and forwards the intent extras directly.
 */
package com.valsario.jianyitong.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.log.SupervisionLogDateModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.log.supervision.AddSupervisorActivity;
import com.valsario.jianyitong.ui.roadwork.AddJournalActivity;
import com.valsario.jianyitong.util.DatePickerUtil;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddLogSelectTimeActivity extends BaseFragmentActivity {

    /**
     * Every method below first asks PatchProxy whether a patch is installed in this static field;
     * if so the call is dispatched there and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.iv_delete_start_date)
    ImageView ivDeleteStartDate;
    @BindView(R.id.tv_completion_date)
    TextView tvCompletionDate;
    @BindView(R.id.iv_delete_completion_date)
    ImageView ivDeleteCompletionDate;
    @BindView(R.id.tv_error_message_tips)
    TextView tvErrorMessage;
    @BindView(R.id.btn_submit_time)
    Button btnSubmitTime;
    @BindView(R.id.tv_nexttime)
    TextView tvNexttime;
    @BindView(R.id.view_splitline)
    View viewSplitline;
    @BindView(R.id.layout_completion_date)
    LinearLayout layoutCompletionDate;
    @BindView(R.id.tv_start_date_tips)
    TextView tv_start_date_tips;
    @BindView(R.id.tv_completion_date_tips)
    TextView tv_completion_date_tips;
    @BindView(R.id.layout_select_time)
    LinearLayout layoutSelectTime;
    /**
     * Construction-mode variant read from the "type" extra: 1 needs only a start date and hides
     * the completion row, 2 also sends the acceptance date, and any other value shows the
     * completion row but never sends it.
     */
    private int logType;
    private int projectId;
    /**
     * Defaults to -1 when the extra is missing, which is not MODE_CONTRACT, so a missing key
     * behaves as construction mode.
     */
    private int activityType;

    /**
     * Only MODE_CONTRACT is compared against activityType; every other value takes the
     * construction path.
     */
    public static final int MODE_CONTRACT = 0;
    public static final int MODE_CONSTRUCTION = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14066, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14066, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_log_selecttime);

        ButterKnife.bind(this);

        // Extras are read once here and kept in fields, while the navigation code later re-reads
        // further extras straight from getIntent().
        logType = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        activityType = getIntent().getIntExtra("activity_type_key", -1);
        // The labels set here double as date picker titles, because onViewClicked passes the tip
        // text to pickDate.
        if (activityType == MODE_CONTRACT) {
            // 合同时间
            tv_start_date_tips.setText("合同生效日期");
            tv_completion_date_tips.setText("合同截止日期");
            tvPrompt.setText("您还没有填写合同生效日期，请填写");
        } else {
            // 施工时间
            tv_start_date_tips.setText("实际开工日期");
            tv_completion_date_tips.setText("竣工验收日期");
            // With logType 1, the divider and completion row are hidden, so tvCompletionDate stays
            // empty and is never shown.
            viewSplitline.setVisibility(logType == 1 ? View.GONE : View.VISIBLE);
            layoutCompletionDate.setVisibility(logType == 1 ? View.GONE : View.VISIBLE);
            tvPrompt.setText(logType == 1 ? "您的项目还没有提交实际开工日期，请修改" :
                    "您的项目实际开工日期晚于竣工验收日期，不符合实际情况，请修改");
        }

        // The back icon only finishes the activity, so no result code is set on this path.
        viewTitle.setTitleWithLeftIcon("提示", R.drawable.ic_back_blank, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14075, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14075, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });

    }

    @OnClick({R.id.tv_start_date, R.id.tv_completion_date, R.id.iv_delete_start_date,
            R.id.iv_delete_completion_date, R.id.btn_submit_time, R.id.tv_nexttime})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14067, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14067, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clicks on the date texts open the picker, clicks on the clear icons empty the text and
        // hide the icon, and the submit and next-time views drive saving or skipping.
        switch (view.getId()) {
            case R.id.tv_start_date:
                pickDate(tv_start_date_tips.getText().toString(), tvStartDate, ivDeleteStartDate);
                break;
            case R.id.tv_completion_date:
                pickDate(tv_completion_date_tips.getText().toString(), tvCompletionDate, ivDeleteCompletionDate);
                break;
            case R.id.iv_delete_start_date:
                tvStartDate.setText("");
                // Clearing the text alone would leave the icon visible, so the icon state is
                // refreshed right after.
                updateClearIcon(tvStartDate, ivDeleteStartDate);
                break;
            case R.id.iv_delete_completion_date:
                tvCompletionDate.setText("");
                updateClearIcon(tvCompletionDate, ivDeleteCompletionDate);
                break;
            case R.id.btn_submit_time:
                // In contract mode both dates are required and must be in order; each failure
                // shows one message and returns before any request is made.
                if (activityType == MODE_CONTRACT) {
                    if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                        showErrorMessage("合同生效日期不能为空");
                        return;
                    } else if (TextUtils.isEmpty(tvCompletionDate.getText().toString())) {
                        showErrorMessage("合同截止日期不能为空");
                        return;
                    } else if (!isDateRangeValid(tvStartDate.getText().toString(), tvCompletionDate.getText().toString())) {
                        showErrorMessage("合同生效不能大于合同截至日期");
                        return;
                    }
                    submitContractDates();
                } else {
                    // 施工时间
                    if (logType == 1) {
                        // For logType 1 only the start date is required, matching the hidden
                        // completion row.
                        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                            showErrorMessage("实际开工日期不能为空");
                            return;
                        }
                    } else {
                        // An empty completion date is let through here, because isDateRangeValid
                        // returns true when either string is empty.
                        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                            showErrorMessage("实际开工日期不能为空");
                            return;
                        } else if (!isDateRangeValid(tvStartDate.getText().toString(),
                                tvCompletionDate.getText().toString())) {
                            showErrorMessage("实际开工日期不能大于竣工验收日期");
                            return;
                        }
                    }
                    // Navigation after a submit happens in the request's success callback, not
                    // here, so a failed request leaves the user on this screen.
                    submitStartDate();
                }

                break;
            // Skipping entry forwards the incoming extras under their same keys to the next
            // screen, without sending any dates.
            case R.id.tv_nexttime:
                if (activityType == MODE_CONTRACT) {
                    Intent intent = new Intent(AddLogSelectTimeActivity.this, AddSupervisorActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("projectType", getIntent().getIntExtra("projectType", -1));
                    intent.putExtra("supervision_id", getIntent().getIntExtra("supervision_id", -1));
                    intent.putExtra("projectName", getIntent().getStringExtra("projectName"));
                    intent.putExtra("date", getIntent().getStringExtra("date"));
                    intent.putExtra("IsResumeWork",getIntent().getBooleanExtra("IsResumeWork",false));
                    intent.putExtra("IsShutdownDisplaye",getIntent().getBooleanExtra("IsShutdownDisplaye",false));
                    intent.putExtra("supervisionLogId",getIntent().getIntExtra("supervisionLogId",-1));
                    // Request code 123 is passed, but this activity finishes right after, so any
                    // result goes nowhere.
                    startActivityForResult(intent, 123);
                    // RESULT_OK is set before finish so the caller sees success even though
                    // nothing was saved.
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent(AddLogSelectTimeActivity.this, AddJournalActivity.class);
                    intent.putExtra("isCollectPersonLog", getIntent().getBooleanExtra("isCollectPersonLog", false));
                    intent.putExtra("projectName", getIntent().getStringExtra("projectName"));
                    intent.putExtra("projectId", getIntent().getIntExtra("projectId", 0));
                    intent.putExtra("logDate", getIntent().getStringExtra("logDate"));
                    intent.putExtra("IsResumeWork",getIntent().getBooleanExtra("IsResumeWork",false));
                    startActivityForResult(intent, 123);
                    setResult(RESULT_OK);
                }

                finish();

                break;
            default:
                break;
        }
    }


    /**
     * Posts the construction dates and, on success, replaces this screen with the journal screen.
     */
    private void submitStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14071, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14071, null, Void.TYPE);
            return;
        }
        // Dates are sent after conversion by FormatUtils.parseChineseDate rather than as the text
        // shown on screen.
        PostRequest request = OkGo.post(ApiUrls.updateConstructionLogDateUrl)
                .params("projectId", projectId)
                .params("realBeginDate", FormatUtils
                        .parseChineseDate(tvStartDate.getText().toString()));

        // The acceptance date is added only for logType 2; for logType 1 the request carries just
        // projectId and realBeginDate.
        if (logType == 2) {
            request.params("acceptanceDate", FormatUtils
                    .parseChineseDate(tvCompletionDate.getText().toString()));
        }

        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14081, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14081, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure msg is shown as a prompt and the screen stays open so the
                // user can retry.
                showPromptToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14082, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14082, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The result's content is not read, since reaching onSuccess is enough to continue.
                navigateToJournal(result);
            }

            // Builds the journal intent from the original extras, starts it and finishes this
            // activity, so back navigation skips the date screen.
            public void navigateToJournal(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 14080, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 14080, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(AddLogSelectTimeActivity.this, AddJournalActivity.class);
                intent.putExtra("isCollectPersonLog", getIntent().getBooleanExtra("isCollectPersonLog", false));
                intent.putExtra("projectName", getIntent().getStringExtra("projectName"));
                intent.putExtra("projectId", getIntent().getIntExtra("projectId", 0));
                intent.putExtra("logDate", getIntent().getStringExtra("logDate"));
                // constructionLogId is forwarded only when it is not 0, so the receiving screen's
                // own default applies when none was given.
                int constructionLogId = getIntent().getIntExtra("constructionLogId", 0);
                if (constructionLogId != 0) {
                    intent.putExtra("constructionLogId", constructionLogId);
                }
                startActivity(intent);
                finish();
            }

        });

    }


    /**
     * Opens a picker seeded with the field's current text; the chosen string is written back into
     * the same view and its clear icon is updated.
     */
    private void pickDate(String pickerTitle, final TextView sourceText, final ImageView deleteIcon) {
        if (PatchProxy.isSupport(new Object[]{pickerTitle, sourceText, deleteIcon}, this, changeQuickRedirect, false, 14072, new Class[]{String.class, TextView.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pickerTitle, sourceText, deleteIcon}, this, changeQuickRedirect, false, 14072, new Class[]{String.class, TextView.class, ImageView.class}, Void.TYPE);
            return;
        }
        DatePickerUtil.showPastDatePicker(this, pickerTitle, sourceText.getText().toString(), new DatePickerUtil.DateSelectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String dateString, Long timestamp) {

                if (PatchProxy.isSupport(new Object[]{dateString, timestamp}, this, changeQuickRedirect, false, 14083, new Class[]{String.class, Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dateString, timestamp}, this, changeQuickRedirect, false, 14083, new Class[]{String.class, Long.class}, Void.TYPE);
                    return;
                }
                sourceText.setText(dateString);
                // The static helper gives the anonymous callback a way to call the private
                // updateClearIcon on this activity.
                refreshClearIcon(AddLogSelectTimeActivity.this, sourceText, deleteIcon);
            }
        });
    }

    /**
     * The icon becomes INVISIBLE, not GONE, when the text is empty, so the row keeps its layout
     * when a date is cleared.
     */
    private void updateClearIcon(TextView textView, ImageView deleteIcon) {
        if (PatchProxy.isSupport(new Object[]{textView, deleteIcon}, this, changeQuickRedirect, false, 14073, new Class[]{TextView.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, deleteIcon}, this, changeQuickRedirect, false, 14073, new Class[]{TextView.class, ImageView.class}, Void.TYPE);
            return;
        }
        deleteIcon.setVisibility(TextUtils.isEmpty(textView.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shows a validation message in the banner and hides it again after 5000 ms.
     */
    private void showErrorMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 14068, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 14068, new Class[]{String.class}, Void.TYPE);
            return;
        }
        tvErrorMessage.setText(msg);
        tvErrorMessage.setVisibility(View.VISIBLE);
        // Each call posts a fresh delayed hide and earlier ones are not cancelled, so a second
        // message shown 3 s after the first is hidden about 2 s later, when the first timer fires.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14076, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14076, null, Void.TYPE);
                } else {
                    tvErrorMessage.setVisibility(View.INVISIBLE);
                }
            }
        }, 5000);
    }

    /**
     * Returns false only when both strings parse and the start is later than the end, or when
     * either fails to parse; if either string is empty it returns true.
     */
    public static boolean isDateRangeValid(String fromDateString, String toDateString) {
        if (PatchProxy.isSupport(new Object[]{fromDateString, toDateString}, null, changeQuickRedirect, true, 14069, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fromDateString, toDateString}, null, changeQuickRedirect, true, 14069, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // The pattern must match the text the picker writes into the views; text in any other
        // format throws ParseException and counts as invalid.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        if (!TextUtils.isEmpty(fromDateString) && !TextUtils.isEmpty(toDateString)) {
            try {
                Date fromDate = dateFormat.parse(fromDateString);
                Date toDate = dateFormat.parse(toDateString);
                // Comparing millisecond values means a start one day after the end gives from > to
                // and returns false, while equal days give equal values and return true.
                long from = fromDate.getTime();
                long to = toDate.getTime();
                if (from > to) {
                    return false;
                }
                return true;
            } catch (ParseException e) {
                // The parse error is only printed; callers see a plain false and show the ordering
                // message.
                e.printStackTrace();
                return false;
            }
        }
        // When one or both dates are empty there is nothing to compare, so the range counts as
        // valid and the callers' empty checks must catch missing dates.
        return true;
    }

    /**
     * Static bridge into the instance's private updateClearIcon, used from the picker callback
     * inside pickDate.
     */
    public static void refreshClearIcon(AddLogSelectTimeActivity activity, TextView textView, ImageView deleteIcon) {
        if (PatchProxy.isSupport(new Object[]{activity, textView, deleteIcon}, null, changeQuickRedirect, true, 14074, new Class[]{AddLogSelectTimeActivity.class, TextView.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, textView, deleteIcon}, null, changeQuickRedirect, true, 14074, new Class[]{AddLogSelectTimeActivity.class, TextView.class, ImageView.class}, Void.TYPE);
        } else {
            activity.updateClearIcon(textView, deleteIcon);
        }
    }


    /**
     * Posts the contract start and end dates and, on success, opens the supervisor log screen in
     * place of this one.
     */
    public void submitContractDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14070, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14070, null, Void.TYPE);
            return;
        }
        OkGo.<SupervisionLogDateModel>post(ApiUrls.updateContractDateUrl)
                .params("projectId", projectId)
                .params("contractEffectiveDate", FormatUtils
                        .parseChineseDate(tvStartDate.getText().toString()))
                .params("contractClosingDate", FormatUtils
                        .parseChineseDate(tvCompletionDate.getText().toString()))
                .execute(new CustomJsonCallBack<SupervisionLogDateModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14078, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14078, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Unlike the construction request, failure here goes through
                        // CommonUtils.showErrorToast with this activity as the context.
                        CommonUtils.showErrorToast(AddLogSelectTimeActivity.this, msg);

                    }

                    @Override
                    public void onDataReceived(SupervisionLogDateModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14079, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14079, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // The result is not otherwise used before navigating.
                        navigateToSupervisor(result);
                    }

                    public void navigateToSupervisor(SupervisionLogDateModel item) {
                        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 14077, new Class[]{SupervisionLogDateModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 14077, new Class[]{SupervisionLogDateModel.class}, Void.TYPE);
                            return;
                        }
                        Intent intent = new Intent(AddLogSelectTimeActivity.this, AddSupervisorActivity.class);
                        // projectId is read from this activity's field through getProjectId, while
                        // the other extras are re-read from the incoming intent.
                        intent.putExtra("projectId",getProjectId(AddLogSelectTimeActivity.this));
                        intent.putExtra("projectType", getIntent().getIntExtra("projectType", -1));
                        intent.putExtra("supervision_id", getIntent().getIntExtra("supervision_id", -1));
                        intent.putExtra("projectName", getIntent().getStringExtra("projectName"));
                        intent.putExtra("date", getIntent().getStringExtra("date"));
                        // This success path uses startActivity and forwards fewer extras than the
                        // skip path, which also passes the resume, shutdown and log id flags.
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Static accessor that lets the anonymous callbacks read the private projectId field of a
     * given activity instance.
     */
    public static int getProjectId(AddLogSelectTimeActivity activity) {
        return activity.projectId;
    }
}
