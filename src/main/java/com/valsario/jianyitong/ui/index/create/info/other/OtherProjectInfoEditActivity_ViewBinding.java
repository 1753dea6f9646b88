/*
 * Looks up the views of the other-project info editing screen by resource id and assigns them to
 * the activity's fields. It attaches click handlers that forward to the activity's onViewClicked
 * for the four date text views and their four icons. The constructor runs once, after the layout
 * has been set, so every required id must already be in the hierarchy. unbind undoes everything:
 * it nulls the activity's fields and detaches the eight listeners. Each generated method first
 * offers the call to a Robust patch through PatchProxy and runs its own body only when no patch
 * takes it.
 */
package com.valsario.jianyitong.ui.index.create.info.other;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Holds the activity only between construction and unbind, and keeps the eight clickable views
 * itself so their listeners can be removed later without going through the activity's fields.
 */
public class OtherProjectInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook for this class. PatchProxy.isSupport checks it; while no patch sets it,
     * every method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    private OtherProjectInfoEditActivity activity;
    /**
     * The eight View fields mirror the clickable widgets one to one. Each is filled in the
     * constructor right after its listener is set, and unbind reads it to clear that listener.
     */
    private View examineCompleteDateView;
    private View examineCompleteDateImgView;
    private View beiAnDateView;
    private View beiAnDateImgView;
    private View qualityBeiAnDateView;
    private View qualityBeiAnDateImgView;
    private View safetyBeiAnDateView;
    private View safetyBeiAnDateImgView;

    /**
     * Convenience entry for binding straight to an activity. The decor view is the root of the
     * whole window, so every id below is searched across the full content.
     */
    @UiThread
    public OtherProjectInfoEditActivity_ViewBinding(OtherProjectInfoEditActivity target) {
        // getWindow().getDecorView() builds the window's view tree if it is not built yet. The ids
        // are still found only if setContentView has already inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field in a fixed order. The first id that is missing, or that has the wrong view
     * type, ends the constructor with an exception and leaves later fields unbound.
     */
    @UiThread
    public OtherProjectInfoEditActivity_ViewBinding(final OtherProjectInfoEditActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws IllegalStateException when the id is absent and
        // ClassCastException when the view is not the given class. The quoted text only names the
        // field in that error message.
        activity.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        activity.addressCeNum = Utils.findRequiredViewAsType(source, R.id.addressCeNum, "field 'addressCeNum'", ContainsEmojiEditText.class);
        activity.addressCeNumImg = Utils.findRequiredViewAsType(source, R.id.addressCeNumImg, "field 'addressCeNumImg'", ImageView.class);
        activity.landCeNum = Utils.findRequiredViewAsType(source, R.id.landCeNum, "field 'landCeNum'", ContainsEmojiEditText.class);
        activity.landCeNumImg = Utils.findRequiredViewAsType(source, R.id.landCeNumImg, "field 'landCeNumImg'", ImageView.class);
        activity.projectCeNum = Utils.findRequiredViewAsType(source, R.id.projectCeNum, "field 'projectCeNum'", ContainsEmojiEditText.class);
        activity.projectCeNumImg = Utils.findRequiredViewAsType(source, R.id.projectCeNumImg, "field 'projectCeNumImg'", ImageView.class);
        activity.coImgCeNum = Utils.findRequiredViewAsType(source, R.id.coImgCeNum, "field 'coImgCeNum'", ContainsEmojiEditText.class);
        activity.coImgCeNumImg = Utils.findRequiredViewAsType(source, R.id.coImgCeNumImg, "field 'coImgCeNumImg'", ImageView.class);
        // Reused for each of the eight clickable widgets. The raw View must be kept apart from the
        // typed cast so that the listener and the unbind bookkeeping use the same object.
        View view;
        // The extra "and method 'onViewClicked'" text only widens the error message, because this
        // view also feeds a click handler.
        view = Utils.findRequiredView(source, R.id.examineCompleteDate, "field 'examineCompleteDate' and method 'onViewClicked'");
        // castView checks the view found above against TextView. A mismatch fails here, before any
        // listener is attached.
        activity.examineCompleteDate = Utils.castView(view, R.id.examineCompleteDate, "field 'examineCompleteDate'", TextView.class);
        // Stored before setOnClickListener so that unbind can clear this exact view even if the
        // activity has replaced its own field.
        examineCompleteDateView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
        // still being handled, so a fast double tap opens the date picker flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // Each handler passes its own fixed integer in both PatchProxy calls. isSupport
                // returns true only when a patch has claimed this method, and the return then
                // keeps onViewClicked from running twice.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8229, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8229, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All eight widgets share one activity method, which receives the clicked view.
                // The activity must tell the sources apart by the view or its id; nothing here
                // distinguishes them.
                activity.onViewClicked(p0);
            }
        });
        // The icon beside each date gets its own handler, so tapping the icon reaches
        // onViewClicked just as tapping the text does.
        view = Utils.findRequiredView(source, R.id.examineCompleteDateImg, "field 'examineCompleteDateImg' and method 'onViewClicked'");
        activity.examineCompleteDateImg = Utils.castView(view, R.id.examineCompleteDateImg, "field 'examineCompleteDateImg'", ImageView.class);
        examineCompleteDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8230, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8230, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        // The organization and number inputs have no listeners. Their plain typed lookups need no
        // entries in the View fields.
        activity.qualityOrganization = Utils.findRequiredViewAsType(source, R.id.qualityOrganization, "field 'qualityOrganization'", ContainsEmojiEditText.class);
        activity.qualityOrganizationImg = Utils.findRequiredViewAsType(source, R.id.qualityOrganizationImg, "field 'qualityOrganizationImg'", ImageView.class);
        activity.qualityNum = Utils.findRequiredViewAsType(source, R.id.qualityNum, "field 'qualityNum'", ContainsEmojiEditText.class);
        activity.qualityNumImg = Utils.findRequiredViewAsType(source, R.id.qualityNumImg, "field 'qualityNumImg'", ImageView.class);
        activity.safetyOrganization = Utils.findRequiredViewAsType(source, R.id.safetyOrganization, "field 'safetyOrganization'", ContainsEmojiEditText.class);
        activity.safetyOrganizationImg = Utils.findRequiredViewAsType(source, R.id.safetyOrganizationImg, "field 'safetyOrganizationImg'", ImageView.class);
        activity.safetyNum = Utils.findRequiredViewAsType(source, R.id.safetyNum, "field 'safetyNum'", ContainsEmojiEditText.class);
        activity.safetyNumImg = Utils.findRequiredViewAsType(source, R.id.safetyNumImg, "field 'safetyNumImg'", ImageView.class);
        activity.completeBeiAnNum = Utils.findRequiredViewAsType(source, R.id.completeBeiAnNum, "field 'completeBeiAnNum'", ContainsEmojiEditText.class);
        activity.completeBeiAnNumImg = Utils.findRequiredViewAsType(source, R.id.completeBeiAnNumImg, "field 'completeBeiAnNumImg'", ImageView.class);
        activity.beiAnOrganization = Utils.findRequiredViewAsType(source, R.id.beiAnOrganization, "field 'beiAnOrganization'", ContainsEmojiEditText.class);
        activity.beiAnOrganizationImg = Utils.findRequiredViewAsType(source, R.id.beiAnOrganizationImg, "field 'beiAnOrganizationImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.beiAnDate, "field 'beiAnDate' and method 'onViewClicked'");
        activity.beiAnDate = Utils.castView(view, R.id.beiAnDate, "field 'beiAnDate'", TextView.class);
        beiAnDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8231, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8231, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.beiAnDateImg, "field 'beiAnDateImg' and method 'onViewClicked'");
        activity.beiAnDateImg = Utils.castView(view, R.id.beiAnDateImg, "field 'beiAnDateImg'", ImageView.class);
        beiAnDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8232, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8232, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        // The error frame is bound in the middle of the date widgets. The order only matters for
        // which missing id is reported first.
        activity.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // Quality and safety dates follow the same pattern as the other two pairs, each with its
        // own patch index in its handler.
        view = Utils.findRequiredView(source, R.id.qualityBeiAnDate, "field 'qualityBeiAnDate' and method 'onViewClicked'");
        activity.qualityBeiAnDate = Utils.castView(view, R.id.qualityBeiAnDate, "field 'qualityBeiAnDate'", TextView.class);
        qualityBeiAnDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8233, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8233, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualityBeiAnDateImg, "field 'qualityBeiAnDateImg' and method 'onViewClicked'");
        activity.qualityBeiAnDateImg = Utils.castView(view, R.id.qualityBeiAnDateImg, "field 'qualityBeiAnDateImg'", ImageView.class);
        qualityBeiAnDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8234, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8234, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safetyBeiAnDate, "field 'safetyBeiAnDate' and method 'onViewClicked'");
        activity.safetyBeiAnDate = Utils.castView(view, R.id.safetyBeiAnDate, "field 'safetyBeiAnDate'", TextView.class);
        safetyBeiAnDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8235, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8235, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safetyBeiAnDateImg, "field 'safetyBeiAnDateImg' and method 'onViewClicked'");
        activity.safetyBeiAnDateImg = Utils.castView(view, R.id.safetyBeiAnDateImg, "field 'safetyBeiAnDateImg'", ImageView.class);
        safetyBeiAnDateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 8236, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 8236, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        // The Java field is showMessage, but it is looked up by the underscored id show_message.
        // Renaming either side breaks the binding at runtime, not at compile time.
        activity.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        activity.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        activity.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        activity.customContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.customContentRecyclerView, "field 'customContentRecyclerView'", RecyclerView.class);
        // This is the last lookup. If it succeeds, all fields and all eight listeners are in place
        // before the constructor returns.
        activity.othersCustomLly = Utils.findRequiredViewAsType(source, R.id.othersCustomLly, "field 'othersCustomLly'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch can replace the whole teardown. If one claims it, none of the clearing below
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8228, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8228, null, Void.TYPE);
            return;
        }
        // The reference is copied before activity is nulled, so the clearing below still reaches
        // the activity's fields.
        OtherProjectInfoEditActivity target = activity;
        // A null here means unbind already ran. Failing loudly exposes a double teardown instead
        // of silently nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding stops referencing the activity first. Even if a later line throws, a retry
        // of unbind is rejected rather than half-repeated.
        activity = null;

        // Every bound field of the activity becomes null. Any activity code that touches these
        // views after unbind must check for null or it will throw a NullPointerException.
        target.titleView = null;
        target.addressCeNum = null;
        target.addressCeNumImg = null;
        target.landCeNum = null;
        target.landCeNumImg = null;
        target.projectCeNum = null;
        target.projectCeNumImg = null;
        target.coImgCeNum = null;
        target.coImgCeNumImg = null;
        target.examineCompleteDate = null;
        target.examineCompleteDateImg = null;
        target.qualityOrganization = null;
        target.qualityOrganizationImg = null;
        target.qualityNum = null;
        target.qualityNumImg = null;
        target.safetyOrganization = null;
        target.safetyOrganizationImg = null;
        target.safetyNum = null;
        target.safetyNumImg = null;
        target.completeBeiAnNum = null;
        target.completeBeiAnNumImg = null;
        target.beiAnOrganization = null;
        target.beiAnOrganizationImg = null;
        target.beiAnDate = null;
        target.beiAnDateImg = null;
        target.loadErrorView = null;
        target.qualityBeiAnDate = null;
        target.qualityBeiAnDateImg = null;
        target.safetyBeiAnDate = null;
        target.safetyBeiAnDateImg = null;
        target.showMessage = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.customContentRecyclerView = null;
        target.othersCustomLly = null;

        // Each anonymous listener captures the activity. Removing it from the view drops that
        // reference, and nulling the stored view releases the view from this binding.
        examineCompleteDateView.setOnClickListener(null);
        examineCompleteDateView = null;
        examineCompleteDateImgView.setOnClickListener(null);
        examineCompleteDateImgView = null;
        beiAnDateView.setOnClickListener(null);
        beiAnDateView = null;
        beiAnDateImgView.setOnClickListener(null);
        beiAnDateImgView = null;
        qualityBeiAnDateView.setOnClickListener(null);
        qualityBeiAnDateView = null;
        qualityBeiAnDateImgView.setOnClickListener(null);
        qualityBeiAnDateImgView = null;
        safetyBeiAnDateView.setOnClickListener(null);
        safetyBeiAnDateView = null;
        safetyBeiAnDateImgView.setOnClickListener(null);
        safetyBeiAnDateImgView = null;
    }
}
