/*
 * Keeps a process-wide record of activities in a static Stack so any of them can be found or
 * finished later. push adds to the top and creates the stack on first use, so every other method
 * treats a null stack as empty. The finish methods both remove the activity from the record and
 * call finish on it, and exitApp finishes everything before killing the process.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> stack;

    private ActivityStack() {

    }

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    /**
     * exit this application
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        } catch (Exception e) {
        }
    }

    /**
     * get the top Activity from stack
     *
     * @return the top Activity
     */
    public Activity getTopActivity() {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        // The top is the most recently pushed activity that has not been removed.
        return stack.lastElement();
    }

    /**
     * finish the top Activity
     */
    public void finishTopActivity() {
        if (stack == null || stack.isEmpty()) {
            return;
        }
        Activity activity = stack.lastElement();
        finishActivity(activity);
    }

    /**
     * finish the activity
     */
    public void finishActivity(Activity activity) {
        if (stack == null) {
            return;
        }
        if (activity != null) {
            // Removes only the first matching entry, so an activity pushed twice stays in the
            // stack once.
            stack.remove(activity);
            activity.finish();
        }
    }

    /**
     * finish all activities of the given class
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        if (stack == null) {
            return;
        }
        Iterator<Activity> itr = stack.iterator();
        while (itr.hasNext()) {
            Activity activity = itr.next();
            if (activity != null && activity.getClass().equals(cls)) {
                activity.finish();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // loop walks the stack.
                itr.remove();
            }
        }
    }

    /**
     * finishAllActivities
     */
    public void finishAllActivities() {
        if (stack == null) {
            return;
        }
        // finish all activity
        for (Activity act : stack) {
            // Activities already finishing are skipped, but the clear below drops every entry
            // either way.
            if (act != null && !act.isFinishing()) {
                act.finish();
            }
        }
        stack.clear();
    }

    /**
     * findActivityByName
     */
    public Activity findActivityByName(String activityClassName) {
        if (stack == null) {
            return null;
        }
        for (Activity act : stack) {
            // Compares the fully qualified class name and returns the match closest to the bottom,
            // which is the oldest push.
            if (act != null && TextUtils.equals(act.getClass().getName(), activityClassName)) {
                return act;
            }
        }
        return null;
    }
}
