package com.valsario.jianyitong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import backend.BackendServer;
import cn.org.bjca.signet.SignetPrefs;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.api.server.ServerManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the host has created MainApplication; this starts the backend stand-in on the data folder
 * named on the command line, points the app's server addresses at it, launches the manifest's launcher
 * activity and follows the app (each startActivity and startService in turn, idling the main looper and
 * waiting, bounded, for network replies) to the screen it settles on. Then it prints that screen's visible
 * view tree with its texts (and any dialog or toast), saves a screenshot and names the request log.
 * Not picked up by a plain `mvn test` (name doesn't end in Test); run it with
 *   mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.data=stubs/backend/sample
 *        [-Dlaunch.login=true] [-Dlaunch.activity=fully.qualified.Activity]
 *        [-Dlaunch.qualifiers=w360dp-h640dp-xhdpi] [-Dlaunch.out=target/launch.png]
 *        [-Dlaunch.settle=4] [-Dlaunch.timeout=60] (seconds)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private static final long STEP_MILLIS = 50;

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        Application app = RuntimeEnvironment.getApplication();

        File data = new File(System.getProperty("backend.data", "stubs/backend/sample"));
        if (!data.isDirectory()) throw new AssertionError("no data folder " + data.getAbsolutePath());
        BackendServer backend = new BackendServer(data);
        File requestLog = backend.getRequestLog();
        requestLog.delete();
        String base = backend.start(0);
        System.out.println("backend stand-in at " + base + " serving " + data.getAbsolutePath());
        try {
            pointAppAt(app, base.substring(0, base.length() - 1));
            if (Boolean.getBoolean("launch.login")) {
                BackendRule.storeLogin(backend.read("user/login.json"), backend.read("user/privileges.json"));
                System.out.println("stored login");
            }

            String name = System.getProperty("launch.activity");
            Intent intent;
            if (name != null && !name.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
            } else {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            }
            Activity activity = follow(app, intent, requestLog);
            View decor = activity.getWindow().getDecorView();
            System.out.println("settled on " + activity.getClass().getName());
            dump(decor, 0);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                System.out.println("dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), 1);
            }
            for (Toast toast : shadowOf(app).getShownToasts()) {
                System.out.println("toast");
                if (toast.getView() != null) dump(toast.getView(), 1);
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("latest toast text \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            screenshot(decor, new File(System.getProperty("launch.out", "target/launch.png")));
        } finally {
            backend.shutdown();
            System.out.println("request log " + requestLog.getAbsolutePath());
        }
    }

    /**
     * Every server address the code builds from, pointed at the stand-in (host: "http://127.0.0.1:PORT"):
     * the main server through ServerManager's saved address (the build is debuggable), which ApiUrls
     * reads when it loads; the other servers each under a folder of their own, set before the classes
     * that copy them (ApiEndpoints, MaterialWarehouseApi, BaseApiConfig, ContractorApi) load.
     */
    private static void pointAppAt(Context app, String host) {
        ServerManager.getInstance().saveIp(host);
        AppConfig.wisdomUrl = host + "/wisdom";
        AppConfig.materialsUrl = host + "/materials";
        AppConfig.laborUrl = host + "/labor";
        AppConfig.commercialOfferUrl = host + "/labor"; // one server with labour in the code
        AppConfig.webSocketJytUrl = "ws" + host.substring(4) + "/websocket/jyt";
        AppConfig.webSocketWisdomUrl = "ws" + host.substring(4) + "/websocket/wisdom";
        // The warehouse server written as a fixed IP: its paths kept, under warehouse/.
        ApiUrls.warehousingListUrl = ApiUrls.warehousingListUrl.replaceFirst("^\\w+://[^/]+", host + "/warehouse");
        ApiUrls.warehouseDetailUrl = ApiUrls.warehouseDetailUrl.replaceFirst("^\\w+://[^/]+", host + "/warehouse");
        ApiUrls.warehousingListAltUrl = ApiUrls.warehousingListAltUrl.replaceFirst("^\\w+://[^/]+", host + "/warehouse");
        // The signing SDK reads its server from its own preferences (SignetConfig.init).
        SignetPrefs.putString(app, "SERVICE_URL", host + "/MSSPServer/m/");
    }

    /**
     * Stores the data folder's logged-in user (its user/login.json reply, read into the app's model) the way
     * the app stores a login (ui/login/LoginSuccessCallback), so the app starts as it does after one.
     */
    /**
     * Launches the intent's activity and then each activity and service the app starts, in turn, until
     * nothing new has happened (no start, no request reaching the stand-in, no call in flight) for
     * launch.settle seconds, or launch.timeout seconds have passed. Returns the activity on top.
     */
    private static Activity follow(Application app, Intent intent, File requestLog) throws Exception {
        long settle = Long.getLong("launch.settle", 4) * 1000;
        long end = System.currentTimeMillis() + Long.getLong("launch.timeout", 60) * 1000;
        ActivityController<? extends Activity> top = null;
        long quietSince = System.currentTimeMillis();
        long logLength = -1;
        while (System.currentTimeMillis() < end) {
            if (intent != null) {
                System.out.println("startActivity " + intent.getComponent().getClassName());
                ActivityController<? extends Activity> next = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                if (top != null) top.pause();
                next.setup();
                if (top != null) {
                    top.stop();
                    if (top.get().isFinishing()) top.destroy();
                }
                top = next;
                quietSince = System.currentTimeMillis();
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("startService " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, 1);
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("startActivity " + intent + " (not in this app; not followed)");
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null) continue;
            if (requestLog.length() != logLength
                    || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                logLength = requestLog.length();
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince >= settle) break;
            // Real time passes for the worker threads; the main looper's clock keeps pace with it.
            Thread.sleep(STEP_MILLIS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        }
        if (top == null) throw new AssertionError("nothing launched");
        return top.get();
    }

    private static void screenshot(View decor, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x"
                + bitmap.getHeight() + ", " + out.length() + " bytes, "
                + distinctColors(bitmap) + " distinct colours");
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static int distinctColors(Bitmap b) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int y = 0; y < b.getHeight(); y += 2)
            for (int x = 0; x < b.getWidth(); x += 2) seen.add(b.getPixel(x, y));
        return seen.size();
    }
}
