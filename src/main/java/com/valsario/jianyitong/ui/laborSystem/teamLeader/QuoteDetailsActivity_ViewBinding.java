/*
 * Binds QuoteDetailsActivity's view fields to its layout and routes six clickable views to the
 * activity's single onViewClicked handler. For each clickable id, the constructor finds the
 * untyped view, casts it into the field, keeps the raw view in a private field, and attaches a
 * debouncing listener that captures the activity. unbind nulls every field first, then detaches
 * the six listeners and forgets the raw views. Every listener and unbind first ask PatchProxy
 * whether to hand the call to a dispatch instead of running the normal body.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class QuoteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Passed to PatchProxy.isSupport at the start of unbind; the result of that check decides
   * whether the rest of unbind runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private QuoteDetailsActivity target;

  /**
   * The raw views that receive listeners are stored apart from the typed fields on target, so
   * unbind can still reach them to remove listeners after it has nulled target's fields.
   */
  private View closActivityView;

  private View closeView;

  private View abilityClickView;

  private View btnOfferView;

  private View btnLeaveAMessageView;

  private View btnLookContractView;

  @UiThread
  public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target) {
    // The decor view is used as the search root, so the content view must already be set or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteDetailsActivity_ViewBinding(final QuoteDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found untyped once, then the same instance is cast
    // into the field, saved for unbind and given its listener.
    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clos_activity, "field 'closActivity' and method 'onViewClicked'");
    // castView throws if the view found for clos_activity is not a RelativeLayout.
    target.closActivity = Utils.castView(view, R.id.clos_activity, "field 'closActivity'", RelativeLayout.class);
    closActivityView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final; all
    // six listeners forward the clicked view, so onViewClicked must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener class has its own static changeQuickRedirect, so the check inside doClick is
      // made separately for each clickable view.
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        // When isSupport reports true, accessDispatchVoid runs instead and onViewClicked is never
        // called. Each listener passes a different constant: 13245 here, 13246 for close, and so
        // on up to 13250 for btnLookContract, while unbind uses 13244.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13245, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13245, new Class[]{View.class}, void.class);
        } else {
          // DebouncingOnClickListener calls doClick only for clicks it does not filter out as
          // rapid repeats, so onViewClicked can miss a fast second tap.
          target.onViewClicked(clickedView);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13246, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13246, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(clickedView);
        }
      }
    });
    // Views without a click handler are only looked up and cast in one step; nothing else is
    // stored for them.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.lookImageCount = Utils.findRequiredViewAsType(source, R.id.look_image_count, "field 'lookImageCount'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    target.projectNametv = Utils.findRequiredViewAsType(source, R.id.projectNametv, "field 'projectNametv'", TextView.class);
    target.companyNametv = Utils.findRequiredViewAsType(source, R.id.companyNametv, "field 'companyNametv'", TextView.class);
    target.teamNametv = Utils.findRequiredViewAsType(source, R.id.teamNametv, "field 'teamNametv'", TextView.class);
    target.workTypeNametv = Utils.findRequiredViewAsType(source, R.id.workTypeNametv, "field 'workTypeNametv'", TextView.class);
    target.recruitNumbertv = Utils.findRequiredViewAsType(source, R.id.recruitNumbertv, "field 'recruitNumbertv'", TextView.class);
    target.priceTypetv = Utils.findRequiredViewAsType(source, R.id.priceTypetv, "field 'priceTypetv'", TextView.class);
    target.unitPricetv = Utils.findRequiredViewAsType(source, R.id.unitPricetv, "field 'unitPricetv'", TextView.class);
    target.nightShiftIncrease = Utils.findRequiredViewAsType(source, R.id.nightShiftIncrease, "field 'nightShiftIncrease'", TextView.class);
    target.layoutNightShiftIncrease = Utils.findRequiredViewAsType(source, R.id.layoutNightShiftIncrease, "field 'layoutNightShiftIncrease'", RelativeLayout.class);
    target.createUserNametv = Utils.findRequiredViewAsType(source, R.id.createUserNametv, "field 'createUserNametv'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.quotationUserNametv = Utils.findRequiredViewAsType(source, R.id.quotationUserNametv, "field 'quotationUserNametv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abilityClick, "field 'abilityClick' and method 'onViewClicked'");
    target.abilityClick = Utils.castView(view, R.id.abilityClick, "field 'abilityClick'", TextView.class);
    abilityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13247, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13247, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(clickedView);
        }
      }
    });
    target.integrativeCompetencetv = Utils.findRequiredViewAsType(source, R.id.integrativeCompetencetv, "field 'integrativeCompetencetv'", TextView.class);
    target.lastReportTimetv = Utils.findRequiredViewAsType(source, R.id.lastReportTimetv, "field 'lastReportTimetv'", TextView.class);
    target.createTimetv = Utils.findRequiredViewAsType(source, R.id.createTimetv, "field 'createTimetv'", TextView.class);
    // unitPricetv1, nightShiftIncrease1, layoutNightShiftIncrease1 and tvRemarks1 have their own
    // ids and are distinct views from the fields without the suffix.
    target.unitPricetv1 = Utils.findRequiredViewAsType(source, R.id.unitPricetv1, "field 'unitPricetv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Offer, "field 'btnOffer' and method 'onViewClicked'");
    target.btnOffer = Utils.castView(view, R.id.btn_Offer, "field 'btnOffer'", TextView.class);
    btnOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13248, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13248, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(clickedView);
        }
      }
    });
    target.nightShiftIncrease1 = Utils.findRequiredViewAsType(source, R.id.nightShiftIncrease1, "field 'nightShiftIncrease1'", TextView.class);
    target.layoutNightShiftIncrease1 = Utils.findRequiredViewAsType(source, R.id.layoutNightShiftIncrease1, "field 'layoutNightShiftIncrease1'", RelativeLayout.class);
    target.tvRemarks1 = Utils.findRequiredViewAsType(source, R.id.tvRemarks1, "field 'tvRemarks1'", TextView.class);
    target.ivSucNegotiation = Utils.findRequiredViewAsType(source, R.id.iv_SucNegotiation, "field 'ivSucNegotiation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLeaveAMessage, "field 'btnLeaveAMessage' and method 'onViewClicked'");
    target.btnLeaveAMessage = Utils.castView(view, R.id.btnLeaveAMessage, "field 'btnLeaveAMessage'", TextView.class);
    btnLeaveAMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13249, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13249, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(clickedView);
        }
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.messageisNull = Utils.findRequiredViewAsType(source, R.id.messageisNull, "field 'messageisNull'", LinearLayout.class);
    target.tvBottomButton = Utils.findRequiredViewAsType(source, R.id.tv_BottomButton, "field 'tvBottomButton'", TextView.class);
    target.Estimatedworkload_tv = Utils.findRequiredViewAsType(source, R.id.Estimatedworkload_tv, "field 'Estimatedworkload_tv'", TextView.class);
    target.Latest_arrival_time = Utils.findRequiredViewAsType(source, R.id.Latest_arrival_time, "field 'Latest_arrival_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLookContract, "field 'btnLookContract' and method 'onViewClicked'");
    // btnLookContract is bound as a CardView, so castView rejects any other type, and
    // onViewClicked receives the card itself.
    target.btnLookContract = Utils.castView(view, R.id.btnLookContract, "field 'btnLookContract'", CardView.class);
    btnLookContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 13250, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 13250, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(clickedView);
        }
      }
    });
    target.layoutDetailsmain = Utils.findRequiredViewAsType(source, R.id.layout_detailsmain, "field 'layoutDetailsmain'", LinearLayout.class);
    target.estimatedworkload_layout = Utils.findRequiredViewAsType(source, R.id.estimatedworkload_layout, "field 'estimatedworkload_layout'", RelativeLayout.class);
    target.constructionPeriod = Utils.findRequiredViewAsType(source, R.id.constructionPeriod, "field 'constructionPeriod'", TextView.class);
    // If any lookup above throws, the constructor stops partway. Fields already assigned stay set,
    // listeners already attached stay attached, and the caller never receives a binding that could
    // undo them.
    target.projectScale = Utils.findRequiredViewAsType(source, R.id.projectScale, "field 'projectScale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patched unbind takes over entirely and returns, skipping the already-cleared check and all
    // the clearing below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13244, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13244, null, void.class);
      return;
    }
    QuoteDetailsActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else is what makes any later call fail the check above.
    this.target = null;

    target.bgImg = null;
    target.closActivity = null;
    target.close = null;
    target.titleLayout = null;
    target.lookImageCount = null;
    target.tvTitleInfo = null;
    target.projectNametv = null;
    target.companyNametv = null;
    target.teamNametv = null;
    target.workTypeNametv = null;
    target.recruitNumbertv = null;
    target.priceTypetv = null;
    target.unitPricetv = null;
    target.nightShiftIncrease = null;
    target.layoutNightShiftIncrease = null;
    target.createUserNametv = null;
    target.tvRemarks = null;
    target.quotationUserNametv = null;
    target.abilityClick = null;
    target.integrativeCompetencetv = null;
    target.lastReportTimetv = null;
    target.createTimetv = null;
    target.unitPricetv1 = null;
    target.btnOffer = null;
    target.nightShiftIncrease1 = null;
    target.layoutNightShiftIncrease1 = null;
    target.tvRemarks1 = null;
    target.ivSucNegotiation = null;
    target.btnLeaveAMessage = null;
    target.recyclerView = null;
    target.messageisNull = null;
    target.tvBottomButton = null;
    target.Estimatedworkload_tv = null;
    target.Latest_arrival_time = null;
    target.btnLookContract = null;
    target.layoutDetailsmain = null;
    target.estimatedworkload_layout = null;
    target.constructionPeriod = null;
    target.projectScale = null;

    // Listeners are removed only after the fields are nulled. Each listener holds target, so a
    // view that outlived the activity would otherwise keep it reachable and could still call
    // onViewClicked after unbind.
    closActivityView.setOnClickListener(null);
    closActivityView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    abilityClickView.setOnClickListener(null);
    abilityClickView = null;
    btnOfferView.setOnClickListener(null);
    btnOfferView = null;
    btnLeaveAMessageView.setOnClickListener(null);
    btnLeaveAMessageView = null;
    btnLookContractView.setOnClickListener(null);
    btnLookContractView = null;
  }
}
