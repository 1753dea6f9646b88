/*
 * Holds the current company and project privilege lists in static fields and answers
 * checkPermission queries from them. PrivilegeLoader fills the lists: setCompanyPermissions after
 * the company fetch and setProjectPermissions after a project fetch. The routing depends on the
 * privilege string: names containing "company" are checked against the company list, and names
 * containing "project" against the project list. The company wildcards "company.*" and
 * "company.project.building.all" grant every project privilege. If the company list was never
 * loaded, checkPermission returns false and shows a non-cancelable dialog that sends the user back
 * to login.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.ui.login.NewLoginActivity;

import java.util.List;

public class PermissionManager {
    // 公司权限与项目权限列表
    private static List<String> companyPermissions;
    /**
     * Both lists are stored by reference, not copied, and stay null until the first successful
     * fetch.
     */
    private static List<String> projectPermissions;

    public static void setCompanyPermissions(List<String> permissions) {
        companyPermissions = permissions;
    }
    public static void setProjectPermissions(List<String> permissions) {
        projectPermissions = permissions;
    }

    // 公司是否拥有全部项目权限
    private static boolean hasWildcardAccess() {
       if ( PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20107, null, Boolean.TYPE) ) {
         return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20107, null, Boolean.TYPE)).booleanValue();
       }
       // True when the company list holds either wildcard; a null list counts as no access.
       return companyPermissions != null && (companyPermissions.contains("company.*") || companyPermissions.contains("company.project.building.all"));
    }

    public static boolean checkPermission(String checkedPrivilege) {
        if ( PatchProxy.isSupport(new Object[]{checkedPrivilege}, null, changeQuickRedirect, true, 20106, new Class[]{String.class}, Boolean.TYPE) ) {
          return ((Boolean) PatchProxy.accessDispatch(new Object[]{checkedPrivilege}, null, changeQuickRedirect, true, 20106, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // 权限未获取到时提示重新登录
        if (companyPermissions == null) {
            // The top activity is captured now, and the confirm handler later uses this same
            // context even if the stack changes.
            Context context = ActivityStack.getTopActivity();
            CustomA3Dialog dialog = new CustomA3Dialog(context);
            dialog.setCancelable(false);
            dialog.setContent("权限获取失败，请尝试重新登录", new CustomA3Dialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View v) {
                    if ( PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20108, new Class[]{View.class}, Void.TYPE) ) {
                      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20108, new Class[]{View.class}, Void.TYPE);
                      return;
                    }
                    // Cancel looks up the top activity again at click time and finishes it,
                    // leaving the permission lists unset.
                    Activity activity = ActivityStack.getTopActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onConfirmClick(View v) {
                    if ( PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20109, new Class[]{View.class}, Void.TYPE) ) {
                      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20109, new Class[]{View.class}, Void.TYPE);
                      return;
                    }
                    // Clears the certificate, blanks the token, removes the saved user and clears
                    // login info before opening the login screen, so nothing from the old session
                    // is reused.
                    SigntureInfo.getInstance().clearCert();
                    ShareData.putString(context, "token", "");
                    ShareData.saveUser(context, null);
                    MainApplication.getInstance().getLoginInfo().clearData();
                    Intent intent = new Intent(context, NewLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
            dialog.show();
            // Returns false right away; the dialog's result does not change this call's answer.
            return false;
        }

        // 公司权限
        if (checkedPrivilege.contains("company") && companyPermissions != null) {
            return companyPermissions.contains("company.*") || companyPermissions.contains(checkedPrivilege);
        }
        // 项目权限
        if (checkedPrivilege.contains("project") && projectPermissions != null) {
            // For example, with a project list of ["project.view"], "project.view" and any name
            // under "project.*" pass, and the company wildcards pass everything.
            return hasWildcardAccess() || projectPermissions.contains("project.*") || projectPermissions.contains(checkedPrivilege);
        } else {
            // With no project list loaded, a project privilege passes only on a company wildcard;
            // for example, "project.edit" is true when the company list holds
            // "company.project.building.all". A name with neither word returns false.
            return checkedPrivilege.contains("project") && hasWildcardAccess();
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasPermission(String checkedPrivilege) {
        return checkPermission(checkedPrivilege);
    }
}
