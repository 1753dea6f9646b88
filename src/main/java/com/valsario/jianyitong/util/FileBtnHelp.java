/*
 * Drives the action-button grid shown under one selected project file and carries out each action
 * the grid offers. showFile records the file, clears any earlier recipient choice and picks a
 * FileBtnStatus, either at once from permissions and approval state or after a server check for
 * default files. buildButtons turns that status into at most four grid cells, and a click is
 * routed by label to one of the FileActionListener methods, which the OpenFileDialog behind the
 * last cell also calls. Those methods open screens, dialogs or OkGo requests that read the shared
 * file, project id and recipient fields, then toast, broadcast a list refresh and notify the
 * FileOperationListener. Picker and move results come back only when the host activity forwards
 * onActivityResult here.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.DeleteReasonDialog;
import com.valsario.jianyitong.dialog.FileSendDialog;
import com.valsario.jianyitong.dialog.OpenFileDialog;
import com.valsario.jianyitong.dialog.RenameDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CheckFileTypeBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.FileBtnBean;
import com.valsario.jianyitong.model.FileBtnStatus;
import com.valsario.jianyitong.model.GetAttachmentBean;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.ProjectFileDownloadBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.FileParticularsExamineActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.LookAttachmentActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewMoveFileActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the listener for the full-action OpenFileDialog and as the SelectionCallback for
 * FileSendDialog, so every entry point funnels into the same private helpers and fields.
 */
public class FileBtnHelp implements OpenFileDialog.FileActionListener, SelectionCallback {
    /**
     * Every method begins with the same PatchProxy guard: when a patch is loaded for that method,
     * PatchProxy.isSupport returns true, the call is sent to the patch, and the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private RecyclerView mRecycleView;
    /**
     * Button labels by index; buildButtons writes them into each FileBtnBean and the click handler
     * matches them back by string equality, so a label edited here changes both ends at once, but
     * two equal labels would always resolve to the lower index.
     */
    private String[] sFolders = {"编辑", "删除", "移动到", "下载", "查看附件", "重命名", "文件说明", "通知到", "其他应用\n打开", "更多"};
    /**
     * Recipients for the notify flow; it is replaced by the picker result, trimmed by onSelected
     * and emptied after a send, a cancel or a new showFile.
     */
    private List<CustomSeclectPersonBean.Person> personList = new ArrayList();
    /**
     * The file every action works on; set only by showFile, so no action may run before showFile
     * has been given a non-null bean.
     */
    private NewProjectFileBean.FileApproveStatusBean mFolderInfoBean;
    private FileOperationListener mFileOperationListener;
    /**
     * Copied from isIfDefault; true means the buttons come from the server check in loadFileType
     * and the more dialog is opened with true as its third argument.
     */
    private boolean isBtnCommon = false;
    /**
     * One-element list holding mFolderInfoBean, handed unchanged to OpenFileDialog.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> mFileApproveStatusBeanList;
    /**
     * Passed to the rename, download and delete endpoints, to the picker and move screens, and to
     * the details screen as a long.
     */
    private int projectId;
    /**
     * Result of isInApproval for the current file; it picks the fixed approval button set and is
     * sent to the details screen as EDITABLE inverted.
     */
    private boolean isApproval;
    private boolean isEdit;
    private boolean isManagerRole;
    private boolean isDeleteMe;
    /**
     * targetId and targetType are assigned only when loadFileType gets a response, and
     * loadAttachments sends them as its query, so until then they hold null or the values from an
     * earlier default file.
     */
    private String targetId;
    private String targetType;

    /**
     * Draft message text kept across the dialog, picker and dialog round trip, so reopening the
     * send dialog shows what was typed before choosing people.
     */
    private String sendContent;
    /**
     * The send dialog currently on screen; showSendDialog dismisses any old one before building a
     * new one.
     */
    private FileSendDialog messageDialog;
    /**
     * Kept next to context because startActivityForResult needs an Activity, so picker and move
     * results come back to that activity and not to this helper.
     */
    private Activity activity;

    /**
     * Callbacks fired only after the server has confirmed the rename or delete, or after the move
     * screen returns RESULT_OK.
     */
    public interface FileOperationListener {
        void onRenamed(String newName);     // 重命名完成时也要通知外层

        void onDeleted();       // 删除完成时通知外层

        void onMoved(int i);      // 移动完成时通知外层
    }

    /**
     * Optional; every call site checks for null, so actions also work with no listener set.
     */
    public void setListener(FileOperationListener fileOperationListener) {
        this.mFileOperationListener = fileOperationListener;
    }

    /**
     * Nothing is loaded here; the RecyclerView stays as it is until showFile is called.
     */
    public FileBtnHelp(Context context, Activity activity, RecyclerView recyclerView) {
        this.context = context;
        this.mRecycleView = recyclerView;
        this.activity = activity;
    }

    /**
     * Chooses which buttons the grid shows for folderInfoBean, with i taken as the project id. A
     * null bean only hides the grid and leaves every stored field untouched. Approval mode shows a
     * fixed set and leaves isBtnCommon, isApproval and the permission flags as an earlier call set
     * them. Otherwise a default file waits for loadFileType, a file in approval gets a fixed set,
     * and any other file's buttons depend on the three permissions.
     */
    public void showFile(NewProjectFileBean.FileApproveStatusBean folderInfoBean, int i, boolean approvalMode) {
        if (PatchProxy.isSupport(new Object[]{folderInfoBean, new Integer(i), new Boolean(approvalMode)}, this, changeQuickRedirect, false, 19820, new Class[]{NewProjectFileBean.FileApproveStatusBean.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{folderInfoBean, new Integer(i), new Boolean(approvalMode)}, this, changeQuickRedirect, false, 19820, new Class[]{NewProjectFileBean.FileApproveStatusBean.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Hiding the grid is all a null bean does, so actions later read the previous file if it
        // had been set.
        if (folderInfoBean == null) {
            mRecycleView.setVisibility(View.GONE);
        } else if (approvalMode) {
            // 审批阶段
            mRecycleView.setVisibility(View.VISIBLE);
            // A fresh list each call, so an OpenFileDialog opened for an earlier file keeps its
            // own list.
            mFileApproveStatusBeanList = new ArrayList<>();
            mFileApproveStatusBeanList.add(folderInfoBean);
            mFolderInfoBean = folderInfoBean;
            projectId = i;
            // Recipients chosen for another file must not carry over into this file's message.
            personList.clear();
            // 重置选中人为空
            FileBtnStatus status = new FileBtnStatus(false, false, false, false, false, false, false, false, true);
            showButtons(status);
        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            mFileApproveStatusBeanList = new ArrayList<>();
            mFileApproveStatusBeanList.add(folderInfoBean);
            mFolderInfoBean = folderInfoBean;
            projectId = i;
            personList.clear();
            // 重置选中人为空
            isBtnCommon = folderInfoBean.isIfDefault();
            isApproval = isInApproval(folderInfoBean);
            isManagerRole = PermissionManager.checkPermission("project.file.edit");     // 编辑权限
            isEdit = PermissionManager.checkPermission("project.file.move");            // 移动权限
            isDeleteMe = PermissionManager.checkPermission("project.file.delete");      // 删除权限

            // 如果是默认的文件，接口获取状态
            if (isBtnCommon) {
                // Asynchronous: the grid stays visible with whatever adapter it had until the
                // response calls showButtons, and on an error only a toast is shown, so the
                // earlier buttons remain.
                loadFileType(mFolderInfoBean.getFileId());
            } else if (isApproval) {
                // 是否是审批单
                FileBtnStatus status = new FileBtnStatus(false, false, false, true, false, false, true, true, true);
                showButtons(status);
            } else {
                boolean editAble = false;
                // The first flag needs both the edit permission and a file type of exactly 12;
                // every other type leaves it false even for holders of that permission.
                if (isManagerRole && folderInfoBean.getFileType() == 12) {
                    editAble = true;
                }
                boolean desFileAble = true;
                boolean messageAble = true;
                // isDeleteMe and isEdit go straight into the second and third flags, so these two
                // buttons follow the delete and move permissions alone.
                FileBtnStatus status = new FileBtnStatus(editAble, isDeleteMe, isEdit, true, false, false, desFileAble, messageAble, true);
                showButtons(status);
            }
        }
    }

    /**
     * Replaces the grid's layout manager, adapter and click listener on every call, so a later
     * showFile or a late loadFileType response simply overwrites the current buttons.
     */
    private void showButtons(FileBtnStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 19823, new Class[]{FileBtnStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, changeQuickRedirect, false, 19823, new Class[]{FileBtnStatus.class}, Void.TYPE);
            return;
        }
        BaseQuickAdapter<FileBtnBean, BaseViewHolder> adapter = new FileBtnAdapter(buildButtons(status));
        adapter.getItemCount();
        // Four columns match the cap in buildButtons, so the grid never grows past one row.
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecycleView.setAdapter(adapter);
        // Clicks dispatch on the tapped item's label rather than its position, because
        // buildButtons drops disabled buttons and positions shift from file to file.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 19859,
                        new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 19859,
                            new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // getItem returns the bean from the list built by buildButtons, so getName is one
                // of the sFolders strings.
                FileBtnBean item = (FileBtnBean) baseQuickAdapter.getItem(position);
                if (item.getName().equals(sFolders[0])) {
                    onEdit();
                } else if (item.getName().equals(sFolders[1])) {
                    onDelete();
                } else if (item.getName().equals(sFolders[2])) {
                    onMove();
                } else if (item.getName().equals(sFolders[3])) {
                    onDownload();
                } else if (item.getName().equals(sFolders[4])) {
                    onAttachment();
                } else if (item.getName().equals(sFolders[5])) {
                    onRename();
                } else if (item.getName().equals(sFolders[6])) {
                    onInfo();
                } else if (item.getName().equals(sFolders[7])) {
                    onMessage();
                } else if (item.getName().equals(sFolders[8])) {
                    // The other-app label calls onMore, which downloads with alertApps set to
                    // true.
                    onMore();
                } else if (item.getName().equals(sFolders[9])) {
                    // The more cell opens OpenFileDialog with every action; its callbacks come
                    // back to this object through the FileActionListener methods below.
                    new ArrayList<>().add(mFolderInfoBean);
                    // 更多：弹出包含全部操作的对话框
                    OpenFileDialog openFileDialog;
                    // Only isBtnCommon changes the third argument; the approval and plain branches
                    // build the same dialog.
                    if (isBtnCommon) {
                        openFileDialog = new OpenFileDialog(context, FileBtnHelp.this, true, mFileApproveStatusBeanList);
                    } else if (isApproval) {
                        openFileDialog = new OpenFileDialog(context, FileBtnHelp.this, false, mFileApproveStatusBeanList);
                    } else {
                        openFileDialog = new OpenFileDialog(context, FileBtnHelp.this, false, mFileApproveStatusBeanList);
                    }
                    openFileDialog.show();
                }
            }
        });
    }

    /**
     * Builds the cells in the fixed sFolders order, keeping only those whose flag in status is
     * true, then caps the result at four cells.
     */
    private List<FileBtnBean> buildButtons(FileBtnStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 19824, new Class[]{FileBtnStatus.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 19824, new Class[]{FileBtnStatus.class}, List.class);
        }
        // Each FileBtnBean pairs a label with the drawable shown by FileBtnAdapter.bindButton.
        List<FileBtnBean> data = new ArrayList<>();
        // 编辑按钮
        if (status.isCanEdit()) {
            data.add(new FileBtnBean(sFolders[0], R.drawable.file_icon_edit));
        }
        // 删除按钮
        if (status.isCanDelete()) {
            data.add(new FileBtnBean(sFolders[1], R.drawable.file_icon_del));
        }
        // 移动按钮
        if (status.isCanMove()) {
            data.add(new FileBtnBean(sFolders[2], R.drawable.file_icon_move));
        }
        // 下载按钮
        if (status.isCanDownload()) {
            data.add(new FileBtnBean(sFolders[3], R.drawable.file_download));
        }
        // 查看附件按钮
        if (status.isCanLookAnnex()) {
            data.add(new FileBtnBean(sFolders[4], R.drawable.file_icon_attachment));
        }
        // 重命名按钮
        if (status.isCanRename()) {
            data.add(new FileBtnBean(sFolders[5], R.drawable.file_icon_rename));
        }
        // 文件说明按钮
        if (status.isCanDescription()) {
            data.add(new FileBtnBean(sFolders[6], R.drawable.file_icon_info));
        }
        // 通知到按钮
        if (status.isCanNotice()) {
            data.add(new FileBtnBean(sFolders[7], R.drawable.file_icon_msg));
        }
        // 其他应用打开按钮
        if (status.isCanOtherOpen()) {
            data.add(new FileBtnBean(sFolders[8], R.drawable.icon_other_app_open));
        }
        // 限制展示数量
        if (data.size() > 4) {
            List<FileBtnBean> ret = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ret.add(data.get(i));
                // The break comes after the add, so index 2 is kept; moving this check above the
                // add would leave only two real buttons.
                if (i >= 2) {
                    break;
                }
            }
            // Everything trimmed is still reachable from the dialog behind this cell.
            ret.add(new FileBtnBean(sFolders[9], R.drawable.file_icon_more));
            return ret;
        }
        return data;
    }

    /**
     * True when the file type is at least 1 and the approve code is 1 or 2; for example type 3
     * with code 2 gives true, while type 0 or code 3 gives false.
     */
    private boolean isPendingApproval(NewProjectFileBean.FileApproveStatusBean folderInfoBean) {
        if (PatchProxy.isSupport(new Object[]{folderInfoBean}, this, changeQuickRedirect, false, 19825, new Class[]{NewProjectFileBean.FileApproveStatusBean.class},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{folderInfoBean}, this, changeQuickRedirect, false, 19825,
                    new Class[]{NewProjectFileBean.FileApproveStatusBean.class}, Boolean.TYPE);
        }
        return folderInfoBean.getFileType() >= 1 && folderInfoBean.getFileApprove() > 0 && folderInfoBean.getFileApprove() < 3;
    }

    /**
     * Counts approve codes 1, 2, 4, 5, 6 and 7 as in approval; 0, 3 and any code of 8 or more
     * return false.
     */
    public boolean isInApproval(NewProjectFileBean.FileApproveStatusBean folderInfoBean) {
        if (PatchProxy.isSupport(new Object[]{folderInfoBean}, this, changeQuickRedirect, false, 19821, new Class[]{NewProjectFileBean.FileApproveStatusBean.class},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{folderInfoBean}, this, changeQuickRedirect, false, 19821,
                    new Class[]{NewProjectFileBean.FileApproveStatusBean.class}, Boolean.TYPE);
        }
        return folderInfoBean.getFileApprove() == 1 || folderInfoBean.getFileApprove() == 2 || folderInfoBean.getFileApprove() == 4 ||
                folderInfoBean.getFileApprove() == 5 || folderInfoBean.getFileApprove() == 6 ||
                folderInfoBean.getFileApprove() == 7;
    }

    /**
     * Must be called by the host activity from its own onActivityResult, because both screens
     * started here are launched through that activity. Request code 1 is the person picker and 3
     * is the move screen; other codes and any result that is not OK are ignored.
     */
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reqCode), new Integer(resCode), data}, this, changeQuickRedirect, false,
                19822, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(reqCode), new Integer(resCode), data}, this, changeQuickRedirect, false,
                    19822, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        // A cancelled picker or move screen changes nothing here.
        if (resCode == Activity.RESULT_OK) {
            if (reqCode == 1) {
                // 选择完人后跳转消息发送对话框
                if (data == null) {
                    return;
                }
                // The returned list replaces personList outright rather than merging, so removals
                // made in the picker stick.
                personList = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                List<String> userNames = new ArrayList<>();
                // Only user names are handed to the dialog; the ids used for sending stay in
                // personList.
                for (int i = 0; i < personList.size(); i++) {
                    userNames.add(personList.get(i).getUserName());
                }
                // Unlike showSendDialog, this dialog starts with the chosen names and its listener
                // knows three results: 1 sends, minus one clears the recipients, and any other
                // value reopens the picker with the current selection.
                messageDialog = new FileSendDialog(context, userNames, sendContent, new FileSendDialog.OnSendListener() {
                    @Override
                    public void onResult(int result, String info) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(result), info}, this, changeQuickRedirect, false, 19852,
                                new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(result), info}, this, changeQuickRedirect,
                                    false, 19852, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        // Saved before branching so the typed text survives the next picker round
                        // trip.
                        sendContent = info;
                        if (result == 1) {
                            // 继续输入直接发送消息
                            sendFileMessage(info);
                        } else if (result == -1) {
                            // 删除选取人
                            personList.clear();
                        } else {
                            // 跳转人员选取页面
                            Intent dataListJson = new Intent(context, CustomSeclectPersonActivity.class);
                            dataListJson.putExtra("titleName", "发送人员选择");
                            dataListJson.putExtra("projectId", Long.valueOf(projectId));
                            dataListJson.putExtra("type", 2);
                            // Sending the current selection lets the picker show who is already
                            // chosen; its answer comes back here as request code 1.
                            dataListJson.putExtra("selectedPerson", (Serializable) personList);
                            activity.startActivityForResult(dataListJson, 1);
                        }
                    }
                });
                // The dialog gets this object as its SelectionCallback, whose onSelected removes a
                // person from personList by index.
                messageDialog.setCallback(this);
                messageDialog.show();
            } else if (reqCode == 3) {
                // 移动文件完成
                int parentId = data.getIntExtra("parentId", 0);
                // The move screen's parentId extra is passed on to onMoved and falls back to 0
                // when absent, after the list-refresh broadcast.
                CommonUtils.showSuccessToast(this.context, "移动文件成功");
                this.context.sendBroadcast(new Intent("com.zjyt.jyt.refresh_file_list"));
                if (this.mFileOperationListener != null) {
                    this.mFileOperationListener.onMoved(parentId);
                }
            }
        }
    }

    /**
     * Removes the person at index from personList; the dialog's indices must match this list,
     * which holds because the names were built from it in the same order.
     */
    @Override
    public void onSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19848, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19848, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (personList.size() > 0) {
            personList.remove(index);
        }
    }

    /**
     * These FileActionListener methods are shared by the grid and the more dialog, so each one
     * stays a thin pass-through to a single helper.
     */
    @Override
    public void onEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19826, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19826, null, Void.TYPE);
        } else {
            openTemplate();
        }
    }

    @Override
    public void onDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19827, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19827, null, Void.TYPE);
        } else {
            openDeleteReasonDialog();
        }
    }

    @Override
    public void onMove() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19828, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19828, null, Void.TYPE);
        } else {
            openMoveFile();
        }
    }

    @Override
    public void onRename() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19829, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19829, null, Void.TYPE);
        } else {
            // 弹出对话框
            openRenameDialog();
        }
    }

    @Override
    public void onInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19830, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19830, null, Void.TYPE);
        } else {
            openFileDetails();
        }
    }

    /**
     * Starts the notify flow: text first, people second, then the dialog reopens from
     * onActivityResult.
     */
    @Override
    public void onMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19831, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19831, null, Void.TYPE);
        } else {
            showSendDialog();
        }
    }

    /**
     * Opens the first, name-less send dialog. Minus one cancels and wipes both the draft and the
     * recipients; any other result keeps the text and opens the person picker with request code 1.
     */
    private void showSendDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19845, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19845, null, Void.TYPE);
            return;
        }
        // Dismissing first keeps at most one send dialog from this helper on screen.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        // A null name list means no recipients are shown yet; sendContent refills any draft kept
        // from before.
        messageDialog = new FileSendDialog(context, null, sendContent, new FileSendDialog.OnSendListener() {
            @Override
            public void onResult(int result, String info) {
                if (PatchProxy.isSupport(new Object[]{new Integer(result), info}, this, changeQuickRedirect, false, 19874,
                        new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(result), info}, this, changeQuickRedirect, false,
                            19874, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                if (result == -1) {
                    // 取消发送 清除发送内容
                    sendContent = "";
                    personList.clear();
                    messageDialog.dismiss();
                } else {
                    // Nothing is sent from here: sending happens only from the second dialog
                    // opened after people are picked.
                    sendContent = info;
                    Intent dataListJson = new Intent(context, CustomSeclectPersonActivity.class);
                    dataListJson.putExtra("titleName", "发送人员选择");
                    dataListJson.putExtra("projectId", Long.valueOf(projectId));
                    dataListJson.putExtra("type", 2);
                    dataListJson.putExtra("selectedPerson", (Serializable) personList);
                    activity.startActivityForResult(dataListJson, 1);
                }
            }
        });
        // Set here too so the dialog can report removals back into personList.
        messageDialog.setCallback(this);
        messageDialog.show();
    }

    /**
     * Posts the message for the current file with one userIdList value per person in personList;
     * with no one chosen the request goes out without any userIdList value. On success the draft
     * and recipients are cleared, and on failure both are kept so the user can retry.
     */
    private void sendFileMessage(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 19836, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content}, this, changeQuickRedirect, false, 19836, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The ids are collected in HttpParams first because repeated values for one key need the
        // put with false, which appends instead of replacing.
        HttpParams param = new HttpParams();
        for (int i = 0; i < personList.size(); i++) {
            // 追加而不是覆盖，保留所有选中人的id
            param.put("userIdList", personList.get(i).getUserId(), new boolean[]{false});
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.userMessageSendUrl)
                .tag(this)).params(param))
                .params("fileId", mFolderInfoBean.getFileId()))
                .params("content", content))
                .execute(new CustomJsonCallBack<BaseResultModel>(this.context) {
                    @Override
                    public void showError(final String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19864, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19864, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showErrorToast(FileBtnHelp.this.context, errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(final BaseResultModel sendMsgModel) {
                        if (PatchProxy.isSupport(new Object[]{sendMsgModel}, this, changeQuickRedirect, false, 19865, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{sendMsgModel}, this, changeQuickRedirect, false, 19865, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onSent(sendMsgModel);
                        }
                    }

                    public void onSent(BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19863, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19863, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Clearing here, not when the request is made, keeps the draft and
                        // recipients if the server reports an error.
                        CommonUtils.showSuccessToast(FileBtnHelp.this.context, "发送成功");
                        sendContent = null;
                        personList.clear();
                    }
                });
    }

    /**
     * Plain download; the false flag is passed through to FileDownloader.
     */
    @Override
    public void onDownload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19834, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19834, null, Void.TYPE);
        } else {
            requestDownload(false);
        }
    }

    /**
     * Reached from the other-app label; it downloads the same file with alertApps true.
     */
    @Override
    public void onMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19833, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19833, null, Void.TYPE);
        } else {
            requestDownload(true);
        }
    }

    /**
     * Uses the targetId and targetType stored by loadFileType.
     */
    @Override
    public void onAttachment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19832, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19832, null, Void.TYPE);
        } else {
            loadAttachments();
        }
    }

    /**
     * Asks for a reason, then starts the delete. deleteFile only starts the request, so the
     * broadcast right after it goes out before the server answers, and onDeleteSuccess sends the
     * same broadcast again.
     */
    public void openDeleteReasonDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19838, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19838, null, Void.TYPE);
        } else {
            new DeleteReasonDialog(context, new ValueCallback() {
                @Override
                public void onValue(String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19866, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19866,
                                new Class[]{String.class}, Void.TYPE);
                    } else {
                        deleteFile(s);
                        context.sendBroadcast(new Intent("com.zjyt.jyt.refresh_file_list"));
                    }
                }
            }).show();
        }
    }

    /**
     * The dialog is given the current name and getMySuffix; only its answer reaches renameFile,
     * and the stored name is updated later from the server reply.
     */
    public void openRenameDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19840, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19840, null, Void.TYPE);
        } else {
            new RenameDialog(this.context, this.mFolderInfoBean.getFileName(), this.mFolderInfoBean.getMySuffix(), new ValueCallback() {
                @Override
                public void onValue(final String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19870, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19870, new Class[]{String.class}, Void.TYPE);
                    } else {
                        renameFile(s);
                    }
                }
            }).show();
        }
    }

    /**
     * Opens TemplateActivity with operation type 2 for the current file, using the file name as
     * both title and file name. isExplain is true only when the introduction is non-null and
     * non-empty.
     */
    public void openTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19837, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19837, null, Void.TYPE);
            return;
        }
        Intent dataListJson = new Intent(this.context, TemplateActivity.class);
        dataListJson.putExtra("fileId", this.mFolderInfoBean.getFileId());
        dataListJson.putExtra("operationType", 2);
        dataListJson.putExtra("titleName", this.mFolderInfoBean.getFileName());
        dataListJson.putExtra("fileName", this.mFolderInfoBean.getFileName());
        if (this.mFolderInfoBean.getIntroduction()!=null&&mFolderInfoBean.getIntroduction().length() > 0) {
            dataListJson.putExtra("isExplain", true);
        } else {
            dataListJson.putExtra("isExplain", false);
        }
        this.context.startActivity(dataListJson);
    }

    /**
     * Sends the file to the move screen as a one-element Serializable list; the result comes back
     * as request code 3 in onActivityResult.
     */
    public void openMoveFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19843, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19843, null, Void.TYPE);
            return;
        }
        List<NewProjectFileBean.FileApproveStatusBean> dataList = new ArrayList<>();
        dataList.add(this.mFolderInfoBean);
        Intent dataListJson = new Intent(this.context, NewMoveFileActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("data", (Serializable) dataList);
        dataListJson.putExtras(b);
        dataListJson.putExtra("projectId", this.projectId);
        // Started through the activity, not context, because a result is expected.
        activity.startActivityForResult(dataListJson, 3);
    }

    /**
     * Opens the details screen for the current file; EDITABLE is the inverse of isApproval, so a
     * file in approval opens read-only.
     */
    private void openFileDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19844, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19844, null, Void.TYPE);
            return;
        }
        long fileId = this.mFolderInfoBean.getFileId();
        int approveId = this.mFolderInfoBean.getApproveId();
        Intent dataJson = new Intent(this.context, FileParticularsExamineActivity.class);
        dataJson.putExtra("FILEID", fileId);
        dataJson.putExtra("PROJECTID", (long) this.projectId);
        // isApproval is set only by the non-approval branch of showFile, so after approval mode it
        // still holds the previous file's value.
        dataJson.putExtra("EDITABLE", !this.isApproval);
        dataJson.putExtra("approveId", approveId);
        this.context.startActivity(dataJson);
    }

    /**
     * Asks the server about a default file and builds its buttons from the reply. The reply's id
     * and type are stored in targetId and targetType for loadAttachments, and the fifth flag is
     * true only when that type is non-empty. On error only a toast appears and the grid is left as
     * it was.
     */
    private void loadFileType(int fileId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 19835, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 19835, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        final NewProjectFileBean.FileApproveStatusBean requestedFile = this.mFolderInfoBean;
        ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.checkFileTypeUrl).tag(this))
                .params("fileId", fileId)).execute(new CustomJsonCallBack<CheckFileTypeBean>(context, Boolean.TRUE) {
                    @Override
                    public void showError(final String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19861, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19861, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showErrorToast(FileBtnHelp.this.context, errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(final CheckFileTypeBean checkFileTypeBean) {
                        if (PatchProxy.isSupport(new Object[]{checkFileTypeBean}, this, changeQuickRedirect, false, 19862, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{checkFileTypeBean}, this, changeQuickRedirect, false, 19862, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onFileTypeData(checkFileTypeBean);
                        }
                    }

                    public void onFileTypeData(CheckFileTypeBean fileType) {
                        if (PatchProxy.isSupport(new Object[]{fileType}, this, changeQuickRedirect, false, 19860, new Class[]{CheckFileTypeBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{fileType}, this, changeQuickRedirect, false, 19860, new Class[]{CheckFileTypeBean.class}, Void.TYPE);
                            return;
                        }
                        if (requestedFile != FileBtnHelp.this.mFolderInfoBean) {
                            return;
                        }
                        FileBtnHelp.this.targetId = fileType.getId();
                        FileBtnHelp.this.targetType = fileType.getFileType();
                        // Flags four, eight and nine are always true here, flag five follows
                        // targetType, and the rest are false.
                        FileBtnStatus status = new FileBtnStatus(false, false, false, true, !TextUtils.isEmpty(FileBtnHelp.this.targetType), false, false, true, true);
                        showButtons(status);
                    }
                });
    }

    /**
     * Rebuilds the stored name from newName and the last dot-separated part of oldName. For
     * example, oldName report.v2.pdf and newName plan give plan.pdf. An oldName with no dot splits
     * into one part and leaves the stored name unchanged.
     */
    private void applyNewFileName(String oldName, String newName) {
        if (PatchProxy.isSupport(new Object[]{oldName, newName}, this, changeQuickRedirect, false, 19842, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{oldName, newName}, this, changeQuickRedirect, false, 19842, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] split = oldName.split("\\.");
        if (split.length > 1) {
            String suffix = split[split.length - 1];
            this.mFolderInfoBean.setFileName(newName + "." + suffix);
        }
    }

    /**
     * Fetches the attachments for targetId and targetType and opens LookAttachmentActivity with
     * both lists when either one has entries; with two empty or null lists only a warning toast is
     * shown.
     */
    private void loadAttachments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19846, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19846, null, Void.TYPE);
            return;
        }
        ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ApiUrls.attachmentUrl).tag(this))
                .params("id", this.targetId))
                .params("type", this.targetType))
                .execute(new CustomJsonCallBack<GetAttachmentBean>(context, Boolean.TRUE) {
                    @Override
                    public void showError(final String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19854, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19854, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showErrorToast(FileBtnHelp.this.context, errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(final GetAttachmentBean getAttachmentBean) {
                        if (PatchProxy.isSupport(new Object[]{getAttachmentBean}, this, changeQuickRedirect, false, 19855, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{getAttachmentBean}, this, changeQuickRedirect, false, 19855, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onAttachmentData(getAttachmentBean);
                        }
                    }

                    public void onAttachmentData(GetAttachmentBean attachmentBean) {
                        if (PatchProxy.isSupport(new Object[]{attachmentBean}, this, changeQuickRedirect, false, 19853, new Class[]{GetAttachmentBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{attachmentBean}, this, changeQuickRedirect, false, 19853, new Class[]{GetAttachmentBean.class}, Void.TYPE);
                            return;
                        }
                        boolean isPic = false;
                        boolean isVideo = false;
                        // Each list counts only when it is non-null and non-empty; one non-empty
                        // list is enough to open the viewer, and both lists are passed even if one
                        // is null.
                        if (attachmentBean.getPicList() != null && attachmentBean.getPicList().size() > 0) {
                            isPic = true;
                        }
                        if (attachmentBean.getVideoList() != null && attachmentBean.getVideoList().size() > 0) {
                            isVideo = true;
                        }
                        if (!isPic && !isVideo) {
                            CommonUtils.showWarningToast(FileBtnHelp.this.context, "暂无附件信息！");
                        } else {
                            context.startActivity(new Intent(context, LookAttachmentActivity.class)
                                    .putExtra("getPicList", (Serializable) attachmentBean.getPicList())
                                    .putExtra("getVideoList", (Serializable) attachmentBean.getVideoList()));
                        }

                    }
                });
    }

    /**
     * Binds each FileBtnBean into item_filt_btn, setting the icon and label views.
     */
    private static class FileBtnAdapter extends BaseQuickAdapter<FileBtnBean, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public FileBtnAdapter(@Nullable List<FileBtnBean> data) {
            super(R.layout.item_filt_btn, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FileBtnBean fileBtnBean) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, fileBtnBean}, this, changeQuickRedirect, false, 19876, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, fileBtnBean}, this, changeQuickRedirect, false, 19876, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindButton(baseViewHolder, fileBtnBean);
        }

        protected void bindButton(BaseViewHolder holder, FileBtnBean item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 19875, new Class[]{BaseViewHolder.class, FileBtnBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 19875, new Class[]{BaseViewHolder.class, FileBtnBean.class}, Void.TYPE);
                return;
            }
            // setImageResource returns the holder, so both views are set in one chain.
            holder.setImageResource(R.id.icon, item.getDrawable()).setText(R.id.text, item.getName());
        }
    }

    /**
     * Posts the new name for the current file to the project's rename endpoint. On success it
     * updates the stored name, broadcasts the list refresh and calls onRenamed; on failure it
     * shows a toast and changes nothing.
     */
    public void renameFile(final String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 19841, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 19841, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectRenameUrl(this.projectId)).tag(this))
                .params("renameFileId", this.mFolderInfoBean.getFileId()))
                .params("newName", name))
                .execute(new CustomJsonCallBack<BaseResultModel>(this.context) {
                    @Override
                    public void showError(final String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19872, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19872, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showErrorToast(FileBtnHelp.this.context, errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(final BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19873, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19873, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onRenameSuccess(baseResultModel);
                        }
                    }

                    public void onRenameSuccess(BaseResultModel baseResultModel) {
                        if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19871, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19871, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showSuccessToast(FileBtnHelp.this.context, "重命名成功");
                        // The current stored name is passed as oldName so its suffix can be
                        // reused; the bean is updated here only after the server has accepted the
                        // rename.
                        applyNewFileName(mFolderInfoBean.getFileName(), name);
                        context.sendBroadcast(new Intent("com.zjyt.jyt.refresh_file_list"));
                        if (FileBtnHelp.this.mFileOperationListener != null) {
                            // The listener gets the name as entered, without the suffix that
                            // applyNewFileName adds.
                            mFileOperationListener.onRenamed(name);
                        }
                    }
                });
    }

    /**
     * Asks the server for the file's URL and hands it to FileDownloader under the stored file
     * name, passing alertApps through. An empty URL in the reply ends the flow silently, while an
     * error shows a warning toast.
     */
    public void requestDownload(final boolean alertApps) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(alertApps)}, this, changeQuickRedirect, false, 19847, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(alertApps)}, this, changeQuickRedirect, false, 19847, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getFileUrlAndSuffixUrl(this.projectId))
                .params("fileId", this.mFolderInfoBean.getFileId()))
                .execute(new CustomJsonCallBack<ProjectFileDownloadBean>(this.context) {
                    @Override
                    public void showError(final String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19857, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19857, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            CommonUtils.showWarningToast(FileBtnHelp.this.context, errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(final ProjectFileDownloadBean projectFileDownloadBean) {
                        if (PatchProxy.isSupport(new Object[]{projectFileDownloadBean}, this, changeQuickRedirect, false, 19858, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectFileDownloadBean}, this, changeQuickRedirect, false, 19858, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onDownloadData(projectFileDownloadBean);
                        }
                    }

                    public void onDownloadData(ProjectFileDownloadBean projectFileDownloadBean) {
                        if (PatchProxy.isSupport(new Object[]{projectFileDownloadBean}, this, changeQuickRedirect, false, 19856, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{projectFileDownloadBean}, this, changeQuickRedirect, false, 19856, new Class[]{ProjectFileDownloadBean.class}, Void.TYPE);
                            return;
                        }
                        // Nothing is downloaded and no message appears when the reply has no URL.
                        if (!TextUtils.isEmpty(projectFileDownloadBean.getFileUrl())) {
                            new FileDownloader().startDownloadWithName(FileBtnHelp.this.context, projectFileDownloadBean.getFileUrl(), mFolderInfoBean.getFileName(),alertApps);
                        }
                    }
                });
    }

    /**
     * Posts the delete for the current file with the project id and the reason given in
     * DeleteReasonDialog. On success it toasts, broadcasts the list refresh and calls onDeleted;
     * on error it only toasts, and no local field is cleared in either case.
     */
    public void deleteFile(final String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, 19839, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{reason}, this, changeQuickRedirect, false, 19839, new Class[]{String.class}, Void.TYPE);
            return;
        }
        HttpParams param = new HttpParams();
        // The file id goes in through HttpParams with append mode, in the same way sendFileMessage
        // adds its user ids.
        param.put("fileId", this.mFolderInfoBean.getFileId(), new boolean[]{false});
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getProjectDeleteFolderUrl(String.valueOf(this.projectId))).tag(this))
                .params("projectId", this.projectId))
                .params("reason", reason))
                .params(param)).execute(new CustomJsonCallBack<BaseResultModel>(this.context) {
            @Override
            public void showError(final String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19868, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 19868, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CommonUtils.showErrorToast(FileBtnHelp.this.context, errorMsg);
                }
            }

            @Override
            public void onDataReceived(final BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19869, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19869, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onDeleteSuccess(baseResultModel);
                }
            }

            public void onDeleteSuccess(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19867, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 19867, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // mFolderInfoBean still points at the deleted file afterwards, so the host is
                // expected to call showFile again when onDeleted arrives.
                CommonUtils.showSuccessToast(FileBtnHelp.this.context, "删除成功");
                context.sendBroadcast(new Intent("com.zjyt.jyt.refresh_file_list"));
                if (FileBtnHelp.this.mFileOperationListener != null) {
                    FileBtnHelp.this.mFileOperationListener.onDeleted();
                }
            }
        });
    }
}
