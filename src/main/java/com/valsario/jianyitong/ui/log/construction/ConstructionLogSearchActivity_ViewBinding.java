/*
 * Binds ConstructionLogSearchActivity's view fields and sends clicks on three of them to its
 * single onViewClicked method, which receives the clicked view to tell them apart. Lookups use the
 * decor view by default, and a missing or wrongly typed view raises an exception naming the field.
 * The three clickable views are also kept in private fields so that unbind can still detach their
 * listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class ConstructionLogSearchActivity_ViewBinding implements Unbinder {
  private ConstructionLogSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View typeLinearLayoutView;

  private View clearSearchTextView;

  private View cancelView;

  @UiThread
  public ConstructionLogSearchActivity_ViewBinding(ConstructionLogSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionLogSearchActivity_ViewBinding(final ConstructionLogSearchActivity target,
      View source) {
    this.target = target;

    // Looked up as a plain View, with no type check and no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    View view;
    // The same found view is cast into the field and given the listener, so the field and the
    // clickable view are one object.
    view = Utils.findRequiredView(source, R.id.typeLinearLayout, "field 'typeLinearLayout' and method 'onViewClicked'");
    target.typeLinearLayout = Utils.castView(view, R.id.typeLinearLayout, "field 'typeLinearLayout'", LinearLayout.class);
    typeLinearLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
    target.clearSearchText = Utils.castView(view, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
    clearSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two get no listener here, so unbind only has to null them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionLogSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.typeText = null;
    target.typeLinearLayout = null;
    target.searchText = null;
    target.clearSearchText = null;
    target.cancel = null;
    target.recyclerView = null;
    target.pullToRefresh = null;

    // Listeners are removed through the private references, because the activity's fields were
    // already set to null above.
    typeLinearLayoutView.setOnClickListener(null);
    typeLinearLayoutView = null;
    clearSearchTextView.setOnClickListener(null);
    clearSearchTextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
