/*
 * Connects RecruitmentActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity's decor view, so the content view must
 * already be set, as onCreate does before it calls ButterKnife.bind. unbind nulls every field and
 * the binding's own target, so a second call throws.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class RecruitmentActivity_ViewBinding implements Unbinder {
  private RecruitmentActivity target;

  @UiThread
  public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
    // The decor view is the window's root, so every id in the layout set with setContentView can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentActivity_ViewBinding(RecruitmentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, fails at bind time, and
    // the message names the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.recruitMentViewpage = Utils.findRequiredViewAsType(source, R.id.recruitMent_viewpage, "field 'recruitMentViewpage'", ViewPager.class);
    target.processingTv = Utils.findRequiredViewAsType(source, R.id.processing_tv, "field 'processingTv'", TextView.class);
    // The indicators are plain Views, so no cast is needed and findRequiredView is used instead.
    target.IndicatorOne = Utils.findRequiredView(source, R.id.Indicator_one, "field 'IndicatorOne'");
    target.completedTv = Utils.findRequiredViewAsType(source, R.id.completed_tv, "field 'completedTv'", TextView.class);
    target.IndicatorTwo = Utils.findRequiredView(source, R.id.Indicator_two, "field 'IndicatorTwo'");
    target.processingLayout = Utils.findRequiredViewAsType(source, R.id.processing_layout, "field 'processingLayout'", LinearLayout.class);
    target.completedLayout = Utils.findRequiredViewAsType(source, R.id.completed_layout, "field 'completedLayout'", LinearLayout.class);
    target.tvrelease = Utils.findRequiredViewAsType(source, R.id.tvrelease, "field 'tvrelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentActivity target = this.target;
    // Clearing target makes unbind work only once, so a repeated call fails here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.close = null;
    target.recruitMentViewpage = null;
    target.processingTv = null;
    target.IndicatorOne = null;
    target.completedTv = null;
    target.IndicatorTwo = null;
    target.processingLayout = null;
    target.completedLayout = null;
    target.tvrelease = null;
  }
}
