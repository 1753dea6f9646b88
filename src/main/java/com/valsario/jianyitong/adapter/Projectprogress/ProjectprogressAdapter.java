/*
 * Binds each project log entry to a list row showing name, type, planned dates, completion
 * percentage and a progress bar, and opens the project's progress analysis screen on tap. convert
 * casts the row item and hands it to bindItem, which converts the screen width into a bar width
 * and builds the bar's coordinates through createProgressParsing and setProgressRange. Every
 * method first checks PatchProxy: when changeQuickRedirect holds a redirect for that method, the
 * call is routed there and the body is skipped.
 */
package com.valsario.jianyitong.adapter.Projectprogress;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.model.progress.QuestProgressTime;
import com.valsario.jianyitong.ui.index.document.progress.ProjectProgressAnalyticalActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.catalogue.bottom.ProgressParsingView;

import java.math.BigDecimal;
import java.util.List;

public class ProjectprogressAdapter extends BaseQuickAdapter<ProjectLogListData.DataBenModel, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chosen once per adapter: 1 shows the completed layout on every row, and any other value
     * shows the in-progress layout.
     */
    private int state;

    public ProjectprogressAdapter(@Nullable List<ProjectLogListData.DataBenModel> data,int state) {
        super(R.layout.project_progress_item_, data);
        this.state = state;
    }

    /**
     * widthSpace is the bar width in pixels. For example, with 1000 and an actual progress of 50,
     * the plan span is 1 to 999 and the actual span is 1 to 500. longValue truncates, so 33.33
     * gives 333.
     */
    private CatalogueBean.ProgressParsingBean createProgressParsing(QuestProgressTime.ProgressBean progressBean, int widthSpace) {
        if (PatchProxy.isSupport(new Object[]{progressBean, new Integer(widthSpace)}, this, changeQuickRedirect, false, 723, new Class[]{QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class)) {
            return (CatalogueBean.ProgressParsingBean) PatchProxy.accessDispatch(new Object[]{progressBean, new Integer(widthSpace)}, this, changeQuickRedirect, false, 723, new Class[]{QuestProgressTime.ProgressBean.class, Integer.TYPE}, CatalogueBean.ProgressParsingBean.class);
        }
        CatalogueBean.ProgressParsingBean progressParsingBean = new CatalogueBean.ProgressParsingBean();
        // The last usable pixel, so the plan span stops one short of the full width.
        long endX = widthSpace - 1;
        progressParsingBean.setPlanStartX(1L);
        progressParsingBean.setPlanEndX(endX);
        BigDecimal actualProcess = new BigDecimal(progressBean.getActualProcess());
        progressParsingBean.setNormalStartX(1L);
        // actual progress is a percentage of the available width
        progressParsingBean.setNormalEndX(actualProcess.divide(new BigDecimal(100)).multiply(new BigDecimal(widthSpace)).longValue());
        // The min/max range mirrors the plan span.
        setProgressRange(progressParsingBean, 1L, endX);
        return progressParsingBean;
    }

    /**
     * Only records the outer bounds on the bean; nothing is clamped here.
     */
    private void setProgressRange(CatalogueBean.ProgressParsingBean progressParsingBean, long minWidth, long maxWidth) {
        if (PatchProxy.isSupport(new Object[]{progressParsingBean, new Long(minWidth), new Long(maxWidth)}, this, changeQuickRedirect, false, 724, new Class[]{CatalogueBean.ProgressParsingBean.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{progressParsingBean, new Long(minWidth), new Long(maxWidth)}, this, changeQuickRedirect, false, 724, new Class[]{CatalogueBean.ProgressParsingBean.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        progressParsingBean.setMinProgressStartX(minWidth);
        progressParsingBean.setMaxProgressEndX(maxWidth);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectLogListData.DataBenModel item) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 725, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 725, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindItem(baseViewHolder, item);
        }
    }

    protected void bindItem(BaseViewHolder baseViewHolder, ProjectLogListData.DataBenModel dataBean) {

        if (PatchProxy.isSupport(new Object[]{baseViewHolder, dataBean}, this, changeQuickRedirect, false, 722, new Class[]{BaseViewHolder.class, ProjectLogListData.DataBenModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, dataBean}, this, changeQuickRedirect, false, 722, new Class[]{BaseViewHolder.class, ProjectLogListData.DataBenModel.class}, Void.TYPE);
            return;
        }
        // Missing or empty dates show a dash instead.
        String planStartTime = dataBean.getEstimateBeginDate();
        String planEndTime = dataBean.getEstimateEndDate();
        if (StringUtil.isEmpty(planStartTime)) {
            planStartTime = "—";
        }
        if (StringUtil.isEmpty(planEndTime)) {
            planEndTime = "—";
        }
        // Both layouts are set on every bind because holders are reused, so a row keeps no
        // visibility left over from an earlier item.
        if(state == 1) {//建设完结
            baseViewHolder.getView(R.id.complete_layout).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.buildIng_layout).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.buildIng_layout).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.complete_layout).setVisibility(View.GONE);
        }
        // The project type code is mapped to a label, and the percentage is formatted to two
        // decimals inside a "completion progress (…%)" caption.
        baseViewHolder.setText(R.id.projectName, dataBean.getProjectName()).setText(R.id.projectType, projectTypeName(dataBean.getProjecttype())).setText(R.id.tvStartDate, planStartTime).setText(R.id.compy_data, "完工进度（" + CommonUtils.format2Decimals(dataBean.getActualProcess()) + "%)").setText(R.id.tvEndDate, planEndTime);
        ProgressParsingView progressParsingView = (ProgressParsingView) baseViewHolder.getView(R.id.progressparsing_view);
        // A new ProgressBean carries only the actual percentage into createProgressParsing.
        final QuestProgressTime.ProgressBean progressBean = new QuestProgressTime.ProgressBean();
        progressBean.setActualProcess(dataBean.getActualProcess());
        final int width = CommonUtils.getScreenWidth(this.mContext);
        // The bar width is the screen width less 32dp, so it follows the device width and not the
        // measured width of the view.
        final int progressWidth = width - CommonUtils.dpToPx(this.mContext, 32.0f);
        progressParsingView.bindProgress(51, createProgressParsing(progressBean, progressWidth));
        // A new listener is set on each bind, replacing the one from the previous item. It
        // captures this row's dataBean.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 726, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 726, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The project id and name are passed as extras to the analysis activity.
                Intent intent = new Intent(ProjectprogressAdapter.getIntentContext(ProjectprogressAdapter.this), ProjectProgressAnalyticalActivity.class);
                intent.putExtra("projectId", dataBean.getProjectId());
                intent.putExtra("projectName", dataBean.getProjectName());
                ProjectprogressAdapter.getStartContext(ProjectprogressAdapter.this).startActivity(intent);
            }
        });
    }


    /**
     * Gives the anonymous click listener the adapter's mContext.
     */
    public static Context getIntentContext(ProjectprogressAdapter projectprogressAdapter) {
        return projectprogressAdapter.mContext;
    }

    /**
     * Returns the same mContext as getIntentContext. It is used to start the activity.
     */
    public static Context getStartContext(ProjectprogressAdapter projectprogressAdapter) {
        return projectprogressAdapter.mContext;
    }

    /**
     * Codes 1–4 map to building construction, municipal works, highway transport and water
     * conservancy/hydropower. Any other value, including 0, gives "other".
     */
    private String projectTypeName(int type){
        String typeName = "其他";
        if(type == 1) {
            typeName = "房屋建筑";
        }else if(type == 2){
            typeName = "市政工程";
        }else if(type == 3){
            typeName = "公路交通";
        }else if(type == 4){
            typeName = "水利水电";
        }
        return  typeName;
    }
}
