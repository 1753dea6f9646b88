/*
 * Static helpers for the app's own package: read a channel name from a marker entry inside the
 * installed APK, start the system install or uninstall screen, and check whether a package is
 * installed.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {

    public static String getApkChannel(Context context, final String Prefix) {
        String defaultChannel = "";
        String host_apk = context.getApplicationInfo().sourceDir; // 这里面的路径是apk在本地硬盘上的位置
        String key_start = "META-INF/" + Prefix;// 渠道标志

        ZipFile zip_file = null;
        try {
            zip_file = new ZipFile(host_apk);
            Enumeration<?> entries = zip_file.entries();
            String entryName = "";
            // Zip entries are scanned in archive order, and the first name starting with META-INF/
            // plus the prefix wins.
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.getName().startsWith(key_start)) {
                    entryName = entry.getName();
                    break;
                }
            }
            // With Prefix "ch_" and entry "META-INF/ch_abc", split gives two parts and the result
            // is "abc"; with no match, or an entry ending at the prefix, split yields one part and
            // "" is returned. Prefix is used as a regular expression here.
            String[] parts = entryName.split(Prefix);
            if (parts != null && parts.length >= 2) {
                defaultChannel = entryName.substring(key_start.length());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zip_file != null) {
                    zip_file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return defaultChannel;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks only for basic package info; the names are copied into a list and searched
        // linearly.
        List<PackageInfo> packageBeanList = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (packageBeanList != null) {
            for (int i = 0; i < packageBeanList.size(); i++) {
                String pn = packageBeanList.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }


    public static void uninstallPackage(Context context, String packages) {
        //这里需要apk的安装包名
        Uri packageURI = Uri.parse("package:" + packages);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(intent);
    }

}
