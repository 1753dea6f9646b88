/*
 * Lists a project's teams, showing each team's name, leader and project. Tapping a team opens
 * TeamDetial_Activity. The click handler packs the row's team fields, plus the projectId fixed
 * when the adapter was built, into the Intent extras. It then starts the activity from the
 * adapter's context.
 */
package com.valsario.jianyitong.adapter.labour;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.ui.labour.labcompany.TeamDetial_Activity;

import java.util.List;

public class TeamManage_Adapter extends BaseQuickAdapter<UnitdetialBean.UnitdetialTitle, BaseViewHolder> {

    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * One project id, set once in the constructor, is sent with every row's click no matter which
     * team was tapped.
     */
    private int projectId;

    /**
     * @param list      班组列表
     * @param projectId 项目 id
     */
    public TeamManage_Adapter(@Nullable List<UnitdetialBean.UnitdetialTitle> list,int projectId) {
        // Each row inflates teamnabage_item.
        super(R.layout.teamnabage_item, list);

        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitdetialBean.UnitdetialTitle item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1011, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1011, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindTeamItem(helper, item);
    }

    /**
     * 绑定班组条目.
     */
    protected void bindTeamItem(BaseViewHolder holder, final UnitdetialBean.UnitdetialTitle item) {

        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1010, new Class[]{BaseViewHolder.class, UnitdetialBean.UnitdetialTitle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1010, new Class[]{BaseViewHolder.class, UnitdetialBean.UnitdetialTitle.class}, Void.TYPE);
            return;
        }

        // title_text shows the team name, while the view with id teamName shows the leader's name.
        holder.setText(R.id.title_text, item.getTeamName());

        holder.setText(R.id.teamName, item.getTeamLeaderName());

        holder.setText(R.id.project_name, item.getProjectName());

        // The listener captures the final item, so the extras always describe the row bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1012, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1012, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // The receiving activity must read these exact keys, including their mixed case:
                // "teamId" versus "projectid" and "userid".
                Intent intent = new Intent(getAdapterContext(TeamManage_Adapter.this), TeamDetial_Activity.class);
                intent.putExtra("TeamName", item.getTeamName());
                intent.putExtra("TeamLeaderName", item.getTeamLeaderName());
                intent.putExtra("ProjectName", item.getProjectName());
                intent.putExtra("teamId", item.getTeamId());
                intent.putExtra("projectid", getProjectId(TeamManage_Adapter.this));
                intent.putExtra("userid", item.getUserId());
                // startActivity runs on mContext. If mContext is not an Activity, Android requires
                // FLAG_ACTIVITY_NEW_TASK, which is not set here.
                getStartContext(TeamManage_Adapter.this).startActivity(intent);

            }
        });

    }

    /**
     * Returns mContext for building the Intent, the same value getStartContext returns.
     */
    public static Context getAdapterContext(TeamManage_Adapter adapter) {
        return adapter.mContext;
    }

    /**
     * Static accessor that the anonymous listener uses to reach the adapter's projectId.
     */
    public static int getProjectId(TeamManage_Adapter adapter) {
        return adapter.projectId;
    }

    public static Context getStartContext(TeamManage_Adapter adapter) {
        return adapter.mContext;
    }

}
