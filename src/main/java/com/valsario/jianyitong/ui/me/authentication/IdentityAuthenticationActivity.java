/*
 * Hosts the real-name identity authentication screen and picks one of three fragments to show in
 * frameLayout. onCreate reads the launch type and identityId. It then either shows the form
 * fragment at once (type 10, or a cached certification status of 0) or posts to
 * queryOcrPersonCardUrl. The response callback copies the server's certification status into type,
 * updates and saves the logged-in user, broadcasts when the status changed, and then calls
 * showStatusFragment. showStatusFragment switches on the shared type field and swaps the chosen
 * fragment in only after READ_EXTERNAL_STORAGE is granted.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.UserOcrBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

public class IdentityAuthenticationActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.isSupport check below. Whenever that check reports
     * support, the call goes to PatchProxy.accessDispatchVoid or accessDispatch instead, and the
     * body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Holds the launch type first and may later be overwritten with the server's status.
     * showStatusFragment reads it: 1 selects the wait page, 0 and 10 the form page, and anything
     * else the result page.
     */
    private int type;//认证类型

    private IdentityAuthenticationToFragment toFragment;//未认证页面
    private IdentityAuthenticationResultFragment resultFragment;//认证结果页面
    private IdentityAuthenticationWaitFragment waitFragment;//等待页面
    /**
     * Record id handed to the form fragment whenever it is chosen; it is 0 when the intent has no
     * identityId extra.
     */
    private int identityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15885, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15885, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // -1 when the extra is absent; that value matches no fast path below, so the choice falls
        // through to the cached status check.
        type = intent.getIntExtra("type", -1);
        identityId = intent.getIntExtra("identityId", 0);
        initTitleBar();
        // All three fragments are created on each onCreate so showStatusFragment can pick any of
        // them; replace keeps only one in frameLayout at a time.
        toFragment = new IdentityAuthenticationToFragment();
        resultFragment = new IdentityAuthenticationResultFragment();
        waitFragment = new IdentityAuthenticationWaitFragment();
        // Type 10 comes from the result page's re-authenticate button and skips the server query,
        // going straight to the form. Otherwise a cached status of 0 forces type to 0 with the
        // same effect, and any other cached status waits for the server answer.
        if (type == 10) {
            showStatusFragment(null);
        } else if (ShareData.getUser().getCertificationStatus() == 0) {//如果未认证直接到认证页-
            type = 0;
            showStatusFragment(null);
        } else
            fetchCertificationStatus();//获取认证状态及认证结果
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15886, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15886, null, Void.TYPE);
            return;
        }
        String title = getIntent().getStringExtra("title");
        // A non-empty title extra overrides the default title; passing this as the listener routes
        // the left icon's clicks to onClick.
        mTitleView.setTitleWithLeftIcon(StringUtil.isEmpty(title) ? "实名认证" : title, R.drawable.ic_back_blank, this);
    }

    private void fetchCertificationStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15887, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15887, null, Void.TYPE);
            return;
        }
        // The response arrives as a UserOcrBean through onDataReceived; an error only shows a
        // toast and selects no fragment, so frameLayout stays as it was.
        OkGo.<UserOcrBean>post(ApiUrls.queryOcrPersonCardUrl).execute(new CustomJsonCallBack<UserOcrBean>(this, Boolean.TRUE) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 15892, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 15892, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    IdentityAuthenticationActivity.this.showPromptToast(message);
                }
            }

            @Override
            public void onDataReceived(UserOcrBean object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15893, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15893, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleOcrResult(object);
                }
            }

            public void handleOcrResult(UserOcrBean object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15891, new Class[]{UserOcrBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15891, new Class[]{UserOcrBean.class}, Void.TYPE);
                    return;
                }
                // When the response carries no data, remark stays null and type keeps its previous
                // value, so the cached remark is cleared in that case.
                String remark = null;
                if (CommonUtils.allNotNull(object, object.getData())) {
                    type = object.getData().getCertificationStatus();
                    remark = object.getData().getRemark();
                }
                LoginInfo loginInfo = IdentityAuthenticationActivity.this.getLoginInfo();
                UserInfoResult.User user = loginInfo.getmUserInfo();
                // The comparison runs before the cached user is overwritten. For example, cached
                // status 1 and server status 2 sends the main_result broadcast once, while equal
                // values send nothing.
                if (object.getData() != null) {
                    if (type != user.getCertificationStatus()) {
                        Intent intent = new Intent();
                        intent.setAction("com.zjyt.jyt.main_result");
                        sendBroadcast(intent);
                    }
                    user.setCertificationStatus(type);
                }
                user.setCertificationRemark(remark);
                // Saving before the fragment switch means the cached status that onCreate reads on
                // the next launch matches the page about to be shown.
                loginInfo.save();
                dispatchShowStatus(IdentityAuthenticationActivity.this, object);
            }
        });
    }

    /**
     * Static bridge that lets the anonymous callback reach the private showStatusFragment through
     * an explicit activity reference.
     */
    private static void dispatchShowStatus(IdentityAuthenticationActivity activity, UserOcrBean object) {
        if (PatchProxy.isSupport(new Object[]{activity, object}, null, changeQuickRedirect, true, 15890, new Class[]{IdentityAuthenticationActivity.class, UserOcrBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, object}, null, changeQuickRedirect, true, 15890, new Class[]{IdentityAuthenticationActivity.class, UserOcrBean.class}, Void.TYPE);
        } else {
            activity.showStatusFragment(object);
        }
    }

    /**
     * object is only read in the default branch, which hands its data to the result fragment. The
     * form and wait branches accept null, which is why onCreate passes null.
     */
    private void showStatusFragment(UserOcrBean object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 15888, new Class[]{UserOcrBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 15888, new Class[]{UserOcrBean.class}, Void.TYPE);
            return;
        }
        Fragment targetFragment = null;
        switch (type) {
            case 1://等待审核
                targetFragment = waitFragment;
                break;
            case 0:
            case 10://未认证跳入用户实名认证页面
                targetFragment = toFragment;
                // identityId is handed over every time the form page is selected, including the 0
                // from a launch without the extra.
                toFragment.setIdentityId(identityId);
                break;
            default://认证结果页面
                resultFragment.setData(object.getData());
                targetFragment = resultFragment;
        }
        // Copied into a final local because the permission observer below runs later and must
        // capture an effectively final reference.
        final Fragment finalTargetFragment = targetFragment;
        // The chosen fragment is swapped in only when the permission result arrives as true; a
        // denial leaves frameLayout unchanged.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handlePermissionResult(Boolean isAllow) {
                        if (PatchProxy.isSupport(new Object[]{isAllow}, this, changeQuickRedirect, false, 15894, new Class[]{Boolean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{isAllow}, this, changeQuickRedirect, false, 15894, new Class[]{Boolean.class}, Void.TYPE);
                        } else {
                            if (isAllow) {
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // replace removes whatever fragment frameLayout held, so a later
                                // call for another status shows only the newer page.
                                transaction.replace(R.id.frameLayout, finalTargetFragment);
                                transaction.commit();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 15895, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 15895, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // The observer's value is cast to Boolean to match the parameter of
                            // handlePermissionResult.
                            handlePermissionResult((Boolean) result);
                        }
                    }
                });
    }

    /**
     * Returns the current type, which holds the server status once fetchCertificationStatus has
     * answered.
     */
    public int getType() {
        return type;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15889, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15889, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // left_view is the back icon wired in initTitleBar; clicks on any other id are
            // ignored.
            case R.id.left_view://返回退出
                finish();
                break;
        }
    }
}
