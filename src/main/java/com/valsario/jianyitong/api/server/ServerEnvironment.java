/*
 * Names each server target, pairing a display label with a base URL. ServerEnvironmentList offers
 * the first ten for switching, AppConfig copies the release business entries, and ServerManager
 * falls back to RELEASE_URL or TEST_URL.
 */
package com.valsario.jianyitong.api.server;

import com.meituan.robust.ChangeQuickRedirect;

public enum ServerEnvironment {
    // 主环境服务器
    RELEASE_URL("正式-服务器", "http://api.siteapp.example"),
    TEST_URL("测试-服务器", "http://api.siteapp-test.example"),
    HSK_URL("花生壳-服务器", "http://dev-tunnel.example/app"),
    XZR_URL("张三-服务器", "http://192.168.3.225"),
    LCY_URL("李四-服务器", "http://192.168.3.164:80"),
    HDM_URL("王五-服务器", "http://192.168.3.104:8080"),
    CHC_URL("赵六-服务器","http://192.168.3.79:80"),
    SF_URL("孙七-服务器","http://192.168.3.113:8080"),
    XJ_URL("周八-服务器","http://192.168.3.239:8080"),
    WYE_URL("吴九-服务器","http://192.168.3.143:8080"),
    // 各个业务线环境
    WISDOM_TEST("智慧工地-测试服", "http://zhgdapi.siteapp-test.example"),
    WISDOM_RELEASE("智慧工地-正式服", "http://zhgdapi.siteapp.example"),
    MATERIALS_TEST("物资管理-测试服", "http://materialapi.siteapp-test.example"),
    MATERIALS_RELEASE("物资管理-正式服", "http://materialapi.siteapp.example"),
    LABOR_TEST("劳务系统-测试服", "http://laborapi.siteapp-test.example"),
    LABOR_RELEASE("劳务系统-正式服", "http://laborapi.siteapp.example"),
    COMMERCIAL_OFFER_TEST("商务报价-测试服", "http://laborapi.siteapp-test.example"),
    COMMERCIAL_OFFER_RELEASE("商务报价-正式服", "http://laborapi.siteapp.example"),
    // 各业务线的WebSocket
    WEB_SOCKET_JYT_TEST("WebSocket-主平台测试服", "ws://echo.websocket.org"),
    WEB_SOCKET_JYT_RELEASE("WebSocket-主平台正式服", "ws://echo.websocket.org"),
    WEB_SOCKET_WISDOM_TEST("WebSocket-智慧工地测试服", "ws://echo.websocket.org"),
    WEB_SOCKET_WISDOM_RELEASE("WebSocket-智慧工地正式服", "ws://echo.websocket.org");
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Label that ServerManager.getUrlByName matches with equals, so two listed entries sharing a
     * label would leave the later one unreachable by name.
     */
    public String displayName;
    /**
     * Base address without a trailing slash. The field is public and non-final, so assigning it
     * changes what later readers see, but AppConfig fields already copied from it keep the old
     * string.
     */
    public String serverUrl;

    ServerEnvironment(String displayName, String serverUrl) {
        this.displayName = displayName;
        this.serverUrl = serverUrl;
    }
}
