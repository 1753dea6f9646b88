/*
 * Binds the views of a SelectTeam_Activity layout to that activity's fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument constructor searches any given root, so every lookup below runs
 * against that root. A binding holds the activity until unbind, which may run only once.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

/**
 * 选择班组列表
 * */
public class SelectTeam_Activity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SelectTeam_Activity target;

  @UiThread
  public SelectTeam_Activity_ViewBinding(SelectTeam_Activity target) {
    // Delegates with the window's decor view as the search root, so the activity must already have
    // set its layout with setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeam_Activity_ViewBinding(SelectTeam_Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source tree or
    // the view is not of the given class, so dropping or retyping one of these views in the layout
    // fails at bind time instead of later.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.searchClean = Utils.findRequiredViewAsType(source, R.id.searchClean, "field 'searchClean'", ImageView.class);
    target.select_team_list = Utils.findRequiredViewAsType(source, R.id.select_team_list, "field 'select_team_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeam_Activity target = this.target;
    // A second unbind throws here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity even while the
    // fields below are being nulled.
    this.target = null;

    target.controlbu_titleView = null;
    target.searchEditText = null;
    target.searchClean = null;
    target.select_team_list = null;
    target.smartrefreshlayout = null;
    target.btn_submit = null;
  }
}
