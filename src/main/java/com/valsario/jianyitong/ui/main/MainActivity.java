/*
 * Runs the app's main tabbed screen: a ViewPager of fragments kept in step with a bottom
 * RadioGroup. The page list holds four or five fragments, depending on the user kind that
 * HomePageFragment reports. On create it checks for a stored user, starts network loads for user
 * details, the region tree, the to-do badge and the unread count, and asks for storage and
 * location permissions. Location results arrive through a Handler and are attached to camera and
 * album intents. Broadcasts and an RxBus event set a refresh flag or trigger reloads, and onResume
 * acts on that flag. Every method first offers its call to PatchProxy.
 */
package com.valsario.jianyitong.ui.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.rxbus.RxBus;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.InputDialog;
import com.valsario.jianyitong.dialog.WelcomeDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.ToDoListBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.service.VersionUpdateService;
import com.valsario.jianyitong.ui.camera.CameraPhotoActivity;
import com.valsario.jianyitong.ui.camera.NewCameraActrivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.BuildProjectFragment;
import com.valsario.jianyitong.ui.login.NewLoginActivity;
import com.valsario.jianyitong.ui.upcoming.UpcomingFragment;
import com.valsario.jianyitong.ui.upcoming.dialog.AddCompanyDialog;
import com.valsario.jianyitong.util.AppManager;
import com.valsario.jianyitong.util.BuglyUserInfo;
import com.valsario.jianyitong.util.CityDataManager;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.GpsSettingsUtil;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.map.clusterutil.MapLocationUtil;
import com.valsario.jianyitong.view.MyViewPager;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as its own listener for three sources: tab checks from the RadioGroup, clicks on the
 * photo button, and page changes from the ViewPager. onCheckedChanged and onPageSelected drive
 * each other, so setting the page checks a radio and checking a radio sets the page.
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener, ViewPager.OnPageChangeListener
{
    /**
     * Passed to every PatchProxy.isSupport call on this class. When isSupport returns true, the
     * method hands its arguments to accessDispatch or accessDispatchVoid and skips its own body.
     * Each anonymous class declares its own field of the same name, so each is checked on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra read in onCreate with a default of true. It decides whether storage-permission
     * handling starts a version check right away or only stamps lastUpdateTime.
     */
    public static String versionCheckKey = "need_check_version";

    private MyViewPager viewPager;
    private RadioButton indexRadio;
    private RadioButton upcomingRadio;
    private RadioButton meRadio;
    private RadioButton infoRadio;
    private RadioButton testRadio;
    private RadioGroup radioGroup;
    private ImageView photoButton;

    private HomePageFragment homeFragment;
    private UpcomingFragment upcomingFragment;
    private TestFragment testFragment;
    private NewProjectFragment projectFragment;
    private MeFragment   meFragment;

    private FragmentManager fragmentManager;
    private MainPageAdapter pageAdapter;
    /**
     * Request code shared by the camera capture intent, the camera/storage permission request and
     * both image-URI builders. The URI builders return null for any other code, so callers must
     * pass this value.
     */
    private final int requestCode = 12345;
    /**
     * Fixed once when the class is loaded: the millisecond clock is cast to int, so only its low
     * 32 bits remain and the value can be negative. It is sent to the album screen as
     * "request_tag".
     */
    private final static int requestTag= (int)System.currentTimeMillis();

    private Uri photoUri;
    /**
     * Static flag set true in onCreate and false in onDestroy. It is shared by all instances, so a
     * second instance being destroyed clears it for the first.
     */
    public static boolean isForeground;

    /**
     * The live page list read by MainPageAdapter on every call. setupFragments fills it, and
     * updateProjectTab inserts or removes projectFragment, so its size (4 or 5) also decides the
     * radio-to-page mapping.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private WelcomeDialog companyDialog;
    private UserInfoResult.User user;
    private InputDialog nameDialog;


    private VersionRegionBean versionRegion;
    /**
     * Millisecond time of the last version check. It starts at 0, so the hourly test in onResume
     * passes on the first resume.
     */
    private long lastUpdateTime;
    /**
     * Taken from the versionCheckKey extra. When false, a granted storage permission only stamps
     * lastUpdateTime, which delays the next automatic check by an hour.
     */
    private boolean checkVersionOnStart = true;
    /**
     * Taken from the "isLogin" extra, default false. It is one of the two conditions for showing
     * the name input dialog instead of the welcome dialog.
     */
    private boolean isLoggedIn;

    /**
     * Set by the main_result and CompanySwitchover broadcasts and cleared in refreshOnResume. The
     * actual reload therefore waits until the next onResume.
     */
    private boolean needRefresh;
    private int unreadCount;
    private BroadcastReceiver receiver;

    private QBadgeView badgeView;
    private TextView badgeText;
    /**
     * Text shown on the to-do badge, either the count itself or "99+" when the count is over 99.
     */
    private String badgeCount = "";
    /**
     * When true, the location handler blanks longitude and latitude and leaves locationAddress
     * untouched.
     */
    private boolean locationDenied = false;

    private AddCompanyDialog photoOptionDialog;

    /** 定位相关 */
    private MapLocationUtil locationUtil; // 地图工具类百度地图
    /**
     * Kept as strings from the BDLocation doubles; set to empty strings when locationDenied is
     * true.
     */
    private String latitude,longitude;
    private String locationAddress = "";
    /**
     * Held in a field so the positive button's listener can dismiss the same dialog after opening
     * GPS settings.
     */
    AlertDialog gpsAlertDialog = null;

    /**
     * The adapter holds no list of its own; every query goes back to MainActivity.fragments
     * through the static getFragments accessor. Changes to that list appear after
     * notifyDataSetChanged.
     */
    class MainPageAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MainPageAdapter(@NonNull @org.jetbrains.annotations.NotNull androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The standard guard repeated in every method. If PatchProxy reports support for this
            // id, the result comes from accessDispatch, with the int boxed and unboxed. Otherwise
            // the method's own code runs.
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14925, null, Integer.TYPE)) {
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14925, null, Integer.TYPE)).intValue();
            } else {
                // The count follows the current list: 5 when the project page is present,
                // otherwise 4.
                return MainActivity.getFragments(MainActivity.this).size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14926, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14926, new Class[]{Integer.TYPE}, Fragment.class);
            } else {
                // Returns the fragment instance held in the shared list. An index past the list's
                // end throws from List.get.
                return (Fragment) MainActivity.getFragments(MainActivity.this).get(position);
            }

        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged. It then re-queries all items, which updateProjectTab relies on
            // after inserting or removing the project page.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14927, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14927, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            } else {
                // The id is taken from the fragment's hashCode instead of its position. When
                // projectFragment is inserted at index 3, the pages after it keep the same ids and
                // FragmentPagerAdapter reuses their instances.
                return ((Fragment) MainActivity.getFragments(MainActivity.this).get(position)).hashCode();
            }
        }
    }

    //判断是否显示姓名输入dialog
    public void showNameInputDialog()
    {
        // Shows the name dialog only for an account whose name matches the JYT_ pattern, and only
        // when the launch intent marked it as a login. Every other case falls through to the
        // welcome dialog.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14859, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14859, null, Void.TYPE);
        } else {
            // getLoginInfo().getmUserInfo() is read directly. The user-name check runs first, so
            // isJytAccount sees the name even when isLoggedIn is false.
            if (isJytAccount(getLoginInfo().getmUserInfo().getUserName()) && isLoggedIn) {
                nameDialog = new InputDialog(this, true, new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String value) {
                        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 14916, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 14916, new Class[]{String.class}, Void.TYPE);
                        } else {
                            // The value typed in the dialog goes straight to updateUserName, which
                            // posts it to the server. Nothing is checked here before sending.
                            MainActivity.this.updateUserName(value);
                        }
                    }
                });
                nameDialog.show();
            } else {
                // The welcome dialog reads user and company names from ShareData.getUser(), so
                // that stored user must be non-null when this branch is reached.
                showCompanyInfoDialog();
            }

        }
    }

    @Override
    public void setNetworkConnected(boolean networkConnected) {
        if(PatchProxy.isSupport(new Object[]{new Boolean(networkConnected)}, this, changeQuickRedirect, false, 14865, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(networkConnected)}, this, changeQuickRedirect, false, 14865, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The base class records the state first, then reconnect work runs only on the true
            // transition. A false value does nothing further here.
            super.setNetworkConnected(networkConnected);
            if(networkConnected) {
                // Each reconnect starts a version check and also restarts the one-hour window used
                // in onResume.
                checkVersionUpdate();
                // The region tree is fetched again only when none is cached, so repeated
                // reconnects don't reload it.
                if(ShareData.getVersionRegion() == null) {
                    loadRegionTree();
                }

                // homeFragment.onPageShown runs only once the adapter is set and reports pages.
                // Before onCreate attaches the adapter, the reconnect skips it.
                if(this.viewPager != null && this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() > 0) {
                    this.homeFragment.onPageShown();
                }
            }

        }
    }

    public void showCompanyInfoDialog() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14861, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14861, null, Void.TYPE);
        } else {
            // Each call creates a new WelcomeDialog and replaces the field. onDestroy only acts on
            // the most recent one.
            this.companyDialog = new WelcomeDialog(this, ShareData.getUser().getUserName(), ShareData.getUser().getCompanyName());
            this.companyDialog.show();
        }
    }

    public void showGpsDialog(Activity activity) {
        if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 14868, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 14868, new Class[]{Activity.class}, Void.TYPE);
        } else {
            // The dialog can't be dismissed by tapping outside or pressing back. The negative
            // button has a null listener, so it only closes the dialog, while the positive button
            // opens GPS settings and then dismisses it.
            this.gpsAlertDialog = (new AlertDialog.Builder(activity)).setTitle("定位提示").setMessage("GPS未开启，GPS开启后定位更精确，是否设置GPS？").setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener)null).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 14920, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 14920, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        GpsSettingsUtil.openSettings(MainActivity.this);
                        MainActivity.this.gpsAlertDialog.dismiss();
                    }

                }
            }).setCancelable(false).show();
        }

    }

    public void onCameraPermissionResult(boolean accepted) {
        if(PatchProxy.isSupport(new Object[]{new Boolean(accepted)}, this, changeQuickRedirect, false, 14878, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(accepted)}, this, changeQuickRedirect, false, 14878, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Reached from requestCameraPermission when both permissions are already granted. A
            // refusal only shows a short toast.
            if(accepted) {
                this.openCamera();
            } else {
                this.showShortToast("权限被禁用");
            }

        }
    }

    public void handleCapturedPhoto() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14877, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14877, null, Void.TYPE);
        } else {
            // On API 24 and up, photoUri is a FileProvider content URI, so a file path is rebuilt
            // from the public Pictures folder plus the URI's last path segment. Older versions use
            // the file URI's own path.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String path = Environment.getExternalStoragePublicDirectory("Pictures").getPath() + "/" + this.photoUri.getLastPathSegment();
            } else {
                this.photoUri.getPath();
            }
        }
    }

    public void requestCameraPermission() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14875, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14875, null, Void.TYPE);
        } else {
            // A result of 0 from checkSelfPermission means granted. Both camera and read-storage
            // must be granted to open the camera without asking.
            if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                this.onCameraPermissionResult(true);
            } else {
                // The request uses requestCode 12345. onRequestPermissionsResult only acts on code
                // 123, so a grant from this prompt does not open the camera.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, this.requestCode);
            }

        }
    }

    //修改用户姓名
    public void updateUserName(String name) {
        // Sends the new name as a single "name" form parameter. The request is tagged with this
        // activity; the success and error callbacks run on the anonymous CustomJsonCallBack below.
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 14887, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 14887, new Class[]{String.class}, Void.TYPE);
        } else {
            (OkGo.<BaseResultModel>post(ApiUrls.userUpdateUrl)).tag(this).params("name", name).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14907, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14907, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The parsed response is cast to BaseResultModel. Its contents are not
                        // read, and success is taken from the callback being reached.
                        this.onUpdateSuccess(data);
                    }

                }

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14906, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14906, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        MainActivity.this.showShortToast(errorMsg);
                    }

                }

                public void onUpdateSuccess(BaseResultModel result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14905, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14905, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // reloadUser only hides the soft keyboard. The user data itself is
                        // refreshed by loadUserInfo on the next line.
                        MainActivity.reloadUser(MainActivity.this);
                        MainActivity.this.loadUserInfo();
                        MainActivity.this.showShortToast("修改成功!");
                    }

                }
            });
        }
    }

    //判断是否为 JYT_ 加 11 位数字的账号
    private boolean isJytAccount(String userName) {
        if(PatchProxy.isSupport(new Object[]{userName}, this, changeQuickRedirect, false, 14860, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{userName}, this, changeQuickRedirect, false, 14860, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A null name gives false. String.matches must match the whole string, so
            // "JYT_12345678901" passes while "JYT_1234" or "JYT_12345678901x" do not.
            return userName == null?false:userName.matches("JYT_\\d{11}");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14876, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14876, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // The base handler runs first for every result. Only a capture under this activity's
            // request code with resultCode -1 (RESULT_OK) reaches handleCapturedPhoto.
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode == this.requestCode && resultCode == RESULT_OK) {
                this.handleCapturedPhoto();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14871, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14871, null, Void.TYPE);
        } else {
            // Back launches the home screen instead of calling super. This activity is not
            // finished and stays in the back stack.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
        }

    }

    private void requestLocationPermissions() {

        // Storage and both location permissions are asked together. The consumer below receives
        // the outcome as a single object cast to Boolean, and location starts only when it is
        // true.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14867, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14867, null, Void.TYPE);
        } else {
            (new RxPermissions(this)).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPermissionResult(Boolean granted) throws Exception {
                    if(PatchProxy.isSupport(new Object[]{granted}, this, changeQuickRedirect, false, 14918, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{granted}, this, changeQuickRedirect, false, 14918, new Class[]{Boolean.class}, Void.TYPE);
                    } else {
                        // A false result is ignored: no toast is shown and locationDenied is not
                        // changed, so location simply never starts.
                        if(granted) {
                            MainActivity.startLocationStatic(MainActivity.this);
                        }

                    }
                }

                @Override
                public void accept(Object result) throws Throwable {
                    if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14919, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14919, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // RxJava's Consumer.accept takes Object here, so the cast to Boolean fails
                        // if the stream delivers any other type.
                        this.onPermissionResult((Boolean) result);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14874, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14874, new Class[]{View.class}, Void.TYPE);
        } else {
            // Only the photo button is handled. The activity registers itself as click listener
            // only on that view in onCreate.
            if(view.getId() == R.id.Photograph_Img) {//点击拍照按钮
                Log.e("AddCameraDialog", "AddCameraDialog");
                // The choice dialog reports 1 for the album and 0 for the camera. Any other value
                // opens nothing.
                this.photoOptionDialog = new AddCompanyDialog(this, new SelectionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSelected(int which) {
                        if(PatchProxy.isSupport(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 14921, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 14921, new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            if(which == 1)
                            {//1为相册
                                Intent intent = new Intent(MainActivity.this, PhotoAblumActivity.class);
                                // The album screen answers with at most one photo under
                                // ACTION_PHOTO_DATA_RESULT with this request tag. registerReceivers
                                // picks up the answer bearing the tag and forwards the first path
                                // to CameraPhotoActivity.
                                intent.putExtra("request_tag", MainActivity.getRequestTag());
                                intent.putExtra("mMaxSize", 1);

                                MainActivity.this.startActivity(intent);//跳转界面
                            } else if(which == 0) {//0为相机
                                Intent intent = new Intent(MainActivity.this, NewCameraActrivity.class);
                                // The POI name and reverse-geocoded address come from
                                // locationHandler. They stay null until a location message
                                // arrives, and null or empty values are left out of the intent.
                                if(MainActivity.getPoiName(MainActivity.this) != null && !MainActivity.getPoiName(MainActivity.this).equals("")) {
                                    intent.putExtra("title", MainActivity.getPoiName(MainActivity.this));
                                }

                                if(MainActivity.getGeocodedAddress(MainActivity.this) != null && !MainActivity.getGeocodedAddress(MainActivity.this).equals("")) {
                                    intent.putExtra("address", MainActivity.getGeocodedAddress(MainActivity.this));
                                }

                                MainActivity.this.startActivity(intent);
                            }

                        }
                    }
                });
                this.photoOptionDialog.show();
            }

        }
    }


    private void setupFragments() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14890, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14890, null, Void.TYPE);
        } else {
            // The user kind decides the page set: kinds 0 and 4 get five pages with
            // projectFragment at index 3, and any other kind gets four pages with no project page.
            int userKind = this.homeFragment.getUserKind(this.getLoginInfo().getmUserInfo());
            // This list is built once in onCreate before the adapter exists. It is only appended
            // to, so calling it again would add duplicate fragments.
            if(userKind == 0 || userKind == 4) {
                // The info radio is shown only when the project page exists, so its visibility
                // matches the list size that onCheckedChanged and onPageSelected rely on.
                this.infoRadio.setVisibility(View.VISIBLE);
                this.fragments.add(this.homeFragment);
                this.fragments.add(this.upcomingFragment);
                this.fragments.add(this.testFragment);
                this.fragments.add(this.projectFragment);
                this.fragments.add(this.meFragment);
            } else {
                //消失
                this.infoRadio.setVisibility(View.GONE);
                this.fragments.add(this.homeFragment);
                this.fragments.add(this.upcomingFragment);
                this.fragments.add(this.testFragment);
                this.fragments.add(this.meFragment);
            }

        }
    }

    private void updateProjectTab() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14891, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14891, null, Void.TYPE);
        } else {
            // Re-evaluates the same kind rule as setupFragments after privileges reload. Example:
            // kind 4 gives showProject 1, and kind 2 gives 0.
            int userKind = this.homeFragment.getUserKind(this.getLoginInfo().getmUserInfo());
            int showProject;
            if(userKind != 0 && userKind != 4) {
                showProject = 0;
            } else {
                showProject = 1;
            }

            // The contains checks make this idempotent: the page is added only when missing and
            // removed only when present. A repeated call with an unchanged kind does nothing.
            if(showProject != 0 && !this.fragments.contains(this.projectFragment)) {
                this.infoRadio.setVisibility(View.VISIBLE);
                // Here the project page is inserted at index 3, after testFragment. Before
                // onCreate sets pageAdapter, this line would throw on the null adapter.
                this.fragments.add(3, this.projectFragment);
                this.pageAdapter.notifyDataSetChanged();
            } else if(showProject == 0 && this.fragments.contains(this.projectFragment)) {
                this.infoRadio.setVisibility(View.GONE);
                this.fragments.remove(this.projectFragment);
                this.pageAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

        if (PatchProxy.isSupport(new Object[]{radioGroup, new Integer(i)}, this, changeQuickRedirect, false, 14869, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{radioGroup, new Integer(i)}, this, changeQuickRedirect, false, 14869, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Each case moves the pager and recolours the tab labels, leaving the checked one
            // green_500 and the others gray_113. testRadio is never recoloured, and any ID without
            // a case leaves page and colours unchanged.
            switch (i) {
                case R.id.radioIndex:
                    viewPager.setCurrentItem(0);
                    indexRadio.setTextColor(getResources().getColor(R.color.green_500));
                    upcomingRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    infoRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    meRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    break;

                case R.id.radioUpcoming:
                    viewPager.setCurrentItem(1);
                    indexRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    upcomingRadio.setTextColor(getResources().getColor(R.color.green_500));
                    infoRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    meRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    break;

                case R.id.radioInfo:
                    // The info radio always targets page 3. That radio is only visible while the
                    // list has five pages.
                    viewPager.setCurrentItem(3);
                    indexRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    upcomingRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    infoRadio.setTextColor(getResources().getColor(R.color.green_500));
                    meRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    break;

                case R.id.radioMe:
                    // With four pages Me sits at index 3, and with five at index 4. For example,
                    // kind 2 gives a list of 4, so Me maps to page 3.
                    if (fragments.size() < 5) {
                        viewPager.setCurrentItem(3);
                    } else {
                        viewPager.setCurrentItem(4);
                    }
                    indexRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    upcomingRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    infoRadio.setTextColor(getResources().getColor(R.color.gray_113));
                    meRadio.setTextColor(getResources().getColor(R.color.green_500));
                    break;
            }
        }

    }

    private void startLocation() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14892, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14892, null, Void.TYPE);
        } else {
            // The location helper is created lazily and reused, so repeated permission grants
            // don't create a second instance.
            if(locationUtil == null)
            {
                locationUtil = new MapLocationUtil(this); //百度
            }

            // requestLocationUpdate only starts locating when the helper reports GPS enabled.
            // Otherwise nothing happens and no dialog is shown from here.
            this.requestLocationUpdate();
        }

    }

    private void checkStoragePermission() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14862, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14862, null, Void.TYPE);
        } else {
            // Asks for write storage under request code 123. The version check then waits for
            // onRequestPermissionsResult with that code.
            if(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            } else if(this.checkVersionOnStart) {
                this.checkVersionUpdate();
            } else {
                this.lastUpdateTime = System.currentTimeMillis();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 14863, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 14863, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Any non-empty result for code 123 continues, whether granted or denied. The version
            // check runs either way.
            if(requestCode == 123 && grantResults.length > 0) {
                if(this.checkVersionOnStart) {
                    this.checkVersionUpdate();
                } else {
                    this.lastUpdateTime = System.currentTimeMillis();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14864, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14864, null, Void.TYPE);
        } else {
            super.onResume();
            // Reset on every resume, so the static filter flag set elsewhere never outlives a
            // return to this screen.
            BuildProjectFragment.useLiangshanzhouFilter = false;
            // Elapsed hours are computed in float from the millisecond difference. Example: 90
            // minutes is 5,400,000 ms, giving 1.5 hours, which is over 1, so the check runs; 59
            // minutes gives about 0.98 and skips it.
            if((float)(System.currentTimeMillis() - this.lastUpdateTime) / 1000.0F / 60.0F / 60.0F > 1.0F) {
                this.checkVersionUpdate();
            }

            // Acts on the flag set by broadcasts while the screen was hidden. refreshOnResume
            // clears it before reloading, so one broadcast causes one reload.
            if(this.needRefresh) {
                this.refreshOnResume();
            }

            //请求数量
            this.refreshToDoBadge();
            // The unread count and the to-do badge are both requested on every resume, regardless
            // of the refresh flag.
            this.fetchUnreadCount();
            // Privileges are reloaded on every resume. When they arrive, the home grid is rebuilt
            // and the project tab is added or removed to match the current user kind.
            PrivilegeLoader.fetchPrivileges(this, false, new PrivilegeLoader.PrivilegeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPrivilegesLoaded(CheckUserPrivilegesBean result) {
                    if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14917, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14917, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE);
                    } else {
                        MainActivity.getHomeFragment(MainActivity.this).buildGridItems();
                        MainActivity.refreshProjectTab(MainActivity.this);
                    }
                }
            });
        }

    }

    private void refreshOnResume() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14883, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14883, null, Void.TYPE);
        } else {
            // The flag is cleared before the reloads start, so a broadcast arriving during them
            // sets it again for the next resume.
            this.needRefresh = false;
            this.meFragment.refreshData();
            this.loadUserInfo();
        }

    }

    @Override
    protected void onStop() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14873, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14873, null, Void.TYPE);
        } else {
            super.onStop();
            // Location is stopped whenever the activity stops. Nothing here restarts it on resume;
            // only requestLocationPermissions in onCreate starts it.
            if(this.locationUtil != null) {
                this.locationUtil.stopLocation();
            }

        }
    }

    public void prepareStorage() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14884, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14884, null, Void.TYPE);
        } else {
            // The background task is started only when write-storage permission is already
            // granted. Otherwise the method returns without asking.
            if(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                (new AsyncTask() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    protected Object doInBackground(Object[] params) {
                        if(PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 14924, new Class[]{Object[].class}, Object.class)) {
                            return PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 14924, new Class[]{Object[].class}, Object.class);
                        }
                        // AsyncTask's raw doInBackground receives Object[], which is cast to
                        // Void[] and forwarded to runInBackground.
                        return this.runInBackground((Void[]) params);
                    }

                    protected Void runInBackground(Void... params) {
                        return null;
                    }
                }).execute(new Void[0]);
            }

        }
    }

    public void loadUserInfo() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14885, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14885, null, Void.TYPE);
        } else {
            // The request is sent only when meFragment is present in the page list.
            // setupFragments adds meFragment in both branches.
            if(this.fragments.contains(this.meFragment)) {
                (OkGo.<UserInfoResult>post(ApiUrls.userDetailUrl)).tag(this).execute(new CustomJsonCallBack<UserInfoResult>(this, Boolean.valueOf(false)) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(UserInfoResult data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14901, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14901, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.onUserInfoLoaded(data);
                        }

                    }

                    public void onUserInfoLoaded(UserInfoResult result) {
                        if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14899, new Class[]{UserInfoResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14899, new Class[]{UserInfoResult.class}, Void.TYPE);
                        } else {
                            // The user from the response replaces the in-memory user and is then
                            // written to ShareData, in that order, since saveUser reads it back
                            // through getUser.
                            MainActivity.setUser(MainActivity.this, result.getUserVo());
                            ShareData.saveUser(MainActivity.this, MainActivity.getUser(MainActivity.this));
                        }

                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if(PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14900, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14900, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            MainActivity.this.showShortToast(errorMsg);
                        }

                    }
                });
            }

        }
    }

    public void loadRegionTree() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14886, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14886, null, Void.TYPE);
        } else {
            (OkGo.<VersionRegionBean>post(ApiUrls.versionRegionUrl)).tag(this).execute(new CustomJsonCallBack<VersionRegionBean>(this, Boolean.valueOf(false)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(VersionRegionBean data) {
                    if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14903, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14903, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // CustomJsonCallBack delivers the parsed object; it is cast to
                        // VersionRegionBean before storing. Errors are ignored, so a failed load
                        // leaves the cache empty and a later reconnect tries again.
                        this.onRegionLoaded(data);
                    }

                }

                @Override
                public void showError(String errorMsg, String errorCode) {
                }

                public void onRegionLoaded(VersionRegionBean result) {
                    if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14902, new Class[]{VersionRegionBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14902, new Class[]{VersionRegionBean.class}, Void.TYPE);
                    } else {
                        // The region is kept in memory and persisted. The city helper is then
                        // built 2000 ms later on the main thread from the first region tree.
                        MainActivity.setVersionRegion(MainActivity.this, result);
                        ShareData.saveVersionRegion(MainActivity.this, MainActivity.getVersionRegion(MainActivity.this));
                        (new Handler()).postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14904, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14904, null, Void.TYPE);
                                } else {
                                    // Takes element 0 of the region tree, so an empty tree makes
                                    // get(0) throw inside this delayed runnable.
                                    MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(MainActivity.getVersionRegion(MainActivity.this).getRegionTree().get(0));
                                }
                            }
                        }, 2000L);
                    }
                }
            });
        }
    }

    private void checkVersionUpdate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14866, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14866, null, Void.TYPE);
        } else {
            // The timestamp is set before the service starts, so the hourly window counts from the
            // request, not from its result.
            this.lastUpdateTime = System.currentTimeMillis();
            Intent intent = new Intent(this, VersionUpdateService.class);
            // The service is asked not to show a toast, so automatic checks stay silent when no
            // update is found.
            intent.putExtra("is_show_toast", false);
            this.startService(intent);
        }
    }

    private void registerReceivers() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14882, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14882, null, Void.TYPE);
        } else {
            this.receiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if(PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 14922, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 14922, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    } else {
                        // The receiver is registered for four actions in the filter below. Each
                        // branch compares the action string; any other action does nothing.
                        String action = intent.getAction();
                        // main_result only sets the refresh flag, and the reload waits for the
                        // next onResume.
                        if(action.equals("com.zjyt.jyt.main_result")) {
                            MainActivity.setNeedRefresh(MainActivity.this, true);
                        } else if(action.equals("com.zjyt.jyt.CompanySwitchover")) {
                            MainActivity.setNeedRefresh(MainActivity.this, true);
                            PrivilegeLoader.fetchPrivileges(MainActivity.this, false, new PrivilegeLoader.PrivilegeCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onPrivilegesLoaded(CheckUserPrivilegesBean result) {
                                    if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14923, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14923, new Class[]{CheckUserPrivilegesBean.class}, Void.TYPE);
                                    } else {
                                        MainActivity.getHomeFragment(MainActivity.this).buildGridItems();
                                        MainActivity.refreshProjectTab(MainActivity.this);
                                        int userKind = MainActivity.getHomeFragment(MainActivity.this).getUserKind(MainActivity.this.getLoginInfo().getmUserInfo());
                                        boolean showProject;
                                        if(userKind != 0 && userKind != 4) {
                                            showProject = false;
                                        } else {
                                            showProject = true;
                                        }

                                        if(MainActivity.getProjectFragment(MainActivity.this) != null && showProject) {
                                            MainActivity.getProjectFragment(MainActivity.this).refreshProjects(0x1);
                                        }
                                    }
                                }
                            });
                        } else if(action.equals("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT") && intent.getIntExtra("request_tag", 0) == MainActivity.getRequestTag()) {

                            // The album result carries a list of paths under KEY_PHOTO_DATA. Only
                            // the first is used, matching mMaxSize 1 sent when the album was
                            // opened; an empty or missing list would throw here.
                            List paths = (List)intent.getSerializableExtra("KEY_PHOTO_DATA");
                            Intent intentCamera = new Intent(MainActivity.this, CameraPhotoActivity.class);
                            intentCamera.putExtra("IMG_PATH", (String)paths.get(0));
                            if(MainActivity.getPoiName(MainActivity.this) != null && !MainActivity.getPoiName(MainActivity.this).equals("")) {
                                intentCamera.putExtra("title", MainActivity.getPoiName(MainActivity.this));
                            }

                            if(MainActivity.getGeocodedAddress(MainActivity.this) != null && !MainActivity.getGeocodedAddress(MainActivity.this).equals("")) {
                                intentCamera.putExtra("address", MainActivity.getGeocodedAddress(MainActivity.this));
                            }

                            MainActivity.this.startActivity(intentCamera);
                        } else if(action.equals("com.valsario.jianyitong.ui.main.mainActivity")) {
                            LogUtil.errorTagged("推送刷新角标", "回调了");
                            MainActivity.this.refreshToDoBadge();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.zjyt.jyt.main_result");
            filter.addAction("com.zjyt.jyt.CompanySwitchover");
            filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
            filter.addAction("com.valsario.jianyitong.ui.main.mainActivity");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onDestroy
            // unregisters this same receiver.
            ContextCompat.registerReceiver(this, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public Uri createImageFileUri(int requestCode) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 14880, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri)PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 14880, new Class[]{Integer.TYPE}, Uri.class);
        } else {
            Uri uri = null;
            // Builds a file URI used before API 24. The public Pictures folder is created if
            // missing, and null is returned if it can't be made.
            File picturesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if(!picturesFolder.exists() && !picturesFolder.mkdirs()) {
                return uri;
            } else {
                // Names use second resolution, so two captures within the same second get the same
                // file name.
                String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
                String imageFileName = "IMG_" + timeStamp + ".jpg";
                // Only this activity's request code produces a URI; any other code returns null
                // even when the folder exists.
                if(requestCode == this.requestCode) {
                    File image = new File(picturesFolder.getPath() + File.separator + imageFileName);
                    uri = Uri.fromFile(image);
                }

                return uri;
            }
        }
    }

    public Uri createImageContentUri(int requestCode) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 14881, new Class[]{Integer.TYPE}, Uri.class)) {
            return (Uri)PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 14881, new Class[]{Integer.TYPE}, Uri.class);
        } else {
            Uri uri = null;
            File picturesFolder = Environment.getExternalStoragePublicDirectory("Pictures");
            if(!picturesFolder.exists() && !picturesFolder.mkdirs()) {
                return uri;
            } else {
                String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
                String imageFileName = "IMG_" + timeStamp + ".jpg";
                if(requestCode == this.requestCode) {
                    File image = new File(picturesFolder.getPath() + File.separator + imageFileName);
                    // On API 24 and up, a content URI is issued through the app's
                    // "<package>.fileprovider" authority, since a file URI sent to a camera app is
                    // rejected there.
                    uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", image);
                }

                return uri;
            }
        }
    }

    public static void reloadUser(MainActivity mainActivity) {
        if(PatchProxy.isSupport(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14896, new Class[]{MainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14896, new Class[]{MainActivity.class}, Void.TYPE);
        } else {
            // Despite its name, the method only hides the soft keyboard; user data is reloaded by
            // the caller's next call to loadUserInfo.
            mainActivity.hideSoftInput();
        }

    }

    /**
     * Static accessors like this one give the anonymous callbacks read and write access to private
     * fields through the outer instance; each setter returns the value it stores.
     */
    public static boolean setNeedRefresh(MainActivity mainActivity, boolean needRefresh) {
        return mainActivity.needRefresh = needRefresh;
    }

    public static void refreshUnreadCount(MainActivity mainActivity) {
        if(PatchProxy.isSupport(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14897, new Class[]{MainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14897, new Class[]{MainActivity.class}, Void.TYPE);
        } else {
            mainActivity.fetchUnreadCount();
        }

    }
    //请求未读数量
    private void fetchUnreadCount() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14888, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14888, null, Void.TYPE);
        } else {
            (OkGo.<String>post(ApiUrls.unreadMessageCountUrl)).tag(this).params("ifRead", 0).execute(new CustomStringCallBack<String>(this, Boolean.valueOf(false)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(String response) {
                    if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14908, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14908, new Class[]{String.class}, Void.TYPE);
                    } else {
                        try {
                            // The response is parsed by hand and the count is taken from "data",
                            // defaulting to 0 when absent. Malformed JSON is only printed, and the
                            // previous count is kept.
                            JSONObject docObject = new JSONObject(response);
                            MainActivity.setUnreadCount(MainActivity.this, docObject.optInt("data", 0));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void showError(String errorMsg, String errorCode) {
                    if(PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14909, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14909, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // The failure toast is shown only while the network is reported connected,
                        // so going offline stays silent.
                        if(MainActivity.this.isNetworkConnected()) {
                            MainActivity.this.showShortToast("获取消息数失败，错误：" + errorMsg);
                        }

                    }
                }
            });
        }
    }

    private void subscribeRefresh() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14889, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14889, null, Void.TYPE);
        } else {
            // Subscribes under a fixed tag. Any event on that tag refetches the unread count, and
            // onDestroy's unregister(this) removes the subscription.
            RxBus.getDefault().subscribe(this, "com.valsario.jianyitong.ui.main.MainActivity.refresh.msg", new RxBus.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRefresh(Boolean value) {
                    if(PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 14910, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 14910, new Class[]{Boolean.class}, Void.TYPE);
                    } else {
                        MainActivity.refreshUnreadCount(MainActivity.this);
                    }

                }

                @Override
                public void onEvent(Object event) {
                    if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 14911, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 14911, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The event is cast to Boolean, but its value is not used; any delivery
                        // triggers the fetch.
                        this.onRefresh((Boolean)event);
                    }

                }
            });
        }
    }

    //加载待办数量角标
    public void refreshToDoBadge() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14858, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14858, null, Void.TYPE);
        } else {
            // A company id of 0 skips the request, so the badge keeps its previous state for users
            // without a company.
            if(this.getLoginInfo().getmUserInfo().getCompanyId() != 0) {
                OkGo.<ToDoListBean>post(ApiUrls.toDoListSeparateNumUrl).execute(new CustomJsonCallBack<ToDoListBean>(this, Boolean.valueOf(false)) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(ToDoListBean data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14915, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14915, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            this.updateBadge(data);
                        }

                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if(PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14914, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 14914, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            MainActivity.this.showPromptToast(errorMsg);
                        }

                    }

                    public void updateBadge(ToDoListBean data) {
                        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14913, new Class[]{ToDoListBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14913, new Class[]{ToDoListBean.class}, Void.TYPE);
                        } else {
                            // Zero hides the badge view. A positive count shows it and sets the
                            // text, with anything over 99 capped: 7 shows "7", while 150 shows
                            // "99+".
                            if(data.getToDoNum() == 0) {
                                MainActivity.getBadgeView(MainActivity.this).setVisibility(View.INVISIBLE);
                            } else {
                                MainActivity.getBadgeView(MainActivity.this).setVisibility(View.VISIBLE);
                                if(data.getToDoNum() > 99) {
                                    MainActivity.setBadgeCount(MainActivity.this, "99+");
                                } else {
                                    MainActivity.setBadgeCount(MainActivity.this, String.valueOf(data.getToDoNum()));
                                }

                                // The badge is re-bound and reconfigured on every update. These
                                // calls run only in the non-zero branch, so a hidden badge keeps
                                // its last settings.
                                MainActivity.getBadgeView(MainActivity.this).bindTarget(MainActivity.getBadgeText(MainActivity.this));
                                MainActivity.getBadgeView(MainActivity.this).setBadgeText(MainActivity.getBadgeCount(MainActivity.this));
                                MainActivity.getBadgeView(MainActivity.this).setBadgeGravity(Gravity.END | Gravity.TOP);
                                MainActivity.getBadgeView(MainActivity.this).setBadgePadding(1.0F, true);
                                MainActivity.getBadgeView(MainActivity.this).setBadgeTextSize(8.0F, true);
                                MainActivity.getBadgeView(MainActivity.this).setGravityOffset(3.0F, true);
                            }

                        }
                    }
                });
            }

        }
    }

    /**
     * Static entry used by the permission consumer to reach the private startLocation on the outer
     * instance.
     */
    public static void startLocationStatic(MainActivity mainActivity) {
        if(PatchProxy.isSupport(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14895, new Class[]{MainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14895, new Class[]{MainActivity.class}, Void.TYPE);
        } else {
            mainActivity.startLocation();
        }

    }

    /**
     * Static entry used by privilege callbacks to reach the private updateProjectTab on the outer
     * instance.
     */
    public static void refreshProjectTab(MainActivity mainActivity) {
        if(PatchProxy.isSupport(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14894, new Class[]{MainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mainActivity}, (Object)null, changeQuickRedirect, true, 14894, new Class[]{MainActivity.class}, Void.TYPE);
        } else {
            mainActivity.updateProjectTab();
        }

    }

    public static VersionRegionBean setVersionRegion(MainActivity mainActivity, VersionRegionBean versionRegion) {
        return mainActivity.versionRegion = versionRegion;
    }

    public static UserInfoResult.User setUser(MainActivity mainActivity, UserInfoResult.User user) {
        return mainActivity.user = user;
    }

    public static int setUnreadCount(MainActivity mainActivity, int unreadCount) {
        return mainActivity.unreadCount = unreadCount;
    }

    public static HomePageFragment getHomeFragment(MainActivity mainActivity) {
        return mainActivity.homeFragment;
    }

    public static UserInfoResult.User getUser(MainActivity mainActivity) {
        return mainActivity.user;
    }

    public static TextView getBadgeText(MainActivity mainActivity) {
        return mainActivity.badgeText;
    }

    public static QBadgeView getBadgeView(MainActivity mainActivity) {
        return mainActivity.badgeView;
    }

    public static String getBadgeCount(MainActivity mainActivity) {
        return mainActivity.badgeCount;
    }

    public static String setBadgeCount(MainActivity mainActivity, String badgeCount) {
        mainActivity.badgeCount = badgeCount;
        return badgeCount;
    }

    public static VersionRegionBean getVersionRegion(MainActivity mainActivity) {
        return mainActivity.versionRegion;
    }

    public static NewProjectFragment getProjectFragment(MainActivity mainActivity) {
        return mainActivity.projectFragment;
    }

    public static List getFragments(MainActivity mainActivity) {
        return mainActivity.fragments;
    }



    public static boolean isLocationDenied(MainActivity mainActivity) {
        return mainActivity.locationDenied;
    }

    // 百度定位得到的地址
    public static String setLocationAddress(MainActivity mainActivity, String locationAddress) {
        mainActivity.locationAddress = locationAddress;
        return locationAddress;
    }

    public static String setLongitude(MainActivity mainActivity, String longitude) {
        mainActivity.longitude = longitude;
        return longitude;
    }

    public static String setLatitude(MainActivity mainActivity, String latitude) {
        mainActivity.latitude = latitude;
        return latitude;
    }

    public static String getLocationAddress(MainActivity mainActivity) {
        return mainActivity.locationAddress;
    }

    public static String getLongitude(MainActivity mainActivity) {
        return mainActivity.longitude;
    }

    public static String getLatitude(MainActivity mainActivity) {
        return mainActivity.latitude;
    }

    public static int getRequestTag() {
        return requestTag;
    }

    /**
     * Filled by locationHandler and read when building camera and album intents; null until the
     * matching location message arrives.
     */
    private String poiName = null;
    private String geocodedAddress = null;

    // 接收百度定位结果
    private Handler locationHandler = new Handler(){
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 14912, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 14912, new Class[]{Message.class}, Void.TYPE);
            } else {
                // Messages are told apart by their what value. The nearby-POI and
                // reverse-geocoding messages carry a list and a string; the remaining case carries
                // a BDLocation. Other values are ignored.
                super.handleMessage(msg);
                List poiInfos;
                switch (msg.what) {
                    // 周边POI
                    case 33:
                        // Only the first POI's address is kept, so the list must hold at least one
                        // entry.
                        poiInfos = (List) msg.obj;
                        MainActivity.setPoiName(MainActivity.this, ((PoiInfo) poiInfos.get(0)).getAddress());
                        break;
                    // 逆地理编码
                    case 55:
                        // The reverse-geocoded string is stored as-is, and a null from the message
                        // clears the field.
                        MainActivity.setGeocodedAddress(MainActivity.this, (String) msg.obj);

                        LogUtil.errorTagged("逆地理编码出来的地址", "- > " + MainActivity.getGeocodedAddress(MainActivity.this));
                        break;

                    case 11:
                        BDLocation location = (BDLocation) msg.obj;
                        // Each address part becomes "" when empty, so the joined address never
                        // contains the text "null". Example: province and city set, the rest
                        // empty, gives just the two joined.
                        String province = TextUtils.isEmpty(location.getProvince()) ? "" : location.getProvince();
                        String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
                        String district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
                        String street = TextUtils.isEmpty(location.getStreet()) ? "" : location.getStreet();
                        String townName = TextUtils.isEmpty(location.getTown()) ? "" : location.getTown();
                        if (!TextUtils.isEmpty(location.getStreetNumber())) {
                            location.getStreetNumber();
                        }
                        // With location allowed, the joined address and both coordinates are
                        // stored. With it denied, only the coordinates are blanked and the
                        // previous address is kept.
                        if (!MainActivity.isLocationDenied(MainActivity.this)) {
                            MainActivity.setLocationAddress(MainActivity.this,province + city + district + street + townName);
                            MainActivity.setLongitude(MainActivity.this, String.valueOf(location.getLongitude()));
                            MainActivity.setLatitude(MainActivity.this, String.valueOf(location.getLatitude()));
                            LogUtil.errorTagged("TAG", "地址 -> ==" + MainActivity.getLocationAddress(MainActivity.this));
                            LogUtil.errorTagged("TAG", "longitude -> ==" + MainActivity.getLongitude(MainActivity.this));
                            LogUtil.errorTagged("TAG", "latitude -> ==" + MainActivity.getLatitude(MainActivity.this));
                        } else {
                            MainActivity.setLongitude(MainActivity.this, "");
                            MainActivity.setLatitude(MainActivity.this, "");
                        }
                        break;

                    default:
                        break;

                }

            }
        }
    };

    public static String getPoiName(MainActivity mainActivity) {
        return mainActivity.poiName;
    }

    public static String setPoiName(MainActivity mainActivity, String poiName) {
        mainActivity.poiName = poiName;
        return poiName;
    }

    public static String getGeocodedAddress(MainActivity mainActivity) {
        return mainActivity.geocodedAddress;
    }

    public static String setGeocodedAddress(MainActivity mainActivity, String geocodedAddress) {
        mainActivity.geocodedAddress = geocodedAddress;
        return geocodedAddress;
    }

    //ViewPager滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //ViewPager滑动状态变化
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14857, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14857, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Views are looked up right after the layout is set. Every field below assumes
            // main_activity_layout holds these IDs.
            this.setContentView(R.layout.main_activity_layout);

            isForeground = true;
            // The login info must already hold a user here: its mobile and user ID are passed to
            // BuglyUserInfo before the stored-user check further down.
            UserInfoResult.User loginUser = this.getLoginInfo().getmUserInfo();
            BuglyUserInfo.setUserInfo(this, loginUser.getMobile(), loginUser.getUserId());
            // Registered with AppManager here and removed in onDestroy.
            AppManager.getInstance().addActivity(this);
            this.radioGroup = (RadioGroup)this.findViewById(R.id.radioGroup);
            this.viewPager = (MyViewPager)this.findViewById(R.id.viewPager);
            this.indexRadio = (RadioButton)this.findViewById(R.id.radioIndex);
            this.infoRadio = (RadioButton)this.findViewById(R.id.radioInfo);
            this.meRadio = (RadioButton)this.findViewById(R.id.radioMe);
            this.upcomingRadio = (RadioButton)this.findViewById(R.id.radioUpcoming);
            this.testRadio = (RadioButton)this.findViewById(R.id.radioTest);
            this.photoButton = (ImageView)this.findViewById(R.id.Photograph_Img);
            this.badgeText = (TextView)this.findViewById(R.id.badge_tv);
            this.photoButton.setOnClickListener(this);
            this.radioGroup.setOnCheckedChangeListener(this);
            this.fragmentManager = this.getFragmentManager();
            // All five fragments are created up front. setupFragments then decides which of them
            // join the list, so projectFragment exists even when its page is hidden.
            this.homeFragment = new HomePageFragment();
            this.upcomingFragment = new UpcomingFragment();
            this.testFragment = new TestFragment();
            this.projectFragment = new NewProjectFragment();
            this.projectFragment.setActivity(this);
            this.meFragment = new MeFragment();
            // The page list must be filled before the adapter is created, because MainPageAdapter
            // reads the list as soon as the pager is attached.
            this.setupFragments();
            ((RadioButton)this.radioGroup.getChildAt(0)).setChecked(true);
            // Uses the support FragmentManager for the adapter, while the fragmentManager field
            // above holds the platform one from getFragmentManager.
            this.pageAdapter = new MainPageAdapter(this.getSupportFragmentManager());
            this.viewPager.setAdapter(this.pageAdapter);
            // A limit of 4 keeps every page alive, since the list never holds more than five.
            this.viewPager.setOffscreenPageLimit(4);
            this.viewPager.addOnPageChangeListener(this);
            this.checkVersionOnStart = this.getIntent().getBooleanExtra(versionCheckKey, true);
            this.isLoggedIn = this.getIntent().getBooleanExtra("isLogin", false);
            // With no cached region, it is fetched. With a cached one, the city helper is built
            // from it after 1000 ms, without waiting for network.
            if(ShareData.getVersionRegion() == null) {
                this.loadRegionTree();
            } else {
                (new Handler()).postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14898, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14898, null, Void.TYPE);
                        } else {
                            MainApplication.helper = CityDataManager.getInstance().loadFromRegionTree(ShareData.getVersionRegion().getRegionTree().get(0));
                        }
                    }
                }, 1000L);
            }

            // Receivers are registered before the user check, so even the path that finishes to
            // the login screen has a receiver for onDestroy to unregister.
            this.registerReceivers();
            this.user = ShareData.getUser();
            // With no stored user, the certificate, token, stored user and login data are cleared.
            // The login screen is then started in a new task with FLAG_ACTIVITY_CLEAR_TASK, and this activity
            // finishes.
            if(this.user == null) {
                SigntureInfo.getInstance().clearCert();
                ShareData.putString(this, "token", "");
                ShareData.saveUser(this, (UserInfoResult.User)null);
                this.getLoginInfo().clearData();
                Intent loginIntent = new Intent(this, NewLoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(loginIntent);
                this.finish();
            } else {
                // For a stored user, start-up work runs in order: details load, the name or
                // welcome dialog, storage, and the location permission request.
                this.loadUserInfo();
                this.showNameInputDialog();
                this.prepareStorage();
                this.requestLocationPermissions();
                // Downloads go to a JYT folder on external storage, with at most 5 core threads.
                OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/JYT/");
                OkDownload.getInstance().getThreadPool().setCorePoolSize(5);
                this.subscribeRefresh();
                // The badge view exists only on this branch; the later to-do badge updates use it.
                this.badgeView = new QBadgeView(this);
                this.badgeView.setBadgeBackgroundColor(Color.RED);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14872, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14872, null, Void.TYPE);
        } else {
            // Cleanup runs before super.onDestroy. The receiver, AppManager entry and RxBus
            // subscription were all set up in onCreate.
            isForeground = false;
            this.unregisterReceiver(this.receiver);
            AppManager.getInstance().removeActivity(this);
            RxBus.getDefault().unregister(this);
            if(this.companyDialog != null) {
                this.companyDialog.setKeepOpen();
            }

            if(this.locationUtil != null) {
                this.locationUtil.stopLocation();
            }

            super.onDestroy();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14870, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14870, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // With four pages the radio group still has five children. Page 3 is Me and maps to
            // child 4, skipping the info radio; every other position maps straight to the child
            // with the same index.
            if(this.fragments.size() < 5 && position == 3) {
                ((RadioButton)this.radioGroup.getChildAt(position + 1)).setChecked(true);
            } else {
                ((RadioButton)this.radioGroup.getChildAt(position)).setChecked(true);
            }

            // Only page 0 gets a callback: the home fragment is fetched from the adapter and told
            // onPageHidden.
            if(position == 0) {
                ((HomePageFragment)this.pageAdapter.getItem(0)).onPageHidden();
            }

        }
    }

    private void requestLocationUpdate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14893, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14893, null, Void.TYPE);
        } else {
            // Needs both a created helper and GPS switched on; then the helper is asked to deliver
            // results to locationHandler.
            if(this.locationUtil != null && this.locationUtil.isGpsEnabled(this)) {
                this.locationUtil.startLocating(this.locationHandler, true);
            }

        }
    }

    private void openCamera() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14879, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14879, null, Void.TYPE);
        } else if(!FileUtil.isExternalStorageMounted(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Below API 24 a plain file URI is used, and from 24 on a FileProvider content URI.
            // Either builder returns null when the Pictures folder can't be created.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.photoUri = this.createImageFileUri(this.requestCode);
            } else {
                this.photoUri = this.createImageContentUri(this.requestCode);
            }

            // The URI goes in the "output" extra, which tells the camera app where to write the
            // image. The result comes back to onActivityResult under the same request code.
            intent.putExtra("output", this.photoUri);
            this.startActivityForResult(intent, this.requestCode);
        }

    }

}
