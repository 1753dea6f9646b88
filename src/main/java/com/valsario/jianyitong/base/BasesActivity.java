/*
 * Builds an abstract activity frame: onCreate inflates a shared layout holding a title bar (title
 * text, back icon, right button) and a content area, and the setContentView overrides place each
 * subclass layout inside that content area instead of replacing the window content. It also gives
 * subclasses the application's login info and signing SDK instance, four toast helpers, and
 * cleanup tied to the lifecycle: OkGo requests tagged with the activity are cancelled on destroy,
 * and bindUntilDestroy ends Rx streams at the same point. Every method first asks PatchProxy
 * whether a patch is registered on changeQuickRedirect for its id; if so the call is forwarded and
 * the body is skipped. The view fields stay null until onCreate has run, so title-bar and content
 * methods depend on it having run first.
 */
package com.valsario.jianyitong.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.util.AppManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.StatusBarTintManager;

public abstract class BasesActivity extends RxFragmentActivity {
    /**
     * Static hook read by every PatchProxy check in this class; while it holds no patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context activity;

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name rather than this
     * class's.
     */
    protected String logTag = getClass().getSimpleName();

    private LinearLayout topLayout;
    private RelativeLayout contentLayout;
    private TextView titleView;
    /**
     * Public, unlike the other title-bar views, so code outside the class can reach the right
     * button directly; it is null until onCreate has run.
     */
    public Button rightButton;
    private ImageView leftBackView;
    private StatusBarTintManager statusBarHelper;

    /**
     * Makes the status bar translucent and paints a tint behind it with StatusBarTintManager; on
     * API levels below 19 nothing is changed.
     */
    private void initStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1342, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1342, null, void.class);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarHelper = new StatusBarTintManager(this);
            // A zero result means no colour was chosen; getStatusBarColor returns 0 as written, so
            // the white branch is the one taken.
            if (getStatusBarColor() != 0) {
                statusBarHelper.setStatusBarTintColor(getResources().getColor(getStatusBarColor()));
            } else {
                statusBarHelper.setStatusBarTintColor(getResources().getColor(R.color.white));
            }
            statusBarHelper.setStatusBarTintEnabled(true);
        }
    }

    /**
     * Meant to return a colour resource id, which is resolved through getResources().getColor
     * before use.
     */
    @ColorRes
    private int getStatusBarColor() {
        return 0;
    }

    /**
     * Unlike the status bar hook, the value is handed straight to setBackgroundColor in onCreate,
     * so an override returns a packed ARGB colour and not a resource id; 0 leaves the layout's own
     * background, so fully transparent cannot be chosen this way.
     */
    public int getTopLayoutColor() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public LoginInfo getLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1348, null, LoginInfo.class)) {
            return (LoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1348, null, LoginInfo.class);
        }
        // Casts the application to MainApplication, so the activity must run inside that
        // application class.
        return ((MainApplication) this.getApplication()).getLoginInfo();
    }

    public SignetSDKInstance getSignetSdkInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1334, null, SignetSDKInstance.class)) {
            return (SignetSDKInstance) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1334, null, SignetSDKInstance.class);
        }
        return ((MainApplication) this.getApplication()).getSignetSdkInstance();
    }

    /**
     * 隐藏标题栏
     */
    protected void hideTopLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1344, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1344, null, void.class);
            return;
        }
        // GONE rather than INVISIBLE, so the bar gives up its space in the layout.
        topLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the button visible and sets its label in one call; setRightButtonVisible only toggles
     * visibility and keeps the label.
     */
    protected void showRightButton(String rightButtonName) {
        if (PatchProxy.isSupport(new Object[]{rightButtonName}, this, changeQuickRedirect, false, 1346, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{rightButtonName}, this, changeQuickRedirect, false, 1346, new Class[]{String.class}, void.class);
            return;
        }
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(rightButtonName);
    }

    protected void setRightButtonVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect, false, 1347, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect, false, 1347, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        if (isVisible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    protected void setTopTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 1345, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 1345, new Class[]{String.class}, void.class);
            return;
        }
        titleView.setText(title);
    }

    /**
     * 错误弹窗提示
     *
     * @param errMsg 错误信息
     */
    public void showAlertToast(String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, 1339, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{errMsg}, this, changeQuickRedirect, false, 1339, new Class[]{String.class}, void.class);
            return;
        }
        // The last argument is an icon code: 2 here, 0 in showTipToast and 1 in showWarnToast,
        // while showToastMessage uses the plain toast without one.
        CommonUtils.showToastWithIcon(this, errMsg, Toast.LENGTH_SHORT, 2);
    }

    /**
     * 文字提示
     *
     * @param msg 提示信息
     */
    public void showToastMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1336, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1336, new Class[]{String.class}, void.class);
            return;
        }
        CommonUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 弹窗提示
     *
     * @param msg 提示信息
     */
    public void showTipToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1337, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1337, new Class[]{String.class}, void.class);
            return;
        }
        CommonUtils.showToastWithIcon(this, msg, Toast.LENGTH_SHORT, 0);
    }

    /**
     * 警示信息
     *
     * @param msg 提示信息
     */
    public void showWarnToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1338, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1338, new Class[]{String.class}, void.class);
            return;
        }
        CommonUtils.showToastWithIcon(this, msg, Toast.LENGTH_SHORT, 1);
    }

    @Override
    public Resources getResources() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1343, null, Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1343, null, Resources.class);
        }
        // Resets the configuration to defaults on every call, which keeps fontScale at 1 so the
        // user's system font size does not scale the app's text; the shared Resources object is
        // changed in place, not copied.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1333, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1333, new Class[]{Bundle.class}, void.class);
            return;
        }
        // The Rx base class emits its lifecycle event from super.onCreate, so it runs before
        // anything else here.
        super.onCreate(savedInstanceState);
        activity = this;
        // Registers the activity with AppManager; nothing in this class removes it again.
        AppManager.getInstance().addActivity(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflates with a null parent, and super.setContentView then installs it as the whole
        // window content.
        View view = inflater.inflate(R.layout.activity_base, null);
        // Calls the parent's setContentView on purpose: this class's own override adds into
        // contentLayout, which is still null at this point.
        super.setContentView(view);
        // The lookups can only succeed after the frame is installed on the line above.
        topLayout = (LinearLayout) findViewById(R.id.layout_top);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
        titleView = (TextView) findViewById(R.id.tv_top_title);
        rightButton = (Button) findViewById(R.id.rightBtn);
        leftBackView = (ImageView) findViewById(R.id.iv_top_left);
        leftBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, this is the listener object, and changeQuickRedirect
                // resolves to the activity's static field.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1351, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1351, new Class[]{View.class}, void.class);
                    return;
                }
                // The back icon closes the current screen.
                finish();
            }
        });
        if (getTopLayoutColor() != 0) {
            topLayout.setBackgroundColor(getTopLayoutColor());
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1349, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1349, null, void.class);
            return;
        }
        super.onDestroy();
        // Drops every OkGo request tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    public void setContent(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1341, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1341, new Class[]{View.class}, void.class);
            return;
        }
        // contentLayout is null only before onCreate has built the frame.
        if (contentLayout == null)
            super.setContentView(view);
        else {
            // Forces the view to fill the content area and clears its background so the frame's
            // background shows through.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackground(null);
            // Removes earlier children first, so repeated calls swap the content instead of
            // stacking views.
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 1335, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 1335, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the width and height declared on the layout's root,
        // which is why they are set again below.
        View view = inflater.inflate(layoutResID, null);
        // addView comes before getLayoutParams because RelativeLayout gives a view without params
        // its defaults here; read earlier, the params of a freshly inflated view would be null.
        contentLayout.addView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1340, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1340, new Class[]{View.class}, void.class);
            return;
        }
        // Adds the view to the content area, not the window, and does not remove existing
        // children; afterwards the view is stretched to fill the area.
        contentLayout.addView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns an RxLifecycle transformer that ends the stream on ActivityEvent.DESTROY, for
     * example observable.compose(bindUntilDestroy()).
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1350, null, LifecycleTransformer.class)) {
            return (LifecycleTransformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1350, null, LifecycleTransformer.class);
        }
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
