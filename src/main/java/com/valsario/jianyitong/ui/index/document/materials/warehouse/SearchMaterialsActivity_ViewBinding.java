/*
 * Binds the views of a SearchMaterialsActivity search screen to its fields and sends taps on the
 * cancel and clean-history buttons to one onViewClicked handler, which tells them apart by the
 * View it receives. The click handlers are debounced listeners. Both the handlers and unbind first
 * ask PatchProxy whether changeQuickRedirect supplies a replacement body, and they run that body
 * instead of their own when it does. unbind clears the fields and detaches both listeners, and it
 * may run only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class SearchMaterialsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SearchMaterialsActivity target;

  /**
   * Kept because unbind nulls the activity's cancel field before it removes the listener, so this
   * separate reference is what lets the listener be detached.
   */
  private View cancelView;

  private View cleanHistoryListView;

  @UiThread
  public SearchMaterialsActivity_ViewBinding(SearchMaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMaterialsActivity_ViewBinding(final SearchMaterialsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the id exists; castView then checks for a TextView. Both
    // throw IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When a replacement is installed, isSupport returns true and accessDispatchVoid runs it
        // in place of onViewClicked; both calls get the same number, 10381.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10381, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10381, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(p0);
        }
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.cleanHistoryList, "field 'cleanHistoryList' and method 'onViewClicked'");
    target.cleanHistoryList = Utils.castView(view, R.id.cleanHistoryList, "field 'cleanHistoryList'", TextView.class);
    cleanHistoryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // Same check as the cancel handler, but with its own number, 10382, so each handler can be
        // replaced on its own.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10382, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10382, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(p0);
        }
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.tvMaterialsCount = Utils.findRequiredViewAsType(source, R.id.tvMaterialsCount, "field 'tvMaterialsCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.searchResultLayout, "field 'searchResultLayout'", LinearLayout.class);
    // The lookup uses the layout id load_empty_layout, which is spelled differently from the field
    // loadEmptyLayout.
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A replaced unbind returns here and skips everything below, including the guard against
    // unbinding twice.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10380, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10380, null, Void.TYPE);
      return;
    }
    SearchMaterialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.searchEditText = null;
    target.cleanHistoryList = null;
    target.flexboxLayout = null;
    target.searchHistoryLayout = null;
    target.tvMaterialsCount = null;
    target.mRecyclerView = null;
    target.searchResultLayout = null;
    target.loadEmptyLayout = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops their captured reference to the activity. Neither view is null
    // here, because the constructor throws before finishing if either lookup fails.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanHistoryListView.setOnClickListener(null);
    cleanHistoryListView = null;
  }
}
