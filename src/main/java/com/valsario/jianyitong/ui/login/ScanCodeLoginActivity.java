/*
 * Handles the phone side of a scan-code login: the Intent supplies a session id under the key
 * "UUID", and the screen either approves or cancels that session on the server. Tapping the login
 * button runs sendLoginToken, which posts the id with the current login token; success closes the
 * screen and shows a toast. The title bar's right-hand text runs onCancelClick, which calls
 * cancelLogin. cancelLogin posts only the id to mobileCancelLoginUrl and, on success, returns
 * RESULT_OK with the original Intent before finishing. An error from either request shows its
 * message and leaves the screen open.
 */
package com.valsario.jianyitong.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 扫码登录界面
 */

public class ScanCodeLoginActivity extends BaseFragmentActivity {
    /**
     * Same hot-patch slot as in the other activities: a supporting patch replaces each guarded
     * method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Session id from the launching Intent; null when the "UUID" extra is missing, and nothing
     * here checks for that before either request uses it.
     */
    private String uuid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14640, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14640, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: set the layout, then bind, then use the views. The title-bar lambda below
        // needs titleView to be bound already.
        setContentView(R.layout.activity_scancode_login);
        ButterKnife.bind(this);
        uuid = getIntent().getStringExtra("UUID");
        // The right-hand action text (Chinese for "Cancel") is wired through a lambda to
        // onCancelClick.
        titleView.setTitleWithRightText("建易通登录确认",
                "取消", view -> onCancelClick(view));

    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14641, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14641, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The id check mirrors the @OnClick binding; any other id does nothing.
        if (view.getId() == R.id.btnLogin) {
            sendLoginToken();
        }
    }

    private void cancelLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14642, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14642, null, Void.TYPE);
            return;
        }
        // Posts only the uuid, tagged with this activity so it can be cancelled by tag. The
        // callback gets the application context rather than the activity, together with a true
        // flag.
        PostRequest request = OkGo.post(ApiUrls.mobileCancelLoginUrl)
                .tag(this)
                .params("uuid", uuid);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this.getApplicationContext(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 14646, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 14646, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // An error keeps the screen open, so the user can try again.
                showPromptToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel brm) {
                if (PatchProxy.isSupport(new Object[]{brm}, this, changeQuickRedirect, false, 14647, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{brm}, this, changeQuickRedirect, false, 14647, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSuccess(brm);
            }

            public void handleSuccess(BaseResultModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14645, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14645, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Returns the original Intent as the result data with RESULT_OK, so the launching
                // screen gets the same extras back, UUID included.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    /**
     * Thin adapter from the title bar's click lambda to cancelLogin; the View argument is not
     * used.
     */
    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14644, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14644, new Class[]{View.class}, Void.TYPE);
            return;
        }
        cancelLogin();
    }

    private void sendLoginToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14643, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14643, null, Void.TYPE);
            return;
        }
        // Sends the stored login token alongside the uuid. If getLoginInfo() returned null, the
        // getToken() call would throw before any request was sent.
        PostRequest request = OkGo.post(ApiUrls.mobileScanLoginUrl)
                .tag(this)
                .params("uuid", uuid)
                .params("token", getLoginInfo().getToken());
        request.execute(new CustomJsonCallBack<BaseResultModel>(this.getApplicationContext(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String error, String code) {
                if (PatchProxy.isSupport(new Object[]{error, code}, this, changeQuickRedirect, false, 14649, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{error, code}, this, changeQuickRedirect, false, 14649, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(error);
            }

            @Override
            public void onDataReceived(BaseResultModel brm) {
                if (PatchProxy.isSupport(new Object[]{brm}, this, changeQuickRedirect, false, 14650, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{brm}, this, changeQuickRedirect, false, 14650, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSuccess(brm);
            }

            public void handleSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14648, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14648, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Success finishes without setting a result, so the launcher sees the default
                // canceled result, unlike the cancel path. The toast call comes after finish has
                // been requested.
                finish();
                showInfoToast("登录成功！");
            }
        });
    }

}
