/*
 * Lets the user type and submit feedback text and view past feedback records, each through an OkGo
 * POST request. onCreate binds the layout and sends taps from the submit button, the underlined
 * record link and the title view into onClick, which chooses an action by view id. submitFeedback
 * rejects empty text, posts it, and on a delivered result shows a UserFeedbackDialog and clears
 * the input. loadFeedbackRecords posts with no parameters and shows the returned UserFeedBack in a
 * FeedbackRecordDialog. Every method first asks PatchProxy whether a replacement exists and, if
 * so, dispatches to it and skips its own body.
 */
package com.valsario.jianyitong.ui.me;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FeedbackRecordDialog;
import com.valsario.jianyitong.dialog.UserFeedbackDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserFeedBack;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.view.TitleView;

/**
 * 用户反馈
 */

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so one value serves every instance; each PatchProxy.isSupport check below receives
     * it together with the call's arguments and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private EditText contentEdit;
    private TextView recordView;
    private Button submitButton;

    /**
     * Each hold only the most recently created dialog; every delivered response builds a new one
     * and overwrites the reference.
     */
    private UserFeedbackDialog userFeedbackDialog;
    private FeedbackRecordDialog feedbackRecordDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a replacement for this call, it is dispatched with the same
        // arguments and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15544, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15544, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_feedback_activity);
        titleView = (TitleView) findViewById(R.id.titleView);
        contentEdit = (EditText) findViewById(R.id.editSuggest);
        recordView = (TextView) findViewById(R.id.txtRecord);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be turned back on afterwards; swapping these two lines would leave the link
        // underlined but without anti-aliasing.
        recordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        recordView.getPaint().setAntiAlias(true);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        recordView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The title view gets this activity as its listener, so taps on the title also arrive in
        // onClick and are told apart by id.
        titleView.setTitleWithLeftIcon("用户反馈", R.drawable.ic_back, this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15545, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15545, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btnSubmit:
                // When CommonUtils2.isFastDoubleClick() reports true, the tap is dropped before
                // any text is read or any request is built.
                if (CommonUtils2.isFastDoubleClick()) {
                    return;
                }

                // The text is trimmed first, so input made only of spaces fails the empty
                // check in submitFeedback and is not posted.
                submitFeedback(contentEdit.getText().toString().trim());
                break;

            case R.id.txtRecord:
                loadFeedbackRecords();
                break;

            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 用户提交反馈
     *
     */
    public void submitFeedback(String feedback) {
        if (PatchProxy.isSupport(new Object[]{feedback}, this, changeQuickRedirect, false, 15546, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{feedback}, this, changeQuickRedirect, false, 15546, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // TextUtils.isEmpty is true for null and for zero-length text; in that case a centered
        // toast asks for input and no request is made.
        if (TextUtils.isEmpty(feedback)) {
            showCenterToast("请输入您的问题或意见!");

            return;
        }


        // The request is tagged with the activity so OkGo can cancel it by that tag; the text
        // travels in the feedbackContent form field.
        OkGo.<BaseResultModel>post(ApiUrls.feedbackSubmitUrl).tag(this).params("feedbackContent", feedback)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15549, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15549, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // The toast shows only msg; code is not displayed.
                        showCenterToast(msg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15550, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15550, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(object);
                    }

                    public void handleResult(BaseResultModel object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15548, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15548, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The result's content is never inspected: any delivered result opens a
                        // new UserFeedbackDialog, and the input is emptied so the sent text is not
                        // left in the box.
                        userFeedbackDialog = new UserFeedbackDialog(FeedBackActivity.this);
                        userFeedbackDialog.show();

                        contentEdit.setText("");
                    }
                });
    }

    /**
     * 用户 反馈记录
     */
    public void loadFeedbackRecords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15547, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15547, null, Void.TYPE);
            return;
        }
        // Posts to the records endpoint with no form fields and the same activity tag as the
        // submit request.
        OkGo.<UserFeedBack>post(ApiUrls.feedbackUrl).tag(this)
                .execute(new CustomJsonCallBack<UserFeedBack>(this) {

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15552, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15552, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // As in submitFeedback, only msg reaches the toast.
                        showCenterToast(msg);
                    }

                    @Override
                    public void onDataReceived(UserFeedBack object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15553, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15553, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleFeedback(object);

                    }

                    public void handleFeedback(UserFeedBack back) {
                        if (PatchProxy.isSupport(new Object[]{back}, this, changeQuickRedirect, false, 15551, new Class[]{UserFeedBack.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{back}, this, changeQuickRedirect, false, 15551, new Class[]{UserFeedBack.class}, Void.TYPE);
                            return;
                        }
                        // The whole UserFeedBack goes into the dialog, and each tap on the link
                        // builds and shows a new dialog.
                        feedbackRecordDialog = new FeedbackRecordDialog(FeedBackActivity.this, back);
                        feedbackRecordDialog.show();
                    }
                });
    }
}
