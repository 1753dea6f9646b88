/*
 * Assigns the five annotated view fields of HandoverInfo2Fragment from a root view and clears them
 * again. The constructor does the lookups once, and unbind may run only once, because it clears
 * target before nulling the fields.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class HandoverInfo2Fragment_ViewBinding implements Unbinder {
  private HandoverInfo2Fragment target;

  @UiThread
  public HandoverInfo2Fragment_ViewBinding(HandoverInfo2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.tvHandoverDate = Utils.findRequiredViewAsType(source, R.id.tv_handover_date, "field 'tvHandoverDate'", TextView.class);
    target.tvHandoverPeople = Utils.findRequiredViewAsType(source, R.id.tv_handover_people, "field 'tvHandoverPeople'", TextView.class);
    target.tvReceiverPerson = Utils.findRequiredViewAsType(source, R.id.tv_receiver_person, "field 'tvReceiverPerson'", TextView.class);
    target.tvHandoverDescription = Utils.findRequiredViewAsType(source, R.id.tv_handover_description, "field 'tvHandoverDescription'", TextView.class);
    target.mHandoverAnnexGridView = Utils.findRequiredViewAsType(source, R.id.mHandoverAnnexGridView, "field 'mHandoverAnnexGridView'", SelectFileGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method clear the field first and still null the
    // fragment's views.
    HandoverInfo2Fragment target = this.target;
    if (target == null) {
      // A second unbind finds target already null and fails fast instead of silently doing
      // nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before touching the views makes any later unbind hit the check above.
    this.target = null;

    target.tvHandoverDate = null;
    target.tvHandoverPeople = null;
    target.tvReceiverPerson = null;
    target.tvHandoverDescription = null;
    target.mHandoverAnnexGridView = null;
  }
}
