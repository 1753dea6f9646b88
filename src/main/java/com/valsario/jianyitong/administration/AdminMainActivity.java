/*
 * Hosts the administrator's main screen: a three-page pager driven by a three-button radio group,
 * a dialog shown once at start, and a press-twice-to-exit back key. initData reads the login flag
 * and the stored user, then shows either a rename prompt for an account whose name is still the
 * default, or a welcome dialog. A rename posts the new name; on success fetchUserInfo reloads the
 * user and saves it with the old token. Tabs and pages update each other: a click moves the pager,
 * and onPageSelected checks the matching button.
 */
package com.valsario.jianyitong.administration;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.administration.adminadapter.LTFragmentPagerAdapter;
import com.valsario.jianyitong.administration.homepage.AdminHomePageFragment;
import com.valsario.jianyitong.administration.msgfragmentpage.MsgFragment;
import com.valsario.jianyitong.administration.myview.NoScrollViewPager;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.dialog.WelcomeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.BuildProjectFragment;
import com.valsario.jianyitong.ui.main.MeFragment;
import com.valsario.jianyitong.util.AppManager;
import com.valsario.jianyitong.util.BuglyUserInfo;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class AdminMainActivity extends JYTBaseActivity {
    /**
     * With only three pages, a limit of 3 keeps every fragment alive once it is created, so
     * switching tabs does not rebuild them.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;
    @BindView(R.id.rb_home_page)
    AppCompatRadioButton rbHomePage;
    @BindView(R.id.rb_course)
    AppCompatRadioButton rbCourse;
    @BindView(R.id.rb_qaa)
    AppCompatRadioButton rbQaa;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.main_divider)
    View mainDivider;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;

    private List<Fragment> fragments;
    private LTFragmentPagerAdapter pagerAdapter;

    /**
     * Read from the launching intent's "isLogin" extra, false when it is absent; only true lets
     * the rename prompt appear.
     */
    private boolean isLogin;
    /**
     * Starts as the stored user and is replaced after each successful fetchUserInfo, which also
     * carries its token over to the new copy.
     */
    private UserInfoResult.User user;
    private BroadcastReceiver receiver;
    private boolean refreshing;

    private InputDialog modifyNameDialog;
    /**
     * Kept so onDestroy can call setKeepOpen on it; it stays null when the rename prompt was shown
     * instead.
     */
    private WelcomeDialog infoDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_main;
    }

    // Matches the default account name: "JYT_" followed by 11 digits
    private boolean isValidUserName(String userName) {
        // Null is rejected first so matches is never called on a missing name.
        if (userName == null) {
            return false;
        }
        // matches needs the whole string to fit: "JYT_12345678901" passes, while "JYT_123" and
        // "JYT_12345678901x" fail.
        return userName.matches("JYT_\\d{11}");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both fields are set before checkModifyName runs, because it reads isLogin to choose
        // which dialog to show.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        user = ShareData.getUser();
        checkModifyName();
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page is changed by code; for example,
                // setCurrentItem(1) in initViews checks rbCourse.
                rgTab.check(getTabButton(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Maps 0 to rbHomePage, 1 to rbCourse and any other position to rbQaa, matching the
            // indexes that onViewClicked passes to setCurrentItem.
            private AppCompatRadioButton getTabButton(int position) {
                return (position == 0) ?
                        rbHomePage :
                        position == 1 ?
                                rbCourse :
                                rbQaa;

            }
        });



    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        UserInfoResult.User user = getLoginInfo().getmUserInfo();
        BuglyUserInfo.setUserInfo(this, user.getMobile(), user.getUserId());
        hideTopLayout();
        // List order fixes the page indexes: 0 is MsgFragment, 1 is AdminHomePageFragment and 2 is
        // meFragment, which is also kept in a field for refreshData.
        meFragment = new MeFragment();
        fragments = new ArrayList<>();
        fragments.add(new MsgFragment());
        fragments.add(new AdminHomePageFragment());
        fragments.add(meFragment);
        pagerAdapter = new LTFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpHome.setScanScroll(false);
        vpHome.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        vpHome.setAdapter(pagerAdapter);
        // The adapter is set before setCurrentItem so the pager has pages to move to; the middle
        // page opens first, with its tab checked to match.
        rbCourse.setChecked(true);
        vpHome.setCurrentItem(1);


    }

    protected void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, so the keyboard is hidden
        // only when there is a window token to pass.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    public void fetchUserInfo() {
        // Tagged with this activity so OkGo can cancel it by tag; on failure only the server
        // message is shown.
        PostRequest<UserInfoResult> post = OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl);
        post
                .tag(this)
                .execute(new CustomJsonCallBack<UserInfoResult>(this,false) {
                    @Override
                    public void showError(String s, String e) {
                        showToastMessage(s);
                    }

                    @Override
                    public void onDataReceived(UserInfoResult data) {
                        UserInfoResult result = data;
                        handleUserInfo(result);
                    }

                    public void handleUserInfo(UserInfoResult result) {
                            refreshing = false;

                            // The current token is copied onto the fetched user before that user
                            // replaces the field, so the saved user keeps the same token.
                            String token = user.getToken();
                            result.getUserVo().setToken(token);
                            user = result.getUserVo();
                        ShareData.saveUser(AdminMainActivity.this, user);
                    }


                });
    }

    public void checkModifyName() {
        // Exactly one dialog appears: the rename prompt when the name is still in the default form
        // and isLogin is true, otherwise the welcome dialog; "JYT_12345678901" with isLogin false
        // gets the welcome dialog.
        if (isValidUserName(ShareData.getUser().getUserName()) && isLogin) {
            modifyNameDialog = new InputDialog(this, true, new ValueCallback() {

                @Override
                public void onValue(String value) {
                    updateUserName(value);
                }
            });
            modifyNameDialog.show();
        } else {
            showInfoDialog();
        }
    }

    public void updateUserName(String value) {
        // The entered text is posted as the "name" parameter with no local check.
        PostRequest post= OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl).params("name", value);

        post
                .tag(this)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void showError(String s, String e) {
                        showToastMessage(s);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        BaseResultModel result = data;
                        handleModifySuccess(result);
                    }

                    public void handleModifySuccess(BaseResultModel result) {
                            // After a rename the keyboard is closed and the user is fetched again,
                            // so the saved user comes from the server rather than the typed value.
                            hideKeyboard();
                            fetchUserInfo();
                            showToastMessage("修改成功!");
                    }


                });

    }

    public void showInfoDialog() {
        infoDialog = new WelcomeDialog(this, ShareData.getUser().getUserName(), ShareData.getUser().getCompanyName());
        infoDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (infoDialog != null) {
            infoDialog.setKeepOpen();
        }

        super.onDestroy();

    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            // lastBackPressTime starts at 0, so the first press always shows the toast. Presses at
            // 10,000 and 11,500 ms differ by 1,500, so the app exits; at 12,500 the difference is
            // 2,500, so the toast shows again and the window restarts.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }

            else {

                AppManager.getInstance().finishActivity(this);
                System.exit(0);
            }

            // Returning true consumes the back key, so the default handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        BuildProjectFragment.useLiangshanzhouFilter = true;
    }
    /**
     * Assigned in initViews; onViewClicked calls refreshData on it, so clicks must not arrive
     * before initViews.
     */
    MeFragment meFragment;
    @OnClick({R.id.rb_qaa, R.id.rb_home_page, R.id.rb_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home_page:
                vpHome.setCurrentItem(0);
                break;
            case R.id.rb_course:
                vpHome.setCurrentItem(1);
                break;
            case R.id.rb_qaa:
                vpHome.setCurrentItem(2);
                // The third tab asks MeFragment to reload each time it is clicked, even when that
                // page is already showing.
                meFragment.refreshData();
                break;
        }
    }
}
