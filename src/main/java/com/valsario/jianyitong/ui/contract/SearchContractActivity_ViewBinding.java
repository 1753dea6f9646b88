/*
 * Binds the views of the contract search layout into fields of SearchContractActivity and sends
 * clicks on the clear icon and the cancel text to its onViewClicked handler. The constructor looks
 * up each required view by id under one root view and casts it to the field's type. It keeps the
 * two clickable views in its own fields so their listeners can be removed later. unbind must run
 * once after binding: it nulls every field it set and detaches both listeners, and a second call
 * throws.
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
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class SearchContractActivity_ViewBinding implements Unbinder {
  /**
   * Static and shared by every instance; when PatchProxy finds a redirect through it, the guarded
   * methods run that redirect instead of their own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and nulled by unbind, so a null here is how unbind detects that
   * bindings were already cleared.
   */
  private SearchContractActivity target;

  /**
   * Held apart from target.ivSearchClean because unbind nulls the activity's field first and still
   * needs this reference to remove the listener.
   */
  private View ivSearchCleanView;

  private View tvCancelSearchView;

  @UiThread
  public SearchContractActivity_ViewBinding(SearchContractActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContractActivity_ViewBinding(final SearchContractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", ImageView.class);
    target.cetSearchEditText = Utils.findRequiredViewAsType(source, R.id.cet_searchEditText, "field 'cetSearchEditText'", ContainsEmojiEditText.class);
    // This view needs both a field and a click handler, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_searchClean, "field 'ivSearchClean' and method 'onViewClicked'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_searchClean, "field 'ivSearchClean'", ImageView.class);
    ivSearchCleanView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 5059, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 5059, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // Both listeners call the same onViewClicked, which has to tell the clear icon and the
        // cancel text apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 5060, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 5060, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    // The remaining views get a field only and no listener, so unbind only needs to null them.
    target.rvSearchContract = Utils.findRequiredViewAsType(source, R.id.rv_search_contract, "field 'rvSearchContract'", RecyclerView.class);
    target.srlSearchContract = Utils.findRequiredViewAsType(source, R.id.srl_search_contract, "field 'srlSearchContract'", SmartRefreshLayout.class);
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
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5058, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5058, null, Void.TYPE);
      return;
    }
    SearchContractActivity target = this.target;
    // A second unbind fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textImage = null;
    target.cetSearchEditText = null;
    target.ivSearchClean = null;
    target.tvCancelSearch = null;
    target.rvSearchContract = null;
    target.srlSearchContract = null;
    target.loadEmptyText = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity
    // through the final target.
    ivSearchCleanView.setOnClickListener(null);
    ivSearchCleanView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
