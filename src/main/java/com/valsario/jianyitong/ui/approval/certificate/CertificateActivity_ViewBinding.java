/*
 * Fills CertificateActivity's annotated view fields by looking each view up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. Every lookup
 * is required, so a missing id or a wrong view type throws at bind time instead of leaving a field
 * null.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.mTabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'mTabTitle1'", TextView.class);
    target.mTabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'mTabTitle2'", TextView.class);
    // Looked up without a type cast because mIndicator is declared as a plain View.
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mTabTitle1 = null;
    target.mTabTitle2 = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
