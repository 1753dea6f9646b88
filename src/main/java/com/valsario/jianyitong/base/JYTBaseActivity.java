/*
 * Extends the frame activity with a fixed setup order and the dialogs shown when the session ends.
 * onCreate builds the frame, puts getLayoutId() into its content area, binds ButterKnife fields
 * and then calls initViews, initData and initListeners in that order, so a subclass only supplies
 * a layout id and overrides the hooks it needs. Three of the four dialogs end in the same logout
 * on confirm: clear the stored certificate, blank the saved token, clear the saved user and
 * in-memory login info, then open NewLoginActivity. Each dialog cannot be dismissed by back or an
 * outside tap and is shown only while the activity is not finishing.
 */
package com.valsario.jianyitong.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.ui.main.MainActivity;
import com.valsario.jianyitong.util.ShareData;

public abstract class JYTBaseActivity extends BasesActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the result of ButterKnife.bind from onCreate.
     */
    private Unbinder unbinder;

    /**
     * Empty hooks run by onCreate after binding, in the order initViews, initData, initListeners,
     * each receiving the same saved state.
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    /**
     * Layout resource that onCreate places inside the base frame's content area.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Token失效 弹窗提示
     */
    public void showKickedOutDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1354, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1354, null, void.class);
            return;
        }
        //停止推送
        JPushInterface.stopPush(JYTBaseActivity.this);
        // Stops JPush delivery before the dialog appears, so it is stopped whichever button the
        // user picks.
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
        dialog.setIconResource(R.drawable.ic_clock);
        dialog.setCancelText("退出");
        dialog.setConfirmText("重新登录");
        dialog.showMessage("登录过期", "由于您长时间未登录系统，为了您的账号安全，请您重新登录系统", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1358, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1358, new Class[]{View.class}, void.class);
                    return;
                }
                //退出
                MainApplication.getInstance().exitApp();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1359, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1359, new Class[]{View.class}, void.class);
                    return;
                }

                // Clears the certificate, blanks the token, saves a null user and clears the
                // in-memory login info before the login screen opens.
                SigntureInfo.getInstance().clearCert();
                ShareData.putString(JYTBaseActivity.this, "token", "");
                ShareData.saveUser(JYTBaseActivity.this, null);
                getLoginInfo().clearData();
                Intent intent = new Intent(JYTBaseActivity.this, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Without these two calls, back or an outside tap could close the dialog without either
        // button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog over a finishing activity can fail because its window is being removed.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 被移除公司时 弹窗提示
     */
    public void showRemovedFromCompanyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1355, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1355, null, void.class);
            return;
        }
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
        dialog.setIconResource(R.drawable.ic_alarm);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认");
        dialog.showMessage("提示", "你已被当前公司移除", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1360, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1360, new Class[]{View.class}, void.class);
                    return;
                }
                // Cancel only closes the dialog; the user stays on the current screen.
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1361, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1361, new Class[]{View.class}, void.class);
                    return;
                }
                // Confirm opens MainActivity and leaves the session and stored data as they are.
                Intent intent = new Intent(JYTBaseActivity.this, MainActivity.class);
                startActivity(intent);
            }

        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 第二设备登录时 弹窗提示
     */
    public void showOfflineDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1353, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1353, null, void.class);
            return;
        }
        final CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
        dialog.setIconResource(R.drawable.ic_alarm);
        // Only the re-login button is offered, so the empty onCancelClick below is never reached
        // from the dialog.
        dialog.hideCancelButton();
        dialog.setConfirmText("重新登录");
        dialog.showMessage("下线通知", "您的账号已在另一台设备登录。如非本人操作，则密码可能已泄露，建议修改密码。", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1357, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1357, new Class[]{View.class}, void.class);
                    return;
                }
                SigntureInfo.getInstance().clearCert();

                // Unlike the other logout paths, this one also blanks the saved password under
                // loginSavePassword, so the next login needs it typed again.
                ShareData.putString(JYTBaseActivity.this, "loginSavePassword", "");
                ShareData.putString(JYTBaseActivity.this, "token", "");
                ShareData.saveUser(JYTBaseActivity.this, null);
                getLoginInfo().clearData();
                Intent intent = new Intent(JYTBaseActivity.this, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 企业权限发生变化时 弹窗提示
     */
    public void showPermissionChangedDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1356, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1356, null, void.class);
            return;
        }
        // A single-message StandardDialog_A_3 whose only acted-on callback is onMainClick; the
        // other two are empty.
        Dialog dialog = new StandardDialog_A_3(this, "你当前登录企业的权限发生了变化，请重新登录", new DialogActionListener() {
            @Override
            public void onMainClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1362, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1362, new Class[]{View.class}, void.class);
                    return;
                }

                // The same logout as the expired-login dialog, except that push is not stopped
                // first.
                SigntureInfo.getInstance().clearCert();
                ShareData.putString(JYTBaseActivity.this, "token", "");
                ShareData.saveUser(JYTBaseActivity.this, null);
                getLoginInfo().clearData();
                Intent intent = new Intent(JYTBaseActivity.this, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onSecondClick(View v) {

            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1352, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1352, new Class[]{Bundle.class}, void.class);
            return;
        }
        // Builds the base frame first; setContentView below needs its content area.
        super.onCreate(savedInstanceState);
        // Goes through the frame's setContentView override, so the layout lands in the content
        // area under the title bar.
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the
        // hierarchy that now exists.
        unbinder = ButterKnife.bind(this);
        // Hooks run after binding, so bound fields are usable in each; data is set up before
        // listeners are attached.
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListeners();
    }
}
