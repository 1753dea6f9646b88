/*
 * Shows the change history of one approval: it reads approveId from the launching intent, posts it
 * to the approval-query URL, and turns each returned log into an expandable group of before/after
 * rows. Control runs onCreate, then initTitleBar, then loadApproveLogs. The network callback
 * passes the parsed WaitApprovalDetail to buildLogItems, which picks one of three row builders by
 * each log's dataType, and showDiffList puts the result in the RecyclerView. Every method first
 * asks PatchProxy whether a redirect applies; if so it delegates and skips its own body.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.projectFile.FileDiffAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.FileDiffModel;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 审批资料修改记录（Before和after的差异）
 */
public class FileDiffActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check reports a redirect,
     * that method hands its arguments to PatchProxy and does not run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four view fields are filled by ButterKnife.bind in onCreate through
     * FileDiffActivity_ViewBinding, so nothing may touch them before that call.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Read from the intent extra "approveId" in initTitleBar, 0 when the extra is absent, and sent
     * as the only request parameter, so it must be set before loadApproveLogs runs.
     */
    private int approveId;

    /**
     * Replaced by a new adapter on every showDiffList call rather than updated in place.
     */
    private FileDiffAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3878, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3878, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_file_diff);

        ButterKnife.bind(this);
        // Order matters: initTitleBar assigns approveId, so loading the logs first would post the
        // default 0.
        initTitleBar();
        loadApproveLogs();
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3879, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3879, null, Void.TYPE);
            return;
        }

        approveId = getIntent().getIntExtra("approveId", 0);

        // The back icon only finishes the activity; nothing is returned to the caller.
        mTitleView.setTitleWithLeftIcon("审批资料修改记录", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3890, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3890, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }
        });
    }

    private void showDiffList(List<MultiItemEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 3880, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 3880, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Builds a fresh adapter from the group headers, attaches it with a vertical list layout,
        // and expands every group so all rows show at once.
        adapter = new FileDiffAdapter(items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.expandAll();
        // The count is taken after expandAll, so it includes child rows: two logs with two and one
        // rows give 5 items. It is 0 only when no log produced any row, which is when the empty
        // layout is shown.
        loadEmptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadApproveLogs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3881, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3881, null, Void.TYPE);
            return;
        }

        // The generic type WaitApprovalDetail is the type onDataReceived gets, and tag(this)
        // lets OkGo cancel requests by this activity as their tag.
        OkGo.<WaitApprovalDetail>post(ApiUrls.approveQueryByUserIdUrl)
                .tag(this)
                .params("approveId", approveId)
                .execute(new CustomJsonCallBack<WaitApprovalDetail>(FileDiffActivity.this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3891, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3891, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Reload handling is left entirely to CustomJsonCallBack.
                            super.onReloadClick(v);
                        }
                    }

                    @Override
                    public void onDataReceived(WaitApprovalDetail data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3894, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3894, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onLogsLoaded(data);
                        }
                    }

                    @Override
                    public void showError(String errorMsg, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 3893, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, code}, this, changeQuickRedirect, false, 3893, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            FileDiffActivity.this.showSuccessToast(errorMsg);
                        }
                    }

                    public void onLogsLoaded(WaitApprovalDetail approveListModel) {
                        if (PatchProxy.isSupport(new Object[]{approveListModel}, this, changeQuickRedirect, false, 3892, new Class[]{WaitApprovalDetail.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{approveListModel}, this, changeQuickRedirect, false, 3892, new Class[]{WaitApprovalDetail.class}, Void.TYPE);
                            return;
                        }

                        // The logs list may be null; buildLogItems treats a null list like an
                        // empty one, which ends in the empty layout.
                        List<WaitApprovalDetail.FileLogs> fileLogsList = approveListModel.getData().getLogs();
                        // The whole list is rebuilt and shown each time a response arrives.
                        showDiffList(buildLogItems(fileLogsList));
                    }
                });
    }

    /**
     * Turns each log into one group: the header is the create time formatted as MM-dd HH:mm plus
     * two spaces, followed by the creator's name. Its rows come from the builder chosen by
     * dataType: 1 for a file swap, 2 for description and attachment changes, 3 for the approval
     * comment. Any other type yields no rows.
     */
    private List<MultiItemEntity> buildLogItems(List<WaitApprovalDetail.FileLogs> fileLogsList) {
        if (PatchProxy.isSupport(new Object[]{fileLogsList}, this, changeQuickRedirect, false, 3882, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{fileLogsList}, this, changeQuickRedirect, false, 3882, new Class[]{List.class}, List.class);
        }

        // A null input list returns this empty list instead of failing.
        List<MultiItemEntity> logDiffItems = new ArrayList<>();
        if (fileLogsList != null) {
            for (WaitApprovalDetail.FileLogs changeLog : fileLogsList) {
                FileDiffModel diffModel = new FileDiffModel(CommonUtils.formatMillis(changeLog.getCreateTime(), "MM-dd HH:mm  ") + changeLog.getCreateUserName());
                List<FileDiffModel.DiffItem> diffItems = new ArrayList<>();
                switch (changeLog.getDataType()) {
                    case 1:
                        addFileChangeItems(diffItems, changeLog);
                        break;
                    case 2:
                        addFileDescriptionItems(diffItems, changeLog);
                        break;
                    case 3:
                        addApproveCommentItems(diffItems, changeLog);
                        break;
                    default:
                        break;
                }

                // A log whose builder added nothing is dropped, so a header never appears with no
                // rows under it.
                if (diffItems.size() > 0) {
                    diffModel.setSubItems(diffItems);
                    logDiffItems.add(diffModel);
                }
            }
        }
        return logDiffItems;
    }

    /**
     * Adds a pair of rows for a replaced file: the old file's link and name in the "before" row,
     * with flag true, and the new file's in the "after" row, with flag false. Each row holds a
     * one-element file list.
     */
    private void addFileChangeItems(List<FileDiffModel.DiffItem> diffItems, WaitApprovalDetail.FileLogs changeLog) {
        if (PatchProxy.isSupport(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3883, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3883, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE);
            return;
        }

        WaitApprovalDetail.FileLogs.BeforeDataJsonBean beforeData = changeLog.getBeforeDataJson();
        WaitApprovalDetail.FileLogs.AfterDataJsonBean afterData = changeLog.getAfterDataJson();

        WaitApprovalDetail.FileLogs.BeforeDataJsonBean.ProjectFileBean beforeDataBean = beforeData.getProjectFile();
        WaitApprovalDetail.FileLogs.AfterDataJsonBean.ProjectFileBeanX afterDataBean = afterData.getProjectFile();
        // If either side has no project file, nothing is added, and buildLogItems then drops the
        // whole log.
        if (beforeDataBean == null || afterDataBean == null) {
            return;
        }

        List<FileDiffModel.ChangeFileBean> before = new ArrayList<>();
        before.add(new FileDiffModel.ChangeFileBean(beforeDataBean.getDisplayUrl(), beforeDataBean.getFileName()));
        FileDiffModel.DiffItem beforeItem = new FileDiffModel.DiffItem("将文件", before, true);

        List<FileDiffModel.ChangeFileBean> after = new ArrayList<>();
        after.add(new FileDiffModel.ChangeFileBean(afterDataBean.getDisplayUrl(), afterDataBean.getFileName()));
        FileDiffModel.DiffItem afterItem = new FileDiffModel.DiffItem("修改为", after, false);
        diffItems.add(beforeItem);
        diffItems.add(afterItem);
    }

    /**
     * Handles two independent parts of one log: the file introduction text, and the attachment
     * lists. Both parts may add rows to the same group.
     */
    private void addFileDescriptionItems(List<FileDiffModel.DiffItem> diffItems, WaitApprovalDetail.FileLogs changeLog) {
        if (PatchProxy.isSupport(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3884, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3884, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE);
            return;
        }

        WaitApprovalDetail.FileLogs.BeforeDataJsonBean beforeData = changeLog.getBeforeDataJson();
        WaitApprovalDetail.FileLogs.AfterDataJsonBean afterData = changeLog.getAfterDataJson();

        WaitApprovalDetail.FileLogs.BeforeDataJsonBean.ProjectFileBean beforeDataBean = beforeData.getProjectFile();
        WaitApprovalDetail.FileLogs.AfterDataJsonBean.ProjectFileBeanX afterDataBean = afterData.getProjectFile();

        List<WaitApprovalDetail.FileLogs.BeforeDataJsonBean.FileBean> beforeFiles = beforeData.getFile();
        List<WaitApprovalDetail.FileLogs.AfterDataJsonBean.FileBeanX> afterFiles = afterData.getFile();

        // A missing project file counts the same as an empty introduction, so the branches below
        // never call getIntroduction on a null bean.
        boolean beforeEmpty = beforeDataBean == null || CommonUtils.isEmptyString(beforeDataBean.getIntroduction());
        boolean afterEmpty = afterDataBean == null || CommonUtils.isEmptyString(afterDataBean.getIntroduction());

        // before 没有说明，after 有说明 --> 显示文件说明的添加操作
        if (beforeEmpty && !afterEmpty) {
            // Empty before and text after: a single "added" row holding the new text, with both
            // flags false.
            FileDiffModel.DiffItem addItem = new FileDiffModel.DiffItem("新增文件说明", afterDataBean.getIntroduction(), false, false);
            diffItems.add(addItem);
        }
        // before 有说明，after 有说明 --> 显示文件说明的修改操作
        else if (!beforeEmpty && !afterEmpty) {
            // Text on both sides: a before/after pair with the last flag true on both. The texts
            // are not compared, so equal texts still give a pair. Both sides empty gives no row.
            FileDiffModel.DiffItem beforeItem = new FileDiffModel.DiffItem("将文件说明", beforeDataBean.getIntroduction(), true, true);
            FileDiffModel.DiffItem afterItem = new FileDiffModel.DiffItem("修改为", afterDataBean.getIntroduction(), false, true);
            diffItems.add(beforeItem);
            diffItems.add(afterItem);
        }
        // before 有说明，after 无说明 --> 显示文件说明的删除操作
        else if (!beforeEmpty && afterEmpty) {
            // Text before and empty after: a single "deleted" row holding the old text.
            FileDiffModel.DiffItem rmItem = new FileDiffModel.DiffItem("删除文件说明", beforeDataBean.getIntroduction(), false, false);
            diffItems.add(rmItem);
        }


        // before有附件列表 --> 显示删除附件
        if (beforeFiles != null && beforeFiles.size() > 0) {
            // The two attachment lists are not compared with each other: every file before is
            // listed as removed and every file after as added. For before [a, b] and after [b, c],
            // the rows list a and b as removed and b and c as added.
            FileDiffModel.DiffItem rfItem = new FileDiffModel.DiffItem("删除了附件", toRemovedFileBeans(beforeFiles), false);
            diffItems.add(rfItem);
        }

        // after有附件列表 --> 显示新增附件
        if (afterFiles != null && afterFiles.size() > 0) {
            // Runs after the removal row, so when both exist the removed attachments appear above
            // the added ones.
            FileDiffModel.DiffItem afItem = new FileDiffModel.DiffItem("新增了附件", toAddedFileBeans(afterFiles), false);
            diffItems.add(afItem);
        }


    }

    /**
     * Applies the same three cases as the file introduction to the approval comment: added,
     * modified as a before/after pair, or deleted. A missing approve bean counts as an empty
     * comment, and empty on both sides adds nothing.
     */
    private void addApproveCommentItems(List<FileDiffModel.DiffItem> diffItems, WaitApprovalDetail.FileLogs changeLog) {
        if (PatchProxy.isSupport(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3885, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{diffItems, changeLog}, this, changeQuickRedirect, false, 3885, new Class[]{List.class, WaitApprovalDetail.FileLogs.class}, Void.TYPE);
            return;
        }

        WaitApprovalDetail.FileLogs.BeforeDataJsonBean beforeData = changeLog.getBeforeDataJson();
        WaitApprovalDetail.FileLogs.AfterDataJsonBean afterData = changeLog.getAfterDataJson();

        WaitApprovalDetail.Approve beforeDataBean = beforeData.getApprove();
        WaitApprovalDetail.Approve afterDataBean = afterData.getApprove();

        boolean beforeEmpty = beforeDataBean == null || CommonUtils.isEmptyString(beforeDataBean.getApproveComment());
        boolean afterEmpty = afterDataBean == null || CommonUtils.isEmptyString(afterDataBean.getApproveComment());
        // before 没有说明，after 有说明 --> 显示说明的添加操作
        if (beforeEmpty && !afterEmpty) {
            // Only reached when afterDataBean is non-null, because a null bean makes afterEmpty
            // true.
            FileDiffModel.DiffItem addItem = new FileDiffModel.DiffItem("新增发起说明", afterDataBean.getApproveComment(), false, false);
            diffItems.add(addItem);
        }
        // before 有说明，after 有说明 --> 显示说明的修改操作
        else if (!beforeEmpty && !afterEmpty) {
            FileDiffModel.DiffItem beforeItem = new FileDiffModel.DiffItem("将发起说明", beforeDataBean.getApproveComment(), true, true);
            FileDiffModel.DiffItem afterItem = new FileDiffModel.DiffItem("修改为", afterDataBean.getApproveComment(), false, true);
            diffItems.add(beforeItem);
            diffItems.add(afterItem);
        }
        // before 有说明，after 无说明 --> 显示说明的删除操作
        else if (!beforeEmpty && afterEmpty) {
            FileDiffModel.DiffItem rmItem = new FileDiffModel.DiffItem("删除了发起说明", beforeDataBean.getApproveComment(), false, false);
            diffItems.add(rmItem);
        }
    }

    /**
     * Maps each removed attachment to a (display URL, attachment name) bean, keeping list order.
     * The caller passes only non-null, non-empty lists.
     */
    private List<FileDiffModel.ChangeFileBean> toRemovedFileBeans(List<WaitApprovalDetail.FileLogs.BeforeDataJsonBean.FileBean> removedFiles) {
        if (PatchProxy.isSupport(new Object[]{removedFiles}, this, changeQuickRedirect, false, 3886, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{removedFiles}, this, changeQuickRedirect, false, 3886, new Class[]{List.class}, List.class);
        }

        List<FileDiffModel.ChangeFileBean> changeFileBeans = new ArrayList<>();
        for (WaitApprovalDetail.FileLogs.BeforeDataJsonBean.FileBean removedFile : removedFiles) {
            changeFileBeans.add(new FileDiffModel.ChangeFileBean(removedFile.getDisplayUrl(), removedFile.getAttachmentName()));
        }
        return changeFileBeans;
    }

    /**
     * Same mapping as toRemovedFileBeans, for the added attachments of the after data.
     */
    private List<FileDiffModel.ChangeFileBean> toAddedFileBeans(List<WaitApprovalDetail.FileLogs.AfterDataJsonBean.FileBeanX> removedFiles) {
        if (PatchProxy.isSupport(new Object[]{removedFiles}, this, changeQuickRedirect, false, 3887, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{removedFiles}, this, changeQuickRedirect, false, 3887, new Class[]{List.class}, List.class);
        }

        List<FileDiffModel.ChangeFileBean> changeFileBeans = new ArrayList<>();
        for (WaitApprovalDetail.FileLogs.AfterDataJsonBean.FileBeanX removedFile : removedFiles) {
            changeFileBeans.add(new FileDiffModel.ChangeFileBean(removedFile.getDisplayUrl(), removedFile.getAttachmentName()));
        }
        return changeFileBeans;
    }
}
