/*
 * Tracks open activities in one static stack so the app can finish them singly, by class, or all
 * at once, and can exit the process. addActivity must run before the methods that read the stack,
 * because the stack is created lazily there. The newest activity sits at the end, which is what
 * getTopActivity and finishTopActivity treat as the top. Two helpers start activities with a
 * single replaced flag set.
 */
package com.valsario.jianyitong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 * 
 */
public class AppManager {

	/**
	 * Shared by every caller through the static field; it stays null until the first addActivity
	 * call.
	 */
	private static Stack<Activity> activityStack;  
    private static AppManager instance;  
    public static ChangeQuickRedirect changeQuickRedirect;
	private AppManager(){}  
	
	/**
	 * 获取当前TOP Activity
	 */
	public static Activity getTopActivity() {
        // When an installed patch redirect supports this method, its result is used instead of the
        // body; every method here except getInstance opens with this guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19444, null, Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19444, null, Activity.class);
        }
		// Returns the most recently added activity; an empty stack makes lastElement throw
		// NoSuchElementException.
		return activityStack.lastElement();
	}
	
	// 单一实例  
	public static AppManager getInstance() { 
		// The instance is created lazily without any locking.
		if(instance==null){  
			instance=new AppManager();  
		}  
		return instance;  
	}  
	/**
	 * 退出应用程序
	 */
	public void exitApp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19452, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 19452, new Class[]{Context.class}, Void.TYPE);
            return;
        }
		try {
			context.getSharedPreferences("LogInfo", Context.MODE_PRIVATE);  // 获取参数描述文件
			// Every tracked activity is finished before System.exit ends the process.
			finishAllActivities();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
			finishAllActivities();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19446, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19446, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
		if (activityStack == null) {  
			activityStack = new Stack<Activity>();  
		}  
		// No duplicate check is made, so adding the same activity twice leaves it in the stack
		// twice.
		activityStack.add(activity);		
	}
	
	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19448, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19448, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
		if (activity != null) {
			// remove takes out only the first matching entry, then the activity is finished.
			activityStack.remove(activity);
			activity.finish();
		}
	}
	
	/**
	 * 结束指定类名的Activity
	 */
	public synchronized void finishActivitiesOfClass(Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, 19450, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{clazz}, this, changeQuickRedirect, false, 19450, new Class[]{Class.class}, Void.TYPE);
            return;
        }
		if (activityStack == null)
		{
			return;
		}
		// 遍历副本，结束Activity时会从堆栈中移除
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			// Only an exact class match is finished; subclasses of clazz are left open.
			if (activity.getClass().equals(clazz)) {
				finishActivity(activity);
			}
		}
	}
	
	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19451, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19451, null, Void.TYPE);
            return;
        }
		// The size is read once, and finish does not remove entries from the stack here, so the
		// indexes stay valid for the whole loop.
		for (int i = 0, size = activityStack.size(); 
		i < size; i++){
			if (null != activityStack.get(i)){
				activityStack.get(i).finish();
			}
		}
		// The stack is emptied only after every non-null entry has had finish called.
		activityStack.clear();
				
	}

    /**
     * 结束头部Activity
     */
    public void finishTopActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19447, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19447, null, Void.TYPE);
            return;
        }
        // The top is the last activity added; an empty stack throws before anything is finished.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 返回activity的数量
     *
     * @return activityStack.size()
     * */
    public int getActivityCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19445, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19445, null, Integer.TYPE)).intValue();
        }
        return activityStack.size();
    }

	/**
	 * 移除Activity
	 */
	public void removeActivity(Activity activity){
		if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 19449, new Class[]{Activity.class}, Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 19449, new Class[]{Activity.class}, Void.TYPE);
			return;
		}
		if(null != activity)
		{
			// Unlike finishActivity, this only stops tracking the activity and does not finish it.
			activityStack.remove(activity);
		}
	}

    /**
     * 在新的task中打开activity
     */
    public void startActivityInNewTask(Activity activity , Intent intent) {
        if (PatchProxy.isSupport(new Object[]{activity, intent}, this, changeQuickRedirect, false, 19453, new Class[]{Activity.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, intent}, this, changeQuickRedirect, false, 19453, new Class[]{Activity.class, Intent.class}, Void.TYPE);
            return;
        }
        // setFlags replaces any flags already on the intent, so only NEW_TASK remains.
        intent.setFlags(
                // 为Intent设置新Task的标志
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 以清除其上方Activity的方式打开activity并等待结果
     */
    public void startActivityForResultClearTop(Activity activity , Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 19454, new Class[]{Activity.class, Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 19454, new Class[]{Activity.class, Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // As in startActivityInNewTask, setFlags discards existing flags, leaving only CLEAR_TOP
        // for this request.
        intent.setFlags(
                // 为Intent设置清除顶部Activity的标志
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

}
