/*
 * Finds the dialog's annotated views in a given root and assigns them to its fields, then clears
 * them again on unbind. The fields it sets must match the @BindView members by name and type.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ScanSelectContractDialog_ViewBinding implements Unbinder {
      public static ChangeQuickRedirect changeQuickRedirect;
      private ScanSelectContractDialog target;

      @UiThread
      public ScanSelectContractDialog_ViewBinding(ScanSelectContractDialog target) {
      // With no root given, the lookup uses the window's decor view, so the content view must
      // already be set.
      this(target, target.getWindow().getDecorView());
   }

      @UiThread
      public ScanSelectContractDialog_ViewBinding(ScanSelectContractDialog target, View source) {
      this.target = target;

      // Each lookup fails with an exception naming the field if the id is missing from the layout
      // or the view has a different type.
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
      target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
      target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
      target.rootView= Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
   }

      @Override
      @CallSuper
      public void unbind() {
      ScanSelectContractDialog target = this.target;
      // Unbinding twice throws, because target is cleared on the first call.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the reference and every view field keeps the binding and dialog from holding
         // views after unbind.
         this.target = null;
         target.mRecyclerView = null;
         target.loadEmptyText = null;
         target.loadEmptyLayout = null;
         target.mFrameLayout = null;
         target.rootView=null;
      }
   }
}
