/*
 * Handler callback that moves the banner pager one page forward unless a drag began since the last
 * tick, then clears userDragging so only one tick is skipped per drag.
 */
package com.valsario.jianyitong.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片滚动延时任务。
 */
public class PageAdvanceRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AutoScrollTask task;

    PageAdvanceRunnable(AutoScrollTask autoScrollTask) {
        task = autoScrollTask;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20377, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20377, null, Void.TYPE);
        } else {
            if (!task.helper.userDragging) {//如果用户没有拖拽，那么我们就自动加1
                //添加一个执行任务
                int itemD = task.pager.getCurrentItem() + 1;
                task.pager.setCurrentItem(itemD);
            }
            task.helper.userDragging = false;
        }
    }
}
