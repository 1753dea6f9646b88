/*
 * Connects each of WisdomSiteMainActivity's view fields to the view with the matching id under a
 * root view, then clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root. Between construction and unbind, activity is non-null, and unbind uses
 * null as its "already cleared" marker.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MyLinearIndicatorView;

public class WisdomSiteMainActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private WisdomSiteMainActivity activity;

  @UiThread
  public WisdomSiteMainActivity_ViewBinding(WisdomSiteMainActivity activity) {
    // The decor view is the window's top-level view, so searching it covers everything
    // setContentView inflated; that means this must run after setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WisdomSiteMainActivity_ViewBinding(WisdomSiteMainActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted description names the field in that message.
    activity.designBottomSheet1 = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet1, "field 'designBottomSheet1'", LinearLayout.class);
    activity.iconMe = Utils.findRequiredViewAsType(source, R.id.iconMe, "field 'iconMe'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.iconAlarm = Utils.findRequiredViewAsType(source, R.id.iconAlarm, "field 'iconAlarm'", ImageView.class);
    activity.llyAlarm = Utils.findRequiredViewAsType(source, R.id.llyAlarm, "field 'llyAlarm'", LinearLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    activity.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", MyLinearIndicatorView.class);
    activity.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    activity.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tvProjectInfo, "field 'tvProjectInfo'", TextView.class);
    activity.tvAlarmCount = Utils.findRequiredViewAsType(source, R.id.tvAlarmCount, "field 'tvAlarmCount'", TextView.class);
    activity.tvAlDisposeAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlDisposeAlarm, "field 'tvAlDisposeAlarm'", TextView.class);
    activity.tvTodayAlarm = Utils.findRequiredViewAsType(source, R.id.tvTodayAlarm, "field 'tvTodayAlarm'", TextView.class);
    activity.llyALLAlarm = Utils.findRequiredViewAsType(source, R.id.llyALLAlarm, "field 'llyALLAlarm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomSiteMainActivity activity = this.activity;
    // A second unbind call always throws here, because the first one already set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling every field drops the activity's references to its views, so any activity code that
    // reads them after unbind gets null.
    activity.designBottomSheet1 = null;
    activity.iconMe = null;
    activity.title = null;
    activity.iconAlarm = null;
    activity.llyAlarm = null;
    activity.mRecyclerView = null;
    activity.mViewPager = null;
    activity.indicatorView = null;
    activity.viewFlipper = null;
    activity.tvProjectInfo = null;
    activity.tvAlarmCount = null;
    activity.tvAlDisposeAlarm = null;
    activity.tvTodayAlarm = null;
    activity.llyALLAlarm = null;
  }
}
