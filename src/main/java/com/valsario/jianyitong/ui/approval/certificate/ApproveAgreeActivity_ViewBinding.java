/*
 * Binds the views of ApproveAgreeActivity's layout to that activity's fields and routes their
 * clicks to it. The constructor finds each required view in source, casts it, and stores it on
 * target. For nine clickable views (four close images, four approver rows and the commit button)
 * it also keeps its own reference and installs a debouncing listener that forwards to
 * target.onViewClicked. unbind must run once, after construction, and undoes all of this. Every
 * listener body and unbind first pass through PatchProxy, so an installed Robust patch can run in
 * place of them.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class ApproveAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Static hook that PatchProxy.isSupport checks; while no patch has been installed into it, every
   * guarded method here runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity being filled; it is set to null by unbind, which is how a second unbind call is
     * detected and rejected.
     */
    private ApproveAgreeActivity target;

    /**
     * This and the other *View fields exist only so unbind can detach the listener later; the
     * activity's own fields are cleared separately and are not used for that.
     */
    private View close1View;
  
    private View layout1View;
  
    private View close2View;
  
    private View layout2View;
  
    private View close3View;
  
    private View layout3View;
  
    private View close4View;
  
    private View layout4View;
  
    private View commitView;
  
  @UiThread
  public ApproveAgreeActivity_ViewBinding(ApproveAgreeActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view before
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }  

  @UiThread public ApproveAgreeActivity_ViewBinding(final ApproveAgreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails at bind time
    // rather than at first use.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvApprove1Name1 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name1, "field 'tvApprove1Name1'", TextView.class);
    // Reused for each clickable view: found once, cast into the activity field, saved for unbind,
    // then given a listener.
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.imgApprove1Close1, "field 'imgApprove1Close1' and method 'onViewClicked'");
    target.imgApprove1Close1 = Utils.castView(view, R.id.imgApprove1Close1, "field 'imgApprove1Close1'", ImageView.class);
    close1View = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    // Each listener passes its own distinct number (3455 here, rising by one per listener up to
    // 3463 for commit) so a patch can replace one listener alone; without a patch the clicked view
    // goes to onViewClicked.
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3455, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3455, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    // The whole row gets the same onViewClicked handler as its close image, so the activity must
    // tell the two apart by the view it receives, not by which listener fired.
    view = Utils.findRequiredView(source, R.id.llyApprove1, "field 'llyApprove1' and method 'onViewClicked'");
    target.llyApprove1 = Utils.castView(view, R.id.llyApprove1, "field 'llyApprove1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3456, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3456, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    // The separator line is bound as a plain View with no cast and no listener, so it is not
    // tracked for unbind.
    target.approveLine2 = Utils.findRequiredView(source, R.id.approveLine2, "field 'approveLine2'");
    target.tvApprove1Name2 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name2, "field 'tvApprove1Name2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgApprove1Close2, "field 'imgApprove1Close2' and method 'onViewClicked'");
    target.imgApprove1Close2 = Utils.castView(view, R.id.imgApprove1Close2, "field 'imgApprove1Close2'", ImageView.class);
    close2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3457, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3457, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    view = Utils.findRequiredView(source, R.id.llyApprove2, "field 'llyApprove2' and method 'onViewClicked'");
    target.llyApprove2 = Utils.castView(view, R.id.llyApprove2, "field 'llyApprove2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3458, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3458, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    // Rows 3 and 4 repeat the pattern of row 2: separator, name text, close image with listener,
    // then the row with listener.
    target.approveLine3 = Utils.findRequiredView(source, R.id.approveLine3, "field 'approveLine3'");
    target.tvApprove1Name3 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name3, "field 'tvApprove1Name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgApprove1Close3, "field 'imgApprove1Close3' and method 'onViewClicked'");
    target.imgApprove1Close3 = Utils.castView(view, R.id.imgApprove1Close3, "field 'imgApprove1Close3'", ImageView.class);
    close3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3459, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3459, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    view = Utils.findRequiredView(source, R.id.llyApprove3, "field 'llyApprove3' and method 'onViewClicked'");
    target.llyApprove3 = Utils.castView(view, R.id.llyApprove3, "field 'llyApprove3'", LinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3460, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3460, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    target.approveLine4 = Utils.findRequiredView(source, R.id.approveLine4, "field 'approveLine4'");
    target.tvApprove1Name4 = Utils.findRequiredViewAsType(source, R.id.tvApprove1Name4, "field 'tvApprove1Name4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgApprove1Close4, "field 'imgApprove1Close4' and method 'onViewClicked'");
    target.imgApprove1Close4 = Utils.castView(view, R.id.imgApprove1Close4, "field 'imgApprove1Close4'", ImageView.class);
    close4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3461, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3461, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    view = Utils.findRequiredView(source, R.id.llyApprove4, "field 'llyApprove4' and method 'onViewClicked'");
    target.llyApprove4 = Utils.castView(view, R.id.llyApprove4, "field 'llyApprove4'", LinearLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3462, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3462, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
    // These two views receive no listener, so only the activity field refers to them and unbind
    // just clears that field.
    target.transitionLly = Utils.findRequiredViewAsType(source, R.id.transitionLly, "field 'transitionLly'", LinearLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // The commit button shares onViewClicked with the eight other clickable views; any new
    // clickable view must also get a saved field and a matching detach in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
    if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3463, new Class[]{View.class}, void.class)){
      PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3463, new Class[]{View.class}, void.class);
    }else{
      target.onViewClicked(p0);
    }
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
      // Robust hot-patch dispatch: a loaded patch replaces this method body
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3454, null, void.class)){
      // When a patch exists, the patched body runs instead of the original.
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3454, null, void.class);
      // Returning here keeps the original teardown from also running after the patched one.
      return;
    }

    // Read into a local first, so the activity's fields can still be reset after this.target is
    // cleared.
    ApproveAgreeActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views; the activity must
    // not touch these fields after unbind or it gets a NullPointerException.
    target.mTitleView = null;
    target.tvApprove1Name1 = null;
    target.imgApprove1Close1 = null;
    target.llyApprove1 = null;
    target.approveLine2 = null;
    target.tvApprove1Name2 = null;
    target.imgApprove1Close2 = null;
    target.llyApprove2 = null;
    target.approveLine3 = null;
    target.tvApprove1Name3 = null;
    target.imgApprove1Close3 = null;
    target.llyApprove3 = null;
    target.approveLine4 = null;
    target.tvApprove1Name4 = null;
    target.imgApprove1Close4 = null;
    target.llyApprove4 = null;
    target.transitionLly = null;
    target.note = null;
    target.commit = null;

    // Each anonymous listener captures target, so detaching them drops the views' hold on the
    // activity; these fields are never null here because the constructor always sets all nine, and
    // a repeat call already threw above.
    close1View.setOnClickListener(null);
    close1View = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    close2View.setOnClickListener(null);
    close2View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    close3View.setOnClickListener(null);
    close3View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    close4View.setOnClickListener(null);
    close4View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
