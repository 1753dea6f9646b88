/*
 * Wraps Android runtime permission requests for an Activity or Fragment and reports the outcome to
 * a PermissionCallback's onGranted or onDenied. requestPermissions registers the callback in the
 * shared pendingRequests map under its request code. It then either reports a result at once (no
 * permissions, all already granted, or below API 23) or asks the platform for the still-denied
 * permissions, first showing a rationale dialog when one is due. The host must pass its permission
 * result to onPermissionsResult, which finds the pending callback, decides granted or denied, and
 * removes the entry. Every method first offers its call to PatchProxy and returns the dispatched
 * value when that reports support.
 */
package com.valsario.jianyitong.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation only affects API-level checks at build time; at run time the isAboveMarshmallow
 * checks below choose the version-specific paths.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionUtil {

    /**
     * Besides naming the class, this string object is the lock that createCallback and
     * onPermissionsResult hold while reading and writing pendingRequests.
     */
    private final static String TAG = "PermisstionUtil";

    /**
     * 申请权限的最大枚举 日历 相机 联系人、 定位 、 录音、 打电话、  传感器、 短信、 存储
     */
    public static String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    public static String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA};

    public static String[] CONTACTS_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS};

    public static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String[] AUDIO_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO};

    public static String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};

    public static String[] SENSOR_PERMISSIONS = new String[]{
            Manifest.permission.BODY_SENSORS};

    public static String[] SMS_PERMISSIONS = new String[]{
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS};

    public static String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Callbacks awaiting a result, keyed by String.valueOf(requestCode). Registering a second
     * request with the same code replaces the first, and only onPermissionsResult removes an
     * entry.
     */
    private static HashMap<String, Object> pendingRequests = new HashMap<>();

    /**
     * 校验权限
     */
    public static int[] checkPermissions(Context context, String[] permissions) {
        // When PatchProxy.isSupport reports a replacement for this method, the arguments go to
        // PatchProxy.accessDispatch and its value is returned instead of running the body; every
        // method in this class starts with the same check.
        if (PatchProxy.isSupport(new Object[]{context, permissions}, null, changeQuickRedirect, true, 20036, new Class[]{Context.class, String[].class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{context, permissions}, null, changeQuickRedirect, true, 20036, new Class[]{Context.class, String[].class}, int[].class);
        }
        // Returns one state per permission in input order, not a filtered list.
        return checkPermissionStates(context, permissions);
    }

    /**
     * 分发结果
     */
    public static void dispatchResult(Context context, final PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 20037, new Class[]{Context.class, PermissionCallback.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, callback}, null, changeQuickRedirect, true, 20037, new Class[]{Context.class, PermissionCallback.class}, void.class);
            return;
        }
        // Lets the rationale dialog's cancel button report the stored results without making a new
        // platform request.
        deliverResult(context, callback);
    }

    /**
     * 分发请求
     */
    public static void dispatchRequest(final Context context, final PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 20038, new Class[]{Context.class, PermissionCallback.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, callback}, null, changeQuickRedirect, true, 20038, new Class[]{Context.class, PermissionCallback.class}, void.class);
            return;
        }
        // Used by the dialog's confirm button, so only callback.requestedPermissions are
        // requested.
        requestPermissionsDirectly(context, callback);
    }

    private static int checkPermission(Context context, String permission) {
        if (PatchProxy.isSupport(new Object[]{context, permission}, null, changeQuickRedirect, true, 20033, new Class[]{Context.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, permission}, null, changeQuickRedirect, true, 20033, new Class[]{Context.class, String.class}, Integer.TYPE)).intValue();
        }
        // Checks against this process's own pid and uid, so the answer is PERMISSION_GRANTED or
        // PERMISSION_DENIED for the running app.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    // 判断系统版本是否不低于6.0
    private static boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Keeps input order and drops granted entries: for {CAMERA, RECORD_AUDIO} with only CAMERA
     * granted the result is {RECORD_AUDIO}. An all-granted input yields an empty array, which
     * requestPermissions uses to skip the platform request.
     */
    private static String[] getDeniedPermissions(Context context, String[] requestPermissions) {
        if (PatchProxy.isSupport(new Object[]{context, requestPermissions}, null, changeQuickRedirect, true, 20027, new Class[]{Context.class, String[].class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{context, requestPermissions}, null, changeQuickRedirect, true, 20027, new Class[]{Context.class, String[].class}, String[].class);
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (String p : requestPermissions) {
            if (PackageManager.PERMISSION_GRANTED != checkPermission(context, p)) {
                deniedPermissions.add(p);
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * Builds a parallel array where resultStates[i] is the state of permissions[i], the shape
     * onRequestPermissionsResult expects next to the permissions array.
     */
    private static int[] checkPermissionStates(Context context, String[] permissions) {
        if (PatchProxy.isSupport(new Object[]{context, permissions}, null, changeQuickRedirect, true, 20028, new Class[]{Context.class, String[].class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{context, permissions}, null, changeQuickRedirect, true, 20028, new Class[]{Context.class, String[].class}, int[].class);
        }
        int[] resultStates = new int[permissions.length];
        for (int i = 0, len = resultStates.length; i < len; i++) {
            resultStates[i] = checkPermission(context, permissions[i]);
        }
        return resultStates;
    }

    /**
     * Collects the permissions for which shouldShowRequestPermissionRationale returns true on the
     * Activity or Fragment, in input order.
     */
    private static String[] getRationalePermissions(Context context, String[] requestPermissions) {
        if (PatchProxy.isSupport(new Object[]{context, requestPermissions}, null, changeQuickRedirect, true, 20029, new Class[]{Context.class, String[].class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{context, requestPermissions}, null, changeQuickRedirect, true, 20029, new Class[]{Context.class, String[].class}, String[].class);
        }
        List<String> rationalePermissions = new ArrayList<>();
        for (String p : requestPermissions) {
            if (context instanceof Activity) {
                if (((Activity) context).shouldShowRequestPermissionRationale(p)) {
                    rationalePermissions.add(p);
                }
            } else if ((Object) context instanceof Fragment) {
                if (((Fragment) (Object) context).shouldShowRequestPermissionRationale(p)) {
                    rationalePermissions.add(p);
                }
            } else {
                // Any other context throws, but only once the loop reaches a permission, so an
                // empty input returns an empty array without checking the context type.
                throw new IllegalArgumentException("context 只能是Activity或Fragment");
            }
        }
        return rationalePermissions.toArray(new String[rationalePermissions.size()]);
    }

    /**
     * Registers and returns the object that carries this request's state. A null callback is
     * replaced by one whose onGranted and onDenied do nothing, so the flow still runs and can be
     * looked up by code.
     */
    private static PermissionCallback createCallback(PermissionCallback callback, String[] permissions, int requestCode, String rationaleMessage) {
        if (PatchProxy.isSupport(new Object[]{callback, permissions, new Integer(requestCode), rationaleMessage}, null, changeQuickRedirect, true, 20035, new Class[]{PermissionCallback.class, String[].class, Integer.TYPE, String.class}, PermissionCallback.class)) {
            return (PermissionCallback) PatchProxy.accessDispatch(new Object[]{callback, permissions, new Integer(requestCode), rationaleMessage}, null, changeQuickRedirect, true, 20035, new Class[]{PermissionCallback.class, String[].class, Integer.TYPE, String.class}, PermissionCallback.class);
        }
        // Uses the same lock as onPermissionsResult, so a result is never looked up while a
        // request with that code is being stored.
        synchronized (TAG) {
            if (callback == null) {
                callback = new PermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted(int requestCode) {

                    }

                    @Override
                    public void onDenied(int requestCode) {

                    }
                };
            }
            callback.permissions = permissions;
            callback.requestCode = requestCode;
            callback.rationaleMessage = rationaleMessage;
            // Starts with no results. The later paths replace this before delivering, except the
            // empty-permissions path, which delivers this empty array.
            callback.grantResults = new int[0];
            // Overwrites any earlier callback stored under the same code.
            pendingRequests.put(String.valueOf(requestCode), callback);
            return callback;
        }
    }

    /**
     * Hands the stored permissions and grantResults to the host's onRequestPermissionsResult as if
     * the platform had answered, so a host that forwards that method to onPermissionsResult
     * handles immediate results the same way as real ones.
     */
    private static void deliverResult(Context context, PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 20031, new Class[]{Context.class, PermissionCallback.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, callback}, null, changeQuickRedirect, true, 20031, new Class[]{Context.class, PermissionCallback.class}, void.class);
            return;
        }
        if (context instanceof Activity) {
            if (isAboveMarshmallow()) {
                ((Activity) context).onRequestPermissionsResult(callback.requestCode, callback.permissions, callback.grantResults);
            } else {
                // Below API 23 the result goes to the activity's own
                // OnRequestPermissionsResultCallback when it implements that interface; otherwise
                // it goes straight to onPermissionsResult here.
                if (context instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    ((ActivityCompat.OnRequestPermissionsResultCallback) context).onRequestPermissionsResult(callback.requestCode, callback.permissions, callback.grantResults);
                } else {
                    onPermissionsResult(callback.requestCode, callback.permissions, callback.grantResults);
                }
            }
        } else if ((Object) context instanceof Fragment) {
            ((Fragment) (Object) context).onRequestPermissionsResult(callback.requestCode, callback.permissions, callback.grantResults);
        }
    }

    /**
     * Asks the platform only for requestedPermissions, the subset getDeniedPermissions found
     * missing, so the later result arrays cover that subset rather than callback.permissions. A
     * context that is neither Activity nor Fragment is ignored.
     */
    private static void requestPermissionsDirectly(Context context, PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 20030, new Class[]{Context.class, PermissionCallback.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, callback}, null, changeQuickRedirect, true, 20030, new Class[]{Context.class, PermissionCallback.class}, void.class);
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(callback.requestedPermissions, callback.requestCode);
        } else if ((Object) context instanceof Fragment) {
            ((Fragment) (Object) context).requestPermissions(callback.requestedPermissions, callback.requestCode);
        }
    }

    /**
     * Handles the result for a request code; codes with no pending callback are ignored. A single
     * non-granted state means onDenied, otherwise onGranted: {PERMISSION_GRANTED,
     * PERMISSION_DENIED} gives one denied entry and calls onDenied, and an empty array calls
     * onGranted.
     */
    public static void onPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, null, changeQuickRedirect, true, 20034, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, null, changeQuickRedirect, true, 20034, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        synchronized (TAG) {
            PermissionCallback callback = (PermissionCallback) pendingRequests.get(String.valueOf(requestCode));
            if (callback != null) {
                List<String> deniedPermissions = new ArrayList<>();
                // Walks grantResults, so permissions must be at least as long; the shared index
                // pairs each state with its permission.
                for (int i = 0; i < grantResults.length; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                // Removing before dispatch means each code is answered once, while a request that
                // the callback makes again under the same code stays pending for its own result.
                pendingRequests.remove(String.valueOf(requestCode));
                // The callback runs while the lock is held.
                if (deniedPermissions.size() > 0) {
                    callback.onDenied(requestCode);
                } else {
                    callback.onGranted(requestCode);
                }
            }
        }
    }

    /**
     * Registers the callback first, then takes one of four paths. Empty input is reported at once
     * with empty results. A context that is neither Activity nor Fragment stops after registration
     * and leaves the callback pending. From API 23 only still-denied permissions are requested,
     * behind a rationale dialog when needed. Below API 23 the current states are reported at once.
     */
    public static void requestPermissions(@NonNull Context context, @NonNull String[] permissions,
                                          int requestCode, String rationaleMessage, PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, permissions, new Integer(requestCode), rationaleMessage, callback}, null, changeQuickRedirect, true, 20026, new Class[]{Context.class, String[].class, Integer.TYPE, String.class, PermissionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, permissions, new Integer(requestCode), rationaleMessage, callback}, null, changeQuickRedirect, true, 20026, new Class[]{Context.class, String[].class, Integer.TYPE, String.class, PermissionCallback.class}, Void.TYPE);
            return;
        }
        final PermissionCallback currentCallback = createCallback(callback, permissions, requestCode, rationaleMessage);
        if (permissions.length == 0) {
            deliverResult(context, currentCallback);
        } else if (context instanceof Activity || (Object) context instanceof Fragment) {
            if (isAboveMarshmallow()) {
                // From here on the rationale check and the platform request work on the denied
                // subset only.
                currentCallback.requestedPermissions = getDeniedPermissions(context, permissions);
                if (currentCallback.requestedPermissions.length > 0) {
                    currentCallback.rationalePermissions = getRationalePermissions(context, currentCallback.requestedPermissions);
                    // If even one denied permission needs a rationale, the dialog is shown and the
                    // request waits for the user's choice.
                    if (currentCallback.rationalePermissions.length > 0) {
                        showRationaleDialog(context, currentCallback);
                    } else {
                        requestPermissionsDirectly(context, currentCallback);
                    }
                } else {
                    // Everything is already granted, so a result filled with PERMISSION_GRANTED is
                    // built for every requested permission (three permissions give three GRANTED
                    // entries) and delivered without asking the platform.
                    currentCallback.grantResults = new int[permissions.length];
                    for (int i = 0; i < currentCallback.grantResults.length; ++i) {
                        currentCallback.grantResults[i] = PackageManager.PERMISSION_GRANTED;
                    }
                    deliverResult(context, currentCallback);
                }
            } else {
                // Below API 23 there is no runtime prompt, so the current states are reported
                // directly.
                currentCallback.grantResults = checkPermissionStates(context, permissions);
                deliverResult(context, currentCallback);
            }
        }
    }

    /**
     * Shows callback.rationaleMessage in a dialog hosted by the Activity or, for a Fragment, by
     * its getActivity(). Confirm goes on to the platform request. Cancel skips it and reports the
     * current states of all originally requested permissions, so any still denied lead to onDenied
     * once the result reaches onPermissionsResult.
     */
    private static void showRationaleDialog(final Context context, final PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, 20032, new Class[]{Context.class, PermissionCallback.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, callback}, null, changeQuickRedirect, true, 20032, new Class[]{Context.class, PermissionCallback.class}, void.class);
            return;
        }
        new AlertDialog.Builder(context instanceof Activity ? (Activity) context : ((Fragment) (Object) context).getActivity())
                .setTitle("提示")
                .setMessage(callback.rationaleMessage)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 20040, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 20040, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.cancel();
                        // Requests callback.requestedPermissions under the same code through
                        // dispatchRequest.
                        dispatchRequest(context, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 20039, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 20039, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.cancel();
                        // Checks the full permissions list, not the denied subset, so granted
                        // entries appear in the result too.
                        callback.grantResults = checkPermissions(context, callback.permissions);
                        dispatchResult(context, callback);
                    }
                })
                .show();
    }


    /**
     * Caller-supplied listener that also carries the state of one request. Its fields are
     * package-private and filled by PermissionUtil, so subclasses only implement the two outcome
     * methods; createCallback overwrites the fields on each request that reuses the object.
     */
    public static abstract class PermissionCallback {
        /**
         * The permissions as the caller passed them; used for immediate results and on the cancel
         * path.
         */
        String[] permissions;
        /**
         * The subset still denied at request time, which is what the platform is actually asked
         * for.
         */
        String[] requestedPermissions;
        /**
         * Denied permissions for which a rationale is due; only its length decides whether the
         * dialog is shown.
         */
        String[] rationalePermissions;
        String rationaleMessage;
        int requestCode;
        /**
         * One state per entry of the permissions being reported, empty until a result is built.
         */
        int[] grantResults;

        public abstract void onGranted(int requestCode);

        public abstract void onDenied(int requestCode);

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Redirect slot read by every PatchProxy check in this class's static methods; the nested
     * classes hold their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Whether the user holds the given company or project privilege (see PermissionManager).
     */
    public static boolean hasPermission(String checkedPrivilege) {
        return PermissionManager.checkPermission(checkedPrivilege);
    }
}
