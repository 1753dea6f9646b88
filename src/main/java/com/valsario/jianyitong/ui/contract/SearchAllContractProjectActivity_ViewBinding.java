/*
 * Connects SearchAllContractProjectActivity's view fields to views found under a given root, sends
 * clicks on the search field to onViewClicked, and clears all of this again in unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Every lookup is
 * required, so a missing view or one of the wrong type fails during construction, with the field
 * named in the message. Both doClick and unbind first ask PatchProxy whether to dispatch through
 * it instead of running their own body.
 */
package com.valsario.jianyitong.ui.contract;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.valsario.jianyitong.view.TitleView;

public class SearchAllContractProjectActivity_ViewBinding implements Unbinder {
  /**
   * Passed to PatchProxy.isSupport along with this instance; PatchProxy uses it to decide whether
   * unbind is redirected.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set to null by unbind, which marks the binding as cleared and makes a second unbind throw.
   */
  private SearchAllContractProjectActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View searchEditTextView;

  @UiThread
  public SearchAllContractProjectActivity_ViewBinding(SearchAllContractProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllContractProjectActivity_ViewBinding(final SearchAllContractProjectActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", ImageView.class);
    // Looked up as a plain View first because it serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cet_searchEditText, "field 'cetSearchEditText' and method 'onViewClicked'");
    target.cetSearchEditText = Utils.castView(view, R.id.cet_searchEditText, "field 'cetSearchEditText'", TextView.class);
    searchEditTextView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself after a click, so a
    // double tap does not start SearchContractActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When isSupport returns true, the click goes through PatchProxy and onViewClicked is not
        // called from here.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4991, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4991, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(p0);
        }
      }
    });
    target.rvSearchProject = Utils.findRequiredViewAsType(source, R.id.rv_search_project, "field 'rvSearchProject'", RecyclerView.class);
    target.srlSearchProject = Utils.findRequiredViewAsType(source, R.id.srl_search_project, "field 'srlSearchProject'", SmartRefreshLayout.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When isSupport returns true, unbind returns early after dispatching through PatchProxy, and
    // every field stays bound.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4990, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4990, null, Void.TYPE);
      return;
    }
    SearchAllContractProjectActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields let handleModel's null check drop network replies that arrive after
    // unbinding.
    target.viewTitle = null;
    target.textImage = null;
    target.cetSearchEditText = null;
    target.rvSearchProject = null;
    target.srlSearchProject = null;
    target.loadEmptyText = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;

    // The listener is removed before the reference is dropped; the anonymous listener holds the
    // activity, so removing it also frees that reference.
    searchEditTextView.setOnClickListener(null);
    searchEditTextView = null;
  }
}
