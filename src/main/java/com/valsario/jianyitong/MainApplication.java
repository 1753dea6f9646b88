/*
 * Sets up the whole app process once at startup. onCreate stores the singleton, then starts crash
 * reporting, the local database and the map SDK, and calls initServices. initServices builds the
 * login state, networking, image loading, sharing, push, logging and OCR, and registers lifecycle
 * callbacks. Those callbacks keep the activities list that finishActivities, finishActivity and
 * exitApp work on. Every method first asks PatchProxy whether it has a redirect for that method;
 * if so, the call is dispatched there and the body below is skipped.
 */
package com.valsario.jianyitong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import cn.org.bjca.signet.sdk.SignetSDKInstance;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.patch.PatchUpdater;
import com.valsario.jianyitong.push.jpush.PushManager;
import com.valsario.jianyitong.util.ActivityStack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.MyCustomRefreshHeader;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class MainApplication extends MultiDexApplication {
    /**
     * PatchProxy reads this static field in each guarded method of the outer class. While it holds
     * no redirect, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate before any init step runs, so later calls such as initOcr's getInstance()
     * get the live Application.
     */
    private volatile static MainApplication instance;
    private LoginInfo loginInfo;
    /**
     * Holds every activity created since registration, in creation order. Entries are added in
     * onActivityCreated and removed in onActivityDestroyed or by the finish methods.
     */
    private List<Activity> activities = new ArrayList<>();
    private SignetSDKInstance signetSdkInstance;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public static RegionData helper;

    /**
     * Returns the object stored by onCreate. Only if it is called before onCreate has run does the
     * null branch build a separate instance with new.
     */
    public static MainApplication getInstance() {
        if (instance == null){
            instance = new MainApplication();
        }
        return instance;
    }

    /**
     * Each of the initOkGo variants calls this to get a fresh client, so the logging, timeout and
     * proxy settings are defined in this one place.
     */
    private OkHttpClient createOkHttpClient() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 365, null, OkHttpClient.class)) {
            return (OkHttpClient)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 365, null, OkHttpClient.class);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();


            //log相关---------------------这里用的OkHttp拦截器打印日志
            String tag = "OkGo";
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(tag);
            // BODY level logs the full request and response bodies under the "OkGo" tag, at
            // java.util.logging INFO level.
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLoggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(httpLoggingInterceptor);

            //超时时间设置，60秒
            builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
            // All three timeouts are 60000 ms, which is 60 seconds each for reading, writing and
            // connecting.
            builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
            builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

            // NO_PROXY makes the client connect directly and ignore any proxy configured on the
            // device.
            builder.proxy(Proxy.NO_PROXY);
            return builder.build();

        }
    }

    private void initServices() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 359, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 359, null, Void.TYPE);
        } else {
            // LoginInfo must exist before initOkGo and PushManager.init, because both read it
            // through getLoginInfo().
            loginInfo = new LoginInfo(this);
            ShareData.restoreAll(this);
            SigntureInfo.initContext(this);
            initOkGo();
            initImageLoader(this);
            // The callbacks are kept in a field and registered here. Activities created before
            // this line are never added to the activities list.
            this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks = this.createLifecycleCallbacks());
            initRefreshLayout();
            UMShareAPI.get(this);
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PushManager.init(this, getLoginInfo());
            // The anonymous adapter below overrides isLoggable to return false for every priority and tag.
            PrettyFormatStrategy setting = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7).tag("Logger").build();
            Logger.addLogAdapter(new AndroidLogAdapter(setting) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return false;
                }
            });
            initOcr();
        }

    }

    private void initOcr() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 373, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 373, null, Void.TYPE);
        } else {
            // The key pair is chosen by AppConfig.isReleaseBuild. Release builds get the first
            // pair and all other builds get the second.
            String ak = "";
            String sk = "";
            if (AppConfig.isReleaseBuild) {
                ak = "YOUR_OCR_API_KEY_1";
                sk = "YOUR_OCR_SECRET_KEY_1";
            } else {
                ak = "YOUR_OCR_API_KEY_2";
                sk = "YOUR_OCR_SECRET_KEY_2";
            }

            OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Reads the token string from the access token and discards it. A successful init
                // therefore changes nothing in this class.
                public void handleAccessToken(AccessToken accessToken) {

                    if (PatchProxy.isSupport(new Object[]{accessToken}, this, changeQuickRedirect, false, 379, new Class[]{AccessToken.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{accessToken}, this, changeQuickRedirect, false, 379, new Class[]{AccessToken.class}, Void.TYPE);
                    } else {
                        accessToken.getAccessToken();
                    }

                }

                @Override
                public void onResult(Object o) {

                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 381, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 381, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The listener is untyped, so the result arrives as an Object and is cast
                        // to AccessToken here.
                        handleAccessToken((AccessToken) o);
                    }

                }

                @Override
                public void onError(OCRError error) {

                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 380, new Class[]{OCRError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 380, new Class[]{OCRError.class}, Void.TYPE);
                    } else {
                        // A failed token request only prints the stack trace. Startup continues
                        // and no retry is made.
                        error.printStackTrace();
                    }

                }
            }, getInstance().getApplicationContext(), ak, sk);
        }

    }

    private void initCpuArch(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 372, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 372, new Class[]{Context.class}, Void.TYPE);
        } else {
            f.a.a.a.b(this);
            // If this check fails, the code only logs an error. Startup carries on either way.
            if (!nl.bravobit.ffmpeg.FFmpeg.getInstance(context).isSupported()) {
                Log.e("ZApplication", "Android cup arch not supported!");
            }
        }

    }

    private void initImageLoader(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 371, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 371, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Images use the default avatar drawable and RGB_565 decoding, which stores two bytes
            // per pixel instead of the four of ARGB_8888.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_user_avatar_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
            config.threadPriority(3);
            config.denyCacheImageMultipleSizesInMemory();
            config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
            // 52428800 equals 50 × 1024 × 1024.
            config.diskCacheSize(52428800);
            config.tasksProcessingOrder(QueueProcessingType.LIFO);
            config.writeDebugLogs();
            config.defaultDisplayImageOptions(options);
            // The finished configuration goes to the ImageLoader singleton. Image requests should
            // only be made after this has run.
            ImageLoader.getInstance().init(config.build());
        }
    }

    private void initOkGo() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 364, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 364, null, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            // The token is added as a global request parameter only when both the user info and
            // its token are non-null. On a first launch with no saved login, requests go out
            // without a token.
            if (getLoginInfo().getmUserInfo() != null && getLoginInfo().getmUserInfo().getToken() != null) {
                params.put("token", getLoginInfo().getmUserInfo().getToken());
            }
            OkGo okGo = OkGo.getInstance();
            // No cache, a cache time of -1 and zero retries are set only here. The other initOkGo
            // variants change only the common parameters and the client.
            okGo.init(this)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L)//全局缓存模式和超时时间
                    .setRetryCount(0)//全局超时重试次数
                    .addCommonParams(params);//设置全局公共参数
            okGo.setOkHttpClient(this.createOkHttpClient());
        }

    }


    /**
     * Called with a token the caller already has. It adds the token as a common parameter even
     * when it is null, then installs a newly built client.
     */
    public void initOkGoWithToken(String token) {

        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, 363, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{token}, this, changeQuickRedirect, false, 363, new Class[]{String.class}, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            params.put("token", token);
            OkGo okGo = OkGo.getInstance();
            okGo.init(this)
                    .addCommonParams(params);
            okGo.setOkHttpClient(this.createOkHttpClient());
        }

    }

    /**
     * Takes the token from the stored user info. getmUserInfo() must be non-null, because unlike
     * initOkGo this method does not check it.
     */
    public void initOkGoWithUserInfo() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 361, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 361, null, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            params.put("token", getLoginInfo().getmUserInfo().getToken());
            // The token is written to the log under the "token" tag.
            LogUtil.errorTagged("token", getLoginInfo().getmUserInfo().getToken());
            OkGo okGo = OkGo.getInstance();
            okGo.init(this)
                    .addCommonParams(params);
            okGo.setOkHttpClient(this.createOkHttpClient());
        }

    }

    /**
     * Adds an empty parameter set and installs a new client. It adds no token of its own.
     */
    public void initOkGoWithoutToken() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 362, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 362, null, Void.TYPE);
        } else {
            HttpParams params = new HttpParams();
            OkGo okGo = OkGo.getInstance();
            okGo.init(this)
                    .addCommonParams(params);
            okGo.setOkHttpClient(this.createOkHttpClient());
        }

    }

    /**
     * Creates the Signet SDK instance on the first call and returns the cached field on later
     * calls.
     */
    public SignetSDKInstance getSignetSdkInstance() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 367, null, SignetSDKInstance.class)) {
            return (SignetSDKInstance) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 367, null, SignetSDKInstance.class);
        } else {
            if (signetSdkInstance == null) {
                initSignetSdk();
            }
            return signetSdkInstance;
        }

    }

    private void initSignetSdk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 366, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 366, null, Void.TYPE);
        } else {
            // The app id is chosen by the same release flag used for the OCR keys.
            if (AppConfig.isReleaseBuild) {
                signetSdkInstance = SignetSDKInstance.getInstance("YOUR_SIGNET_APP_ID_1");
            } else {
                signetSdkInstance = SignetSDKInstance.getInstance("YOUR_SIGNET_APP_ID_2");
            }
        }
    }

    /**
     * 关闭所有打开过的activity
     */
    public void finishActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 368, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 368, null, Void.TYPE);
        } else {
            // i never changes. Each pass finishes the activity at index 0 and removes it, so the
            // loop ends only when the list is empty. With three entries it runs three times.
            int i = 0;
            while(i < this.activities.size()) {
                (this.activities.get(i)).finish();
                // The entry is removed right away. When the destroy callback fires later, contains
                // is false and nothing is removed twice.
                this.activities.remove(i);
            }

        }
    }

    /**
     * 应用程序彻底退出
     */
    public void exitApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 369, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 369, null, Void.TYPE);
        } else {
            // Finishes every tracked activity, then empties the list before System.exit(0) ends
            // the process.
            for (Activity activity : this.activities) {
                activity.finish();
            }

            this.activities.clear();
            System.exit(0);
        }
    }

    /**
     * 关闭指定的activity
     */
    public void finishActivity(Class<?> cls) {

        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, 370, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cls}, this, changeQuickRedirect, false, 370, new Class[]{Class.class}, Void.TYPE);
        } else {
            for (Activity activity : this.activities) {
                // Only the first activity of exactly that class that is not already finishing gets
                // closed. Subclasses do not match, because equals compares the exact class.
                if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                    activity.finish();
                    this.activities.remove(activity);
                    // The break stops the for-each right after the removal. Going on to the next
                    // element would make the list's iterator throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }

    }

    @Override
    public void onCreate() {


        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 358, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 358, null, Void.TYPE);
        } else {
            // super.onCreate must run first. The instance is then stored before any step that
            // calls getInstance().
            super.onCreate();
            instance = this;
            // Crash reporting starts before the other SDKs, so failures in the init steps below
            // can be reported.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            initCpuArch(this);
            Log.e("MainApplication", "onCreate");
            LitePal.initialize(this);
            SDKInitializer.initialize(this);
            // The map SDK is set to the BD09LL coordinate type, so coordinates exchanged with it
            // use that system.
            SDKInitializer.setCoordType(CoordType.BD09LL);
            initServices();
            Log.e("MainApplication", CommonUtils.isDebuggable(this) + "");
            // Only non-debuggable builds check for a patch at startup, passing true. Resumes pass
            // false, as seen in onActivityResumed.
            if (!CommonUtils.isDebuggable(this)) {
                Log.e("MainApplication", "RobustHelper");
                PatchUpdater.getInstance().updatePatch(true);
            }
        }

    }

    public LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    private Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 376, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 376, new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                } else {
                    // Each created activity goes into this class's list and into ActivityStack.
                    // onActivityDestroyed removes it from both.
                    MainApplication.this.activities.add(activity);
                    ActivityStack.getInstance().addActivity(activity);
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 377, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 377, new Class[]{Activity.class}, Void.TYPE);
                } else if (!CommonUtils.isDebuggable(MainApplication.this)) {
                    Log.e("MainApplication", "RobustHelper");
                    PatchUpdater.getInstance().updatePatch(false);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 378, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 378, new Class[]{Activity.class}, Void.TYPE);
                } else {
                    // Runs for every destroyed activity. This includes ones already removed by
                    // finishActivities or finishActivity, which the contains check then skips.
                    ActivityStack.getInstance().removeActivityFromStack(activity);
                    if (MainApplication.this.activities.contains(activity)) {
                        MainApplication.this.activities.remove(activity);
                    }
                }

            }
        };
    }

    private void initRefreshLayout() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 360, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 360, null, Void.TYPE);
        } else {
            // Sets the default header for every SmartRefreshLayout created afterwards, so this
            // must run before any such layout is inflated.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @NonNull
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {

                    if (PatchProxy.isSupport(new Object[]{context, layout}, this, changeQuickRedirect, false, 374, new Class[]{Context.class, RefreshLayout.class}, RefreshHeader.class)) {
                        return (RefreshHeader) PatchProxy.accessDispatch(new Object[]{context, layout}, this, changeQuickRedirect, false, 374, new Class[]{Context.class, RefreshLayout.class}, RefreshHeader.class);
                    } else {
                        // Before the custom header is returned, the layout's primary colors are
                        // set to the gray_6 resource.
                        layout.setPrimaryColors(context.getResources().getColor(R.color.gray_6));
                        return new MyCustomRefreshHeader(context);

                    }

                }
            });
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                    if (PatchProxy.isSupport(new Object[]{context, layout}, this, changeQuickRedirect, false, 375, new Class[]{Context.class, RefreshLayout.class}, RefreshFooter.class)) {
                        return (RefreshFooter) PatchProxy.accessDispatch(new Object[]{context, layout}, this, changeQuickRedirect, false, 375, new Class[]{Context.class, RefreshLayout.class}, RefreshFooter.class);
                    } else {
                        // Every SmartRefreshLayout gets a new ClassicsFooter, configured with
                        // setTextSizeTitle(20.0F).
                        return new ClassicsFooter(context).setTextSizeTitle(20.0F);
                    }

                }
            });
        }

    }
}
