/*
 * Declares the file operations a project file list can ask for: a menu, moving files, opening the
 * first file as a template, rejecting with a reason, messaging users, and renaming. The last three
 * report the server result through ResultCallback; the others start a screen or show a prompt.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.app.Activity;
import android.view.View;

import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.UserResult;

import java.util.List;

public interface NewProjectFileActions {
    void showFileMenu(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final View view);
    void moveFiles(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final int projectId);
    void openTemplate(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList);
    void rejectFiles(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final int projectId, final ResultCallback callback);
    void sendToUsers(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final String text, final List<UserResult.Person> users, final ResultCallback callback);
    void renameFile(final Activity context, final List<NewProjectFileBean.FileApproveStatusBean> fileList, final ResultCallback callback);
}
