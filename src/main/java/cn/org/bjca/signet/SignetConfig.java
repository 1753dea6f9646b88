package cn.org.bjca.signet;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's server settings (SERVICE_URL: the signing server's address), read by init from the
 * SDK's preferences on this device.
 */
public final class SignetConfig {

    private static final Map<String, String> configInfo = new HashMap<>();

    private SignetConfig() {
    }

    public static void init(Context context) {
        configInfo.put("SERVICE_URL", SignetPrefs.getString(context, "SERVICE_URL"));
    }

    public static String getSignetConfigInfo(String key) {
        String value = configInfo.get(key);
        return value == null ? "" : value;
    }
}
