/*
 * Turns a raw WebSocket text message into a callback on a SocketListener. dispatchMessage reads
 * the listener's generic type argument. For String it hands the text over untouched. Otherwise it
 * parses the JSON envelope, deserializes a success reply (code 1) with a Gson whose String adapter
 * maps JSON null to "", and sends everything else to dispatchError. dispatchError either shows a
 * dialog on the listener's activity for a set of known error codes or reports the failure through
 * onFailure. Each method first lets a loaded Robust patch take over the call through PatchProxy.
 */
package com.valsario.jianyitong.net.webSocket.response;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.net.okgo.NetErrorCodes;
import com.valsario.jianyitong.net.webSocket.listener.SocketListener;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.LoginDialogs;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class SocketResponseHandler {
    /**
     * Robust hook shared by the static methods; PatchProxy consults it at the start of each method
     * to decide whether patched code runs instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchMessage(SocketListener listener, String message) {
        // When PatchProxy reports a patch for this method, the patched version runs with the same
        // arguments and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{listener, message}, null, changeQuickRedirect, true, 2718, new Class[]{SocketListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener, message}, null, changeQuickRedirect, true, 2718, new Class[]{SocketListener.class, String.class}, Void.TYPE);
            return;
        }
        Log.i("OkGo:webSocketMessage", message);
        //目标类型是 String 时不解析，直接回调原始消息
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The type comes from the listener class's direct generic superclass, so the listener must
        // be a subclass that fixes the type argument, such as an anonymous subclass with a
        // concrete type. Otherwise the ParameterizedType cast throws before the try block and the
        // exception reaches the caller. Comparing toString() forms matches only the plain String
        // class, so a type such as List<String> still takes the JSON path.
        if (type.toString().equals(String.class.toString())) {
            // Both arguments are the same raw text, since nothing is parsed on this path.
            listener.onMessage(message, message);
        } else {
            try {
                // Anything thrown from here on ends in the single onFailure call in the catch
                // block. That includes JSON syntax errors, Gson mapping errors and exceptions from
                // the listener's own onMessage.
                JSONObject o = new JSONObject(message);
                Logger.json(o.toString());
                // A missing or non-numeric code becomes -1, so only an explicit 1 counts as
                // success. For example {"code":0,"errorMessage":"x"} goes to dispatchError with
                // message "x" and errorCode "", because optString yields an empty string for an
                // absent key.
                int code = o.optInt("code", -1);
                String errorCode = o.optString("errorCode");
                if (code == 1) {
                    // A new Gson is built for each success message with the String adapter
                    // factory, so String fields that arrive as JSON null are set to "" instead of
                    // null.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new StringTypeAdapterFactory()).create();
                    // The raw message, not the re-serialized JSONObject, is deserialized into the
                    // listener's type argument, and the result is passed along with the original
                    // text.
                    Object model = gson.fromJson(message, type);
                    listener.onMessage(message, model);
                } else {
                    dispatchError(listener, o.optString("errorMessage", ""), errorCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // No error code is available on this path, so the code and the third argument are
                // both null.
                listener.onFailure("解析数据失败", null, null);
            }
        }
    }


    //*************************对返回结果进行解析分发*************************//

    /**
     * 为 String 类型提供适配器，null 值解析为空字符串
     */
    public static class StringTypeAdapterFactory<T> implements TypeAdapterFactory {
        /**
         * Robust hook for this nested class, checked the same way as the outer one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (PatchProxy.isSupport(new Object[]{gson, type}, this, changeQuickRedirect, false, 2720, new Class[]{Gson.class, TypeToken.class}, TypeAdapter.class)) {
                return (TypeAdapter) PatchProxy.accessDispatch(new Object[]{gson, type}, this, changeQuickRedirect, false, 2720, new Class[]{Gson.class, TypeToken.class}, TypeAdapter.class);
            }
            // Returning null tells Gson that this factory does not handle the type, so every
            // non-String type keeps Gson's usual adapter.
            if (type.getRawType() != String.class) {
                return null; // this adapter only handles String values
            }
            // The unchecked cast holds because the raw type was just checked to be String.
            return (TypeAdapter<T>) new StringTypeAdapter();
        }
    }

    public static class StringTypeAdapter extends TypeAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object read(JsonReader reader) throws IOException {
            if (PatchProxy.isSupport(new Object[]{reader}, this, changeQuickRedirect, false, 2723, new Class[]{JsonReader.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{reader}, this, changeQuickRedirect, false, 2723, new Class[]{JsonReader.class}, Object.class);
            }
            // Delegates to readString, which turns JSON null into "".
            return readString(reader);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            if (PatchProxy.isSupport(new Object[]{writer, value}, this, changeQuickRedirect, false, 2724, new Class[]{JsonWriter.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{writer, value}, this, changeQuickRedirect, false, 2724, new Class[]{JsonWriter.class, Object.class}, Void.TYPE);
            } else {
                // Casts and forwards to the String overload. The factory hands this adapter out
                // only for String, so the values reaching it are Strings or null.
                write(writer, (String) value);
            }
        }

        public String readString(JsonReader in) throws IOException {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2721, new Class[]{JsonReader.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2721, new Class[]{JsonReader.class}, String.class);
            }
            // The null token must be consumed with nextNull; otherwise the reader stays on it and
            // the next read in the enclosing object fails.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text, so 42 becomes "42". A
            // boolean, object or array makes it throw IllegalStateException, which dispatchMessage
            // turns into onFailure.
            return in.nextString();
        }

        public void write(JsonWriter out, String value) throws IOException {
            if (PatchProxy.isSupport(new Object[]{out, value}, this, changeQuickRedirect, false, 2722, new Class[]{JsonWriter.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{out, value}, this, changeQuickRedirect, false, 2722, new Class[]{JsonWriter.class, String.class}, Void.TYPE);
                return;
            }
            // Unlike reading, writing does not map null to "": a null field is emitted as JSON
            // null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value);
        }
    }

    /**
     * Codes with a known handling open a dialog on the listener's activity and skip onFailure; all
     * other codes go to onFailure.
     */
    private static void dispatchError(SocketListener listener, String errorMessage, String errorCode) {
        if (PatchProxy.isSupport(new Object[]{listener, errorMessage, errorCode}, null, changeQuickRedirect, true, 2719, new Class[]{SocketListener.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listener, errorMessage, errorCode}, null, changeQuickRedirect, true, 2719, new Class[]{SocketListener.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // A null context drops the error silently: no dialog is shown and onFailure is not called.
        Context context = listener.getContext();
        if (context != null) {
            // Ignored codes only lose their message and still go through the routing below, so
            // onFailure can receive a null message with a non-null code.
            if (NetErrorCodes.IGNORED_ERROR_CODES.contains(errorCode)) {
                // 这些错误码不提示错误信息
                errorMessage = null;
            }
            // A missing errorCode key arrives here as "", not null, and falls through to the last
            // else of the inner chain.
            if (errorCode != null) {
                if (errorCode.equals("ABC003") || errorCode.equals("ABC001")) {
                    // The instanceof checks run in order and the first match wins, so an activity
                    // whose hierarchy includes more than one of these bases gets the earlier
                    // base's dialog. Each base class has its own method for this pair of codes.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showLoginExpiredDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showLoginAnotherDeviceDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showKickedOutDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showLoginExpiredDialog((Activity) context);
                    } else {
                        // A context of none of these types cannot show the dialog, so the listener
                        // gets the code through onFailure instead.
                        listener.onFailure(errorMessage, errorCode, null);
                    }
                } else if (errorCode.equals("ABC002")) {
                    // Same dispatch by activity type as above, with a different dialog for each
                    // base class.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showOtherDeviceLoginDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showOtherDeviceLoginDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showOfflineDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showLoggedInElsewhereDialog((Activity) context);
                    } else {
                        listener.onFailure(errorMessage, errorCode, null);
                    }
                } else if (errorCode.equals("COM002") || errorCode.equals("COM001")) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showAccountRemovedDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showRemovedFromCompanyDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showRemovedFromCompanyDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showRemovedFromCompanyDialog((Activity) context);
                    } else {
                        listener.onFailure(errorMessage, errorCode, null);
                    }
                } else if (errorCode.equals("PRI001")) {
                    // As in the branches above, a matching activity type shows a dialog and only
                    // an unmatched context reaches onFailure.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof JYTBaseActivity) {
                        ((JYTBaseActivity) context).showPermissionChangedDialog();
                    } else if (context instanceof BaseMvpActivity) {
                        LoginDialogs.showPermissionChangedDialog((Activity) context);
                    } else {
                        listener.onFailure(errorMessage, errorCode, null);
                    }
                } else if (errorCode.equals("ABC004")) {
                    // This code needs no activity type: LoginDialogs receives the plain Context,
                    // and onFailure is never called.
                    LoginDialogs.showCompanySwitchedDialog(context);
                } else {
                    // Unlisted codes, including the empty code from a reply without errorCode, are
                    // reported to the listener unchanged.
                    listener.onFailure(errorMessage, errorCode, null);
                }
            } else {
                // Reached only when a null code is passed in.
                listener.onFailure(errorMessage, errorCode, null);
            }
        }
    }

}
