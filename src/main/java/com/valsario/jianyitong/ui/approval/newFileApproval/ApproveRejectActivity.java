/*
 * Collects a written reason for rejecting an approval item, then either hands it back to the
 * calling screen or posts it to one of five server endpoints. The launching Intent supplies ids,
 * an update timestamp, a return-only flag and refType. onCreate stores these in fields before
 * initViews wires the buttons. On submit, the click handler checks for text, then routes by
 * refType through dispatchSubmitFile, dispatchSubmitAttendance or dispatchSubmitRecord to one
 * submit method. Every submit method builds an OkGo POST from those fields and the edit text; on
 * success it toasts, sets RESULT_OK and finishes, while on error it only toasts and the screen
 * stays open.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class ApproveRejectActivity extends BaseActivity {
    /**
     * Extra keys that callers must use when launching. The string stored under APPROVAL_ID_KEY is
     * "APPROVA_ID", so callers must pass the constant rather than retype its name.
     */
    public static final String FILE_ID_KEY = "FILE_ID";
    public static final String UPDATE_TIME_KEY = "UPDATE_TIME";
    public static final String APPROVAL_ID_KEY = "APPROVA_ID";
    public static final String ACTIVITY_RESULT_KEY = "activity_Result";
    public static final String REF_TYPE_KEY = "REF_TYPE";

    private TitleView titleView;
    private ContainsEmojiEditText editSuggest;
    private TextView submitButton;
    private int fileId;
    private long fileUpdateDate;
    private int approvalId;
    private boolean returnResult;

    /**
     * -1 matches the missing-extra default read in onCreate, so an Intent without REF_TYPE falls
     * through every refType test and ends in submitRecordApproval.
     */
    private int refType = -1;

    /**
     * Reads every extra before initViews, so the click handlers only ever see the final field
     * values.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approve_reject_activity);
        // A missing extra becomes 0 (or false), and such zeros are still sent as request
        // parameters; nothing here checks them.
        fileId = getIntent().getIntExtra(FILE_ID_KEY, 0);
        fileUpdateDate = getIntent().getLongExtra(UPDATE_TIME_KEY, 0L);
        approvalId = getIntent().getIntExtra(APPROVAL_ID_KEY, 0);
        returnResult = getIntent().getBooleanExtra(ACTIVITY_RESULT_KEY, false);
        refType = getIntent().getIntExtra(REF_TYPE_KEY, -1);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        editSuggest = findViewById(R.id.editSuggest);
        submitButton = findViewById(R.id.submit);
        // The back button finishes without calling setResult, so a caller waiting for a result
        // receives RESULT_CANCELED.
        titleView.setTitleWithLeftIcon("驳回审批", R.drawable.ic_back_blank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused. A reason made only of spaces has a nonzero
                // length and is submitted as typed.
                if (editSuggest.getText().length() != 0) {
                    // In return-only mode no request is made. The caller reads the reason from the
                    // "text" extra of the result Intent.
                    if (returnResult) {
                        // 仅将驳回原因返回给调用方
                        Intent intent = new Intent();
                        intent.putExtra("text", editSuggest.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // For example, refType 110 goes to dispatchSubmitFile and 160 to
                        // dispatchSubmitAttendance. Values such as 90, 20, 91, -1 or any other
                        // number go to dispatchSubmitRecord, which splits them further.
                        if(refType == 100 || refType == 110 || refType == 120) {
                            dispatchSubmitFile();
                        } else if(refType == 150 || refType == 160 || refType == 170|| refType == 180) {
                            dispatchSubmitAttendance();
                        } else {
                            dispatchSubmitRecord();
                        }
                    }

                } else {
                    // Both listener methods are empty, so the dialog only informs the user and the
                    // screen stays open for editing.
                    new StandardDialog_B_3(ApproveRejectActivity.this, "请填写驳回原因！", new DialogClickListener() {
                        @Override
                        public void onDismiss() {
                        }
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Receives every refType not taken by the file or attendance branches. Anything other than 90,
     * 20 or 91 ends in submitRecordApproval.
     */
    private void dispatchSubmitRecord() {
        if(refType == 90) {
            submitBusinessTripApproval();
        } else if(refType == 20 || refType == 91) {
            submitProcessingDeclaration();
        } else {
            submitRecordApproval();
        }
    }

    /**
     *  @Description 审批驳回（refType 为 20 或 91）
     */
    private void submitProcessingDeclaration() {
        // Sends the same five parameters as submitRecordApproval and differs only in endpoint.
        // approveStatus is always 3 in every submit method, and tag(this) labels the request with
        // this Activity so OkGo can look it up by tag.
        Request request = OkGo.<BaseResultModel>post(ApiUrls.approveProcessingUrl).tag(this);
        request.params("approveStatus", 3);
        request.params("approveReason", editSuggest.getText().toString());
        request.params("approveId", approvalId);
        request.params("fileUpdateDate", fileUpdateDate);
        request.params("fileId", fileId);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {

            @Override
            public void onDataReceived(BaseResultModel data) {
                showSubmitSuccess(data);
            }

            @Override
            public void showError(String msg, String code) {
                // Only the message is shown; code is not used, and the Activity stays
                // open so the user can retry.
                ApproveRejectActivity.this.showCenterToast(msg);
            }

            // The success path is identical in every submit method: the returned BaseResultModel
            // is never inspected, and reaching onRequestSuccess alone is treated as success.
            public void showSubmitSuccess(BaseResultModel entity) {
                ApproveRejectActivity.this.showCenterToast("提交成功");
                ApproveRejectActivity.this.setResult(RESULT_OK);
                ApproveRejectActivity.this.finish();
            }
        });
    }


    /**
     *  @Description 文件审批驳回
     */
    private void submitRecordApproval() {
        // The default endpoint for any refType not otherwise routed, so it also receives requests
        // from Intents that carry no REF_TYPE.
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.approveFileUrl).tag(this);
        request.params("approveStatus", 3);
        request.params("approveReason", editSuggest.getText().toString());
        request.params("approveId", approvalId);
        request.params("fileUpdateDate", fileUpdateDate);
        request.params("fileId", fileId);
        request.execute(new CustomJsonCallBack<BaseResultModel>(ApproveRejectActivity.this) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                showSubmitSuccess(data);
            }

            @Override
            public void showError(String msg,String code) {
                ApproveRejectActivity.this.showCenterToast(msg);
            }

            public void showSubmitSuccess(BaseResultModel entity) {
                ApproveRejectActivity.this.showCenterToast("提交成功");
                ApproveRejectActivity.this.setResult(RESULT_OK);
                ApproveRejectActivity.this.finish();
            }

        });

    }

    /**
     *  @Description 考勤审批驳回
     */
    private void submitAttendanceApproval() {

        // Sends fileId as companyAttendanceId and puts the reason under approveReply rather than
        // approveReason. approvalId and fileUpdateDate are not sent.
        HttpParams params = new HttpParams();
        params.put("companyAttendanceId",fileId);
        params.put("approveStatus",3);
        params.put("approveReply", editSuggest.getText().toString());  // 审批回复
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.approvalOperateUrl).tag(this);
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(ApproveRejectActivity.this) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                showSubmitSuccess(data);
            }

            @Override
            public void showError(String msg,String code) {
                ApproveRejectActivity.this.showCenterToast(msg);
            }

            public void showSubmitSuccess(BaseResultModel entity) {
                ApproveRejectActivity.this.showCenterToast("提交成功");
                ApproveRejectActivity.this.setResult(RESULT_OK);
                ApproveRejectActivity.this.finish();
            }

        });
    }





    /**
     *  @Description 记录审批驳回
     */
    private void submitFileApproval() {
        // Reached only through dispatchSubmitFile, which runs only for refType 100, 110 or 120. So
        // exactly one recordsType is always added: 100 gives 1, 110 gives 2 and 120 gives 3.
        HttpParams params = new HttpParams();
        params.put("refId", fileId);
        if(refType == 100){
            params.put("recordsType", 1);
        } else if(refType == 110){
            params.put("recordsType", 2);
        } else if(refType == 120) {
            params.put("recordsType", 3);
        }
        params.put("approveStatus",3);
        params.put("approveReply", editSuggest.getText().toString());  // 审批回复
        // As with attendance, the reason goes under approveReply, and fileId is sent as refId
        // without approvalId or fileUpdateDate.
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.approvePersonalRecordsUrl).tag(this);
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {

            @Override
            public void onDataReceived(BaseResultModel data) {
                showSubmitSuccess(data);
            }

            @Override
            public void showError(String msg,String code) {
                ApproveRejectActivity.this.showCenterToast(msg);
            }

            public void showSubmitSuccess(BaseResultModel entity) {
                ApproveRejectActivity.this.showCenterToast("提交成功");
                ApproveRejectActivity.this.setResult(RESULT_OK);
                ApproveRejectActivity.this.finish();
            }
        });

    }

    /**
     *  @Description 出差申报审批驳回
     */
    private void submitBusinessTripApproval() {
        // Identifies the trip by approvalId, sent as businessTripId. fileId and fileUpdateDate are
        // left out of this request.
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.businessTripApprovedOrRejectedUrl).tag(this);
        request.params("approveStatus",3);
        request.params("approveReason",editSuggest.getText().toString());
        request.params("businessTripId", approvalId);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {

            @Override
            public void onDataReceived(BaseResultModel data) {
                showSubmitSuccess(data);
            }

            @Override
            public void showError(String msg,String code) {
                ApproveRejectActivity.this.showCenterToast(msg);
            }

            public void showSubmitSuccess(BaseResultModel entity) {
                ApproveRejectActivity.this.showCenterToast("提交成功");
                ApproveRejectActivity.this.setResult(RESULT_OK);
                ApproveRejectActivity.this.finish();
            }

        });
    }

    private void dispatchSubmitAttendance() {
        // Forwards directly. The range 150 to 180 that leads here is tested only in the submit
        // click handler.
        submitAttendanceApproval();
    }
    /**
     *  @Description 提交审批驳回
     */
    private void dispatchSubmitFile() {
        // Forwards to submitFileApproval, which relies on refType still being 100, 110 or 120 to
        // pick its recordsType value.
        submitFileApproval();
    }

}
