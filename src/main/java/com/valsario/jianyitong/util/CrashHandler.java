/*
 * Replaces the process-wide uncaught-exception handler so that a crash is recorded before the app
 * exits. init stores a Context and installs this handler in place of the previous one. On a crash,
 * uncaughtException calls handleException, which reads package and Build data into deviceInfo,
 * writes the stack trace to a file under /sdcard/JYT and deletes .txt files from the app's files
 * directory. The thread then sleeps three seconds and the process is killed. init must run before
 * any crash, because these steps use context without checking it.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Each method first asks PatchProxy whether changeQuickRedirect supplies a replacement for it;
     * if so, it returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CrashHandler";
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    // CrashHandler实例
    private static CrashHandler instance;

    public static final boolean ENABLED = true;

    private CrashHandler() {
    }

    private static final String VERSION_NAME_KEY = "versionName";
    private static final String VERSION_CODE_KEY = "versionCode";
    private static final String STACK_TRACE_KEY = "STACK_TRACE";
    private static final String FILE_SUFFIX = ".txt";

    /**
     * 使用Properties来保存设备的信息
     */
    private Properties deviceInfo = new Properties();

    /**
     * 保证只有一个CrashHandler实例
     */
    public static CrashHandler getInstance() {
        // Created lazily on the first call, with no locking; later calls return the same object.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Stays null until init; collectDeviceInfo, listCrashFiles and deleteCrashFiles all
     * dereference it.
     */
    private Context context;

    /**
     * 初始化方法
     *
     */
    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19742, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 19742, new Class[]{Context.class}, void.class);
            return;
        }

        // The previous default handler is read before this object replaces it, so it can still be
        // called for exceptions this class declines.
        this.context = context;
        // 获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 清除files目录下的.txt日志文件
     */
    public void clearCrashFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19745, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19745, null, void.class);
            return;
        }
        deleteCrashFiles(this.context);
    }

    private String[] listCrashFiles(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19747, new Class[]{Context.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 19747, new Class[]{Context.class}, String[].class);
        }
        File filesDir = context.getFilesDir();
        // File.list returns null if filesDir cannot be read; the filter keeps only names ending in
        // .txt.
        String[] fileList = filesDir.list(new FilenameFilter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean accept(File dir, String name) {
                if (PatchProxy.isSupport(new Object[]{dir, name}, this, changeQuickRedirect, false, 19752, new Class[]{File.class, String.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{dir, name}, this, changeQuickRedirect, false, 19752, new Class[]{File.class, String.class}, boolean.class);
                }

                return name.endsWith(FILE_SUFFIX);
            }
        });
        return fileList;
    }

    /**
     * 默认的未捕获异常处理函数，实现{@link Thread.UncaughtExceptionHandler#uncaughtException}
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (PatchProxy.isSupport(new Object[]{thread, ex}, this, changeQuickRedirect, false, 19743, new Class[]{Thread.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{thread, ex}, this, changeQuickRedirect, false, 19743, new Class[]{Thread.class, Throwable.class}, void.class);
            return;
        }

        // 关闭程序的界面
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // An interrupt during the three-second wait is logged, and the process is still
                // killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LogUtil.errorWithThrowable(TAG, "Error : ", e);
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /**
     * 自定义异常处理，收集设备信息并保存错误日志
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (PatchProxy.isSupport(new Object[]{ex}, this, changeQuickRedirect, false, 19744, new Class[]{Throwable.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ex}, this, changeQuickRedirect, false, 19744, new Class[]{Throwable.class}, boolean.class);
        }

        // A null throwable counts as handled, so the process is killed without any log being
        // written.
        if (ex == null) {
            return true;
        }

        ex.getLocalizedMessage();

        // 启动一个带Looper的线程
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19751, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19751, null, void.class);
                    return;
                }
                // The thread prepares a Looper and then blocks in Looper.loop, processing messages
                // for that thread until its Looper quits; this class posts nothing to it.
                Looper.prepare();
                Looper.loop();
            }
        }.start();

        // Device data is gathered first, then the log is written, then .txt files in the files
        // directory are removed; the log goes to /sdcard/JYT, so this deletion does not touch it.
        collectDeviceInfo(context);

        // 保存错误报告文件到本地
        writeCrashLog(ex);

        deleteCrashFiles(context);

        return true;
    }

    /**
     * 处理crash文件，这里仅作空实现。
     */
    private void handleCrashFile(File file) {

    }

    /**
     * 保存错误信息到文件中
     *
     * @return null
     */
    private String writeCrashLog(Throwable ex) {
        if (PatchProxy.isSupport(new Object[]{ex}, this, changeQuickRedirect, false, 19748, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ex}, this, changeQuickRedirect, false, 19748, new Class[]{Throwable.class}, String.class);
        }

        // Prints ex and then each cause in its chain into one buffer, so the file holds only
        // stack-trace text and deviceInfo is not included.
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        final String stackTrace = result.toString();
        printWriter.close();

        try {
            // ensureDirectory uses mkdir, so /sdcard must already exist; any I/O failure here is
            // printed, and the method still returns null.
            ensureDirectory("/sdcard/JYT/");

            // Names are the current time in milliseconds plus a fixed suffix, so 123456 gives
            // /sdcard/JYT/123456-JYTError.txt; each crash gets its own file unless two happen in
            // the same millisecond.
            String fileName = "/sdcard/JYT/" + System.currentTimeMillis() + "-JYTError.txt";

            FileWriter fileWriter = new FileWriter(fileName);

            try {
                fileWriter.flush();
                fileWriter.write(stackTrace);
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除files目录下所有的.txt文件
     *
     * @param context
     */
    private void deleteCrashFiles(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19746, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 19746, new Class[]{Context.class}, void.class);
            return;
        }

        // Names are sorted into a TreeSet, so files are visited in ascending name order; each is
        // passed to handleCrashFile and then deleted, and the result of delete is ignored.
        String[] fileList = listCrashFiles(context);
        if (fileList != null && fileList.length > 0) {
            Set<String> fileSet = new TreeSet<String>();
            fileSet.addAll(Arrays.asList(fileList));
            Iterator<String> iter = fileSet.iterator();
            while (iter.hasNext()) {
                File crashFile = new File(context.getFilesDir(), iter.next());
                handleCrashFile(crashFile);
                crashFile.delete();
            }
        }
    }

    public void collectDeviceInfo(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, this, changeQuickRedirect, false, 19749, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{ctx}, this, changeQuickRedirect, false, 19749, new Class[]{Context.class}, void.class);
            return;
        }

        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            // A missing versionName is stored as the text not set; versionCode is stored as an
            // Integer.
            if (pi != null) {
                deviceInfo.put(VERSION_NAME_KEY,
                        pi.versionName == null ? "not set" : pi.versionName);
                deviceInfo.put(VERSION_CODE_KEY, pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.errorWithThrowable(TAG, "Error while collect package info",
                    e);
        }
        // Every declared field of Build is read with get(null); a field whose read fails, or whose
        // null value Properties rejects, is logged and skipped without stopping the loop.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(),
                        field.get(null));
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogUtil.errorWithThrowable(TAG, "Error while collect crash info", e);
            }
        }
    }

    public static void ensureDirectory(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 19750, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{path}, null, changeQuickRedirect, true, 19750, new Class[]{String.class}, void.class);
            return;
        }

        File dir = new File(path);
        // Only the last directory in path is created, and the result of mkdir is ignored.
        if (!dir.exists()) {
            dir.mkdir();
        }
    }
}
