/*
 * Shows project stages as a two-level expandable list, where each group is a parent stage and its
 * children are that stage's sub-stages. onCreate binds the views, sets up the title bar and
 * adapter, then posts to the stage template URL. When the JSON callback delivers the model, the
 * whole stage list is replaced and the adapter is told to redraw. The shared stages field stays
 * null until that reply arrives, so until then the list shows no groups. Tapping a group header or
 * a child row opens ProjectStageDetailsActivity with ids, a project total and the group position.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.index.ProjectStageModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * 项目阶段
 */
public class ProjectStageActivity extends BaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.elv_stage_list)
    ExpandableListView elvStageList;
    /**
     * Created in initList before the request is sent, so the callback always has an adapter to
     * notify.
     */
    private StageListAdapter adapter;
    /**
     * Parent stages from the latest server reply, read by every adapter method; null before the
     * first reply.
     */
    private List<ProjectStageModel.DataBean> stages;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    /**
     * Handed to the request callback as its target in onCreate.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout mLoadErrorView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind needs the inflated layout from setContentView, and
        // initList must build the adapter before requestStages can deliver data to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_stage_layout);
        ButterKnife.bind(this);
        initTitleBar();
        initList();
        requestStages(mLoadErrorView);
    }

    private void initTitleBar() {
        // The back icon only closes this screen.
        viewTitle.setTitleWithLeftIcon("项目阶段", R.drawable.ic_back_blank, v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initList() {
        adapter = new StageListAdapter();
        elvStageList.setAdapter(adapter);
        // Places the group indicator between 140 and 10 pixels from the right edge, using the
        // width the list reports once it has been laid out.
        elvStageList.post(() -> elvStageList.setIndicatorBounds(
                elvStageList.getWidth() - 140,
                elvStageList.getWidth() - 10));
    }

    private void requestStages(Object target) {

        // Tagging with the activity lets OkGo group this request with any others from the same
        // screen.
        PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.projectStageTemplateUrl).tag(this);
        postRequest.execute(new CustomJsonCallBack<ProjectStageModel>(this, target) {

            @Override
            public void showError(String msg, String code) {
                // Errors are only shown as a toast; stages and the list keep whatever they held
                // before.
                ProjectStageActivity.this.showPromptToast(msg);
            }

            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Sends the same request again when the reload button is pressed.
                requestStages(true);
            }

            @Override
            public void onDataReceived(ProjectStageModel stageModel) {
                bindData(stageModel);
            }

            // Replaces the list wholesale rather than merging, then redraws all groups and
            // children from the new data.
            public void bindData(ProjectStageModel stageModel) {
                stages = stageModel.getData();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads straight from the outer stages field: groups are parent stages and children are each
     * group's getProjectStageList entries.
     */
    private class StageListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // The null check lets the list render before the reply arrives, showing zero groups.
            return stages != null ? stages.size() : 0;
        }


        @Override
        public int getChildrenCount(int groupPosition) {
            return stages.get(groupPosition).getProjectStageList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return stages.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return stages.get(groupPosition).getProjectStageList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                // A recycled header is reused when offered; every field is set again below, so no
                // stale text survives recycling.
                view = getLayoutInflater().inflate(R.layout.activity_project_stage_group_layout, null);
            }
            ButterKnife.bind(view);

            ProjectStageModel.DataBean dataBean = stages.get(groupPosition);

            ImageView ivStage = view.findViewById(R.id.iv_step);

            TextView tvGroupTitle = view.findViewById(R.id.tv_group_title);
            TextView tvGroupNumber = view.findViewById(R.id.tv_group_number);
            ImageView ivUnfold = view.findViewById(R.id.iv_unfold);

            tvGroupTitle.setText(dataBean.getParentProjectStageName());
            // Shows the group's summed count, e.g. children with numbers 3 and 5 give "(8个项目)".
            tvGroupNumber.setText("(" + countProjects(groupPosition) + "个项目)");

            setStageIcon(groupPosition, ivStage);

            // The tag records which way the arrow points, "1" for expanded and "0" for collapsed;
            // toggleGroup reads it to choose the direction.
            if (isExpanded) {
                ivUnfold.setTag("1");
                ivUnfold.setImageResource(R.drawable.map_down);
            } else {
                ivUnfold.setTag("0");
                ivUnfold.setImageResource(R.drawable.icon_goto);
            }

            // Listeners are attached again on every bind because a recycled header may now stand
            // for a different group.
            ivUnfold.setOnClickListener((view1) -> toggleGroup(ivUnfold, groupPosition, view1));

            // Tapping the header body opens details; only the arrow expands or collapses the
            // group.
            view.setOnClickListener((view1) -> openGroupDetails(dataBean, groupPosition, view1));

            return view;
        }

        /**
         * Group-level details: ProjectStageId 0 stands for the whole group, and ProjectSum is the
         * total of all its children; fragmetnpag carries the group position.
         */
        private void openGroupDetails(ProjectStageModel.DataBean dataBean, int fragmetnpag, View view) {
            startActivity(new Intent(ProjectStageActivity.this, ProjectStageDetailsActivity.class)
                    .putExtra("ParentProjectStageId", dataBean.getParentProjectStageId())
                    .putExtra("ProjectStageId", 0)
                    .putExtra("ProjectSum", countProjects(fragmetnpag))
                    .putExtra("fragmetnpag", fragmetnpag));
        }

        private void toggleGroup(ImageView ivUnfold, int position, View view) {
            // A "0" tag means the group is shown collapsed, so it is expanded with animation; any
            // other tag collapses it.
            if (ivUnfold.getTag() == "0")
                elvStageList.expandGroup(position, true);
            else
                elvStageList.collapseGroup(position);
        }

        /**
         * Sums getNumber over the group's children, e.g. numbers 2, 0 and 6 give 8; an empty child
         * list gives 0.
         */
        private int countProjects(int position) {
            int number = 0;
            for (int i = 0; i < stages.get(position).getProjectStageList().size(); i++) {
                number += stages.get(position).getProjectStageList().get(i).getNumber();
            }
            return number;
        }

        private void setStageIcon(int position, ImageView ivStage) {
            // Only positions 0 to 6 get an icon; for a later group no image is set, so a recycled
            // header keeps the icon it last showed.
            switch (position) {
                case 0:
                    ivStage.setImageResource(R.drawable.icon_stage_one);
                    break;
                case 1:
                    ivStage.setImageResource(R.drawable.icon_stage_two);
                    break;
                case 2:
                    ivStage.setImageResource(R.drawable.icon_stage_three);
                    break;
                case 3:
                    ivStage.setImageResource(R.drawable.icon_stage_four);
                    break;
                case 4:
                    ivStage.setImageResource(R.drawable.icon_stage_five);
                    break;
                case 5:
                    ivStage.setImageResource(R.drawable.icon_stage_six);
                    break;
                case 6:
                    ivStage.setImageResource(R.drawable.icon_stage_seven);
                    break;
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report as not selectable, yet each child row still opens details through
            // its own click listener set in getChildView.
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Reuses a recycled child row when one is offered; both texts are set again below.
                view = getLayoutInflater().inflate(R.layout.activity_project_stage_child_layout, null);
            }
            ButterKnife.bind(view);

            ProjectStageModel.DataBean.ProjectStageListBean dataBean = stages.get(groupPosition).getProjectStageList().get(childPosition);

            TextView tvTitle = view.findViewById(R.id.tv_child_title);
            TextView tvNumber = view.findViewById(R.id.tv_child_number);

            tvTitle.setText(dataBean.getProjectStageName());
            // E.g. a sub-stage with number 4 shows "4个项目".
            tvNumber.setText(dataBean.getNumber() + "个项目");

            view.setOnClickListener((v) -> openDetails(groupPosition, dataBean, v));

            return view;
        }

        /**
         * Child-level details: sends the parent's id and the group position along with the child's
         * own stage id and project count.
         */
        private void openDetails(int group, ProjectStageModel.DataBean.ProjectStageListBean dataBean, View v) {
            startActivity(new Intent(ProjectStageActivity.this, ProjectStageDetailsActivity.class)
                    .putExtra("ParentProjectStageId", stages.get(group).getParentProjectStageId())
                    .putExtra("ProjectStageId", dataBean.getProjectStageId())
                    .putExtra("ProjectSum", dataBean.getNumber())
                    .putExtra("fragmetnpag", group));
        }

        @Override
        public void onGroupExpanded(int groupPosition) {

            // Expanding adds no behaviour beyond the base class, and collapsing below does
            // nothing.
            super.onGroupExpanded(groupPosition);
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }
    }
}
