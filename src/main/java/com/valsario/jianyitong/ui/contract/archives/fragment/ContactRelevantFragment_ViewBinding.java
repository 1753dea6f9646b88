/*
 * Connects ContactRelevantFragment's two bound fields to views found by id in the inflated layout,
 * and nulls them again on unbind. The constructor does the lookup once per bind, and unbind may
 * then run only once.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContactRelevantFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ContactRelevantFragment target;

  @UiThread
  public ContactRelevantFragment_ViewBinding(ContactRelevantFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
    // must contain both views.
    target.micIndicator = Utils.findRequiredViewAsType(source, R.id.mic_indicator, "field 'micIndicator'", MagicIndicator.class);
    target.contactRelevantViewpage = Utils.findRequiredViewAsType(source, R.id.contact_relevant_viewpage, "field 'contactRelevantViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRelevantFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.micIndicator = null;
    target.contactRelevantViewpage = null;
  }
}
