/*
 * Home page of the administration section: a rotating image banner, the user's avatar and a set of
 * tiles that each open another screen. initView reads the stored user and shows its avatar;
 * initData registers a broadcast receiver and fills the banner with three fixed image addresses.
 * The receiver only sets needRefresh when the main-result broadcast arrives; the next onResume
 * clears the flag and reloads the user from the server, and a successful load saves the fresh user
 * through ShareData and redraws the avatar. onResume also starts the banner turning every 3000 ms.
 */
package com.valsario.jianyitong.administration.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.buildproject.BuildingProjectActivity;
import com.valsario.jianyitong.administration.mybase.AdminBaseFragment;
import com.valsario.jianyitong.administration.mybase.CusConvenientBanner;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.MineApproval;
import com.valsario.jianyitong.ui.index.AboutActivity;
import com.valsario.jianyitong.ui.index.enterprise.query.EnterprisePersonnelQueryActivity;
import com.valsario.jianyitong.ui.info.BusinessNewsActivity;
import com.valsario.jianyitong.ui.info.ControlBusinessActivity;
import com.valsario.jianyitong.ui.me.MyBuCardActivity;
import com.valsario.jianyitong.util.AppImageLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdminHomePageFragment extends AdminBaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;
    @BindView(R.id.imageBtnLeft)
    CircleImageView imageBtnLeft;
    @BindView(R.id.rl_project_container)
    RelativeLayout rlProjectContainer;
    @BindView(R.id.rl_news_info_container)
    RelativeLayout rlNewsInfoContainer;
    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;
    @BindView(R.id.rl_query_info_container)
    RelativeLayout rlQueryInfoContainer;
    @BindView(R.id.rl_about_container)
    RelativeLayout rlAboutContainer;
    @BindView(R.id.rl_tender_container)
    RelativeLayout rlTenderContainer;
    Unbinder unbinder;
    /**
     * Image addresses in page order; the banner hands each entry to BannerImageHolder.UpdateUI as
     * its Object argument.
     */
    List<String> bannerImages;
    /**
     * Set by the receiver and consumed by onResume, so a broadcast that arrives while the fragment
     * is paused takes effect at the next resume, and several broadcasts in a row cause only one
     * reload.
     */
    private boolean needRefresh;
    /**
     * Kept so onDestroy can unregister the very instance that initData registered.
     */
    private BroadcastReceiver receiver;
    /**
     * Current user: read from ShareData in initView, replaced after each successful loadUserInfo,
     * and sent to MyBuCardActivity when the avatar is tapped.
     */
    private UserInfoResult.User user;

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If PatchProxy reports a replacement for this method through changeQuickRedirect, that
        // runs and the body below is skipped; every method in this class and its inner classes
        // opens with the same check.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1247, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1247, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initView(savedInstanceState);
        this.user = ShareData.getUser();
        // Shows the stored user's avatar in the round button, using AppImageLoader's default
        // loading.
        AppImageLoader.getInstance().loadImageDefault(this.user.getAvatarImgUrl(), this.imageBtnLeft);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1248, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1248, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initData(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so the receiver keeps listening
        // while the fragment is paused as well as while it is visible.
        registerBroadcastReceiver();
        this.bannerImages = new ArrayList();
        // Adding at explicit indexes 0, 1 and 2 into an empty list is the same as appending, so
        // the banner shows these three in this order.
        this.bannerImages.add(0, "drawable://2131231442");
        this.bannerImages.add(1, "drawable://2131231443");
        this.bannerImages.add(2, "drawable://2131231444");
        // setPages takes a holder factory and the data list: the banner calls createHolder for
        // each page view it needs, then UpdateUI with that page's list entry. The chained calls
        // then set the two indicator drawables, centre the indicator horizontally and attach an
        // item click listener.
        this.convenientBanner.setPages(new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object createHolder() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1255, null, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1255, null, Object.class);
                }
                // Each call returns a new holder, since a holder keeps the one ImageView it
                // created and so cannot be shared between pages.
                return newBannerHolder();
            }

            public BannerImageHolder newBannerHolder() {
                return new BannerImageHolder();
            }
        }, this.bannerImages).setPageIndicator(new int[]{R.drawable.home_banner_d_img_n, R.drawable.home_banner_d_img_y}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int i) {
            }
        });
    }

    @OnClick({R.id.imageBtnLeft, R.id.rl_tender_container, R.id.rl_news_info_container, R.id.rl_approval_container, R.id.rl_query_info_container, R.id.rl_project_container, R.id.rl_about_container})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1249, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1249, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the ids listed in @OnClick reach this method, so the default branch returns without
        // doing anything.
        switch (view.getId()) {
            case R.id.imageBtnLeft:
                // The card screen needs a loaded user; without one a toast asks to try again later
                // and nothing is started.
                if (this.user == null) {
                    showLongToast("获取用户信息失败，请稍后再试");
                    return;
                }
                Intent intent = new Intent(getActivity(), MyBuCardActivity.class);
                // Sends the whole user object, type 1 and the user id under the keys "mUser",
                // "type" and "userId", which must match the keys MyBuCardActivity reads.
                intent.putExtra("mUser", this.user);
                intent.putExtra("type", 1);
                intent.putExtra("userId", this.user.getUserId());
                startActivity(intent);
                return;
            case R.id.rl_about_container:
                // Each remaining tile opens one screen with no extras.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return;
            case R.id.rl_approval_container:
                startActivity(new Intent(getActivity(), MineApproval.class));
                return;
            case R.id.rl_news_info_container:
                startActivity(new Intent(getActivity(), BusinessNewsActivity.class));
                return;
            case R.id.rl_project_container:
                startActivity(new Intent(getActivity(), BuildingProjectActivity.class));
                return;
            case R.id.rl_query_info_container:
                startActivity(new Intent(getActivity(), EnterprisePersonnelQueryActivity.class));
                return;
            case R.id.rl_tender_container:
                startActivity(new Intent(getActivity(), ControlBusinessActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1250, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1250, null, Void.TYPE);
            return;
        }
        super.onResume();
        CusConvenientBanner cusConvenientBanner = this.convenientBanner;
        if (cusConvenientBanner != null) {
            // Auto-turning starts every time the fragment resumes; the null check skips it when
            // the banner view is not bound.
            cusConvenientBanner.startTurning(3000L);
        }
        if (this.needRefresh) {
            // The flag is cleared before loading, so a failed load is not retried at the next
            // resume unless another broadcast arrives.
            this.needRefresh = false;
            loadUserInfo();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1251, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1251, null, Void.TYPE);
            return;
        }
        super.onPause();
        CusConvenientBanner cusConvenientBanner = this.convenientBanner;
        if (cusConvenientBanner != null) {
            cusConvenientBanner.stopTurning();
        }
    }

    // Marks the user info for reloading on the next resume when the main result broadcast arrives.
    private void registerBroadcastReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1252, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1252, null, Void.TYPE);
            return;
        }
        this.receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 1256, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 1256, new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if (intent.getAction().equals("com.zjyt.jyt.main_result")) {
                    AdminHomePageFragment.this.needRefresh = true;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.main_result");
        // Registered on the host activity, so the fragment must be attached to it when initData
        // runs.
        getActivity().registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1253, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1253, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the instance stored by registerBroadcastReceiver from the same host activity
        // it was registered on.
        getActivity().unregisterReceiver(this.receiver);
    }

    public void loadUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1254, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1254, null, Void.TYPE);
        } else {
            // POSTs to ApiUrls.userDetailUrl, tagged with this fragment in OkGo; the callback
            // passes a received body to onDataReceived and a failure message and code to
            // showError.
            OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl).tag(this).execute(new CustomJsonCallBack<UserInfoResult>(getActivity(), false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 1258, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 1258, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // A failure only shows the message; the current user and avatar stay
                        // unchanged.
                        AdminHomePageFragment.this.showLongToast(errorMsg);
                    }
                }

                public void onUserInfoLoaded(UserInfoResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 1257, new Class[]{UserInfoResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 1257, new Class[]{UserInfoResult.class}, Void.TYPE);
                        return;
                    }
                    // The token of the current user is put on the new user object before it
                    // replaces user, so the saved user keeps the token it had.
                    String token = AdminHomePageFragment.this.user.getToken();
                    result.getUserVo().setToken(token);
                    AdminHomePageFragment.this.user = result.getUserVo();
                    // Saving through ShareData means the next initView, which reads
                    // ShareData.getUser, starts from the refreshed user.
                    ShareData.saveUser(AdminHomePageFragment.this.getActivity(), AdminHomePageFragment.this.user);
                    AppImageLoader.getInstance().loadImageDefault(AdminHomePageFragment.this.user.getAvatarImgUrl(), AdminHomePageFragment.this.imageBtnLeft);
                }

                @Override
                public void onDataReceived(UserInfoResult obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 1259, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 1259, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // The cast expects a UserInfoResult; any other type would throw
                    // ClassCastException.
                    onUserInfoLoaded(obj);
                }
            });
        }
    }

    /**
     * Builds and fills one banner page: createView makes an ImageView and keeps it, and UpdateUI
     * loads that page's entry into it, so createView must have run before UpdateUI.
     */
    public class BannerImageHolder implements Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1260, new Class[]{Context.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1260, new Class[]{Context.class}, View.class);
            }
            this.imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return this.imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            if (PatchProxy.isSupport(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 1262, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 1262, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // The entry is cast to String, matching the list of strings passed to setPages.
                loadImage(context, position, (String) data);
            }
        }

        public void loadImage(Context context, int position, String url) {
            if (PatchProxy.isSupport(new Object[]{context, new Integer(position), url}, this, changeQuickRedirect, false, 1261, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(position), url}, this, changeQuickRedirect, false, 1261, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
            } else {
                // The position is not used; only the address decides which image is shown.
                AppImageLoader.getInstance().loadImageDefault(url, this.imageView);
            }
        }
    }
}
