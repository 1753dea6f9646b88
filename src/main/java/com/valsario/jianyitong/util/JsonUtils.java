/*
 * Wraps one shared Gson instance to turn objects into JSON text and to turn JSON text back into a
 * class instance, a list, a map or a list of maps. The instance is built once in the static
 * initializer, so every static method uses the same one after the class loads. parseJsonArray
 * instead walks the array one element at a time with its own Gson and converts each element to the
 * given class. Each method first yields to a Robust patch if one is installed.
 */
package com.valsario.jianyitong.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 *@description 用于解析的相关操作
 */
public class JsonUtils {
    static public ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the static block below and never reassigned in this class.
     */
    private static Gson gson=null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtils() {
    }

    /**
     * Serialises obj with the shared Gson; for a null argument Gson writes the literal text null.
     */
    public static String toJson(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, 19934, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, 19934, new Class[]{Object.class}, String.class);
        } else if (gson != null) {
            return gson.toJson(obj);
        } else {
            return null;
        }
    }

    /**
     * Parses str into one instance of type; Gson returns null for null input and throws
     * JsonSyntaxException on malformed text.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{json, type}, null, changeQuickRedirect, true, 19935, new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, type}, null, changeQuickRedirect, true, 19935, new Class[]{String.class, Class.class}, Object.class);
        } else if (gson != null) {
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    /**
     * Deserialises a JSON array by reading its elements and converting each one to clazz.
     */
    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{json, clazz}, null, changeQuickRedirect, true, 19936, new Class[]{String.class, Class.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json, clazz}, null, changeQuickRedirect, true, 19936, new Class[]{String.class, Class.class}, List.class);
        } else if (gson != null) {
            List<JsonElement> elements = gson.fromJson(json, new TypeToken<List<JsonElement>>() {
            }.getType());
            if (elements == null) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement element : elements) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * Parses a JSON array of objects, turning each object into a map keyed by its field names; for
     * example, [{"a":1}] gives a list holding one map with the key a.
     */
    public static <T> List<Map<String, T>> fromJsonToListOfMaps(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 19938, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 19938, new Class[]{String.class}, List.class);
        } else if (gson != null) {
            return (List) gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * Parses a top-level JSON object into a map keyed by its field names; Gson throws if the top
     * level is an array or a primitive.
     */
    public static <T> Map<String, T> fromJsonToMap(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 19939, new Class[]{String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 19939, new Class[]{String.class}, Map.class);
        } else if (gson != null) {
            return (Map) gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * Requires json to be an array, because getAsJsonArray throws IllegalStateException otherwise.
     * Each element is converted on its own to t, so [{...},{...}] gives a two-item list in array
     * order and [] gives an empty list.
     */
    public static <T> List<T> parseJsonArray(String json, Class<T> t) {
        if (PatchProxy.isSupport(new Object[]{json, t}, null, changeQuickRedirect, true, 19937, new Class[]{String.class, Class.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json, t}, null, changeQuickRedirect, true, 19937, new Class[]{String.class, Class.class}, List.class);
        }
        // This local gson shadows the shared static field.
        Gson gson = new Gson();
        List<T> mGsonList = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            mGsonList.add(gson.fromJson(element, t));
        }
        return mGsonList;
    }
}
