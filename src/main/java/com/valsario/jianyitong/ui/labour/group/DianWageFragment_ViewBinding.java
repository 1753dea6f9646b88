/*
 * Binds the views of a DianWageFragment layout to the fragment's fields, routes clicks on eight of
 * those views to its single onViewClicked handler, and releases everything again in unbind. The
 * constructor looks up each view by id in source, casts it when the fragment keeps a typed field,
 * stores its own reference to every clickable view, and attaches a debouncing listener. unbind
 * must follow the constructor exactly once: it clears the fragment's fields and detaches every
 * listener, and a second call throws. Each listener body and unbind first ask the Robust
 * PatchProxy whether a replacement is installed and, if so, run that instead.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MoneyEditText;

public class DianWageFragment_ViewBinding implements Unbinder {
  /**
   * Static redirect slot read by PatchProxy.isSupport; while no patch fills it, the normal method
   * bodies run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the fragment until unbind; a null value is how unbind detects that it was already
   * called.
   */
  private DianWageFragment target;

  /**
   * Kept so unbind can remove this view's listener; the fragment field alone would not be enough
   * for the rows that have no fragment field.
   */
  private View dayWageNormCheckBoxView;

  private View dayWageNormRlyView;

  private View mothWageNormCheckBoxView;

  private View mothWageNormRlyView;

  /**
   * The four wage rows from here on are bound only for clicks, so these fields are their only
   * reference.
   */
  private View dayWhiteDayWageRlyView;

  private View dayNightDayWageRlyView;

  private View mothWhiteDayWageRlyView;

  private View mothNightDayWageRlyView;

  /**
   * Precondition: source must contain every id used below, with the expected types. Otherwise
   * Utils throws, naming the description string, and the binding is left half built.
   */
  @UiThread
  public DianWageFragment_ViewBinding(final DianWageFragment target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.dayWageNormCheckBox, "field 'dayWageNormCheckBox' and method 'onViewClicked'");
    // Fails if the view with this id is not a CheckBox, for example if the layout changes it to a
    // Switch.
    target.dayWageNormCheckBox = Utils.castView(view, R.id.dayWageNormCheckBox, "field 'dayWageNormCheckBox'", CheckBox.class);
    dayWageNormCheckBoxView = view;
    // Debouncing collapses rapid repeated taps, so one quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When a patch claims this method, it runs instead and onViewClicked is skipped. Each
        // listener passes its own distinct number so the patch can tell them apart.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13839, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13839, new Class[]{View.class}, Void.TYPE);
        } else {
          // All eight click targets share this handler and pass the clicked view, so the fragment
          // must branch on which view arrived.
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.dayWageNormRly, "field 'dayWageNormRly' and method 'onViewClicked'");
    target.dayWageNormRly = Utils.castView(view, R.id.dayWageNormRly, "field 'dayWageNormRly'", RelativeLayout.class);
    dayWageNormRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13840, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13840, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // The month pair mirrors the day pair above: a check box plus its surrounding row, both
    // forwarding clicks.
    view = Utils.findRequiredView(source, R.id.mothWageNormCheckBox, "field 'mothWageNormCheckBox' and method 'onViewClicked'");
    target.mothWageNormCheckBox = Utils.castView(view, R.id.mothWageNormCheckBox, "field 'mothWageNormCheckBox'", CheckBox.class);
    mothWageNormCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13841, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13841, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.mothWageNormRly, "field 'mothWageNormRly' and method 'onViewClicked'");
    target.mothWageNormRly = Utils.castView(view, R.id.mothWageNormRly, "field 'mothWageNormRly'", RelativeLayout.class);
    mothWageNormRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13842, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13842, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // These eight views get no listeners, so they are found and typed in one call and no
    // binding-side reference is kept. unbind only clears the fragment fields for them.
    target.dayWhiteDayWageTv = Utils.findRequiredViewAsType(source, R.id.day_whiteDayWageTv, "field 'dayWhiteDayWageTv'", TextView.class);
    target.dayNightDayWageTv = Utils.findRequiredViewAsType(source, R.id.day_nightDayWageTv, "field 'dayNightDayWageTv'", TextView.class);
    target.dayUnitPriceEdit = Utils.findRequiredViewAsType(source, R.id.day_unitPriceEdit, "field 'dayUnitPriceEdit'", MoneyEditText.class);
    target.dayWageLayout = Utils.findRequiredViewAsType(source, R.id.day_WageLayout, "field 'dayWageLayout'", LinearLayout.class);
    target.mothWhiteDayWageTv = Utils.findRequiredViewAsType(source, R.id.moth_whiteDayWageTv, "field 'mothWhiteDayWageTv'", TextView.class);
    target.mothNightDayWageTv = Utils.findRequiredViewAsType(source, R.id.moth_nightDayWageTv, "field 'mothNightDayWageTv'", TextView.class);
    target.mothUnitPriceEdit = Utils.findRequiredViewAsType(source, R.id.moth_unitPriceEdit, "field 'mothUnitPriceEdit'", MoneyEditText.class);
    target.mothWageLayout = Utils.findRequiredViewAsType(source, R.id.moth_WageLayout, "field 'mothWageLayout'", LinearLayout.class);
    // The description omits any field because this row is only a click source; a missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.day_whiteDayWageRly, "method 'onViewClicked'");
    dayWhiteDayWageRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13843, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13843, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.day_nightDayWageRly, "method 'onViewClicked'");
    dayNightDayWageRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13844, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13844, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.moth_whiteDayWageRly, "method 'onViewClicked'");
    mothWhiteDayWageRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13845, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13845, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.moth_nightDayWageRly, "method 'onViewClicked'");
    mothNightDayWageRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13846, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13846, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes the eight listeners, so the views and the
   * fragment stop referencing each other after the view hierarchy goes away.
   */
  @Override
  @CallSuper
  public void unbind() {
    // When a patch claims unbind, the return skips all clearing below, leaving target and
    // listeners in place.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13838, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13838, null, Void.TYPE);
      return;
    }
    DianWageFragment target = this.target;
    // A second unbind fails loudly instead of silently calling setOnClickListener on references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment even if a later line throws.
    this.target = null;

    // Nulling these lets the old views be garbage collected while the fragment instance itself
    // lives on.
    target.dayWageNormCheckBox = null;
    target.dayWageNormRly = null;
    target.mothWageNormCheckBox = null;
    target.mothWageNormRly = null;
    target.dayWhiteDayWageTv = null;
    target.dayNightDayWageTv = null;
    target.dayUnitPriceEdit = null;
    target.dayWageLayout = null;
    target.mothWhiteDayWageTv = null;
    target.mothNightDayWageTv = null;
    target.mothUnitPriceEdit = null;
    target.mothWageLayout = null;

    // Each listener captures target, so detaching it drops the view's path back to the fragment;
    // the reference is then nulled so the binding holds no views either.
    dayWageNormCheckBoxView.setOnClickListener(null);
    dayWageNormCheckBoxView = null;
    dayWageNormRlyView.setOnClickListener(null);
    dayWageNormRlyView = null;
    mothWageNormCheckBoxView.setOnClickListener(null);
    mothWageNormCheckBoxView = null;
    mothWageNormRlyView.setOnClickListener(null);
    mothWageNormRlyView = null;
    dayWhiteDayWageRlyView.setOnClickListener(null);
    dayWhiteDayWageRlyView = null;
    dayNightDayWageRlyView.setOnClickListener(null);
    dayNightDayWageRlyView = null;
    mothWhiteDayWageRlyView.setOnClickListener(null);
    mothWhiteDayWageRlyView = null;
    mothNightDayWageRlyView.setOnClickListener(null);
    mothNightDayWageRlyView = null;
  }
}
