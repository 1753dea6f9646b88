/*
 * Binds project log rows into a list: each row shows the project's name, type label, real start
 * and end dates, progress percentage, counts of missing, back-filled and stoppage entries, and two
 * segmented bars built from those numbers. A heart-style icon toggles the project's favorite state
 * by posting to the add or delete endpoint. On success, the bean's ifCollect value is rewritten
 * and the whole list is re-bound, so the icon reflects the new state. An empty ifCollect means not
 * favorited; any other value means favorited.
 */
package com.valsario.jianyitong.adapter.log;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MyFavoriteItemsAdd;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list must hold only LogVosBean instances or binding throws ClassCastException.
 */
public class ProjectLogListAdapter extends BaseQuickAdapter<ProjectLogListData.LogVosBean, BaseViewHolder> {

    public ProjectLogListAdapter(@Nullable List list) {
        super(R.layout.item_project_log, list);
    }

    /**
     * Delegates to bindItem, keeping the typed binding logic separate from the
     * adapter callback.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProjectLogListData.LogVosBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ProjectLogListData.LogVosBean logVosBean) {

        // Both dates default to a dash, which is kept when no real begin date exists.
        String startDate = "-", endDate = "-";

        if (logVosBean.getRealBeginDate() != 0) {
            startDate = CommonUtils.formatDateIso(logVosBean.getRealBeginDate());
            // A start with no end (0) shows a fixed label instead of a date, marking the project
            // as still running.
            endDate = (logVosBean.getRealEndDate() == 0 ? "今" : CommonUtils.formatDateIso(logVosBean.getRealEndDate()));
        }

        ImageView favoritesImage = holder.getView(R.id.favorites_image);

        if (TextUtils.isEmpty(logVosBean.getIfCollect())) {
            favoritesImage.setBackgroundResource(R.drawable.icon_collect_no);
        } else {
            favoritesImage.setBackgroundResource(R.drawable.icon_collect_yes);
        }

        // The listener reads ifCollect at click time, not bind time, so a second tap after a
        // successful toggle sends the opposite request.
        favoritesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logVosBean.getIfCollect())) {
                    addFavorite(String.valueOf(logVosBean.getProjectId()), logVosBean);
                } else {
                    removeFavorite(String.valueOf(logVosBean.getProjectId()), logVosBean);
                }
            }
        });

        holder.setText(R.id.projectName, logVosBean.getProjectName())
                .setText(R.id.projectType, getProjectTypeName(logVosBean.getProjectType()))
                .setText(R.id.tvStartDate, startDate)
                .setText(R.id.tvEndDate, endDate);

        // Progress is shown with two decimals, e.g. 37.8 becomes "37.80%" if format2Decimals pads
        // as its name suggests.
        holder.setText(R.id.tv_process, CommonUtils.format2Decimals(logVosBean.getProjectProcess()) + "%");
        holder.setText(R.id.tv_none, "缺少" + logVosBean.getLack());
        // setGone keeps each counter row visible only when its count is nonzero; a zero count
        // hides the row entirely.
        holder.setGone(R.id.ll_none, logVosBean.getLack() != 0);
        holder.setText(R.id.tv_retroactively, "补交" + logVosBean.getRetroactively());
        holder.setGone(R.id.ll_retroactively, logVosBean.getRetroactively() != 0);
        holder.setText(R.id.tv_work_stoppage, "停工" + logVosBean.getStopWorkDay());
        holder.setGone(R.id.ll_work_stoppage, logVosBean.getStopWorkDay() != 0);

        // The plan bar always has two segments: completed and remaining progress.
        StatisticsView ssvPlan = holder.getView(R.id.ssv_plan);
        ssvPlan.setList(buildPlanSegments(logVosBean));

        // The statistics bar splits missing, back-filled and stoppage counts into proportional
        // segments; it can be empty when all three are zero.
        StatisticsView ssvStatistics = holder.getView(R.id.ssv_statistics);
        ssvStatistics.setList(buildStatisticsSegments(logVosBean));
    }

    private List<ValueHolder> buildStatisticsSegments(ProjectLogListData.LogVosBean logVosBean) {
        // Float total forces float division below, so ratios are not truncated to whole numbers.
        float totalCount = logVosBean.getStopWorkDay() + logVosBean.getLack() + logVosBean.getRetroactively();
        List<ValueHolder> list = new ArrayList<>();
        // Each segment is added only when its own count is nonzero, so division happens only when
        // the total is nonzero, assuming counts are not negative. Example: lack 2, back-filled 1,
        // stoppage 1 gives a total of 4 and ratios 50, 25, 25.
        if (logVosBean.getLack() != 0) {
            ValueHolder lackSegment = new ValueHolder();
            // The color field receives a parsed color; StatisticsView pairs it with
            // ratio as a percentage of the bar.
            lackSegment.color = Color.parseColor("#FF5064");
            lackSegment.ratio = logVosBean.getLack() / totalCount * 100;
            list.add(lackSegment);
        }

        if (logVosBean.getRetroactively() != 0) {
            ValueHolder backFilledSegment = new ValueHolder();
            backFilledSegment.color = Color.parseColor("#009EFF");
            backFilledSegment.ratio = logVosBean.getRetroactively() / totalCount * 100;
            list.add(backFilledSegment);
        }

        if (logVosBean.getStopWorkDay() != 0) {
            ValueHolder stoppageSegment = new ValueHolder();
            stoppageSegment.color = Color.parseColor("#FF843E");
            stoppageSegment.ratio = logVosBean.getStopWorkDay() / totalCount * 100;
            list.add(stoppageSegment);
        }

        return list;
    }

    private List<ValueHolder> buildPlanSegments(ProjectLogListData.LogVosBean logVosBean) {
        List<ValueHolder> list = new ArrayList<>();
        ValueHolder doneSegment = new ValueHolder();
        doneSegment.color = Color.parseColor("#1269EC");
        // Progress is truncated to an int before use, e.g. 37.8 gives 37, and the remainder
        // segment then gets 63, so the two always sum to 100.
        doneSegment.ratio = (int) logVosBean.getProjectProcess();
        list.add(doneSegment);

        ValueHolder remainingSegment = new ValueHolder();
        remainingSegment.color = Color.parseColor("#E3F4FF");
        remainingSegment.ratio = 100 - (int) logVosBean.getProjectProcess();
        list.add(remainingSegment);
        return list;
    }

    /**
     * Maps type codes 1 to 4 to fixed labels; any other code, including 0 or negative values,
     * falls through to the default label.
     */
    private String getProjectTypeName(int projectType) {
        String projectTypeName = "";
        switch (projectType) {
            case 1:
                projectTypeName = "房屋建筑";
                break;
            case 2:
                projectTypeName = "市政工程";
                break;
            case 3:
                projectTypeName = "公路交通";
                break;
            case 4:
                projectTypeName = "水利水电";
                break;
            default:
                projectTypeName = "其他";
                break;
        }
        return projectTypeName;
    }

    /**
     * On success the bean is marked not favorited; on failure, the server message is shown as a
     * toast and the bean is left unchanged.
     */
    private void removeFavorite(String projectId, final ProjectLogListData.LogVosBean logVosBean) {
        // Tagging with the adapter lets OkGo cancel these requests together by this tag.
        PostRequest request = OkGo.<Object>post(ApiUrls.favoriteItemsDeleteUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(mContext, true) {
            @Override
            public void onDataReceived(MyFavoriteItemsAdd o) {
                onFavoriteSuccess(o);
            }

            @Override
            public void showError(String msg, String errorCode) {
                Toast.makeText(ProjectLogListAdapter.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }

            public void onFavoriteSuccess(MyFavoriteItemsAdd response) {
                // An empty string is what bindItem and the click listener read as "not favorited".
                logVosBean.setIfCollect("");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirrors removeFavorite but hits the add endpoint and sets a non-empty marker on success.
     */
    private void addFavorite(String projectId, final ProjectLogListData.LogVosBean logVosBean) {
        PostRequest request = OkGo.<Object>post(ApiUrls.favoriteItemsAddUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(mContext, true) {
            @Override
            public void onDataReceived(MyFavoriteItemsAdd o) {
                onFavoriteSuccess(o);
            }

            @Override
            public void showError(String msg, String errorCode) {
                Toast.makeText(ProjectLogListAdapter.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }

            public void onFavoriteSuccess(MyFavoriteItemsAdd response) {
                // any non-empty value marks the project as collected
                logVosBean.setIfCollect("123");
                // Re-binds every row rather than one position, so the favorite icon is redrawn
                // from the updated bean.
                notifyDataSetChanged();
            }
        });
    }
}
