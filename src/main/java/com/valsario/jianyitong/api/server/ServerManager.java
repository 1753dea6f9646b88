/*
 * Decides which base server address the app talks to and keeps a user-chosen address across runs
 * in ShareData under the key save_Ip. A single lazily created instance serves all callers, and
 * getBaseUrl prefers the saved address only when isCustomServerEnabled is true; otherwise
 * AppConfig.isReleaseBuild picks RELEASE_URL or TEST_URL. A display name from getEnvironmentNames
 * can be turned into a URL with getUrlByName and stored with saveIp.
 */
package com.valsario.jianyitong.api.server;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

public class ServerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 单例实例
    private static volatile ServerManager instance;

    // 私有构造函数
    private ServerManager() {}

    // 获取单例实例
    public static synchronized ServerManager getInstance() {
        // getInstance is synchronized, so concurrent first calls create only one instance; the
        // private constructor keeps other code from making more.
        if (instance == null) {
            instance = new ServerManager();
        }
        return instance;
    }
    // 获取上次保存的IP
    private String getSavedIp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2693, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2693, null, String.class);
        }
        // Reads the same key saveIp writes, through the application context of MainApplication.
        return ShareData.getString(MainApplication.getInstance().getApplicationContext(), "save_Ip");
    }

    public boolean isCustomServerEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2694, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2694, null, Boolean.TYPE)).booleanValue();
        }
        // Custom servers follow CommonUtils.isDebuggable for the application context, so a saved
        // address is ignored whenever that returns false.
        return CommonUtils.isDebuggable(MainApplication.getInstance().getApplicationContext());
    }

    // 保存服务器地址
    public void saveIp(String ips) {
        if (PatchProxy.isSupport(new Object[]{ips}, this, changeQuickRedirect, false, 2692, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ips}, this, changeQuickRedirect, false, 2692, new Class[]{String.class}, Void.TYPE);
        } else {
            // Stored as given, without checks; getBaseUrl later returns exactly this string, and
            // saving a value StringUtil.isEmpty treats as empty makes getBaseUrl fall back to the
            // built-in servers.
            ShareData.putString(MainApplication.getInstance().getApplicationContext(), "save_Ip", ips);
        }
    }

    // 获取所有环境
    public List<ServerEnvironment> getEnvironments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2695, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2695, null, List.class);
        }
        return ServerEnvironmentList.getDefaultServers();
    }

    // 获取所有环境的名称
    public List<String> getEnvironmentNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2696, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2696, null, List.class);
        }
        // Built in the same order as getEnvironments, so index i in both lists refers to the same
        // server.
        List<String> names = new ArrayList<>();
        for (ServerEnvironment env : ServerEnvironmentList.getDefaultServers()) {
            names.add(env.displayName);
        }
        return names;
    }

    // 根据名称获取URL
    public String getUrlByName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 2697, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 2697, new Class[]{String.class}, String.class);
        }
        for (ServerEnvironment env : ServerEnvironmentList.getDefaultServers()) {
            // Calling equals on name means a null name throws NullPointerException; the first
            // entry whose label matches wins, e.g. passing the label of TEST_URL returns its URL.
            if (name.equals(env.displayName)) {
                return env.serverUrl;
            }
        }
        // An unknown name yields an empty string rather than null.
        return "";
    }

    // 获取baseUrl
    public String getBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2698, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2698, null, String.class);
        }
        String baseUrl = this.getSavedIp();
        // A saved address is used only while custom servers are enabled and it is non-empty;
        // otherwise the release flag decides.
        if (isCustomServerEnabled() && !StringUtil.isEmpty(baseUrl)) {
            return baseUrl;
        } else {
            // 使用环境切换器中的服务器
            return com.valsario.jianyitong.api.config.AppConfig.isReleaseBuild ?
                    ServerEnvironment.RELEASE_URL.serverUrl :
                    ServerEnvironment.TEST_URL.serverUrl;
        }
    }
}
