/*
 * Screen for approving or rejecting a material batch. onCreate inflates the layout and binds the
 * views, then reads the title, batch id and project id from the launching intent. The title text
 * doubles as the mode flag: the exact string "审批通过" means approve, and anything else means reject.
 * Tapping the right title action validates the comment and posts the decision. A successful
 * response returns RESULT_OK to the caller and closes the screen, while the left action closes
 * without sending anything.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.IssueMaterialsBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class IssueMaterialsPassActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comment box; required when rejecting, optional when approving, and always sent as
     * approveComment.
     */
    @BindView(R.id.editSuggest_view)
    ContainsEmojiEditText editSuggest;
    /**
     * Read from the intent extra materialBatchId in initView and posted unchanged.
     */
    private String materialBatchId;
    /**
     * Defaults to -1 when the intent has no projectId; used both to build the URL and as a request
     * parameter.
     */
    private int projectId;
    @BindView(R.id.text_number_tv)
    TextView textNumberTv;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Shown in the title bar and also used as the approve/reject switch in initView, onClick and
     * submitApproval.
     */
    private String titleName;

    /**
     * Touches bound views, so it must run only after ButterKnife.bind in onCreate.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9792, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9792, null, Void.TYPE);
            return;
        }
        this.titleName = getIntent().getStringExtra("titlename");
        this.materialBatchId = getIntent().getStringExtra("materialBatchId");
        this.projectId = getIntent().getIntExtra("projectId", -1);
        // The right title action is labelled "提交" and tinted green; this activity receives the
        // clicks for both title actions.
        this.titleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        this.titleView.setTitleWithLeftIconAndRightText(this.titleName, R.drawable.ic_close_blank, "提交", this, this);
        // Approve mode swaps the hint; reject mode keeps whatever hint the layout defines.
        if (this.titleName.equals("审批通过")) {
            this.editSuggest.setHint("请填写通过原因");
        }
        // Live counter: after every edit the label shows the current length over 250, e.g. 12
        // characters gives "12/250字". The watcher only reports the count and does not cap the
        // text.
        this.editSuggest.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 9795, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 9795, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                TextView numberView = IssueMaterialsPassActivity.this.textNumberTv;
                StringBuilder sb = new StringBuilder();
                sb.append(editable.length());
                sb.append("/250字");
                numberView.setText(sb.toString());
            }
        });
    }

    /**
     * Builds one POST to the URL derived from projectId, tagged with this activity, carrying the
     * batch id, project id, decision code and comment.
     */
    private void submitApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9794, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9794, null, Void.TYPE);
            return;
        }
        PostRequest post = OkGo.post(MaterialWarehouseApi.processingApproveExitBatchUrl(String.valueOf(this.projectId))).tag(this);
        ((PostRequest) post.params("materialBatchId", this.materialBatchId)).params("projectId", this.projectId);
        // Decision code: 1 when the title is exactly "审批通过", 2 for every other title.
        if (this.titleName.equals("审批通过")) {
            post.params("approveResultStatus", 1);
        } else {
            post.params("approveResultStatus", 2);
        }
        // Sent even when empty in approve mode, since onClick checks emptiness only for
        // rejections.
        post.params("approveComment", this.editSuggest.getText().toString());
        // onDataReceived casts the received object to IssueMaterialsBean and hands it to
        // onApproveSuccess; failures go to showError.
        post.execute(new CustomJsonCallBack<IssueMaterialsBean>(this, Boolean.valueOf(true)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReloadClick(View view) {
            }

            @Override
            public void onDataReceived(IssueMaterialsBean obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9798, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9798, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onApproveSuccess(obj);
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 9797, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 9797, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the first string is shown to the user; the second is not used.
                IssueMaterialsPassActivity.this.showPromptToast(msg);
            }

            public void onApproveSuccess(IssueMaterialsBean issueMaterialsBean) {
                if (PatchProxy.isSupport(new Object[]{issueMaterialsBean}, this, changeQuickRedirect, false, 9796, new Class[]{IssueMaterialsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{issueMaterialsBean}, this, changeQuickRedirect, false, 9796, new Class[]{IssueMaterialsBean.class}, Void.TYPE);
                    return;
                }
                // The returned bean itself is not read before closing.
                IssueMaterialsPassActivity.this.setResult(RESULT_OK);
                IssueMaterialsPassActivity.this.finish();
            }
        });
    }

    /**
     * left_view closes without submitting. right_view submits, except that a rejection with an
     * empty comment shows a prompt and stays open. Other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9793, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9793, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id != R.id.left_view) {
            if (id == R.id.right_view) {
                // Example: title "审批通过" with an empty comment goes on to submit, while any other
                // title with an empty comment stops here.
                if (!this.titleName.equals("审批通过") && TextUtils.isEmpty(this.editSuggest.getText().toString())) {
                    showPromptToast("请填写驳回原因");
                    return;
                }
                submitApproval();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 9791, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 9791, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters: the layout must be set before bind can find the views, and initView reads
        // those bound fields.
        super.onCreate(bundle);
        setContentView(R.layout.issue_materials_pass);
        ButterKnife.bind(this);
        initView();
    }
}
