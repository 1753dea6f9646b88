/*
 * Binds one card per project statistics record. The card shows the name, a type label, the date
 * range and the progress percentage, plus two segmented bars and counters for missing, resubmitted
 * and stopped entries. It also has a favorite toggle, and tapping the card opens the supervision
 * log calendar. convert delegates to bindStatisticItem, which uses the bar builders and the
 * favorite requests. Favorite taps post to the server and, on success, change the record's
 * ifcollect value and redraw all rows, so the icon state always comes from that field;
 * hideFavorites is set from outside and read on each bind.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MyFavoriteItemsAdd;
import com.valsario.jianyitong.model.StatisticDataBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.log.supervision.SupervisionLogCalendarActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class MyLogAdapter extends BaseQuickAdapter<StatisticDataBean.Data, BaseViewHolder> {
    private Context context;
    private boolean hideFavorites;

    public MyLogAdapter(Context context, List<StatisticDataBean.Data> dataList) {
        super(R.layout.mylog_item_list, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticDataBean.Data item) {
        bindStatisticItem(helper, item);
    }

    /**
     * Every view and listener is set again on each bind, because rows are recycled and the
     * listeners capture the item being bound now.
     */
    protected void bindStatisticItem(BaseViewHolder helper, final StatisticDataBean.Data item) {
        StatisticsView planView = helper.getView(R.id.ssv_plan);
        planView.setList(buildProcessSegments(item));
        StatisticsView statisticsView = helper.getView(R.id.ssv_statistics);
        statisticsView.setList(buildStatisticSegments(item));

        helper.setText(R.id.tv_logName, item.getProjectName());
        helper.setText(R.id.tv_logType, projectTypeName(item.getProjectType()));

        // A zero begin time shows a placeholder range. Otherwise the end is the later of end and
        // logEndTime, and if both are 0 the range is shown as open to the present, e.g. begin set,
        // end 0 and logEndTime 0 give "<begin> 至今".
        if (item.getBegin() == 0L) {
            helper.setText(R.id.tv_logDate, "- 至 -");
        } else {
            long end = Math.max(item.getEnd(), item.getLogEndTime());
            helper.setText(R.id.tv_logDate, FormatUtils.formatMillisAsDate(item.getBegin()) + " 至" + (end == 0 ? "今" : (" " + FormatUtils.formatMillisAsDate(end))));
        }

        helper.setText(R.id.tv_process, item.getProcess() + "%");

        helper.setText(R.id.tv_none, "缺少" + item.getNone());
        // setGone shows each counter row only when its count is non-zero, so a record with none,
        // retroactively and stop all 0 shows none of the three rows.
        helper.setGone(R.id.ll_none,(item.getNone()!=0));

        helper.setText(R.id.tv_retroactively, "补交" + item.getRetroactively());
        helper.setGone(R.id.ll_retroactively,(item.getRetroactively()!=0));

        helper.setText(R.id.tv_stop_ll, "停工" + item.getStop());
        helper.setGone(R.id.ll_stop_ll,(item.getStop()!=0));

        ImageView categoryIcon = helper.getView(R.id.favorites_image);
        // setHideFavorites does not refresh rows, so the flag takes effect only on the next bind
        // of each row.
        if (hideFavorites)
            categoryIcon.setVisibility(View.GONE);

        // An empty or null ifcollect means not a favorite, and any other value means it is one.
        if (TextUtils.isEmpty(item.getIfcollect())) {
            categoryIcon.setBackgroundResource(R.drawable.icon_collect_no);
        } else {
            categoryIcon.setBackgroundResource(R.drawable.icon_collect_yes);
        }
        categoryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is read from ifcollect at tap time, so a tap after a successful add
                // sends a remove.
                if (TextUtils.isEmpty(item.getIfcollect())){
                    addFavorite(String.valueOf(item.getProjectId()), item);
                }else {
                    removeFavorite(String.valueOf(item.getProjectId()),item);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SupervisionLogCalendarActivity.class);
                intent.putExtra("projectId", item.getProjectId());
                intent.putExtra("projectType", item.getProjectType());
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("is_Approve",false);
                context.startActivity(intent);
            }
        });
    }

    public void setHideFavorites(boolean hadSubLog) {
        this.hideFavorites = hadSubLog;
    }

    /**
     * Maps project types 1 to 4 to their labels; 0, negative and any other value fall to the last
     * label.
     */
    private String projectTypeName(int type) {
        if (type == 1) {
            return "房建";
        } else if (type == 2) {
            return "市政";
        } else if (type == 3) {
            return "公路";
        } else if (type == 4) {
            return "水利";
        } else {
            return "其他";
        }
    }

    /**
     * Builds one colored slice per non-zero counter, with its color and its percentage
     * share of the three-counter total in ratio. Example: none 2, retroactively 1 and stop 1 give
     * a total of 4 and slices of 50, 25 and 25. When all three are 0 no slice is added, so no
     * division by the zero total runs and the list is empty.
     */
    private List<ValueHolder> buildStatisticSegments(StatisticDataBean.Data item) {
        // Summed as a float so the divisions below give fractional percentages instead of integer
        // division.
        float count = item.getNone() + item.getRetroactively() + item.getStop();

        List<ValueHolder> segments = new ArrayList<>();
        if (item.getNone() != 0L) {
            ValueHolder segment = new ValueHolder();
            segment.color = Color.parseColor("#FF5064");
            segment.ratio = (item.getNone() / count * 100);
            segments.add(segment);
        }

        if (item.getRetroactively() != 0) {
            ValueHolder segment = new ValueHolder();
            segment.color = Color.parseColor("#009EFF");
            segment.ratio = (item.getRetroactively() / count * 100);
            segments.add(segment);
        }

        if (item.getStop() != 0) {
            ValueHolder segment = new ValueHolder();
            segment.color = Color.parseColor("#FF843E");
            segment.ratio = (item.getStop() / count * 100);
            segments.add(segment);
        }
        return segments;
    }

    private List<ValueHolder> buildProcessSegments(StatisticDataBean.Data item) {
        // Any fraction is dropped, e.g. 62.7 becomes 62, giving a filled slice of 62 and a
        // remainder of 38, so the two ratios always add to 100.
        int process = (int) item.getProcess();

        List<ValueHolder> segments = new ArrayList<>();

        ValueHolder filledSegment = new ValueHolder();
        filledSegment.color = Color.parseColor("#1269EC");
        filledSegment.ratio = process;
        segments.add(filledSegment);

        ValueHolder remainderSegment = new ValueHolder();
        remainderSegment.color = Color.parseColor("#E3F4FF");
        remainderSegment.ratio = (100 - process);
        segments.add(remainderSegment);
        return segments;
    }

    /**
     * 收藏添加
     *
     * @param projectId
     */
    private void addFavorite(String projectId, final StatisticDataBean.Data data) {
        // Tagging with the adapter lets pending favorite requests be cancelled by that tag.
        PostRequest request = OkGo.post(ApiUrls.favoriteItemsAddUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(context, true) {
            @Override
            public void showError(String message, String status) {
                Toast.makeText(MyLogAdapter.this.context,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(MyFavoriteItemsAdd mapFavoriteItemsAdd) {
                onFavoriteAdded(mapFavoriteItemsAdd);
            }

            /**
             * 收藏添加
             * @param mapFavoriteItemsAdd
             */
            public void onFavoriteAdded(MyFavoriteItemsAdd mapFavoriteItemsAdd) {
                // Any non-empty value marks the record as a favorite for the checks in
                // bindStatisticItem, and redrawing every row updates the icon; the response object
                // is not read.
                data.setIfcollect("123");
                MyLogAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * 收藏删除
     *
     * @param projectId
     */
    private void removeFavorite(String projectId, final StatisticDataBean.Data data) {
        PostRequest request = OkGo.post(ApiUrls.favoriteItemsDeleteUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(context, true) {
            @Override
            public void showError(String message, String status) {
                Toast.makeText(MyLogAdapter.this.context,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataReceived(MyFavoriteItemsAdd mapFavoriteItemsAdd) {
                onFavoriteRemoved(mapFavoriteItemsAdd);
            }

            /**
             * 收藏删除
             * @param mapFavoriteItemsAdd
             */
            public void onFavoriteRemoved(MyFavoriteItemsAdd mapFavoriteItemsAdd) {
                // Clearing to empty makes the next bind show the not-favorite icon and the next
                // tap send an add.
                data.setIfcollect("");
                MyLogAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
