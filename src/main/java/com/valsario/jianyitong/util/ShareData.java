/*
 * Keeps the app's small persistent state in Android SharedPreferences and mirrors part of it in
 * static fields for fast reads. Most values live in the share_data file. Booleans and floats go to
 * files of their own, and construction-log drafts go to con_share_data, keyed per inspection. The
 * save methods write JSON through fastjson and update the matching static field in the same call.
 * restoreAll reloads those fields from disk, and it must run before the plain getters return
 * anything but null or false. Every Context-taking method first offers the call to the PatchProxy
 * redirect and runs its own body only when that redirect does not take it.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.VersionJobBean;
import com.valsario.jianyitong.model.VersionRegionBean;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.model.log.cons.InquiryConsLogPerson;

import java.util.ArrayList;
import java.util.List;

public class ShareData {

    /**
     * Checked by every PatchProxy.isSupport guard below. While it does not support a given method,
     * that method runs its own body unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Main preferences file. It holds the user, the versions, the privileges, both search
     * histories, the push flag, and every putString or putInt value, and clearShareData wipes all
     * of these together.
     */
    public static final String SHARE_DATA_FILE = "share_data";

    /**
     * Holds construction-log drafts and collected person lists keyed per inspection.
     * clearConShareData empties it, and saveConstructionLog also empties it once it grows past 40
     * entries.
     */
    public static final String CON_SHARE_DATA_FILE = "con_share_data";

    public static final String SHARE_VERSION_REGION_KEY = "share_version_region";

    public static final String SHARE_REGION_KEY = "share_region";

    public static final String SHARE_USER_KEY = "share_user";

    public static final String SHARE_VERSION_JOB_KEY = "share_version_job";

    public static final String SHARE_USER_VO_KEY = "share_user_vo";

    public static final String SHARE_ALLIMAGE_KEY = "share_allimage";

    public static final String IS_RUNNING_VERSION_KEY = "is_running_version";

    /**
     * Used only by putFloat and getFloat; the file name is used exactly as written.
     */
    public static final String FLOAT_VALUE_FILE = "folatvlaue";

    /**
     * Used only by putBoolean and getBoolean, so clearShareData and contains never touch these
     * flags.
     */
    public static final String BOOLEAN_VALUE_FILE = "boolean_value";

    public static final String SHARE_COMPANY_PRIVILEGE_KEY = "share_company_privilege";

    public static final String GM_SEARCH_HISTORY_KEY = "gm_search_history";

    public static final String MATERIALS_SEARCH_HISTORY_KEY = "materials_search_history";//材料搜索历史

    public static final String PUSH_ENABLE_KEY = "push_enable";

    public static final String CONSTRUCTION_LOG_BEAN_KEY = "constructionLogBean";

    public static final String CONSTRUCTION_DIARY_KEY = "constructionDiary";

    public static final String LABOR_DEFAULT_COMPANY_ID_KEY = "labor_defaultCompanyId";

    public static final String LABOR_DEFAULT_PROJECT_ID_KEY = "labor_defaultProjectId";

    public static final String LABOR_DEFAULT_PROJECT_NAME_KEY = "labor_defaultProjectName";

    /**
     * Holds the int from LaborRole.getValue(). saveLaborRole writes it, and getLaborRole maps it
     * back to a role.
     */
    public static final String JYT_LABOR_ROLE_KEY = "jytLaborRole";

    public static final String YUN_VIDEO_TOKEN_KEY = "yun_video_token";

    public static final String SAVE_IP_KEY = "save_Ip";

    public static final String  IS_FIRST_OPEN_WAREHOUSE_KEY = "is_first_open_warehouse";

    public static final String IS_FIRST_OPEN_SORT_KEY = "is_first_open_sort";

    public static final String IS_FIRST_ADD_INVENTORY_KEY = "is_first_add_inventory";


    public static final String  PROJECT_DETAIL_PROGRESS_HINT_KEY = "project_detail_show_progress_hint_entrance";  //进度条新手指引


    /**
     * These static caches are filled by restoreAll or by the matching save method and stay null
     * until then. They live as long as the process, independent of the preferences file.
     */
    private static UserInfoResult.User user;

    private static VersionJobBean versionJob;

    private static VersionRegionBean versionRegion;

    private static List<String> companyPrivilege;

    private static List<String> gmSearchHistory;

    private static List<String> materialsSearchHistory;//材料搜索历史

    /**
     * False until restoreAll runs. restoreAll then defaults it to true when no flag was ever
     * saved.
     */
    private static boolean pushEnabled;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ShareData() {

    }

    /**
     * Stores the user as JSON under SHARE_USER_KEY and replaces the cached user. The field is
     * assigned before commit, so the cache changes even if the disk write fails.
     */
    public static void saveUser(Context context, UserInfoResult.User user) {
        // When the redirect supports this method, the call is handed to PatchProxy and the body
        // below is skipped; the same guard opens every Context-taking method here.
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, true, 20131, new Class[]{Context.class, UserInfoResult.User.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, user}, null, changeQuickRedirect, true, 20131, new Class[]{Context.class, UserInfoResult.User.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(SHARE_USER_KEY, JSON.toJSONString(user));
        ShareData.user = user;
        // commit writes synchronously, and its boolean success result is ignored.
        editor.commit();
        editor.clear();
    }

    /**
     * Same pattern as saveUser, for the job version bean: JSON under SHARE_VERSION_JOB_KEY plus
     * the cached field.
     */
    public static void saveVersionJob(Context context, VersionJobBean versionJob) {
        if (PatchProxy.isSupport(new Object[]{context, versionJob}, null, changeQuickRedirect, true, 20133, new Class[]{Context.class, VersionJobBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, versionJob}, null, changeQuickRedirect, true, 20133, new Class[]{Context.class, VersionJobBean.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(SHARE_VERSION_JOB_KEY, JSON.toJSONString(versionJob));
        ShareData.versionJob = versionJob;
        editor.commit();
        editor.clear();
    }

    /**
     * Same pattern as saveUser, for the region version bean stored under SHARE_VERSION_REGION_KEY.
     */
    public static void saveVersionRegion(Context context, VersionRegionBean versionRegion) {
        if (PatchProxy.isSupport(new Object[]{context, versionRegion}, null, changeQuickRedirect, true, 20132, new Class[]{Context.class, VersionRegionBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, versionRegion}, null, changeQuickRedirect, true, 20132, new Class[]{Context.class, VersionRegionBean.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(SHARE_VERSION_REGION_KEY, JSON.toJSONString(versionRegion));
        ShareData.versionRegion = versionRegion;
        editor.commit();
        editor.clear();
    }


    /**
     * Stores the role's int value under JYT_LABOR_ROLE_KEY in share_data, so clearShareData
     * removes it too. A null role fails at role.getValue() before anything is written.
     */
    public static void saveLaborRole(Context context, LaborRole role) {
        if (PatchProxy.isSupport(new Object[]{context, role}, null, changeQuickRedirect, true, 20142, new Class[]{Context.class, LaborRole.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, role}, null, changeQuickRedirect, true, 20142, new Class[]{Context.class, LaborRole.class}, Void.TYPE);
            return;
        }
        putInt(context,JYT_LABOR_ROLE_KEY,role.getValue());
        // Each branch writes the same int again for one of the four roles that getLaborRole
        // recognizes.
        if (role == LaborRole.WORKER) {
            putInt(context,JYT_LABOR_ROLE_KEY,LaborRole.WORKER.getValue());
        }else if (role == LaborRole.TEAM_LEADER) {
            putInt(context,JYT_LABOR_ROLE_KEY,LaborRole.TEAM_LEADER.getValue());
        }else if (role == LaborRole.LABOR_COMPANY) {
            putInt(context,JYT_LABOR_ROLE_KEY,LaborRole.LABOR_COMPANY.getValue());
        }else if (role == LaborRole.BUILDING_COMPANY) {
            putInt(context, JYT_LABOR_ROLE_KEY, LaborRole.BUILDING_COMPANY.getValue());
        }

    }

    /**
     * Drops every saved construction-log draft and collected person list, for all inspections at
     * once. The static fields are not touched.
     */
    public static void clearConShareData(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 20138, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 20138, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(CON_SHARE_DATA_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Wipes share_data: the user, versions, privileges, histories, push flag, labor role, and
     * every putString or putInt value. The boolean and float files are kept, and the static caches
     * keep their values until something reassigns them.
     */
    public static void clearShareData(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 20130, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 20130, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        // Writes Guide = 1 right after the wipe, so this one key outlives the clear; doing it
        // before the clear would lose it.
        putInt(context, "Guide", 1);
    }

    /**
     * Checks presence only in share_data, so keys written by putBoolean or putFloat report false
     * here.
     */
    public static boolean contains(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 20121, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 20121, new Class[]{Context.class, String.class}, Boolean.TYPE);
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Returns "" for a missing key, so callers cannot tell a missing key from a saved empty
     * string. A key holding a non-string value makes getString throw ClassCastException.
     */
    public static String getString(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 20123, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 20123, new Class[]{Context.class, String.class}, String.class);
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * A missing key reads as 0. getLaborRole depends on this to return null when no role was
     * saved, unless one LaborRole value is itself 0.
     */
    public static int getInt(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 20125, new Class[]{Context.class, String.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 20125, new Class[]{Context.class, String.class}, Integer.TYPE);
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * Reads from the boolean file, not share_data; the caller's default applies when the key is
     * absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, new Boolean(defValue)}, null, changeQuickRedirect, true, 20129, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, key, new Boolean(defValue)}, null, changeQuickRedirect, true, 20129, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        }
        SharedPreferences sp = context.getSharedPreferences(BOOLEAN_VALUE_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Always returns a fresh, non-null list, which is empty when nothing is stored for this
     * inspection. The key is "collectPersonList" + inspectId, and only research saves in
     * saveConstructionLog write it.
     */
    public static ArrayList<InquiryConsLogPerson.UserListBean> getCollectPersonList(Context context, String inspectId) {
        if (PatchProxy.isSupport(new Object[]{context, inspectId}, null, changeQuickRedirect, true, 20141, new Class[]{Context.class, String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context, inspectId}, null, changeQuickRedirect, true, 20141, new Class[]{Context.class, String.class}, ArrayList.class);
        }
        ArrayList<InquiryConsLogPerson.UserListBean> userList = new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences(CON_SHARE_DATA_FILE, Context.MODE_PRIVATE);
        String userStr = sp.getString("collectPersonList" + inspectId, "");
        // An empty string means no entry, so parsing is skipped and the empty list is returned.
        if (userStr.length() > 0) {
            ArrayList<InquiryConsLogPerson.UserListBean> list = (ArrayList<InquiryConsLogPerson.UserListBean>) JSON.parseArray(userStr, InquiryConsLogPerson.UserListBean.class);
            // Copying into userList keeps the result non-null even when parseArray yields null.
            if (list != null) {
                userList.addAll(list);
            }
        }
        return userList;
    }


    /**
     * Reads the draft that saveConstructionLog stored under inspectId + isResearch. For inspectId
     * "A12" and isResearch true the key is "A12true", so research and non-research drafts of one
     * inspection are kept apart. Returns null when no draft exists.
     */
    public static NewConstructionLogBean getConstructionLog(Context context, final boolean isResearch, final String inspectId) {
        if (PatchProxy.isSupport(new Object[]{context, new Boolean(isResearch), inspectId}, null, changeQuickRedirect, true, 20140, new Class[]{Context.class, Boolean.TYPE, String.class}, NewConstructionLogBean.class)) {
            return (NewConstructionLogBean) PatchProxy.accessDispatch(new Object[]{context, new Boolean(isResearch), inspectId}, null, changeQuickRedirect, true, 20140, new Class[]{Context.class, Boolean.TYPE, String.class}, NewConstructionLogBean.class);
        }
        SharedPreferences sp = context.getSharedPreferences(CON_SHARE_DATA_FILE, Context.MODE_PRIVATE);
        String jsonValue = sp.getString(inspectId + isResearch, "");
        if (jsonValue.length() > 0) {
            // The anonymous TypeReference carries the target bean type into fastjson's parse.
            return JSON.parseObject(jsonValue, new TypeReference<NewConstructionLogBean>() {
            });
        } else {
            return null;
        }


    }


    /**
     * Reads from the float file and returns 0.0f when the key is missing.
     */
    public static float getFloat(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, 20127, new Class[]{Context.class, String.class}, Float.TYPE)) {
            return (float) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, 20127, new Class[]{Context.class, String.class}, Float.TYPE);
        }
        SharedPreferences sp = context.getSharedPreferences(FLOAT_VALUE_FILE, Context.MODE_PRIVATE);
        return sp.getFloat(key, 0.0f);
    }

    /**
     * Returns the cached list itself, not a copy. It is null until restoreAll finds saved history
     * or saveGmSearchHistory runs, and edits to it change the cache but not the file until the
     * next save.
     */
    public static List<String> getGmSearchHistory() {
        return gmSearchHistory;
    }

    /**
     * Maps the stored int back to one of four roles by comparing it with each getValue(). Any
     * other number gives null, and so does the 0 read for a missing key unless a role has that
     * value, so callers must handle null.
     */
    public static LaborRole getLaborRole(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 20143, new Class[]{Context.class}, LaborRole.class)) {
            return (LaborRole) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 20143, new Class[]{Context.class}, LaborRole.class);
        }
        int role = getInt(context, JYT_LABOR_ROLE_KEY);
        if (role == LaborRole.WORKER.getValue()) {
            return LaborRole.WORKER;
        } else if (role == LaborRole.TEAM_LEADER.getValue()) {
            return LaborRole.TEAM_LEADER;
        } else if (role == LaborRole.LABOR_COMPANY.getValue()) {
            return LaborRole.LABOR_COMPANY;
        } else if (role == LaborRole.BUILDING_COMPANY.getValue()) {
            return LaborRole.BUILDING_COMPANY;
        }
        return null;
    }


    /**
     * Same cached-list rules as getGmSearchHistory: it is null until loaded or saved, and the list
     * returned is the same object that is cached.
     */
    public static List<String> getMaterialsSearchHistory() {
        return materialsSearchHistory;
    }

    /**
     * Reflects only the cached flag. It stays false until restoreAll or savePushEnabled runs.
     */
    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Returns the cached user, or null until restoreAll has found a stored user or saveUser has
     * run.
     */
    public static UserInfoResult.User getUser() {
        return user;
    }

    /**
     * Cached value only; it is null until restoreAll or saveVersionJob fills it.
     */
    public static VersionJobBean getVersionJob() {
        return versionJob;
    }

    /**
     * Cached value only; it is null until restoreAll or saveVersionRegion fills it.
     */
    public static VersionRegionBean getVersionRegion() {
        return versionRegion;
    }

    /**
     * Loads the static caches from share_data and is meant to run before any getter. Each value is
     * parsed only when its string is non-empty, so a missing key leaves the field unchanged rather
     * than setting it to null.
     */
    public static void restoreAll(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 20120, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 20120, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        String user = sp.getString(SHARE_USER_KEY, "");//个人信息
        if (user.length() > 0) {
            ShareData.user = JSON.parseObject(user, new TypeReference<UserInfoResult.User>() {
            });
        }
        String versionRegion = sp.getString(SHARE_VERSION_REGION_KEY, "");//地区版本信息
        if (versionRegion.length() > 0) {
            ShareData.versionRegion = JSON.parseObject(versionRegion, new TypeReference<VersionRegionBean>() {
            });
        }
        String versionJob = sp.getString(SHARE_VERSION_JOB_KEY, "");//工种版本信息
        if (versionJob.length() > 0) {
            ShareData.versionJob = JSON.parseObject(versionJob, new TypeReference<VersionJobBean>() {
            });
        }
        String companyPrivilege = sp.getString(SHARE_COMPANY_PRIVILEGE_KEY, "");
        if (companyPrivilege.length() > 0) {
            ShareData.companyPrivilege = JSON.parseArray(companyPrivilege, String.class);
            // This is the only path that passes the privilege list on to PermissionManager;
            // saveCompanyPrivilege updates only the field and the file.
            PermissionManager.setCompanyPermissions(ShareData.companyPrivilege);
        }
        String gmHistory = sp.getString(GM_SEARCH_HISTORY_KEY, "");
        if (gmHistory.length() > 0) {
            gmSearchHistory = JSON.parseArray(gmHistory, String.class);
        }
        String materialsHistory = sp.getString(MATERIALS_SEARCH_HISTORY_KEY, "");
        if (materialsHistory.length() > 0) {
            materialsSearchHistory = JSON.parseArray(materialsHistory, String.class);
        }
        // Push counts as enabled when the flag was never saved, for example on first launch or
        // after clearShareData.
        pushEnabled = sp.getBoolean(PUSH_ENABLE_KEY, true);
    }


    /**
     * Writes any string into share_data. The key shares one namespace with this class's own keys,
     * so passing SHARE_USER_KEY here would overwrite the saved user JSON.
     */
    public static void putString(Context context, String key, String value) {

        if (PatchProxy.isSupport(new Object[]{context, key, value}, null, changeQuickRedirect, true, 20122, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, value}, null, changeQuickRedirect, true, 20122, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        editor.clear();
    }

    /**
     * Writes into share_data. saveLaborRole and clearShareData use it, and clearShareData later
     * wipes the value.
     */
    public static void putInt(Context context, String key, int value) {
        if (PatchProxy.isSupport(new Object[]{context, key, new Integer(value)}, null, changeQuickRedirect, true, 20124, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Integer(value)}, null, changeQuickRedirect, true, 20124, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
        editor.clear();
    }

    /**
     * Goes to the boolean file, not share_data, so the value survives clearShareData; read it back
     * with getBoolean.
     */
    public static void putBoolean(Context context, String key, boolean value) {

        if (PatchProxy.isSupport(new Object[]{context, key, new Boolean(value)}, null, changeQuickRedirect, true, 20128, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Boolean(value)}, null, changeQuickRedirect, true, 20128, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(BOOLEAN_VALUE_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
        editor.clear();
    }


    /**
     * Stores the privilege list as a JSON array and keeps the same list object as the cache.
     * PermissionManager only receives the list on the next restoreAll.
     */
    public static void saveCompanyPrivilege(Context context, List<String> privilege) {
        if (PatchProxy.isSupport(new Object[]{context, privilege}, null, changeQuickRedirect, true, 20134, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, privilege}, null, changeQuickRedirect, true, 20134, new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(SHARE_COMPANY_PRIVILEGE_KEY, JSON.toJSONString(privilege));
        ShareData.companyPrivilege = privilege;
        editor.commit();
        editor.clear();
    }

    /**
     * Saves a draft as JSON under inspectId + isResearch. For research logs it also saves the
     * person list under "collectPersonList" + inspectId. These are the same keys that
     * getConstructionLog and getCollectPersonList read.
     */
    public static void saveConstructionLog(Context context, NewConstructionLogBean logBean, ArrayList<InquiryConsLogPerson.UserListBean> userList, final boolean isResearch, final String inspectId) {
        if (PatchProxy.isSupport(new Object[]{context, logBean, userList, new Boolean(isResearch), inspectId}, null, changeQuickRedirect, true, 20139, new Class[]{Context.class, NewConstructionLogBean.class, ArrayList.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, logBean, userList, new Boolean(isResearch), inspectId}, null, changeQuickRedirect, true, 20139, new Class[]{Context.class, NewConstructionLogBean.class, ArrayList.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(CON_SHARE_DATA_FILE, Context.MODE_PRIVATE);
        // Caps the file by clearing every entry once more than 40 exist. With 41 entries, the
        // whole file, including other inspections' drafts and person lists, is emptied before this
        // draft is written, leaving 1 or 2 entries.
        if (sp.getAll().size() > 40) {
            Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
        // A second editor is used because the clearing editor has already committed. The two
        // commits run in order, so the clear cannot remove the entries put below.
        Editor editor = sp.edit();
        String json = JSON.toJSONString(logBean);
        editor.putString(inspectId + isResearch, json);
        // Only research saves store the person list. A non-research save leaves any earlier list
        // for this inspection as it was.
        if (isResearch) {
            editor.putString("collectPersonList" + inspectId, JSON.toJSONString(userList));
        }
        editor.commit();
    }

    /**
     * Writes into the float file, which clearShareData and contains never touch; read it back
     * with getFloat.
     */
    public static void putFloat(Context context, String key, float value) {
        if (PatchProxy.isSupport(new Object[]{context, key, new Float(value)}, null, changeQuickRedirect, true, 20126, new Class[]{Context.class, String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, key, new Float(value)}, null, changeQuickRedirect, true, 20126, new Class[]{Context.class, String.class, Float.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(FLOAT_VALUE_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.commit();
        editor.clear();
    }


    /**
     * Stores the list as a JSON array and keeps the same list object as the cache, so later edits
     * to the caller's list show through getGmSearchHistory without being written to disk.
     */
    public static void saveGmSearchHistory(Context context, List<String> gmSearchHistory) {
        if (PatchProxy.isSupport(new Object[]{context, gmSearchHistory}, null, changeQuickRedirect, true, 20135, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, gmSearchHistory}, null, changeQuickRedirect, true, 20135, new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(GM_SEARCH_HISTORY_KEY, JSON.toJSONString(gmSearchHistory));
        ShareData.gmSearchHistory = gmSearchHistory;
        editor.commit();
        editor.clear();
    }

    /**
     * Same pattern as saveGmSearchHistory, for the materials history under
     * MATERIALS_SEARCH_HISTORY_KEY.
     */
    public static void saveMaterialsSearchHistory(Context context, List<String> materialsSearchHistory) {
        if (PatchProxy.isSupport(new Object[]{context, materialsSearchHistory}, null, changeQuickRedirect, true, 20136, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, materialsSearchHistory}, null, changeQuickRedirect, true, 20136, new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(MATERIALS_SEARCH_HISTORY_KEY, JSON.toJSONString(materialsSearchHistory));
        ShareData.materialsSearchHistory = materialsSearchHistory;
        editor.commit();
        editor.clear();
    }

    /**
     * Writes the push flag into share_data rather than the boolean file, so restoreAll reads it
     * and contains can see it. After clearShareData, the next restoreAll falls back to enabled.
     */
    public static void savePushEnabled(Context context, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{context, new Boolean(enabled)}, null, changeQuickRedirect, true, 20137, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Boolean(enabled)}, null, changeQuickRedirect, true, 20137, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SHARE_DATA_FILE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(PUSH_ENABLE_KEY, enabled);
        ShareData.pushEnabled = enabled;
        editor.commit();
        editor.clear();
    }
}
