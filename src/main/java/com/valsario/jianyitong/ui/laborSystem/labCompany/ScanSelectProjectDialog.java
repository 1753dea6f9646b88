/*
 * Shows a bottom sheet dialog that lists projects, lets the user narrow the list by typing part of
 * a name, and reports the tapped project to a listener before closing. onCreate inflates the
 * layout and binds the views. It then sizes the window, wires the search box and fills the list,
 * in that order. The full projects list is never modified; the adapter holds whichever subset the
 * last search produced. selectedId is copied into the adapter on each tap so the tapped row is
 * highlighted, and taps do nothing until setSelectListener has been called.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemClickListener;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.laborSystem.CompanyProjects.ProjectBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScanSelectProjectDialog extends Dialog {
    /**
     * Every PatchProxy guard in this class checks this hook; when it redirects a method, the
     * patched code runs and the original body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.searchProject)
    ContainsEmojiEditText searchProject;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    /**
     * Created on the thread that constructs the dialog and used only to delay the select callback
     * after a tap.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * Unfiltered source list: every search filters from it, and an empty search hands this same
     * list back to the adapter.
     */
    private List<ProjectBean> projects;
    /**
     * Starts as the caller's initial id and is replaced on each tap; 0 highlights nothing because
     * the adapter ignores a selected id of 0.
     */
    private int selectedId;
    private Adapter adapter;
    private OnItemClickListener<ProjectBean> selectListener;

    /**
     * Only stores the arguments, because the views do not exist until onCreate binds them.
     */
    public ScanSelectProjectDialog(@NonNull Context context, List<ProjectBean> projects, int initSelectedId) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.projects = projects;
        this.selectedId = initSelectedId;
    }

    private void setupWindow() {
        // If a patch is registered for this method it runs instead, and the return skips the
        // original body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13045, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13045, null, void.class);
            return;
        }
        // Anchors the window to the bottom edge at full width, with its height following the
        // content until the layout listener below caps it.
        getWindow().setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Runs after the first layout pass, once rootView has a measured height; for example, on a
        // 1920 px tall screen a 1300 px root exceeds 960, so the window height is set to 960.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13048, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13048, null, void.class);
                    return;
                }
                // Cap the dialog at half the screen height
                if (rootView.getHeight() > CommonUtils.getScreenHeight(context) / 2) {
                    params.height = CommonUtils.getScreenHeight(context) / 2;
                    // params is the same object captured from setupWindow, so only its height
                    // changes here.
                    Objects.requireNonNull(getWindow()).setAttributes(params);
                }
                // Removing itself means the cap is decided from the first layout only; later
                // layouts, such as after filtering shrinks the list, neither re-cap nor restore
                // the height.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        getWindow().setAttributes(params);
    }

    private void setupProjectList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13047, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13047, null, void.class);
            return;
        }
        // The adapter starts on the projects list object itself; the search observer later swaps
        // its data with setNewData.
        adapter = new Adapter(projects);
        adapter.setSelectedId(selectedId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13051, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13051, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
                    return;
                }
                // While no listener is set, a tap changes nothing, not even the highlight.
                if (selectListener != null) {
                    // position indexes the adapter's current data, which may be a filtered subset,
                    // so the item is read from the adapter rather than from projects.
                    final ProjectBean project = (ProjectBean) ScanSelectProjectDialog.this.adapter.getItem(position);
                    selectedId = project.getProjectId();
                    ScanSelectProjectDialog.this.adapter.setSelectedId(selectedId);
                    // A full rebind repaints both the previously highlighted row and the new one.
                    ScanSelectProjectDialog.this.adapter.notifyDataSetChanged();
                    // Notify the listener and close after a short delay
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13052, null, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13052, null, void.class);
                                return;
                            }
                            // The 200 ms delay keeps the new highlight on screen before dismissal;
                            // project and position were captured at tap time, so later filtering
                            // cannot change what is reported.
                            selectListener.onItemClick(view, project, position);
                            dismiss();
                        }
                    }, 200);

                }
            }
        });
        // The empty placeholder starts visible only when the list handed to the constructor has no
        // items.
        loadEmptyLayout.setVisibility(adapter.getData().size() != 0 ? View.GONE : View.VISIBLE);
    }

    private void setupSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13046, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13046, null, void.class);
            return;
        }
        // Each value emitted by the chain built on searchProject reaches onNext and is treated as
        // the current search text.
        RxTextView
                .textChanges(searchProject)
                .skipInitialValue()
                .subscribe(new SimpleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Object text) {
                        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 13050, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 13050, new Class[]{Object.class}, void.class);
                        } else {
                            filterProjects((CharSequence) text);
                        }
                    }

                    // Reads adapter when a value arrives, so it depends on setupProjectList having
                    // assigned the field.
                    public void filterProjects(CharSequence sequence) {
                        if (PatchProxy.isSupport(new Object[]{sequence}, this, changeQuickRedirect, false, 13049, new Class[]{CharSequence.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{sequence}, this, changeQuickRedirect, false, 13049, new Class[]{CharSequence.class}, void.class);
                            return;
                        }
                        final String searchWord = sequence.toString();
                        // An empty word restores the original list object instead of a copy.
                        if (CommonUtils.isEmptyString(searchWord)) {
                            adapter.setNewData(projects);
                        } else {
                            final List<ProjectBean> filteredProjects = new ArrayList<>();
                            for (ProjectBean project : projects) {
                                // Matching is a case-sensitive substring test on the project name:
                                // "Tower" keeps "North Tower" but drops "north tower".
                                if (project.getProjectName().contains(searchWord)) {
                                    filteredProjects.add(project);
                                }
                            }
                            adapter.setNewData(filteredProjects);
                        }
                        // Re-evaluated after every search, so a query with no matches shows the
                        // empty placeholder and clearing it hides the placeholder again.
                        loadEmptyLayout.setVisibility(adapter.getData().size() != 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * The field is read when a row is tapped and again when the delayed runnable fires, so it may
     * be set before or after show.
     */
    public void setSelectListener(OnItemClickListener<ProjectBean> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13044, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13044, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_select_project_dialog);
        // Binding must follow setContentView so the required views can be found; every setup step
        // after it uses the bound fields.
        ButterKnife.bind(this);
        // Window sizing runs first so its layout listener is attached before the first layout
        // pass.
        setupWindow();
        setupSearch();
        setupProjectList();
    }

    /**
     * List adapter over raw-typed ProjectBean items, one text row per project; it keeps its own
     * copy of the selected id, which the dialog must push in through setSelectedId before a
     * redraw.
     */
    private static class Adapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int selectedId;

        public Adapter(@Nullable List data) {
            super(R.layout.item_single_center_text, data);
        }

        protected void bindProject(BaseViewHolder helper, ProjectBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13053, new Class[]{BaseViewHolder.class, ProjectBean.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13053, new Class[]{BaseViewHolder.class, ProjectBean.class}, void.class);
                return;
            }
            final TextView nameTV = helper.getView(R.id.name);
            nameTV.setText(item.getProjectName());
            // A highlight needs a non-zero match, so a selected id of 0 highlights nothing even if
            // some project has id 0.
            nameTV.setSelected(item.getProjectId() == selectedId && selectedId != 0);
            // Names whose text spans more than one line are start-aligned; single-line names are
            // centred.
            nameTV.post(new Runnable() {
                @Override
                public void run() {
                    nameTV.setGravity(nameTV.getLineCount() > 1 ? Gravity.START : Gravity.CENTER);
                }
            });
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object project) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, project}, this, changeQuickRedirect, false, 13054, new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, project}, this, changeQuickRedirect, false, 13054, new Class[]{BaseViewHolder.class, Object.class}, void.class);
            } else {
                // Every item is cast to ProjectBean, so the list must hold nothing else.
                bindProject(baseViewHolder, (ProjectBean) project);
            }
        }
    }
}
