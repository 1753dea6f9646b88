/*
 * Binds the project edit screen: it finds forty-three views in a root view and writes them into
 * the activity's fields, and attaches click listeners to twelve views that all forward to the
 * activity's onViewClicked. Four of the clickable views also get activity fields; the other eight
 * are held only in this object's private View fields, which exist so unbind can reach them. Each
 * listener and unbind first ask PatchProxy whether a redirect is installed through
 * changeQuickRedirect and, if so, hand the call over instead of running their own body. The
 * constructor must run before unbind, and unbind only once.
 */
package com.valsario.jianyitong.ui.index.create.info.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextUnit;
import com.valsario.jianyitong.view.MoneyEditTextUnit;
import com.valsario.jianyitong.view.TitleView;

/**
 * 简述:编辑项目信息界面的视图绑定
 */
public class NewProjectInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * This field is static, so one value serves every instance. unbind passes it to PatchProxy to
   * decide whether its own body is replaced.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields are filled and whose onViewClicked the listeners call. unbind sets
   * it to null, and a null here is treated as a second unbind.
   */
  private NewProjectInfoEditActivity target;

  /**
   * These twelve references keep the clickable views so that unbind can remove their listeners.
   * Eight of them, from projectNatureLlyView on, have no field in the activity, so this is the
   * only reference the binding keeps to those views.
   */
  private View cModeImgView;
  private View btnToTopView;
  private View projectRankLlyView;
  private View actualstartView;
  private View projectNatureLlyView;
  private View structureTypeLlyView;
  private View investMoneyLlyView;
  private View startWorkTimeLlyView;
  private View endWorkTimeLlyView;
  private View projectContentLlyView;
  private View projectIntroduceLlyView;
  private View actualendView;

  @UiThread
  public NewProjectInfoEditActivity_ViewBinding(NewProjectInfoEditActivity target) {
    // The decor view is the window's top-level view, so each id is searched across the whole
    // window content. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectInfoEditActivity_ViewBinding(final NewProjectInfoEditActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Its value is copied into the matching private
    // field right after each lookup, before the next lookup overwrites it.
    View view;
    // Each lookup is required. A missing id, or a view of another class, makes Utils throw with
    // the quoted field description, so the layout must hold every id with a matching type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.addImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.addImgRecyclerView, "field 'addImgRecyclerView'", RecyclerView.class);
    target.cUnitLawPeople = Utils.findRequiredViewAsType(source, R.id.cUnitLawPeople, "field 'cUnitLawPeople'", ContainsEmojiEditText.class);
    target.cUnitLawPeopleImg = Utils.findRequiredViewAsType(source, R.id.cUnitLawPeopleImg, "field 'cUnitLawPeopleImg'", ImageView.class);
    target.cUnitManagerPeople = Utils.findRequiredViewAsType(source, R.id.cUnitManagerPeople, "field 'cUnitManagerPeople'", ContainsEmojiEditText.class);
    target.cUnitManagerPeopleImg = Utils.findRequiredViewAsType(source, R.id.cUnitManagerPeopleImg, "field 'cUnitManagerPeopleImg'", ImageView.class);
    target.projectNature = Utils.findRequiredViewAsType(source, R.id.projectNature, "field 'projectNature'", TextView.class);
    target.projectNatureImg = Utils.findRequiredViewAsType(source, R.id.projectNatureImg, "field 'projectNatureImg'", ImageView.class);
    target.cMode = Utils.findRequiredViewAsType(source, R.id.cMode, "field 'cMode'", ContainsEmojiEditText.class);
    // A clickable view with a field takes two steps. findRequiredView fetches the plain View that
    // gets the listener, and castView checks and narrows it for the field. The description names
    // both the field and the method, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.cModeImg, "field 'cModeImg' and method 'onViewClicked'");
    target.cModeImg = Utils.castView(view, R.id.cModeImg, "field 'cModeImg'", ImageView.class);
    cModeImgView = view;
    // The listener captures the final target parameter, so it keeps a reference to the activity
    // until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener class declares its own static field, so a redirect is looked up
      // per listener class, not per binding instance.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When isSupport reports a redirect, the same argument array, number and parameter types
        // go to accessDispatchVoid, and the activity is not called. Otherwise the else branch
        // forwards the click.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8053, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8053, new Class[]{View.class}, Void.TYPE);
        } else {
          // All twelve listeners forward to this same method, so the activity must tell them apart
          // by v. For example, a tap on cModeImg arrives with v.getId() equal to R.id.cModeImg.
          target.onViewClicked(v);
        }
      }
    });
    target.structureType = Utils.findRequiredViewAsType(source, R.id.structureType, "field 'structureType'", TextView.class);
    target.structureTypeImg = Utils.findRequiredViewAsType(source, R.id.structureTypeImg, "field 'structureTypeImg'", ImageView.class);
    target.projectRank = Utils.findRequiredViewAsType(source, R.id.projectRank, "field 'projectRank'", TextView.class);
    target.projectRankImg = Utils.findRequiredViewAsType(source, R.id.projectRankImg, "field 'projectRankImg'", ImageView.class);
    target.approvalNumber = Utils.findRequiredViewAsType(source, R.id.approvalNumber, "field 'approvalNumber'", ContainsEmojiEditText.class);
    target.approvalNumberImg = Utils.findRequiredViewAsType(source, R.id.approvalNumberImg, "field 'approvalNumberImg'", ImageView.class);
    target.moneyFrom = Utils.findRequiredViewAsType(source, R.id.moneyFrom, "field 'moneyFrom'", ContainsEmojiEditText.class);
    target.moneyFromImg = Utils.findRequiredViewAsType(source, R.id.moneyFromImg, "field 'moneyFromImg'", ImageView.class);
    target.investMoney = Utils.findRequiredViewAsType(source, R.id.investMoney, "field 'investMoney'", MoneyEditTextUnit.class);
    target.investMoneyImg = Utils.findRequiredViewAsType(source, R.id.investMoneyImg, "field 'investMoneyImg'", ImageView.class);
    target.startWorkTime = Utils.findRequiredViewAsType(source, R.id.startWorkTime, "field 'startWorkTime'", TextView.class);
    target.startWorkTimeImg = Utils.findRequiredViewAsType(source, R.id.startWorkTimeImg, "field 'startWorkTimeImg'", ImageView.class);
    target.endWorkTime = Utils.findRequiredViewAsType(source, R.id.endWorkTime, "field 'endWorkTime'", TextView.class);
    target.endWorkTimeImg = Utils.findRequiredViewAsType(source, R.id.endWorkTimeImg, "field 'endWorkTimeImg'", ImageView.class);
    target.workTimeNum = Utils.findRequiredViewAsType(source, R.id.workTimeNum, "field 'workTimeNum'", EditTextUnit.class);
    target.workTimeNumImg = Utils.findRequiredViewAsType(source, R.id.workTimeNumImg, "field 'workTimeNumImg'", ImageView.class);
    target.projectPurpose = Utils.findRequiredViewAsType(source, R.id.projectPurpose, "field 'projectPurpose'", ContainsEmojiEditText.class);
    target.projectPurposeImg = Utils.findRequiredViewAsType(source, R.id.projectPurposeImg, "field 'projectPurposeImg'", ImageView.class);
    target.projectContent = Utils.findRequiredViewAsType(source, R.id.projectContent, "field 'projectContent'", TextView.class);
    target.projectContentImg = Utils.findRequiredViewAsType(source, R.id.projectContentImg, "field 'projectContentImg'", ImageView.class);
    target.projectIntroduce = Utils.findRequiredViewAsType(source, R.id.projectIntroduce, "field 'projectIntroduce'", TextView.class);
    target.projectIntroduceImg = Utils.findRequiredViewAsType(source, R.id.projectIntroduceImg, "field 'projectIntroduceImg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // btnToTop follows the cModeImg pattern. It is stored typed in the activity's field and, as a
    // plain View, in btnToTopView for unbind.
    view = Utils.findRequiredView(source, R.id.btnToTop, "field 'btnToTop' and method 'onViewClicked'");
    target.btnToTop = Utils.castView(view, R.id.btnToTop, "field 'btnToTop'", LinearLayout.class);
    btnToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8057, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8057, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // projectRankLly also gets both a typed activity field and a click listener. Its label views,
    // projectRank and projectRankImg, are bound separately above without listeners.
    view = Utils.findRequiredView(source, R.id.projectRankLly, "field 'projectRankLly' and method 'onViewClicked'");
    target.projectRankLly = Utils.castView(view, R.id.projectRankLly, "field 'projectRankLly'", LinearLayout.class);
    projectRankLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8058, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8058, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // These lookups bind views that get no listener, so unbind only nulls their fields.
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.customContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.customContentRecyclerView, "field 'customContentRecyclerView'", RecyclerView.class);
    target.othersCustomLly = Utils.findRequiredViewAsType(source, R.id.othersCustomLly, "field 'othersCustomLly'", LinearLayout.class);
    target.buildArea = Utils.findRequiredViewAsType(source, R.id.buildArea, "field 'buildArea'", EditTextUnit.class);
    target.buildAreaImg = Utils.findRequiredViewAsType(source, R.id.buildAreaImg, "field 'buildAreaImg'", ImageView.class);
    target.buildAreaLly = Utils.findRequiredViewAsType(source, R.id.buildAreaLly, "field 'buildAreaLly'", LinearLayout.class);
    target.rootLly = Utils.findRequiredViewAsType(source, R.id.rootLly, "field 'rootLly'", LinearLayout.class);
    // actualstart is the last clickable view that also gets an activity field. Each view after it
    // is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.actualstart, "field 'actualstart' and method 'onViewClicked'");
    target.actualstart = Utils.castView(view, R.id.actualstart, "field 'actualstart'", LinearLayout.class);
    actualstartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8059, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8059, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // Only a listener is attached here, with no cast. The description names just the method, and
    // the only reference kept is projectNatureLlyView, which unbind needs in order to clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.projectNatureLly, "method 'onViewClicked'");
    projectNatureLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8060, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8060, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.structureTypeLly, "method 'onViewClicked'");
    structureTypeLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8061, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8061, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.investMoneyLly, "method 'onViewClicked'");
    investMoneyLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8062, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8062, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // The start and end work-time rows get their own listeners here. The startWorkTime and
    // endWorkTime text views inside them were bound earlier as plain fields.
    view = Utils.findRequiredView(source, R.id.startWorkTimeLly, "method 'onViewClicked'");
    startWorkTimeLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8063, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8063, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.endWorkTimeLly, "method 'onViewClicked'");
    endWorkTimeLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8064, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8064, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.projectContentLly, "method 'onViewClicked'");
    projectContentLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8054, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8054, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.projectIntroduceLly, "method 'onViewClicked'");
    projectIntroduceLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8055, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8055, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // Unlike actualstart, actualend gets no activity field, so unbind only detaches its listener
    // and drops actualendView.
    view = Utils.findRequiredView(source, R.id.actualend, "method 'onViewClicked'");
    actualendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8056, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8056, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A redirected unbind returns at once and none of the steps below run. target stays set, the
    // fields stay filled, and the listeners stay attached.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8052, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8052, null, Void.TYPE);
      return;
    }
    // Reading target into a local lets the field be cleared right away, while the activity is
    // still reachable for the nulling below.
    NewProjectInfoEditActivity target = this.target;
    if (target == null) {
      // A second call finds target already null and throws, so each binding must be unbound
      // exactly once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing each field set in the constructor drops the activity's references to those views,
    // and code that reads them after unbind sees null. The eight listener-only views have no
    // activity field, so they do not appear in this list.
    target.titleView = null;
    target.addImgRecyclerView = null;
    target.cUnitLawPeople = null;
    target.cUnitLawPeopleImg = null;
    target.cUnitManagerPeople = null;
    target.cUnitManagerPeopleImg = null;
    target.projectNature = null;
    target.projectNatureImg = null;
    target.cMode = null;
    target.cModeImg = null;
    target.structureType = null;
    target.structureTypeImg = null;
    target.projectRank = null;
    target.projectRankImg = null;
    target.approvalNumber = null;
    target.approvalNumberImg = null;
    target.moneyFrom = null;
    target.moneyFromImg = null;
    target.investMoney = null;
    target.investMoneyImg = null;
    target.startWorkTime = null;
    target.startWorkTimeImg = null;
    target.endWorkTime = null;
    target.endWorkTimeImg = null;
    target.workTimeNum = null;
    target.workTimeNumImg = null;
    target.projectPurpose = null;
    target.projectPurposeImg = null;
    target.projectContent = null;
    target.projectContentImg = null;
    target.projectIntroduce = null;
    target.projectIntroduceImg = null;
    target.scrollView = null;
    target.btnToTop = null;
    target.projectRankLly = null;
    target.loadErrorView = null;
    target.customContentRecyclerView = null;
    target.othersCustomLly = null;
    target.buildArea = null;
    target.buildAreaImg = null;
    target.buildAreaLly = null;
    target.rootLly = null;
    target.actualstart = null;

    // Removing each listener breaks the path from the view back to the activity captured in the
    // listener, so a later click can no longer reach onViewClicked. The private field is then
    // dropped. These calls need all twelve fields to be non-null, which holds because the
    // constructor assigns every one of them before it returns.
    cModeImgView.setOnClickListener(null);
    cModeImgView = null;
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    projectRankLlyView.setOnClickListener(null);
    projectRankLlyView = null;
    actualstartView.setOnClickListener(null);
    actualstartView = null;
    projectNatureLlyView.setOnClickListener(null);
    projectNatureLlyView = null;
    structureTypeLlyView.setOnClickListener(null);
    structureTypeLlyView = null;
    investMoneyLlyView.setOnClickListener(null);
    investMoneyLlyView = null;
    startWorkTimeLlyView.setOnClickListener(null);
    startWorkTimeLlyView = null;
    endWorkTimeLlyView.setOnClickListener(null);
    endWorkTimeLlyView = null;
    projectContentLlyView.setOnClickListener(null);
    projectContentLlyView = null;
    projectIntroduceLlyView.setOnClickListener(null);
    projectIntroduceLlyView = null;
    actualendView.setOnClickListener(null);
    actualendView = null;
  }
}
