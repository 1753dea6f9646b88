/*
 * Wires Survey_Activity's fields to the views of its layout and releases them. The two
 * constructors resolve 24 required ids under a source view, casting each to its declared type, and
 * unbind clears the same 24 fields after dropping the target. Lookup failures show up during
 * construction, so a layout change that removes or retypes any of these views fails at bind time
 * rather than at first use.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MapLinearlayout;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class Survey_Activity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set in the constructor and cleared first in unbind; a null value means unbind has already run.
   */
  private Survey_Activity target;

  @UiThread
  public Survey_Activity_ViewBinding(Survey_Activity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Survey_Activity_ViewBinding(Survey_Activity target, View source) {
    this.target = target;

    // The title field is a TitleViewFormSearch, so the view with this id must be of that class or
    // the lookup throws.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleViewFormSearch.class);
    // Each filter comes as a pair, a TextView for the label and the LinearLayout around it, for
    // history-or-new, location and type.
    target.TextHistoryOrNew = Utils.findRequiredViewAsType(source, R.id.TextHistoryOrNew, "field 'TextHistoryOrNew'", TextView.class);
    target.LinearLayoutHistoryOrNew = Utils.findRequiredViewAsType(source, R.id.LinearLayoutHistoryOrNew, "field 'LinearLayoutHistoryOrNew'", LinearLayout.class);
    target.TextLocation = Utils.findRequiredViewAsType(source, R.id.TextLocation, "field 'TextLocation'", TextView.class);
    target.LinearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.LinearLayoutLocation, "field 'LinearLayoutLocation'", LinearLayout.class);
    target.TextType = Utils.findRequiredViewAsType(source, R.id.TextType, "field 'TextType'", TextView.class);
    target.LinearLayoutType = Utils.findRequiredViewAsType(source, R.id.LinearLayoutType, "field 'LinearLayoutType'", LinearLayout.class);
    // gmSearchEditText is bound as a plain TextView, so any TextView subclass with this id
    // satisfies the lookup.
    target.gmSearchEditText = Utils.findRequiredViewAsType(source, R.id.gmSearchEditText, "field 'gmSearchEditText'", TextView.class);
    target.searchClean = Utils.findRequiredViewAsType(source, R.id.searchClean, "field 'searchClean'", ImageView.class);
    // bmapView is a Baidu MapView; binding only stores the reference.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.addaders_popup = Utils.findRequiredViewAsType(source, R.id.addaders_popup, "field 'addaders_popup'", TextView.class);
    target.shrink_Image = Utils.findRequiredViewAsType(source, R.id.shrink_Image, "field 'shrink_Image'", ImageView.class);
    target.shrink_layout = Utils.findRequiredViewAsType(source, R.id.shrink_layout, "field 'shrink_layout'", RelativeLayout.class);
    // mapLinearlayout must be the custom MapLinearlayout class, not a plain LinearLayout.
    target.mapLinearlayout = Utils.findRequiredViewAsType(source, R.id.mapLinearlayout, "field 'mapLinearlayout'", MapLinearlayout.class);
    target.work_type = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'work_type'", TextView.class);
    target.money_layout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'money_layout'", LinearLayout.class);
    // Three fields, mTwoPartPieChart, wages_chart and old_char, are all typed
    // CustomMultiplePartPieChart and are bound from separate ids.
    target.mTwoPartPieChart = Utils.findRequiredViewAsType(source, R.id.mTwoPartPieChart, "field 'mTwoPartPieChart'", CustomMultiplePartPieChart.class);
    target.wages_chart = Utils.findRequiredViewAsType(source, R.id.wages_chart, "field 'wages_chart'", CustomMultiplePartPieChart.class);
    target.old_char = Utils.findRequiredViewAsType(source, R.id.old_char, "field 'old_char'", CustomMultiplePartPieChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The ids no_data_tv, tv_money_data and persent_tv feed the differently named fields noDataTv,
    // tvMoneyData and persentTv.
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.tvMoneyData = Utils.findRequiredViewAsType(source, R.id.tv_money_data, "field 'tvMoneyData'", TextView.class);
    target.persentTv = Utils.findRequiredViewAsType(source, R.id.persent_tv, "field 'persentTv'", TextView.class);
    // Last lookup; if any earlier one throws, the fields after it stay unassigned.
    target.horizontal = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'horizontal'", HorizontalScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Survey_Activity target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    // All 24 fields are nulled in binding order, so after this the activity holds no references to
    // these views.
    target.controlbu_titleView = null;
    target.TextHistoryOrNew = null;
    target.LinearLayoutHistoryOrNew = null;
    target.TextLocation = null;
    target.LinearLayoutLocation = null;
    target.TextType = null;
    target.LinearLayoutType = null;
    target.gmSearchEditText = null;
    target.searchClean = null;
    // The map view reference is cleared along with the others.
    target.bmapView = null;
    target.addaders_popup = null;
    target.shrink_Image = null;
    target.shrink_layout = null;
    target.mapLinearlayout = null;
    target.work_type = null;
    target.money_layout = null;
    target.mTwoPartPieChart = null;
    target.wages_chart = null;
    target.old_char = null;
    target.scrollView = null;
    target.noDataTv = null;
    target.tvMoneyData = null;
    target.persentTv = null;
    target.horizontal = null;
  }
}
