/*
 * Shows the signed-in user's personal centre. onCreateView binds the header and menu rows, sends
 * every row click through onClick, and ends by calling refreshData, which posts the user-detail
 * request. A successful reply is kept in the user field and in ShareData before bindUser fills in
 * the name, avatars, counters, version and certification label; on failure the user cached in
 * ShareData is shown instead. Menu taps open other screens, ask for a phone permission before the
 * signature screen, clear the cache, start a version check, share, or go through the logout
 * dialog. Every method first offers the call to the Robust PatchProxy and returns early when a
 * patch handles it.
 */
package com.valsario.jianyitong.ui.main;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.service.VersionUpdateService;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.AboutActivity;
import com.valsario.jianyitong.ui.login.NewForgetPasswordActivity;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.ui.me.CompileMyBuCardActivity;
import com.valsario.jianyitong.ui.me.MemberCentreActivity;
import com.valsario.jianyitong.ui.me.MyBargainListActivity;
import com.valsario.jianyitong.ui.me.MyCollectActivity;
import com.valsario.jianyitong.ui.me.OpinionFeedbackActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.ui.me.healthy.LookHealthyInfoActivity;
import com.valsario.jianyitong.ui.personalfile.PersonalFileActivity;
import com.valsario.jianyitong.util.CacheUtil;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.RoundImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 我的个人中心
 */

public class MeFragment extends BaseFragmentV4 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Read by every PatchProxy guard in the outer class. Each anonymous class below declares its
     * own static field of the same name, and that field shadows this one inside its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The small avatar and the second name label are shown only once the app bar has collapsed
     * past half its range; avatar and nameText belong to the expanded header.
     */
    private CircleImageView avatar2;
    private RoundImageView avatar;
    private TextView nameText;
    private AppBarLayout appBarLayout;
    private TextView nameText2;
    private View versionCheckView;
    private LinearLayout personalSignatureLayout;
    private LinearLayout contractLayout;//合同
    private LinearLayout identityAuthLayout;
    private TextView businessText;
    private LinearLayout memberCentreLayout;
    private LinearLayout myCollectLayout;//我喜欢的
    private LinearLayout feedbackLayout;//意见反馈
    private LinearLayout exitLoginLayout;//退出登录
    private TextView versionText;
    private LinearLayout examineLayout;

    /**
     * The app bar offset listener in onCreateView reaches the views it shows and hides through
     * static accessors like this one.
     */
    public static LinearLayout getExamineLayout(MeFragment fragment) {
        return fragment.examineLayout;
    }

    private LinearLayout shareLayout;

    private TextView praiseText;
    /**
     * Filled by bindUser from the user's praise and favorite numbers.
     */
    private TextView starText;

    private LinearLayout aboutLayout;
    private LinearLayout passwordLayout;//修改密码
    public static RoundImageView getAvatar(MeFragment fragment) {
        return fragment.avatar;
    }
    public static CircleImageView getAvatar2(MeFragment fragment) {
        return fragment.avatar2;
    }
    public static TextView getNameText2(MeFragment fragment) {
        return fragment.nameText2;
    }
    public static View getLineView(MeFragment fragment) {
        return fragment.lineView;
    }
    private View lineView;
    private TextView certificationText;

    /**
     * The last user bound by bindUser or received by loadUserInfo. onClick reads it for the
     * business card, the avatar preview and the personal site, so those taps expect a user to have
     * been bound already.
     */
    private UserInfoResult.User user;

    public static UserInfoResult.User getUser(MeFragment fragment) {
        return fragment.user;
    }
    /**
     * Assigns the field and returns the same user, so the call can sit inside an expression.
     */
    public static UserInfoResult.User setUser(MeFragment fragment,UserInfoResult.User user) {
        fragment.user=user;
        return user;
    }


    private LinearLayout msgSiteLayout;

    private LinearLayout healthyInfoLayout;


    /*缓存*/
    private LinearLayout cacheLayout;
    /**
     * Shows the total cache size; it is refreshed in onResume and again right after the cache is
     * cleared.
     */
    private TextView cacheText;

    /**
     * Built on the first logout tap by showLogoutDialog and reused for every later tap.
     */
    private StandardDialog_A_1 logoutDialog;

    //是否已经创建视图
    private boolean viewCreated = false;
    private Context context;


    private LinearLayout personalFileLayout;//个人微官网
    private BroadcastReceiver receiver;
    /**
     * The status code last read in updateCertificationView, where it is used as an index into the
     * label list.
     */
    private int certificationStatus;
    @Override
    protected void lazyLoad() {

    }

    /**
     * Creates and configures the dialog only when logoutDialog is still null, and never shows it;
     * showing is left to the caller.
     */
    private void showLogoutDialog() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14932, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14932, null, Void.TYPE);
             return;
         }
        if (logoutDialog == null) {
            logoutDialog = new StandardDialog_A_1(getActivity());
            logoutDialog.setTitleText("退出登录");
            logoutDialog.setMessageText("您确定要退出当前账号并返回登录页吗？");
            logoutDialog.setMainText("确定");
            logoutDialog.setSecondText("取消");
            logoutDialog.setListener(new DialogActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                }

                @Override
                public void onSecondClick(View view) {
                }

                // Ends the session on the device before leaving the screen. It posts the server
                // logout, whose reply is ignored, clears the certificate holder, blanks the saved
                // token and user, clears the login info, then opens the login screen with
                // check_version false and finishes the hosting activity.
                @Override
                public void onMainClick(View view) {
                     if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14946, new Class[]{View.class}, Void.TYPE)) {
                         PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14946, new Class[]{View.class}, Void.TYPE);
                         return;
                     }
                    MeFragment.this.logout();
                    SigntureInfo.getInstance().clearCert();
                    ShareData.putString(MeFragment.this.getActivity(), "token", "");
                    ShareData.saveUser(MeFragment.this.getActivity(), null);
                    MeFragment.this.getLoginInfo().clearData();
                    Intent toLogin = new Intent(MeFragment.this.getActivity(), NewLoginActivity.class);
                    toLogin.putExtra("check_version", false);
                    MeFragment.this.startActivity(toLogin);
                    MeFragment.this.getActivity().finish();
                    // Passes an empty token to initOkGoWithToken.
                    MainApplication mainApp=(MainApplication) MeFragment.this.getActivity().getApplication();
                    mainApp.initOkGoWithToken("");
                }
            });
        }
    }

    private boolean flag = false;
    /**
     * Posts to the user-detail URL with no parameters and tags the request with this fragment, so
     * OkGo can cancel it by that tag. The success path replaces the user field. The error path
     * binds whatever user ShareData still holds, which may be null; bindUser then updates only the
     * version label.
     */
    public void loadUserInfo() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14939, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14939, null, Void.TYPE);
             return;
         }
        OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<UserInfoResult>(getActivity(), false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs for every successful reply and is the only place that replaces the user
                    // with fresh server data.
                    public void handleUserInfo(UserInfoResult result) {
                         if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14949, new Class[]{UserInfoResult.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14949, new Class[]{UserInfoResult.class}, Void.TYPE);
                             return;
                         }
                        // Saved to ShareData before bindUser runs because updateCertificationView
                        // reads the user back through ShareData.getUser() rather than from this
                        // field.
                        user = result.getUserVo();
                        ShareData.saveUser(MeFragment.this.getActivity(), user);
                        // getUser returns the field assigned two lines above, so this binds the
                        // fresh user.
                        bindUser(MeFragment.this.getUser(MeFragment.this));
                    }

                    @Override
                    public void onDataReceived(UserInfoResult data) {
                         if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14951, new Class[]{Object.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14951, new Class[]{Object.class}, Void.TYPE);
                             return;
                         }
                        handleUserInfo(data);
                    }

                    @Override
                    public void showError(String message, String errorBody) {
                         if (PatchProxy.isSupport(new Object[]{message, errorBody}, this, changeQuickRedirect, false, 14950, new Class[]{String.class, String.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{message, errorBody}, this, changeQuickRedirect, false, 14950, new Class[]{String.class, String.class}, Void.TYPE);
                             return;
                         }
                        // Shows the server's message, then binds the cached user so the header and
                        // the version label still get filled.
                        MeFragment.this.showShortToast(message);
                        bindUser(ShareData.getUser());
                    }
                });
    }

    /*更新是否开启推送*/
    public void setPushEnabled(final boolean enabled) {
         if (PatchProxy.isSupport(new Object[]{enabled}, this, changeQuickRedirect, false, 14937, new Class[]{boolean.class}, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{enabled}, this, changeQuickRedirect, false, 14937, new Class[]{boolean.class}, Void.TYPE);
             return;
         }
        // Sends the new switch value as the "available" parameter. enabled is final so the
        // callback can choose the toast text from it. A failure shows nothing, because showError
        // is empty.
        OkGo.<BaseResultModel>post(ApiUrls.notificationSettingUrl)
                .tag(this)
                .params("available", enabled)
                .execute(new CustomJsonCallBack<BaseResultModel>(getActivity(), false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleResult(BaseResultModel data) {
                         if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14947, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14947, new Class[]{BaseResultModel.class}, Void.TYPE);
                             return;
                         }
                        if (enabled){
                            MeFragment.this.showShortToast("开启推送");
                        }else {
                            MeFragment.this.showShortToast("关闭推送");
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                         if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14948, new Class[]{Object.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14948, new Class[]{Object.class}, Void.TYPE);
                             return;
                         }
                        handleResult(data);
                    }

                    @Override
                    public void showError(String message, String errorBody) {

                    }
                });
    }

    /**
     * Fills the header from the given user, which also becomes the field. It is called with a
     * fresh reply, with the cached user, or with null.
     */
    public void bindUser(UserInfoResult.User user) {
         if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 14935, new Class[]{UserInfoResult.User.class}, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{user}, this, changeQuickRedirect, false, 14935, new Class[]{UserInfoResult.User.class}, Void.TYPE);
             return;
         }
        // The version label is written before the null check, so it appears even when no user is
        // known.
        String versionName = CommonUtils2.getVersionName(getActivity());
        versionText.setText(versionName);

        //未登录时也要更新版本号
        if (user == null) return;
        this.user = user;

        // Falls back to the mobile number when the user name is empty. For example, a user whose
        // name is "" shows the mobile in both name labels.
        if(TextUtils.isEmpty(this.user.getUserName())){
            nameText.setText(this.user.getMobile());
            nameText2.setText(this.user.getMobile());
        }else{
            nameText.setText(this.user.getUserName());
            nameText2.setText(this.user.getUserName());
        }
        // An empty URL skips loading, so both avatar views keep whatever image they already had.
        if(!TextUtils.isEmpty(this.user.getAvatarImgUrl())){
            ImageLoader.getInstance().displayImage(this.user.getAvatarImgUrl(), avatar);
            ImageLoader.getInstance().displayImage(this.user.getAvatarImgUrl(), avatar2);
        }
        // String concatenation turns each count into the text passed to setText.
        praiseText.setText(this.user.getPraiseNumber() + "");/*点赞的数量*/
        starText.setText(this.user.getFavoriteNumber() + "");/*收藏的数量*/

        updateVisibility(false);

        // The certification label and the contract row come from the user stored in ShareData, not
        // from the argument.
        updateCertificationView();//更新用户认证状态
    }

    private void updateVisibility(boolean visible) {
    }

    /**
     * Entry point for the logout row in onClick.
     */
    public void confirmLogout() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14933, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14933, null, Void.TYPE);
             return;
         }
        showLogoutDialog();
        // showLogoutDialog must run first, because on the first tap it is what assigns
        // logoutDialog; show() on the still-null field would throw.
        logoutDialog.show();
    }

    /**
     * Reloads the screen by refetching the user details through loadUserInfo.
     */
    public void refreshData() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14938, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14938, null, Void.TYPE);
             return;
         }
        loadUserInfo();
    }

    /**
     * Tells the server the session has ended. Both the reply and any error are ignored, so the
     * local logout steps never wait on this request.
     */
    public void logout() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14940, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14940, null, Void.TYPE);
             return;
         }
        OkGo.<BaseResultModel>post(ApiUrls.logoutUrl)
                .tag(this)
               .execute(new CustomJsonCallBack<BaseResultModel>(getActivity(), false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleResult(BaseResultModel model) {
                    }
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                         if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14952, new Class[]{Object.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14952, new Class[]{Object.class}, Void.TYPE);
                             return;
                         }
                        handleResult(data);
                    }

                    @Override
                    public void showError(String message, String stackTrace) {

                    }
               });
    }

    /**
     * Request code 1 belongs to the business card editor started from onClick. When it returns,
     * the user details are reloaded whatever the result code, so edits reach the header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14941, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14941, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
             return;
         }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            loadUserInfo();
        }
    }

    /**
     * Dispatches on the clicked view's id. Each case opens a screen, starts a service, or acts in
     * place; ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
         if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14929, new Class[]{View.class}, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14929, new Class[]{View.class}, Void.TYPE);
             return;
         }
        switch (v.getId()) {
            case R.id.me_add_healthy_info:
                startActivity(new Intent(getActivity(),LookHealthyInfoActivity.class));

                break;
            case R.id.me_personalSignture:/*签名*/

                // The signature screen opens only once READ_PHONE_STATE is granted. Otherwise the
                // permission is requested with code 11111, and onRequestPermissionsResult opens
                // the screen if the user grants it.
                if (ContextCompat.checkSelfPermission(getActivity(), permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), PersonalSigntureActivity.class));
                } else {
                    requestPermissions(new String[]{permission.READ_PHONE_STATE},
                            11111);
                }


                break;
            case R.id.me_contract:/*合同*/
                startActivity(new Intent(getActivity(), MyBargainListActivity.class));
                break;
            case R.id.me_identityAuthentication:
                startActivity(new Intent(getActivity(), IdentityAuthenticationActivity.class));

                break;
            case R.id.me_mybusiness:/*我的微名片*/
                // Started for result with code 1, so onActivityResult refreshes the header when
                // the editor closes. The whole user is passed, and its id, avatar, name and job
                // are also sent as separate extras.
                if (user == null) {
                    break;
                }
                Intent toCard = new Intent(getActivity(), CompileMyBuCardActivity.class);
                toCard.putExtra("mUser", user);
                toCard.putExtra("type", 1);
                toCard.putExtra("userId", user.getUserId());
                toCard.putExtra("avatar", user.getAvatarImgUrl());
                toCard.putExtra("name", user.getUserName());
                toCard.putExtra("job", user.getJobName());
                startActivityForResult(toCard, 1);

                break;
            case R.id.me_membercentre:
                startActivity(new Intent(getActivity(), MemberCentreActivity.class));

                break;
            case R.id.me_mycollect:/*我的收藏*/
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.feedBack:
                startActivity(new Intent(getActivity(), OpinionFeedbackActivity.class));

                break;
            case R.id.me_exit_login:
                confirmLogout();
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.aboutLinearLayout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.install_password:
                // type 0 is the value this row passes to NewForgetPasswordActivity.
                Intent intent=new Intent(getActivity(),NewForgetPasswordActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.lly_msg_site:
                startActivity(new Intent(getActivity(),MessageSwitchSiteActivity.class));
                break;
            case R.id.CacheLinearLayout://清理缓存
                // Clears the cache, then recomputes the size so the label shows the cleared state.
                // If computing the size throws, the stack trace is printed and the old label
                // stays.
                CacheUtil.clearCache(getContext());

                try {
                    cacheText.setText(CacheUtil.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.version_check://版本检测
                // Starts VersionUpdateService with is_show_toast set to true; the check itself
                // runs inside the service.
                Intent checkVersion = new Intent(getActivity(), VersionUpdateService.class);
                checkVersion.putExtra("is_show_toast", true);
                getActivity().startService(checkVersion);
                break;
            case R.id.me_Avatar:/*查看头像大图*/
                // Only a non-empty avatar URL opens the viewer; with an empty one the tap returns
                // without doing anything.
                String avatarUrl = "";
                if(user != null && !TextUtils.isEmpty(user.getAvatarImgUrl())&& user.getAvatarImgUrl() != null){
                    avatarUrl = user.getAvatarImgUrl();
                }
                if(TextUtils.isEmpty(avatarUrl)){
                    return;
                }
                // PhotoActivity takes a list, so the single URL is wrapped in one. The cast
                // selects the Serializable overload of putExtra, which the list from Arrays.asList
                // supports.
                List<String> list = Arrays.asList(avatarUrl);
                Intent photoIntent = new Intent(getActivity(), PhotoActivity.class);

                photoIntent.putExtra("list", (Serializable) list);
                startActivity(photoIntent);
                break;
            case R.id.me_Personalfile://个人微官网
                if (user == null) {
                    break;
                }

                startActivity(new Intent(getActivity(),PersonalFileActivity.class).putExtra("userId",user.getUserId()));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Inflates the layout without a parent, looks up every view, and registers this fragment as
     * the click listener for each menu row and for the large avatar.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
       if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14928, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14928, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = inflater.inflate(R.layout.newmefragment_layout, null);
        // Set to true here and reset in onDestroyView.
        viewCreated = true;
        context = getActivity();
        personalSignatureLayout = rootView.findViewById(R.id.me_personalSignture);
        contractLayout = (LinearLayout) rootView.findViewById(R.id.me_contract);
        identityAuthLayout = (LinearLayout) rootView.findViewById(R.id.me_identityAuthentication);
        businessText = (TextView) rootView.findViewById(R.id.me_mybusiness);
        memberCentreLayout = (LinearLayout) rootView.findViewById(R.id.me_membercentre);
        myCollectLayout = (LinearLayout) rootView.findViewById(R.id.me_mycollect);
        feedbackLayout = (LinearLayout) rootView.findViewById(R.id.feedBack);
        exitLoginLayout = (LinearLayout) rootView.findViewById(R.id.me_exit_login);
        nameText = (TextView) rootView.findViewById(R.id.me_name);
        nameText2 = (TextView) rootView.findViewById(R.id.me_name2);
        avatar = (RoundImageView) rootView.findViewById(R.id.me_Avatar);
        avatar2 = (CircleImageView) rootView.findViewById(R.id.me_Avatar2);
        versionCheckView = rootView.findViewById(R.id.version_check);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.share);
        versionText = (TextView) rootView.findViewById(R.id.me_version_number);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.center_appbar_layout);
        examineLayout = rootView.findViewById(R.id.examineLinearLayout);
        praiseText = rootView.findViewById(R.id.praise);
        starText = rootView.findViewById(R.id.star);
        aboutLayout = rootView.findViewById(R.id.aboutLinearLayout);
        passwordLayout = rootView.findViewById(R.id.install_password);
        lineView = rootView.findViewById(R.id.line);
        certificationText = rootView.findViewById(R.id.tvUserCertificationStatus);
        msgSiteLayout = rootView.findViewById(R.id.lly_msg_site);
        healthyInfoLayout = rootView.findViewById(R.id.me_add_healthy_info);
        cacheText = rootView.findViewById(R.id.me_clear_cache);
        cacheLayout = rootView.findViewById(R.id.CacheLinearLayout);
        personalFileLayout = rootView.findViewById(R.id.me_Personalfile);
        personalSignatureLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        identityAuthLayout.setOnClickListener(this);
        businessText.setOnClickListener(this);
        memberCentreLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        exitLoginLayout.setOnClickListener(this);
        avatar.setOnClickListener(this);
        versionCheckView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        msgSiteLayout.setOnClickListener(this);
        healthyInfoLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        personalFileLayout.setOnClickListener(this);
        // AppBarLayout reports y from 0 when fully expanded down to the negative total scroll
        // range, so Math.abs(y) is how far the bar has collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int y) {
                 if (PatchProxy.isSupport(new Object[]{appBarLayout, y}, this, changeQuickRedirect, false, 14944, new Class[]{AppBarLayout.class, int.class}, Void.TYPE)) {
                     PatchProxy.accessDispatchVoid(new Object[]{appBarLayout, y}, this, changeQuickRedirect, false, 14944, new Class[]{AppBarLayout.class, int.class}, Void.TYPE);
                     return;
                 }
                 // The colour is read on every offset change, but only the collapsed branch uses
                 // it.
                 int c=getResources().getColor(R.color.white);
                int verticalOffset=Math.abs(y);
                int totalScrollRange=appBarLayout.getTotalScrollRange();
                // Up to half the range, the expanded header (large avatar and examine row) is
                // shown. Beyond half, the small avatar, the second name and the divider line
                // replace it.
                if (verticalOffset <=totalScrollRange/2){
                    getExamineLayout(MeFragment.this).setVisibility(View.VISIBLE);
                    getAvatar(MeFragment.this).setVisibility(View.VISIBLE);
                    getAvatar2(MeFragment.this).setVisibility(View.GONE);
                    getNameText2(MeFragment.this).setVisibility(View.GONE);
                    getLineView(MeFragment.this).setVisibility(View.GONE);
                }else {
                    getAvatar2(MeFragment.this).setVisibility(View.VISIBLE);
                    getNameText2(MeFragment.this).setVisibility(View.VISIBLE);
                    getLineView(MeFragment.this).setVisibility(View.VISIBLE);
                    getAvatar(MeFragment.this).setVisibility(View.GONE);
                    getExamineLayout(MeFragment.this).setVisibility(View.GONE);
                    // Gives the second name label the R.color.white background, then fades it with
                    // collapse: alpha = (range - offset) / (range / 2) * 255. With a range of 400
                    // and an offset of 300, 100 / 200 * 255 gives 127; at offset 400 it reaches 0.
                    // The half range uses integer division, for example 200 for a range of 401.
                    getNameText2(MeFragment.this).setBackgroundColor(c);
                    getNameText2(MeFragment.this).getBackground().setAlpha((int) ((float)(totalScrollRange-verticalOffset) / (totalScrollRange/2) * 255));
                }
            }
        });
        // Runs last because the reply reaches bindUser, which writes into the views bound above.
        refreshData();
        return rootView;
    }

    /**
     * Opens the Umeng share board for a fixed web page with the share logo image, listing only the
     * SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE targets.
     */
    private void showShareDialog() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14931, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14931, null, Void.TYPE);
             return;
         }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        UMWeb web = new UMWeb("http://www.app-site.example");
        web.setTitle("示例应用，工程智能管理的领跑者");
        web.setDescription("专注于建筑行业信息化、智能化的管理软件");
        web.setThumb(new UMImage(getActivity(), R.drawable.ic_share_logo));
        new ShareAction(getActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    // Only a failure is reported: the throwable's message is logged under the
                    // UmengError tag and a toast is shown. Start, result and cancel are ignored.
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                         if (PatchProxy.isSupport(new Object[]{platform, t}, this, changeQuickRedirect, false, 14945, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE)) {
                             PatchProxy.accessDispatchVoid(new Object[]{platform, t}, this, changeQuickRedirect, false, 14945, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE);
                             return;
                         }
                        LogUtil.errorTagged("UmengError", t.getMessage());
                        showShortToast("调用分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                }).open(config);
    }

    /**
     * Releases the UMShareAPI instance for the hosting activity after the superclass has run.
     */
    @Override
    public void onDestroy() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14942, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14942, null, Void.TYPE);
             return;
         }
        super.onDestroy();
        UMShareAPI.get(getActivity()).release();
    }

    /**
     * Clears viewCreated before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
         if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14943, null, Void.TYPE)) {
             PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14943, null, Void.TYPE);
             return;
         }
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     *
     * @param requestCode The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either {@link PackageManager#PERMISSION_GRANTED}
     *     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     *
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 14930, new Class[]{int.class, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 14930, new Class[]{int.class, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11111 is the code the signature row uses in onClick. An empty grantResults, as when the
        // request is interrupted, counts as denied and only shows a toast.
        if (requestCode == 11111){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(),PersonalSigntureActivity.class));
            }else {
                showShortToast("权限被拒绝");
            }
        }
    }




    /**
     * Recomputes the cache size label every time the fragment resumes. If computing the size
     * throws, the stack trace is printed and the previous text stays.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14934, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14934, null, Void.TYPE);
            return;
        }
        super.onResume();
        try {
            cacheText.setText(CacheUtil.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored status code to a label by list position: 0 未实名, 1 审核中, 2 and 5 both 已实名, 3
     * 已过期, 4 未通过. A code of 6 or more shows an empty label. The user comes from ShareData, so it
     * is the last one saved there.
     */
    private void updateCertificationView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 14936, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 14936, null, Void.TYPE);
            return;
        }
        List<String> list =Arrays.asList("未实名","审核中","已实名","已过期","未通过","已实名") ;
        UserInfoResult.User u =ShareData.getUser();
        certificationStatus=u.getCertificationStatus();
        certificationText.setText((certificationStatus) < list.size() ? list.get(certificationStatus) : "");
        // The contract row is shown only for companyType 82 with ifLeader 1 or 2 and hidden for
        // every other combination. Because every bind sets it again, a changed user updates the
        // row.
        if (u.getCompanyType() == 82 && (u.getIfLeader() == 1 || u.getIfLeader() == 2)) {
            contractLayout.setVisibility(View.VISIBLE);
        } else {
            contractLayout.setVisibility(View.GONE);
        }
    }
}
