/*
 * Connects AlldayAttendancePeopleActivity's view fields to views in its layout, sends four
 * clickable views to the activity's onViewClicked, and undoes all of it on unbind. The
 * two-argument constructor does the work. It looks up each id under a root view and stores the
 * result in the activity's field. For clickable views it also keeps the raw View in a field here.
 * unbind uses those kept views to remove the click listeners, so it depends on the constructor
 * having run and may only be called once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class AlldayAttendancePeopleActivity_ViewBinding implements Unbinder {
   // Robust hot-fix hook: when a patch is loaded, calls are dispatched to it instead.
   public static ChangeQuickRedirect changeQuickRedirect;
   private AlldayAttendancePeopleActivity target;
   /**
    * Raw views that were given click listeners. They are held only so unbind can detach them,
    * while the activity fields hold the typed references to the same views.
    */
   private View tvRightTextView;
   private View tvScreenView;
   private View clearSearchTextView;
   private View iconCloseView;

   @UiThread
   public AlldayAttendancePeopleActivity_ViewBinding(AlldayAttendancePeopleActivity target) {
      // Searches from the window's decor view, so every id must already be in the activity's
      // content hierarchy. Binding before the layout is set makes the required lookups fail.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      // Only the else branch does the real unbinding. If a patch takes this method, none of the
      // clearing below runs here.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18143, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18143, null, Void.TYPE);
      } else {
         // The target is read into a local and the field is nulled first. A second unbind call
         // then sees null and throws, instead of calling setOnClickListener on views this binding
         // no longer tracks.
         AlldayAttendancePeopleActivity target = this.target;
         if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.target = null;
            // Clears every activity reference so these fields no longer point into the view tree.
            // Activity code that reads them after unbinding gets null.
            target.searchEditText = null;
            target.clearSearchText = null;
            target.searchLayout = null;
            target.tvScreen = null;
            target.recycelView = null;
            target.loadEmptyText = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            target.scrollView = null;
            target.smartRefreshLayout = null;
            target.iconClose = null;
            target.title = null;
            target.tvRightText = null;
            // Each anonymous listener captures the activity. Removing the listener before dropping
            // the reference stops the view from keeping the activity reachable.
            this.clearSearchTextView.setOnClickListener(null);
            this.clearSearchTextView = null;
            this.tvScreenView.setOnClickListener(null);
            this.tvScreenView = null;
            this.iconCloseView.setOnClickListener(null);
            this.iconCloseView = null;
            this.tvRightTextView.setOnClickListener(null);
            this.tvRightTextView = null;
         }
      }
   }

   @UiThread
   public AlldayAttendancePeopleActivity_ViewBinding(final AlldayAttendancePeopleActivity target, View source) {
      this.target = target;
      // Plain field bindings are looked up directly under source. Click bindings first call
      // findRequiredView, which fails with the quoted description if the id is missing. The field
      // assignment then passes that same view.
      target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field \'searchEditText\'", ContainsEmojiEditText.class);
      View view = Utils.findRequiredView(source, R.id.clearSearchText, "field \'clearSearchText\' and method \'onViewClicked\'");
      target.clearSearchText = Utils.castView(view, R.id.clearSearchText, "field \'clearSearchText\'", ImageView.class);
      this.clearSearchTextView = view;
      // All four listeners forward to the single onViewClicked(View), so the activity must tell
      // them apart by the clicked view's id. DebouncingOnClickListener filters out rapid repeat
      // clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18144, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18144, new Class[]{View.class}, Void.TYPE);
            } else {
               // This uses the final constructor parameter, not this.target. The call still
               // reaches the activity even after unbind has nulled the field.
               target.onViewClicked(v);
            }
         }
      });
      target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field \'searchLayout\'", LinearLayout.class);
      // The local view is reused for every clickable lookup. Each one must be stored in its field
      // and given its listener before the next reassignment overwrites it.
      view = Utils.findRequiredView(source, R.id.tv_screen, "field \'tvScreen\' and method \'onViewClicked\'");
      target.tvScreen = Utils.castView(view, R.id.tv_screen, "field \'tvScreen\'", TextView.class);
      this.tvScreenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18145, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18145, new Class[]{View.class}, Void.TYPE);
            } else {
               target.onViewClicked(v);
            }
         }
      });
      target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field \'recycelView\'", RecyclerView.class);
      target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field \'loadEmptyText\'", TextView.class);
      target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field \'loadEmptyLayout\'", FrameLayout.class);
      target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field \'showMessage\'", TextView.class);
      target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field \'imgErrorImg\'", ImageView.class);
      target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field \'tvErrorHint\'", TextView.class);
      target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field \'btnReload\'", Button.class);
      target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field \'reloadLayout\'", FrameLayout.class);
      target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field \'loadErrorView\'", FrameLayout.class);
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field \'scrollView\'", NestedScrollView.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
      view = Utils.findRequiredView(source, R.id.icon_close, "field \'iconClose\' and method \'onViewClicked\'");
      target.iconClose = Utils.castView(view, R.id.icon_close, "field \'iconClose\'", ImageView.class);
      this.iconCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18146, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18146, new Class[]{View.class}, Void.TYPE);
            } else {
               target.onViewClicked(v);
            }
         }
      });
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
      // Last clickable binding. Like the other three, it lands in onViewClicked with its own view
      // as the argument.
      view = Utils.findRequiredView(source, R.id.tv_right_text, "field \'tvRightText\' and method \'onViewClicked\'");
      target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field \'tvRightText\'", TextView.class);
      this.tvRightTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18147, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18147, new Class[]{View.class}, Void.TYPE);
            } else {
               target.onViewClicked(v);
            }
         }
      });
   }
}
