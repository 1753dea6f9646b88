/*
 * Keeps a process-wide stack of live activities so screens can be looked up, finished one at a
 * time, finished by class or finished all at once, and so the app can shut itself down.
 * addActivity creates the shared static stack on first use and pushes onto it. Every other method
 * reads that same stack, so addActivity must have run before any of them is called. Removal comes
 * in two forms: removeActivity drops the entry and finishes the activity, while
 * removeActivityFromStack only drops the entry. Each public method first offers its call to the
 * Robust PatchProxy and skips its own body when a patch handles it.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Stack;

/**
 *@description 用于activity的管理
 */
public class ActivityStack {
    /**
     * Patch hook consulted by every PatchProxy.isSupport call below; when a patch claims a method,
     * accessDispatch runs the patch in place of the body.
     */
    static public ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every caller. It stays null until the first addActivity. Entries
     * keep insertion order, so the last element is always the most recently added activity.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Returns the most recently added activity without removing it; lastElement throws on an empty
     * stack.
     */
    public static Activity getTopActivity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19455, null, Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19455, null, Activity.class);
        }
        return activityStack.lastElement();
    }

    /**
     * Creates the single instance on first call; the instance holds no state of its own, because
     * all data lives in the static stack.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Finishes every tracked activity and then ends the process; the catch block repeats the same
     * shutdown steps, so an exception part-way through still leads to an exit attempt.
     */
    public void exitApp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19463, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 19463, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            context.getSharedPreferences("LogInfo", Context.MODE_PRIVATE);
            finishAllActivities();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
            finishAllActivities();
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Appends on top; the same activity added twice appears twice, and the remove methods drop
     * only its first occurrence.
     */
    public void addActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19457, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19457, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Drops the activity from the stack and finishes it; null is ignored. Assumes the stack
     * exists, that is, addActivity has already run.
     */
    public void removeActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19459, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19459, new Class[]{Activity.class}, Void.TYPE);
        } else if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity whose runtime class equals cls exactly, so subclasses do not
     * match. Nothing happens before the stack has been created.
     */
    public synchronized void finishActivityOfClass(Class<?> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, 19461, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cls}, this, changeQuickRedirect, false, 19461, new Class[]{Class.class}, Void.TYPE);
        } else if (activityStack != null) {
            // iterate over a copy, removeActivity modifies the stack
            for (Activity activity : new ArrayList<>(activityStack)) {
                if (activity.getClass().equals(cls)) {
                    removeActivity(activity);
                }
            }
        }
    }

    /**
     * Finishes each non-null entry by index from bottom to top instead of going through
     * removeActivity, so the stack is not changed while the loop runs. It is then cleared in one
     * step at the end.
     */
    public void finishAllActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19462, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19462, null, Void.TYPE);
            return;
        }
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Drops and finishes the most recently added activity through removeActivity; throws on an
     * empty stack.
     */
    public void finishTopActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19458, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19458, null, Void.TYPE);
        } else {
            removeActivity(activityStack.lastElement());
        }
    }

    /**
     * Number of tracked entries, duplicates included.
     */
    public int getActivityCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19456, null, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19456, null, Integer.TYPE)).intValue() : activityStack.size();
    }

    /**
     * Unlike removeActivity, this only stops tracking the activity and leaves it running; null is
     * ignored.
     */
    public void removeActivityFromStack(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19460, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19460, new Class[]{Activity.class}, Void.TYPE);
        } else if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Replaces all flags on the intent with the fixed value and starts it from the given activity;
     * setFlags overwrites rather than adds, so any flags the caller set earlier are lost.
     */
    public void startActivityInNewTask(Activity activity, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{activity, intent}, this, changeQuickRedirect, false, 19464, new Class[]{Activity.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, intent}, this, changeQuickRedirect, false, 19464, new Class[]{Activity.class, Intent.class}, Void.TYPE);
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same flag replacement as above, but starts the intent for a result; requestCode comes back in
     * the calling activity's onActivityResult.
     */
    public void startActivityForResultClearTop(Activity activity, Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 19465, new Class[]{Activity.class, Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 19465, new Class[]{Activity.class, Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }
}
