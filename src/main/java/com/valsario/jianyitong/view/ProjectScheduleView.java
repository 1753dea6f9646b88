/*
 * Shows a horizontal, scrollable row of numbered project stages and tracks which one is selected.
 * The host passes a list of stage models through setDataList or setDataListSelectable. The view
 * sets each model's select flag in updateSelection, and the inner adapter reads those flags to
 * choose item shapes, status icons and text colour. Clicks go to an OnListItemClickListener with
 * the live adapter position. setScrollToPosition smooth-scrolls through CenterLayoutManager, whose
 * speed depends on the distance between the last target and the new one. Every method first lets
 * PatchProxy take over when a redirect is installed, and then skips its own body.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.stage.ProjectScheduleModel;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LogUtil;
import java.util.ArrayList;

public class ProjectScheduleView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectScheduleAdapter adapter;
    /**
     * The setters replace this with the caller's list. updateSelection changes the select flag on
     * the models in it, and these are the same model objects handed to the adapter through
     * setNewData.
     */
    private ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> dataList = new ArrayList<>();
    private Context context;
    private OnListItemClickListener listener;
    private RecyclerView recyclerView;
    private CenterLayoutManager layoutManager;
    /**
     * When false, updateSelection never marks an item as selected and only clears the others.
     * setDataListSelectable sets it, and it stays in force for later setDataList and
     * updateSelection calls.
     */
    private boolean selectable = true;
    /**
     * Holds the last position passed to setScrollToPosition. It becomes the start position of the
     * next smooth scroll, and that start position sets the scroll speed.
     */
    int scrollPosition = 0; // 当前scroll位置

    /**
     * Every constructor stores the context and then inflates the layout through init.
     */
    public ProjectScheduleView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public ProjectScheduleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public ProjectScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * This must run after init has found recyclerView. The adapter is built over the current
     * dataList, which is still empty during construction.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20866, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20866, null, Void.TYPE);
            return;
        }
        // A reverseLayout of false keeps position 0 at the left edge.
        layoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectScheduleAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20865, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 20865, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with attachToRoot true puts the layout inside this LinearLayout, so
        // findViewById can find the RecyclerView. initRecyclerView must come after that lookup,
        // because it uses recyclerView.
        LayoutInflater.from(context).inflate(R.layout.project_schedule_view, this, true);
        recyclerView = findViewById(R.id.rcv_module_projectschedulelist);
        initRecyclerView();
    }

    /**
     * Marks only the model at position as selected, clears all the others, then redraws. With
     * three items and position 1, items 0 and 2 become unselected and item 1 becomes selected.
     * When selectable is false, item 1 keeps whatever flag it already had. A position outside the
     * list clears every item, and an empty list only triggers a redraw.
     */
    public void updateSelection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20869, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20869, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                if (selectable) {
                    dataList.get(i).setSelect(true);
                }
            } else {
                dataList.get(i).setSelect(false);
            }
        }
        if (adapter != null) {
            // A full refresh is used because any item's flag may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the data and applies the selection in one step. The selection runs after
     * setNewData, so its flags and redraw apply to the new models. It uses the current selectable
     * value, which an earlier setDataListSelectable call may have set to false.
     */
    public void setDataList(ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> list,int position) {
        if (PatchProxy.isSupport(new Object[]{list,position}, this, changeQuickRedirect, false, 20868, new Class[]{ArrayList.class,Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list,position}, this, changeQuickRedirect, false, 20868, new Class[]{ArrayList.class,Integer.TYPE}, Void.TYPE);

            return;
        }
        dataList = list;
        if (adapter != null) {
            adapter.setNewData(list);
            updateSelection(position);
        }
    }

    public void setDataListSelectable(ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> list,int position,boolean selectable) {
        if (PatchProxy.isSupport(new Object[]{list,position,selectable}, this, changeQuickRedirect, false, 20867, new Class[]{ArrayList.class,Integer.TYPE,Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list,position,selectable}, this, changeQuickRedirect, false, 20867, new Class[]{ArrayList.class,Integer.TYPE,Boolean.TYPE}, Void.TYPE);
            return;
        }
        dataList = list;
        // This must be set before updateSelection runs, so that the new flag governs this
        // selection.
        this.selectable = selectable;
        if (adapter != null) {
            adapter.setNewData(list);
            updateSelection(position);
        }
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        // With a null listener, item clicks do nothing.
        this.listener = listener;
    }

    /**
     * Every item must be a
     * ProjectScheduleDataModel, or the cast in convert throws.
     */
    public class ProjectScheduleAdapter extends BaseQuickAdapter<ProjectScheduleModel.ProjectScheduleDataModel, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProjectScheduleAdapter(@Nullable ArrayList<ProjectScheduleModel.ProjectScheduleDataModel> data) {
            super(R.layout.adapter_item_project_schedule, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ProjectScheduleModel.ProjectScheduleDataModel item) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder,item}, this, changeQuickRedirect, false, 20879, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder,item}, this, changeQuickRedirect, false, 20879, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Delegates all binding to bindItemView, which has the typed item.
            bindItemView(baseViewHolder, item);
        }

        private void setItemBackground(BaseViewHolder helper, int jinTouDrawRes){
            if (PatchProxy.isSupport(new Object[]{helper,jinTouDrawRes}, this, changeQuickRedirect, false, 20877, new Class[]{BaseViewHolder.class,Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper,jinTouDrawRes}, this, changeQuickRedirect, false, 20877, new Class[]{BaseViewHolder.class,Integer.TYPE}, Void.TYPE);
                return;
            }
            // Sets the item's outer shape, which is the background of iv_project_itembg, as
            // opposed to the status icon in iv_bg_icon.
            helper.setBackgroundRes(R.id.iv_project_itembg, jinTouDrawRes);
        }

        //Item背景
        private void updateStatusBackground(BaseViewHolder helper, ProjectScheduleModel.ProjectScheduleDataModel item, int nomalDrawRes,int timeDrawRes, int successDrawRes) {
            if (PatchProxy.isSupport(new Object[]{helper,item,nomalDrawRes,timeDrawRes,successDrawRes}, this, changeQuickRedirect, false, 20878, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleDataModel.class,Integer.TYPE,Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper,item,nomalDrawRes,timeDrawRes,successDrawRes}, this, changeQuickRedirect, false, 20878, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleDataModel.class,Integer.TYPE,Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Stage id 5 takes its state from the project status of the first sub-stage's data.
            // Every other stage uses the string status on the item itself. Each branch picks one
            // of the three icon drawables passed in, so the same method serves both the unselected
            // and the selected icon sets.
            if (item.getParentProjectStageId() == 5) {
                try {
                    // An empty stage list or a null anywhere in this chain throws here. The catch
                    // prints it, shows the normal icon, and leaves the item's shape as
                    // bindItemView already set it.
                    ProjectScheduleModel.DataConstructionSchedule projectScheduleModel =  item.getProjectStageList().get(0).getDataMap().getData();
                    // Status 30 pairs the arrow_one shape with timeDrawRes, 40 pairs it with
                    // successDrawRes, and any other value uses the plain arrow with nomalDrawRes.
                    // This branch applies the arrow shape even at position 0.
                    if (projectScheduleModel.getProjectStatus() == 30) {
                        setItemBackground(helper, R.drawable.ic_project_list_jiantou_one);
                        helper.setBackgroundRes(R.id.iv_bg_icon, timeDrawRes);
                    } else if (projectScheduleModel.getProjectStatus() == 40) {
                        setItemBackground(helper, R.drawable.ic_project_list_jiantou_one);
                        helper.setBackgroundRes(R.id.iv_bg_icon, successDrawRes);
                    } else {
                        setItemBackground(helper, R.drawable.ic_project_list_jiantou);
                        helper.setBackgroundRes(R.id.iv_bg_icon, nomalDrawRes);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    helper.setBackgroundRes(R.id.iv_bg_icon, nomalDrawRes);
                }

            } else {
                // An empty status or "1" sets only the icon and leaves the shape as bindItemView
                // set it. Any other status switches the shape to a "one" variant, which is the
                // non-arrow one at position 0. Status "2" then picks timeDrawRes, and any other
                // value picks successDrawRes.
                if (TextUtils.isEmpty(item.getProjectStageDataStatu()) || item.getProjectStageDataStatu().equals("1")){
                    helper.setBackgroundRes(R.id.iv_bg_icon, nomalDrawRes);
                } else {
                    if (helper.getAdapterPosition() == 0) {
                        helper.setBackgroundRes(R.id.iv_project_itembg, R.drawable.ic_project_list_one);
                    } else {
                        setItemBackground(helper, R.drawable.ic_project_list_jiantou_one);
                    }
                    if (item.getProjectStageDataStatu().equals("2")){
                        helper.setBackgroundRes(R.id.iv_bg_icon, timeDrawRes);
                    }else{
                        helper.setBackgroundRes(R.id.iv_bg_icon, successDrawRes);
                    }
                }
            }
        }
        protected void bindItemView(BaseViewHolder helper, final ProjectScheduleModel.ProjectScheduleDataModel item) {
            if (PatchProxy.isSupport(new Object[]{helper,item}, this, changeQuickRedirect, false, 20876, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleDataModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper,item}, this, changeQuickRedirect, false, 20876, new Class[]{BaseViewHolder.class, ProjectScheduleModel.ProjectScheduleDataModel.class}, Void.TYPE);
                return;
            }

            // Position 0 uses the plain start shape. Later items use the arrow shape and a -20dp
            // left margin, so each item overlaps the one before it.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.iv_project_itembg, R.drawable.ic_project_list);
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                setItemBackground(helper, R.drawable.ic_project_list_jiantou);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(CommonUtils.dpToPx(mContext, -20.0F), 0, 0, 0);
                helper.itemView.setLayoutParams(lp);
            }

            // Numbering starts at 1: the item at adapter position 2 shows "3." followed by its
            // stage name.
            helper.setText(R.id.tv_peoject_projectStageName, (helper.getAdapterPosition() + 1) + "." + item.getParentProjectStageName());
            // Text colour is reset to green on every bind, so a recycled view that was selected
            // loses its white text.
            helper.setTextColor(R.id.tv_peoject_projectStageName, mContext.getResources().getColor(R.color.green_9));

            // The unselected icon set is applied first. For a selected item, the second call
            // overwrites those choices, then the "two" shape and white text replace the earlier
            // values. Keep this order, or selected items show unselected drawables.
            updateStatusBackground(helper, item, R.drawable.ic_item_project_frorpsal_error, R.drawable.ic_item_project_frorpsal_item_one, R.drawable.ic_item_project_success);
            if (item.isSelect()) {
                updateStatusBackground(helper, item, R.drawable.ic_item_project_frorpsal_error_one, R.drawable.ic_item_project_frorpsal_time, R.drawable.ic_item_project_success_one);
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundRes(R.id.iv_project_itembg, R.drawable.ic_project_list_two);
                } else {
                    setItemBackground(helper, R.drawable.ic_project_list_jiantou_two);
                }
                helper.setTextColor(R.id.tv_peoject_projectStageName, mContext.getResources().getColor(R.color.white));
            }

            // The position is read at click time, not at bind time, so it stays correct after
            // items move. The listener field belongs to the outer view, so a listener set after
            // binding still applies.
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20880, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20880, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(v, helper.getAdapterPosition(), ProjectScheduleAdapter.this);
                    }
                }
            });
        }

    }

    /**
     * Called on item click. The view does not change the selection itself, so the implementer must
     * call updateSelection to move the highlight.
     */
    public interface OnListItemClickListener {
        void onItemClick(View view, int position, ProjectScheduleAdapter adapter);
    }

    /**
     * Smooth-scrolls from the last recorded target to position, then records position as the next
     * start. layoutManager is used without a null check, so the view must be initialised first.
     * The new RecyclerView.State is passed through, but the smoothScrollToPosition override below
     * never reads it.
     */
    public void setScrollToPosition(int position) { // 设置水平居中位置
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20870, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20870, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        layoutManager.scrollFromTo(recyclerView, new RecyclerView.State(), scrollPosition, position);
        if (scrollPosition != position) { // 记录scroll位置
            scrollPosition = position;
        }
    }

    /**
     * A linear layout manager whose smooth scrolls use CenterSmoothScroller, with a speed that
     * depends on the distance of the scroll.
     */
    public static class CenterLayoutManager extends LinearLayoutManager {
        public static  ChangeQuickRedirect changeQuickRedirect;
        /**
         * These are static, so every instance shares them. The latest scrollFromTo call on any
         * instance decides the speed of the next CenterSmoothScroller.
         */
        static int targetPosition;
        static int fromPosition;

        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void scrollFromTo(RecyclerView mRecyclerView, RecyclerView.State state, int fromPosition, int toPosition) {
            if (PatchProxy.isSupport(new Object[]{mRecyclerView, state, new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, 20872, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{mRecyclerView, state, new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, 20872, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Both positions are stored before the scroll starts, because calculateSpeedPerPixel
            // reads them while the scroll runs.
            CenterLayoutManager.fromPosition = fromPosition;
            CenterLayoutManager.targetPosition = toPosition;
            smoothScrollToPosition(mRecyclerView, state, toPosition);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, state, new Integer(position)}, this, changeQuickRedirect, false, 20871, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{recyclerView, state, new Integer(position)}, this, changeQuickRedirect, false, 20871, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // A new scroller is made for each call. startSmoothScroll stops any scroll that is
            // already running.
            CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            centerSmoothScroller.setTargetPosition(position);
            startSmoothScroll(centerSmoothScroller);
        }

        private static class CenterSmoothScroller extends LinearSmoothScroller {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The numerator of the speed formula. Because it is fixed, scrolls that cross more
             * items move faster per pixel.
             */
            private static float baseSpeed = 100f;

            public CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                if (PatchProxy.isSupport(new Object[]{displayMetrics}, this, changeQuickRedirect, false, 20874, new Class[]{DisplayMetrics.class}, Float.TYPE)) {
                    return ((Float) PatchProxy.accessDispatch(new Object[]{displayMetrics}, this, changeQuickRedirect, false, 20874, new Class[]{DisplayMetrics.class}, Float.TYPE)).floatValue();
                }
                // Milliseconds per pixel shrink as the distance grows. A scroll from 0 to 4 on a
                // 480 dpi screen gives 100 / 4 = 25, then 25 / 480 ≈ 0.052 ms per pixel. A scroll
                // from 0 to 1 gives 100 / 480 ≈ 0.21 ms per pixel.
                float fromPositionVisible = baseSpeed / Math.max(1, Math.abs(CenterLayoutManager.targetPosition - CenterLayoutManager.fromPosition));
                return fromPositionVisible / displayMetrics.densityDpi;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                if (PatchProxy.isSupport(new Object[]{new Integer(viewStart), new Integer(viewEnd), new Integer(boxStart), new Integer(boxEnd), new Integer(snapPreference)}, this, changeQuickRedirect, false, 20873, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(viewStart), new Integer(viewEnd), new Integer(boxStart), new Integer(boxEnd), new Integer(snapPreference)}, this, changeQuickRedirect, false, 20873, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // Logs the item and box bounds, then returns the default fit for the given snap
                // preference unchanged.
                LogUtil.error("viewStart:"+viewStart+"viewEnd:"+viewEnd+"boxStart:"+boxStart+"boxEnd:"+boxEnd);
                return super.calculateDtToFit(viewStart,viewEnd,boxStart,boxEnd,snapPreference);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                if (PatchProxy.isSupport(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, 20875, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, 20875, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // The default method turns dx into a duration using calculateSpeedPerPixel above,
                // so the distance-based speed takes effect here.
                return super.calculateTimeForScrolling(dx);
            }
        }
    }
}
