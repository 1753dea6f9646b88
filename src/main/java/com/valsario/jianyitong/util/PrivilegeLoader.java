/*
 * Loads the signed-in user's privileges from the server with OkGo POST requests and passes them to
 * PermissionManager, which later answers permission checks. fetchPrivileges gets the company-level
 * list, saves it through ShareData and sets it as the company list. fetchPrivilegesById gets the
 * user's list for one project, identified by checked_id, and keeps it in memory only. Both report
 * success through PrivilegeCallback after the lists are stored. On failure they only show a toast,
 * so the callback never fires. Company privileges must be loaded before
 * PermissionManager.checkPermission is used, or that check shows a re-login dialog.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

public class PrivilegeLoader {
    // 权限加载完成回调
    public interface PrivilegeCallback {

        /**
         * Called only after a successful response and after PermissionManager has been updated, so
         * an implementation can call checkPermission right away; model is the whole parsed
         * response.
         */
        void onPrivilegesLoaded(CheckUserPrivilegesBean model);
    }

    // 获取用户公司权限并缓存
    public static void fetchPrivileges(final Context context, boolean isLoading, final PrivilegeCallback callback) {
       // Robust redirect guard: when changeQuickRedirect holds a replacement for this method, the
       // call is forwarded to it and the request below is never sent. Every method and callback in
       // these files begins with the same guard.
       if ( PatchProxy.isSupport(new Object[]{context, new Boolean(isLoading), callback}, null, changeQuickRedirect, true, 20098, new Class[]{Context.class, Boolean.TYPE, PrivilegeCallback.class}, Void.TYPE) ) {
         PatchProxy.accessDispatchVoid(new Object[]{context, new Boolean(isLoading), callback}, null, changeQuickRedirect, true, 20098, new Class[]{Context.class, Boolean.TYPE, PrivilegeCallback.class}, Void.TYPE);
         return;
       }
       // The request is tagged with context so it can be cancelled through OkGo's tag-based
       // cancel; isLoading is only handed on to CustomJsonCallBack.
       OkGo.<CheckUserPrivilegesBean>post(ApiUrls.userPrivilegesUrl)
                .tag(context)
                .execute(new CustomJsonCallBack<CheckUserPrivilegesBean>(context, isLoading) {

                    @Override
                    public void onDataReceived(CheckUserPrivilegesBean bean) {
                        if ( PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 20100, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE) ) {
                          PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 20100, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE);
                          return;
                        }
                        // 保存公司权限
                        ShareData.saveCompanyPrivilege(context, bean.getData());
                        PermissionManager.setCompanyPermissions(bean.getData());
                        
                        // callback may be null when the caller only needs the lists filled.
                        if (callback != null) {
                            callback.onPrivilegesLoaded(bean);
                        }
                    }

                    @Override
                    public void showError(String message, String type) {
                        if ( PatchProxy.isSupport(new Object[]{message, type}, this, changeQuickRedirect, false, 20101, new Class[]{String.class, String.class}, Void.TYPE) ) {
                          PatchProxy.accessDispatchVoid(new Object[]{message, type}, this, changeQuickRedirect, false, 20101, new Class[]{String.class, String.class}, Void.TYPE);
                          return;
                        }
                        // Errors touch neither list, so PermissionManager keeps whatever it held
                        // before, or null if nothing was ever loaded.
                        CommonUtils.showToastWithIcon(context, message, Toast.LENGTH_SHORT, 1);
                    }
                });
    }

    // 获取指定项目下的用户权限
    public static void fetchPrivilegesById(final Context context, long checked_id, boolean isLoading, final PrivilegeCallback callback) {
       if ( PatchProxy.isSupport(new Object[]{context, new Long(checked_id), new Boolean(isLoading), callback}, null, changeQuickRedirect, true, 20099, new Class[]{Context.class, Long.TYPE, Boolean.TYPE, PrivilegeCallback.class}, Void.TYPE) ) {
         PatchProxy.accessDispatchVoid(new Object[]{context, new Long(checked_id), new Boolean(isLoading), callback}, null, changeQuickRedirect, true, 20099, new Class[]{Context.class, Long.TYPE, Boolean.TYPE, PrivilegeCallback.class}, Void.TYPE);
         return;
       }
       // checked_id is built into the URL by ApiUrls.getCheckUserPrivilegesUrl, so each project
       // needs its own call.
       OkGo.<CheckUserPrivilegesBean>post(ApiUrls.getCheckUserPrivilegesUrl(checked_id))
                .tag(context)
                .execute(new CustomJsonCallBack<CheckUserPrivilegesBean>(context, isLoading) {

                    @Override
                    public void onDataReceived(CheckUserPrivilegesBean bean) {
                        if ( PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 20103, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE) ) {
                          PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 20103, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE);
                          return;
                        }
                        // 保存项目权限
                       PermissionManager.setProjectPermissions(bean.getUserPrivileges());
                        if (callback != null) {
                            callback.onPrivilegesLoaded(bean);
                        }
                    }

                    @Override
                    public void showError(String message, String type) {
                        if ( PatchProxy.isSupport(new Object[]{message, type}, this, changeQuickRedirect, false, 20104, new Class[]{String.class, String.class}, Void.TYPE) ) {
                          PatchProxy.accessDispatchVoid(new Object[]{message, type}, this, changeQuickRedirect, false, 20104, new Class[]{String.class, String.class}, Void.TYPE);
                          return;
                        }
                        CommonUtils.showToastWithIcon(context, message, Toast.LENGTH_SHORT, 1);
                    }
                });
    }
    /**
     * Robust hook read by every guard in this class and in its anonymous callbacks; while it is
     * null the bodies below the guards run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void checkUserPrivileges(Context context, boolean isLoading, PrivilegeCallback callback) {
        fetchPrivileges(context, isLoading, callback);
    }
}
