/*
 * Shows one message fetched by the id passed in the launching intent and lets the user open
 * whatever that message refers to. onCreate binds the views and reads the id, and every onResume
 * posts a detail request. The callback stores the returned message with setMessage and renders it
 * through bindMessage and showMessageDetail. The stored message is the state shared with onClick,
 * which picks a target screen from the message's ref type and then from its status or display URL
 * suffix. Each method first asks PatchProxy.isSupport whether its call should be redirected; when
 * it should, accessDispatchVoid takes the call and the normal body is skipped.
 */
package com.valsario.jianyitong.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MessageListResult;
import com.valsario.jianyitong.model.MessageResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.SafeCheckDetailActivity;
import com.valsario.jianyitong.ui.index.document.SubmitExamineResultActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.Arrays;

public class MessageDetailActivity extends BaseActivity implements  View.OnClickListener{
    /**
     * Handed to every PatchProxy check in this class, including those in the anonymous listener
     * and callback; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key that callers must use for the id read in onCreate.
     */
    public static final String MESSAGE_ID_EXTRA = "messageId";
    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate and stay null before that
     * call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.letterUserName)
    TextView mTxtName;
    @BindView(R.id.time)
    TextView mTxtTime;
    @BindView(R.id.content)
    TextView mTxtContent;
    @BindView(R.id.txtScan)
    TextView mTxtScan;
    /**
     * Handed to CustomJsonCallBack; its reload click re-enters requestMessageDetail through
     * onReloadClick.
     */
    @BindView(R.id.loadErrorView)
    View mLoadView;
    /**
     * Read once in onCreate; it is 0 when the intent lacks the extra, and that 0 still goes into
     * the request URL.
     */
    private int messageId;
    /**
     * Null until the first response with data, and replaced on every later one; showMessageDetail
     * and the click handlers dereference it without a null check.
     */
    private MessageListResult.Message message;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When the redirect check succeeds, the dispatched call replaces the whole body, including
        // super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16246, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16246, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        // Must follow setContentView, because the required lookups throw when an id is not in the
        // inflated layout.
        ButterKnife.bind(this);
        messageId = getIntent().getIntExtra(MESSAGE_ID_EXTRA, 0);
        // Only listeners are wired here; content waits for the request made in onResume.
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16247, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16247, null, Void.TYPE);
            return;
        }

        // Clicks on the scan link go to this activity's onClick.
        mTxtScan.setOnClickListener(this);
        mTitleView.setTitleWithLeftIcon("消息详情", R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16259, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16259, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The anonymous listener needs the qualified this to finish the outer activity.
                MessageDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16248, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16248, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Requesting here rather than in onCreate means the message, including its status, is
        // fetched again every time the screen comes back to the foreground.
        requestMessageDetail();
    }

    private void requestMessageDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16256, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16256, null, Void.TYPE);
        } else {
            ((PostRequest) OkGo.<MessageResult>post(ApiUrls.getMessageInfoUrl(messageId)).tag(this)).execute(new CustomJsonCallBack<MessageResult>(this, mLoadView) {

                @Override
                public void showError(String message, String code) {
                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 16262, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 16262, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Errors only produce a toast; a message shown by an earlier response
                        // stays on screen.
                        MessageDetailActivity.this.showCenterToast(message);
                    }
                }

                @Override
                public void onReloadClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16260, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16260, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    super.onReloadClick(v);
                    // The static helper calls requestMessageDetail on the outer activity, issuing
                    // a fresh request after the base reload handling.
                    reloadDetail(MessageDetailActivity.this);
                }

                @Override
                public void onDataReceived(MessageResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16263, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16263, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(result);
                    }
                }

                // A null result or null data is ignored, leaving the field and views unchanged;
                // otherwise the field is stored first and then rendered, because showMessageDetail
                // reads it.
                public void handleResult(MessageResult messageInfoResult) {
                    if (PatchProxy.isSupport(new Object[]{messageInfoResult}, this, changeQuickRedirect, false, 16261, new Class[]{MessageResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{messageInfoResult}, this, changeQuickRedirect, false, 16261, new Class[]{MessageResult.class}, Void.TYPE);
                    } else if (messageInfoResult != null && messageInfoResult.getData() != null) {
                        setMessage(MessageDetailActivity.this, messageInfoResult.getData());
                        bindMessage(MessageDetailActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Type 1 shows the sender's name and type 2 a fixed system label, both with createTime
     * formatted by FormatUtils; any other type leaves the three text views as they were, while the
     * scan link visibility below is still set.
     */
    private void showMessageDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16252, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16252, null, Void.TYPE);
            return;
        }
        if (this.message.getMessageType() == 1) {
            this.mTxtName.setText(this.message.getFromUserName());
            this.mTxtTime.setText(FormatUtils.formatDateWithTime(this.message.getCreateTime()));
            this.mTxtContent.setText(this.message.getMessageContent());
        } else if (this.message.getMessageType() == 2) {
            this.mTxtName.setText("系统消息");
            this.mTxtTime.setText(FormatUtils.formatDateWithTime(this.message.getCreateTime()));
            this.mTxtContent.setText(this.message.getMessageContent());
        }
        // The link is shown exactly for the ref types onClick acts on (14, 15, 7 and 11, 12, 16,
        // 21, 22); for example, refType 9 hides it.
        if (message.getRefType() == 14 || message.getRefType() == 22 || message.getRefType() == 21 || message.getRefType() == 16 || message.getRefType() == 12 || message.getRefType() == 11 || message.getRefType() == 15 || message.getRefType() == 7) {
            mTxtScan.setVisibility(View.VISIBLE);
        } else {
            mTxtScan.setVisibility(View.GONE);
        }

    }

    /**
     * Used for refType 15; it sends type 1 where openRefDetail sends 0, and both project id key
     * spellings are set. Status 2 opens SafeCheckDetailActivity and status 1 opens
     * SubmitExamineResultActivity.
     */
    private void openRefDetailWithResult(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 16250, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, changeQuickRedirect, false, 16250, new Class[]{int.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("securityId", message.getRefId());
        intent.putExtra("ProjectId", message.getProjectId());
        intent.putExtra("type", 1);
        intent.putExtra("projectId", message.getProjectId());


        if (status == 2) {
            intent.setClass(this, SafeCheckDetailActivity.class);
            intent.putExtra("securityId", message.getRefId());
            intent.putExtra("ProjectId", message.getProjectId());
        } else if (status == 1) {
            intent.setClass(this, SubmitExamineResultActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Used for refType 14, with the same status-to-screen choice as openRefDetailWithResult but
     * type 0.
     */
    private void openRefDetail(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 16251, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, changeQuickRedirect, false, 16251, new Class[]{int.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("projectId", message.getProjectId());
        intent.putExtra("securityId", message.getRefId());
        intent.putExtra("ProjectId", message.getProjectId());

        if (status == 2) {
            intent.setClass(this, SafeCheckDetailActivity.class);
        } else if (status == 1) {
            intent.setClass(this, SubmitExamineResultActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Used for refType 7. The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap
     * around.
     */
    public void openFileApproval(long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 16255, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 16255, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, StayFileApprovalActivity.class);
        intent.putExtra("approveId", (int) id);
        startActivity(intent);
    }


    /**
     * Also reached for doc, docx, xls and xlsx URLs, not only pdf; onClick passes the project name
     * as the title.
     */
    public void openPdfSignature(String fileName, String filePath) {
        if (PatchProxy.isSupport(new Object[]{fileName, filePath}, this, changeQuickRedirect, false, 16254, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileName, filePath}, this, changeQuickRedirect, false, 16254, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, PdfSigntureActivity.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("title", fileName);
        startActivity(intent);
    }

    public void openPhotoPreview(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, 16253, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{filePath}, this, changeQuickRedirect, false, 16253, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        // Arrays.asList returns a Serializable list, so the cast holds and the single path arrives
        // as a one-element list.
        intent.putExtra("list", (Serializable) Arrays.asList(filePath));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16249, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16249, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the scan link is handled here; any other view id is ignored.
        if (v.getId() == R.id.txtScan) {
            if (message.getRefType() == 14) {
                openRefDetail(message.getStatus());
            } else if (message.getRefType() == 15) {
                openRefDetailWithResult(message.getStatus());
            } else if (message.getRefType() == 7) {
                openFileApproval(message.getRefId());
            } else if (message.getRefType() == 22 || message.getRefType() == 21 || message.getRefType() == 16 || message.getRefType() == 12 || message.getRefType() == 11) {
                if (!TextUtils.isEmpty(message.getDisplayUrl())) {
                    // The suffix checks are case-sensitive and need no dot: "a/b.png" opens the
                    // photo preview and "a/b.docx" opens the signature screen, while "a/b.PNG" or
                    // "a/b.txt" ends in the file-error toast.
                    if (message.getDisplayUrl().endsWith("jpg") ||
                            message.getDisplayUrl().endsWith("jpeg") ||
                            message.getDisplayUrl().endsWith("png") ||
                            message.getDisplayUrl().endsWith("bmp") ||
                            message.getDisplayUrl().endsWith("gif")) {
                        openPhotoPreview(message.getDisplayUrl());
                    } else if (message.getDisplayUrl().endsWith("pdf") ||
                            message.getDisplayUrl().endsWith("doc") ||
                            message.getDisplayUrl().endsWith("docx") ||
                            message.getDisplayUrl().endsWith("xls") ||
                            message.getDisplayUrl().endsWith("xlsx")) {
                        openPdfSignature(this.message.getProjectName(), message.getDisplayUrl());
                    } else {
                        showCenterToast("文件错误");
                    }
                } else {
                    // A null or empty display URL ends here, because TextUtils.isEmpty accepts
                    // null.
                    showCenterToast("获取文件信息失败");
                }
            }
        }
    }

    /**
     * Static entry used by the request callback's reload path; its redirect check passes null as
     * the instance because the method is static.
     */
    public static void reloadDetail(MessageDetailActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 16257, new Class[]{MessageDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 16257, new Class[]{MessageDetailActivity.class}, Void.TYPE);
        } else {
            activity.requestMessageDetail();
        }
    }

    /**
     * Writes the shared field and returns the same object; unlike the other methods it has no
     * redirect check and does no validation.
     */
    public static MessageListResult.Message setMessage(MessageDetailActivity messageDetailActivity, MessageListResult.Message message) {
        messageDetailActivity.message = message;
        return message;
    }

    /**
     * Renders whatever setMessage last stored, so it must run after that call.
     */
    public static void bindMessage(MessageDetailActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 16258, new Class[]{MessageDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 16258, new Class[]{MessageDetailActivity.class}, Void.TYPE);
        } else {
            activity.showMessageDetail();
        }
    }
}
