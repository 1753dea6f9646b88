/*
 * Carries out file actions for a project file list. Each public method checks the selection, then
 * either starts another activity or opens a dialog whose confirmed text triggers a POST through
 * OkGo. Request outcomes come back on CustomJsonCallBack, whose showError and onDataReceived
 * forward to the caller's ResultCallback as onError or onSuccess. renameFile stores the activity,
 * list and callback in fields before showing its dialog, and the dialog callback reads them back.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.FileDeleteDialog;
import com.valsario.jianyitong.dialog.RenameDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.util.ValueCallback;

import java.io.Serializable;
import java.util.List;

public class NewProjectFilePresenter implements NewProjectFileActions {

    // Robust 热修复补丁入口
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are set only by renameFile and are read later by its dialog callback. A newer
     * renameFile call replaces them, even if an earlier rename dialog is still open.
     */
    private Activity activity;
    private List<NewProjectFileBean.FileApproveStatusBean> fileList;
    private ResultCallback callback;

    @Override
    public void showFileMenu(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final View view) {

    }

    @Override
    public void moveFiles(final Activity context, List<NewProjectFileBean.FileApproveStatusBean> fileList, int projectId) {
        // If a Robust patch is loaded for this method, the patched version runs and the body below
        // is skipped. The same guard opens every method and callback here.
        if (PatchProxy.isSupport(new Object []{context, fileList, new Integer(projectId)}, this, changeQuickRedirect, false, 10967, new Class[]{Activity.class, List.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList, new Integer(projectId)}, this, changeQuickRedirect, false, 10967, new Class[]{Activity.class, List.class, int.class}, Void.TYPE);
            return;
        }

        // Null and empty selections both end in the toast, so NewMoveFileActivity never receives
        // an empty list.
        if (fileList != null && fileList.size() != 0) {
            Intent intent = new Intent(context, NewMoveFileActivity.class);
            Bundle bundle = new Bundle();
            // The list is cast to Serializable for the bundle, so the caller's List must be a
            // serializable implementation such as ArrayList; otherwise the cast throws
            // ClassCastException.
            bundle.putSerializable("data", (Serializable) fileList);
            intent.putExtras(bundle);
            intent.putExtra("projectId", projectId);
            // Started for a result with request code 3, so the move outcome arrives in context's
            // onActivityResult under that code.
            context.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openTemplate(Activity context, List<NewProjectFileBean.FileApproveStatusBean> fileList) {
        if (PatchProxy.isSupport(new Object []{context, fileList}, this, changeQuickRedirect, false, 10965, new Class[]{Activity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList}, this, changeQuickRedirect, false, 10965, new Class[]{Activity.class, List.class}, Void.TYPE);
            return;
        }

        // Only the first selected file is opened; any other selected files are ignored.
        if (fileList != null && fileList.size() != 0) {
            Intent intent = new Intent(context, TemplateActivity.class);
            intent.putExtra("fileId", fileList.get(0).getFileId());
            intent.putExtra("operationType", 2);
            intent.putExtra("titleName", fileList.get(0).getFileName());
            intent.putExtra("fileName", fileList.get(0).getFileName());

            // isExplain is true only when the introduction is non-null and non-empty. For example,
            // an introduction of "" gives false.
            if (fileList.get(0).getIntroduction() != null && fileList.get(0).getIntroduction().length() > 0) {
                intent.putExtra("isExplain", true);
            } else {
                intent.putExtra("isExplain", false);
            }
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void rejectFiles(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final int projectId, final ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{context, fileList, new Integer(projectId), callback}, this, changeQuickRedirect, false, 10966, new Class[]{Activity.class, List.class, int.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList, new Integer(projectId), callback}, this, changeQuickRedirect, false, 10966, new Class[]{Activity.class, List.class, int.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        if (fileList != null && fileList.size() != 0) {
            // Nothing is sent until the dialog returns a value, and that text becomes the reject
            // reason.
            FileDeleteDialog dialog = new FileDeleteDialog(context, new ValueCallback() {

                public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValue(String value) {
                    if (PatchProxy.isSupport(new Object []{value}, this, changeQuickRedirect, false, 10973, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object []{value}, this, changeQuickRedirect, false, 10973, new Class[]{String.class}, Void.TYPE);
                        return;
                    }

                    // Uses the captured final parameters rather than the fields, so each reject
                    // dialog submits its own selection and project id.
                    submitReject(context, fileList, value, projectId, callback);
                }
            });
            dialog.show();

        } else {
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void sendToUsers(final Activity context, List<NewProjectFileBean.FileApproveStatusBean> fileList, String content, List<UserResult.Person> users, ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{context, fileList, content, users, callback}, this, changeQuickRedirect, false, 10968, new Class[]{Activity.class, List.class, String.class, List.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList, content, users, callback}, this, changeQuickRedirect, false, 10968, new Class[]{Activity.class, List.class, String.class, List.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        // The first selected file is sent; the users list is sent as given.
        if (fileList != null && fileList.size() != 0) {
            submitShare(context, content, fileList, users, callback);
        } else {
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renameFile(Activity context, List<NewProjectFileBean.FileApproveStatusBean> fileList, ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{context, fileList, callback}, this, changeQuickRedirect, false, 10969, new Class[]{Activity.class, List.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList, callback}, this, changeQuickRedirect, false, 10969, new Class[]{Activity.class, List.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        if (fileList == null || fileList.size() == 0) {
            Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stores the arguments so the dialog callback can reach them through
        // NewProjectFilePresenter.this. A null or empty selection shows the toast above instead.
        this.activity = context;
        this.fileList = fileList;
        this.callback = callback;
        // The dialog is seeded with the first file's name and getMySuffix, and the value it
        // returns is used as the new base name.
        RenameDialog dialog = new RenameDialog(context, this.fileList.get(0).getFileName(),
                this.fileList.get(0).getMySuffix(), new ValueCallback() {

            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onValue(String value) {
                if (PatchProxy.isSupport(new Object []{value}, this, changeQuickRedirect, false, 10974, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object []{value}, this, changeQuickRedirect, false, 10974, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                // Reads the fields, not this call's parameters, so it uses whatever the most
                // recent renameFile call stored at the moment the user confirms.
                submitRename(NewProjectFilePresenter.this.activity, value, NewProjectFilePresenter.this.fileList, NewProjectFilePresenter.this.callback);
            }
        });
        dialog.show();
    }

    /**
     * Sends the rejection as a single request covering all given files. projectId goes both into
     * the URL and into the form body.
     */
    public void submitReject(Context context, List<NewProjectFileBean.FileApproveStatusBean> fileList, String value, int projectId, final ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{context, fileList, value, new Integer(projectId), callback}, this, changeQuickRedirect, false, 10970, new Class[]{Context.class, List.class, String.class, int.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, fileList, value, new Integer(projectId), callback}, this, changeQuickRedirect, false, 10970, new Class[]{Context.class, List.class, String.class, int.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        HttpParams params = new HttpParams();
        for (int i = 0; i < fileList.size(); i++) {
            // Passing false appends instead of replacing. Files with ids 5 and 7 therefore yield
            // two entries, fileId=5 and fileId=7, rather than only the last one.
            params.put("fileId", fileList.get(i).getFileId(), false);
        }
        // tag(this) labels the request with this presenter, which lets OkGo cancel all of the
        // presenter's pending requests by that tag.
        OkGo.<BaseResultModel>post(ApiUrls.getProjectDeleteFolderUrl(String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("reason", value)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(context) {

                    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object []{message, code}, this, changeQuickRedirect, false, 10976, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{message, code}, this, changeQuickRedirect, false, 10976, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // Only the message reaches the caller; the code argument is dropped.
                        callback.onError(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object []{data}, this, changeQuickRedirect, false, 10977, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{data}, this, changeQuickRedirect, false, 10977, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        handleSuccess(data);
                    }

                    public void handleSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object []{resultModel}, this, changeQuickRedirect, false, 10975, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{resultModel}, this, changeQuickRedirect, false, 10975, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // Passes the whole BaseResultModel on unchanged; any check of its status
                        // is left to the callback.
                        callback.onSuccess(resultModel);
                    }

                });
    }

    public void submitRename(final Activity activity, String value, List<NewProjectFileBean.FileApproveStatusBean> fileList, final ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{activity, value, fileList, callback}, this, changeQuickRedirect, false, 10971, new Class[]{Activity.class, String.class, List.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{activity, value, fileList, callback}, this, changeQuickRedirect, false, 10971, new Class[]{Activity.class, String.class, List.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        // Starts from the bare name the dialog returned; the stored suffix may be added below.
        String strNewName = value;
        // Reattaches the first file's suffix after a dot. A new name "report" with suffix "pdf"
        // becomes "report.pdf", while a null or empty suffix leaves "report" unchanged.
        if(!TextUtils.isEmpty(fileList.get(0).getFileSuffix())){
            strNewName = value + "." + fileList.get(0).getFileSuffix();
        }

        // Only the first file is renamed, identified by renameFileId.
        OkGo.<BaseResultModel>post(ApiUrls.projectRenameUrl)
                .tag(this)
                .params("renameFileId", fileList.get(0).getFileId())
                .params("newName", strNewName)
                .execute(new CustomJsonCallBack<BaseResultModel>(activity) {

                    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object []{message, code}, this, changeQuickRedirect, false, 10979, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{message, code}, this, changeQuickRedirect, false, 10979, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // Failure is reported through the callback given to this call, which for
                        // renameFile is the stored field.
                        callback.onError(message);

                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object []{data}, this, changeQuickRedirect, false, 10980, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{data}, this, changeQuickRedirect, false, 10980, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        handleSuccess(data);
                    }

                    public void handleSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object []{resultModel}, this, changeQuickRedirect, false, 10978, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{resultModel}, this, changeQuickRedirect, false, 10978, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        callback.onSuccess(resultModel);
                    }

                });
    }

    /**
     * Sends one message request naming all recipients and the first file of fileList.
     */
    public void submitShare(Activity context, String value, List<NewProjectFileBean.FileApproveStatusBean> fileList, List<UserResult.Person> users, final ResultCallback callback) {
        if (PatchProxy.isSupport(new Object []{context, value, fileList, users, callback}, this, changeQuickRedirect, false, 10972, new Class[]{Activity.class, String.class, List.class, List.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object []{context, value, fileList, users, callback}, this, changeQuickRedirect, false, 10972, new Class[]{Activity.class, String.class, List.class, List.class, ResultCallback.class}, Void.TYPE);
            return;
        }

        HttpParams params = new HttpParams();
        // Each user is appended under userIdList, so three users give three userIdList entries in
        // one request, and an empty users list sends none.
        for (int i = 0; i < users.size(); i++) {
            params.put("userIdList", users.get(i).getUserId(), false);
        }

        OkGo.<BaseResultModel>post(ApiUrls.userMessageSendUrl)
                .tag(this)
                .params(params)
                .params("fileId", fileList.get(0).getFileId())
                .params("content", value)
                .execute(new CustomJsonCallBack<BaseResultModel>(context) {

                    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object []{message, code}, this, changeQuickRedirect, false, 10982, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{message, code}, this, changeQuickRedirect, false, 10982, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // Failure reaches the caller only as the message text.
                        callback.onError(message);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object []{data}, this, changeQuickRedirect, false, 10983, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{data}, this, changeQuickRedirect, false, 10983, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        handleSuccess(data);
                    }

                    public void handleSuccess(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object []{resultModel}, this, changeQuickRedirect, false, 10981, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object []{resultModel}, this, changeQuickRedirect, false, 10981, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }

                        // Success hands the server's result model straight to the caller's
                        // callback.
                        callback.onSuccess(resultModel);
                    }

                });
    }
}
