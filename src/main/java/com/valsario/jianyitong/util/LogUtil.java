/*
 * Writes Android Logcat messages at debug, error and info levels, each prefixed with the class,
 * method and line of the code that called the logger. Every public method builds its text the same
 * way: getCallerElement picks the caller's stack frame, formatElement turns it into
 * "class.method:line", and "-->" plus the message is appended before the matching Log call. All
 * output is gated by the shared static enabled flag. Every method, private helpers included, first
 * offers its call to the Robust PatchProxy and skips its own body when the call is dispatched
 * there.
 */
package com.valsario.jianyitong.util;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

/**
 * Log工具类，比Android自带的提供了更加丰富的信息输出。
 */
public class LogUtil {
    /**
     * A static boolean starts false, so every logging method writes nothing until this is set
     * true.
     */
    private static boolean enabled; //控制日志显示的全局开关
    private final static String defaultTag = ""; //默认的日志需要显示的标签
    /**
     * Filled by formatElement with class name, method name and line number, e.g.
     * "com.example.Foo.bar:42".
     */
    private static final String LOG_FORMAT = "%s.%s:%d";
    /**
     * Shared by every method's PatchProxy check, with each method passing its own integer (20001
     * to 20010) alongside it, so a new method needs an id not already used here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 输出日志信息使用Android提供的Log.d()方法
     * 本方法会关联调用日志的类与方法
     * 本方法自动在Logcat中标记输出日志的Tag为默认的""
     * @param message 需要输出的日志信息
     */
    public static void debug(String message) {
        // When PatchProxy reports support for this method's id, the arguments go to
        // accessDispatchVoid and the return keeps the local body from also logging.
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 20005, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, changeQuickRedirect, true, 20005, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            // The caller lookup runs directly inside this method so the frame depth stays fixed;
            // output looks like "com.example.Foo.bar:42-->hello" under the default tag.
            Log.d(defaultTag, formatElement(getCallerElement()) + "-->" + message);
        }
    }

    /**
     * 输出日志信息使用Android提供的Log.d()方法
     * 本方法会关联调用日志的类与方法
     * 本方法自定义Tag
     * @param tag 自定义的Tag
     * @param message 需要输出的日志信息
     */
    public static void debugTagged(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 20004, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, changeQuickRedirect, true, 20004, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            Log.d(tag, formatElement(getCallerElement()) + "-->" + message);
        }
    }

    /**
     * 输出日志信息使用Android提供的Log.d()方法
     * 本方法会关联调用日志的类与方法
     * 本方法在输出信息外还会输出相关的Throwable（异常）
     * 本方法自定义Tag
     * @param message 需要输出的日志信息
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20003, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20003, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            // Passing the throwable makes Log.d append its stack trace after the formatted
            // message.
            Log.d(tag, formatElement(getCallerElement()) + "-->" + message, throwable);
        }
    }

    /**
     * 输出错误信息使用Android提供的Log.e()方法
     * 本方法会关联调用日志的类与方法
     * 本方法自动在Logcat中标记输出错误信息的Tag为默认的""
     * @param message 需要输出的日志信息
     */
    public static void error(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 20008, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, changeQuickRedirect, true, 20008, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            Log.e(defaultTag, formatElement(getCallerElement()) + "-->" + message);
        }
    }

    /**
     * 输出错误信息使用Android提供的Log.e()方法
     * @param message 需要输出的日志信息
     * @param tag 自定义的Tag
     */
    public static void errorTagged(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 20007, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, changeQuickRedirect, true, 20007, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            Log.e(tag, formatElement(getCallerElement()) + "-->" + message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20006, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20006, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            Log.e(tag, formatElement(getCallerElement()) + "-->" + message, throwable);
        }
    }

    private static String formatElement(StackTraceElement element) {
        if (PatchProxy.isSupport(new Object[]{element}, null, changeQuickRedirect, true, 20002, new Class[]{StackTraceElement.class}, String.class)) {
            // For this non-void method the dispatched result is returned in place of the local
            // formatting.
            return (String) PatchProxy.accessDispatch(new Object[]{element}, null, changeQuickRedirect, true, 20002, new Class[]{StackTraceElement.class}, String.class);
        }
        // A negative line number from the frame (unknown or native) is printed as is, e.g.
        // "Foo.run:-2".
        return String.format(Locale.CHINA, LOG_FORMAT, element.getClassName(), element.getMethodName(), element.getLineNumber());
    }

    private static StackTraceElement getCallerElement() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20001, null, StackTraceElement.class)) {
            return (StackTraceElement) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20001, null, StackTraceElement.class);
        }
        // Index 4 is counted from the top of the stack: on Android the first two frames belong to
        // the stack walk itself, then getCallerElement, then the public logging method, leaving
        // the code that called it. Reaching getCallerElement through any extra helper shifts this
        // and reports the wrong frame.
        final int DEPTH = 4;
        // A stack with fewer than five frames would make this index throw
        // ArrayIndexOutOfBoundsException.
        return Thread.currentThread().getStackTrace()[DEPTH];
    }

    ///////////////////////////////////////////Info/////////////////////////////////////////////////

    public static void info(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, 20010, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, changeQuickRedirect, true, 20010, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            // Same format as the debug and error methods, written at info level through Log.i with
            // the caller's own tag.
            Log.i(tag, formatElement(getCallerElement()) + "-->" + message);
        }
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20009, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 20009, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        if (enabled) {
            Log.i(tag, formatElement(getCallerElement()) + "-->" + message, throwable);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, formatElement(getCallerElement()) + "-->" + message);
        }
    }
}
