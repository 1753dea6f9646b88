package cn.org.bjca.signet.helper.utils;

import com.google.gson.Gson;

/**
 * JSON conversion of the SDK's requests, replies and stored values.
 */
public final class JsonUtils {

    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
