/*
 * Shows one list of inspection records in a RecyclerView: safety records when mode is 0, quality
 * records for any other mode. Both are fixed at construction, along with showResult.
 * setSecurityDetails or setQualityList swaps in new data and redraws everything. getItemCount and
 * onBindViewHolder read only the list that matches mode. onBindViewHolder fills each row with
 * either organizer details or the check outcome, depending on showResult. Row taps go through the
 * inner ViewHolder to the SelectionCallback, so setOnItemSelectedListener must be called before the list can be
 * tapped.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectQualityBean;
import com.valsario.jianyitong.model.SaftyCheckSimple;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全/质量检查记录列表 adapter
 */
public class SafeCheckTab1FragmentAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped row's adapter position; onClick calls it without a null check, so it has
     * to be set first.
     */
    private SelectionCallback listener;
    /**
     * Only one of these two lists is ever read, chosen by mode; the other stays empty unless its
     * setter is called anyway.
     */
    private List<SaftyCheckSimple.SecurityDetail> securityDetails = new ArrayList<>();
    private List<ProjectQualityBean.ProjectQualityListBean> qualityList = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime; it picks both the count in getItemCount and the branch
     * taken in onBindViewHolder.
     */
    private int mode;//0 安全 其他 质量
    /**
     * When true, the row shows who checked and the outcome text; when false, it shows who
     * organized the check and when it was started.
     */
    private boolean showResult;//是否显示结果
    private Context context;

    /**
     * The context is kept for inflating rows and resolving color resources.
     */
    public SafeCheckTab1FragmentAdapter(Context context, int mode, boolean showResult) {
        this.context = context;
        this.mode = mode;
        this.showResult = showResult;
    }

    public void setOnItemSelectedListener(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list. Later
     * changes to the caller's list therefore appear only after another call. The whole list is
     * then redrawn.
     */
    public void setSecurityDetails(List<SaftyCheckSimple.SecurityDetail> list) {
        securityDetails.clear();
        securityDetails.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Same replace-then-redraw as setSecurityDetails, for the quality list.
     */
    public void setQualityList(List<ProjectQualityBean.ProjectQualityListBean> list){
        qualityList.clear();
        qualityList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: mode 0 with 5 safety and 3 quality records reports 5 rows.
        if (mode == 0) return securityDetails.size();
        else return qualityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The examineTime view holds a date in one mode and result text in the other, so its
        // caption must change with it.
        if (!showResult) {
            viewHolder.examineTimeLabel.setText("检查日期");
            viewHolder.descriptionLabel.setText("相关描述");
        } else {
            viewHolder.examineTimeLabel.setText("检查结果");
            viewHolder.descriptionLabel.setText("检查备注");
        }
        if (mode == 0) {//安全
            viewHolder.projectNameView.setText(securityDetails.get(position).getSecurityTypeName());
            // This date is only kept when showResult is false; in result mode the same view is
            // overwritten further down with the outcome text.
            viewHolder.examineTimeView.setText(FormatUtils.formatMillisAsDate(securityDetails.get(position).getSecurityDate()));
            viewHolder.descriptionView.setText(securityDetails.get(position).getSecurityContent());
            ImageLoader.getInstance().displayImage(securityDetails.get(position).getAvatarImgUrl(), viewHolder.initiateAvatar);

            if (!showResult) {
                viewHolder.initiateTimeView.setText("发起时间    " + FormatUtils.formatMillisAsDate(securityDetails.get(position).getOrganizeDate()));
                viewHolder.initiatorNameView.setText(securityDetails.get(position).getOrganizeUserName());
            } else {
                viewHolder.initiateTimeView.setText("检查日期    " + FormatUtils.formatMillisAsDate(securityDetails.get(position).getSecurityDate()));
                viewHolder.initiatorNameView.setText(securityDetails.get(position).getSecurityUserName());
                // Default outcome text; result type 2 keeps it unchanged.
                String rectificationResult = "口头警告";

                // Result type 1 gives "合格通过" in the safety3 color. Type 2 keeps the default text
                // in the warning color. Any other type becomes written rectification, with a
                // suffix taken from getQualitySecurityResult.
                if (securityDetails.get(position).getSecurityResultType() == 1) {
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.safety3));
                    rectificationResult = "合格通过";
                } else if (securityDetails.get(position).getSecurityResultType() == 2) {
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                } else {
                    // A null result means nothing was submitted yet ("未提交"). A rectification
                    // result of 1 gives "已通过", 2 gives "未通过", and anything else "已提交". Example:
                    // type 3 with rectification result 2 shows "书面整改(未通过)" in the warning color.
                    if (securityDetails.get(position).getQualitySecurityResult()!=null){
                        if (securityDetails.get(position).getQualitySecurityResult().getRectificationResult() == 1) {/*整改合格*/
                            rectificationResult = "书面整改" + "(已通过)";
                        }else if (securityDetails.get(position).getQualitySecurityResult().getRectificationResult() == 2) { /*整改不合格*/
                            rectificationResult = "书面整改" + "(未通过)";
                        }
                        else {
                            rectificationResult = "书面整改" + "(已提交)";
                        }
                    }else {
                        rectificationResult = "书面整改" + "(未提交)";
                    }
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                }
                // Replaces the date written into this view earlier in the branch.
                viewHolder.examineTimeView.setText(rectificationResult);
            }
        } else {//质量
            viewHolder.projectNameView.setText(qualityList.get(position).getQualityTypeName());
            viewHolder.examineTimeView.setText(FormatUtils.formatMillisAsDate(qualityList.get(position).getQualityDate()));
            viewHolder.descriptionView.setText(qualityList.get(position).getQualityContent());
            ImageLoader.getInstance().displayImage(qualityList.get(position).getAvatarImgUrl(), viewHolder.initiateAvatar);

            if (!showResult) {
                viewHolder.initiateTimeView.setText("发起时间    " + FormatUtils.formatMillisAsDate(qualityList.get(position).getOrganizeDate()));
                viewHolder.initiatorNameView.setText(qualityList.get(position).getOrganizeUserName());
            } else {
                // In result mode the quality date fills the time line, and the examineTime view
                // gets the outcome text below.
                viewHolder.initiateTimeView.setText("检查日期    " + FormatUtils.formatMillisAsDate(qualityList.get(position).getQualityDate()));
                viewHolder.initiatorNameView.setText(qualityList.get(position).getQualityUserName());
                String rectificationResult = "口头警告";

                // Uses the same mapping as the safety branch: 1 passes, 2 keeps the default text,
                // anything else is written rectification with a submission-state suffix.
                if (qualityList.get(position).getQualityResultType() == 1) {
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.safety3));
                    rectificationResult = "合格通过";
                } else if (qualityList.get(position).getQualityResultType() == 2) {
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                } else {
                    if (qualityList.get(position).getQualitySecurityResult()!=null){
                        if (qualityList.get(position).getQualitySecurityResult().getRectificationResult() == 1) {/*整改合格*/
                            rectificationResult = "书面整改" + "(已通过)";
                        }else if (qualityList.get(position).getQualitySecurityResult().getRectificationResult() == 2) { /*整改不合格*/
                            rectificationResult = "书面整改" + "(未通过)";
                        }
                        else {
                            rectificationResult = "书面整改" + "(已提交)";
                        }
                    }else {
                        rectificationResult = "书面整改" + "(未提交)";
                    }
                    viewHolder.examineTimeView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                }
                viewHolder.examineTimeView.setText(rectificationResult);
            }
        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout whatever the viewType. Passing false leaves attaching the view
        // to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.safecheck_tab1fragment_item, parent, false));
    }

    /**
     * Caches the row's views once per holder so binding does not search for them again, and turns
     * a tap anywhere on the row into a selection.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView projectNameView;
        TextView examineTimeView;
        TextView descriptionView;
        TextView initiatorNameView;
        TextView initiateTimeView;
        TextView examineTimeLabel;
        TextView descriptionLabel;
        CircleImageView initiateAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            projectNameView = itemView.findViewById(R.id.projectName);
            examineTimeView = itemView.findViewById(R.id.examineTime);
            descriptionView = itemView.findViewById(R.id.description);
            initiatorNameView = itemView.findViewById(R.id.initiateName);
            initiateTimeView = itemView.findViewById(R.id.initiateTime);
            examineTimeLabel = itemView.findViewById(R.id.examineTimeText);
            descriptionLabel = itemView.findViewById(R.id.descriptionText);
            initiateAvatar = itemView.findViewById(R.id.initiateAvatar);
            // The whole row is the click target; no child view handles taps on its own.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current position in the adapter, which can differ from the
            // position it was bound at if the data changed since.
            listener.onSelected(getAdapterPosition());

        }
    }

}
