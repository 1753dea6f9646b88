/*
 * Holds build-wide settings as mutable static fields: a release flag and one base URL per backend,
 * each copied from the matching release entry of ServerEnvironment.
 */
package com.valsario.jianyitong.api.config;

import com.valsario.jianyitong.api.server.ServerEnvironment;

public class AppConfig {
    // === Security Configuration ===
    public static String signingKey = "YOUR_SIGNING_KEY";
    // === Server Configuration ===
    public static boolean isReleaseBuild = true;
    /**
     * Copied regardless of isReleaseBuild; ApiEndpoints reads this once during its own
     * initialization.
     */
    public static String wisdomUrl = ServerEnvironment.WISDOM_RELEASE.serverUrl;

    public static String materialsUrl = ServerEnvironment.MATERIALS_RELEASE.serverUrl;

    public static String laborUrl = ServerEnvironment.LABOR_RELEASE.serverUrl;

    public static String commercialOfferUrl = ServerEnvironment.COMMERCIAL_OFFER_RELEASE.serverUrl;

    public static String webSocketJytUrl = ServerEnvironment.WEB_SOCKET_JYT_RELEASE.serverUrl;

    public static String webSocketWisdomUrl = ServerEnvironment.WEB_SOCKET_WISDOM_RELEASE.serverUrl;
}
