package com.valsario.jianyitong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.api.server.ServerManager;
import com.valsario.jianyitong.common.LoginInfo;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;

// The backend stand-in serving a temp folder that the test fills, with the app pointed at it the way a
// debuggable build is: the saved server address (ServerManager) and AppConfig's other base URLs.
public class BackendRule extends TemporaryFolder {
    // ApiUrls copies the saved address once, when it loads, so every test of a run serves on one port.
    private static int port;
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        super.before();
        // ButterKnife takes no click until the main looper runs the re-enable that a click posts; a test
        // that ended before then would swallow the next test's first click.
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // androidx FileProvider caches the folders it resolved for an earlier test; each test has new ones.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        server = new BackendServer(getRoot());
        String host = server.start(port).replaceAll("/$", "");
        ServerManager.getInstance().saveIp(host);
        AppConfig.wisdomUrl = AppConfig.materialsUrl = AppConfig.laborUrl = AppConfig.commercialOfferUrl = host;
        AppConfig.webSocketJytUrl = AppConfig.webSocketWisdomUrl = host.replace("http:", "ws:");
        if (!ApiUrls.hostUrl.equals(host)) throw new AssertionError("ApiUrls loaded before the address was saved");
    }

    @Override
    protected void after() {
        // A request still in flight would fail at shutdown and deliver its error into the next test.
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.after();
    }

    /** Writes a reply (or any file) at the request path, e.g. reply("user/login.json", "{...}"). */
    public void reply(String path, String content) throws Exception {
        File file = new File(getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Every request the backend has got so far, one a line. */
    public String requests() {
        try {
            File log = server.getRequestLog();
            return log.isFile() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Stores a login with the company privileges that it saves first (PrivilegeLoader), from a reply of
     *  user/privileges ({"code":1,"data":[...]}): a start then finds them as a restart after a login does. */
    public static void storeLogin(String loginReply, String privilegesReply) {
        java.util.List<String> privileges = new Gson().fromJson(privilegesReply, CheckUserPrivilegesBean.class).getData();
        ShareData.saveCompanyPrivilege(MainApplication.getInstance(), privileges);
        PermissionManager.setCompanyPermissions(privileges);
        storeLogin(loginReply);
    }

    /** Stores a login as NewLoginActivity does, from a reply of user/login ({"code":1,"user":{...}}). */
    public static void storeLogin(String loginReply) {
        MainApplication application = MainApplication.getInstance();
        UserInfoResult result = new Gson().fromJson(loginReply, UserInfoResult.class);
        ShareData.putString(application, "phone", result.getUser().getMobile());
        ShareData.putString(application, "token", result.getUser().getToken());
        ShareData.saveUser(application, result.getUser());
        LoginInfo loginInfo = application.getLoginInfo();
        loginInfo.setmUserInfo(result.getUser());
        loginInfo.setAdmin(result.getUser().isIfAdministrationOfLSZ());
        loginInfo.save();
        application.initOkGoWithUserInfo();
        ShareData.savePushEnabled(application, true);
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive from OkGo's worker threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
