/*
 * Wires the three views of ClassificationManagerActivity to its fields for ButterKnife and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument constructor searches any root view it is given. unbind must come after
 * binding and may run only once.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ClassificationManagerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClassificationManagerActivity target;

    @UiThread
    public ClassificationManagerActivity_ViewBinding(ClassificationManagerActivity classificationManagerActivity) {
        // Delegates with the window's decor view as the root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(classificationManagerActivity, classificationManagerActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationManagerActivity classificationManagerActivity = this.target;
        // A null target means unbind already ran, so a second call falls through to the
        // IllegalStateException instead of silently doing nothing.
        if (classificationManagerActivity != null) {
            this.target = null;
            classificationManagerActivity.mTitleView = null;
            classificationManagerActivity.rcvClassIficationList = null;
            classificationManagerActivity.addClassIfcation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ClassificationManagerActivity_ViewBinding(ClassificationManagerActivity classificationManagerActivity, View view) {
        this.target = classificationManagerActivity;
        // Each lookup throws if the id is missing or the found view is not of the given class. The
        // quoted field string only names the field in that error message.
        classificationManagerActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        classificationManagerActivity.rcvClassIficationList = Utils.findRequiredViewAsType(view, R.id.rcv_class_ification_list, "field 'rcvClassIficationList'", RecyclerView.class);
        classificationManagerActivity.addClassIfcation = Utils.findRequiredViewAsType(view, R.id.add_classIfcation, "field 'addClassIfcation'", CardView.class);
    }
}
