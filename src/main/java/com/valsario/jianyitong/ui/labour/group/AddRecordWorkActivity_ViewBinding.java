/*
 * Binds AddRecordWorkActivity's view fields to the views in its layout and wires five clickable
 * views to the activity's onViewClicked(View). Each clickable view is fetched with
 * findRequiredView, stored both in the activity's field and in a private field here, and given a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls every
 * activity field, then detaches each stored listener so the views stop referencing the activity.
 * The constructor runs once after the layout is set, and unbind may run at most once.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class AddRecordWorkActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook consulted by unbind and by each click listener; when PatchProxy reports a
     * patch, the call is forwarded and the original body skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddRecordWorkActivity target;
    /**
     * The five click targets are remembered here, apart from the activity's fields, because unbind
     * nulls the activity's references first and still has to reach these views to remove their
     * listeners.
     */
    private View viewBtnDianWork;
    private View viewBtnBaoWork;
    private View viewSelectAllNoRecordWork;
    private View viewLeftView;
    private View viewBtnToRecordWork;

    @UiThread
    public AddRecordWorkActivity_ViewBinding(AddRecordWorkActivity addRecordWorkActivity) {
        this(addRecordWorkActivity, addRecordWorkActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddRecordWorkActivity_ViewBinding(final AddRecordWorkActivity addRecordWorkActivity, View view) {
        this.target = addRecordWorkActivity;
        addRecordWorkActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TextView.class);
        addRecordWorkActivity.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", CalendarView.class);

        // findRequiredView throws, quoting the description string, when btnDianWork is missing
        // from the layout, so a renamed id fails at bind time rather than on the first click.
        View btnDianWorkView = Utils.findRequiredView(view, R.id.btnDianWork, "field 'btnDianWork' and method 'onViewClicked'");
        addRecordWorkActivity.btnDianWork = Utils.castView(btnDianWorkView, R.id.btnDianWork, "field 'btnDianWork'", Button.class);
        this.viewBtnDianWork = btnDianWorkView;
        // DebouncingOnClickListener lets one click through and ignores further clicks on any
        // debounced view until the main thread re-enables it, so a double tap doesn't call
        // onViewClicked twice; the click arrives in doClick rather than onClick.
        btnDianWorkView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13735, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13735, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All five listeners call the same handler with the clicked view, so that view's
                // id is the only thing that tells the buttons apart.
                addRecordWorkActivity.onViewClicked(v);
            }
        });
        View btnBaoWorkView = Utils.findRequiredView(view, R.id.btnBaoWork, "field 'btnBaoWork' and method 'onViewClicked'");
        addRecordWorkActivity.btnBaoWork = Utils.castView(btnBaoWorkView, R.id.btnBaoWork, "field 'btnBaoWork'", Button.class);
        this.viewBtnBaoWork = btnBaoWorkView;
        btnBaoWorkView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13736, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13736, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addRecordWorkActivity.onViewClicked(v);
            }
        });
        addRecordWorkActivity.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        addRecordWorkActivity.calendarLayout = Utils.findRequiredViewAsType(view, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        // The layout id is left_view while the activity's field is leftView; both names appear in
        // the failure description.
        View leftViewView = Utils.findRequiredView(view, R.id.left_view, "field 'leftView' and method 'onViewClicked'");
        addRecordWorkActivity.leftView = Utils.castView(leftViewView, R.id.left_view, "field 'leftView'", ImageView.class);
        this.viewLeftView = leftViewView;
        leftViewView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13737, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13737, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addRecordWorkActivity.onViewClicked(v);
            }
        });
        addRecordWorkActivity.noRecordWorkTotal = Utils.findRequiredViewAsType(view, R.id.noRecordWorkTotal, "field 'noRecordWorkTotal'", TextView.class);
        // The select-all text view is clickable, so it goes through findRequiredView and a
        // listener just like the buttons.
        View selectAllView = Utils.findRequiredView(view, R.id.selectAllNoRecordWork, "field 'selectAllNoRecordWork' and method 'onViewClicked'");
        addRecordWorkActivity.selectAllNoRecordWork = Utils.castView(selectAllView, R.id.selectAllNoRecordWork, "field 'selectAllNoRecordWork'", TextView.class);
        this.viewSelectAllNoRecordWork = selectAllView;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13738, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13738, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addRecordWorkActivity.onViewClicked(v);
            }
        });
        addRecordWorkActivity.noRecordWorkHintText = Utils.findRequiredViewAsType(view, R.id.noRecordWorkHintText, "field 'noRecordWorkHintText'", TextView.class);
        addRecordWorkActivity.noRecordWorkRecyclerView = Utils.findRequiredViewAsType(view, R.id.noRecordWorkRecyclerView, "field 'noRecordWorkRecyclerView'", RecyclerView.class);
        addRecordWorkActivity.alreadyRecordWorkTotal = Utils.findRequiredViewAsType(view, R.id.alreadyRecordWorkTotal, "field 'alreadyRecordWorkTotal'", TextView.class);
        addRecordWorkActivity.alreadyRecordWorkHint = Utils.findRequiredViewAsType(view, R.id.alreadyRecordWorkHint, "field 'alreadyRecordWorkHint'", TextView.class);
        addRecordWorkActivity.llyAlreadyRecordWorkHead = Utils.findRequiredViewAsType(view, R.id.llyAlreadyRecordWorkHead, "field 'llyAlreadyRecordWorkHead'", LinearLayout.class);
        addRecordWorkActivity.alreadyRecordWorkRecyclerView = Utils.findRequiredViewAsType(view, R.id.alreadyRecordWorkRecyclerView, "field 'alreadyRecordWorkRecyclerView'", RecyclerView.class);

        // Last of the five click targets; its listener follows the same path into onViewClicked.
        View btnToRecordWorkView = Utils.findRequiredView(view, R.id.btnToRecordWork, "field 'btnToRecordWork' and method 'onViewClicked'");
        addRecordWorkActivity.btnToRecordWork = Utils.castView(btnToRecordWorkView, R.id.btnToRecordWork, "field 'btnToRecordWork'", Button.class);
        this.viewBtnToRecordWork = btnToRecordWorkView;
        btnToRecordWorkView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13739, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13739, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                addRecordWorkActivity.onViewClicked(v);
            }
        });
        addRecordWorkActivity.imgExpandedCalendar = Utils.findRequiredViewAsType(view, R.id.imgExpandedCalendar, "field 'imgExpandedCalendar'", ImageView.class);
        addRecordWorkActivity.tvKey2 = Utils.findRequiredViewAsType(view, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        addRecordWorkActivity.tvKey3 = Utils.findRequiredViewAsType(view, R.id.tvKey3, "field 'tvKey3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch covers unbind, the patched version runs instead and none of the
        // clearing below happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13734, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13734, null, Void.TYPE);
            return;
        }
        AddRecordWorkActivity addRecordWorkActivity = this.target;
        // The null check runs before any listener field is touched; on a second call those fields
        // are already null, so without this guard the setOnClickListener calls would throw
        // NullPointerException instead.
        if (addRecordWorkActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the binding no longer holds the activity even before the
        // view fields are released.
        this.target = null;
        addRecordWorkActivity.mTitleView = null;
        addRecordWorkActivity.calendarView = null;
        addRecordWorkActivity.btnDianWork = null;
        addRecordWorkActivity.btnBaoWork = null;
        addRecordWorkActivity.nestedScrollView = null;
        addRecordWorkActivity.calendarLayout = null;
        addRecordWorkActivity.leftView = null;
        addRecordWorkActivity.noRecordWorkTotal = null;
        addRecordWorkActivity.selectAllNoRecordWork = null;
        addRecordWorkActivity.noRecordWorkHintText = null;
        addRecordWorkActivity.noRecordWorkRecyclerView = null;
        addRecordWorkActivity.alreadyRecordWorkTotal = null;
        addRecordWorkActivity.alreadyRecordWorkHint = null;
        addRecordWorkActivity.llyAlreadyRecordWorkHead = null;
        addRecordWorkActivity.alreadyRecordWorkRecyclerView = null;
        addRecordWorkActivity.btnToRecordWork = null;
        addRecordWorkActivity.imgExpandedCalendar = null;
        addRecordWorkActivity.tvKey2 = null;
        addRecordWorkActivity.tvKey3 = null;
        // Each anonymous listener holds addRecordWorkActivity, so removing them stops the views
        // from keeping the activity reachable after unbind.
        this.viewBtnDianWork.setOnClickListener(null);
        this.viewBtnDianWork = null;
        this.viewBtnBaoWork.setOnClickListener(null);
        this.viewBtnBaoWork = null;
        this.viewLeftView.setOnClickListener(null);
        this.viewLeftView = null;
        this.viewSelectAllNoRecordWork.setOnClickListener(null);
        this.viewSelectAllNoRecordWork = null;
        this.viewBtnToRecordWork.setOnClickListener(null);
        this.viewBtnToRecordWork = null;
    }
}
