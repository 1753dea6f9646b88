/*
 * Connects the views of the commercial-offer edit layout to fields of a
 * CommercialOfferEditActivity, then later releases them. The one-argument constructor uses the
 * activity's window as the search root and hands off to the two-argument constructor. That
 * constructor finds each view by resource id and casts it to the field's type. unbind nulls the
 * same fields so the activity stops holding the views, and each binding can be cleared only once.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class CommercialOfferEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private CommercialOfferEditActivity target;
    
    @UiThread
    public CommercialOfferEditActivity_ViewBinding(CommercialOfferEditActivity activity) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this runs, or the required lookups below find nothing and throw.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @Override
    @CallSuper
    public void unbind() {
        CommercialOfferEditActivity target = this.target;
        // A repeated unbind finds the target already nulled and fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.mInventoryRecyclerView = null;
            target.editClientName = null;
            target.editProjectName = null;
            target.editClientAddress = null;
            target.editContactPerson = null;
            target.editContactPhone = null;
            target.onclickl = null;
            target.all_switches = null;
        }
    }
    
    @UiThread
    public CommercialOfferEditActivity_ViewBinding(CommercialOfferEditActivity target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of another class makes the call throw,
        // and the quoted field name goes into the error text.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mInventoryRecyclerView, "field 'mInventoryRecyclerView'", RecyclerView.class);
        target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", ContainsEmojiEditText.class);
        target.editProjectName = Utils.findRequiredViewAsType(source, R.id.edit_project_name, "field 'editProjectName'", ContainsEmojiEditText.class);
        target.editClientAddress = Utils.findRequiredViewAsType(source, R.id.edit_client_address, "field 'editClientAddress'", ContainsEmojiEditText.class);
        target.editContactPerson = Utils.findRequiredViewAsType(source, R.id.edit_contact_person, "field 'editContactPerson'", ContainsEmojiEditText.class);
        target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'editContactPhone'", ContainsEmojiEditText.class);
        target.onclickl = Utils.findRequiredViewAsType(source, R.id.onclickl, "field 'onclickl'", Button.class);
        target.all_switches = Utils.findRequiredViewAsType(source, R.id.all_switches, "field 'all_switches'", Switch.class);
    }
}
