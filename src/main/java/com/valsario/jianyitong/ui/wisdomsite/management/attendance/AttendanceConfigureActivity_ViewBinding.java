/*
 * Binds AttendanceConfigureActivity's view fields to its layout and wires two clicks,
 * to_project_wis and icon_close, to the activity's onViewClicked. unbind reverses this. The
 * two-argument constructor does every lookup under a root view and keeps each clicked view here so
 * unbind can remove its listener.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class AttendanceConfigureActivity_ViewBinding implements Unbinder {
   // Robust hot-fix hook: when a patch is loaded, calls are dispatched to it instead.
   public static ChangeQuickRedirect changeQuickRedirect;
   private AttendanceConfigureActivity target;
   /**
    * Held only so unbind can detach listeners. iconCloseView has no matching field on the
    * activity; it is bound only for its click.
    */
   private View toProjectWisView;
   private View iconCloseView;

   @UiThread
   public AttendanceConfigureActivity_ViewBinding(AttendanceConfigureActivity target) {
      // The decor view is the search root, so the layout must already be set when this runs.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18181, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18181, null, Void.TYPE);
      } else {
         // Nulling this.target before clearing means a repeated unbind throws rather than calling
         // setOnClickListener on views that are already null.
         AttendanceConfigureActivity target = this.target;
         if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.target = null;
            target.addattendan_list = null;
            target.to_project_wis = null;
            target.load_empty_layout = null;
            target.smartRefreshLayout = null;
            target.rly_delete = null;
            target.ll_Allday = null;
            // Listeners are removed before the references are dropped. Each one captures the
            // activity, and a leftover listener would keep it reachable from the view.
            this.toProjectWisView.setOnClickListener(null);
            this.toProjectWisView = null;
            this.iconCloseView.setOnClickListener(null);
            this.iconCloseView = null;
         }
      }
   }

   @UiThread
   public AttendanceConfigureActivity_ViewBinding(final AttendanceConfigureActivity target, View source) {
      this.target = target;
      target.addattendan_list = Utils.findRequiredViewAsType(source, R.id.addattendan_list, "field \'addattendan_list\'", RecyclerView.class);
      View view = Utils.findRequiredView(source, R.id.to_project_wis, "field \'to_project_wis\' and method \'onViewClicked\'");
      target.to_project_wis = Utils.castView(view, R.id.to_project_wis, "field \'to_project_wis\'", TextView.class);
      this.toProjectWisView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18182, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18182, new Class[]{View.class}, Void.TYPE);
            } else {
               target.onViewClicked(v);
            }
         }
      });
      target.load_empty_layout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field \'load_empty_layout\'", FrameLayout.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
      // The field name rly_delete and the id rly_delete_tl differ. Renaming either side must keep
      // this mapping in step.
      target.rly_delete = Utils.findRequiredViewAsType(source, R.id.rly_delete_tl, "field \'rly_delete\'", RelativeLayout.class);
      target.ll_Allday = Utils.findRequiredViewAsType(source, R.id.ll_Allday, "field \'ll_Allday\'", LinearLayout.class);
      // The source parameter is overwritten with the close icon here. Any lookup added after this
      // line would search under the icon instead of the layout root, so add new bindings above it
      // or use a separate variable.
      source = Utils.findRequiredView(source, R.id.icon_close, "method \'onViewClicked\'");
      this.iconCloseView = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18183, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18183, new Class[]{View.class}, Void.TYPE);
            } else {
               // Both clicks reach the same onViewClicked, which has to branch on v's id.
               target.onViewClicked(v);
            }
         }
      });
   }
}
