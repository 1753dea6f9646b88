/*
 * Shows a project's schedule stages as a vertical list, one card per ProjectScheduleItemModel.
 * newInstance stores the item list and the project id. onCreateView inflates the layout, binds the
 * RecyclerView through ButterKnife and builds the adapter from items, and updateData later swaps
 * the adapter's list. Each card shows either the stage's reported phase record (reporter, dates,
 * notes, progress, files) or an empty state. Its button opens ProjectStageEditActivity with the
 * project id, stage id, stage name and whether a record exists. Most methods first ask PatchProxy
 * whether a Robust patch replaces them; if so, the patch runs instead and the method returns.
 */
package com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.model.stage.ProjectScheduleModel;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.stage.ProjectStageEditActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class ProjectStageProposalFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stage list handed in by newInstance and replaced by updateData; initRecyclerView builds the
     * adapter from it.
     */
    private ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> items;
    private ProjectProposalAdapter proposalAdapter;
    /**
     * Kept as a string, but the item click parses it with Integer.parseInt, so it must hold a
     * decimal integer or the click throws NumberFormatException.
     */
    private String projectId;

    @BindView(R.id.rcv_project_proposal_fragment)
    RecyclerView rcvProjectProposalFragment;

    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts it; every list element must be a
     * ProjectScheduleItemModel or the cast throws ClassCastException.
     */
    private class ProjectProposalAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectProposalAdapter(@Nullable List<ProjectScheduleModel.ProjectScheduleItemModel> list) {
            super(R.layout.item_project_frorpsal_fragment, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            // When a patch covers this method, it handles the row and the original body below is
            // skipped.
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 12605, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 12605, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            convertItem(baseViewHolder, (ProjectScheduleModel.ProjectScheduleItemModel) item);
        }

        protected void convertItem(BaseViewHolder baseViewHolder, final ProjectScheduleModel.ProjectScheduleItemModel projectScheduleItemModel) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, projectScheduleItemModel}, this, changeQuickRedirect, false, 12604, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleItemModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, projectScheduleItemModel}, this, changeQuickRedirect, false, 12604, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleItemModel.class}, Void.TYPE);
                return;
            }
            baseViewHolder.setText(R.id.tv_projectStageName, projectScheduleItemModel.getProjectStageName());
            SelectFileGridView selectFileGridView = (SelectFileGridView) baseViewHolder.getView(R.id.sfg_file_grid);
            // tv_enmp_layout is the empty-state block and ll_content_layout the record block; the
            // code below shows exactly one of them per row.
            LinearLayout emptyLayout = (LinearLayout) baseViewHolder.getView(R.id.tv_enmp_layout);
            LinearLayout contentLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_content_layout);
            ((RelativeLayout) baseViewHolder.getView(R.id.rl_btn_onclick)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12606, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12606, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A new listener is set on every bind and captures this row's item, so a
                    // reused holder always opens the stage it currently shows.
                    Intent intent = new Intent(ProjectProposalAdapter.this.mContext, ProjectStageEditActivity.class);
                    intent.putExtra("projectId", Integer.parseInt(ProjectStageProposalFragment.getProjectId(ProjectStageProposalFragment.this)));
                    intent.putExtra("id", projectScheduleItemModel.getProjectStageId());
                    intent.putExtra("stageName", projectScheduleItemModel.getProjectStageName());
                    // update is true exactly when the row shows a phase record, letting the edit
                    // screen know a record already exists for this stage.
                    if (projectScheduleItemModel.getProjectPhaseVO() != null) {
                        intent.putExtra("update", true);
                    } else {
                        intent.putExtra("update", false);
                    }
                    ProjectStageProposalFragment.this.startActivity(intent);
                }
            });
            // With a record, the empty block is hidden and the details block is shown.
            if (projectScheduleItemModel.getProjectPhaseVO() != null) {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // The last updater is named when set, otherwise the creator; for example, creator
                // "A" and an empty updater name show "上报人：A".
                if (TextUtils.isEmpty(projectScheduleItemModel.getProjectPhaseVO().getUpdateUserName())) {
                    baseViewHolder.setText(R.id.tv_report_name, "上报人：" + projectScheduleItemModel.getProjectPhaseVO().getCreateUserName());
                } else {
                    baseViewHolder.setText(R.id.tv_report_name, "上报人：" + projectScheduleItemModel.getProjectPhaseVO().getUpdateUserName());
                }
                baseViewHolder.setText(R.id.tv_upload_time, "上报日期：" + projectScheduleItemModel.getProjectPhaseVO().getCreateTime());
                baseViewHolder.setText(R.id.tv_projectstaged_information, "备注说明：" + projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataInformation());
                // The period is built as begin + " 至 " + end from the raw values, so a null date
                // prints as "null".
                baseViewHolder.setText(R.id.tv_processing_time, "处理日期：" + projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataBeginDate() + " 至 " + projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataEndDate());
                // Status 2 keeps the button, relabels it for updating and shows the timer icon.
                // Any other status hides the button and shows the success icon, so such stages
                // cannot be edited from this list.
                if (projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataStatus() == 2) {
                    baseViewHolder.setText(R.id.tv_btn_statunam, "更新信息");
                    baseViewHolder.setVisible(R.id.rl_btn_onclick, true);
                    baseViewHolder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_frorpsal_time);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_success);
                    baseViewHolder.setVisible(R.id.rl_btn_onclick, false);
                }
                // A non-empty schedule value is shown as a percentage, so "60" gives "进度：60%".
                // Otherwise the status decides: status 3 gives "进度：已完成", and any other status
                // leaves only the label.
                if (TextUtils.isEmpty(projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataSchedule())) {
                    baseViewHolder.setText(R.id.tv_speed, "进度：" + getStatusText(projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataStatus()));
                } else {
                    baseViewHolder.setText(R.id.tv_speed, "进度：" + projectScheduleItemModel.getProjectPhaseVO().getProjectStageDataSchedule() + "%");
                }
                // Converts each server file entry into a FileBean for the grid, keeping the source
                // order; a record with no file list gives the grid an empty list.
                ArrayList<FileBean> arrayList = new ArrayList<>();
                if (projectScheduleItemModel.getProjectPhaseVO().getProjectFileList() != null) {
                    for (ProjectScheduleModel.ProjectFileListBean projectFileListBean : projectScheduleItemModel.getProjectPhaseVO().getProjectFileList()) {
                        FileBean fileBean = new FileBean();
                        fileBean.setFileName(projectFileListBean.getFileName());
                        // Images use the file URL, other files prefer the display URL; files without any URL are skipped
                        if (FileUtil.isImageFile(projectFileListBean.getFileName())) {
                            fileBean.setFilePath(projectFileListBean.getFileUrl());
                        } else if (!TextUtils.isEmpty(projectFileListBean.getDisplayUrl())) {
                            fileBean.setFilePath(projectFileListBean.getDisplayUrl());
                        } else {
                            if (TextUtils.isEmpty(projectFileListBean.getFileUrl())) {
                                continue;
                            }
                            fileBean.setFilePath(projectFileListBean.getFileUrl());
                        }
                        arrayList.add(fileBean);
                    }
                }
                // The converted files go to the grid with a cap of 9.
                selectFileGridView.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE).setMaxCount(9).setFiles(arrayList).setSignable(true));
            } else {
                // Without a record, the button is always shown with the report label, the empty
                // block replaces the details, and the icon switches to the error drawable.
                baseViewHolder.setText(R.id.tv_btn_statunam, "上报信息");
                baseViewHolder.setVisible(R.id.rl_btn_onclick, true);
                emptyLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                baseViewHolder.setBackgroundRes(R.id.iv_project_timer, R.drawable.ic_item_project_frorpsal_error);
            }
        }

        /**
         * Only status 3 maps to the completed label; every other value yields an empty string.
         */
        private String getStatusText(int status) {
            return status == 3 ? "已完成" : "";
        }
    }

    // Accessor for the project id used by the adapter's click listener
    public static String getProjectId(ProjectStageProposalFragment projectStageProposalFragment) {
        return projectStageProposalFragment.projectId;
    }

    /**
     * Values go straight into fields rather than fragment arguments; onCreateView and the click
     * listener both read them, so both must be supplied here.
     */
    public static ProjectStageProposalFragment newInstance(ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> items, String projectId) {
        ProjectStageProposalFragment projectStageProposalFragment = new ProjectStageProposalFragment();
        projectStageProposalFragment.items = items;
        projectStageProposalFragment.projectId = projectId;
        return projectStageProposalFragment;
    }

    private void initRecyclerView() {
        // The check is inverted: the normal body runs only when no patch applies, and the patched
        // version is dispatched after this block otherwise.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12601, null, Void.TYPE)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.rcvProjectProposalFragment.setLayoutManager(linearLayoutManager);
            // Requires rcvProjectProposalFragment to be bound already; onCreateView binds it just
            // before calling here.
            this.proposalAdapter = new ProjectProposalAdapter(this.items);
            this.rcvProjectProposalFragment.setAdapter(this.proposalAdapter);
            this.proposalAdapter.setNewData(this.items);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12601, null, Void.TYPE);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 12603, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 12603, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = layoutInflater.inflate(R.layout.fragment_project_proposal, null);
        // Binding must come before initRecyclerView, which reads the bound RecyclerView field.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    public void updateData(ArrayList<ProjectScheduleModel.ProjectScheduleItemModel> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, 12602, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{arrayList}, this, changeQuickRedirect, false, 12602, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.items = arrayList;
        ProjectProposalAdapter projectProposalAdapter = this.proposalAdapter;
        // proposalAdapter stays null until onCreateView has run. Until then the new list is kept
        // in items, and the view built later shows it.
        if (projectProposalAdapter != null) {
            projectProposalAdapter.setNewData(arrayList);
        }
    }
}
