/*
 * Binds seven views of a ChartDataActivity into its fields: the title bar, the ring view, three
 * count labels, the error frame and the update-time label. unbind nulls them again. The
 * one-argument constructor searches the window's decor view, so it needs the content view already
 * set, as onCreate does before ButterKnife.bind. Each lookup is required and fails on a missing id
 * or the wrong type. A null target marks the bindings as cleared, and a second unbind throws.
 */
package com.valsario.jianyitong.ui.chart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.PairedCircleProgressView;
import com.valsario.jianyitong.view.TitleView;

public class ChartDataActivity_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   private ChartDataActivity target;

   @UiThread
   public ChartDataActivity_ViewBinding(ChartDataActivity target) {
      // Delegates to the two-argument constructor, using the whole window as the search root.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      ChartDataActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulled first, so a repeated call sees the cleared state and throws.
         this.target = null;
         target.mTitleView = null;
         target.pairedCircleProgressView = null;
         target.updateFileCount = null;
         target.noApprovalFileNum = null;
         target.haveApprovalFileNum = null;
         target.loadErrorView = null;
         target.updateRefreshData = null;
      }
   }

   @UiThread
   public ChartDataActivity_ViewBinding(ChartDataActivity target, View source) {
      this.target = target;
      target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field \'mTitleView\'", TitleView.class);
      target.pairedCircleProgressView = Utils.findRequiredViewAsType(source, R.id.pairedCircleProgressView, "field \'pairedCircleProgressView\'", PairedCircleProgressView.class);
      target.updateFileCount = Utils.findRequiredViewAsType(source, R.id.updateFileCount, "field \'updateFileCount\'", TextView.class);
      target.noApprovalFileNum = Utils.findRequiredViewAsType(source, R.id.noApprovalFileNum, "field \'noApprovalFileNum\'", TextView.class);
      target.haveApprovalFileNum = Utils.findRequiredViewAsType(source, R.id.haveApprovalFileNum, "field \'haveApprovalFileNum\'", TextView.class);
      // The error frame is bound so the activity can hand it to the counts request's callback.
      target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field \'loadErrorView\'", FrameLayout.class);
      target.updateRefreshData = Utils.findRequiredViewAsType(source, R.id.updateRefreshData, "field \'updateRefreshData\'", TextView.class);
   }
}
