/*
 * Binds the views of the attendance "add people" screen to fields on AddAttendancePeopleActivity
 * and routes five clickable views to its single onViewClicked method. The constructor looks up
 * each view by resource id, stores it on the activity, and attaches a debouncing click listener to
 * the clickable ones. It keeps its own reference to each clickable view so that unbind can detach
 * those listeners later. unbind must be called at most once, after which the activity's view
 * fields are null.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valsario.jianyitong.view.TitleView;

public class AddAttendancePeopleActivity_ViewBinding implements Unbinder {

    /**
     * Static, so shared by every instance; each method below first asks PatchProxy whether this
     * holder carries a replacement, and runs the original body only when it does not.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddAttendancePeopleActivity target;
    /**
     * Raw references to the five clickable views, kept separately from the activity's fields so
     * unbind can still clear their listeners after it has nulled those fields.
     */
    private View viewClearSearchText;
    private View viewTvScreen;
    private View viewCbSelectAll;
    private View viewLayoutAddedList;
    private View viewBtnSubmitAdd;
 
    @UiThread
    public AddAttendancePeopleActivity_ViewBinding(AddAttendancePeopleActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run; otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }
 
    @UiThread
    public AddAttendancePeopleActivity_ViewBinding(final AddAttendancePeopleActivity target, View source) {
        this.target = target;
 
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent from the layout or the view is not of the given class.
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
        // Clickable views are looked up as plain Views first and cast afterwards, so the uncast
        // reference can be kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
        target.clearSearchText = Utils.castView(view, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
        viewClearSearchText = view;
        // A DebouncingOnClickListener drops a second click that arrives before it has re-enabled
        // clicks on the main thread, so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a loaded patch claims this click handler, the patch runs in its place and the
                // activity's method is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18064, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18064, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All five listeners call the same activity method, which has to tell the sources
                // apart by v's id.
                target.onViewClicked(v);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        viewTvScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18065, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18065, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.tvSelectedQuantity = Utils.findRequiredViewAsType(source, R.id.tv_selected_quantity, "field 'tvSelectedQuantity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
        // A CheckBox toggles its checked state before its click listener runs, so onViewClicked
        // already sees the new value of cbSelectAll.
        target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        viewCbSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18066, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18066, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.tvAddedNum = Utils.findRequiredViewAsType(source, R.id.tv_added_num, "field 'tvAddedNum'", TextView.class);
        target.layoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_Avatar, "field 'layoutAvatar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_added_list, "field 'layoutAddedList' and method 'onViewClicked'");
        target.layoutAddedList = Utils.castView(view, R.id.layout_added_list, "field 'layoutAddedList'", LinearLayout.class);
        viewLayoutAddedList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18067, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18067, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The list is only located here; its adapter and layout manager are not set in this
        // binding.
        target.rvAddPersonnelList = Utils.findRequiredViewAsType(source, R.id.rv_add_personnel_list, "field 'rvAddPersonnelList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_add, "field 'btnSubmitAdd' and method 'onViewClicked'");
        target.btnSubmitAdd = Utils.castView(view, R.id.btn_submit_add, "field 'btnSubmitAdd'", Button.class);
        viewBtnSubmitAdd = view;
        // The submit button gets the same debouncing, which prevents a rapid double tap from
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18068, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18068, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }
 
    @CallSuper
    @Override
    public void unbind() {
        // The patch check runs before the null guard, so an installed patch fully replaces the
        // teardown, including the already-cleared check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18063, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18063, null, Void.TYPE);
            return;
        }
        // The target is copied and the field nulled before anything else, so a second unbind call
        // hits the guard and throws instead of clearing fields twice.
        AddAttendancePeopleActivity targetTemp = target;
        if (targetTemp == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
 
        // Nulling the activity's fields stops it holding the view tree after teardown; any
        // activity code that runs later must expect these fields to be null.
        targetTemp.viewTitle = null;
        targetTemp.searchEditText = null;
        targetTemp.clearSearchText = null;
        targetTemp.searchLayout = null;
        targetTemp.tvScreen = null;
        targetTemp.tvSelectedQuantity = null;
        targetTemp.cbSelectAll = null;
        targetTemp.tvAddedNum = null;
        targetTemp.layoutAvatar = null;
        targetTemp.layoutAddedList = null;
        targetTemp.rvAddPersonnelList = null;
        targetTemp.btnSubmitAdd = null;
 
        // Removing each listener releases the anonymous listener, which captured the activity,
        // from a view that may outlive this binding.
        viewClearSearchText.setOnClickListener(null);
        viewClearSearchText = null;
        viewTvScreen.setOnClickListener(null);
        viewTvScreen = null;
        viewCbSelectAll.setOnClickListener(null);
        viewCbSelectAll = null;
        viewLayoutAddedList.setOnClickListener(null);
        viewLayoutAddedList = null;
        viewBtnSubmitAdd.setOnClickListener(null);
        viewBtnSubmitAdd = null;
    }
}
